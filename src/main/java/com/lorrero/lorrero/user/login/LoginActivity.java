/*
 * Runs the login screen: the phone button checks the country code, phone number and password and
 * then asks the presenter to log in, and the WeChat button starts third-party authorization. Each
 * request also shows a progress dialog, which the result callbacks from the LoginContract.View
 * interface close. After a result the screen either shows a message, closes itself, or opens
 * registration with the WeChat profile. The country code comes back from CountryCodeActivity
 * through onActivityResult with request code 0. onResume closes the screen whenever DataCenter
 * already reports a logged-in user, so a login finished on another screen also dismisses this one.
 */
package com.lorrero.lorrero.user.login;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.user.country.CountryCodeActivity;
import com.lorrero.lorrero.user.forget.PasswordActivity;
import com.lorrero.lorrero.user.register.RegisterActivity;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends AppCompatActivity implements LoginContract.View {

    /**
     * Created in onCreate with this activity as its view; every button action except navigation
     * goes through it.
     */
    private LoginPresenter loginPresenter;

    private TextInputEditText loginPhone, loginPwd;
    private TextView phoneCode;
    /**
     * Non-null only while a login request started here is pending; each presenter callback
     * dismisses it and sets it back to null.
     */
    private ProgressDialog dialog;

    /**
     * One listener serves every clickable view and picks the action by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.phone_country_code:
                    Intent cIntent = new Intent(LoginActivity.this, CountryCodeActivity.class);
                    // Request code 0 is the value onActivityResult checks before reading the
                    // returned country code.
                    startActivityForResult(cIntent, 0);
                    break;
                case R.id.login_close:
                    finish();
                    break;
                case R.id.need_register:
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.login_submit:
                    // The phone number is checked together with the country code shown in
                    // phoneCode, before the password; the presenter is only called when both
                    // checks pass.
                    if (!StringUtils.validPhoneNumber(phoneCode.getText().toString(), loginPhone.getText().toString())) {
                        Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(loginPwd.getText().toString())) {
                        Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        loginPresenter.loginWithPhone(phoneCode.getText().toString(),
                                loginPhone.getText().toString(), loginPwd.getText().toString());
                        // The dialog reference is stored so that onError, loginSuccess or
                        // showRegisterWithWechat can close it when the result arrives.
                        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
                    }
                    break;
                case R.id.forget_password:
                    Intent pIntent = new Intent(LoginActivity.this, PasswordActivity.class);
                    startActivity(pIntent);
                    break;
                case R.id.login_wechat:
                    // Authorization runs asynchronously, so the dialog stays up until the
                    // presenter reports success, an error or the need to register.
                    loginPresenter.loginWithWechat();
                    dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags are set before super.onCreate and the layout, so the content is laid out
        // behind the system bars from the first frame.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_close).setOnClickListener(onClickListener);
        findViewById(R.id.login_submit).setOnClickListener(onClickListener);
        findViewById(R.id.forget_password).setOnClickListener(onClickListener);
        findViewById(R.id.login_wechat).setOnClickListener(onClickListener);
        findViewById(R.id.need_register).setOnClickListener(onClickListener);
        loginPhone = (TextInputEditText) findViewById(R.id.login_phone_number);
        loginPwd = (TextInputEditText) findViewById(R.id.login_password);
        phoneCode = (TextView) findViewById(R.id.phone_country_code);
        phoneCode.setOnClickListener(onClickListener);

        // The constructor sets the view directly; no separate onAttach call is made.
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Covers returning from registration or another screen that completed a login: the user no
        // longer needs this screen.
        if (DataCenter.getInstance().isLogin()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if(dialog!=null) {
            // The state-loss variant is used because the result can arrive after the activity has
            // saved its state, when a normal dismiss would throw.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void loginSuccess() {
        // 关闭 对话框
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
        // The presenter has already stored the user in DataCenter before calling this, so the
        // screen can simply close.
        finish();
    }

    @Override
    public void showRegisterWithWechat(LoginPresenter.WechatUser wechatUser) {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
        Intent intent = new Intent(this, RegisterActivity.class);
        // The profile travels as a Parcelable under the presenter's WECHAT key, which registration
        // reads back.
        intent.putExtra(LoginPresenter.WechatUser.WECHAT, wechatUser);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0){
            // A cancelled picker leaves the current country code unchanged.
            if(resultCode == RESULT_OK){
                // The picker returns the code under the "code" extra; it replaces the label text
                // that login_submit later reads as the country code.
                String code = data.getStringExtra("code");
                phoneCode.setText(code);
            }
        }
    }
}
