/*
 * Renders RongIM text messages as chat bubbles, showing either plain link text or a card built
 * from JSON carried in the message's extra field. newView inflates the item layout and stores a
 * ViewHolder as the view tag. bindView parses the extra into an ExtraMsg, lets ChooseContentLayout
 * and setExtratContent pick and fill the card, then sets bubble background, gravity and side
 * margins by message direction. onItemClick reads the ExtraMsg that bindView saved in the holder
 * and routes its action. The constructor also registers a group-members provider on RongIM that
 * always returns an empty list.
 */
package com.lorrero.rongyun.ui.conversation;

import com.lorrero.rongyun.R;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.CustomLinkTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;

@ProviderTag(messageContent = TextMessage.class)
public class MyTextMessageItemProvider extends TextMessageItemProvider {



    // 正文图片高度（正方形）
    private int fullPicHeight = (int) DensityUtils.dp2px(117);
    // 右边图片宽度
    private int smallPicWidth = (int) DensityUtils.dp2px(60);
    /**
     * Despite its name this is 11dp. It is used as the description's left margin and as the
     * divider's top margin.
     */
    private int dp_10 = (int) DensityUtils.dp2px(11);


    /**
     * Recycled rows reuse one holder. msg and uiMessage are overwritten on every bind: msg is read
     * later by onItemClick, and uiMessage is compared by the delayed text runnable.
     */
    private static class ViewHolder {
        private ExtraMsg msg;
        AsyncImageView proPic;
        TextView proDecs, clickText;
        View proDivider, itemView,fullItemView;
        CustomLinkTextView textItemView;
        UIMessage uiMessage;
    }

    /**
     * Every group-members request made through RongIM is answered with an empty list.
     */
    public MyTextMessageItemProvider() {
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback groupMemberCallback) {
                groupMemberCallback.onGetGroupMembersResult(new ArrayList<>());
            }
        });
    }



    /**
     * A null msg means the extra was missing or unusable, so the plain link text is shown.
     * Otherwise the card container is shown and filled.
     */
    private void ChooseContentLayout(ViewHolder holder, ExtraMsg msg, String content) {
        if (msg == null) {
            holder.fullItemView.setVisibility(View.GONE);
            holder.textItemView.setVisibility(View.VISIBLE);
        } else {
            holder.fullItemView.setVisibility(View.VISIBLE);
            holder.textItemView.setVisibility(View.GONE);
            setExtratContent(msg, holder, content);
        }
    }

    //显示新的layout布局
    private void setExtratContent(ExtraMsg msg, ViewHolder holder, String content) {
        // The description's visibility and left margin are reset first because a recycled view may
        // still carry the hidden or zero-margin state from the branches below.
        holder.proDecs.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams decsLayoutParams = (LinearLayout.LayoutParams) holder.proDecs.getLayoutParams();
        decsLayoutParams.leftMargin = dp_10;
        holder.proDecs.setText(content);
        // A picture URL gives a 60dp square thumbnail beside the description.
        if(TextUtils.isEmpty(msg.msg.img)) {
            holder.proPic.setVisibility(View.GONE);
        }else {
            holder.proPic.setVisibility(View.VISIBLE);
            holder.proPic.getLayoutParams().width = smallPicWidth;
            holder.proPic.getLayoutParams().height = smallPicWidth;
            holder.proPic.setResource(Uri.parse(msg.msg.img));
        }
        LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) holder.proDivider.getLayoutParams();
        holder.clickText.setText(msg.msg.content);
        // An empty description wins: the picture becomes full width and 117dp tall, and the
        // divider is hidden with no top margin. For example, content "" with img "a.png" gives a
        // full-width image. An empty picture alone leaves the description flush left and shows the
        // divider 11dp below it. When both are present, neither branch runs.
        if(TextUtils.isEmpty(content)) { //没有decs
            holder.proDecs.setVisibility(View.GONE);
            holder.proPic.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            holder.proPic.getLayoutParams().height = fullPicHeight;

            holder.proDivider.setVisibility(View.INVISIBLE);
            lineLayoutParams.topMargin = 0;
        }else if(TextUtils.isEmpty(msg.msg.img)) { //没有pic
            holder.proPic.setVisibility(View.GONE);
            decsLayoutParams.leftMargin = 0;

            holder.proDivider.setVisibility(View.VISIBLE);
            lineLayoutParams.topMargin = dp_10;
        }
        // Reassigning the params makes the changed topMargin take effect.
        holder.proDivider.setLayoutParams(lineLayoutParams);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated without a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message,null);
        ViewHolder holder = new ViewHolder();
        holder.proPic= (AsyncImageView) view.findViewById(R.id.asyncimageview_link_pic);
        holder.proDecs = (TextView) view.findViewById(R.id.textview_link_content);
        holder.proDivider = view.findViewById(R.id.view_divider);
        holder.clickText = (TextView) view.findViewById(R.id.textview_click_view);
        holder.fullItemView = view.findViewById(R.id.rcmessageframelayout_pic_link_container);
        holder.textItemView = (CustomLinkTextView) view.findViewById(R.id.autolinktextview_text);
        holder.itemView = view;
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage data, final UIMessage message) {
        try {
            final ViewHolder holder = (ViewHolder) v.getTag();
            ExtraMsg msg = null;
            // Gson parses the extra. Any parse exception, or JSON without a "msg" object, leaves
            // msg null, so the message renders as plain text. For example,
            // {"msg":{"content":"Open","img":"","action":"x"}} gives a card with the click label
            // "Open" and no picture.
            if (!TextUtils.isEmpty(data.getExtra())) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    msg = gson.fromJson(data.getExtra(), new TypeToken<ExtraMsg>() {}.getType());
                } catch (Exception e) {
                    msg = null;
                }
                if (msg != null && msg.msg == null) {
                    msg = null;
                }
            }
            holder.msg = msg;
            holder.uiMessage = message;

            // Colours are reapplied on every bind, so recycled views never keep another row's
            // styling.
            holder.clickText.setTextColor(v.getContext().getResources().getColor(R.color.color_4A90E2));
            holder.textItemView.setTextColor(v.getContext().getResources().getColor(R.color.color_333333));
            holder.textItemView.setUrlTextColor(v.getContext().getResources().getColor(R.color.color_4A90E2));
            holder.proDecs.setTextColor(v.getContext().getResources().getColor(R.color.color_333333));
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            int leftDp = 0;
            int rightDp = 0;

            // Sent messages use the right bubble with a 60dp left margin. Received messages mirror
            // this with a 60dp right margin.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.itemView.setBackgroundResource(R.drawable.rc_ic_bubble_rich_content_right);
                RelativeLayout relativeLayout = (RelativeLayout) holder.itemView;
                relativeLayout.setGravity(Gravity.LEFT);

                ChooseContentLayout(holder, msg, data.getContent());

                leftDp = (int) DensityUtils.dp2px(60);
                rightDp = (int) DensityUtils.dp2px(0);

            } else {
                holder.itemView.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
                RelativeLayout relativeLayout = (RelativeLayout) holder.itemView;
                relativeLayout.setGravity(Gravity.RIGHT);
                ChooseContentLayout(holder, msg, data.getContent());
                rightDp = (int) DensityUtils.dp2px(60);
                leftDp = (int) DensityUtils.dp2px(0);

            }


            final CustomLinkTextView textView = holder.textItemView;
            if (message.getContent() instanceof TextMessage) {
                // The text is trimmed. Above 500 characters, if the view has a handler, setting
                // the text is deferred by 50ms. The check on holder.uiMessage skips the update
                // when the view has been rebound to another message in the meantime.
                final String text = ((TextMessage) message.getContent()).getContent().trim();
                int len = text.length();
                if (v.getHandler() != null && len > 500) {
                    v.getHandler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {
                            if (holder.uiMessage == message) {
                                textView.setUrlText(text);
                            }
                        }
                    }, 50);
                } else {
                    textView.setUrlText(text);
                }
            }

            // The margins are applied only when the params support margins.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = leftDp;
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = rightDp;
                holder.itemView.setLayoutParams(layoutParams);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only card messages react. Plain-text rows have a null holder.msg, so the click does nothing.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        ExtraMsg msg = holder.msg;
        if(msg != null && msg.msg != null) {
            URLRouter.openUrl(msg.msg.action,view.getContext(),null);
        }
    }


    /**
     * This is the Gson target for the extra JSON. Its field name msg matches the top-level JSON
     * key.
     */
    public static class ExtraMsg {
        private msg msg;
        public msg getMsg() {
            return msg;
        }

        public void setMsg(msg msg) {
            this.msg = msg;
        }

    }


    /**
     * content is the blue click label, img is the picture URL, and action is handed to URLRouter
     * on click.
     */
    public static class msg {
        private String content;

        private String img;

        private String action;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

}
