/*
 * A bottom sheet with camera, gallery and cancel choices. A camera or gallery pick is passed to
 * the listener set through setListener.
 */
package com.lorrero.lorrero.module.user.infoedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseBottomSheetDialogFragment;
import com.lorrero.ucrop.R;

public class ChooseBottomDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The sheet's layout is inflated from dialog_choose, and all three choice rows report clicks
     * to onClick below.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_choose, container, false);
        view.findViewById(R.id.camera).setOnClickListener(this);
        view.findViewById(R.id.gallery).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Camera and gallery call the listener and then dismiss, but only when a listener is set;
        // with no listener the sheet stays open. Cancel always dismisses.
        switch (v.getId()) {
            case R.id.camera:
                if (listener != null) {
                    listener.onCameraClick();
                    dismiss();
                }
                break;
            case R.id.gallery:
                if (listener != null) {
                    listener.onGalleryClick();
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * The dialog dismisses itself after calling either method.
     */
    public interface OnItemClickListener {
        void onCameraClick();

        void onGalleryClick();
    }
}
