/*
 * Renders system-conversation rows. Title and avatar come from RongUserInfoManager, falling back
 * to the raw target id for the title. The unread count shows whatever the mute setting. Rows
 * holding a SystemMessage show its title as content. The official badge is always shown.
 */
package com.lorrero.rongyun.ui;

import android.net.Uri;
import android.view.View;

import com.lorrero.rongyun.ui.conversation.SystemMessage;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.MessageContent;

@ConversationProviderTag(conversationType = "system")
public class MySystemConversationListProvider extends MyPrivateConversationProvider {
    @Override
    public Uri getPortraitUri(String targetId) {
        // Without Rong user info the portrait is a Uri parsed from an empty string, not null.
        Uri uri = Uri.parse("");
        if (RongUserInfoManager.getInstance().getUserInfo(targetId) != null) {
            uri = RongUserInfoManager.getInstance().getUserInfo(targetId).getPortraitUri();
        }
        return uri;
    }

    @Override
    public String getTitle(String targetId) {
        // Falls back to the raw targetId when Rong has no user info for it.
        String username = targetId;
        if (RongUserInfoManager.getInstance().getUserInfo(targetId) != null) {
            username = RongUserInfoManager.getInstance().getUserInfo(targetId).getName();
        }
        return username;
    }

    @Override
    protected void setUnReadUi(UIConversation data, MyPrivateConversationProvider.MyViewHolder mHolder) {
        if (data.getUnReadMessageCount() > 0) {
            mHolder.unreadView.setVisibility(View.VISIBLE);
            mHolder.unreadView.setText(String.valueOf(data.getUnReadMessageCount()));
        } else {
            mHolder.unreadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        MyPrivateConversationProvider.MyViewHolder mHolder = (MyPrivateConversationProvider.MyViewHolder) v.getTag();
        MessageContent msg = data.getMessageContent();
        // Runs after the full private binding, so a SystemMessage title replaces any content text
        // set there.
        if (msg instanceof SystemMessage) {
            mHolder.content.setText(((SystemMessage) msg).getTitle());
        }

        // Every system row shows the badge, unlike private rows, where the target id decides.
        mHolder.officalIcon.setVisibility(View.VISIBLE);
    }
}
