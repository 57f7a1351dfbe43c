/*
 * Registers 26 route names in the given collector map, each mapped to the activity class opened
 * for that name. Route strings used to navigate must match these keys exactly, including case and
 * spellings as they stand, such as "conutrycode_path". Most keys use underscores and some use
 * camelCase ("carBrandList", "myfavorList"), so neither style can be assumed.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.lorrero.module.settings.AboutUsActivity;
import com.lorrero.lorrero.module.settings.SettingsActivity;
import com.lorrero.lorrero.module.user.country.CountryCodeActivity;
import com.lorrero.lorrero.module.user.infoedit.InfoEditActivity;
import com.lorrero.lorrero.module.user.register.v2.WechatRegisterActivityV2;
import com.lorrero.lorrero.ui.MineActivity;
import com.lorrero.lorrero.ui.ScanQcodeActivity;
import com.lorrero.lorrero.ui.UserProfileActivity;
import com.lorrero.lorrero.ui.car.BrandListActivity;
import com.lorrero.lorrero.ui.car.CarSeriesDetailAcvitivy;
import com.lorrero.lorrero.ui.car.CarSeriesRecActivity;
import com.lorrero.lorrero.ui.car.PlayCarActivity;
import com.lorrero.lorrero.ui.comment.ReplyDetailActivity;
import com.lorrero.lorrero.ui.feed.SelectTribeOrChannelTagActivity;
import com.lorrero.lorrero.ui.fourthTab.comment.RepliesActivity;
import com.lorrero.lorrero.ui.fourthTab.like.LikeListActivity;
import com.lorrero.lorrero.ui.fourthTab.like.LikeUserListActivity;
import com.lorrero.lorrero.ui.fourthTab.mention.MentionListActivity;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.lorrero.ui.search.SearchActivity;
import com.lorrero.lorrero.ui.tribe.TribeDetailActivityV2;
import com.lorrero.lorrero.ui.user.CarFriendActivity;
import com.lorrero.lorrero.ui.user.FavoriteActivityV2;
import com.lorrero.lorrero.ui.user.FavoriteListActivity;
import com.lorrero.lorrero.ui.user.MyFavoriateFolderListActivity;
import com.lorrero.lorrero.ui.user.MyLikedFeedListActivity;

import java.util.Map;

/**
 * Route table of app.
 */
public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("aboutUs", AboutUsActivity.class);
        collector.put("carBrandList", BrandListActivity.class);
        // The key is spelled "conutrycode_path", and only that spelling reaches
        // CountryCodeActivity.
        collector.put("conutrycode_path", CountryCodeActivity.class);
        collector.put("edit_info", InfoEditActivity.class);
        collector.put("like_user_list", LikeUserListActivity.class);
        collector.put("likes", LikeListActivity.class);
        collector.put("main", MainActivityV2.class);
        collector.put("reply_detail", ReplyDetailActivity.class);
        collector.put("mentions", MentionListActivity.class);
        collector.put("mine", MineActivity.class);
        collector.put("play_car", PlayCarActivity.class);
        collector.put("register_path", WechatRegisterActivityV2.class);
        collector.put("replies", RepliesActivity.class);
        // SearchActivity also has the interceptor name "SearchServiceInterceptor" attached in
        // AppTargetInterceptorsTable.
        collector.put("search", SearchActivity.class);
        collector.put("series", CarSeriesDetailAcvitivy.class);
        collector.put("car_series_rec", CarSeriesRecActivity.class);
        collector.put("friends", CarFriendActivity.class);
        collector.put("myfavor", FavoriteActivityV2.class);
        // "myfavor" and "myfavorList" are separate keys for two different activities, so lookups
        // must not cut or extend one into the other.
        collector.put("myfavorList", FavoriteListActivity.class);
        collector.put("my_favorite_folder_list", MyFavoriateFolderListActivity.class);
        collector.put("my_liked_feed_list", MyLikedFeedListActivity.class);
        collector.put("scan_qcode", ScanQcodeActivity.class);
        collector.put("selectTribe", SelectTribeOrChannelTagActivity.class);
        collector.put("tribeDetail", TribeDetailActivityV2.class);
        collector.put("user_profile", UserProfileActivity.class);
        collector.put("setting", SettingsActivity.class);
    }
}
