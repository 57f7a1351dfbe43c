/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The conversation screen's input bar: a text field and a send button. */
public class RongExtension extends LinearLayout {
    private EditText mEditText;
    private Button mSendButton;

    public RongExtension(Context context) {
        super(context);
        init(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = (int) (8 * density);
        setPadding(pad, pad, pad, pad);

        mEditText = new EditText(context);
        mEditText.setId(R.id.rc_edit_text);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setMaxLines(4);
        mEditText.setBackgroundColor(0xFFFFFFFF);
        mEditText.setPadding(pad, pad, pad, pad);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSendButton = new Button(context);
        mSendButton.setId(R.id.rc_send_toggle);
        mSendButton.setText(R.string.rc_input_send);
        mSendButton.setEnabled(false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = pad;
        addView(mSendButton, params);
    }

    public EditText getInputEditText() {
        return mEditText;
    }

    public Button getSendButton() {
        return mSendButton;
    }
}
