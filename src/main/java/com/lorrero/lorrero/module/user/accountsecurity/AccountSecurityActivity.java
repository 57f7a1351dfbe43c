/*
 * Shows the signed-in user's phone and WeChat binding state, and routes taps to the binding,
 * password and account-closing screens. The cached user in UserManager drives the labels through
 * setData, which runs on every resume and after each bind or unbind result from BindingPresenter.
 * WeChat actions open a progress dialog that the presenter's success or error callback closes. Any
 * tap records the view id in lastSelectedId, so the next onResume asks the server for fresh user
 * info before redrawing.
 */
package com.lorrero.lorrero.module.user.accountsecurity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.user.UserManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.entity.store.LoginYouZanMsg;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.user.presenter.UserPresenterV2;
import com.lorrero.user.ui.setting.SetPwdActivity;
import com.umeng.analytics.MobclickAgent;

import com.lorrero.user.view.UserView;

import io.rong.imkit.R;

/**
 * 描述：账户安全
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener, BindingContract.View {

    private TextView phoneView;
    private TextView wechatBindingView;
    private ImageView phoneArrowView;
    /**
     * Holds a dialog only between showProgressDialog and the next presenter callback; it is null
     * when no progress dialog is open.
     */
    private ProgressDialog dialog;

    private BindingContract.Presenter bindingPresenter;

    // 记录上一次选择的功能点，刷新控制
    private int lastSelectedId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // The phone, password and cancellation rows are wired here; the WeChat value label is
        // wired below once it has been looked up.
        findViewById(R.id.personal_info_phone_container).setOnClickListener(this);  // 手机
        findViewById(R.id.set_pwd).setOnClickListener(this);    // 设置密码
        findViewById(R.id.cancellation).setOnClickListener(this);    // 注销账号
        // 找到组件
        phoneView = (TextView) findViewById(R.id.phone);
        wechatBindingView = (TextView) findViewById(R.id.personal_wechat_binding_value);
        wechatBindingView.setOnClickListener(this);
        phoneArrowView = (ImageView) findViewById(R.id.phone_arrow);
        // 创建绑定presenter
        bindingPresenter = new BindingPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the presenter's view so bind or unbind responses that arrive after destruction are
        // not delivered to this activity.
        bindingPresenter.onDetach();
    }

    /**
     * 设置数据
     */
    private void setData() {
        User user = UserManager.getInstance().getUser();
        // 手机号
        if (user == null || TextUtils.isEmpty(user.getPhone())) {
            phoneView.setText("立刻绑定");
            phoneView.setTextColor(Color.parseColor("#4A90E2"));
            phoneArrowView.setVisibility(View.GONE);
        } else {
            phoneView.setText(user.getPhone());
            phoneView.setTextColor(Color.parseColor("#999999"));
            phoneArrowView.setVisibility(View.VISIBLE);
        }
        // 微信号
        if (bindingPresenter.isWechatBinded()) {
            wechatBindingView.setText("已绑定");
            wechatBindingView.setTextColor(Color.parseColor("#999999"));
        } else {
            wechatBindingView.setText("立刻绑定");
            wechatBindingView.setTextColor(Color.parseColor("#4A90E2"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded only after a row was tapped, that is, on return from a screen that
        // may have changed the account. The empty UserView ignores the callbacks, and setData
        // below still draws from the user cached at this moment.
        if (lastSelectedId > 0) {
            UserPresenterV2 up = new UserPresenterV2(new UserView() {
            });
            up.loadUserInfo(UserManager.getInstance().getUserId(), null);
            lastSelectedId = 0;
        }
        MobclickAgent.onResume(this);   // 统计时长
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);   // 统计时长
    }

    @Override
    public void onClick(View v) {
        // This is recorded before the switch, so even the cancellation path that returns early
        // triggers a reload on the next resume.
        lastSelectedId = v.getId();
        switch (v.getId()) {
            case R.id.personal_info_phone_container:    // 手机
                // 判断是否绑定手机号码，绑定手机号和更换手机号的差异
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getPhone())) {
                    new LorreroRouter().build("bindPhone")
                            .with("phone_bind_type", 2)
                            .go(this);
                } else {
                    new LorreroRouter().build("bindPhone")
                            .with("phone_bind_type", 1)
                            .go(this);
                }
                break;
            case R.id.personal_wechat_binding_value:    // 绑定微信
                // A bound account must confirm in a dialog before unbinding, while an unbound
                // account goes straight to WeChat authorization.
                if (bindingPresenter.isWechatBinded()) {
                    ConfirmDialog dialog = ConfirmDialog.getInstance("是否确认解除绑定？", "解除后无法使用微信登录。", "解除绑定", "取消");
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogPositiveClick(String tag) {
                            bindingPresenter.unbindWechat();
                            showProgressDialog();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                } else {
                    bindingPresenter.bindWechat();
                    showProgressDialog();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.set_pwd:  // 设置密码
                // 判断是否绑定手机号码
                User user = UserManager.getInstance().getUser();
                // Setting a password needs both a phone number and its zone. If either is empty, a
                // dialog with only an OK button explains this and nothing else happens.
                if (TextUtils.isEmpty(user.getPhone()) || TextUtils.isEmpty(user.getZone())) {
                    MaterialDialog dialog = new MaterialDialog.Builder(this)
                            .content(R.string.set_pwd_dialog_tip)
                            .positiveText(com.lorrero.ucrop.R.string.ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    dialog.show();
                } else {
                    Intent intent = new Intent(this, SetPwdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.cancellation:  // 注销账号
                String userId = "";
                LoginYouZanMsg loginYouZanMsg = UserManager.getInstance().getLoginYouZanMsg();
                // A login message whose open id is empty stops here with a toast. When there is no
                // login message at all, userId stays empty and the web page still opens with an
                // empty query value.
                if (loginYouZanMsg != null && loginYouZanMsg.getYz_open_id().isEmpty()){
                    Toast.makeText(this, "账号信息异常，请尝试重启 app 或重新登录", Toast.LENGTH_LONG).show();
                    return;
                }
                if (loginYouZanMsg != null) {
                    userId = loginYouZanMsg.getYz_open_id();
                }
                String url = "https://www.app-site.example/user/closeAccount?yzoid=" + userId;
                new LorreroRouter().build("web")
                        .with("url", url)
                        .go(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindSuccess() {
        // 绑定成功
        Toast.makeText(this, "已绑定微信", Toast.LENGTH_SHORT).show();
        setData();
        dismissProgressDialog();
    }

    @Override
    public void onUnbindSuccess() {
        // 解绑成功
        Toast.makeText(this, "已解绑微信", Toast.LENGTH_SHORT).show();
        setData();
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        dismissProgressDialog();
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // Overwrites any earlier reference, so only the most recent dialog is dismissed later.
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * 关闭对话框
     */
    private void dismissProgressDialog() {
        if (dialog != null) {
            // Allowing state loss lets a late network callback close the dialog even after the
            // activity's state was saved. Clearing the field makes repeat calls do nothing.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
