/*
 * Runs a three-step phone binding. Step 1 validates the zone and number, asks VerifyCodePresenter
 * whether the number exists and, if not, requests a code. Step 2 reads the code from the
 * EditableLinearLayout, with a 60-second countdown before a resend is offered. Step 3 confirms a
 * password and hands phone, zone and password to PhoneBindPresenter. The step field decides what
 * the one submit button does, and a shared progress dialog is shown before requests and dismissed
 * in the callbacks. Success returns RESULT_OK to the caller.
 */
package com.lorrero.lorrero.user.phonebinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.StringUtils;
import com.lorrero.user.widget.EditableLinearLayout;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.lorrero.user.country.CountryCodeActivity;
import com.lorrero.lorrero.user.register.VerifyCodeContract;
import com.lorrero.lorrero.user.register.VerifyCodePresenter;

public class PhoneBindingActivity extends AppCompatActivity implements View.OnClickListener, VerifyCodeContract.View, PhoneBindingContract.View {

    private TextView title;
    private TextView stepTitle;
    private TextView countDown;
    private TextInputEditText passwordNew, passwordConfirm, phone;
    private Button submit;
    private View phoneLayout;
    private TextView countryCode;
    private EditableLinearLayout codeView;

    /**
     * Starts at 1 and only moves forward, to 2 in step2 and to 3 in step3; onClick and onCodeSent
     * branch on it.
     */
    private int step = 1;
    /**
     * Seconds left before the resend button reappears. The runnable shows this value and then
     * decrements it, and onCodeSent resets it to 60 for a resend.
     */
    private int count = 60;
    private ProgressDialog dialog;
    private VerifyCodeContract.Presenter codePresenter;
    private PhoneBindingContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);
        findViewById(R.id.back).setOnClickListener(this);
        title = (TextView) findViewById(R.id.action_bar_title);
        // The title string takes the step number as its format argument and is refreshed in step2
        // and step3.
        title.setText(getString(R.string.phone_binding_title, 1));
        stepTitle = (TextView) findViewById(R.id.step_title);
        phoneLayout = findViewById(R.id.user_phone_layout);
        countryCode = (TextView) findViewById(R.id.phone_country_code);
        countryCode.setOnClickListener(this);
        phone = (TextInputEditText) findViewById(R.id.user_phone_number);
        codeView = (EditableLinearLayout) findViewById(R.id.code);
        countDown = (TextView) findViewById(R.id.count_down);
        passwordNew = (TextInputEditText) findViewById(R.id.password_new);
        passwordConfirm = (TextInputEditText) findViewById(R.id.password_confirm);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        codePresenter = new VerifyCodePresenter(this);
        presenter = new PhoneBindPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Request 0 is the country picker, whose "code" extra replaces the zone shown in front
            // of the number.
            countryCode.setText(data.getStringExtra("code"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phone_country_code:
                Intent cIntent = new Intent(this, CountryCodeActivity.class);
                startActivityForResult(cIntent, 0);
                break;
            case R.id.submit:
                if (step == 1) {
                    // Validation uses the zone currently shown, so a picked country code changes
                    // which numbers pass.
                    if (StringUtils.validPhoneNumber(countryCode.getText().toString(), phone.getText().toString())) {
                        // The dialog stays up across both the existence check and the code
                        // request; onPhoneExist, onCodeSent or onError dismisses it.
                        showProgress();
                        codePresenter.checkIfPhoneExist(countryCode.getText().toString(), phone.getText().toString());
                    } else {
                        ToastCenter("请输入正确的手机号码");
                    }
                } else if (step == 2) {
                    // In step 2 the button is only visible after the countdown ends, so this is
                    // the resend path. onCodeSent then restarts the countdown rather than
                    // re-entering step2.
                    codePresenter.getVerifyCode();
                } else if (step == 3) {
                    if (passwordNew.length() < 6) {
                        ToastCenter("密码长度不够6位哦");
                    } else if (!TextUtils.equals(passwordNew.getText().toString(), passwordConfirm.getText().toString())) {
                        ToastCenter("重复密码不一致");
                    } else {
                        // The zone comes from the country-code label and is passed in the order
                        // bindPhone expects: phone, zone, password.
                        presenter.bindPhone(phone.getText().toString(),countryCode.getText().toString(),passwordNew.getText().toString());
                        showProgress();
                    }
                }
                break;
        }
    }

    private void ToastCenter(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void step2(String zone, String phone) {
        step = 2;
        title.setText(getString(R.string.phone_binding_title, 2));
        String s = "验证码已发送至：" + zone + " " + phone;
        Spannable spannable = new SpannableString(s);
        // Index 8 is just past the seven-character prefix and its full-width colon, so only the
        // zone and number are drawn black.
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stepTitle.setText(spannable);
        phoneLayout.setVisibility(View.GONE);
        // The button is relabelled for resending but stays hidden until the runnable reaches zero.
        submit.setVisibility(View.GONE);
        submit.setText("重新发送验证码");
        codeView.setVisibility(View.VISIBLE);
        codeView.requestLayout();
        codeView.requestFocusFromTouch();
        // Entering the last digit submits the code at once with no button press, and success
        // arrives through onCodeVerified.
        codeView.setOnInputFinish(new EditableLinearLayout.OnInputFinishListener() {
            @Override
            public void onInputFinish(String code) {
                codePresenter.submitVerifyCode(code);
            }
        });
        countDown.setVisibility(View.VISIBLE);
        countDown.post(runnable);
    }

    private void step3() {
        step = 3;
        title.setText(getString(R.string.phone_binding_title, 3));
        stepTitle.setVisibility(View.GONE);
        codeView.setVisibility(View.GONE);
        countDown.setVisibility(View.GONE);
        passwordNew.setVisibility(View.VISIBLE);
        passwordConfirm.setVisibility(View.VISIBLE);
        submit.setText("提交");
        submit.setVisibility(View.VISIBLE);
    }

    /**
     * Each run shows the current count and reposts itself one second later. Starting from 60, the
     * label reads 60 down to 1 over about a minute. The run after that, with count at 0, hides the
     * label and shows the resend button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (count == 0) {
                countDown.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
            } else {
                countDown.setText(getString(R.string.phone_edit_count, count));
                countDown.postDelayed(this, 1000);
                count--;
            }
        }
    };

    @Override
    public void onError(String message) {
        ToastCenter(message);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onPhoneExist(boolean exist) {
        if (exist) {
            ToastCenter("该手机号码已注册");
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
                dialog = null;
            }
        } else {
            codePresenter.getVerifyCode();
        }
    }

    @Override
    public void onCodeSent(String zone, String phone) {
        // Only the first code sent moves the screen to step 2; later ones come from a resend
        // during step 2.
        if (step == 1) {
            step2(zone, phone);
        } else {
            submit.setVisibility(View.GONE);
            count = 60;
            countDown.post(runnable);
            countDown.setVisibility(View.VISIBLE);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onCodeVerified(String zone, String phone) {
        step3();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void showProgress() {
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(),null);
    }

    @Override
    public void onBindSuccess() {
        ToastCenter("已绑定你的手机");
        // ManagerActivity matches this RESULT_OK on request code 1 to show the bound state.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
