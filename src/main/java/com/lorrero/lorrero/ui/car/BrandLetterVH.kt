/*
 * Row holder that shows a brand list's first-letter header in upper case.
 */
package com.lorrero.lorrero.ui.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.lorrero.R
import java.util.Locale

class BrandLetterVH : BaseVH<BrandLetterVH.LetterItem>{

    /**
     * Inflates the layout with a numeric resource id into the parent without attaching it, then
     * hands the view to the view constructor.
     */
    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(layoutInflater.inflate(2131493224,parent,false))
    constructor(view: View):super(view)
    override fun setBaseItemBean(baseItemBean: LetterItem) {
        super.setBaseItemBean(baseItemBean)
        val tvLetter = itemView.findViewById<TextView>(R.id.textview_brand_letter)
        // Converts the Char to a String and upper-cases it with the default locale, so 'b' becomes
        // "B". The TextView is looked up again on every bind.
        tvLetter.text = baseItemBean.objectBean.toString().uppercase(Locale.getDefault())
    }

    companion object

    class LetterItem(fistLetter: Char, brandListItemType: BrandListFragment.BrandListAdapter.BrandItemType) :
        BaseHolderItem<Char, BrandListFragment.BrandListAdapter.BrandItemType>(fistLetter,brandListItemType){}
}
