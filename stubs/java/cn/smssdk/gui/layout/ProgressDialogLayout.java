package cn.smssdk.gui.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for SMSSDK's GUI layout factory (not served by any registry): a centred progress
 * spinner in a LinearLayout.
 */
public class ProgressDialogLayout {
    private ProgressDialogLayout() {
    }

    public static LinearLayout create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(context);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
