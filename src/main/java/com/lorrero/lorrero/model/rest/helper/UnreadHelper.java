package com.lorrero.lorrero.model.rest.helper;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.user.entity.UnRead;

import app.user.api.UserSettingsApi;

/**
 * The app's unread counts: replies, likes and new fans (from the server's notify summary),
 * mentions, and the shop service's messages. A page that lists one of them sets its count to 0
 * when it shows the first page.
 */
public class UnreadHelper {

    private static final UnreadHelper INSTANCE = new UnreadHelper();

    private int fansCount;
    private int likeCount;
    private int replyUnreadCount;
    private int mentionUnread;
    private int shopServiceNum;

    public static UnreadHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the server for the replies, likes and fans counts; onLoaded runs once they are stored
     * (not on failure). Pass null for no callback.
     */
    public void loadNotifySummary(final Runnable onLoaded) {
        new LorreroApiRepo().create(UserSettingsApi.class).getNotifySummary()
                .enqueue(new RestCallback<>(new BaseCallback<UnRead>() {
                    @Override
                    public void onSuccess(UnRead unRead) {
                        if (unRead != null) {
                            fansCount = unRead.getFollowers_num();
                            likeCount = unRead.getLikes_num();
                            replyUnreadCount = unRead.getReplies_num();
                        }
                        if (onLoaded != null) {
                            onLoaded.run();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                }));
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyUnreadCount() {
        return replyUnreadCount;
    }

    public void setReplyUnreadCount(int replyUnreadCount) {
        this.replyUnreadCount = replyUnreadCount;
    }

    public int getMentionUnread() {
        return mentionUnread;
    }

    public void setMentionUnread(int mentionUnread) {
        this.mentionUnread = mentionUnread;
    }

    public int getShopServiceNum() {
        return shopServiceNum;
    }

    public void setShopServiceNum(int shopServiceNum) {
        this.shopServiceNum = shopServiceNum;
    }
}
