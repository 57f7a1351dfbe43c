/*
 * Bottom sheet dialog fragment that, on each start, sizes the sheet to getFragmentHeight(), opens
 * it expanded, lets isCanSlideHide() decide whether a swipe can hide it, and forwards its
 * dismissal to an optional listener. Loading, retry and progress states share one
 * MiddleViewDialog. That dialog is created on first use for the current activity and released with
 * the view.
 */
package com.lorrero.base.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorrero.base.widget.MiddleView;
import com.lorrero.base.widget.MiddleViewDialog;

/**
 * Bottom sheet of the height getFragmentHeight() gives, opened all the way. Loading, retry and
 * progress states show in a small dialog over it; its retry button calls retry().
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements MiddleView.RetryListener {

    private MiddleViewDialog middleViewDialog;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Height of the sheet in px, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public int getFragmentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The instanceof test also covers a null dialog; without a BottomSheetDialog there is no
        // sheet to size.
        if (!(dialog instanceof BottomSheetDialog)) {
            return;
        }
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in, and its
        // layout params, not the fragment's view, decide the sheet height.
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        int height = getFragmentHeight();
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = height;
        bottomSheet.setLayoutParams(layoutParams);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not pixel sizes, so the peek height is only
        // set for a real height; for example, 800 px also makes the peek 800 px.
        if (height > 0) {
            behavior.setPeekHeight(height);
        }
        // With collapse skipped, dragging down from expanded goes straight to hidden when hideable
        // and never stops at the peek height.
        behavior.setSkipCollapsed(true);
        behavior.setHideable(isCanSlideHide());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * false: the sheet can't be swiped down to close.
     */
    public boolean isCanSlideHide() {
        return true;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * Hears the sheet's dismissal.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private MiddleViewDialog getMiddleViewDialog() {
        // The dialog is created only while an activity is attached; when detached it stays null
        // and the show methods below do nothing.
        if (middleViewDialog == null && getActivity() != null) {
            middleViewDialog = new MiddleViewDialog(getActivity()).builder();
            middleViewDialog.setRetryListener(this);
        }
        return middleViewDialog;
    }

    public void showLoading() {
        MiddleViewDialog dialog = getMiddleViewDialog();
        if (dialog != null) {
            dialog.showLoadingView();
        }
    }

    public void showRetry() {
        MiddleViewDialog dialog = getMiddleViewDialog();
        if (dialog != null) {
            dialog.showRetryView();
        }
    }

    public void showProgress(String msg) {
        MiddleViewDialog dialog = getMiddleViewDialog();
        if (dialog != null) {
            dialog.showProgress(msg);
        }
    }

    public void dismissMiddleView() {
        if (middleViewDialog != null) {
            // The dialog is not created just to hide it.
            middleViewDialog.dissmiss();
        }
    }

    /**
     * The retry button shows loading again; subclasses then ask for their data once more.
     */
    @Override
    public void retry() {
        showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the activity, so it is destroyed with the view, and the next show
        // call builds a new one.
        if (middleViewDialog != null) {
            middleViewDialog.destory();
            middleViewDialog = null;
        }
    }
}
