/*
 * Material progress dialogs whose show and dismiss calls swallow exceptions, passing them to
 * RxJavaPluginUtils.ifDebugCatch instead of letting them propagate. The nested Builder's build
 * returns this subclass, so any dialog made through it, including by Builder.show, gets the
 * guarded show and dismiss.
 */
package com.lorrero.base.util.progress;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.util.RxJavaPluginUtils;

public class MyMaterialDialog extends MaterialDialog {
    public MyMaterialDialog(Builder builder) {
        super(builder);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            RxJavaPluginUtils.ifDebugCatch(e);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            RxJavaPluginUtils.ifDebugCatch(e);
        }
    }

    public static abstract class ButtonCallback extends MaterialDialog.ButtonCallback {
    }

    public static class Builder extends MaterialDialog.Builder {
        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MaterialDialog show() {
            try {
                return super.show();
            } catch (Exception e) {
                RxJavaPluginUtils.ifDebugCatch(e);
            }
            // When the inherited show throws, a newly built dialog is returned unshown, so callers
            // still get a non-null dialog.
            return build();
        }

        @Override
        public MyMaterialDialog build() {
            return new MyMaterialDialog(this);
        }
    }
}
