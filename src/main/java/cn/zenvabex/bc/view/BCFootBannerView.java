/*
 * Footer banner ad view that works out a box size from the ad's declared width and height. It then
 * fills the container with a web view for GIF or custom-image ads, a web view for H5 ads, or a
 * center-cropped ImageView for other images. Taps on the GIF and custom-image web views go to the
 * customer click listener when one is set, and otherwise to BCView's handlerClick(false). Only the
 * H5 web view is kept in a field, so stop pauses that one and no other.
 */
package cn.zenvabex.bc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerWebView;

public class BCFootBannerView extends BCView {
    private LinearLayout mContainerLayout;
    private CustomerWebView mWebView;
    /**
     * WIDTH and HEIGHT are the fallback size used when the data gives no size; HEIGHT / WIDTH =
     * 250 / 640 = 0.390625, the ratio used below.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 250;

    public BCFootBannerView(Context context) {
        super(context);
    }

    public BCFootBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayout() {
        return Utils.getLayoutId(mContext, "bc_layout_foot_banner");
    }

    @Override
    public void create() {
        super.create();

        // The container is looked up before the data guard, so the field is set even when the
        // method returns early.
        mContainerLayout = (LinearLayout) mRootView.findViewById(Utils.getId(mContext, "layout_container"));

        if (null == mData || StringUtils.getInstance().isNullOrEmpty(mData.adStyle) || null == mData.content) {
            return;
        }

        String adStyle = mData.adStyle;
        int w;
        double h;
        int height = mData.height;
        int width = mData.width;
        // If either declared size is zero, width stays 640 px and height is taken from width minus
        // two 25 dp margins. At density 2 that is 640 - 100 = 540, and 540 * 0.390625 = 210.9,
        // which becomes 210.
        if (height == 0 || width == 0) {
            w = WIDTH;
            int h1 = (w - Utils.dip2px(mContext, 25f) * 2);
            h = h1 * 0.390625;
        } else {
            // Otherwise the box takes the screen width minus two 25 dp margins and keeps the
            // declared aspect ratio. For example, 1080 - 150 = 930 at density 3 with a 640x250 ad
            // gives 930 / 2.56 = 363.3, which becomes 363. The double cast stops integer division
            // from rounding the ratio down.
            w = BCConfigUtils.getScreenWidth() - Utils.dip2px(mContext, 25f) * 2;
            h = w / ((double) width / height);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, (int)h);
        if (adStyle.equals("GIF")) {
            CustomerWebView customerWebView = new CustomerWebView(mContext);
            // The web view is added before its data is set, so it takes up the box even when the
            // URL is empty and nothing loads.
            mContainerLayout.addView(customerWebView, params);
            String url = BCApi.getInstance(mContext).getImageUrl(mData);
            if (!StringUtils.getInstance().isNullOrEmpty(url)) {
                String gifHtml = Utils.getGifHtml(mContext, url, false);
                customerWebView.setData(gifHtml, new CustomerWebView.OnWebViewClickListener() {
                    @Override
                    public void onClick() {
                        // A customer click listener takes priority; handlerClick(false) runs only
                        // when none is set.
                        if (mCustomerClickListener != null) {
                            mCustomerClickListener.onCustomerClick(mData);
                        } else {
                            handlerClick(false);
                        }
                    }
                });
            }
        } else if (adStyle.equals("H5")) {
            mWebView = new CustomerWebView(mContext);
            mWebView.setData(mData);
            mContainerLayout.addView(mWebView, params);
        } else if (adStyle.equals("IMG")) {
            boolean isCustom = false;
            try {
                // A planId that does not parse as an int, including a null one, marks the ad as
                // custom. The parsed value itself is discarded.
                Integer.valueOf(mData.planId);
            } catch (Exception e) {
                isCustom = true;
            }
            // Custom images use the same HTML web view path as GIFs, with the same click routing.
            // Other images use a plain ImageView with no click handler set here.
            if (isCustom) {
                CustomerWebView customerWebView = new CustomerWebView(mContext);
                mContainerLayout.addView(customerWebView, params);
                String url = BCApi.getInstance(mContext).getImageUrl(mData);
                if (!StringUtils.getInstance().isNullOrEmpty(url)) {
                    String imgHtml = Utils.getGifHtml(mContext, url, false);
                    customerWebView.setData(imgHtml, new CustomerWebView.OnWebViewClickListener() {
                        @Override
                        public void onClick() {
                            if (mCustomerClickListener != null) {
                                mCustomerClickListener.onCustomerClick(mData);
                            } else {
                                handlerClick(false);
                            }
                        }
                    });
                }
            } else {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String url = BCApi.getInstance(mContext).getImageUrl(mData);
                ImageUtils.setImage(mContext, url, imageView, 0, 0);
                mContainerLayout.addView(imageView, params);
            }
        }
    }

    //停止
    @Override
    public void stop() {
        super.stop();

        // mWebView is assigned only in the H5 branch, so the GIF and custom-image web views are
        // not paused here.
        if (mWebView != null) {
            mWebView.pause();
        }
    }
}
