package com.lorrero.base.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that keeps the item it was last bound to. Subclasses override setBaseItemBean,
 * call super first, and then fill their views from the item.
 */
public abstract class BaseVH<T> extends RecyclerView.ViewHolder {

    protected T baseItemBean;

    public BaseVH(View itemView) {
        super(itemView);
    }

    public T getBaseItemBean() {
        return baseItemBean;
    }

    public void setBaseItemBean(T baseItemBean) {
        this.baseItemBean = baseItemBean;
    }
}
