/*
 * A follow button for another user's profile: setUser reads the user's follow type and picks the
 * label, the selected state, visibility and which listener callback fires. A click either follows
 * at once or, when the user is already followed, asks for confirmation before unfollowing; both
 * paths update UserSession and log an event. A "focus_user" event on LiveDataBus for the same user
 * id writes the new follow type into the held User and runs setUser again. The button, the click
 * handler and the event observer all share the one User field.
 */
package com.lorrero.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.R;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.enumType.UserFollowType;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;

import app.event.FollowEvent;

import session.UserSession;

/**
 *
 * 关注按钮
 *
 */
public class FocusBtnView extends AppCompatTextView implements View.OnClickListener {

    /**
     * These three labels are loaded from string resources in the constructor and can be replaced
     * by the setters; setUser reads them, but the click handlers set their own fixed text.
     */
    private String goToFocusText;//"关注"状态
    private String focusedText; //"已关注"状态
    private String focusEachText;//"互相关注"状态
    /**
     * Null until setUser runs; onClick and the bus observer do nothing while it is null.
     */
    private User user;
    /**
     * Hears the state from every setUser call, so set it before setUser if the starting state
     * matters.
     */
    private FocusBtnView.OnFocusListener onFocusListener;
    /**
     * When true, a followed user (one-way or mutual) leaves the button invisible and unclickable,
     * but it still takes up its layout space.
     */
    private boolean hideWhenFocused = false;

    //用户关注状态的回调
    public interface OnFocusListener {
        void onFocusUser();
        void onUnFocusUser();
    }

    public FocusBtnView(Context context) {
        this(context, null);
    }

    public FocusBtnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The labels are read before init, and the attribute is read before the TypedArray is
     * recycled, because reading it after recycle is not allowed.
     */
    public FocusBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        focusedText = context.getResources().getString(R.string.is_focued_user);
        goToFocusText = context.getResources().getString(R.string.focus_user);
        focusEachText = context.getResources().getString(R.string.huxiang_focus);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusButton);
        hideWhenFocused = typedArray.getBoolean(R.styleable.FocusButton_hideWhenFocused, false);
        init(context);

        typedArray.recycle();//回收TypedArray，以便后面重用array
    }

    /**
     * Maps a follow type to what a click does: 2 for not followed or followed-by-them (follow
     * now), 1 for followed or mutual (confirm unfollow), and -1 for any other value, which onClick
     * ignores.
     */
    private int getType(int followType) {
        if(followType==UserFollowType.NOT_FOCUS.getTag() || followType==UserFollowType.BE_FOCUED.getTag()){
            return 2; //对应切换为关注
        }
        else if(followType==UserFollowType.FOCUS_TO.getTag()||followType==UserFollowType.FOCUS_EACH.getTag()){
            return 1; //对应切换为取消关注
        }
        else{
            return -1;//错误情况
        }
    }

    private void init(Context context) {
        setTextSize(12);
        // The light background is set first and replaced only when the host BaseActivity uses the
        // dark theme; if no BaseActivity is found, the light one stays.
        setBackground(getResources().getDrawable(R.drawable.focus_btn_selector_f7fafd_white));
        BaseActivity activity = AppUtils.findContextBaseActivity(context);
        if (activity != null && activity.getThemeStyle() == R.style.LorreroThemeDark) {
            setBackground(getResources().getDrawable(R.drawable.focus_btn_selector_10ffffff_10ffffff));
        }

        ColorStateList colors = context.getResources().getColorStateList(R.color.text_4a90e2_b8b8b8_selector);
        if (colors != null) {
            setTextColor(colors);
        }

        setOnClickListener(this);

        //关注状态发送变化，收到通知刷新按钮状态
        LiveDataBus.observe(context, "focus_user", FollowEvent.class, new BaseLiveObserver<FollowEvent>() {
            @Override
            public void onEventReceived(@Nullable FollowEvent followEvent) {
                // The id check keeps each button from reacting to events about other users shown
                // in the same list or screen.
                if(followEvent != null && user != null && user.getId() == followEvent.getUserId()){
                    user.setFollow_type(followEvent.getFollowType());
                    setUser(user);
                }
            }
        });
    }

    public OnFocusListener getOnFocusListener() {
        return onFocusListener;
    }

    @Override
    public void onClick(final View v) {
        if (user != null) {
            // For example, a user with FOCUS_EACH gives 1 and opens the dialog, while BE_FOCUED
            // gives 2 and follows at once.
            int operationType = getType(user.getFollow_type());
            //对should fouce事件 锁真正关注事件
            //对 取消关注事件, 取消关注确认
            if (operationType == 1) {
                new MaterialDialog.Builder(getContext())
                        .title("确定要取消关注ta吗？")
                        .content("")
                        .positiveText("取消关注")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Only the look of the button changes here; user's follow type is
                                // not written, so the next click still reads the old type unless a
                                // bus event refreshes it.
                                setSelected(false);
                                setText("关注");
                                UserSession.getInstance().setFollowState(user.getId(), 2);
                                UserSession.getMainRPC().logFirebaseEvent("cancel_follow_user","");
                                if (onFocusListener != null) {
                                    onFocusListener.onUnFocusUser();
                                }
                            }
                        })
                        .negativeText("再考虑考虑")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build().show();
            } else if(operationType == 2){
                //对should fouce事件 锁真正关注事件
                setSelected(true);
                // Following needs no confirmation; the view changes first, then the listener is
                // told, then the session is updated.
                setText("已关注");

                if (onFocusListener != null) {
                    onFocusListener.onFocusUser();
                }
                UserSession.getInstance().setFollowState(user.getId(), 1);
                UserSession.getMainRPC().logFirebaseEvent("follow_user","");
            }
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
    }

    public void setFocusEachText(String focusEachText) {
        this.focusEachText = focusEachText;
    }

    public void setFocusedText(String focusedText) {
        this.focusedText = focusedText;
    }

    public void setGoToFocusText(String goToFocusText) {
        this.goToFocusText = goToFocusText;
    }

    public void setOnFocusListener(FocusBtnView.OnFocusListener onFocusListener) {
        this.onFocusListener = onFocusListener;
    }


    /**
     * user must not be null, since isMe is called on it right away.
     */
    public void setUser(User user) {
        this.user = user;

        //自己的关注按钮不显示
        if(user.isMe()){
            // The user's own button is GONE, so it takes no layout space, and listeners see it as
            // not followed.
            setVisibility(View.GONE);
            if (onFocusListener != null) {
                onFocusListener.onUnFocusUser();
            }
            return;
        }

        int mode = user.getFollow_type();
        // Visibility and clickability are reset first, because an earlier call may have hidden the
        // view or made it unclickable.
        setVisibility(View.VISIBLE);
        setClickable(true);
        if (mode == UserFollowType.FOCUS_EACH.getTag()) {
            setSelected(true);
            setText(focusEachText);
            if (hideWhenFocused) {
                setVisibility(View.INVISIBLE);
                setClickable(false);
            }
            if (onFocusListener != null) {
                onFocusListener.onFocusUser();
            }
        } else if (mode == UserFollowType.NOT_FOCUS.getTag() || mode==UserFollowType.BE_FOCUED.getTag()) {
            setSelected(false);
            setText(goToFocusText);
            if (onFocusListener != null) {
                onFocusListener.onUnFocusUser();
            }
        } else if (mode == UserFollowType.FOCUS_TO.getTag()) {
            setSelected(true);
            setText(focusedText);
            if (hideWhenFocused) {
                setVisibility(View.INVISIBLE);
                setClickable(false);
            }
            if (onFocusListener != null) {
                onFocusListener.onFocusUser();
            }
        } else {
            setVisibility(View.INVISIBLE);
            setClickable(false);
        }
        postInvalidate();
    }
}
