/*
 * Shows the account-management screen, choosing its text from whether the DataCenter user has a
 * phone number. Without one it offers to add one; with one it shows "+zone phone", offers a
 * password change, and makes the extra-info line tappable to change the number. Taps open the
 * binding, password or phone-edit screens. onActivityResult refreshes the labels when the binding
 * screen (request 1) or the phone-edit screen (request 0) reports RESULT_OK.
 */
package com.lorrero.lorrero.user.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.user.passwordedit.PasswordEditActivity;
import com.lorrero.lorrero.user.phonebinding.PhoneBindingActivity;
import com.lorrero.lorrero.user.phonedit.PhoneEditActivity;

public class ManagerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * action is the single button whose label and target both depend on whether a phone is bound.
     */
    private TextView infoView, extraInfoView, phoneView, action;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView)findViewById(R.id.action_bar_title)).setText("帐号管理");
        infoView = (TextView) findViewById(R.id.account_info);
        extraInfoView = (TextView) findViewById(R.id.account_info_extra);
        phoneView = (TextView) findViewById(R.id.user_account_phone);
        action = (TextView) findViewById(R.id.user_account_action);
        action.setOnClickListener(this);
        // An empty or null phone is the WeChat-only state, since TextUtils.isEmpty treats both the
        // same. The extra-info line gets no click listener in this branch, so tapping it does
        // nothing until a phone is bound.
        if (TextUtils.isEmpty(DataCenter.getInstance().getUser().getPhone())) {
            infoView.setText("你已使用微信登录");
            extraInfoView.setText("添加手机号后可以直接使用手机号和密码登录");
            action.setText("添加手机号");
        } else {
            infoView.setText("你已绑定手机");
            String s = "点击此处 更换手机号码";
            Spannable spannable = new SpannableString(s);
            // Index 5 skips the first four characters and the space, so only the trailing
            // six-character phrase is drawn black.
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 5, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            extraInfoView.setText(spannable);
            extraInfoView.setOnClickListener(this);
            // When the zone is "86", this builds "+86 " followed by the number.
            phoneView.setText("+"+DataCenter.getInstance().getUser().getZone()+" "+DataCenter.getInstance().getUser().getPhone());
            action.setText("修改密码");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_account_action:
                // Re-checks the phone at tap time rather than trusting the label, so after a bind
                // the same button opens the password screen.
                if (TextUtils.isEmpty(DataCenter.getInstance().getUser().getPhone())) {
                    Intent intent = new Intent(this, PhoneBindingActivity.class);
                    // Request code 1 is matched in onActivityResult to switch the screen into the
                    // bound state.
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, PasswordEditActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.account_info_extra:
                Intent pIntent = new Intent(this, PhoneEditActivity.class);
                // Request code 0 is matched in onActivityResult to redraw just the phone line.
                startActivityForResult(pIntent,0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            phoneView.setText("+"+DataCenter.getInstance().getUser().getZone()+" "+DataCenter.getInstance().getUser().getPhone());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            infoView.setText("你已绑定手机");
            String s = "点击此处 更换手机号码";
            Spannable spannable = new SpannableString(s);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 5, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            extraInfoView.setText(spannable);
            extraInfoView.setOnClickListener(this);
            phoneView.setText("+"+DataCenter.getInstance().getUser().getZone()+" "+DataCenter.getInstance().getUser().getPhone());
            action.setText("修改密码");
        }
    }
}
