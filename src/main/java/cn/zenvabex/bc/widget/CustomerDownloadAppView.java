/*
 * Inflates its layout by resource name at construction, keeps the name, alias and icon views, and
 * fills them in setData() from the ad data. The icon is loaded through ImageUtils, from the url
 * BCApi derives for the ad record.
 */
package cn.zenvabex.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;

/**
 * Feed ad for an app download: icon, app name, alias and a download label. A tap goes through the
 * feed view's own click handling.
 */
public class CustomerDownloadAppView extends RelativeLayout {
    private Context mContext;
    private TextView mNameTv;
    private TextView mCustomerAliasTv;
    private ImageView mIconSdv;

    public CustomerDownloadAppView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomerDownloadAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout and the view ids are fetched from Utils by name string. The layout needs
        // views under these three names, or findViewById leaves the fields null.
        View rootView = View.inflate(mContext, Utils.getLayoutId(mContext, "bc_layout_download_app"), null);
        mNameTv = rootView.findViewById(Utils.getId(mContext, "tv_name"));
        mCustomerAliasTv = rootView.findViewById(Utils.getId(mContext, "tv_custom_alias"));
        mIconSdv = rootView.findViewById(Utils.getId(mContext, "sdv_icon"));
        addView(rootView);
    }

    public void setData(BCData data) {
        // Without content nothing is set, so a reused view keeps showing the previous ad.
        if (data == null || data.content == null) {
            return;
        }
        // Passing 0, 0 leaves the icon at its natural decoded size, with no resize override.
        ImageUtils.setImage(mContext, BCApi.getInstance(mContext).getImageUrl(data), mIconSdv, 0, 0);
        // Only content must be non-null; a null title or alias is shown as an empty string.
        mNameTv.setText(StringUtils.getInstance().getRealOrEmpty(data.content.title));
        mCustomerAliasTv.setText(StringUtils.getInstance().getRealOrEmpty(data.customAlias));
    }
}
