/*
 * Shows the detail page for one video and sends each user action on it to one of two presenters.
 * The video arrives either as a parcelable extra under VIDEO_INFO, which is rendered at once, or
 * as an "id" extra that VideoPresenter fetches; its showVideoInfo callback then fills the same
 * views. A single click listener handles every action on the page by view id: playback, author
 * page, follow, collect, comment, share and tag dialogs. Collect state and author follow state are
 * mirrored in fields and refreshed from presenter callbacks and in onResume. On finish the
 * activity returns RESULT_OK with the video id if a play started for a video WatchedRepo had not
 * yet recorded.
 */
package com.lorrero.lorrero.videopage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.Device;
import com.lorrero.lorrero.author.follow.AuthorFollowContract;
import com.lorrero.lorrero.author.follow.AuthorFollowPresenter;
import com.lorrero.lorrero.author.info.AuthorInfoActivity;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.common.DismissFrameLayout;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.user.login.LoginActivity;
import com.lorrero.lorrero.vrplayer.MD360PlayerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

/**
 * Acts as the view for both VideoContract and AuthorFollowContract. Both presenters receive it in
 * their constructors, are attached again in every onResume, and are detached only in onDestroy.
 */
public class VideoActivity extends AppCompatActivity implements VideoContract.View, AuthorFollowContract.View {
    /**
     * Intent extra key for a parcelable VideoItem. VideoSmallVH passes the whole item under this
     * key, so the page renders without a network fetch.
     */
    public static final String VIDEO_INFO = "video_info";
    private VideoContract.Presenter videoPresenter;
    private TextView playCount;
    private TextView shareCount;
    private ImageView collectImage;
    /**
     * Becomes true the first time a play starts for a video that WatchedRepo had not yet recorded,
     * and stays true for the rest of the visit. finish reads it to decide whether to return the
     * video id.
     */
    private boolean isWatched;

    private LinearLayout followLayout;
    private ImageView followImage;
    private TextView followText;
    private AuthorFollowContract.Presenter followPresenter;

    /**
     * Null until the intent extra or the fetch result arrives. The cover, collect, comment, share
     * and tag views get their listener only in showInfoContent, which runs after this field is
     * set.
     */
    private VideoItem videoItem;


    /**
     * Listener for the login prompt shown by gotoLogin. The positive button opens LoginActivity;
     * this listener does nothing for the other button.
     */
    private ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onDialogPositiveClick(String tag) {
            Intent intent = new Intent(VideoActivity.this, LoginActivity.class);
            VideoActivity.this.startActivity(intent);
        }
    };

    /**
     * Click handler shared by every clickable view on the page, chosen by view id. Any view whose
     * id matches none of the branches is treated as a tag chip, whose text showInfoContent stored
     * as the view tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.video_close) {
                finish();
            } else if (v.getId() == R.id.cover) {
                // A panoramic video without a URL has nothing to play, so the click returns before
                // the watched flag or the play count changes.
                if (videoItem.isIsPanoramic() && TextUtils.isEmpty(videoItem.getPlayUrl())) {
                    return;
                }
                // Panoramic videos open in the 360 player with title and URL extras; all other
                // videos play full screen in the Giraffe player.
                if (videoItem.isIsPanoramic()) {
                    if (!TextUtils.isEmpty(videoItem.getPlayUrl())) {
                        Intent intent = new Intent(VideoActivity.this, MD360PlayerActivity.class);
                        intent.putExtra("title", videoItem.getTitle());
                        intent.putExtra("url", videoItem.getPlayUrl());
                        startActivity(intent);
                    }
                } else {
                    GiraffePlayerActivity.configPlayer(VideoActivity.this)
                            .setFullScreenOnly(true)
                            .setTitle(videoItem.getTitle())
                            .play(videoItem.getPlayUrl());
                }
                // This must run before countPlay, because countPlay marks the video as watched in
                // WatchedRepo. In this order isWatched means "not watched before this visit". If
                // the two lines were swapped, it would always be false.
                isWatched = isWatched || !WatchedRepo.getInstance().isWatched(videoItem.getId());

                // countPlay records the video in WatchedRepo and asks the server to increase its
                // play count.
                videoPresenter.countPlay(videoItem.getId());
            } else if (v.getId() == R.id.author_layout) {
                Intent intent = new Intent(VideoActivity.this, AuthorInfoActivity.class);
                intent.putExtra("author", videoItem.getAuthor());
                startActivity(intent);
            } else if (v.getId() == R.id.author_follow_layout) {
                follow();
            } else if (v.getId() == R.id.collect_video || v.getId() == R.id.collect_video_ext) {
                // Sends the opposite of the current state. isCollected itself changes only when
                // onVideoCollected reports that the server accepted the change.
                videoPresenter.collectVideo(videoItem.getId(), !isCollected);
            } else if (v.getId() == R.id.video_comment || v.getId() == R.id.video_comment_img) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("video", videoItem);
                // The play button is hidden while the comment dialog is shown, and the dialog's
                // dismiss listener makes it visible again.
                CommentDialog dialog = new CommentDialog();
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), null);
                dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        playButton.setVisibility(View.VISIBLE);
                    }
                });
                playButton.setVisibility(View.GONE);
            } else if (v.getId() == R.id.video_share || v.getId() == R.id.video_share_img) {
                Bundle bundle = new Bundle();
                bundle.putString("cover", videoItem.getCover());
                bundle.putInt("id", videoItem.getId());
                bundle.putString("title", videoItem.getTitle());
                bundle.putString("des", videoItem.getDescription());
                // Through shareListener, the share is counted on the server only when the platform
                // reports completion; errors and cancels do nothing.
                ShareDialog dialog = new ShareDialog();
                dialog.setCallback(shareListener);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), null);
            } else {
                // The tag text is both the dialog argument and the fragment tag for the
                // TaggedVideoDialog.
                String tag = (String) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                bundle.putString("cover", videoItem.getCover());
                TaggedVideoDialog dialog = new TaggedVideoDialog();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), tag);
            }
        }
    };
    /**
     * Mirrors whether the video is collected. showInfoContent reads it from the presenter,
     * onVideoCollected updates it, and a collect click sends its negation.
     */
    private boolean isCollected;
    private ImageView playButton;
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            videoPresenter.countShare(videoItem.getId());
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // From API 21 the content is laid out under the status bar. The flags are set before
        // super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ImageView close = (ImageView) findViewById(R.id.video_close);
        close.setOnClickListener(onClickListener);

        // Below API 21 those flags aren't set, so the close button's top margin is set to 0
        // instead of keeping its layout value.
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) close.getLayoutParams();
            if (params != null) {
                params.topMargin = 0;
            }
        }

        // A dismiss gesture on the root layout closes the page through finish, so the watched
        // result is still set; a cancelled gesture does nothing.
        final DismissFrameLayout layout = (DismissFrameLayout) findViewById(R.id.dismiss_layout);
        layout.setDismissListener(new DismissFrameLayout.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });

        final NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // Posted so the heights are read after the first layout pass. If the content fits, for
        // example 800 px of content in a 1200 px scroll view, the dismiss layout is told to ignore
        // nested scrolling.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                View view = scrollView.getChildAt(0);
                if (view != null) {
                    int contentHeight = view.getHeight();
                    layout.setIgnoreNestedScroll(scrollView.getHeight() >= contentHeight);
                }
            }
        });

        // Both presenters must exist before the extras are read, because showInfoContent asks
        // videoPresenter whether the video is collected.
        followPresenter = new AuthorFollowPresenter(this);
        videoPresenter = new VideoPresenter(this);

        followLayout = (LinearLayout) findViewById(R.id.author_follow_layout);
        followLayout.setOnClickListener(onClickListener);

        followImage = (ImageView) findViewById(R.id.author_follow_image);
        followText = (TextView) findViewById(R.id.author_follow_text);

        playButton = (ImageView) findViewById(R.id.video_play);

        Intent intent = getIntent();
        videoItem = intent.getParcelableExtra(VIDEO_INFO);

        // With no parcelable item, the page fetches by the "id" extra, and -1 is sent if that
        // extra is missing too. The views stay unfilled until showVideoInfo is called.
        if (videoItem != null) {
            showInfoContent(videoItem);
        } else {
            int id = intent.getIntExtra("id", -1);
            videoPresenter.getVideoInfo(id);
        }

        // Umeng push start call for this activity.
        PushAgent.getInstance(this).onAppStart();
    }


    @Override
    public void finish() {
        // Only a visit that started a play of a not-yet-watched video sets RESULT_OK with the id;
        // otherwise no result is set here.
        if (isWatched) {
            Intent intent = new Intent();
            intent.putExtra("id", videoItem.getId());
            setResult(RESULT_OK, intent);
        }
        super.finish();
        // Applied after super.finish, using the same enter and exit animations that VideoSmallVH
        // uses when it opens this page.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVideoInfo(VideoItem videoInfo) {
        // Callback for the fetch started in onCreate. The item is stored before rendering because
        // the click handlers, follow logic and finish read the field.
        videoItem = videoInfo;
        showInfoContent(videoItem);
    }

    @Override
    public void newShareCount(int count) {

    }

    /**
     * Called only after the server accepts the change. It updates the bookmark icon and shows a
     * toast for each direction.
     */
    @Override
    public void onVideoCollected(boolean collected) {
        isCollected = collected;
        if (collected) {
            collectImage.setImageResource(R.mipmap.ic_bookmarked);
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
        } else {
            collectImage.setImageResource(R.mipmap.ic_bookmark);
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newCollectCount(int count) {

    }

    @Override
    public void newPlayCount(int count) {

    }

    @Override
    public void onFollowedAuthor(int authorId, boolean isFollowed) {
        // The follow presenter can report on any author id, so only a result for this video's
        // author changes the item and the button.
        if (videoItem.getAuthor().getId() == authorId) {
            videoItem.getAuthor().setFollowed(isFollowed);
            updateFollowState();
        }
    }

    @Override
    public void onFollowedFailure(int authorId) {
        Toast.makeText(VideoActivity.this, "出错了^_^", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoLogin() {
        // Shown when the presenter finds no logged-in user; confirming opens LoginActivity through
        // listener.
        ConfirmDialog dialog = ConfirmDialog.getInstance("需要先登录才能操作哦", null, "去登录", "取消");
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        followPresenter.onAttach(this);
        videoPresenter.onAttach(this);
        // Follow state may have changed while this page was in the background. If the item's flag
        // disagrees with the follow presenter, the flag is flipped and the button is redrawn. The
        // null check skips this while a fetch is still pending.
        if (videoItem != null && videoItem.getAuthor().isFollowed() != followPresenter.isFollowed(videoItem.getAuthor().getId())) {
            videoItem.getAuthor().setFollowed(!videoItem.getAuthor().isFollowed());
            updateFollowState();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        followPresenter.onDetach();
        videoPresenter.onDetach();
    }

    /**
     * Chooses follow or unfollow from the item's current flag. The flag and the button change only
     * when onFollowedAuthor reports back.
     */
    private void follow() {
        if (videoItem.getAuthor().isFollowed()) {
            followPresenter.unFollowAuthor(videoItem.getAuthor().getId());
        } else {
            followPresenter.followAuthor(videoItem.getAuthor().getId());
        }
    }

    /**
     * Binds every field of item to the page and attaches the shared click listener to the action
     * views. It then reads the collected state from the presenter and draws the follow button, so
     * it needs both presenters and the follow views from onCreate.
     */
    private void showInfoContent(VideoItem item) {
        SimpleDraweeView cover = (SimpleDraweeView) findViewById(R.id.cover);
        Device device = LorreroApplication.getApplication().getDevice();
        int width = device.getWidthPixels();
        // Cover height is a fixed fraction of the screen width. On a 1080 px wide screen it is
        // (int)(1080 × 0.5915493) = 638 px; a missing layout params object is created with those
        // sizes.
        int height = (int) (width * 0.5915493f);
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        cover.setLayoutParams(params);
        cover.setImageURI(item.getCover());
        cover.setOnClickListener(onClickListener);

        TextView tag = (TextView) findViewById(R.id.tag);
        // Below API 21 the label's top margin is reduced by 16 dp, for example by 32 px at density
        // 2.
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tag.getLayoutParams();
            if (margin != null) {
                margin.topMargin -= (int) (16 * LorreroApplication.getApplication().getDevice().getDensity());
            }
        }

        if (item.isHasSubtitle()) {
            tag.setVisibility(View.VISIBLE);
            tag.setText("中文字幕");
        } else {
            tag.setVisibility(View.GONE);
        }

        SimpleDraweeView blurImageView = (SimpleDraweeView) findViewById(R.id.video_blur_bg);
        // A null cover URL becomes Uri.EMPTY for the blurred background.
        Uri uri = item.getCover() == null ? Uri.EMPTY : Uri.parse(item.getCover());
        FrescoUtil.getInstance().setBlurImageUri(blurImageView, uri);

        playCount = (TextView) findViewById(R.id.play_count);
        playCount.setText(item.getPlayCount() + " 次播放");

        TextView title = (TextView) findViewById(R.id.video_title);
        title.setText(item.getTitle());

        TextView subTitle = (TextView) findViewById(R.id.video_subtitle);
        subTitle.setText(item.getAuthor().getName() + " / " + StringUtils.readableDuration(item.getDuration()));

        // The author block is shown and made clickable only when the author id isn't 3. For id 3
        // it keeps its visibility from the layout and gets no click listener.
        if (item.getAuthor().getId() != 3) {
            RelativeLayout authorLayout = (RelativeLayout) findViewById(R.id.author_layout);
            authorLayout.setOnClickListener(onClickListener);
            authorLayout.setVisibility(View.VISIBLE);
            SimpleDraweeView authorImage = (SimpleDraweeView) findViewById(R.id.author_avatar);
            FrescoUtil.getInstance().setDownSamplingImageUriDip(authorImage, item.getAuthor().getIcon() == null ? Uri.EMPTY : Uri.parse(item.getAuthor().getIcon()), 40, 40);
            TextView authorTitle = (TextView) findViewById(R.id.author_name);
            authorTitle.setText(item.getAuthor().getName());

            TextView authorNumber = (TextView) findViewById(R.id.author_video_number);
            authorNumber.setText(item.getAuthor().getVideoNum() + " videos");

        }

        TextView description = (TextView) findViewById(R.id.video_description);
        description.setText(item.getDescription());

        FlexboxLayout flexboxLayout = (FlexboxLayout) findViewById(R.id.tag_layout);
        // Each tag becomes an inflated chip whose text is also set as the view tag. The fallback
        // branch of onClickListener reads that tag back to open TaggedVideoDialog.
        for (String aTag : item.getTags()) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_tag, flexboxLayout, false);
            TextView t = (TextView) view.findViewById(R.id.tag);
            t.setText(aTag);
            view.setOnClickListener(onClickListener);
            view.setTag(aTag);
            flexboxLayout.addView(view);
        }

        shareCount = (TextView) findViewById(R.id.video_share);
        shareCount.setText(String.valueOf(item.getShareCount()));
        shareCount.setOnClickListener(onClickListener);

        View shareImage = findViewById(R.id.video_share_img);
        shareImage.setOnClickListener(onClickListener);

        TextView commentCount = (TextView) findViewById(R.id.video_comment);
        commentCount.setText(String.valueOf(item.getReplyCount()));
        commentCount.setOnClickListener(onClickListener);

        View commentImage = findViewById(R.id.video_comment_img);
        commentImage.setOnClickListener(onClickListener);

        collectImage = (ImageView) findViewById(R.id.collect_video);
        collectImage.setOnClickListener(onClickListener);

        View collectImageExt = findViewById(R.id.collect_video_ext);
        collectImageExt.setOnClickListener(onClickListener);

        // Collected state comes from the presenter's local favorite repo, not from the item.
        isCollected = videoPresenter.isVideoCollected(item.getId());
        if (isCollected) {
            collectImage.setImageResource(R.mipmap.ic_bookmarked);
        } else {
            collectImage.setImageResource(R.mipmap.ic_bookmark);
        }
        updateFollowState();
    }

    /**
     * Redraws the follow button from the author's flag on videoItem. A followed author gets a gray
     * label with no icon; otherwise the label is white and the follow icon is shown.
     */
    private void updateFollowState() {
        if (videoItem.getAuthor().isFollowed()) {
            followLayout.setBackgroundResource(R.drawable.author_followed);
            followImage.setVisibility(View.GONE);
            followText.setText("已关注");
            followText.setTextColor(Color.argb(179, 198, 198, 198));
        } else {
            followLayout.setBackgroundResource(R.drawable.author_follow_white);
            followImage.setVisibility(View.VISIBLE);
            followText.setText("关注");
            followText.setTextColor(getResources().getColor(android.R.color.white));
        }
    }
}
