/*
 * Shows a tuning case's parameters in a detail list row. TuningParamBean carries four lists
 * (brands, parameters, products and garage audio), and bindView passes them unchanged to one
 * FeedTuningParamView.
 */
package com.lorrero.feed.ui.feed.detail.holder.tuning_case

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import com.lorrero.feed.widget.feedDetail.FeedTuningParamView

/**
 * 参数
 */
class FeedDetailTuningParamVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailTuningParamVH.TuningParamBean>(layoutInflater.inflate(R.layout.feed_case_tuning_param_layout,parent,false)) {




    override fun bindView(t: TuningParamBean) {
        super.bindView(t)
        // No list is filtered or checked for emptiness here, so all four reach the widget exactly
        // as given, in brand, param, product, garage-audio order.
        itemView.findViewById<FeedTuningParamView>(R.id.feed_tuning_param_product_view).setParamAndProduct(t.brandList,t.paramList,t.productList,t.garageAudioList)
    }


    class TuningParamBean(val brandList: List<FeedCaseBean.ContentBean>, val paramList: List<FeedCaseBean.ContentBean>, val productList: List<ProductBean>,val garageAudioList: List<FeedCaseBean.ContentBean>)
}
