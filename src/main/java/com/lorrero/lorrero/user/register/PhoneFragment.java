package com.lorrero.lorrero.user.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.user.country.CountryCodeActivity;

/**
 * First step of registration and of the password reset: the phone number with its country code.
 * Submitting checks the number with the server; the screen answers through onPhoneExist and calls
 * onFailure when it cannot go on with this number.
 */
public class PhoneFragment extends Fragment implements View.OnClickListener {

    private VerifyCodeContract.Presenter presenter;
    private TextView countryCode;
    private TextInputEditText phone;
    private View submit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_phone, container, false);
        countryCode = view.findViewById(R.id.phone_country_code);
        countryCode.setOnClickListener(this);
        phone = view.findViewById(R.id.user_phone_number);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phone_country_code) {
            startActivityForResult(new Intent(getContext(), CountryCodeActivity.class), 0);
        } else if (v.getId() == R.id.submit) {
            String zone = countryCode.getText().toString();
            String number = phone.getText().toString();
            if (!StringUtils.validPhoneNumber(zone, number)) {
                Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else {
                // Disabled until the check answers, so one number is checked once.
                submit.setEnabled(false);
                presenter.checkIfPhoneExist(zone, number);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            countryCode.setText(data.getStringExtra("code"));
        }
    }

    public void setPresenter(VerifyCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The number cannot be used (already registered, or unknown when resetting): it can be edited
     * and sent again.
     */
    public void onFailure() {
        if (submit != null) {
            submit.setEnabled(true);
        }
    }
}
