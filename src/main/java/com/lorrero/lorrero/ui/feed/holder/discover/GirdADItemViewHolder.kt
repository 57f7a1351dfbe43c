/*
 * Shows one AdvertBean as a grid cell whose image is loaded at the 640 size variant, and hands
 * taps to the advert's link. The click listener is set once in init. onClick reads the advert
 * through getObject(), so a cell must be bound before it is tapped.
 */
package com.lorrero.lorrero.ui.feed.holder.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.lorrero.R

class GirdADItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater):CommonViewHolder<AdvertBean>(layoutInflater.inflate(R.layout.holder_gird_ad,parent,false)),View.OnClickListener {


    init {
        itemView.setOnClickListener(this)
    }

    /**
     * Each tap reports statistics for the advert id first, then opens its jump_url with the item view's
     * context.
     */
    override fun onClick(v: View?) {
        AdvertPresenter(null).reportAdStatistics(null, getObject().id)
        URLRouter.openUrl(getObject().jump_url, itemView.context,null)
    }

    override fun bindView(t: AdvertBean) {
        super.bindView(t)
        // The image is the only view content set per bind. The rest of the cell comes from the
        // holder_gird_ad layout.
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_gird_feed_ad).setImageSize640Webp(t.image)
    }
}
