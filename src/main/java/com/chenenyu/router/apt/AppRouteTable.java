package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.lorrero.module.settings.AboutUsActivity;
import com.lorrero.lorrero.module.user.country.CountryCodeActivity;
import com.lorrero.lorrero.module.user.infoedit.InfoEditActivity;
import com.lorrero.lorrero.module.user.register.v2.WechatRegisterActivityV2;
import com.lorrero.lorrero.ui.MineActivity;
import com.lorrero.lorrero.ui.car.BrandListActivity;
import com.lorrero.lorrero.ui.car.PlayCarActivity;
import com.lorrero.lorrero.ui.fourthTab.comment.RepliesActivity;
import com.lorrero.lorrero.ui.fourthTab.like.LikeListActivity;
import com.lorrero.lorrero.ui.fourthTab.like.LikeUserListActivity;
import com.lorrero.lorrero.ui.fourthTab.mention.MentionListActivity;
import com.lorrero.lorrero.ui.main.MainActivityV2;

import java.util.Map;

/**
 * Route table of app.
 */
public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("aboutUs", AboutUsActivity.class);
        collector.put("carBrandList", BrandListActivity.class);
        collector.put("conutrycode_path", CountryCodeActivity.class);
        collector.put("edit_info", InfoEditActivity.class);
        collector.put("like_user_list", LikeUserListActivity.class);
        collector.put("likes", LikeListActivity.class);
        collector.put("main", MainActivityV2.class);
        collector.put("mentions", MentionListActivity.class);
        collector.put("mine", MineActivity.class);
        collector.put("play_car", PlayCarActivity.class);
        collector.put("register_path", WechatRegisterActivityV2.class);
        collector.put("replies", RepliesActivity.class);
    }
}
