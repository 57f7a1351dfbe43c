/*
 * Shows the new-password form and checks that the password is at least 6 characters long and
 * matches the confirmation before passing it to PasswordActivity.resetPassword. Each failed check
 * shows a toast and sends nothing.
 */
package com.lorrero.lorrero.user.forget;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorrero.lorrero.R;

public class ResetFragment extends Fragment {

    private PasswordActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a PasswordActivity; any other host throws
        // ClassCastException here.
        activity = (PasswordActivity)context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_reset, container, false);

        final TextInputEditText pwdText = (TextInputEditText) view.findViewById(R.id.password_reset);
        final TextInputEditText pwdAgainText = (TextInputEditText) view.findViewById(R.id.password_reset_again);
        view.findViewById(R.id.password_submit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // length() counts the characters in the field, so five characters are
                        // rejected and six pass this check.
                        if (pwdText.length() < 6){
                            Toast.makeText(getContext(), "密码至少6位", Toast.LENGTH_SHORT).show();
                        }else if (!TextUtils.equals(pwdText.getText().toString(), pwdAgainText.getText().toString())){
                            Toast.makeText(getContext(), "密码不一置", Toast.LENGTH_SHORT).show();
                        }else{
                            activity.resetPassword(pwdText.getText().toString());
                        }
                    }
                });
        return view;
    }
}
