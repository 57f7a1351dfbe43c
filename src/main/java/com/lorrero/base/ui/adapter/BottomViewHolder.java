/*
 * Footer row holder; the adapter recognises the footer by this type.
 */
package com.lorrero.base.ui.adapter;

import android.view.View;

// 辅助的底部
class BottomViewHolder extends CommonViewHolder {
    public BottomViewHolder(View itemView) {
        super(itemView);
    }
}
