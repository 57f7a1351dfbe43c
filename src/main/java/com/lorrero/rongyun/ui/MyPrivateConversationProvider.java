/*
 * Renders private-conversation rows in the Rong list. The title and avatar come from UserCache. A
 * row time of 0 hides the time. Unread count shows as a number, or as a dot when the conversation
 * is muted. Two service conversations get an official badge. newView stores a MyViewHolder as the
 * view tag, and bindView reads it back, so subclasses that reuse the binding rely on this layout.
 * The group and system providers extend this class and override its title, portrait and unread
 * hooks.
 */
package com.lorrero.rongyun.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.util.BuildConfigUtils;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.rongyun.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import app.cache.UserCache;

@ConversationProviderTag(conversationType = "private")
public class MyPrivateConversationProvider extends io.rong.imkit.widget.provider.PrivateConversationProvider {
    /**
     * Built in the constructor from EasyAES.encryptString of "1"; bindView compares row target ids
     * against it to show the official badge.
     */
    private String lorreroItemId = "";

    public MyPrivateConversationProvider() {
        lorreroItemId = EasyAES.encryptString(String.valueOf(1));
    }

    @Override
    public Uri getPortraitUri(String targetId) {
        if (BuildConfigUtils.isCanDebug()) {
            // debug-only trace; the built text is not used
            new StringBuilder().append("-").append(targetId);
        }
            User user = UserCache.getInstance().getUser(targetId);
            if (user != null) {
                // Only users already in UserCache get a portrait; otherwise the row has none.
                return Uri.parse(user.getAvatar());
            }
            return null;



    }

    @Override
    public String getTitle(String targetId) {
        if (BuildConfigUtils.isCanDebug()) {
            // debug-only trace; the built text is not used
            new StringBuilder().append("-").append(targetId);
        }
            User user = UserCache.getInstance().getUser(targetId);
            if (user != null) {
                return user.getNickname();
            }

            // On a cache miss a fetch starts and null is returned for now. On success Rong's user
            // cache is refreshed under the EasyAES-encrypted user id, which lets the row pick up
            // the nickname later.
            UserCache.getInstance().fetchUser(targetId, new BaseCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    UserInfo userInfo = new UserInfo(EasyAES.encryptString(user.getId() + ""), user.getNickname(), Uri.parse(user.getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }

                @Override
                public void onError(String msg) {

                }
            });
            return null;


    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_base_conversation, viewGroup, false);
        MyViewHolder mHolder = new MyViewHolder();
        mHolder.title = (TextView) view.findViewById(R.id.rc_conversation_title);
        mHolder.time = (TextView) view.findViewById(R.id.rc_conversation_time);
        mHolder.content = (TextView) view.findViewById(R.id.rc_conversation_content);
        mHolder.notificationBlockImage = (ImageView) view.findViewById(R.id.rc_conversation_msg_block);
        mHolder.readStatus = (ImageView) view.findViewById(R.id.rc_conversation_status);
        mHolder.unreadView = (TextView) view.findViewById(R.id.rc_conversation_unread);
        mHolder.unreadPoint = view.findViewById(R.id.rc_conversation_unread_point);
        // bindView and its subclass overrides cast getTag back to MyViewHolder, so every row must
        // come from this method.
        view.setTag(mHolder);
        return view;
    }

    /**
     * Example: a RichContentMessage with extra "Promo" and title "Sale" shows "[Promo]Sale". Other
     * content, or an empty extra, keeps the text set by the base binding.
     */
    protected void setMentionContent(UIConversation data, MyViewHolder holder) {
        MessageContent content = data.getMessageContent();
        if (content instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) content;
            String extra = richContentMessage.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                holder.content.setText("[" + extra + "]" + richContentMessage.getTitle());
            }
        }
    }

    /**
     * Example: 5 unread in a normal conversation shows "5". The same 5 in a DO_NOT_DISTURB
     * conversation shows only the dot. With 0 unread both are hidden.
     */
    protected void setUnReadUi(UIConversation data, MyViewHolder mHolder) {
        if (data.getUnReadMessageCount() > 0) {
            if (data.getNotificationStatus().getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()) {
                mHolder.unreadView.setVisibility(View.GONE);
                mHolder.unreadPoint.setVisibility(View.VISIBLE);
            } else {
                mHolder.unreadView.setVisibility(View.VISIBLE);
                mHolder.unreadView.setText(data.getUnReadMessageCount() + "");
                mHolder.unreadPoint.setVisibility(View.GONE);
            }
        } else {
            mHolder.unreadView.setVisibility(View.GONE);
            mHolder.unreadPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        MyViewHolder mHolder = (MyViewHolder) v.getTag();

        // A time of 0 is treated as no time; INVISIBLE hides the text but keeps its space in the
        // layout.
        if (data.getUIConversationTime() == 0) {
            mHolder.time.setVisibility(View.INVISIBLE);

        } else {
            mHolder.time.setText(StringUtils.getRelativeTime(data.getUIConversationTime()));
            mHolder.time.setVisibility(View.VISIBLE);
        }

        setUnReadUi(data, mHolder);

        // The official badge is looked up in the row's grandparent and kept in the holder, so the
        // lookup runs only until it first succeeds.
        if (v.getParent() != null && v.getParent().getParent() != null) {
            ViewGroup parent = (ViewGroup) v.getParent().getParent();
            if (mHolder.officalIcon == null) {
                mHolder.officalIcon = parent.findViewById(R.id.offical_icon);
            }
        }

        if (mHolder.officalIcon != null) {
            // The badge shows for the EasyAES-derived item id and the shop-service id only; every
            // other row hides it, because recycled views may still show it.
            if (data.getConversationTargetId().equals(lorreroItemId) ||
                    data.getConversationTargetId().equals(LORRERO_SHOP_SERVICE_ID)) {
                mHolder.officalIcon.setVisibility(View.VISIBLE);
            } else {
                mHolder.officalIcon.setVisibility(View.GONE);
            }
        }

        setMentionContent(data, mHolder);
    }

    /**
     * An inner class, so it can be created only through a provider instance; the title, time and
     * content views come from Rong's ViewHolder.
     */
    protected class MyViewHolder extends PrivateConversationProvider.ViewHolder {
        public View officalIcon;
        public TextView unreadView;
        public View unreadPoint;
    }

    /**
     * Target id of the shop-service conversation that HomeConversationListAdapter places and that
     * gets the official badge.
     */
    public static final String LORRERO_SHOP_SERVICE_ID = "lorrero_shop_service_id";
}
