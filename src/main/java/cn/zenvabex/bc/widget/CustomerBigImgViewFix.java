/*
 * A variant of the big-image view that inflates bc_layout_left_img_right_text_2 and fills the same
 * title, alias and image views from a BCData. Before loading the image, setData pins the image
 * width to the pixel value that Utils.dip2px gives for 200, and lets the height wrap its content.
 * Null data or null content returns early and changes nothing.
 */
package cn.zenvabex.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;

public class CustomerBigImgViewFix extends RelativeLayout {
    private Context mContext;
    private TextView mNameTv;
    private TextView mCustomerAliasTv;
    private View mRootView;
    private ImageView mIconSdv;

    private int mWidth;

    public CustomerBigImgViewFix(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomerBigImgViewFix(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Views are found by resource name through Utils, so the layout must define tv_name,
     * tv_custom_alias and sdv_icon.
     */
    private void initView(){
        mRootView = View.inflate(mContext, Utils.getLayoutId(mContext,"bc_layout_left_img_right_text_2"),null);
        mNameTv = mRootView.findViewById(Utils.getId(mContext,"tv_name"));
        mCustomerAliasTv = mRootView.findViewById(Utils.getId(mContext,"tv_custom_alias"));

        mIconSdv = mRootView.findViewById(Utils.getId(mContext,"sdv_icon"));
        addView(mRootView);
    }

    public void setData(BCData data){
        if(data == null){
            return;
        }

        if(data.content==null){
            return;
        }

        // One pixel value serves as both the layout width and the maximum width, so the image box
        // stays at that width whatever the image's size.
        int imgWidth = Utils.dip2px(mContext,200);
        // This edits the params the image view got from its inflated layout, and reapplies them
        // with setLayoutParams so the change takes effect.
        ViewGroup.LayoutParams layoutParams = mIconSdv.getLayoutParams();
        layoutParams.width = imgWidth;
        // A wrap-content height lets the image's aspect decide how tall the box is at the fixed
        // width.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mIconSdv.setLayoutParams(layoutParams);

        mIconSdv.setMaxWidth(imgWidth);
        // The width is set before the load starts, so the image is first laid out at the pinned
        // size.
        ImageUtils.setImage(mContext,BCApi.getInstance(mContext).getImageUrl(data),mIconSdv);



        // Texts are filled after the image request, using the same empty-safe helper as the other
        // big-image view.
        mNameTv.setText(StringUtils.getInstance().getRealOrEmpty(data.content.title));
        mCustomerAliasTv.setText(StringUtils.getInstance().getRealOrEmpty(data.customAlias));
    }


}
