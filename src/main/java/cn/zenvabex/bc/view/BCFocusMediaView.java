/*
 * Cover view for a video ad. It shows a cover image in an ImageView, using the URL that BCApi
 * derives from the bound data, and it passes taps on the start button to one listener. The
 * listener can be set before or after setData, and a tap with no listener does nothing.
 */
package cn.zenvabex.bc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.Utils;

public class BCFocusMediaView extends RelativeLayout {
    private Context mContext;
    private AdFocusMediaViewListener mListener;
    protected BCData mData;

    private View mRootView;
    private RelativeLayout mCoverLayout;
    private ImageView mCoverSdv;

    public interface AdFocusMediaViewListener {
        void onStart();
    }

    public BCFocusMediaView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public BCFocusMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }
    private void initViews() {
        // Inflating with a null parent drops the root element's layout attributes, so the addView
        // call below gives the root this RelativeLayout's default layout params.
        mRootView = LayoutInflater.from(mContext).inflate(Utils.getLayoutId(mContext, "bc_layout_focus_media"), null);
        addView(mRootView);
        mCoverLayout = (RelativeLayout) mRootView.findViewById(Utils.getId(mContext, "layout_cover"));
        mCoverSdv = (ImageView) mRootView.findViewById(Utils.getId(mContext, "cdv_icon"));

        // The start button is the only view that fires the listener; taps on the cover image
        // itself are not handled here.
        View playSdv = mRootView.findViewById(Utils.getId(mContext, "iv_start"));
        playSdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onStart();
                }
            }
        });
    }

    /**
     * The data is kept in the protected field mData, and the cover is loaded from the URL that
     * BCApi builds for this data.
     */
    public void setData(BCData data) {
        mData = data;
        String url = BCApi.getInstance(mContext).getImageUrl(data);

        ImageUtils.setImage(mContext, url, mCoverSdv, 0, 0);
    }

    public void setListener(AdFocusMediaViewListener listener) {
        mListener = listener;
    }
}
