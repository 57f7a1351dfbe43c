/*
 * Turns each reply into a list row. ReplyItem works out all display values once from a ReplyBean:
 * the author label, what was replied to, an optional subtitle or cover, a formatted time and
 * whether the row is shown. bindView only copies those values onto the views. Replies whose object
 * type is not a comment in a feed stay in the list but are collapsed to zero height. Tapping the
 * row opens the reply_detail route with the reply-to id and object type, while tapping the inner
 * container uses the bean's own detail navigation.
 */
package com.lorrero.lorrero.ui.fourthTab.comment.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.DateUtils;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.lorrero.bean.ReplyListResponse;
import com.lorrero.ucrop.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReplyListVH extends CommonViewHolder<ReplyListVH.ReplyItem> {

    UserSimpleDraweeView avatarView;
    TextView nicknameView;
    TextView contentView;   // 评论或者跟评内容

    TextView replyToView;

    LoadUriSimpleDraweeView coverView;  // 封面图
    FrameLayout containerView;
    TextView titleView;

    /**
     * 95 dp converted to pixels once per holder; setItemVisible restores this height after a row
     * was collapsed, since holders are reused.
     */
    private int itemHeight = (int) DensityUtils.dp2px(95f);

    public ReplyListVH(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(com.lorrero.ucrop.R.id.avatarView);
        coverView = itemView.findViewById(com.lorrero.ucrop.R.id.coverView);
        nicknameView = itemView.findViewById(com.lorrero.ucrop.R.id.nickname);
        containerView = itemView.findViewById(com.lorrero.ucrop.R.id.container);
        timeView = itemView.findViewById(com.lorrero.ucrop.R.id.timeText);
        titleView = itemView.findViewById(com.lorrero.ucrop.R.id.title);
        contentView = itemView.findViewById(com.lorrero.ucrop.R.id.content);
        replyToView = itemView.findViewById(com.lorrero.ucrop.R.id.replyToTextView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getObject gives the item last bound; the cast relies on this holder only ever
                // binding ReplyItem.
                ReplyListResponse.ReplyBean replyToItem = ((ReplyListVH.ReplyItem) getObject()).reply;
                new LorreroRouter().build("reply_detail")
                        .with("reply_id", replyToItem.getReplyToId())       // 被评论对象ID
                        .with("reply_type", replyToItem.getObjectType())
                        .go(itemView.getContext());
            }
        });
        // A clickable child takes its own taps, so touches inside the container run this listener
        // instead of the row listener above.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyListVH.ReplyItem replyItem = (ReplyListVH.ReplyItem) getObject();
                replyItem.reply.gotoReplayDetail(itemView.getContext());
            }
        });
    }

    /**
     * A row is hidden by giving it height 0, so the item still counts in the adapter's data used
     * for paging offsets. Both branches are needed because a recycled holder may still carry the
     * other height.
     */
    private void setItemVisible(boolean visible) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (visible) {
            layoutParams.height = itemHeight;
        } else {
            layoutParams.height = 0;
        }
        itemView.setLayoutParams(layoutParams);
    }

    TextView timeView;

    @Override
    public void bindView(ReplyListVH.ReplyItem object) {
        super.bindView(object);
        ReplyListResponse.ReplyBean replyItem = object.reply;

        if (object.visible) {
            setItemVisible(true);

            avatarView.setUser(replyItem.getUser());
            // The author label goes into the view with id timeText, and the formatted time into
            // replyToTextView further down.
            timeView.setText(object.nickname);
            // Subtitle view and cover are reset to INVISIBLE on each bind so recycled rows don't
            // keep old values; then at most one is shown, the subtitle being checked first.
            nicknameView.setVisibility(View.INVISIBLE);
            coverView.setVisibility(View.INVISIBLE);

            titleView.setText(object.replyTarget);
            contentView.setText(replyItem.getMessage());

            if (!TextUtils.isEmpty(object.subtitle)) {
                nicknameView.setVisibility(View.VISIBLE);
                nicknameView.setText(object.subtitle);
            } else if (!TextUtils.isEmpty(object.coverUrl)) {
                coverView.setImageSize200Webp(object.coverUrl);
                coverView.setVisibility(View.VISIBLE);
            }

            replyToView.setText(object.timeText);
        }else{
            setItemVisible(false);
        }
    }

    /**
     * Holds display values worked out once per reply, so binding does no lookups or parsing.
     */
    public static class ReplyItem {
        ReplyListResponse.ReplyBean reply;

        String subtitle = "";

        // 封面图走这个
        String coverUrl = "";

        // 评论人昵称
        String nickname = "";

        String replyTarget = "";

        String timeText = "";

        boolean visible = false;

        /**
         * Expects reply and reply.getUser() to be non-null, and a comment, when present, to have a
         * user.
         */
        public ReplyItem(ReplyListResponse.ReplyBean reply) {

            this.reply = reply;

            User itemUser = reply.getUser();
            itemUser.isMe();
            if (itemUser.isMe()){
                nickname = AppContextHolder.getContext().getString(R.string.me);
            }else {
                nickname = itemUser.getNickname();
            }
            // With a comment, the reply answered that comment, and the label names its author or
            // says it was to you; without one, the reply was to the feed itself.
            if (reply.getComment() != null) {
                CommentBean comment = reply.getComment();
                User commentOwrner = comment.getUser();
                if (commentOwrner.isMe()){
                    replyTarget = AppContextHolder.getContext().getString(R.string.replo_to_you);
                }else {
                    replyTarget = "回复了 " + commentOwrner.getNickname();
                }

            } else {
                replyTarget = AppContextHolder.getContext().getString(R.string.replo_to_feed);
            }

            // Only comments in a feed get a cover or subtitle and become visible. A PGC video uses
            // the video's cover; other feeds are looked at by type.
            if (CommentType.isCommentInFeed(reply.getObjectType())) {
                if (reply.isPgcVideo()) {
                    coverUrl = reply.getVideo().getCover();
                } else {
                    FeedBean feed = reply.getFeed();
                    int objType = feed.getType();
                    // Non-original feeds get the fixed subtitle before their type is checked, so
                    // they never get a cover.
                    if (!feed.isOriginal()){    //不是原创类型
                        subtitle = AppContextHolder.getContext().getString(R.string.replo_to_not_original);
                    }else if(objType == FeedType.UNSUPPORT_TYPE.getTag()
                            || objType == FeedType.TAG_PIC_TYPE.getTag()){
                        // The first album image is used only when there is at least one; feed
                        // types not listed below get neither subtitle nor cover.
                        if (feed.getForum_albums().size() > 0){
                            coverUrl = feed.getForum_albums().get(0).getAlbum();
                        }
                    }else if(objType == FeedType.ARTICLE_TYPE.getTag()
                            || objType == FeedType.DISCUSS_TYPE.getTag()
                            || objType == FeedType.VOTE_TYPE.getTag()
                            || objType == FeedType.TUNING_CASE_TYPE.getTag()){
                        subtitle = reply.getFeed().getTitle();
                    }else if (objType == FeedType.VIDEO_TYPE.getTag()){
                        coverUrl = reply.getFeed().getContentVideo().getCover();
                    }
                }
                visible = true;
            } else {
                visible = false;
            }

            try {
                // Parsed with the device's default locale and time zone; if created_at doesn't
                // match the pattern, the raw string is shown instead.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(reply.getCreated_at());
                timeText = DateUtils.getTimeStringOfDate(date);
            } catch (ParseException e) {
                timeText = "" + reply.getCreated_at();

            }

        }

    }

}
