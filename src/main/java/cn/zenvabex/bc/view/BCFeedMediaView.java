/*
 * Feed card for a video item: it shows a cover image, title and alias, and on a tap creates a
 * BCAdPlayerView inside the player area to play the item inline. The player is also stored in the
 * process-wide BCPlayerInstance, so starting this card first detaches and releases whatever player
 * was active there. Visibility of the loading spinner and the player area doubles as the playing
 * state: while either is visible, taps on the start and reload icons are ignored. The player's
 * callbacks reset the icons, and close() or a zoom-out hands playback off or tears it down;
 * setData must be called after construction to fill the card.
 */
package cn.zenvabex.bc.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenvabex.bc.activities.MediaPlayActivity;
import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.player.utils.BCPlayerInstance;
import cn.zenvabex.bc.player.widget.BCAdPlayerView;
import cn.zenvabex.bc.player.widget.BCPlayerAbstractVideoView;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.NetworkUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CircleImageView;

public class BCFeedMediaView extends FrameLayout{

    private View mRootView;
    private Context mContext;
    private BCData mData;
    /**
     * Optional; notified before the full-screen activity is opened on zoom-out.
     */
    private BCFeedView.OnBizPlayerViewZoomListener mOnBizPlayerViewZoomListener;
    /**
     * Points to the same object as BCPlayerInstance.mPlayerView while this card plays; replaced on
     * every start.
     */
    private BCAdPlayerView mPlayerView;
    private RelativeLayout mPlayLayout;
    private RelativeLayout mCoverLayout;
    private CircleImageView mCircleImageView;
    private ImageView mStartIv;
    private ImageView mReloadIv;
    private RelativeLayout mNameLayout;
    private RelativeLayout mAliasLayout;
    private ImageView mCoverIv;
    private OnShareListener mShareListener;
    /**
     * initView runs in every constructor, so all child views exist before setData or any click is
     * handled.
     */
    public BCFeedMediaView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BCFeedMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Starts inline playback. The order matters: the shared playing flag is set, the previous
     * shared player is detached and released, then a new player is created, registered as the
     * shared player, given data and listeners, and added with a height matching the video's aspect
     * ratio. The spinner stays visible until onPrepared.
     */
    private void addMediaView(){
        BCPlayerInstance.setBizMediaPlaying(true);
        if (BCPlayerInstance.mPlayerView != null) {
            BCPlayerInstance.mPlayerView.removeFromSuperView();
        }
        BCPlayerInstance.release();
        mStartIv.setVisibility(INVISIBLE);
        mReloadIv.setVisibility(INVISIBLE);
        mCircleImageView.setVisibility(VISIBLE);
        mCircleImageView.start();
        // Clearing the player area first keeps at most one player view in it when playback is
        // restarted.
        mPlayLayout.removeAllViews();
        BCPlayerInstance.mPlayerView = mPlayerView = new BCAdPlayerView(mContext);
        BCPlayerInstance.setCurrentVolumn(mContext,false);
        mPlayerView.setIsContinue(false);
        mPlayerView.create();
        mPlayerView.setData(mData);
        mPlayerView.setScreenMode(0);
        mPlayerView.setShareListener(mShareListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getVideoHeight());
        mPlayLayout.addView(mPlayerView,layoutParams);
        mPlayerView.setListener(new BCPlayerAbstractVideoView.BCPlayerAbstractVideoListener() {
            @Override
            public void onComplete() {
                close();
            }

            @Override
            public void onNetChanged(String net) {

            }

            // Hides the spinner and shows the player; the start icon becomes visible but clicks
            // are still ignored because the player area is visible.
            @Override
            public void onPrepared() {
                mStartIv.setVisibility(VISIBLE);
                mCircleImageView.setVisibility(INVISIBLE);
                mCircleImageView.stop();
                mReloadIv.setVisibility(INVISIBLE);
                mPlayLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onReload() {
                BCPlayerInstance.release();
                mStartIv.setVisibility(INVISIBLE);
                mCircleImageView.setVisibility(INVISIBLE);
                mCircleImageView.stop();
                mReloadIv.setVisibility(VISIBLE);
                mPlayLayout.setVisibility(INVISIBLE);
                mPlayLayout.removeAllViews();
            }

            @Override
            public void onZoomIn() {

            }

            @Override
            public void onZoomOut() {
                if(mOnBizPlayerViewZoomListener != null){
                    mOnBizPlayerViewZoomListener.onZoomOut();
                }
                MediaPlayActivity.forward(mContext,mData,mShareListener,BCPlayerInstance.getCurrentPosition());
                close();
            }

            @Override
            public void onRemoveFromSuperView() {
                mStartIv.setVisibility(VISIBLE);
                mCircleImageView.setVisibility(INVISIBLE);
                mCircleImageView.stop();
                mReloadIv.setVisibility(INVISIBLE);
                mPlayLayout.setVisibility(INVISIBLE);
                mPlayLayout.removeAllViews();
            }

            @Override
            public void onDestroy() {
                close();
            }

            @Override
            public void onEnterHome() {
                BCPlayerInstance.release();
                mStartIv.setVisibility(VISIBLE);
                mCircleImageView.setVisibility(INVISIBLE);
                mCircleImageView.stop();
                mReloadIv.setVisibility(INVISIBLE);
                mPlayLayout.setVisibility(INVISIBLE);
                mPlayLayout.removeAllViews();
            }
        });

    }


    /**
     * Scales the video's aspect ratio to the screen width minus 10 dp on each side, defaulting to
     * 640 x 360 when data or either dimension is missing. Example: a 1080 px screen at density 3
     * leaves 1080 - 60 = 1020 px, and 360 / 640 = 0.5625 gives 573.75, truncated to 573.
     */
    private int getVideoHeight(){
        double width = 640;
        double height = 360;
        if (mData != null && mData.content != null) {
            width = mData.content.cwidth == 0? 640 :mData.content.cwidth;
            height = mData.content.cheight == 0? 360 :mData.content.cheight;
        }

        double mRatio = height/width;
        int marginDp = 10;
        double videoContainerWidth = (double) BCConfigUtils.getScreenWidth() - Utils.dip2px(mContext,marginDp*2);
        double videoContainerHeight = videoContainerWidth*mRatio;
        return (int) videoContainerHeight;
    }

    private void initView(){
        // The layout and every child ID are resolved by name at runtime through Utils, so a
        // missing name yields ID 0 and a null view.
        mRootView = LayoutInflater.from(mContext).inflate(Utils.getLayoutId(mContext,"bc_layout_feed_media"),null);
        addView(mRootView);
        mNameLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(mContext,"layout_name"));
        mAliasLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(mContext,"layout_alias"));
        mPlayLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(mContext,"layout_player"));
        mCoverLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(mContext,"layout_cover"));
        mStartIv = (ImageView) mRootView.findViewById(Utils.getId(mContext,"iv_start"));
        mCircleImageView = (CircleImageView) mRootView.findViewById(Utils.getId(mContext,"iv_progress"));
        mCoverIv = (ImageView) mRootView.findViewById(Utils.getId(mContext,"cdv_icon"));
        mCircleImageView.setResource(Utils.getDrawableId(mContext,"player_new_loading"));
        mReloadIv = (ImageView) mRootView.findViewById(Utils.getId(mContext,"iv_refresh"));
        mStartIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible spinner or player area means playback is loading or running, so a
                // second tap is ignored instead of creating another player.
                if(mCircleImageView.getVisibility() == VISIBLE || mPlayLayout.getVisibility() == VISIBLE){
                    return;
                }
                startPlay();
            }
        });
        mReloadIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCircleImageView.getVisibility() == VISIBLE || mPlayLayout.getVisibility() == VISIBLE){
                    return;
                }
                startPlay();
            }
        });
    }

    /**
     * Plays immediately on Wi-Fi or when the network type is unknown; on any other network the
     * user must confirm in a non-cancelable dialog first. Without a connection only a toast is
     * shown.
     */
    private void startPlay(){
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            Toast.makeText(mContext,"暂无网络，请稍后再试",Toast.LENGTH_SHORT).show();
            return ;
        }
        String net = BCConfigUtils.getNet(mContext);
        if(StringUtils.getInstance().isNullOrEmpty(net) || net.equals("WIFI")) {
            addMediaView();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            builder.setMessage("正在使用移动数据网络，流量费用请咨询当地运营商");
            builder.setPositiveButton("继续欣赏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    addMediaView();
                }
            });
            builder.setNegativeButton("放弃欣赏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            // Showing the dialog can throw, for example when the context cannot host a window; the
            // exception is printed and no playback starts.
            try{
                builder.create().show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops inline playback, clears the shared playing flag and returns the card to its idle look;
     * exceptions are printed so callers such as BCFeedView.stop are not interrupted.
     */
    public void close() {
        try{
            BCPlayerInstance.setBizMediaPlaying(false);
            mStartIv.setVisibility(VISIBLE);
            mCircleImageView.setVisibility(INVISIBLE);
            mCircleImageView.stop();
            mReloadIv.setVisibility(INVISIBLE);
            mPlayLayout.setVisibility(INVISIBLE);
            mPlayLayout.removeAllViews();
            BCPlayerInstance.release();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public BCData getData() {
        return mData;
    }

    public void setBizZoomListener(BCFeedView.OnBizPlayerViewZoomListener zoomListener) {
        this.mOnBizPlayerViewZoomListener = zoomListener;
    }

    /**
     * Loads the cover when data is present, then sets title and alias only when they are
     * non-empty; otherwise the text views keep whatever they showed before.
     */
    public void setData(BCData data) {
        this.mData = data;
        if(mData != null ){
            ImageUtils.setImage(mContext, BCApi.getInstance(mContext).getImageUrl(mData), mCoverIv, 0, 0);
        }
        TextView nameTv = (TextView) mNameLayout.findViewById(Utils.getId(mContext,"tv_name"));
        TextView aliasTv = (TextView) mAliasLayout.findViewById(Utils.getId(mContext,"tv_custom_alias"));
        if(mData != null && mData.content  != null && !StringUtils.getInstance().isNullOrEmpty(mData.content.title)){
            nameTv.setText(mData.content.title);
        }
        if(mData != null && !StringUtils.getInstance().isNullOrEmpty(mData.customAlias)){
            aliasTv.setText(mData.customAlias);
        }
    }

    public void setShareListener(OnShareListener shareListener) {
        this.mShareListener = shareListener;
    }
}
