/*
 * Splash ad view that only shows content already on the device. For GIF and IMG ads, create checks
 * the cache and, when the asset is missing, starts a LoadTask that fetches it in the background
 * and then calls initUI. initUI checks the cache again, and if the asset is still missing it
 * clears the click listener and shows nothing. Otherwise it reveals the skip area, countdown and
 * corner marker, builds a web view, an image or a cached-video player, and starts a one-second
 * countdown on the handler. On a hot start, MP4 ads get no player and these controls stay hidden.
 * stop releases the shared player, destroys the web view and clears the container.
 */
package cn.zenvabex.bc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.manager.MediaManager;
import cn.zenvabex.bc.manager.VideoCacheManager;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.player.utils.BCPlayerInstance;
import cn.zenvabex.bc.player.widget.BCOpenAdPlayerView;
import cn.zenvabex.bc.player.widget.BCPlayerAbstractVideoView;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerWebView;

import java.lang.ref.WeakReference;

public class BCOpenView extends BCView {
    /**
     * The what code of the handler's countdown message.
     */
    private static final int HANDLER_COUNT_DOWN = 1;
    private BCOpenAdPlayerView mPlayerView;
    /**
     * Seconds shown on the countdown. Starts at 5 and is replaced by mData.second when that value
     * is positive.
     */
    private int mCountDown = 5;
    private RelativeLayout mContainerLayout;
    private CustomerWebView mWebView;
    private ImageView mIconIv;
    private TextView mJumpTv;
    private TextView mCountDownTv;
    private ImageView mAdCornerMarker;

    private boolean mIsHotOpen = false; //是否是热启动时的开屏广告

    private OnJumpListener mJumpListener;

    /**
     * The jump listener is called when the countdown area is tapped.
     */
    public void setJumpListener(
            OnJumpListener mJumpListener) {
        this.mJumpListener = mJumpListener;
    }

    public BCOpenView(Context context) {
        super(context);
    }

    public BCOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayout() {
        return Utils.getLayoutId(mContext, "bc_layout_open_view");
    }

    @Override
    public void create() {
        super.create();
        initViews();
        // Clearing the click listener when there is nothing to show stops taps from being reported
        // for an ad that is not displayed.
        if (null == mData || null == mData.content || StringUtils.getInstance().isNullOrEmpty(mData.adStyle)) {
            mCustomerClickListener = null;
            return;
        }

        String adStyle = mData.adStyle;
        if (adStyle.equals("GIF")) {
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            // A GIF counts as ready only when the URL is non-empty and Utils.isLoadedGif confirms
            // it. Otherwise the task fetches it and calls initUI itself, so this method returns
            // without building any UI.
            if (StringUtils.getInstance().isNullOrEmpty(url) || !Utils.isLoadedGif(url)) {
                new LoadTask(this).execute(mData);
                return;
            }
        } else if (adStyle.equals("IMG")) {
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            // The decoded bitmap is only used to test whether the cached image exists, so it is
            // recycled at once; ImageUtils.show loads it again for display.
            Bitmap bitmap = ImageUtils.adIsExist(mContext, url);
            if (bitmap == null) {
                new LoadTask(this).execute(mData);
                return;
            } else {
                bitmap.recycle();
            }
        }

        // H5 and MP4 ads, and assets already cached, reach initUI directly. The MP4 cache is
        // checked inside initUI.
        initUI();
    }

    /**
     * initUI runs from create or from LoadTask.onPostExecute. It repeats the cache checks because
     * the background load may not have produced the asset.
     */
    private void initUI() {
        String adStyle = mData.adStyle;
        if (adStyle.equals("GIF")) {
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            if (StringUtils.getInstance().isNullOrEmpty(url) || !Utils.isLoadedGif(url)) {
                mCustomerClickListener = null;
                return;
            }
        } else if (adStyle.equals("IMG")) {
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            Bitmap bitmap = ImageUtils.adIsExist(mContext, url);
            if (bitmap == null) {
                mCustomerClickListener = null;
                return;
            } else {
                bitmap.recycle();
            }
        }

        mJumpTv.setVisibility(View.VISIBLE);
        mCountDownTv.setVisibility(View.VISIBLE);
        mAdCornerMarker.setVisibility(View.VISIBLE);

        // The whole countdown layout is the tap target for skipping, and the tap is only forwarded
        // to the jump listener.
        View countDownLayout = mRootView.findViewById(Utils.getId(mContext, "layout_count_down"));
        countDownLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mJumpListener != null) {
                    mJumpListener.onJump();
                }
            }
        });

        // 热启动且开屏广告类型为视频时，隐藏跳过按钮、倒计时和角标
        if (mIsHotOpen) {
            String adType = mData.adStyle;
            if(adType != null && adType.equals("MP4")){
                mJumpTv.setVisibility(View.GONE);
                mCountDownTv.setVisibility(View.GONE);
                mAdCornerMarker.setVisibility(View.GONE);
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        String adTheme = mData.splashTheme;
        // The "half" theme leaves a 100 dp margin below the ad; any other value fills the whole
        // container.
        if (!StringUtils.getInstance().isNullOrEmpty(adTheme) && adTheme.equals("half")) {
            params.bottomMargin = Utils.dip2px(mContext, 100);
        }

        // Clearing first keeps a second initUI call from stacking children.
        mContainerLayout.removeAllViews();

        if (adStyle.equals("GIF")) {
            mWebView = new CustomerWebView(mContext);
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            if (!StringUtils.getInstance().isNullOrEmpty(url)) {
                String gifHtml = Utils.getGifHtml(mContext, url, true);
                if (!StringUtils.getInstance().isNullOrEmpty(gifHtml)) {
                    mWebView.setData(gifHtml, new CustomerWebView.OnWebViewClickListener() {
                        @Override
                        public void onClick() {
                            if (mCustomerClickListener != null) {
                                mCustomerClickListener.onCustomerClick(mData);
                            }
                        }
                    });
                }
            }
            // The background is set and the web view is added even when the URL or HTML is empty,
            // in which case it shows no content.
            mWebView.setGifWebViewBg();
            mContainerLayout.addView(mWebView, params);
        } else if (adStyle.equals("IMG")) {
            mIconIv = new ImageView(mContext);
            mIconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            ImageUtils.show(mContext, url, mHandler, mIconIv);
            mContainerLayout.addView(mIconIv, params);
        } else if (adStyle.equals("MP4") && !mIsHotOpen) {
            VideoCacheManager mediaManager = new VideoCacheManager();
            mediaManager.setContext(mContext);
            String url = BCApi.getInstance(mContext).getMediaUrl(mData);
            mediaManager.setMediaPath(url);
            final String mediaLocalPath = mediaManager.getLocalPath();
            // With no local copy of the video, the controls are hidden again and the method
            // returns before the countdown is started, so nothing is shown and nothing counts
            // down.
            if (StringUtils.getInstance().isNullOrEmpty(mediaLocalPath)) {
                mJumpTv.setVisibility(View.GONE);
                mCountDownTv.setVisibility(View.GONE);
                mAdCornerMarker.setVisibility(View.GONE);
                return;
            } else {
                mPlayerView = new BCOpenAdPlayerView(mContext);
                // The player is stored in the static BCPlayerInstance slot so other views, such as
                // the focus view, can detach and release it before starting their own playback.
                BCPlayerInstance.mPlayerView = mPlayerView;
                mPlayerView.setIsContinue(false);
                mPlayerView.create();
                mPlayerView.setData(mData);
                mPlayerView.setVideoSource(mediaLocalPath);
                mPlayerView.setShareListener(mShareListener);
                // Every end-of-playback event (removal, home, destroy, reload, completion) tears
                // this view down through stop.
                mPlayerView.setListener(new BCPlayerAbstractVideoView.BCPlayerAbstractVideoListener() {
                    @Override
                    public void onRemoveFromSuperView() {
                        BCOpenView.this.stop();
                    }

                    @Override
                    public void onEnterHome() {
                        BCOpenView.this.stop();
                    }

                    @Override
                    public void onDestroy() {
                        BCOpenView.this.stop();
                    }

                    @Override
                    public void onReload() {
                        BCOpenView.this.stop();
                    }

                    @Override
                    public void onComplete() {
                        BCOpenView.this.stop();
                    }

                    @Override
                    public void onPrepared() {

                    }

                    @Override
                    public void onZoomIn() {

                    }

                    @Override
                    public void onZoomOut() {

                    }

                    @Override
                    public void onNetChanged(String netType) {

                    }
                });
                mPlayerView.setOnSurfaceClickListener(new BCOpenAdPlayerView.OnSurfaceClickListener() {
                    @Override
                    public void onClick() {
                        // A tap on the video surface is passed to handlerClick(true).
                        handlerClick(true);
                    }
                });

                mContainerLayout.addView(mPlayerView, params);
            }
        }

        if (mData != null && mData.second > 0) {
            mCountDown = mData.second;
        }
        mCountDownTv.setText("" + mCountDown);
        // The first tick comes one second after the initial number is shown.
        mHandler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
    }

    private void initViews() {
        mContainerLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(mContext, "layout_container"));
        mCountDownTv = (TextView) mRootView.findViewById(Utils.getId(mContext, "tv_count_down"));
        mJumpTv = (TextView) mRootView.findViewById(Utils.getId(mContext, "tv_jump"));
        mAdCornerMarker = (ImageView) mRootView.findViewById(Utils.getId(mContext, "ad_corner_marker"));

        mJumpTv.setVisibility(View.GONE);
        mCountDownTv.setVisibility(View.GONE);
        mAdCornerMarker.setVisibility(View.GONE);
    }

    /**
     * Release, destroy and clear are wrapped in try so that a failure there still lets the player
     * fields below be cleared.
     */
    @Override
    public void stop() {
        super.stop();
        try {
            BCPlayerInstance.release();
            if (mWebView != null) {
                mWebView.destroy();
            }
            mContainerLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPlayerView != null) {
            mPlayerView = null;
        }
        // The static slot is cleared even if another view put a player in it.
        if (BCPlayerInstance.mPlayerView != null) {
            BCPlayerInstance.mPlayerView = null;
        }
    }

    /**
     * This Handler has no explicit Looper, so it binds to the looper of the thread that constructs
     * the view. Each tick lowers the count and, while it is above zero, shows it and schedules the
     * next tick. A 5 therefore shows 4, 3, 2, 1 and then stops. Nothing here hides the view at
     * zero.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_COUNT_DOWN:
                    mCountDown--;
                    if (mCountDown > 0) {
                        mCountDownTv.setText("" + mCountDown);
                        mHandler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * The view is held through a WeakReference, so a slow download does not keep a discarded view
     * alive, and the task quits when the view is gone.
     */
    static class LoadTask extends AsyncTask<BCData, Void, Void> {
        private final WeakReference<BCOpenView> view;

        LoadTask(BCOpenView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        protected Void doInBackground(BCData... params) {
            BCOpenView openView = view.get();
            if (openView == null) {
                return null;
            }
            Context context = openView.mContext;
            String adId = params[0].type;
            // Images are preloaded only for the F_OPEN type. An IMG ad of any other type downloads
            // nothing, so initUI still finds no bitmap and shows nothing.
            if (!StringUtils.getInstance().isNullOrEmpty(adId) && adId.equals("F_OPEN")
                    && params[0].adStyle.equals("IMG")) {
                String url = BCApi.getInstance(context).getImageUrl(params[0]);
                if (!StringUtils.getInstance().isNullOrEmpty(url)) {
                    ImageUtils.loadImage(context, url);
                }
            } else if (!StringUtils.getInstance().isNullOrEmpty(params[0].adStyle) && params[0].adStyle.equals("GIF")) {
                String url = BCApi.getInstance(context).getImageUrl(params[0]);
                if (!StringUtils.getInstance().isNullOrEmpty(url)) {
                    MediaManager mediaManager = new MediaManager();
                    mediaManager.setMediaPath(url);
                    // The GIF is saved only when MediaManager reports no local copy.
                    String path = mediaManager.getLocalPath();
                    if (StringUtils.getInstance().isNullOrEmpty(path)) {
                        mediaManager.saveMediaSubThread();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so initUI can touch views here, but only if
            // the view has not been collected.
            if (view.get() == null) {
                return;
            }
            view.get().initUI();
        }
    }

    /**
     * mIsHotOpen is read only in initUI, so it must be set before create for it to take effect.
     */
    public void setIsHotOpen(boolean isHotOpen) {
        this.mIsHotOpen = isHotOpen;
    }

    public interface OnJumpListener {
        void onJump();
    }
}
