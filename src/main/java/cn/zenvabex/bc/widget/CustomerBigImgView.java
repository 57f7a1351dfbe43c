/*
 * A compound view that inflates the layout named bc_layout_big_img, looked up by name through
 * Utils, and finds its image, title and alias views. setData then fills these from a BCData. The
 * image comes from the URL that BCApi builds for the data, and the text comes from content.title
 * and customAlias. Null data or null content leaves the views as they were.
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

public class CustomerBigImgView extends RelativeLayout {
    private Context mContext;
    private TextView mNameTv;
    private TextView mCustomerAliasTv;
    private View mRootView;
    ImageView mIconSdv;
    private RelativeLayout mImageLayout;
    private int mHeight;

    public CustomerBigImgView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomerBigImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView(){
        mRootView = View.inflate(mContext, Utils.getLayoutId(mContext,"bc_layout_big_img"),null);
        // Layout and view ids are resolved by name at runtime, so the named resources must exist
        // in the host app's resources.
        mImageLayout = mRootView.findViewById(Utils.getId(mContext,"layout_image"));
        mNameTv = mRootView.findViewById(Utils.getId(mContext,"tv_name"));
        mCustomerAliasTv = mRootView.findViewById(Utils.getId(mContext,"tv_custom_alias"));

        mIconSdv = mRootView.findViewById(Utils.getId(mContext,"sdv_icon"));
        addView(mRootView);
    }
    public void setData(BCData data){
        // Both guards return before any view is touched, so earlier content stays visible.
        if(data == null){
            return;
        }
        if(data.content==null){
            return;
        }


        // The URL is built by BCApi from the whole data object, not only from its content.
        ImageUtils.setImage(mContext,BCApi.getInstance(mContext).getImageUrl(data),mIconSdv,0,0);

        // Both texts go through getRealOrEmpty before being set on the views.
        mNameTv.setText(StringUtils.getInstance().getRealOrEmpty(data.content.title));
        mCustomerAliasTv.setText(StringUtils.getInstance().getRealOrEmpty(data.customAlias));
    }

}
