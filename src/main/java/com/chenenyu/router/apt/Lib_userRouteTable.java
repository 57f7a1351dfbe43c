/*
 * Registers thirteen route names for user-area screens, each mapped to the Activity class it
 * opens, by adding them to the map the caller passes to handle. The table keeps no state of its
 * own; the caller owns the collector and can merge several tables into it.
 */
package com.chenenyu.router.apt;

import com.lorrero.user.ui.CrimeUserActivity;
import com.lorrero.user.ui.MyFansListActivity;
import com.lorrero.user.ui.MyFocusListActivity;
import com.lorrero.user.ui.feed.ChoseContactFriListActivity;
import com.lorrero.user.ui.login.ModifyUserNameActivity;
import com.lorrero.user.ui.medal.MedalDetailActivity;
import com.lorrero.user.ui.medal.MedalListActivity;
import com.lorrero.user.ui.phonebinding.PhoneBindingActivityV2;
import com.lorrero.user.ui.score.UserScoreDetailActivity;
import com.lorrero.user.ui.score.UserSnapShotActivity;
import com.lorrero.user.ui.setting.PushSettingActivity;
import com.lorrero.user.ui.setting.PushSettingDetailActivity;
import com.lorrero.user.ui.setting.VideoQualitySettingActivity;
import com.chenenyu.router.template.RouteTable;

import java.util.Map;

/**
 * Route table of user.
 */
public class Lib_userRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        // Each key appears only once in this method, so the order of these puts does not change
        // the result; under the usual Map contract, a key already put by another table is replaced
        // by the class given here.
        collector.put("medal_detail", MedalDetailActivity.class);
        collector.put("fans", MyFansListActivity.class);
        collector.put("bindPhone", PhoneBindingActivityV2.class);
        collector.put("push_setting", PushSettingActivity.class);
        collector.put("user_snap_shot_path", UserSnapShotActivity.class);
        // The key "achievement" opens MedalListActivity and "userFrameDetail" opens
        // UserScoreDetailActivity, so key and class name do not always match; callers use the key
        // as written.
        collector.put("achievement", MedalListActivity.class);
        collector.put("contact_fri_list", ChoseContactFriListActivity.class);
        collector.put("push_setting_detail", PushSettingDetailActivity.class);
        collector.put("video_quality_in_network", VideoQualitySettingActivity.class);
        collector.put("userFrameDetail", UserScoreDetailActivity.class);
        collector.put("my_focus_list_path", MyFocusListActivity.class);
        collector.put("crime_user", CrimeUserActivity.class);
        collector.put("modify_user_name", ModifyUserNameActivity.class);
    }
}
