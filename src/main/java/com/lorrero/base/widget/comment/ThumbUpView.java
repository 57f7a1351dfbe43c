/*
 * An image view that acts as a like toggle for one bound object of type T. A click picks
 * onLikeClick or onCancelLikeClick from the current selected state and then flips that state.
 * setObject sets the starting state from the listener's isSelect. From construction the view also
 * listens for "add_like" events on LiveDataBus. When an event's object has the same runtime class
 * as the bound object and isEquals accepts it, the view calls onLikeFinish and, if it sits in a
 * BaseActivity, dismisses that activity's middle view. Clicks and events do nothing until both the
 * listener and the object have been set.
 */
package com.lorrero.base.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseActivity;

import com.lorrero.base.event.OnLikeEvent;

import session.UserSession;

public class ThumbUpView<T> extends AppCompatImageView implements View.OnClickListener {
    private OnSetObjectListener<T> mOnSetObjectListener;
    private T mObject;

    public ThumbUpView(Context context) {
        this(context,null);
    }

    public ThumbUpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ThumbUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called once from initView during construction, so each view instance registers its own
     * observer for the "add_like" key with the construction context.
     */
    private void intiLiveData(Context context) {
        LiveDataBus.observe(context, "add_like", OnLikeEvent.class, new BaseLiveObserver<OnLikeEvent>() {
            @Override
            public void onEventReceived(@NonNull OnLikeEvent likeEvent) {
                ThumbUpView.this.onLikeEvent(likeEvent);
            }
        });
    }

    private void onLikeEvent(OnLikeEvent likeEvent) {
        // Comparing runtime class names guards the unchecked casts below, so events that carry
        // objects of another type are ignored.
        if (mOnSetObjectListener != null && mObject != null && likeEvent.getObject() != null &&
                mObject.getClass().getName().equals(likeEvent.getObject().getClass().getName())) {
            if (mOnSetObjectListener.isEquals((T) likeEvent.getObject())){
                mOnSetObjectListener.onLikeFinish((T) likeEvent.getObject());

                if(getContext() instanceof BaseActivity){
                    ((BaseActivity)getContext()).dismissMiddleView();
                }
            }
        }
    }

    /**
     * A subclass that overrides this must call super, or the view loses both its click handling
     * and its like events.
     */
    protected void initView(Context context) {
        setOnClickListener(this);
        intiLiveData(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        //黑屋里  则不让点击
        if (UserSession.getInstance().getCurrentUser().isInBlackHouse()) {
            ToastUtils.showShort(R.string.in_black_house_tips);
            return;
        }

        // When the listener or the object is missing, the click is swallowed and the selected
        // state stays as it was.
        if (mOnSetObjectListener != null && mObject != null) {
            if (isSelected()) {
                mOnSetObjectListener.onCancelLikeClick(mObject);
            } else {
                mOnSetObjectListener.onLikeClick(mObject);
            }
            // The state is flipped after the callback runs, so the callback is chosen from the
            // state before the click.
            setSelected(!isSelected());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setObject(T object) {
        mObject = object;
        // Setting a null object leaves the previous selected state in place.
        if (mOnSetObjectListener != null && mObject != null) {
            setSelected(mOnSetObjectListener.isSelect(object));
        }
    }

    public void setOnSetObjectListener(OnSetObjectListener<T> onSetObjectListener) {
        mOnSetObjectListener = onSetObjectListener;
    }

    /**
     * isSelect gives the starting selected state, isEquals decides whether an incoming like event
     * concerns the bound object, and onLikeFinish receives the event's object when it does.
     */
    public interface OnSetObjectListener<T> {
        boolean isSelect(T t);

        boolean isEquals(T t);

        void onLikeClick(T t);

        void onCancelLikeClick(T t);

        void onLikeFinish(T t);
    }
}
