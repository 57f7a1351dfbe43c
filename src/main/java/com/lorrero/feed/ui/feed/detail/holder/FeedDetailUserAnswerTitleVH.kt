/*
 * Binds a header row showing how many users answered. The title text is built once from the count,
 * and the divider is shown or hidden by whether that count is above zero.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import app.feedtype.FeedType2

class FeedDetailUserAnswerTitleVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailUserAnswerTitleVH.AnswerTitleItemData>(layoutInflater.inflate(R.layout.item_shop_question_answer_title_layout, parent, false)) {
    /**
     * Only the count is needed, so the base item receives null for both of its values.
     */
    class AnswerTitleItemData(val answerCount : Int) : BaseHolderItem<OffLineShop, FeedType2>(null, null) {
        var title = ""
            private set
        init {
            // The title is the count followed by fixed text; an answerCount of 3 gives a title
            // starting with "3 ".
            title = "$answerCount 个用户回答"
        }
    }
    override fun bindView(t: AnswerTitleItemData) {
        super.bindView(t)
        itemView.findViewById<TextView>(R.id.text_user_answer_title).text = t.title
        val layoutParams = itemView.findViewById<LinearLayout>(R.id.answer_title_container).layoutParams as ViewGroup.MarginLayoutParams
        // The 5 dp top margin is set again on every bind, which overrides whatever margin the
        // layout declared.
        layoutParams.topMargin = DensityUtils.dp2px(5f).toInt()
        itemView.findViewById<LinearLayout>(R.id.answer_title_container).layoutParams = layoutParams

        // With one or more answers the divider is INVISIBLE, so it keeps its space; at zero or
        // below it is VISIBLE.
        if(t.answerCount > 0){
            itemView.findViewById<View>(R.id.view_divide).visibility = View.INVISIBLE
        }else{
            itemView.findViewById<View>(R.id.view_divide).visibility = View.VISIBLE
        }
    }

}
