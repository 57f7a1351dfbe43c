/*
 * Hosts a chat screen whose conversation is described by the intent's data URI: the title and
 * targetId come from its query parameters, and its path picks a group, private or other chat. For
 * group and private chats, the right button on the top bar is enabled and opens the settings
 * screen for that chat. A title missing from the URI is filled in later from the group or user
 * cache. When an extra_msg JSON is passed, a dialog asks whether to send it. Sending turns it into
 * a private text message to targetId, with its extra part stored as JSON.
 */
package com.lorrero.rongyun.ui.conversation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.rongyun.R;
import com.lorrero.rongyun.ui.RongConversationSettingActivity;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import app.cache.RongGroupCache;
import app.cache.UserCache;

@Route("chat")
public class ConversationActivity  extends BaseActivity {
    /**
     * The fragment comes from the layout; onCreate looks it up, and the back handler and
     * isSameConversation both rely on it.
     */
    private CustomerConversationFragment mConversationFragment;
    private String targetId;
    /**
     * This holds a SendExtraMsg as JSON; when it is not empty, onCreate parses it and offers to
     * send it.
     */
    @InjectParam(key = "extra_msg")
    protected String sendExtraMsg;
    protected SendExtraMsg sendExtraMsgInstance;
    /**
     * tryUpdateTitle replaces this title only while it is null or empty.
     */
    @Nullable
    private String title = null;


    /**
     * Builds a text message whose content is the parsed content and whose extra is the extraMsg as
     * JSON, then sends it as a private message to targetId. All three send callbacks are empty, so
     * the result is not shown to the user.
     */
    private void sendExtraMsg() {
        TextMessage myMsg = TextMessage.obtain("");
        myMsg.setContent(sendExtraMsgInstance.getContent());
        myMsg.setExtra(JsonUtil.instance2JsonStr(sendExtraMsgInstance.getExtraMsg()));
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myMsg);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * A cached name is used only when no title is shown yet, so a title from the URI wins. For
     * example, a URI with title=Team keeps Team when the cache answers later, and a URI without a
     * title shows the cached name.
     */
    private void tryUpdateTitle(String title) {
        if(TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(title)){
            this.title = title;
            setTopBarTitle(title);
        }
    }

    /**
     * Returns true only when the fragment shows the given type and the exact targetId; the string
     * comparison is case-sensitive.
     */
    public boolean isSameConversation(Conversation.ConversationType conversationType, String targetId){
        return mConversationFragment.getConversationType() == conversationType && mConversationFragment.getTargetId().equals(targetId);
    }

    @Override
    public void onBackPressed(){
        // The fragment gets the back press first, and the activity handles it only when the
        // fragment returns false.
        if(!mConversationFragment.onBackPressed()) {
           super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Router.injectParams(this);
        mConversationFragment = (CustomerConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Intent intent = getIntent();
        final Uri uri = intent.getData();
        if (uri != null) {
            title = uri.getQueryParameter("title");
            // A missing title becomes an empty string, so tryUpdateTitle can fill it from the
            // cache.
            if(title == null){
                title = "";
            }
            setTopBarTitle(title);
            targetId = uri.getQueryParameter("targetId");
            mConversationFragment.setUri(uri);
            mConversationFragment.onRestoreUI();
            // The path is matched by substring and group is tested first, so a path containing
            // both "group" and "private" is treated as a group chat.
            if (uri.getPath().contains("group")) {//群聊

                baseHostHelper.getTopBar().setRightClickAble(true);
                RongGroupCache.getInstance().fetchGroup(targetId, new BaseCallback<SaveRongGroupBean>() {
                    @Override
                    public void onSuccess(SaveRongGroupBean saveRongGroupBean) {
                        tryUpdateTitle(saveRongGroupBean.getName());
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
            } else if (uri.getPath().contains("private")) {//一对一
                baseHostHelper.getTopBar().setRightClickAble(true);
                UserCache.getInstance().fetchUser(targetId, new BaseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        tryUpdateTitle(user.getNickname());
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
            } else {
                // Other kinds of conversation get no settings button: the right icon is cleared
                // and clicks on it are disabled.
                baseHostHelper.getTopBar().setRightBackground(null);
                baseHostHelper.getTopBar().setRightClickAble(false);
            }

            if (!TextUtils.isEmpty(sendExtraMsg)) {
                // The parsed content is shown in the dialog, and the message is sent only when the
                // positive button is pressed.
                sendExtraMsgInstance = JsonUtil.jsonStr2Instance(sendExtraMsg, SendExtraMsg.class);
                new MaterialDialog.Builder(this)
                        .title(R.string.is_to_send_msg)
                        .content(sendExtraMsgInstance.getContent())
                        .negativeText(getString(R.string.rc_dialog_cancel))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText(getString(R.string.rc_input_send)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        sendExtraMsg();
                    }
                })
                        .build()
                        .show();
            }


        } else {
            // Without a data URI there is no conversation to show, so the activity closes.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the group member provider that CustomerConversationFragment.initGroupMention sets
        // on the shared RongIM instance.
        RongIM.getInstance().setGroupMembersProvider(null);
    }

    @Override
    public void onTopBarRightClick() {
        Intent it = getIntent();
        Uri uri = it.getData();
        if (uri != null) {
            //群聊天
            if (uri.getPath().contains("group")) {
                new LorreroRouter().build("rong_group_setting").with("rong_id", targetId)
                        .with("conversation_type", RongConversationSettingActivity.GROUP_CONVERSATION_TYPE).go(this);
                //一对一聊天
            } else if (uri.getPath().contains("private")) {
                new LorreroRouter().build("rong_group_setting").with("rong_id", targetId)
                        .with("conversation_type", RongConversationSettingActivity.PRIVATE_CONVERSATION_TYPE).go(this);
            }
        }
    }


    /**
     * This is the JSON shape of the extra_msg extra: the text to send and the extra data stored
     * with it.
     */
    public static class SendExtraMsg{
        private String content;
        private MyTextMessageItemProvider.ExtraMsg extraMsg;

        public String getContent() {
            return content;
        }

        public MyTextMessageItemProvider.ExtraMsg getExtraMsg() {
            return extraMsg;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtraMsg(MyTextMessageItemProvider.ExtraMsg extraMsg) {
            this.extraMsg = extraMsg;
        }
    }
}
