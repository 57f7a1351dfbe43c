/*
 * Builds the registration page where the nickname and avatar are chosen. An optional "wechat"
 * argument prefills both. Tapping the avatar asks the host RegisterActivity to pick a local image,
 * and the host can later show that image through setAvatar. Submitting validates the nickname and
 * passes it to the presenter supplied through setPresenter.
 */
package com.lorrero.lorrero.user.register;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FontUtil;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.lorrero.user.login.LoginPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarFragment extends Fragment implements View.OnClickListener {

    private RegisterActivity activity;
    private RegisterContract.Presenter presenter;
    private SimpleDraweeView avatar;
    private LoginPresenter.WechatUser wechatUser;
    private TextInputEditText nickname;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RegisterActivity, or this cast throws.
        activity = (RegisterActivity) context;
        Bundle bundle = getArguments();
        if (bundle != null) {
            wechatUser = bundle.getParcelable("wechat");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_avatar, container, false);
        TextView brandText0 = (TextView) view.findViewById(R.id.brand_text0);
        brandText0.setTypeface(FontUtil.getLEIXODEMOTypeface(getContext()));
        TextView brandText1 = (TextView) view.findViewById(R.id.brand_text1);
        brandText1.setTypeface(FontUtil.getLEIXODEMOTypeface(getContext()));
        avatar = (SimpleDraweeView) view.findViewById(R.id.register_avatar);
        avatar.setOnClickListener(this);
        view.findViewById(R.id.register_submit).setOnClickListener(this);
        nickname = (TextInputEditText) view.findViewById(R.id.register_nickname);
        nickname.requestFocus();
        nickname.requestFocusFromTouch();
        // Both the avatar and the nickname are prefilled only when the wechat data has a non-empty
        // avatar URL. Otherwise Uri.EMPTY is shown.
        if (wechatUser != null && !TextUtils.isEmpty(wechatUser.getAvatar())) {
            setAvatar(Uri.parse(wechatUser.getAvatar()));
            nickname.setText(wechatUser.getNickname());
        } else {
            setAvatar(Uri.EMPTY);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_avatar) {
            activity.pickLocalImage();
        } else if (v.getId() == R.id.register_submit) {
            // Nickname length must be 2 to 20 characters inclusive. For example, 1 character is
            // rejected and 20 is accepted.
            if (nickname.length() < 2) {
                ToastCenter("昵称至少2个字符");
            } else if (nickname.length() > 20) {
                ToastCenter("昵称至多20个字符");
            } else {
                // setPresenter must have been called before this click happens.
                presenter.register(nickname.getText().toString());
            }
        }
    }

    void setAvatar(Uri uri) {
        // Evicting the cached image first makes a new picture under the same URI show up instead
        // of the old bitmap. The image is downsampled to 72×72 dp.
        Fresco.getImagePipeline().evictFromMemoryCache(uri);
        FrescoUtil.getInstance().setDownSamplingImageUriDip(avatar, uri, 72, 72);
    }

    public void setPresenter(RegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void ToastCenter(String content) {
        Toast toast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
