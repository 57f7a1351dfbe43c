/*
 * Fills the header of the video detail list from a FeedBean: title, play count, category and
 * duration, description, tags, author block, car series and tribe tag. Field initializers look up
 * each view as soon as the base constructor returns, and the constructor body then registers this
 * holder as the click listener on four share buttons and restyles the author views. onClick sends
 * each share button to ShareTool; any other view goes to an optional "more" listener.
 * VideoDetailItemBean builds the author and tribe beans once, when it is created, and
 * setBaseItemBean reads them each time it binds.
 */
package com.lorrero.video.ui.detail.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.share.ShareTool;
import com.lorrero.base.utils.AnimationUtil;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.feed.ui.feed.list.holder.TribeOrChannelTagVH;
import com.lorrero.feed.widget.car.CarSeriesInFeedDetailView;
import com.lorrero.feed.widget.postFeed.AddPostTagView;
import com.lorrero.video.R;
import com.lorrero.video.widget.VideoAuthorLayout;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;

public class VideoDetailDesVH extends BaseVH<VideoDetailDesVH.VideoDetailItemBean> implements View.OnClickListener {
    //header
    TextView titleView = itemView.findViewById(R.id.video_title);
    /**
     * Java runs these field initializers after the super constructor returns and before the
     * constructor body, so the lookups are made on the view passed to super.
     */
    TextView playCountView = itemView.findViewById(R.id.play_count);
    TextView categoryView = itemView.findViewById(R.id.video_category);
    TextView descView = itemView.findViewById(R.id.video_desc);

    AddPostTagView tagView = itemView.findViewById(R.id.addposttagview_in_post_pgc_video);
    VideoAuthorLayout authorLayout = itemView.findViewById(R.id.videoauthorlayout_in_video_detail);

    //share
    ImageView wechatMomentButton = itemView.findViewById(R.id.imageview_share_wechat_moment );
    ImageView wechatFriendButton = itemView.findViewById(R.id.imageview_share_wechat_friend );
    ImageView sinaButton = itemView.findViewById(R.id.imageview_share_sina );
    ImageView copyLinkButton = itemView.findViewById(R.id.imageview_share_copylink );

    private View.OnClickListener moreClickListener;

    CarSeriesInFeedDetailView carSeriesView = itemView.findViewById(R.id.carseriesinfeeddetailview_in_video_detail);
    /**
     * The tribe or channel tag sub-layout is wrapped in its own holder, which is built during
     * field initialization.
     */
    TribeOrChannelTagVH tribeView = new TribeOrChannelTagVH(itemView.findViewById(R.id.tribe_or_channel_tag_layout));

    public VideoDetailDesVH(ViewGroup parent, LayoutInflater in) {
        super(in.inflate(R.layout.item_video_intro_layout, parent, false));
        copyLinkButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        wechatMomentButton.setOnClickListener(this);
        wechatFriendButton.setOnClickListener(this);
        // Runs after the listeners are set. It uses the parent's context to resolve colours for
        // the author name, video count and follow button.
        styleAuthorViews(parent);
    }

    private void styleAuthorViews(ViewGroup parent) {
        TextView authorNameView = itemView.findViewById(R.id.author_name);
        authorNameView.setTextColor(parent.getContext().getResources().getColor(R.color.color_FFFFFF));
        TextView authorVideoNumberView = itemView.findViewById(R.id.author_video_number);
        authorVideoNumberView.setTextColor(parent.getContext().getResources().getColor(R.color.color_FFFFFF));
        FocusBtnView authorFocusView = itemView.findViewById(R.id.focusbtnview_user);
        authorFocusView.setBackgroundResource(R.drawable.focus_btn_selector_video);
        // This colour state list is resolved through the application context, while the colours
        // around it use the parent's context.
        authorFocusView.setTextColor(AppContextHolder.getContext().getResources().getColorStateList(R.color.text_f7fafd_b8b8b8_selector));
        authorLayout.setItemTitleColor(parent.getContext().getResources().getColor(R.color.color_FFFFFF));
        authorLayout.setMoreItemTextColor(parent.getContext().getResources().getColor(R.color.color_FFFFFF));
        authorLayout.setMoreItemColor(R.color.color_16FFFFFF);
    }

    private void addTags(List<String> tags) {
        tagView.addTagList(tags);
    }


    @Override
    public void setBaseItemBean(VideoDetailItemBean baseItemBean) {
        super.setBaseItemBean(baseItemBean);
        // Assumes the feed has a video and that its title is non-null, because trim() is called on
        // it directly.
        VideoItem videoItem = getBaseItemBean().getObjectBean().getVideo();
        titleView.setText(videoItem.getTitle().trim());
        // Concatenating with "" turns the count into text. setText(int) would instead treat the
        // number as a string resource id.
        playCountView.setText("" + videoItem.getPlayCount());
        if (videoItem.getCategory() != null) {
            // For example, a category named "SUV" gives "SUV / " followed by the readable
            // duration.
            categoryView.setText(videoItem.getCategory().getName() + " / " +
                    StringUtils.readableDuration(videoItem.getDuration()));
        } else {
            categoryView.setText(StringUtils.readableDuration(videoItem.getDuration()));
        }

        // A null or empty description fades the view out and leaves its text as it was; text is
        // set only when there is a description.
        if (TextUtils.isEmpty(videoItem.getDescription())) {
            AnimationUtil.fadeOut(descView);
        } else {
            AnimationUtil.fadeIn(descView);
            descView.setText(videoItem.getDescription());
        }
        addTags(videoItem.getTags());
        authorLayout.setUserAndAuthorBean(baseItemBean.getAuthorBean());
        // Passes the feed's car series together with its feed name.
        carSeriesView.setSeriesList(baseItemBean.getObjectBean().getCarSeries(), baseItemBean.getObjectBean().getFeedName());
        tribeView.bindView(baseItemBean.tribeBean);

    }

    /**
     * Keeps the listener for the fallback branch of onClick and also hands it to the author
     * layout's "more" item, so both paths reach the same listener.
     */
    public void setOnMoreClickListener(View.OnClickListener clickListener) {
        this.moreClickListener = clickListener;
        authorLayout.setOnMoreItemClickListener(clickListener);
    }

    @Override
    public void onClick(View v) {
        // Each share branch builds a new share from the current feed with the same false flag and
        // context. Only the final call differs.
        if (v.getId() == R.id.imageview_share_wechat_moment) {
            ShareTool.sharePgcVideo(getBaseItemBean().getObjectBean(), false, v.getContext())
                    .build(v.getContext())
                    .onWechatMoment();
        } else if (v.getId() == R.id.imageview_share_wechat_friend) {
            ShareTool.sharePgcVideo(getBaseItemBean().getObjectBean(), false, v.getContext())
                    .build(v.getContext())
                    .onWechatFriendClkick();
        } else if (v.getId() == R.id.imageview_share_sina) {
            ShareTool.sharePgcVideo(getBaseItemBean().getObjectBean(), false, v.getContext())
                    .build(v.getContext())
                    .onSinaWeiboClick();
        } else if (v.getId() == R.id.imageview_share_copylink) {
            ShareTool.sharePgcVideo(getBaseItemBean().getObjectBean(), false, v.getContext())
                    .build(v.getContext())
                    .onCopyLinkClicked();

        } else {
            // Any other view id lands here. The constructor registers this holder only on the four
            // share buttons.
            if (this.moreClickListener != null) {
                this.moreClickListener.onClick(v);
            }
        }
    }


    /**
     * Derives the author bean and the tribe tag bean from the feed once, in the constructor, so
     * the feed and its video must be non-null when the bean is built.
     */
    public static class VideoDetailItemBean extends BaseHolderItem<FeedBean, IntTagEnum> {

        private VideoAuthorLayout.UserAndAuthorBean authorBean;
        private TribeOrChannelTagVH.TagItemBean tribeBean;

        public VideoDetailItemBean(FeedBean bean, IntTagEnum intTagEnum) {
            super(bean, intTagEnum);
            // The author bean is given the feed user, the video's author and a new empty list.
            this.authorBean = new VideoAuthorLayout.UserAndAuthorBean(bean.getUser(), bean.getVideo().getAuthor(), new ArrayList<>());
            this.tribeBean = new TribeOrChannelTagVH.TagItemBean(bean,true);
        }


        public VideoAuthorLayout.UserAndAuthorBean getAuthorBean() {
            return authorBean;
        }
    }

    public static class VideoTextBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
