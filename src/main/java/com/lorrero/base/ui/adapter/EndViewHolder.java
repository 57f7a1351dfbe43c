/*
 * View holder that, when built, sets the finish TextView in the inflated layout to FontUtil's bold
 * typeface with italic style.
 */
package com.lorrero.base.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.R;
import com.lorrero.base.util.FontUtil;

class EndViewHolder extends CommonViewHolder {

    EndViewHolder(View inflate) {
        super(inflate);
        Typeface typefaceBold = FontUtil.getGeogBdltTypeface(inflate.getContext());
        TextView tvFinish = (TextView)inflate.findViewById(R.id.finish);
        tvFinish.setTypeface(typefaceBold, Typeface.ITALIC);
    }


}
