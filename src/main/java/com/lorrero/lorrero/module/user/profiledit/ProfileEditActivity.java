/*
 * Sets the title and the field from the intent, then on save sends the trimmed text through
 * ProfilePresenter, showing progress until an answer comes. The presenter reports back through the
 * anonymous view. Either success path closes the screen, and either failure path keeps it open for
 * another try.
 */
package com.lorrero.lorrero.module.user.profiledit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.lorrero.R;
import com.lorrero.user.presenter.ProfilePresenter;
import com.lorrero.user.view.ProfileEditView;

/**
 * Edits one text of the user's profile: the extra "type" 0 is the nickname, 2 the intro; "text"
 * is the current value. Saving sends it with ProfilePresenter and closes the screen once saved.
 */
public class ProfileEditActivity extends BaseActivity implements View.OnClickListener {

    public static final int TYPE_NICKNAME = 0;
    public static final int TYPE_INTRO = 2;

    private EditText editText;
    private int type;
    private ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // A missing extra means nickname, and any value other than TYPE_INTRO, such as 1, also
        // edits the nickname.
        type = getIntent().getIntExtra("type", TYPE_NICKNAME);
        setTopBarTitle(getString(type == TYPE_INTRO ? R.string.profile_edit_intro : R.string.profile_edit_nickname));
        editText = findViewById(R.id.edittext_profile_edit);
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // Puts the cursor at the end of the prefilled text.
            editText.setSelection(text.length());
        }
        findViewById(R.id.textview_profile_edit_save).setOnClickListener(this);
        presenter = new ProfilePresenter(new ProfileEditView() {
            @Override
            public void onNicknameUpdated(String content) {
                saved();
            }

            @Override
            public void onIntroUpdated() {
                saved();
            }

            @Override
            public void onUpdateNicknameError(String msg) {
                failed(msg);
            }

            @Override
            public void onUpdateIntroError(String msg) {
                failed(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is sent without a local check, so an empty value still goes to the
        // presenter.
        String text = editText.getText().toString().trim();
        showProgress("");
        if (type == TYPE_INTRO) {
            presenter.updateIntro(text);
        } else {
            presenter.updateNickname(text);
        }
    }

    private void saved() {
        dismissMiddleView();
        ToastUtils.showShort(R.string.modify_suc);
        finish();
    }

    private void failed(String msg) {
        dismissMiddleView();
        // An empty error message only dismisses the progress, without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetch();
    }
}
