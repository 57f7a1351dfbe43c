/*
 * Base holder that remembers its last bound object and, when that object is an InsetsProvider,
 * replaces the item view's margins with the provided insets, keeping the original margins to
 * restore once insets come back null. The constructor registers an observer on the lifecycle owner
 * found from the view's context, so holderDestory runs on ON_DESTROY; holderDestory and
 * notifyByPayLoads are empty hooks for subclasses.
 */
package com.lorrero.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.CBInsets;

import java.util.List;

public class CommonViewHolder<T> extends RecyclerView.ViewHolder {

    private T object;

    /**
     * Last insets applied, compared by reference, so rebinding the same instance skips the margin
     * work.
     */
    @Nullable
    private CBInsets oldInsets;
    /**
     * Margins saved before the first override; null means the view still has its own margins.
     */
    private CBInsets originInsets;


    public interface InsetsProvider {
        @Nullable
        public CBInsets getInsets();
    }

    public CommonViewHolder(View itemView) {
        super(itemView);

        // With no owner found, no destroy observer is registered.
        LifecycleOwner lifecycleOwner = AppUtils.findContextLifeOwner(itemView.getContext());

        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void destory(LifecycleOwner owner) {
                    holderDestory();
                }
            });
        }
    }
    public void bindView(T object) {
        this.object = object;

        // Objects that are not an InsetsProvider leave the margins untouched.
        if (object instanceof InsetsProvider) {
            CBInsets insets = ((InsetsProvider) object).getInsets();
            if (oldInsets != insets && itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                oldInsets = insets;


                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                // Null insets restore the saved margins once and clear originInsets, so later
                // insets save afresh.
                if (insets == null) {
                    if (originInsets != null) {
                        layoutParams.leftMargin = originInsets.left;
                        layoutParams.topMargin = originInsets.top;
                        layoutParams.rightMargin = originInsets.right;
                        layoutParams.bottomMargin = originInsets.bottom;
                        itemView.setLayoutParams(layoutParams);
                        originInsets = null;
                    }
                } else {
                    if (originInsets == null) {
                        originInsets = CBInsets.of(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    }
                    // Integer.MAX_VALUE keeps that side as it is, e.g. insets (8, MAX, 8, MAX)
                    // change only the left and right margins.
                    if (insets.left != Integer.MAX_VALUE) {
                        layoutParams.leftMargin = insets.left;
                    }
                    if (insets.top != Integer.MAX_VALUE) {
                        layoutParams.topMargin = insets.top;
                    }
                    if (insets.right != Integer.MAX_VALUE) {
                        layoutParams.rightMargin = insets.right;
                    }
                    if (insets.bottom != Integer.MAX_VALUE) {
                        layoutParams.bottomMargin = insets.bottom;
                    }


                    itemView.setLayoutParams(layoutParams);
                }

            }
        }
    }

    public T getObject() {
        return object;
    }

    public void notifyByPayLoads(@NonNull List<Object> payloads) {};

    protected void holderDestory() {};
}
