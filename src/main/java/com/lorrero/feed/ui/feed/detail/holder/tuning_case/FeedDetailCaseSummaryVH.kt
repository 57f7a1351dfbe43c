/*
 * Shows a tuning case's summary in a detail list row by handing the whole FeedCaseBean to a
 * FeedCaseSummaryView.
 */
package com.lorrero.feed.ui.feed.detail.holder.tuning_case

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import com.lorrero.feed.widget.feedDetail.FeedCaseSummaryView

/**
 * 摘要
 */
class FeedDetailCaseSummaryVH(viewGroup: ViewGroup,layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailCaseSummaryVH.CaseSummaryBean>(layoutInflater.inflate(R.layout.item_feed_case_sumary_layout,viewGroup,false)){


    override fun bindView(t: CaseSummaryBean) {
        super.bindView(t)

        itemView.findViewById<FeedCaseSummaryView>(R.id.feed_case_summary_view).setTuningCase(t.feedCase)

    }


    /**
     * The bean only wraps the case and carries no item type, and bindView reads nothing but
     * feedCase from it.
     */
    class CaseSummaryBean(val feedCase: FeedCaseBean)


}
