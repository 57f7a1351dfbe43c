/*
 * Shows one medal's picture as a single page of the detail pager. The hosting activity assigns the
 * medal before the view is created, and it is read only once, in onViewCreated.
 */
package com.lorrero.user.ui.medal

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.base.entity.user.MedalBean
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R

class MedalDetailFragment : BaseFragment() {

    var medal:MedalBean? = null

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return getLayoutInflater().inflate(R.layout.fragment_medal_detail, container, false)
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no medal set, the page stays as the bare inflated layout without an image.
        medal ?: return
        if (!medal!!.isGetMedal()) {
            // medals not yet earned are shown in grayscale
            val cm = ColorMatrix()
            // A saturation of 0 turns every colour gray. The filter is applied only to unearned
            // medals, so earned medals keep full colour.
            cm.setSaturation(0f)
            val filter = ColorMatrixColorFilter(cm)
            view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_medal_pic)
                .colorFilter = filter
        }
        view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_medal_pic)
            .setImageSize640Webp(
                medal!!.image
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
