/*
 * Generic list item pairing a data bean with a type value, and optionally margin insets reported
 * through InsetsProvider.
 */
package com.lorrero.base.ui.holder;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.CBInsets;

public class BaseHolderItem<T,E> implements CommonViewHolder.InsetsProvider {
    private T objectBean;
    private E enumType;
    /**
     * 默认margin,可以添加
     */
    protected CBInsets marginInsets=null;


    public BaseHolderItem(T objectBean, E enumType) {
        this.objectBean = objectBean;
        this.enumType = enumType;
    }

    public T getObjectBean() {
        return objectBean;
    }

    public void setObjectBean(T objectBean) {
        this.objectBean = objectBean;
    }

    public E getEnumType() {
        return enumType;
    }

    public void setEnumType(E enumType) {
        this.enumType = enumType;
    }

    @Override
    public CBInsets getInsets() {
        // Stays null unless setMarginInsets was called.
        return marginInsets;
    }

    /**
     * Returns this so the insets can be set in the same expression that creates the item.
     */
    public BaseHolderItem setMarginInsets(CBInsets marginInsets) {
        this.marginInsets = marginInsets;
        return this;
    }
}
