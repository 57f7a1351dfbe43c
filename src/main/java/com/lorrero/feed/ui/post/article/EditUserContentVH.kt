/*
 * Wraps an existing user-detail holder so it can serve as a row in the editable article list. The
 * wrapped holder's item view is reused as this holder's view, a sort button is added at its right
 * edge, and its avatar and item click listeners are removed. Binding passes the item's content
 * bean to bindArticleContent, which zeroes the side margins and gives the bean's userinfo to the
 * wrapped holder's bindUser.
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
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailUserVH
import com.lorrero.feed.ui.post.EditContentBaseVH

class EditUserContentVH(feedArticleDetailUserVH: FeedArticleDetailUserVH) : EditContentBaseVH<EditUserContentVH.UserItem>(feedArticleDetailUserVH.itemView) {

    private val userDetailVH = feedArticleDetailUserVH

    init {
        // The button's params are generated by itemView as its parent. They are later cast to
        // RelativeLayout.LayoutParams, so the wrapped root has to be a RelativeLayout.
        val sortBtnView = LayoutInflater.from(itemView.context).inflate(R.layout.sort_btn_layout, itemView as ViewGroup, false)
        (itemView as ViewGroup).addView(sortBtnView)
        val params = sortBtnView.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        // Converts 4dp into pixels for the device density.
        params.rightMargin = DensityUtils.dp2px(4f).toInt()
        sortBtnView.layoutParams = params

        // With both listeners removed, taps on the avatar or the row have no effect in this list.
        feedArticleDetailUserVH.avatarView.setOnClickListener(null)
        feedArticleDetailUserVH.itemView.setOnClickListener(null)
    }

    override fun bindView(t: EditUserContentVH.UserItem) {
        super.bindView(t)
        bindArticleContent(t.mEditMultiContentBean)
    }

    fun bindArticleContent(articleContentBean: ArticleContentBean) {
        // Only RecyclerView.LayoutParams get their margins cleared; null or other params are
        // skipped. Setting the params again is what applies the change.
        itemView.layoutParams?.let { params ->
            if (params is RecyclerView.LayoutParams) {
                params.leftMargin = 0
                params.rightMargin = 0
                itemView.layoutParams = params
            }
        }
        userDetailVH.bindUser(articleContentBean.userinfo)
    }

    class UserItem(editMultiContentBean: EditMultiContentBean) : EditContentBaseItem(editMultiContentBean, true)

}
