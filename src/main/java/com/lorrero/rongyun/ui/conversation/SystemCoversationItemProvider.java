/*
 * Shows system messages as centred cards without portraits. Each card has a cover image, a title
 * and content, and any part whose data is empty is hidden. The card width is fixed to the screen
 * width minus 15dp on each side. The conversation summary is the title, and a click routes the
 * message's action through URLRouter.
 */
package com.lorrero.rongyun.ui.conversation;

import com.lorrero.rongyun.R;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import app.context.AppContextHolder;

/**
 * 系统消息Provider
 */
@ProviderTag(messageContent = SystemMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class SystemCoversationItemProvider extends IContainerItemProvider.MessageProvider<SystemMessage> {

    public SystemCoversationItemProvider() {

    }

    /**
     * Computed once per provider instance. For example, a 1080px-wide screen at density 3 gives
     * 1080 - 90 = 990px.
     */
    int screenWidth = -1;
    {
        screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - (int)(DensityUtils.dp2px(15) * 2);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with the parent but without attaching gives the view layout params, which
        // bindView overwrites.
        return LayoutInflater.from(context).inflate(R.layout.system_msg_card_layout, group,false);
    }

    @Override
    public void bindView(View v, int position, SystemMessage data, UIMessage uiMessage) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The width is forced on every bind so the card spans the screen minus its side margins.
        params.width = screenWidth;
        v.setLayoutParams(params);


        LoadUriSimpleDraweeView coverView = (LoadUriSimpleDraweeView) v.findViewById(R.id.system_msg_cover);
        TextView titleView = (TextView) v.findViewById(R.id.system_msg_title);
        TextView contentDescView = (TextView) v.findViewById(R.id.system_msg_content);
        if (data != null) {
           // Each part is shown or hidden on every bind, so a recycled card never keeps another
           // message's image or text.
           if (null != coverView) {
                if (!TextUtils.isEmpty(data.getImg())) {
                    coverView.setVisibility(View.VISIBLE);
                    coverView.setImageWebp(data.getImg());
                } else {
                    coverView.setVisibility(View.GONE);
                }
            }

            if (null != titleView) {
                if (!TextUtils.isEmpty(data.getTitle())) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(data.getTitle());
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }

           if (null != contentDescView) {
                if (!TextUtils.isEmpty(data.getContent())) {
                    contentDescView.setVisibility(View.VISIBLE);
                    contentDescView.setText(data.getContent());
                } else {
                    contentDescView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public Spannable getContentSummary(SystemMessage systemMessage) {
        // A null title yields an empty summary rather than null.
        String title = systemMessage.getTitle();
        if (title == null)
            title = "";

        return new SpannableStringBuilder(title);
    }

    @Override
    public void onItemClick(View view, int position, SystemMessage content, UIMessage message) {
        // Messages without an action do nothing on click.
        if (null == content || TextUtils.isEmpty(content.getAction())) {
            return;
        }
        URLRouter.openUrl(content.getAction(), view.getContext(), null);
    }
}
