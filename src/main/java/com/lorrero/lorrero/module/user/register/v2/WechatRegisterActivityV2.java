/*
 * Shows the sign-up screen where the user sets an avatar and nickname, prefilled from the WeChat
 * profile held in the RegisterDraft singleton. onCreate binds the views, builds both presenters
 * and then calls initData, which reads the draft and lays out the screen. initData runs again
 * after WeChat authorization succeeds and on onNewIntent, so it must cope with repeated calls. The
 * avatar comes from a download started by RegisterPresenterV2 or from the picture selector through
 * onActivityResult, and both paths end in setAvatar. Submitting checks the nickname length, writes
 * it into the draft and hands the draft bean to the presenter, whose callbacks open the next
 * screens.
 */
package com.lorrero.lorrero.module.user.register.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.contract.ProfileView;
import com.lorrero.user.view.LoginView;
import com.keven.ripple.ripple.RippleCreator;
import app.user.UserManager.RegisterDraft;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.WechatUser;
import com.lorrero.base.entity.user.register.UserRegisterBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.picture.lib.help.PictureSelectorHelp;
import com.lorrero.ucrop.R;
import com.lorrero.user.presenter.LoginPresenter;
import com.chenenyu.router.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

@Route("register_path")
public class WechatRegisterActivityV2 extends BaseActivity implements View.OnClickListener{
    LoadUriSimpleDraweeView registerAvatar;

    LinearLayout authorWechatBtn;
    TextInputEditText registerNickname;
    TextView registerSubmit;

    /**
     * Holds the WeChat user and avatar file and performs the registration; its ProfileView
     * callbacks drive toasts and navigation.
     */
    private RegisterPresenterV2 presenter;
    /**
     * Used only to start WeChat authorization from the btnLogin view.
     */
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_user_register_layout);

        registerAvatar = (LoadUriSimpleDraweeView) findViewById(R.id.register_avatar);
        registerNickname = (TextInputEditText) findViewById(R.id.register_nickname);
        registerSubmit = (TextView) findViewById(R.id.register_submit);
        // Shown only when the draft has no WeChat user.
        authorWechatBtn = findViewById(R.id.btnLogin);

        //RippleCreator
        new RippleCreator.Builder(this)
                .setNormalColor(R.color.color_4A90E2)
                .setCornerRadius(50)
                .setRippleColor(R.color.color_4D000000)
                .setSelectedColor(R.color.black_item_select)
                .build()
                .applyTo(registerSubmit);
        registerNickname.setOnClickListener(this);
        registerAvatar.setOnClickListener(this);
        registerSubmit.setOnClickListener(this);
        // initPresenter must run before initData, because initData calls presenter.setWechatUser
        // and may start the avatar download.
        initPresenter();
        initData();
    }

    /**
     * Three button labels are possible: finish_text when userid > 0, next_step for a new user with
     * an empty phone, and v2_user_finish otherwise.
     */
    private void initData() {
        //初始化
        if (RegisterDraft.getInstance().isBeanEmpty()) {
            // Without a draft there is nothing to register, so the screen closes, and the return
            // keeps the code below from reading an empty bean.
            finish();
            return;
        }
        UserRegisterBean bean = RegisterDraft.getInstance().getBean();
        WechatUser wechatUser = bean.getWechatUser();
        registerNickname.requestFocus();
        registerNickname.requestFocusFromTouch();
        // Called even with null, so that when initData runs again the presenter holds whatever
        // user the draft now has.
        presenter.setWechatUser(wechatUser);
        if (wechatUser != null) {
            if (!TextUtils.isEmpty(wechatUser.getAvatar())) {
                // The downloaded file comes back through onImageLoaded, which forwards it to
                // setAvatar.
                presenter.downloadWeiXinAvatar(wechatUser.getAvatar());
            }
            registerNickname.setText(wechatUser.getNickname());
            new RippleCreator.Builder(this)
                    .setNormalColor(R.color.color_4A90E2)
                    .setCornerRadius(50)
                    .setRippleColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .build()
                    .applyTo(registerSubmit);
            registerSubmit.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            authorWechatBtn.setVisibility(View.GONE);

            // For example, userid 42 shows finish_text whatever the phone is, while userid 0 with
            // an empty phone shows next_step.
            if (bean.getUserid() > 0) {
                //已经是用户
                registerSubmit.setText(R.string.finish_text);
            } else {
                if (TextUtils.isEmpty(bean.getPhone())) {
                    registerSubmit.setText(R.string.next_step);
                } else {
                    registerSubmit.setText(R.string.v2_user_finish);
                }
            }
        } else {
            // setAvatar(null) returns at once, so the avatar already shown and the one held by the
            // presenter stay as they are.
            setAvatar(null);
            authorWechatBtn.setVisibility(View.VISIBLE);
            authorWechatBtn.setOnClickListener(this);
            new RippleCreator.Builder(this)
                    .setNormalColor(R.color.color_4A90E2)
                    .setCornerRadius(50)
                    .setRippleColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .build()
                    .applyTo(authorWechatBtn);
            // Without a profile, the submit button gets a white outlined style with blue text, and
            // the filled blue style goes to the authorization button.
            new RippleCreator.Builder(this)
                    .setNormalColor(R.color.color_FFFFFF)
                    .setCornerRadius(50)
                    .setStrokeWidth(1)
                    .setStrokeColor(R.color.color_4A90E2)
                    .setRippleColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .build()
                    .applyTo(registerSubmit);
            registerSubmit.setTextColor(getResources().getColor(R.color.color_4A90E2));
            // In this branch a new user always sees v2_user_finish, because the phone is not
            // checked.
            if (bean.getUserid() > 0) {
                //已经是用户
                registerSubmit.setText(R.string.finish_text);
            } else {
                registerSubmit.setText(R.string.v2_user_finish);
            }
        }
    }

    private void initPresenter() {
        presenter = new RegisterPresenterV2(new ProfileView() {
            @Override
            public void onImageLoaded(File file) {
                setAvatar(file);
            }

            // On success the main screen opens first, and bindPhone (phone_bind_type 2) opens
            // after it only when the returned user has no phone; then this screen closes.
            @Override
            public void onUserLoaded(User user) {
                toastCenter("注册成功");
                gotoMain();
                if (TextUtils.isEmpty(user.getPhone())) {
                    new LorreroRouter().build("bindPhone").with("phone_bind_type", 2).go(WechatRegisterActivityV2.this);
                }
                WechatRegisterActivityV2.this.finish();
            }

            @Override
            public void onError(String message) {
                dismissMiddleView();
                toastCenter(message);
            }

            // Besides dismissing the middle view, this also opens the main screen.
            @Override
            public void onLoadStart() {
                dismissMiddleView();
                gotoMain();
            }

            @Override
            public void onLoadEnd() {
                dismissMiddleView();
                toastCenter(R.string.v2_network_error_retry);
            }

            @Override
            public void onRetry() {
                dismissMiddleView();
            }

            // Used here to ask the user to set an avatar.
            @Override
            public void onRefresh() {
                dismissMiddleView();
                toastCenter("请设置头像");
            }

            @Override
            public void showProgress() {
                WechatRegisterActivityV2.this.showProgress("");
            }

            // This does not hide any indicator; it calls registerUserMsg, so the presenter's
            // hideProgress call moves the registration on to its next step.
            @Override
            public void hideProgress() {
                presenter.registerUserMsg();
            }
        });

        loginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void onAuthorWechatSuc(WechatUser user) {
                super.onAuthorWechatSuc(user);
                // Reads the draft again, so the screen switches to the prefilled layout if the
                // draft now holds a WeChat user.
                initData();
            }

            @Override
            public void loginSuccess() {
                super.loginSuccess();
            }

            @Override
            public void onLoginFial(Throwable e) {
                super.onLoginFial(e);
                ToastUtils.showLong("导入失败");
            }
        });
    }

    private void gotoMain() {
        LorreroRouter lorreroRouter = new LorreroRouter();
        lorreroRouter.build("main").go(this);
    }

    /**
     * A non-null file is shown by its absolute path and stored in the presenter, which reads it
     * when the user submits.
     */
    private void setAvatar(File file) {
        if (file == null) {
            return;
        }
        final String url = file.getAbsolutePath();
        registerAvatar.setImageUrl(url, null, null);
        presenter.setAvatar(file);
    }

    private void toastCenter(@StringRes int resId) {
        ToastUtils.showLong(resId);
    }

    private void toastCenter(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Canceled or failed results are ignored; getSingleCutPicFile finds the cropped file from
        // requestCode and data, and a null result is skipped.
        if (resultCode == Activity.RESULT_OK) {
            File file = new PictureSelectorHelp().getSingleCutPicFile(requestCode, data);
            if (file != null) {
                setAvatar(file);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent analytics needs onPause and onResume called in pairs to track session
        // time.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reads the draft again; the new intent itself is not read.
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_nickname) {
            onRegisterNicknameClicked();
        } else if (v.getId() == R.id.register_avatar) {
            onRegisterAvatarClicked();
        } else if (v.getId() == R.id.register_submit) {
            onSubmitClicked();
        } else if (v.getId() == R.id.btnLogin) {
            // The result arrives in onAuthorWechatSuc, which calls initData again.
            loginPresenter.authorizeWechat();
        }
    }

    public void onRegisterNicknameClicked() {
    }

    public void onRegisterAvatarClicked() {
        MaterialDialog d = new MaterialDialog.Builder(WechatRegisterActivityV2.this)
                .items(getString(R.string.choose_image_from_camera), getString(R.string.choose_image_from_galary))
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Camera (position 0) passes 2 to selectUserAvatorPic and gallery
                        // (position 1) passes 1; the picked image comes back through
                        // onActivityResult.
                        if (position == 0) {
                            new PictureSelectorHelp().selectUserAvatorPic(WechatRegisterActivityV2.this, 2);
                        } else if (position == 1) {
                            new PictureSelectorHelp().selectUserAvatorPic(WechatRegisterActivityV2.this, 1);
                        }
                    }
                }).build();
        d.show();
    }

    public void onSubmitClicked() {
        // Counts characters in the field: "A" (1) is rejected, while 2 to 20 characters pass, and
        // 21 is rejected by the next check.
        if (registerNickname.length() < 2) {
            toastCenter("昵称至少2个字符");
            return;
        }
        if (registerNickname.length() > 20) {
            toastCenter("昵称至多20个字符");
            return;
        }
        // The draft is updated first so that the bean handed to the presenter carries the new
        // nickname.
        RegisterDraft.getInstance().setNickName(registerNickname.getText().toString());
        presenter.checkAndUploadUserAvatorAndName(RegisterDraft.getInstance().getBean());
    }
}
