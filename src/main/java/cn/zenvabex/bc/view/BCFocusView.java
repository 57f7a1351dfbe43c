/*
 * Focus ad view that runs BCView.create and then fills its container with one child chosen by the
 * ad style. The child is a web view wrapping a GIF in HTML, a center-cropped image, an H5 web
 * view, or a video cover. Every child gets a screen-width box with a 4:3 ratio. Tapping start on
 * the video cover checks the network first and, on a non-WIFI connection, asks for confirmation.
 * It then detaches and releases the shared player and forwards the data and share listener to
 * MediaPlayActivity.
 */
package cn.zenvabex.bc.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zenvabex.bc.activities.MediaPlayActivity;
import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.player.utils.BCPlayerInstance;
import cn.zenvabex.bc.player.widget.BCPlayerAbstractVideoView;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.NetworkUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerWebView;

public class BCFocusView extends BCView {
    private LinearLayout mContainerLayout;

    public BCFocusView(Context context) {
        super(context);
    }

    public BCFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayout() {
        return Utils.getLayoutId(mContext, "bc_layout_focus_view");
    }

    @Override
    public void create() {
        super.create();
        // super.create runs first in every case. If there is no data, no style or no content, the
        // method returns before the container is looked up, so nothing is added.
        if (null == mData || StringUtils.getInstance().isNullOrEmpty(mData.adStyle) || null == mData.content) {
            return;
        }
        mContainerLayout = (LinearLayout) mRootView.findViewById(Utils.getId(mContext, "layout_container"));

        int w = BCConfigUtils.getScreenWidth();
        // Height is three quarters of the screen width, for example 1080 px wide gives (int)(1080
        // * 0.75) = 810 px high.
        int h = (int) (w * 0.75F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        String adStyle = mData.adStyle;
        // Style names are compared case-sensitively. Any style other than the four handled here
        // leaves the container as it was, because only the matching branches clear it.
        if (adStyle.equals("GIF")) {
            CustomerWebView customerWebView = new CustomerWebView(mContext);
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            // An empty URL still adds the web view below, but it shows no content.
            if (!StringUtils.getInstance().isNullOrEmpty(url)) {

                // The image is set to 100% of the page width and height, so the GIF stretches to
                // the web view's 4:3 box.
                String gifHtml = "<head> <meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><body style=\"max-width:100%;margin:0 auto\"><img src=\""
                        + url
                        + "\"style=\"width:100%;height:100%\"/></body></head>\n";
                customerWebView.setData(gifHtml, null);
            }

            // Clearing first means calling create again replaces the previous child instead of
            // stacking a second one.
            mContainerLayout.removeAllViews();
            mContainerLayout.addView(customerWebView, params);
        } else if (adStyle.equals("IMG")) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = BCApi.getInstance(mContext).getImageUrl(mData);

            ImageUtils.setImage(mContext, url, imageView, 0, 0);
            // The params are set on the view itself because addView below is called without
            // params.
            imageView.setLayoutParams(params);

            mContainerLayout.removeAllViews();
            mContainerLayout.addView(imageView);
        } else if (adStyle.equals("H5")) {
            CustomerWebView customerWebView = new CustomerWebView(mContext);
            customerWebView.setData(mData);

            mContainerLayout.removeAllViews();
            mContainerLayout.addView(customerWebView, params);
        } else if (adStyle.equals("MP4")) {
            BCFocusMediaView mediaView = new BCFocusMediaView(mContext);
            mediaView.setData(mData);
            // This listener links the cover's start button to startMedia, which is the only way
            // this view starts playback.
            mediaView.setListener(new BCFocusMediaView.AdFocusMediaViewListener() {
                @Override
                public void onStart() {
                    startMedia();
                }
            });

            mContainerLayout.removeAllViews();
            mContainerLayout.addView(mediaView, params);
        }
    }

    /**
     * With no network, a toast is shown and the method returns. On a mobile connection, playback
     * waits for the user's choice in the dialog. Otherwise playback starts at once.
     */
    private void startMedia() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, "暂无网络，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        final String mCurrentState = BCConfigUtils.getNet(mContext);
        // A null or empty network name is treated like WIFI, so playback starts without a dialog.
        if (!StringUtils.getInstance().isNullOrEmpty(mCurrentState) && !mCurrentState.equals("WIFI")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("正在使用移动数据网络，流量费用请咨询当地运营商");
            builder.setPositiveButton("继续欣赏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The data is checked again inside the click handler because mData may have
                    // changed while the dialog was open.
                    if (mData != null && mData.content != null) {
                        // The player in the static BCPlayerInstance slot is detached and released
                        // before the new activity opens, so an earlier player is not left running
                        // alongside the new one.
                        BCPlayerAbstractVideoView playerView = BCPlayerInstance.mPlayerView;
                        if (playerView != null) {
                            playerView.removeFromSuperView();
                        }
                        BCPlayerInstance.release();
                        MediaPlayActivity.forward(mContext, mData, mShareListener, 0);
                    }
                }
            });
            builder.setNegativeButton("放弃欣赏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // A dialog that cannot be cancelled makes the user pick one of the two buttons. Back
            // or an outside tap cannot dismiss it with playback left undecided.
            builder.setCancelable(false);
            // Any exception from showing the dialog is printed, and the tap then has no effect.
            try {
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mData != null && mData.content != null) {
                BCPlayerAbstractVideoView playerView = BCPlayerInstance.mPlayerView;
                if (playerView != null) {
                    playerView.removeFromSuperView();
                }
                BCPlayerInstance.release();

                MediaPlayActivity.forward(mContext, mData, mShareListener, 0);
            }
        }
    }
}
