/*
 * Feed entry view that, on create(), picks one child view from the item's ad style or content
 * theme and places it in its container. An "MP4" style or theme gets an inline BCFeedMediaView
 * wired to the share and zoom listeners; the themes big_img, big_img43, small_img, app_d and H5
 * get their matching Customer* views. stop() also closes the inline player when the item is a
 * video. The zoom listener must be set before create(), because create() only passes it on when it
 * is already non-null.
 */
package cn.zenvabex.bc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerBigImgView;
import cn.zenvabex.bc.widget.CustomerDownloadAppView;
import cn.zenvabex.bc.widget.CustomerLeftImgRightText;
import cn.zenvabex.bc.widget.CustomerWebView;

public class BCFeedView extends BCView{
    /**
     * Forwarded to the media view only during create().
     */
    private OnBizPlayerViewZoomListener mOnBizPlayerViewZoomListener;
    private LinearLayout mContainerLayout;
    private BCFeedMediaView mBCFeedMediaView;
    public BCFeedView(Context context) {
        super(context);
    }

    public BCFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void create() {
        // Without data nothing is built, and the superclass create() is skipped as well.
        if(mData == null){
            return;
        }
        super.create();
        mContainerLayout = (LinearLayout) mRootView.findViewById(Utils.getId(mContext,"layout_container"));
        // Emptying the container lets create() run again without stacking a second child view.
        mContainerLayout.removeAllViews();
        // A child is added only when the ad style or the content theme is non-empty; with both
        // empty the container stays empty.
        if (!StringUtils.getInstance().isNullOrEmpty(mData.adStyle) || (mData.content != null && !StringUtils.getInstance().isNullOrEmpty(mData.content.theme))) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            String theme ;
            theme = mData.content != null ? mData.content.theme : null;
            // Either field set to "MP4" selects the video card, even when the other field names a
            // different theme.
            if((mData.adStyle != null && mData.adStyle.equals("MP4")) || (!StringUtils.getInstance().isNullOrEmpty(theme) && theme.equals("MP4"))){
                mBCFeedMediaView = new BCFeedMediaView(mContext);
                mBCFeedMediaView.setData(mData);
                mBCFeedMediaView.setShareListener(mShareListener);
                if(mOnBizPlayerViewZoomListener != null){
                    mBCFeedMediaView.setBizZoomListener(mOnBizPlayerViewZoomListener);
                }
                // Vertical 10 dp margins are applied only to the video card; other children use
                // the shared match-width layout parameters.
                LinearLayout.LayoutParams mediaLayoutParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                mediaLayoutParams.topMargin = Utils.dip2px(mContext,10);
                mediaLayoutParams.bottomMargin = Utils.dip2px(mContext,10);
                mContainerLayout.addView(mBCFeedMediaView,mediaLayoutParams);
            }else {
                // Only the theme is checked here, so a non-"MP4" ad style without a theme, or an
                // unknown theme, adds nothing.
                if(mData.content != null && !StringUtils.getInstance().isNullOrEmpty(mData.content.theme)){
                    if(theme.equals("big_img")){
                        CustomerBigImgView customerBigImgView = new CustomerBigImgView(mContext);
                        customerBigImgView.setData(mData);
                        mContainerLayout.addView(customerBigImgView,layoutParams);
                    }else if(theme.equals("big_img43")){
                        CustomerBigImgView customerBigImgView = new CustomerBigImgView(mContext);
                        customerBigImgView.setData(mData);
                        mContainerLayout.addView(customerBigImgView,layoutParams);
                    }else if(theme.equals("small_img")){
                        CustomerLeftImgRightText customerLeftImgRightText = new CustomerLeftImgRightText(mContext);
                        customerLeftImgRightText.setData(mData);
                        mContainerLayout.addView(customerLeftImgRightText,layoutParams);
                    }else if(theme.equals("app_d")){
                        CustomerDownloadAppView customerDownloadAppView = new CustomerDownloadAppView(mContext);
                        customerDownloadAppView.setData(mData);
                        mContainerLayout.addView(customerDownloadAppView,layoutParams);
                    }else if(theme.equals("H5")){
                        CustomerWebView customerWebView = new CustomerWebView(mContext);
                        customerWebView.setData(mData);
                        mContainerLayout.addView(customerWebView,layoutParams);
                    }
                }
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return Utils.getLayoutId(mContext,"bc_layout_feed_view");
    }

    public interface OnBizPlayerViewZoomListener{
        void onZoomOut();
    }

    public void setBizZoomListener(OnBizPlayerViewZoomListener onBizPlayerViewZoomListener) {
        this.mOnBizPlayerViewZoomListener = onBizPlayerViewZoomListener;
    }

    @Override
    public void stop() {
        super.stop();
        // Uses the same "MP4" test as create(), so the media view is closed only for items that
        // created one.
        if(mData != null && ("MP4".equals(mData.adStyle) || (mData.content != null && "MP4".equals(mData.content.theme)))){
            if(mBCFeedMediaView != null){
                mBCFeedMediaView.close();
            }
        }
    }
}
