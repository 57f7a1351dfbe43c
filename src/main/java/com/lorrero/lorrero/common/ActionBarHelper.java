/*
 * Fills in a shared action bar layout on an activity: the title text, the right-hand text, and a
 * back icon that finishes the activity. Each method finds its views by id and skips any view the
 * layout lacks. A null activity makes every method return at once.
 */
package com.lorrero.lorrero.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.lorrero.R;

public class ActionBarHelper {
    public static void setTitle(final Activity activity, String title) {
        if (activity == null) {
            return;
        }

        TextView actionBarTitle = (TextView) activity.findViewById(R.id.action_bar_title);
        if (actionBarTitle != null) {
            actionBarTitle.setText(title);
        }

        ImageView back = (ImageView) activity.findViewById(R.id.back);
        if (back != null) {
            // Setting a listener replaces any earlier one, so repeated setTitle calls leave a
            // single back handler.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    public static void setTitle(final Activity activity, int titleId) {
        if (activity == null) {
            return;
        }

        String title = activity.getString(titleId);
        // An empty resolved string leaves both the title and the back icon untouched.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        setTitle(activity, title);
    }

    public static void setRight(final Activity activity, String right) {
        if (activity == null) {
            return;
        }

        TextView actionBarRight = (TextView) activity.findViewById(R.id.action_bar_right);
        if (actionBarRight != null) {
            actionBarRight.setText(right);
        }
    }
}
