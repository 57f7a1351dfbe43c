package com.lorrero.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorrero.base.util.BuildConfigUtils;

/**
 * Simple dialog with two buttons and a title. Create with getInstance() to ensure arguments are
 * set.
 */

public class ConfirmDialog extends DialogFragment {

    ConfirmDialogListener listener;
    /**
     * -1 means "keep the theme's button color". Because -1 is also the int for opaque white
     * (0xFFFFFFFF), that color can never be applied.
     */
    int color = -1;

    /**
     * Creates new instance of ConfirmDialog with the given title, message and button texts.
     * Use this instead of constructor to ensure all arguments are set.
     */
    public static ConfirmDialog getInstance(String title, String msg, String ok, String cancel) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", msg);
        args.putString("OK", ok);
        args.putString("CANCEL", cancel);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Override the Fragment.onAttach() method to instantiate the ConfirmDialogListener
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used only when no listener is already set, so calling setListener() before
        // the dialog attaches takes precedence.
        if(listener == null) {
            try {
                // Use the host as the ConfirmDialogListener if it implements the interface
                listener = (ConfirmDialogListener) context;
            } catch (ClassCastException e) {
                BuildConfigUtils.isCanDebug();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use getArguments() to build dialog with appropriate info
        Bundle args = getArguments();

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // This needs the arguments from getInstance(). Without them getArguments() returns null
        // and this line throws. Keys must match those written in getInstance().
        builder.setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MSG"))
                .setPositiveButton(args.getString("OK"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the listener
                        dialog.dismiss();
                        if(listener != null) {
                            // getTag() is the tag passed to show(), which lets one listener tell
                            // several dialogs apart.
                            listener.onDialogPositiveClick(getTag());
                        }
                    }
                })
                .setNegativeButton(args.getString("CANCEL"), null);

        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();
        // The color is read when the dialog is built, so setPositiveButtonColor() must be called
        // before the dialog is shown.
        if (color != -1) {
            // Buttons only exist once the dialog is shown, so the color is applied in onShow
            // rather than right after create().
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    AlertDialog ad = (AlertDialog) dialog;
                    Button positiveButton = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (positiveButton != null) {
                        positiveButton.setTextColor(color);
                    }
                }
            });
        }

        return dialog;
    }

    /**
     * Sets the listener directly, instead of relying on the host implementing the interface
     * in Fragment.onAttach()
     */
    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Expects a resolved color int, not a resource id.
     */
    public void setPositiveButtonColor(int color) {
        this.color = color;
    }

    /**
     * Receives events from the dialog.
     */
    public interface ConfirmDialogListener {
        /**
         * Called when the positive button is clicked.
         * @param tag the Dialog's Tag, to know which dialog it was
         */
        void onDialogPositiveClick(String tag);
    }
}
