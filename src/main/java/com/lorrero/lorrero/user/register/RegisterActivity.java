/*
 * Walks a new user through registration by swapping one fragment at a time into
 * fragment_container: phone, code, password, then avatar. Two presenters do the work.
 * VerifyCodePresenter answers onPhoneExist, onCodeSent and onCodeVerified, which move the flow
 * forward. RegisterPresenter collects phone, password and avatar, then answers onRegistered or
 * onError. Each fragment is given the presenter it needs before it is shown, and a WeChat account
 * passed in the intent skips the phone steps.
 */
package com.lorrero.lorrero.user.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.user.login.LoginPresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Registration: phone number, SMS code, password, then avatar and nickname. Started with a WeChat
 * account (extra LoginPresenter.WechatUser.WECHAT) it goes straight to avatar and nickname.
 */
public class RegisterActivity extends AppCompatActivity implements VerifyCodeContract.View,
        RegisterContract.View {

    /**
     * Request code for the gallery pick, checked in onActivityResult.
     */
    private static final int PICK_AVATAR = 1;
    private RegisterContract.Presenter presenter;
    private VerifyCodeContract.Presenter codePresenter;
    private ProgressDialog dialog;
    /**
     * Kept so a picked image can be shown on the avatar page; null until showAvatarPage runs.
     */
    private AvatarFragment avatarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.action_bar_title)).setText("注册");

        presenter = new RegisterPresenter(this);
        codePresenter = new VerifyCodePresenter(this);
        // With a WeChat account the phone, code and password steps are skipped. Otherwise
        // registration starts at the phone number, whose fragment talks to codePresenter.
        LoginPresenter.WechatUser wechatUser = getIntent().getParcelableExtra(LoginPresenter.WechatUser.WECHAT);
        if (wechatUser != null) {
            showAvatarPage(wechatUser);
        } else {
            PhoneFragment phoneFragment = new PhoneFragment();
            phoneFragment.setPresenter(codePresenter);
            showFragment(phoneFragment, "phone");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking: each onResume here is paired with the onPause below.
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
        // Detaching RegisterPresenter nulls its view and disposes a running avatar upload;
        // codePresenter is detached as well.
        presenter.onDetach();
        codePresenter.onDetach();
    }

    private void showFragment(Fragment fragment, String tag) {
        // Each step replaces the one before and nothing goes on the back stack. The back button
        // therefore leaves registration instead of stepping back, and findFragmentByTag("phone")
        // finds nothing once the phone step is gone.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }

    private void dismissProgress() {
        if (dialog != null) {
            // dismissAllowingStateLoss is used because the answers that close the dialog can
            // arrive after the activity has saved its state. Nulling the field makes a second call
            // a no-op.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onPhoneExist(boolean exist) {
        // An already registered number is refused with a toast, and the phone fragment's submit is
        // enabled again so the number can be edited.
        if (exist) {
            Toast.makeText(this, "该手机号码已注册", Toast.LENGTH_SHORT).show();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("phone");
            if (fragment != null) {
                ((PhoneFragment) fragment).onFailure();
            }
        } else {
            // A free number moves on to sending the SMS code; onCodeSent follows once it has been
            // sent.
            codePresenter.getVerifyCode();
        }
    }

    @Override
    public void onCodeSent(String zone, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("zone", zone);
        bundle.putString("phone", phone);
        CodeFragment fragment = new CodeFragment();
        fragment.setPresenter(codePresenter);
        fragment.setArguments(bundle);
        showFragment(fragment, "code");
    }

    @Override
    public void onCodeVerified(String zone, String phone) {
        // Any dialog from showProgress is closed first. The verified number then goes to
        // RegisterPresenter, which uses it for registerWithPhone.
        dismissProgress();
        presenter.setPhone(zone, phone);
        PasswordFragment fragment = new PasswordFragment();
        fragment.setPresenter(presenter);
        showFragment(fragment, "password");
    }

    @Override
    public void showProgress() {
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * Last step: avatar and nickname, prefilled from the WeChat account when there is one.
     */
    void showAvatarPage(LoginPresenter.WechatUser wechatUser) {
        // Called from onCreate and, being package-private, open to the fragments in this package.
        // The WeChat user, or null, is handed to RegisterPresenter first so register picks the
        // matching endpoint.
        presenter.setWechatUser(wechatUser);
        avatarFragment = new AvatarFragment();
        if (wechatUser != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(LoginPresenter.WechatUser.WECHAT, wechatUser);
            avatarFragment.setArguments(bundle);
        }
        avatarFragment.setPresenter(presenter);
        showFragment(avatarFragment, "avatar");
    }

    void pickLocalImage() {
        // Asks a gallery app for one image; the answer comes to onActivityResult under
        // PICK_AVATAR.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked content URI is copied into a cache file, overwritten on every pick, because
        // RegisterPresenter uploads from a File. It is copied 8 KB at a time, and both streams
        // close through try-with-resources.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "register_avatar.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while (in != null && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed read returns before the presenter or the page is told, so an earlier
                // pick stays in place.
                Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // The presenter keeps the file for the upload at register time, and the avatar page
            // shows it from a file URI.
            presenter.setAvatar(file);
            if (avatarFragment != null) {
                avatarFragment.setAvatar(Uri.fromFile(file));
            }
        }
    }

    @Override
    public void onRegistered() {
        // RegisterPresenter has already logged the new user in by the time this runs.
        dismissProgress();
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(String msg) {
        dismissProgress();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Errors from either presenter come here. The phone fragment is re-enabled only while it
        // is still the shown step, since after a replace the tag finds nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("phone");
        if (fragment != null) {
            ((PhoneFragment) fragment).onFailure();
        }
    }
}
