/*
 * The setters only store values in fields, and onCreateDialog reads them when it builds the
 * platform dialog, so the date, theme, button texts and first day of week count only if set before
 * the dialog is shown. onCreateDialog prefers a date saved by onSaveInstanceState over the
 * preselected one and falls back to today when neither exists. The listener is read at click time
 * and gets the picker's date, with a zero-based month, only from the positive button; the negative
 * button just closes the dialog.
 */
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Stand-in for betterpickers' calendar date picker (com.codetroopers.betterpickers): the served
 * library is built on the old support library's DialogFragment, while the app shows it with an
 * androidx FragmentManager. Own code: an androidx DialogFragment over Android's DatePickerDialog,
 * with the preselected date, first day of week, button texts and light theme the caller sets.
 */
public class CalendarDatePickerDialogFragment extends DialogFragment {
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";

    private OnDateSetListener onDateSetListener;
    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private boolean preselected;
    private String doneText;
    private String cancelText;
    private boolean themeLight;

    public interface OnDateSetListener {
        /** monthOfYear is zero-based, as in Calendar. */
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public CalendarDatePickerDialogFragment() {
    }

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
        return this;
    }

    /** One of Calendar.SUNDAY ... Calendar.SATURDAY. */
    public CalendarDatePickerDialogFragment setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        return this;
    }

    /** monthOfYear is zero-based. */
    public CalendarDatePickerDialogFragment setPreselectedDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        preselected = true;
        return this;
    }

    public CalendarDatePickerDialogFragment setDoneText(String doneText) {
        this.doneText = doneText;
        return this;
    }

    public CalendarDatePickerDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CalendarDatePickerDialogFragment setThemeLight() {
        themeLight = true;
        return this;
    }

    public CalendarDatePickerDialogFragment setThemeDark() {
        themeLight = false;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_YEAR)) {
            setPreselectedDate(savedInstanceState.getInt(KEY_YEAR), savedInstanceState.getInt(KEY_MONTH),
                    savedInstanceState.getInt(KEY_DAY));
        }
        if (!preselected) {
            Calendar now = Calendar.getInstance();
            setPreselectedDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        int theme = themeLight ? android.R.style.Theme_Material_Light_Dialog_Alert
                : android.R.style.Theme_Material_Dialog_Alert;
        final DatePickerDialog dialog = new DatePickerDialog(requireContext(), theme, null,
                year, monthOfYear, dayOfMonth);
        dialog.getDatePicker().setFirstDayOfWeek(firstDayOfWeek);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText != null ? doneText
                        : getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        DatePicker picker = dialog.getDatePicker();
                        picker.clearFocus();
                        if (onDateSetListener != null) {
                            onDateSetListener.onDateSet(CalendarDatePickerDialogFragment.this,
                                    picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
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
        Dialog dialog = getDialog();
        if (dialog instanceof DatePickerDialog) {
            DatePicker picker = ((DatePickerDialog) dialog).getDatePicker();
            outState.putInt(KEY_YEAR, picker.getYear());
            outState.putInt(KEY_MONTH, picker.getMonth());
            outState.putInt(KEY_DAY, picker.getDayOfMonth());
        }
    }
}
