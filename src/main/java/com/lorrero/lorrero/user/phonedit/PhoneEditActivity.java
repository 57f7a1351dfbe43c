/*
 * Runs a three-step phone-number change. In step 1 the current number and password are checked
 * through PhoneEditContract's presenter. In step 2 a new number is checked for prior registration
 * and a code is requested through VerifyCodeContract's presenter. In step 3 the code is entered
 * while a 60-second resend countdown runs. The step field decides what the submit button does and
 * whether the country code can be picked. Presenter callbacks move the screen forward through
 * step2() and step3(). A progress dialog is opened after each request and closed and cleared in
 * the callbacks. A verified code leads to updatePhone, and success finishes with RESULT_OK.
 */
package com.lorrero.lorrero.user.phonedit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.user.country.CountryCodeActivity;
import com.lorrero.lorrero.user.forget.PasswordActivity;
import com.lorrero.lorrero.user.register.VerifyCodeContract;
import com.lorrero.lorrero.user.register.VerifyCodePresenter;

/**
 * 手机号更换
 */

public class PhoneEditActivity extends AppCompatActivity implements View.OnClickListener
        , PhoneEditContract.View, VerifyCodeContract.View {

    /**
     * Current step, from 1 to 3. It selects which submitStepN the submit button runs, and only
     * step 2 lets the country code be changed.
     */
    private int step = 1;
    private TextView title;
    private TextView stepTitle;
    private TextInputEditText phone;
    private TextInputEditText password;
    private TextView forgetPassword;
    private View phoneLayout;
    private View passwordLayout;
    private EditableLinearLayout codeView;
    private Button submit;
    private ProgressDialog dialog;
    /**
     * Seconds left before the resend button returns. The runnable counts it down one per second.
     */
    private int count = 60;
    private TextView countDown;
    private TextView countryCode;

    private PhoneEditContract.Presenter presenter;
    private VerifyCodeContract.Presenter codePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit);
        findViewById(R.id.back).setOnClickListener(this);
        title = (TextView) findViewById(R.id.action_bar_title);
        // The title is formatted with the step number, and step2() and step3() rewrite it as the
        // flow moves on.
        title.setText(getString(R.string.phone_edit_title, 1));
        stepTitle = (TextView) findViewById(R.id.step_title);
        forgetPassword = (TextView) findViewById(R.id.forget_password);
        forgetPassword.setOnClickListener(this);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        phone = (TextInputEditText) findViewById(R.id.user_phone_number);
        // Step 1 prefills the stored phone and zone, so only the password has to be typed. The
        // zone is shown with a "+" prefix.
        phone.setText(DataCenter.getInstance().getUser().getPhone());
        countryCode = (TextView) findViewById(R.id.phone_country_code);
        countryCode.setText("+" + DataCenter.getInstance().getUser().getZone());
        countryCode.setOnClickListener(this);
        password = (TextInputEditText) findViewById(R.id.user_password);
        phoneLayout = findViewById(R.id.user_phone_layout);
        passwordLayout = findViewById(R.id.user_password_layout);
        codeView = (EditableLinearLayout) findViewById(R.id.code);
        countDown = (TextView) findViewById(R.id.count_down);
        presenter = new PhoneEditPresenter(this);
        codePresenter = new VerifyCodePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forget_password:
                Intent fIntent = new Intent(this, PasswordActivity.class);
                startActivity(fIntent);
                break;
            case R.id.phone_country_code:
                // Only the new number in step 2 may take another country code. Request code 0 is
                // the one onActivityResult checks for.
                if (step == 2){
                    Intent cIntent = new Intent(this,CountryCodeActivity.class);
                    startActivityForResult(cIntent,0);
                }
                break;
            case R.id.submit:
                if (step == 1) {
                    submitStep1();
                } else if (step == 2) {
                    submitStep2();
                } else if (step == 3) {
                    submitStep3();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "code" extra replaces the whole label as given, with no "+" added here,
        // unlike in onCreate.
        if (requestCode == 0 && resultCode == RESULT_OK){
            String code = data.getStringExtra("code");
            countryCode.setText(code);
        }
    }

    private void ToastCenter(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void submitStep1() {
        // The label text, including its "+", is passed as the zone. For example, a five-character
        // password fails the length check and nothing is sent.
        if (!StringUtils.validPhoneNumber(countryCode.getText().toString(),phone.getText().toString())) {
            ToastCenter("请输入正确的手机号码");
        } else if (password.length() < 6) {
            ToastCenter("密码长度不够6位哦");
        } else {
            // The progress dialog opened after the request is closed by onError or onUserValidate.
            presenter.checkUserValid(phone.getText().toString(),countryCode.getText().toString(), password.getText().toString());
            showProgress();
        }
    }

    private void submitStep2() {
        if (!StringUtils.validPhoneNumber(countryCode.getText().toString(),phone.getText().toString())) {
            ToastCenter("请输入正确的手机号码");
        } else {
            // The number is checked for existence first. onPhoneExist then either reports it or
            // requests the code.
            codePresenter.checkIfPhoneExist(countryCode.getText().toString(), phone.getText().toString());
            showProgress();
        }
    }

    private void submitStep3() {
        // In step 3 the submit button appears only after the countdown ends, so here it acts as a
        // resend. onCodeSent restarts the countdown.
        codePresenter.getVerifyCode();
    }

    private void step2() {
        step = 2;
        title.setText(getString(R.string.phone_edit_title, 2));
        stepTitle.setText("请输入新手机号码");
        submit.setText("获取验证码");
        // Clears the prefilled current number and unlocks the field so the new number can be
        // typed.
        phone.setText(null);
        phone.setEnabled(true);
        phone.setTextColor(Color.BLACK);
        countryCode.setTextColor(Color.BLACK);
        passwordLayout.setVisibility(View.GONE);
        forgetPassword.setVisibility(View.GONE);
    }

    private void step3(String zone,String phone) {
        step = 3;
        title.setText(getString(R.string.phone_edit_title, 3));
        String s = "验证码已发送至：" + zone + " " + phone;
        Spannable spannable = new SpannableString(s);
        // Index 8 is the length of the eight-character prefix "验证码已发送至：", so only the zone and
        // number are coloured black.
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stepTitle.setText(spannable);
        phoneLayout.setVisibility(View.GONE);
        codeView.requestLayout();
        codeView.requestFocusFromTouch();
        codeView.setVisibility(View.VISIBLE);
        // When every code box is filled, the code goes to codePresenter, and success returns
        // through onCodeVerified.
        codeView.setOnInputFinish(new EditableLinearLayout.OnInputFinishListener() {
            @Override
            public void onInputFinish(String str) {
                codePresenter.submitVerifyCode(str);
            }
        });
        // The button is hidden and relabelled as resend. The runnable shows it again when count
        // reaches 0.
        submit.setVisibility(View.GONE);
        submit.setText("重新发送验证码");
        // Starts the countdown from the current count, which is 60 on first entry.
        countDown.post(runnable);
        countDown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        ToastCenter(message);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onUserValidate() {
        step2();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onPhoneUpdated() {
        ToastCenter("手机号码已更换");
        setResult(RESULT_OK);
        finish();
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
    public void onCodeSent(String zone,String phone) {
        // Step 3 means this was a resend: count is reset to 60 and the ticker restarted. The
        // ticker had already stopped, because resend is only visible at 0. The first send moves
        // the screen to step 3 instead.
        if (step == 3) {
            submit.setVisibility(View.GONE);
            count = 60;
            countDown.post(runnable);
            countDown.setVisibility(View.VISIBLE);
        } else {
            step3(zone,phone);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onCodeVerified(String zone,String phone) {
        // The verified zone and number are passed on in the contract's (phone, zone) order.
        presenter.updatePhone(phone, zone);
    }

    @Override
    public void showProgress() {
        // Each callback that closes this dialog also sets the field to null, so a later check
        // finds no stale dialog.
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * Each tick shows count, posts itself again after 1000 ms, then decrements. Starting from 60
     * it shows 60 down to 1 over 60 seconds, and on the next tick, at 0, it hides the text and
     * shows the submit button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (count == 0) {
                countDown.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
            } else {
                countDown.setText(getString(R.string.phone_edit_count, count));
                countDown.postDelayed(runnable, 1000);
                count--;
            }
        }
    };

}
