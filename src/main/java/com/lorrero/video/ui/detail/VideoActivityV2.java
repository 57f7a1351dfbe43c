/*
 * Shows one video feed entry. It reads videoId or feedId from the intent, asks the inherited feed
 * presenter for the feed detail, and when the detail arrives it fills the player, the blurred
 * background, the description fragment and the share action. A VideoDetailPresenter separately
 * loads recommended videos, whose first item becomes the player's next video, and records a play.
 * The detail container's top margin is set to the player height when the fragment is shown and
 * again after leaving full screen. onNewIntent clears the current fragment and reloads for the new
 * ids, so one activity instance can switch videos.
 */
package com.lorrero.video.ui.detail;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.share.ShareDialogV2;
import com.lorrero.base.util.share.ShareTool;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.feed.ui.feed.detail.FeedDetailActivity;
import com.lorrero.video.R;
import com.lorrero.video.presenter.VideoDetailContract;
import com.lorrero.video.presenter.VideoDetailPresenter;
import com.lorrero.video.ui.detail.holder.VideoDetailDesVH;
import com.lorrero.video.ui.vrplayer.MD360PlayerActivity;
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView;
import com.lorrero.videoplayer.video_player_manager.widget.VideoDetailVideoView;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.umeng.analytics.MobclickAgent;

import com.facebook.drawee.drawable.ScalingUtils;

import java.util.HashMap;
import java.util.List;

@Route(interceptors = "FeedDetailInterceptor", value = "videoDetail")
public class VideoActivityV2 extends FeedDetailActivity implements VideoDetailContract.View {

    /**
     * 0 means no id. requestData accepts only positive values.
     */
    @InjectParam(key = "id")
    int videoId = 0;
    @InjectParam(key = "feed_id")
    int feedId = 0;
    VideoDetailVideoView expendablevideoplayerview;//视频播放器

    private VideoDetailFragment currentVideoDetailFragment;

    private VideoDetailPresenter videoDetailPresenter;

    private View detailContainerView;//内容详情的容器，用于动态设置top margin值
    private String shareEvent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ids are injected before super.onCreate and requestData run, so both see them already
        // set.
        Router.injectParams(this);
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.colorPrimaryDark);
        setNavigationBgColor(R.color.color_2B2D31);
        AppUtils.setStatusBarTextLight(this, false);
        initPresenter();
        requestData();
    }

    private void requestData() {
        // A more-videos dialog left from the previous video is dismissed, allowing state loss, so
        // it does not stay over the new one.
        if (moreUserPgcVideoFragment != null) {
            moreUserPgcVideoFragment.dismissAllowingStateLoss();
        }
        // feedId takes precedence. With feed_id 12 and id 5, feed 12 is loaded. If both are 0 or
        // less the activity finishes, and showLoading below still runs.
        if (feedId > 0) {
            getFeedPresenter().loadFeedDetail(feedId, null);
        } else if (videoId > 0) {
            getFeedPresenter().loadFeedDetail(null, videoId);
        } else {
            finish();
        }
        showLoading();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        videoDetailPresenter = new VideoDetailPresenter(this);
    }

    @Override
    protected void clearDetailFragment() {
        // Removes the fragment and clears its listener and feed bean before dropping the
        // reference. onNewIntent calls this before loading the next video.
        if (currentVideoDetailFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(currentVideoDetailFragment);
            transaction.commitAllowingStateLoss();
            currentVideoDetailFragment.setMOnCommentClickListener(null);
            currentVideoDetailFragment.setFeedBean(null);
            currentVideoDetailFragment = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The action icons and counters are tinted or colored white for the dark video screen.
        getImageviewAddLike().setImageDrawable(getResources().getDrawable(R.drawable.add_like_white_empty_tint_selector));//喜欢，收藏，评论，转发，设置tinyColer
        getTextviewLikeCount().setTextColor(getResources().getColor(R.color.color_FFFFFF));

        Drawable commentIcon = ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_add_comment),
                ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF)));
        ((ImageView) findViewById(R.id.imageview_comment)).setImageDrawable(commentIcon);

        getTextviewCommentCount().setTextColor(getResources().getColor(R.color.color_FFFFFF));

        Drawable retweetIcon = ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_retweet), ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF)));
        getImageviewRetweet().setImageDrawable(retweetIcon);

        ((TextView) findViewById(R.id.textview_retweet)).setTextColor(getResources().getColor(R.color.color_FFFFFF));

        // The unselected state shows the uncollected icon and the selected state shows the
        // collected one. Toggling the collection view's selected state therefore swaps the icon.
        StateListDrawable imageViewCollectionDrawable = new StateListDrawable();

        Drawable collectionDrawablefalse = ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_feed_uncollect), ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF)));

        Drawable collectionDrawableTrue = ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_feed_collected), ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF)));

        imageViewCollectionDrawable.addState(new int[]{-android.R.attr.state_selected}, collectionDrawablefalse);
        imageViewCollectionDrawable.addState(new int[]{android.R.attr.state_selected}, collectionDrawableTrue);

        getImageViewCollection().setImageDrawable(imageViewCollectionDrawable);
        ((TextView) findViewById(R.id.textview_feed_collection)).setTextColor(getResources().getColor(R.color.color_FFFFFF));


        expendablevideoplayerview = findViewById(R.id.expendablevideoplayerview);
        expendablevideoplayerview.getCoverImg().getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);


        expendablevideoplayerview.setmOnFullScreenListener(new ExpendableVideoPlayerView.OnFullScreenListener() {
            @Override
            public void onFullScreenListen(boolean isFullScreen) {
                //切到竖屏时，重新设置内容区域的margin值
                if (!isFullScreen && detailContainerView != null && detailContainerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    //延迟调用
                    expendablevideoplayerview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) detailContainerView.getLayoutParams();
                            marginLayoutParams.topMargin = expendablevideoplayerview.getHeight();
                            detailContainerView.setLayoutParams(marginLayoutParams);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void showDetailFragment(int containerId, final FeedBean feedBean) {
        // The current time serves as the fragment tag, so calls made in different milliseconds
        // create fragments under different tags.
        long currentTime = System.currentTimeMillis();
        currentVideoDetailFragment = (VideoDetailFragment) getFragmentWithTag(VideoDetailFragment.class, "" + currentTime);
        currentVideoDetailFragment.setFeedBean(feedBean);
        currentVideoDetailFragment.setMOnCommentClickListener(this.getBottomAddCommentHelper().getItemClickListener());
        currentVideoDetailFragment.setPlayNextOnClickListener(onClickListener);
        // The cast to RelativeLayout.LayoutParams requires the container to sit in a
        // RelativeLayout. The container is stored so the full-screen listener can adjust it later.
        View layoutDetailDes = (View) findViewById(containerId);
        //内容区域的上边距设为播放器的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutDetailDes.getLayoutParams();
        layoutParams.topMargin = expendablevideoplayerview.getHeight();
        layoutDetailDes.setLayoutParams(layoutParams);
        this.detailContainerView = layoutDetailDes;
        showFragment(containerId, currentVideoDetailFragment, "" + currentTime);

    }

    public MoreUserPgcVideoFragment moreUserPgcVideoFragment;
    @Override
    protected void onFeedDetailLoaded(FeedBean feedBean) {
        super.onFeedDetailLoaded(feedBean);
        showVideoInfo(feedBean);
        // Requests 10 recommended videos for this video's id. The result arrives in
        // onLoadRecomVideoListSuc.
        videoDetailPresenter.loadRecommendVideoList(feedBean.getVideo().getId(), 10);

        // The more button builds a share dialog with the dark theme. Its landscape flag is true
        // only when the player is both full screen and landscape-expanded.
        expendablevideoplayerview.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMFeedBean() == null) {
                    return;
                }
                ShareDialogV2.Builder builder = ShareTool.sharePgcVideo(getMFeedBean(), expendablevideoplayerview.isFullScreen()&&expendablevideoplayerview.isLandSpaceExpend(), VideoActivityV2.this);
                builder.setTheme(R.style.LorreroCompactTheme_DARK);
                setShareDialogV2(builder.build(VideoActivityV2.this));
                getShareDialogV2().show();
            }
        });
        videoDetailPresenter.countPlay(feedBean.getVideo().getId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        clearDetailFragment();
        // The cover is reset to the default image before the new load.
        expendablevideoplayerview.setCover(R.drawable.video_defualt_cover);
        // Unlike the injector, a missing extra becomes 0 here, so a new intent carrying neither id
        // makes requestData finish the activity.
        videoId = intent.getIntExtra("id", 0);
        feedId = intent.getIntExtra("feed_id", 0);
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The presenter is attached again on every resume and detached in onDestroy.
        videoDetailPresenter.onAttach(this);
        // A pending share event is reported once and then cleared.
        if (shareEvent != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("video_share", shareEvent);
            MobclickAgent.onEvent(this, "video_share", map);
            shareEvent = null;
        }
        //回到该activity时，重置播放器
        expendablevideoplayerview.resetVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        expendablevideoplayerview.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoDetailPresenter.onDetach();
    }

    @Override
    public void retry() {
        super.retry();
        requestData();
    }

    @Override
    public void newPlayCount(final int position) {
    }

    public void newShareCount(int position) {
    }

    public void newCollectCount(int position) {
    }


    private void showVideoInfo(FeedBean feedBean) {
        dismissMiddleView();
        // Displays the feed held by the base activity, read through getMFeedBean.
        final FeedBean currentVideoBean = getMFeedBean();
        showInfoContent(currentVideoBean);
    }

    private void showInfoContent(FeedBean feedBean) {
        VideoItem video = feedBean.getVideo();
        getBottomAddCommentHelper().getContainerLayout().setVisibility(View.VISIBLE);
        // The player source is replaced only when the play URL differs, so reloading the same
        // video does not restart it.
        if (!video.getPlayUrl().equals(expendablevideoplayerview.getDataSource())) {
            expendablevideoplayerview.setCurrentFeed(feedBean);
            expendablevideoplayerview.setCurrentVideoItem(video, true);
        }

        final LoadUriSimpleDraweeView video_blur_bg = findViewById(R.id.video_blur_bg);
        video_blur_bg.setBlurImageUrl(video.getCover());
        getImageviewAddLike().setObject(feedBean);

    }


    /***
     * 点击封面或者更多用户作品
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the cover, the view-more button and the tag views. It checks the
            // cover id first, then the view-more id, then a VideoTextBean tag.
            if (getMFeedBean() == null) {
                return;
            }
            final VideoItem currentVideo = getMFeedBean().getVideo();
            if (v.getId() == R.id.cover) {
                MobclickAgent.onEvent(VideoActivityV2.this, "video_play");
                // A panoramic video opens the 360 player, and only when its play URL is non-empty.
                // Other videos open VideoPlayerActivity in portrait with autoplay.
                if (currentVideo.isPanoramic()) {
                    if (!TextUtils.isEmpty(currentVideo.getPlayUrl())) {
                        Intent intent = new Intent(VideoActivityV2.this, MD360PlayerActivity.class);
                        intent.putExtra("title", currentVideo.getTitle());
                        intent.putExtra("url", currentVideo.getPlayUrl());
                        startActivity(intent);
                    }
                } else {
                    VideoPlayerActivity.configPlayer(VideoActivityV2.this).setLandscape(false).setAutoPlay(true).setTitle(currentVideo.getTitle()).start(currentVideo.getPlayUrl());
                }
            } else if (v.getId() == R.id.textview_view_more) {//更多用户pgc视频
                // A new fragment is created on each click and kept in the field, so requestData
                // can dismiss it.
                moreUserPgcVideoFragment = new MoreUserPgcVideoFragment();
                moreUserPgcVideoFragment.setBur_bg_url(getMFeedBean().getVideo().getCover());
                moreUserPgcVideoFragment.setMAuthorId(getMFeedBean().getVideo().getAuthor().getId());
                moreUserPgcVideoFragment.setVideoCount(getMFeedBean().getVideo().getAuthor().getVideoNum());
                moreUserPgcVideoFragment.show(getSupportFragmentManager(), "");
            } else if (v.getTag() instanceof VideoDetailDesVH.VideoTextBean) {
                 // 点击标签
                VideoDetailDesVH.VideoTextBean videoTextBean = (VideoDetailDesVH.VideoTextBean) v.getTag();
                // A tag click opens the same dialog, filtered by the tag text instead of by the
                // author.
                moreUserPgcVideoFragment = new MoreUserPgcVideoFragment();
                moreUserPgcVideoFragment.setBur_bg_url(getMFeedBean().getVideo().getCover());
                moreUserPgcVideoFragment.setTagName(videoTextBean.getText());
                moreUserPgcVideoFragment.show(getSupportFragmentManager(), "");
            }
        }
    };

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadRecomVideoListSuc(List<VideoItem> videoItems) {
        dismissMiddleView();
        // Needs at least one item, and only the first becomes the next video. With none,
        // setNextVideo is not called.
        if (videoItems != null && videoItems.size() > 0) {
            expendablevideoplayerview.setNextVideo(videoItems.get(0));
        }
    }

    @Override
    public void onLoadRecomVideoListFail(Throwable t) {

    }

    @Override
    public void onSlowClick(@NonNull View view) {
        super.onSlowClick(view);
        // The comment button scrolls the detail fragment to its comment title when a fragment is
        // showing.
        if (view.getId() == R.id.linearlayout_comment){
            if (currentVideoDetailFragment != null){
                currentVideoDetailFragment.scrollToCommentTitle();
            }
        }
    }
}
