/*
 * A RelativeLayout that builds its own children in code: a title at the top left, a subtitle
 * centered vertically, a button at the right edge, and a bottom row with a small dot and a
 * LooperTextView. The button opens the "garage_author" route, passing the bean from setGarageBean
 * as a JSON string, and does nothing until a bean is set. setAuthorMsgList hands the message list
 * to the looper view and asks for a redraw.
 */
package com.lorrero.garage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.garage.R;

import java.util.List;

public class GarageAuthorView extends RelativeLayout {
    private TextView titleTextView;
    private TextView subTitleTextView;
    private TextView authorBtn;
    private LooperTextView looperTextView;

    private GarageBean garageBean;

    public GarageAuthorView(Context context) {
        this(context, null);
    }

    public GarageAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GarageAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each child is added with addView before its getLayoutParams is cast to
     * RelativeLayout.LayoutParams. Adding a view with no params makes the parent give it default
     * ones, so without that order the cast would have nothing to work on.
     */
    public void init(final Context context) {
        int padding = (int) getResources().getDimension(R.dimen.base_padding);
        // The int cast drops any fraction of the dp2px result; for example, 16.5 would become 16.
        int topPadding = (int) DensityUtils.dp2px(16);
        setPadding(padding, topPadding, padding, topPadding);
        titleTextView = new TextView(context);
        titleTextView.setId(R.id.textview_author_title);
        addView(titleTextView);
        titleTextView.setTextColor(getResources().getColor(R.color.color_4A90E2));
        // setTextSize(float) takes sp units, so the title is 18 sp and the other texts are 12 sp.
        titleTextView.setTextSize(18);
        titleTextView.setText(R.string.author_view_title_text);
        // The title gets no position rules, so it sits at the top-left corner inside the padding.
        RelativeLayout.LayoutParams titleLayoutParams = (LayoutParams) titleTextView.getLayoutParams();
        titleLayoutParams.width = LayoutParams.WRAP_CONTENT;
        titleLayoutParams.height = LayoutParams.WRAP_CONTENT;
        titleTextView.setLayoutParams(titleLayoutParams);
        subTitleTextView = new TextView(context);
        subTitleTextView.setId(R.id.textview_author_sub_title);
        addView(subTitleTextView);
        subTitleTextView.setTextColor(getResources().getColor(R.color.color_999999));
        subTitleTextView.setTextSize(12);
        subTitleTextView.setText(R.string.author_view_sub_title_text);
        RelativeLayout.LayoutParams subTitleLayoutParams = (LayoutParams) subTitleTextView.getLayoutParams();
        subTitleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        subTitleLayoutParams.width = LayoutParams.WRAP_CONTENT;
        subTitleLayoutParams.height = LayoutParams.WRAP_CONTENT;
        subTitleTextView.setLayoutParams(subTitleLayoutParams);
        authorBtn = new TextView(context);
        // This id must be set before the bottom row's LEFT_OF rule, which refers to it.
        authorBtn.setId(R.id.textview_author_btn);
        authorBtn.setTextSize(12);
        authorBtn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        authorBtn.setText(R.string.garage_author_btn_text);
        int paddingV = (int) DensityUtils.dp2px(6);
        int paddingH = (int) DensityUtils.dp2px(12);
        authorBtn.setPadding(paddingH, paddingV, paddingH, paddingV);
        authorBtn.setBackground(getResources().getDrawable(R.drawable.garage_author_btn_bg));
        addView(authorBtn);
        RelativeLayout.LayoutParams authorBtnLayoutParams = (LayoutParams) authorBtn.getLayoutParams();
        authorBtnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        authorBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        authorBtnLayoutParams.width = LayoutParams.WRAP_CONTENT;
        authorBtnLayoutParams.height = LayoutParams.WRAP_CONTENT;
        authorBtn.setLayoutParams(authorBtnLayoutParams);
        authorBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read at click time, so whatever setGarageBean last stored is what
                // gets turned into JSON.
                if (garageBean == null) {
                    return;
                }
                new LorreroRouter().build("garage_author")
                        .with("garage_bean_str", JsonUtil.instance2JsonStr(garageBean))
                        .go(getContext());
            }
        });
        LinearLayout linearLayout = new LinearLayout(context);
        addView(linearLayout);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // ALIGN_PARENT_BOTTOM together with LEFT_OF the button keeps the message row along the
        // bottom and clear of the button. The MATCH_PARENT width is then cut off at the button's
        // left edge.
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.textview_author_btn);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.author_msg_point));
        int dp4 = (int) DensityUtils.dp2px(4);
        // The dot is a fixed 4 dp by 4 dp square.
        LinearLayout.LayoutParams imageViewLP = new LinearLayout.LayoutParams(dp4, dp4);
        imageView.setLayoutParams(imageViewLP);
        linearLayout.addView(imageView);
        looperTextView = new LooperTextView(context);
        looperTextView.setId(R.id.textview_loop_msg);
        linearLayout.addView(looperTextView);
        LinearLayout.LayoutParams loopTextViewLP = (LinearLayout.LayoutParams) looperTextView.getLayoutParams();
        loopTextViewLP.width = LayoutParams.WRAP_CONTENT;
        // The looper view has a fixed 17 dp height, sized to one line, and sits 6 dp to the right
        // of the dot.
        loopTextViewLP.height = (int) DensityUtils.dp2px(17);
        loopTextViewLP.leftMargin = (int) DensityUtils.dp2px(6);
        looperTextView.setLayoutParams(loopTextViewLP);
    }

    public void setAuthorMsgList(List<String> authorMsgList) {
        looperTextView.setTipList(authorMsgList);
        // postInvalidate asks for a redraw and may be called from any thread.
        postInvalidate();
    }

    public void setGarageBean(GarageBean garageBean) {
        // Stores the reference only; nothing is drawn or serialized until the button is clicked.
        this.garageBean = garageBean;
    }
}
