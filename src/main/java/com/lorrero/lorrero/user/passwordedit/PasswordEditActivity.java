/*
 * Collects the old, new and confirmation passwords and checks them locally in order: old not
 * empty, new at least six characters, confirmation equal. Only then does it hand old and new to a
 * PasswordEditPresenter. The presenter reports back through onError, which shows a centred toast,
 * or onSuccess, which toasts and closes the screen.
 */
package com.lorrero.lorrero.user.passwordedit;

import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;

public class PasswordEditActivity extends AppCompatActivity implements View.OnClickListener, PasswordEditContract.View {
    private TextInputEditText oldPwd,newPwd,confirmPwd;
    private PasswordEditContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_edit);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView)findViewById(R.id.action_bar_title)).setText("修改密码");
        findViewById(R.id.submit).setOnClickListener(this);
        oldPwd = (TextInputEditText) findViewById(R.id.password_old);
        newPwd = (TextInputEditText) findViewById(R.id.password_new);
        confirmPwd = (TextInputEditText) findViewById(R.id.password_confirm);
        presenter = new PasswordEditPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Each failed check breaks out of the switch, so only the first failing rule's
                // message is shown and no request is sent.
                if (TextUtils.isEmpty(oldPwd.getText().toString())) {
                    ToastCenter("原密码不能为空");
                    break;
                }
                // length() counts the field's current characters, so "12345" is rejected and
                // "123456" passes; the old password gets no length check.
                if (newPwd.length() < 6) {
                    ToastCenter("密码至少6位数");
                    break;
                }
                if (!TextUtils.equals(newPwd.getText().toString(),confirmPwd.getText().toString())) {
                    ToastCenter("重复密码不一致");
                    break;
                }
                presenter.updatePassword(oldPwd.getText().toString(),newPwd.getText().toString());
                break;
        }
    }

    /**
     * Centres the short toast on screen instead of using the default bottom position.
     */
    private void ToastCenter(String message){
        Toast toast = Toast.makeText(this,message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    @Override
    public void onError(String message) {
        ToastCenter(message);
    }

    @Override
    public void onSuccess() {
        ToastCenter("已修改密码");
        finish();
    }
}
