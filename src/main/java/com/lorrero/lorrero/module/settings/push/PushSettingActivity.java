/*
 * Shows four push-notification switches (chat, replies, fans, likes) backed by a PushSet. The
 * PushSet is read from a stored copy or, when none exists, fetched through PushPresenter. Each
 * toggle sends its key with 1 or 0. A success writes that value into pushSet, while a failure
 * flips the switch back and updates pushSet to match, under the reverting flag so the revert sends
 * no request. onDestroy stores pushSet again, so the next visit starts from the last known state
 * without a fetch.
 */
package com.lorrero.lorrero.module.settings.push;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.R;
import com.lorrero.user.bean.PushSet;

public class PushSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, PushContract.View {

    Switch idSwithChat;
    Switch idSwithConmment;
    Switch idSwithFans;
    Switch idSwithThumb;
    int chat;
    int comment;
    int fans;
    int thumb;
    private PushPresenter presenter;
    private boolean loaded;
    /**
     * True only inside onSwitchfail, so onCheckedChanged does not send the programmatic revert to
     * the server.
     */
    private boolean reverting;
    private PushSet pushSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_messagesetting);
        idSwithChat = findViewById(R.id.id_swith_chat);
        idSwithConmment = findViewById(R.id.id_swith_conmment);
        idSwithFans = findViewById(R.id.id_swith_fans);
        idSwithThumb = findViewById(R.id.id_swith_praise_collection);
        presenter = new PushPresenter(this);
        // A stored copy skips the network; the fetch happens only when nothing was stored.
        pushSet = StringUtils.getShortContent("PushSet", PushSet.class);
        if (pushSet == null) {
            presenter.switchList();
        } else {
            initSwitch();
        }

    }

    private void initSwitch() {
        // States are set before the listeners are attached, so filling in the switches sends no
        // requests; a value of 1 means enabled.
        if (pushSet != null) {
            idSwithChat.setChecked(pushSet.getChat() == 1);
            idSwithConmment.setChecked(pushSet.getReplies() == 1);
            idSwithFans.setChecked(pushSet.getFans() == 1);
            idSwithThumb.setChecked(pushSet.getLikes() == 1);
            idSwithChat.setOnCheckedChangeListener(this);
            idSwithConmment.setOnCheckedChangeListener(this);
            idSwithFans.setOnCheckedChangeListener(this);
            idSwithThumb.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        String key = null;
        switch (compoundButton.getId()) {
            case R.id.id_swith_chat:
                key = "chat";
                break;
            case R.id.id_swith_conmment:
                key = "replies";
                break;
            case R.id.id_swith_fans:
                key = "fans";
                break;
            case R.id.id_swith_praise_collection:
                key = "likes";
                break;
        }
        // An unknown id gives a null key and is ignored.
        if (key != null && !reverting) {
            presenter.switchSet(key, b ? 1 : 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the current model; detaching the presenter afterwards makes any later response
        // skip this destroyed view.
        StringUtils.storeShortContent("PushSet", pushSet);
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public void onSuccess(PushSet pushSet) {
        this.pushSet = pushSet;
        StringUtils.storeShortContent("PushSet", pushSet);
        initSwitch();
    }

    @Override
    public void onError(String msg) {
        if (msg != null) {
            toast(msg);
        }
    }

    @Override
    public void onSwitchSuccess(String key, int value) {
        // value is the requested state, so 1 checks the switch; the model is updated too so that
        // it is saved on destroy.
        boolean swithoff = value == 1;
        switch (key) {
            case "chat":
                idSwithChat.setChecked(swithoff);
                pushSet.setChat(value);
                break;
            case "replies":
                idSwithConmment.setChecked(swithoff);
                pushSet.setReplies(value);
                break;
            case "fans":
                idSwithFans.setChecked(swithoff);
                pushSet.setFans(value);
                break;
            case "likes":
                idSwithThumb.setChecked(swithoff);
                pushSet.setLikes(value);
                break;
        }
    }

    @Override
    public void onSwitchfail(String key, int value, String msg) {
        // Inverts the requested value. For example, a failed attempt to enable chat (value 1)
        // gives false, which unchecks the switch and sets chat to 0.
        boolean swithoff = value != 1;
        reverting = true;
        switch (key) {
            case "chat":
                idSwithChat.setChecked(swithoff);
                pushSet.setChat(swithoff ? 1 : 0);
                break;
            case "replies":
                idSwithConmment.setChecked(swithoff);
                pushSet.setReplies(swithoff ? 1 : 0);
                break;
            case "fans":
                idSwithFans.setChecked(swithoff);
                pushSet.setFans(swithoff ? 1 : 0);
                break;
            case "likes":
                idSwithThumb.setChecked(swithoff);
                pushSet.setLikes(swithoff ? 1 : 0);
                break;
        }
        reverting = false;
        if (msg != null) {
            toast(msg);
        }
    }
}
