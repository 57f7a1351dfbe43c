/*
 * Runs the forgot-password flow as three fragments swapped in one container: phone entry,
 * verification code, then new password. The verification-code presenter reports back through
 * onCodeSent and onCodeVerified, which advance the pages and keep the zone and phone for the final
 * step. ResetFragment calls resetPassword, which sends the new password through the password
 * presenter and shows a progress dialog until onSuccess finishes the activity or onError shows a
 * toast. onPhoneExist either asks for a code or sends the phone page back to its failure state.
 */
package com.lorrero.lorrero.user.forget;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.lorrero.user.register.CodeFragment;
import com.lorrero.lorrero.user.register.PhoneFragment;
import com.lorrero.lorrero.user.register.VerifyCodeContract;
import com.lorrero.lorrero.user.register.VerifyCodePresenter;
import com.umeng.analytics.MobclickAgent;

public class PasswordActivity extends AppCompatActivity implements
        VerifyCodeContract.View, PasswordContract.View {

    private PasswordContract.Presenter presenter;
    private VerifyCodeContract.Presenter codePresenter;
    private String zone;
    private String phone;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Asks the decor view to lay content out behind the system bars while they keep a stable
        // size.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.action_bar_title)).setText("找回密码");

        // Both presenters get this activity as their view; the phone page shares the code
        // presenter so its requests report back here.
        presenter = new PasswordPresenter(this);
        codePresenter = new VerifyCodePresenter(this);
        PhoneFragment phoneFragment = new PhoneFragment();
        phoneFragment.setPresenter(codePresenter);
        showFragment(phoneFragment, "phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching both presenters stops late network callbacks from reaching a destroyed
        // activity.
        presenter.onDetach();
        codePresenter.onDetach();
    }

    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }

    @Override
    public void onCodeSent(String zone, String phone) {
        showCodePage(zone, phone);
    }

    /**
     * Keeps the verified zone and phone, because resetPassword needs them after the code page is
     * gone.
     */
    @Override
    public void onCodeVerified(String zone, String phone) {
        this.zone = zone;
        this.phone = phone;
        showPasswordPage();
    }

    @Override
    public void showProgress() {
        // The dialog is dismissed either by onError or when the password page is shown.
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * The zone and phone travel to the code page as fragment arguments.
     */
    void showCodePage(String zone, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("zone", zone);
        bundle.putString("phone", phone);
        CodeFragment fragment = new CodeFragment();
        fragment.setPresenter(codePresenter);
        fragment.setArguments(bundle);
        showFragment(fragment, "code");
    }

    void showPasswordPage() {
        if (dialog != null){
            // The state-loss variant avoids an exception when the dismissal comes after the
            // activity has saved its state.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
        showFragment(new ResetFragment(), "password");
    }

    void resetPassword(String pwd){
        // Passes phone before zone, matching the argument order of the presenter's resetPassword.
        presenter.resetPassword(phone, zone, pwd);
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void onError(String msg) {
        if (dialog != null){
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, "密码已重置", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPhoneExist(boolean exist) {
        if (exist){
            // Requests a code only for a registered number; an unregistered one gets a toast, and
            // the phone page, found by its "phone" tag, is told to reset.
            codePresenter.getVerifyCode();
        }else{
            Toast.makeText(this, "该手机号码未注册", Toast.LENGTH_SHORT).show();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("phone");
            if (fragment != null){
                ((PhoneFragment)fragment).onFailure();
            }
        }
    }
}
