/*
 * Wraps material-dialogs so that showing or dismissing a dialog never throws: each exception is
 * passed to RxJavaPluginUtils.ifDebugCatch instead. The Builder's build returns this subclass, so
 * any dialog made by the Builder gets the guarded show and dismiss.
 */
package com.lorrero.base.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.util.RxJavaPluginUtils;

//对material-dialogs弹窗进行封装，加上异常处理
public class MyMaterialDialog extends MaterialDialog {

    public MyMaterialDialog(Builder builder) {
        super(builder);
    }

    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (Exception e){
            RxJavaPluginUtils.ifDebugCatch(e);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        }catch (Exception e){
            RxJavaPluginUtils.ifDebugCatch(e);
        }
    }

    /**
     * An empty subclass, so callers can name the callback type through this class.
     */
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
            }catch (Exception e){
                // If showing fails, a new dialog is built and returned without being shown, so
                // callers still get a non-null dialog.
                RxJavaPluginUtils.ifDebugCatch(e);
                return this.build();
            }
        }

        @Override
        public MyMaterialDialog build() {
            return new MyMaterialDialog(this);
        }
    }
}
