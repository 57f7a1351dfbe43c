/*
 * Reuses an existing car-detail holder as a row in the editable article list. Its item view
 * becomes this holder's view, a sort button is pinned to the right edge, and the wrapped holder's
 * item and avatar click listeners are cleared. On bind, the item's content bean goes to
 * bindArticleContent, which removes the row's horizontal RecyclerView margins and hands the bean
 * to the wrapped holder's bindCarInfo.
 */
package com.lorrero.feed.ui.post.article

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailCarVH
import com.lorrero.feed.ui.post.EditContentBaseVH

class EditCarContentVH(feedArticleDetailCarVH: FeedArticleDetailCarVH) : EditContentBaseVH<EditCarContentVH.CarItem>(feedArticleDetailCarVH.itemView) {

    private val carDetailVH = feedArticleDetailCarVH

    init {
        // Inflating with itemView as the parent gives the button params created by that parent.
        // The later cast to RelativeLayout.LayoutParams then only works if the wrapped root is a
        // RelativeLayout.
        val sortBtnView = LayoutInflater.from(itemView.context).inflate(R.layout.sort_btn_layout, itemView as ViewGroup, false)
        (itemView as ViewGroup).addView(sortBtnView)
        val params = sortBtnView.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        // The 4dp margin is converted to pixels for the current screen density.
        params.rightMargin = DensityUtils.dp2px(4f).toInt()
        sortBtnView.layoutParams = params

        // Clearing both listeners means taps on the row and on the owner avatar do nothing here.
        feedArticleDetailCarVH.itemView.setOnClickListener(null)
        feedArticleDetailCarVH.carOwnerAvatar.setOnClickListener(null)
    }

    override fun bindView(t: EditCarContentVH.CarItem) {
        super.bindView(t)
        bindArticleContent(t.mEditMultiContentBean)
    }

    fun bindArticleContent(articleContentBean: ArticleContentBean) {
        // Params that are null or not RecyclerView.LayoutParams are left untouched. Assigning the
        // params back applies the zeroed margins.
        itemView.layoutParams?.let { params ->
            if (params is RecyclerView.LayoutParams) {
                params.leftMargin = 0
                params.rightMargin = 0
                itemView.layoutParams = params
            }
        }
        carDetailVH.bindCarInfo(articleContentBean)
    }

    class CarItem(editMultiContentBean: EditMultiContentBean) : EditContentBaseItem(editMultiContentBean, true)

}
