/*
 * Builds the registration page where the password is set. A password shorter than six characters
 * is rejected with a toast. Otherwise the password is stored in the presenter supplied through
 * setPresenter, and the host RegisterActivity is told to show the avatar page with a null
 * argument.
 */
package com.lorrero.lorrero.user.register;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.lorrero.lorrero.R;

public class PasswordFragment extends Fragment {

    private RegisterActivity activity;
    private RegisterContract.Presenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RegisterActivity, or this cast throws.
        this.activity = (RegisterActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_password, container, false);
        final TextInputEditText password = (TextInputEditText) view.findViewById(R.id.register_password);
        password.requestFocus();
        password.requestFocusFromTouch();
        Button submit = (Button) view.findViewById(R.id.register_submit_pwd);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a five-character password only shows the toast, and the page stays
                // where it is.
                if (password.getText().length() < 6) {
                    Toast toast = Toast.makeText(getContext(), "密码至少6位", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // The password is handed to the presenter before the page switch, so the
                    // presenter holds it by the time the avatar page opens.
                    presenter.setPassword(password.getText().toString());
                    activity.showAvatarPage(null);
                }
            }
        });
        return view;
    }

    public void setPresenter(RegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
