/*
 * Tells CommonRVAdapterV2 to wrap each search-result row view in a SectionVH.
 */
package com.lorrero.lorrero.ui.car

import android.view.View
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class SectionHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {
    public override fun createVH(view: View): CommonViewHolder<*> {
        return SectionVH(view)
    }
}
