/*
 * Extends the Rong conversation fragment with three changes. In system conversations it hides the
 * input extension. It registers a provider that supplies the group members for mentions. It also
 * drops the first text change in the input box. Hiding the input reads private fields of the
 * parent by reflection, and a missing field or denied access is only logged.
 */
package com.lorrero.rongyun.ui.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.utils.EasyAES;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import com.lorrero.base.rpc.UserRPCInter;

public class CustomerConversationFragment extends ConversationFragment {
    private boolean isDestory = false;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        isDestory = false;
        hideSystemEditText();
        initGroupMention();
    }

    @Override
    public void onDestroyView() {
        isDestory = true;
        super.onDestroyView();
    }

    private void hideSystemEditText(){
        try {
            // The parent keeps the conversation type and the input extension in private fields, so
            // both are read by name.
            Field field = ConversationFragment.class.getDeclaredField("mConversationType");
            field.setAccessible(true);
            Conversation.ConversationType conversationType = (Conversation.ConversationType) field.get(this);
            // Only system conversations lose the input area; every other type returns here
            // unchanged.
            if(!conversationType.equals(Conversation.ConversationType.SYSTEM)){
                return;
            }
            Field extenField = ConversationFragment.class.getDeclaredField("mRongExtension");
            extenField.setAccessible(true);
            RongExtension rongExtension =  (RongExtension)extenField.get(this);
            rongExtension.setVisibility(View.GONE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * This stays true until the first afterTextChanged call, and while it is true onTextChanged is
     * not passed on.
     */
    private boolean isFirstEdit = true;

    private void initGroupMention(){
        if(isDestory) return;
        // The provider is set on the shared RongIM instance, not on this fragment, and
        // ConversationActivity clears it in onDestroy.
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String groupId, final RongIM.IGroupMemberCallback memberCallback) {
                UserSession.getInstance().loadGroupMembers(groupId, new UserRPCInter.OnGroupMemberLoadListener() {
                    @Override
                    public void OnGroupMemberLoaded(List<User> userList) {
                        List<UserInfo> userInfoList = new ArrayList<>();
                        for (User user : userList    ) {
                            // Each member's numeric id is converted with EasyAES.encryptString
                            // into the same string form that the settings screen decrypts back to
                            // an int.
                            userInfoList.add(new UserInfo(EasyAES.encryptString(""+user.getId()), user.getNickname(), Uri.parse(user.getAvatar())));
                        }
                        // A null callback still loads the members but throws the result away.
                        if(memberCallback != null) {
                            memberCallback.onGetGroupMembersResult(userInfoList);
                        }
                    }
                });
            }
        });
    }

    /**
     * 重写输入框输入事件，首次编辑完成前忽略文本变化
     */

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The first change is dropped here, although afterTextChanged still passes that same
        // change to super.
        if (isFirstEdit) {
        }else {
            super.onTextChanged(charSequence, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        isFirstEdit = false;
    }
}
