/*
 * Shows the paged list of mentions. The base fragment calls loadPageData with a page number, and
 * that call is forwarded to MentionPresenter. Results come back through the FeedLoadCallback, are
 * wrapped as MentionItem and are handed to addDataList together with their page. A successful load
 * of page 0 also clears the mention unread count and broadcasts a count refresh event.
 */
package com.lorrero.lorrero.ui.fourthTab.mention

import android.view.View
import app.callback.FeedLoadCallback
import app.event.ExitEvent
import com.lorrero.lorrero.model.rest.helper.UnreadHelper
import com.lorrero.base.entity.mention.MentionBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.presenter.mention.MentionPresenter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.ucrop.R

class MentionListFragment : RecyclerViewBaseLazyFragment() {
    var mentionPresenter: MentionPresenter? = null

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(activity)
                .addItemType(MentionItemVH.MentionItem::class.java, 2131493369, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(v: View): CommonViewHolder<*>? {
                        return MentionItemVH(v)
                    }
                })
                .setEmptyText(getString(R.string.no_data))
                .build()
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun loadPageData(page: Int) {
        // Until initPresenter has run, mentionPresenter is null and this call does nothing.
        mentionPresenter?.loadMentionList(page)
    }

    override fun initPresenter() {
        mentionPresenter = MentionPresenter(object : FeedLoadCallback(){
            override fun onMentionError(throwable: Throwable, page: Int) {
                super.onMentionError(throwable, page)
                // The page is passed on so the base fragment can report the failure for that page.
                loadDataListFail(throwable, page)
            }

            override fun onMentionLoaded(data: List<MentionBean>, page: Int) {
                super.onMentionLoaded(data, page)
                // Page 0 is the first page, so reaching it counts as having seen all mentions;
                // listeners on "message_count_refresh" are told to refresh their counts.
                if (page == 0) {
                    UnreadHelper.getInstance().setMentionUnread(0)
                    LiveDataBus.getInstance().getTypedChannel("message_count_refresh", ExitEvent::class.java).postValue(ExitEvent())
                }
                val mentionItems = ArrayList<MentionItemVH.MentionItem>()
                data.forEach {
                    mentionItems.add(MentionItemVH.MentionItem(it))
                }
                addDataList(mentionItems, page)

            }
        })
    }
}
