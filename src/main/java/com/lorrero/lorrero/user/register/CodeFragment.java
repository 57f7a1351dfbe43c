/*
 * Builds the registration page where the SMS code is entered. It shows the zone and phone from its
 * arguments, and sends the code to the VerifyCodeContract presenter as soon as every box is
 * filled. A 60-second countdown runs before a retry button appears. The retry button asks for a
 * new code and restarts the countdown.
 */
package com.lorrero.lorrero.user.register;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.user.widget.EditableLinearLayout;

public class CodeFragment extends Fragment {

    private VerifyCodeContract.Presenter presenter;

    private TextView retryTimeCounter;
    private Button retryButton;
    private int time = 60;
    private String zone;
    private String phone;

    /**
     * Each tick shows time, decrements it and posts itself again after 1000 ms. Starting from 60
     * it shows 60 down to 1, and at 0 it swaps the text for the retry button.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (time == 0) {
                retryTimeCounter.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryTimeCounter.setText("重新发送验证码（" + time + "）");
                time--;
                retryTimeCounter.postDelayed(retryRunnable, 1000);
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.getVerifyCode();
            // Resetting to 60 before posting restarts the count. The retry button is visible only
            // after the ticker stopped, so only one ticker runs.
            time = 60;
            retryButton.setVisibility(View.GONE);
            retryTimeCounter.setVisibility(View.VISIBLE);
            retryTimeCounter.post(retryRunnable);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Arguments holding "zone" and "phone" are required, because a missing bundle would throw
        // here.
        zone = bundle.getString("zone");
        phone = bundle.getString("phone");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_code, container, false);
        TextView phoneNumber = (TextView) view.findViewById(R.id.phone_number);
        phoneNumber.setText(zone + " " + phone);
        EditableLinearLayout code = (EditableLinearLayout) view.findViewById(R.id.code);
        code.requestFocus();
        code.requestFocusFromTouch();
        code.setOnInputFinish(new EditableLinearLayout.OnInputFinishListener() {
            @Override
            public void onInputFinish(String str) {
                presenter.submitVerifyCode(str);
            }
        });
        retryTimeCounter = (TextView) view.findViewById(R.id.retry_time_count);
        // The countdown starts as soon as the view is built.
        retryTimeCounter.post(retryRunnable);
        retryButton = (Button) view.findViewById(R.id.retry);
        retryButton.setOnClickListener(onClickListener);
        return view;
    }

    public void setPresenter(VerifyCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
