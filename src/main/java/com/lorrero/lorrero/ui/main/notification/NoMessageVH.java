/*
 * View holder for String items whose constructor hands a null item view to the base holder.
 */
package com.lorrero.lorrero.ui.main.notification;

import com.lorrero.base.ui.adapter.CommonViewHolder;

public class NoMessageVH extends CommonViewHolder<String> {

    protected NoMessageVH() {
        super(null);
    }

}
