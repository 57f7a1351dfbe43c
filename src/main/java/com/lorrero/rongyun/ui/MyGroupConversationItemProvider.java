/*
 * Supplies the avatar and title for group rows in the Rong conversation list from RongGroupCache.
 * It reuses the row layout and binding it inherits from MyPrivateConversationProvider.
 */
package com.lorrero.rongyun.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.util.BuildConfigUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Group;

import app.cache.RongGroupCache;

@ConversationProviderTag(conversationType = "group")
public class MyGroupConversationItemProvider extends MyPrivateConversationProvider {
    @Override
    public Uri getPortraitUri(final String groupRongId) {
        if (BuildConfigUtils.isCanDebug()) {
            // debug-only trace; the built text is not used
            new StringBuilder().append("-").append(groupRongId);
        }
        SaveRongGroupBean group = RongGroupCache.getInstance().getGroup(groupRongId);
        if (group != null) {
            return Uri.parse(group.getAvatar());
        }
        // Groups not in RongGroupCache get no portrait.
        return null;
    }

    @Override
    public String getTitle(final String groupRongId) {
        if (TextUtils.isEmpty(groupRongId)) {
            return "";
        }
        if (BuildConfigUtils.isCanDebug()) {
            // debug-only trace; the built text is not used
            new StringBuilder().append("-").append(groupRongId);
        }
        String name = "";
        SaveRongGroupBean group = RongGroupCache.getInstance().getGroup(groupRongId);
        if (group != null) {
            name = group.getName();
        }
        // The fetch starts on every call, even when the cache already held a name. On success the
        // group is pushed into RongUserInfoManager and RongIM's group cache so the row can show
        // the fresh name and avatar.
        RongGroupCache.getInstance().fetchGroup(groupRongId, new BaseCallback<SaveRongGroupBean>() {
            @Override
            public void onSuccess(SaveRongGroupBean group) {
                Group rongGroup = new Group(groupRongId, group.getName(), Uri.parse(group.getAvatar()));
                RongUserInfoManager.getInstance().setGroupInfo(rongGroup);
                RongIM.getInstance().refreshGroupInfoCache(rongGroup);
            }

            @Override
            public void onError(String msg) {

            }
        });
        // The cached name, or "" when the group is not cached yet.
        return name;
    }
}
