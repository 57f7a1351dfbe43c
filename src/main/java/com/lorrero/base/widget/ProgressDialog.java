/*
 * A DialogFragment that shows an indeterminate progress bar with a message. showDialog puts the
 * message in the fragment's arguments and shows it with no tag; onCreateDialog reads it from there
 * when it builds the dialog, so the text is also there when the fragment is created again.
 */
package com.lorrero.base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorrero.base.R;

public class ProgressDialog extends DialogFragment {

    public static ProgressDialog showDialog(FragmentManager fragmentManager, String msg) {
        ProgressDialog newFragment = new ProgressDialog();
        Bundle bundle = new Bundle();
        // Passing the message in the arguments, not in a field, lets it survive the fragment being
        // rebuilt after a configuration change.
        bundle.putString("message", msg);
        newFragment.setArguments(bundle);
        newFragment.show(fragmentManager, null);
        return newFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(null);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);

        TextView textView = (TextView) view.findViewById(R.id.progressBar_text);
        // getArguments is only set by showDialog, so an instance shown any other way has no
        // arguments here.
        textView.setText(getArguments().getString("message"));
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setIndeterminate(true);
        dialog.setView(view);
        Dialog d = dialog.create();
        // Touching outside does not close the dialog; whether back can cancel it depends on the
        // DialogFragment's cancelable setting.
        d.setCanceledOnTouchOutside(false);
        return d;
    }
}
