/*
 * On creation, finds the text view with id finish and sets FontUtil's typeface on it in italic
 * style; the item layout must contain that view.
 */
package com.lorrero.base.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.R;
import com.lorrero.base.util.FontUtil;

class FinishViewHolder extends CommonViewHolder {
    FinishViewHolder(View itemView) {
        super(itemView);

        TextView finishTv = itemView.findViewById(R.id.finish);

        Typeface orbitron = FontUtil.getGeogBdltTypeface(itemView.getContext());
        finishTv.setTypeface(orbitron,  Typeface.ITALIC);
    }

}
