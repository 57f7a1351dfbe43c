/*
 * Builds an alert dialog around a single-line field and sends the trimmed text to the presenter
 * given through setPresenter.
 */
package com.lorrero.lorrero.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrero.lorrero.model.DataCenter;

/**
 * Asks for a new nickname (2 to 20 characters, prefilled with the current one) and hands it to the
 * main presenter.
 */
public class NicknameDialog extends DialogFragment {
    /**
     * Set by whoever shows the dialog; while it is null, a valid nickname is dropped without
     * notice.
     */
    private MainContract.Presenter presenter;

    void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        input.setSingleLine(true);
        // With no signed-in user, the field starts empty.
        if (DataCenter.getInstance().getUser() != null) {
            input.setText(DataCenter.getInstance().getUser().getNickname());
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("修改昵称")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Length is counted after trimming, in UTF-16 chars: "  a  " counts as 1
                        // and is refused. The dialog closes in either branch, as alert dialog
                        // buttons do, so a refused name must be typed again.
                        String nickname = input.getText().toString().trim();
                        if (nickname.length() < 2 || nickname.length() > 20) {
                            Toast.makeText(getActivity(), "昵称需2至20个字符", Toast.LENGTH_SHORT).show();
                        } else if (presenter != null) {
                            presenter.updateNickname(nickname);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
