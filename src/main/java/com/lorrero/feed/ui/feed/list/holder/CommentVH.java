/*
 * Row holder that shows the first comment under a feed. It displays the author's nickname and
 * message in an expandable text, a like button with its count, and an optional first picture that
 * may be a GIF. CommentData chooses the top comment when it is created and keeps per-row state,
 * namely the expanded flag, GIF playing and cover size, which bindView and the click handlers read
 * and update. A click on the picture opens the photo viewer route, and a click anywhere else opens
 * the feed detail.
 */
package com.lorrero.feed.ui.feed.list.holder;

import com.lorrero.feed.R;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.widget.ExpandableTextView;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.comment.ThumbUpView;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;
import com.lorrero.ucrop.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import app.feedtype.FeedType2;

import com.keven.ripple.ripple.RippleCreator;

import session.UserSession;

public class CommentVH extends FeedLinearItemBaseVH<CommentVH.CommentData> implements View.OnClickListener, ExpandableTextView.OnExpandStateChangeListener{

    TextView likeCountView;
    ThumbUpView<CommentBean> thumbUpView;
    ExpandableTextView contentView;
    ConstraintLayout extraImageContainer;
    LoadUriSimpleDraweeView extraImageView;
    TextView extraImageMark;

    public CommentVH(ViewGroup view, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_comment, view, false));

        likeCountView = itemView.findViewById(R.id.item_feed_comment_like_count);
        thumbUpView = itemView.findViewById(R.id.item_feed_comment_thumbupview);
        contentView = itemView.findViewById(R.id.item_feed_comment_text_view);
        extraImageContainer = itemView.findViewById(R.id.item_feed_comment_extra_image_container);
        extraImageView = itemView.findViewById(R.id.item_feed_comment_extra_image);
        extraImageMark = itemView.findViewById(R.id.item_feed_comment_extra_image_mark);

        itemView.setOnClickListener(this);
        extraImageView.setOnClickListener(this);

        contentView.setOnExpandStateChangeListener(this);

        //no extra line spacing in the comment text
        contentView.getContentTextView().setLineSpacing(DensityUtils.dp2px(0), 1);

        new RippleCreator.Builder(itemView.getContext())
                .cornerRadius(6)
                .normalColor(R.color.color_FAFAFA)
                .rippleColor(R.color.color_4D000000)
                .selectedColor(R.color.black_item_select)
                .build().applyTo(itemView);
    }

    /**
     * Like clicks and cancel clicks both call this same method with the comment;
     * addFeedCommentLike decides which of the two to apply.
     */
    private void likeComment(CommentBean commentBean) {
        UserSession.getFeedRPC().addFeedCommentLike(commentBean);
    }

    /**
     * Builds "nickname: message" as two spans in different colors and passes the saved expanded
     * flag, so a rebound row keeps its expanded state. With no comment it returns early and leaves
     * whatever text and visibility the recycled view had before.
     */
    private void bindContent(ExpandableTextView expandableTextView, Boolean expanded, CommentBean comment) {
        if(comment == null){
            return;
        }

        expandableTextView.setVisibility(View.VISIBLE);

        SpannableStringBuilder sb = new SpannableStringBuilder("");
        sb.append(NormalDescStringHelper.Companion.spannableFor(comment.getUser().getNickname() + ": ", itemView.getContext().getResources().getColor(R.color.color_7D848A), 12, 0));
        sb.append(NormalDescStringHelper.Companion.spannableFor(comment.getMessage(), itemView.getContext().getResources().getColor(R.color.color_333333), 12, 0));

        expandableTextView.setText(sb, expanded);

    }

    /**
     * The picture views are hidden first because the holder is recycled; they become visible again
     * only when the comment has a non-empty first picture URL.
     */
    private void bindCommentData(FeedBean feedBean, CommentBean topComment) {

        extraImageContainer.setVisibility(View.GONE);
        extraImageMark.setVisibility(View.GONE);

        // The listener is replaced on every bind and reads getObject when each callback runs, so
        // it acts on whatever data is bound at that moment.
        thumbUpView.setOnSetObjectListener(new ThumbUpView.OnSetObjectListener<CommentBean>() {
            @Override
            public boolean isEquals(CommentBean newObject) {
                // Matching is by id against the currently bound top comment, so another
                // CommentBean object with the same id counts as equal, and a null top comment
                // never matches.
                CommentBean comment = getObject().topComment;
                return comment != null && comment.getId() == newObject.getId();
            }

            @Override
            public boolean isSelect(CommentBean object) {
                return object.isLiked();
            }

            @Override
            public void onCancelLikeClick(CommentBean object) {
                likeComment(object);
                // The count changes on screen right away, based on the object's current count: 5
                // shows 4 after a cancel and 6 after a like. onLikeFinish then rewrites it from
                // the object's final values.
                setLikeCountText(object.getLikeCount() - 1);
            }

            @Override
            public void onLikeClick(CommentBean object) {
                likeComment(object);
                setLikeCountText(object.getLikeCount() + 1);

            }

            @Override
            public void onLikeFinish(CommentBean object) {
                // The finished like state is copied onto the bound top comment so a rebind shows
                // it; when that comment is null, bindLikeCount returns and the view stays
                // unchanged.
                CommentBean comment = getObject().topComment;
                if (comment != null) {
                    comment.setLiked(object.isLiked());
                    comment.setLikeCount(object.getLikeCount());
                }

                bindLikeCount(comment);
            }
        });

        //Bind data
        bindContent(contentView, getObject().expanded, topComment);

        bindLikeCount(topComment);

        // Only the first picture is shown, and it needs a non-null, non-empty list and a non-empty
        // first URL.
        List<String> pictures = topComment == null ? null : topComment.getPictures();
        if(pictures != null && pictures.size() > 0 && pictures.get(0).length() > 0){
            extraImageContainer.setVisibility(View.VISIBLE);

            String picUrl = pictures.get(0);

            // For a GIF the mark and the cover are set, and the animated image is also loaded only
            // if gifPlaying was set by an earlier preview of this row's data.
            if(FileUtils.isGif(picUrl)){
                extraImageMark.setVisibility(View.VISIBLE);
                extraImageView.setGIfCoverWithSize(picUrl,0, getObject().coverSize);
                if(getObject().gifPlaying) {
                    extraImageView.setGIfImageWithSize(topComment.getPictures().get(0), 0, getObject().coverSize);
                }
            }else{
                extraImageView.setImageWithSize(picUrl,0, getObject().coverSize);
            }
        }
    }

    /**
     * A count of zero or less shows "点赞" (like) instead of a number: 0 shows 点赞 and 3 shows "3".
     */
    private void setLikeCountText(int likeCount){
        likeCountView.setText(likeCount > 0 ? likeCount + "" : "点赞");
    }

    private void bindLikeCount(@Nullable CommentBean topComment) {

        if(topComment == null){
            return;
        }

        // Giving the comment to the thumb-up view lets isSelect decide its state from isLiked
        // before the count text is written.
        thumbUpView.setObject(topComment);
        likeCountView.setText(topComment.getLikeCount() > 0 ? topComment.getLikeCount() + "" : "点赞");
        setLikeCountText(topComment.getLikeCount());

    }

    @Override
    public void bindView(CommentData object) {
        super.bindView(object);
        bindCommentData(object.getObjectBean(), object.topComment);
    }

    @Override
    public void onClick(View v) {
        // The picture has its own listener, so its id tells a picture click apart from a click
        // anywhere else on the row.
        if (v.getId() == R.id.item_feed_comment_extra_image) {
            openPhotoPreview();
        }else {
            getObject().getObjectBean().gotoFeedDetail(itemView.getContext());
        }
    }

    public void openPhotoPreview() {
        CommentData object = getObject();

        CommentBean comment = getObject().topComment;

        if(comment == null){
            return;
        }

        List<String> picUrls = comment.getPictures();


        // On the first preview of a URL ending in ".gif", the row starts the animation; gifPlaying
        // is then set, so later binds load the animated image too.
        if(!object.gifPlaying && picUrls != null && picUrls.size() > 0 && picUrls.get(0).endsWith(".gif")){
            extraImageView.setGIfImageWithSize(picUrls.get(0), 0, getObject().coverSize);
        }

        object.setGifPlaying(true);

        LorreroMutilPhotoDragActivityV2.PhotoInfo photoBundleInfo = new LorreroMutilPhotoDragActivityV2.PhotoInfo();
        // Only the first picture is passed. It is serialized to JSON as a one-item list, and
        // position 0 is its starting index.
        photoBundleInfo.setUrl(comment.getPictures().get(0));

        List<LorreroMutilPhotoDragActivityV2.PhotoInfo> bundleInfoList = new ArrayList<>();
        bundleInfoList.add(photoBundleInfo);

        new LorreroRouter()
                .build("photo_view")
                .with("photo_info", JsonUtil.instance2JsonStr(bundleInfoList))
                .with("photo_posotion", 0)
                .go(itemView.getContext());
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isShrink) {
        // isShrink true means collapsed, so the saved flag is its opposite, and bindContent
        // restores it on the next bind.
        getObject().expanded = !isShrink;
    }


    public static class CommentData extends PaddedFeedHolder<FeedBean, FeedType2> {

        /**
         * The feed's first comment, or null when the feed has none; it is fixed when the item is
         * created.
         */
        private @Nullable
        CommentBean topComment;
        private Boolean expanded = true;
        /**
         * Picture size in pixels, converted once from 90dp when the item is created.
         */
        private int coverSize = (int) DensityUtils.dp2px(90);
        /**
         * Set when the preview is opened and never reset here, so the row keeps loading the
         * animated GIF on later binds.
         */
        private Boolean gifPlaying = false;

        public CommentData(FeedBean feedBean, FeedType2 type2) {
            super(feedBean, type2);


            List<CommentBean> comments = feedBean.getComments();

            if(comments != null && comments.size() > 0){
                topComment = comments.get(0);
            }else{
                topComment = null;
            }
        }

        public void setGifPlaying(Boolean gifPlaying) {
            this.gifPlaying = gifPlaying;
        }
    }
}
