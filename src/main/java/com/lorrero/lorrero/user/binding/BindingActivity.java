/*
 * Shows the WeChat account-binding screen for the current user. onCreate asks the presenter
 * whether a WeChat open id is already stored and sets the label, the icon and the unbind link to
 * match. A click starts a bind or an unbind through the presenter and opens a progress dialog. The
 * presenter answers through onError, which shows a toast and dismisses the dialog, or through a
 * success callback, which shows a toast and closes the screen.
 */
package com.lorrero.lorrero.user.binding;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.widget.ProgressDialog;

public class BindingActivity extends AppCompatActivity implements BindingContract.View, View.OnClickListener {

    private BindingContract.Presenter presenter;
    /**
     * Assigned only when a bind or unbind request starts; onError dismisses it, while the success
     * callbacks finish the activity instead.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.action_bar_title)).setText("第三方帐号设置");

        ImageView bindView = (ImageView) findViewById(R.id.wechat_binding);
        bindView.setOnClickListener(this);
        TextView info = (TextView) findViewById(R.id.wechat_binding_info);
        // The presenter has to exist before isBinding() is called below, because the bound state
        // is read through it.
        presenter = new BindingPresenter(this);
        // The layout is chosen once, here: the unbind link is made visible and clickable only when
        // an account is bound. The screen is never switched afterwards, because both success
        // callbacks finish it.
        if (presenter.isBinding()) {
            info.setText("已经关联微信");
            TextView unbind = (TextView) findViewById(R.id.wechat_unbind);
            unbind.setVisibility(View.VISIBLE);
            unbind.setOnClickListener(this);
        } else {
            bindView.setBackgroundResource(R.drawable.wechat_binding);
            info.setText("立刻绑定微信");
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wechat_binding:
                // The bound state is checked again at click time, so tapping the icon does nothing
                // once an open id exists.
                if (!presenter.isBinding()) {
                    presenter.bindWechat();
                    dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
                }
                break;
            case R.id.wechat_unbind:
                // Unbinding is only started while an open id is still stored.
                if (presenter.isBinding()) {
                    presenter.unbindWechat();
                    dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onUnbindSuccess() {
        Toast.makeText(this, "已解绑微信", Toast.LENGTH_SHORT).show();
        // The screen is closed rather than relabelled, because the bound and unbound layouts are
        // only set up in onCreate.
        finish();
    }

    @Override
    public void onBindSuccess() {
        Toast.makeText(this, "已绑定微信", Toast.LENGTH_SHORT).show();
        finish();
    }
}
