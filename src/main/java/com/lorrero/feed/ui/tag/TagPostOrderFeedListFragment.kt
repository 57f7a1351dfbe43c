/*
 * Base for postOrder tag lists, with pull-to-refresh off and a white background.
 */
package com.lorrero.feed.ui.tag

import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment

/**
 *  话题下贴子列表，按参数中传入的 postOrder 加载
 * */
abstract class TagPostOrderFeedListFragment:BaseGirdFeedListFragment() {
    var postOrder:String? = null
    companion object{
        val POST_ORDER = "postOrder"
    }
    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.setPullRefreshEnable(false)
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
    }
    override fun lazyLoad() {
        // Without a postOrder argument this returns before super.lazyLoad and showLoading, so
        // nothing loads.
        postOrder = arguments?.getString(POST_ORDER)?:return
        super.lazyLoad()
        showLoading()
    }

}
