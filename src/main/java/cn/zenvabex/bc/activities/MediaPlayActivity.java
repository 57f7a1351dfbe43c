/*
 * Shows one ad item in a full-screen player and closes itself when playback ends, fails over to
 * exit, or the user leaves. forward() puts the item and a start position into the Intent and hands
 * the share listener over through BCManager. onCreate registers a home-key receiver, reads the
 * extras, builds the views, and then initData shows a cover image and calls startPlay. startPlay
 * builds a fresh BCAdPlayerView and stores it in the static BCPlayerInstance.mPlayerView, so every
 * BCPlayerInstance call made here shares that state. The play area stays invisible until
 * onPrepared, and the start and reload buttons act only while it is hidden.
 */
package cn.zenvabex.bc.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.manager.BCManager;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.player.utils.BCPlayerInstance;
import cn.zenvabex.bc.player.widget.BCAdPlayerView;
import cn.zenvabex.bc.player.widget.BCPlayerAbstractVideoView;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CircleImageView;

public class MediaPlayActivity extends Activity {

    /**
     * These extra keys are written by forward and read back in onCreate, so both sides must use
     * the same constants.
     */
    private static final String INTENT_ADDATA = "INTENT_ADDATA";
    private static final String INTENT_POSITION = "INTENT_POSITION";

    /**
     * Read from the Intent in onCreate, then passed to the player view and to BCApi to find the
     * cover image.
     */
    private BCData mData = null;
    private RelativeLayout mPlayLayout;
    private RelativeLayout mCoverLayout;
    private RelativeLayout mBackLayout;
    private BCAdPlayerView mAdPlayerView;
    private ImageView mStartIv;
    private ImageView mReloadIv;
    private View mRootView;
    /**
     * Start position from the Intent, defaulting to 0. A seek happens after preparation only when
     * the value is above zero.
     */
    private int mCurrentPosition = 0;
    private OnShareListener mOnShareListener;
    private CircleImageView mCircleImageView;

    /**
     * Registered in onCreate and unregistered in onDestroy. A close-system-dialogs broadcast whose
     * reason is "homekey" calls BCPlayerInstance.onEnterHome. The "recentapps" reason is matched
     * but takes no action.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    BCPlayerInstance.onEnterHome();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                }
            }
        }
    };

    /**
     * Finishes first, then notifies the player singleton. Any exception from onViewDestroy is
     * printed and swallowed. close can run twice, once from back or completion and again from
     * onDestroy, so onViewDestroy may be called twice.
     */
    private void close() {
        finish();
        try {
            BCPlayerInstance.onViewDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据广告数据进行跳转
     *
     * @param data       广告信息
     * @param position   当期播放位置
     * @param onShareListener 分享回调接口
     */
    public static void forward(Context context, final BCData data, OnShareListener onShareListener, int position) {
        // Does nothing if context or data is null. The listener goes through BCManager rather than
        // the Intent, and initData reads it back, so each forward call replaces the listener from
        // the previous one.
        if (context != null && data != null) {
            Intent aIntent = new Intent(context, MediaPlayActivity.class);
            aIntent.putExtra(INTENT_ADDATA, data);
            aIntent.putExtra(INTENT_POSITION, position);
            BCManager.getInstance(context).setCurretMediaShareListener(onShareListener);
            context.startActivity(aIntent);
        }
    }

    private void initData() {
        mOnShareListener = BCManager.getInstance(this).getCurrentMediaShareListener();
        // Hidden until onPrepared, so the cover image stays in view while loading.
        mPlayLayout.setVisibility(View.INVISIBLE);
        int tWeith = BCConfigUtils.getScreenWidth();
        ImageView aImageView = new ImageView(this);
        aImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover height is the screen width times a fixed factor. For example, a width of 1080
        // gives (int) 1772.3, which is 1772, centred in the cover layout.
        final int tHeith = (int) (tWeith * 1.641025641025641);
        RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(tWeith, tHeith);
        aLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mCoverLayout.removeAllViews();
        mCoverLayout.addView(aImageView, aLayoutParams);
        // getImageUrl can return null when the item has no usable image field. That null is passed
        // on to ImageUtils as is.
        ImageUtils.setImage(this, BCApi.getInstance(this).getImageUrl(mData), aImageView, 0, 0);
        startPlay();
    }

    private void initViews() {
        // The layout and view ids are looked up by name at runtime, so the inflated layout must
        // define every one of these names.
        mRootView = LayoutInflater.from(this).inflate(Utils.getLayoutId(this, "bc_activity_mediaplayer"), null);
        setContentView(mRootView);
        mBackLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(this, "layout_back"));
        mPlayLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(this, "layout_player"));
        mCoverLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(this, "layout_cover"));
        mStartIv = (ImageView) mRootView.findViewById(Utils.getId(this, "iv_start"));
        mReloadIv = (ImageView) mRootView.findViewById(Utils.getId(this, "iv_refresh"));
        mCircleImageView = (CircleImageView) mRootView.findViewById(Utils.getId(this, "iv_progress"));
        mCircleImageView.setResource(Utils.getDrawableId(this, "player_new_loading"));
        mStartIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The visibility check stops a click from rebuilding a player that is already
                // showing. It passes only before preparation or after onReload.
                if (mPlayLayout.getVisibility() != View.VISIBLE) {
                    startPlay();
                }
            }
        });
        mReloadIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mPlayLayout.getVisibility() != View.VISIBLE) {
                    startPlay();
                }
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Each call discards whatever is in mPlayLayout, creates a new player view, and shows the
     * spinning loader until onPrepared stops it.
     */
    private void startPlay() {
        BCPlayerInstance.setCurrentVolumn(this, false);
        mReloadIv.setVisibility(View.INVISIBLE);
        mStartIv.setVisibility(View.INVISIBLE);
        mCircleImageView.setVisibility(View.VISIBLE);
        mCircleImageView.start();
        mPlayLayout.removeAllViews();
        mAdPlayerView = new BCAdPlayerView(this);
        // Overwrites the shared static reference with this new view before it is created and
        // configured.
        BCPlayerInstance.mPlayerView = mAdPlayerView;
        mAdPlayerView.create();
        mAdPlayerView.setData(mData);
        mAdPlayerView.setScreenMode(1);
        mAdPlayerView.setShareListener(mOnShareListener);
        RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPlayLayout.addView(mAdPlayerView, aLayoutParams);
        // onPrepared reveals the player. onReload tears it down and shows the reload button.
        // Zoom-in, completion, destroy and enter-home all close the activity.
        mAdPlayerView.setListener(new BCPlayerAbstractVideoView.BCPlayerAbstractVideoListener() {
            @Override
            public void onPrepared() {
                mStartIv.setVisibility(View.INVISIBLE);
                mReloadIv.setVisibility(View.INVISIBLE);
                mCircleImageView.setVisibility(View.INVISIBLE);
                mCircleImageView.stop();
                mPlayLayout.setVisibility(View.VISIBLE);
                // The stored position is divided by 1000 before seeking, so 15000 seeks to 15.
                if (mCurrentPosition > 0) {
                    BCPlayerInstance.seekTo(mCurrentPosition / 1000);
                }
            }
            @Override
            public void onZoomIn() {
                close();
            }
            @Override
            public void onZoomOut() {
            }
            @Override
            public void onReload() {
                // The player is released and the layout emptied but left invisible. That lets the
                // reload or start click guard pass and call startPlay again.
                BCPlayerInstance.release();
                mStartIv.setVisibility(View.INVISIBLE);
                mCircleImageView.setVisibility(View.INVISIBLE);
                mCircleImageView.stop();
                mReloadIv.setVisibility(View.VISIBLE);
                mPlayLayout.setVisibility(View.INVISIBLE);
                mPlayLayout.removeAllViews();
            }
            @Override
            public void onComplete() {
                close();
            }
            @Override
            public void onDestroy() {
                close();
            }
            @Override
            public void onRemoveFromSuperView() {
            }
            @Override
            public void onNetChanged(String net) {
            }

            @Override
            public void onEnterHome() {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, the same path as the back layout, so the player singleton is
        // told the view is gone.
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on flags are set before setContentView runs in initViews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Must stay paired with unregisterReceiver in onDestroy, or the receiver leaks.
        registerReceiver(mHomeKeyEventReceiver, filter);
        mData = (BCData) getIntent().getSerializableExtra(INTENT_ADDATA);
        mCurrentPosition = getIntent().getIntExtra(INTENT_POSITION, 0);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs close again so that onViewDestroy also fires when the system destroys the activity
        // without a back press or completion.
        close();
        unregisterReceiver(mHomeKeyEventReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the shared player follows the activity lifecycle.
        BCPlayerInstance.onViewPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BCPlayerInstance.onViewResume();
    }
}
