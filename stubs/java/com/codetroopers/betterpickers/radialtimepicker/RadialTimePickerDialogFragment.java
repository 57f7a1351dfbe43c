/*
 * The setters only store values in fields until onCreateDialog builds the platform time dialog,
 * whose 12- or 24-hour mode follows the device setting. A negative hourOfDay means no start time
 * was set: a time saved on rotation is used first, and the current time is the fallback.
 * pickedHour and pickedMinute follow every change on the picker, so they are what the positive
 * button reports and what onSaveInstanceState stores.
 */
package com.codetroopers.betterpickers.radialtimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Stand-in for betterpickers' radial time picker (com.codetroopers.betterpickers): the served
 * library is built on the old support library's DialogFragment, while the app shows it with an
 * androidx FragmentManager. Own code: an androidx DialogFragment over Android's TimePickerDialog,
 * with the start time, button texts and light theme the caller sets.
 */
public class RadialTimePickerDialogFragment extends DialogFragment {
    private static final String KEY_HOUR = "hour";
    private static final String KEY_MINUTE = "minute";

    private OnTimeSetListener onTimeSetListener;
    private int hourOfDay = -1;
    private int minute;
    private String doneText;
    private String cancelText;
    private boolean themeLight;
    private int pickedHour;
    private int pickedMinute;

    public interface OnTimeSetListener {
        void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute);
    }

    public RadialTimePickerDialogFragment() {
    }

    public RadialTimePickerDialogFragment setOnTimeSetListener(OnTimeSetListener listener) {
        onTimeSetListener = listener;
        return this;
    }

    public RadialTimePickerDialogFragment setStartTime(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        return this;
    }

    public RadialTimePickerDialogFragment setDoneText(String doneText) {
        this.doneText = doneText;
        return this;
    }

    public RadialTimePickerDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public RadialTimePickerDialogFragment setThemeLight() {
        themeLight = true;
        return this;
    }

    public RadialTimePickerDialogFragment setThemeDark() {
        themeLight = false;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_HOUR)) {
            setStartTime(savedInstanceState.getInt(KEY_HOUR), savedInstanceState.getInt(KEY_MINUTE));
        }
        if (hourOfDay < 0) {
            Calendar now = Calendar.getInstance();
            setStartTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        }
        pickedHour = hourOfDay;
        pickedMinute = minute;
        int theme = themeLight ? android.R.style.Theme_Material_Light_Dialog_Alert
                : android.R.style.Theme_Material_Dialog_Alert;
        TimePickerDialog dialog = new TimePickerDialog(requireContext(), theme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        pickedHour = h;
                        pickedMinute = m;
                    }
                }, hourOfDay, minute, DateFormat.is24HourFormat(requireContext())) {
            @Override
            public void onTimeChanged(TimePicker view, int h, int m) {
                super.onTimeChanged(view, h, m);
                pickedHour = h;
                pickedMinute = m;
            }
        };
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText != null ? doneText
                        : getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onTimeSetListener != null) {
                            onTimeSetListener.onTimeSet(RadialTimePickerDialogFragment.this,
                                    pickedHour, pickedMinute);
                        }
                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText != null ? cancelText
                : getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HOUR, pickedHour);
        outState.putInt(KEY_MINUTE, pickedMinute);
    }
}
