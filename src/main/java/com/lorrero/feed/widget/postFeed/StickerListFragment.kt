/*
 * Shows stickers in a three-column grid, taken either from one category fetched through
 * StickerPresenter or, when the category is null or its id is 0 or less, from the used stickers
 * kept in UserSession. lazyLoad builds the adapter, wires the RecyclerView and then picks the
 * source. In category mode the presenter callback switches between the loading, retry and data
 * views. Tapping a cell posts a StickerEvent on the "STICKER_SELECT" LiveDataBus channel, so
 * whoever listens there receives the choice, not this fragment.
 */
package com.lorrero.feed.widget.postFeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.StickerCallback
import com.bumptech.glide.Glide
import com.lorrero.base.entity.feed.StickerBean
import com.lorrero.base.entity.feed.StickerCategory
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.liveData.MutableLorreroLiveData
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.upYun.UpYunHelper
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.StickerPresenter
import app.event.StickerEvent
import session.UserSession

/**
 * 贴纸列表
 */
class StickerListFragment : BaseLazyFragment() {
    /**
     * Must be assigned before lazyLoad runs to take effect; null or an id of 0 or less selects the
     * used-sticker mode.
     */
    var stickerCategory: StickerCategory? = null  //贴纸类型
    var adapter: CommonRVAdapterV2? = null
    var presenter: StickerPresenter? = null


    override fun setContentView(): Int {
        return R.layout.select_sticker_list_layout
    }

    override fun lazyLoad() {
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(StickerBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
                    return StickerVH(parent, layoutInflater)
                }

            })
            .setShowFootView(false)
            .build()
        // view!! assumes lazyLoad runs only once the fragment's view exists; each findViewById
        // call resolves the same list.
        view!!.findViewById<RecyclerView>(R.id.recyclerView_sticker_list).addItemDecoration(
            PullLoadMoreRecyclerView.SpaceItemDecoration(
                DensityUtils.dp2px(7f).toInt(),
                0,
                false,
                1
            )
        )
        view!!.findViewById<RecyclerView>(R.id.recyclerView_sticker_list).layoutManager = GridLayoutManager(context, 3)
        view!!.findViewById<RecyclerView>(R.id.recyclerView_sticker_list).adapter = adapter
        // A null category counts as id 0 here, so it falls through to the used-sticker branch.
        if ((stickerCategory?.id ?: 0) > 0) {
            showLoading()
            // The presenter is created only in category mode, so retry does nothing in
            // used-sticker mode or before lazyLoad has run.
            presenter = StickerPresenter(object : StickerCallback() {
                override fun onLoadCategoryStickerListFail(throwable: Throwable, page: Int, pageSize: Int) {
                    super.onLoadCategoryStickerListFail(throwable, page, pageSize)
                    dismissMiddleView()
                    showRetryView()
                }

                override fun onLoadCategoryStickerListSuc(bList: MutableList<StickerBean>, page: Int, pageSize: Int) {
                    super.onLoadCategoryStickerListSuc(bList, page, pageSize)
                    dismissMiddleView()
                    // resetData replaces the whole list with this result rather than appending a
                    // page.
                    adapter?.resetData(bList.toTypedArray())
                }

            })
            // Requests page 0 with a page size of 100; no later page is requested anywhere in this
            // fragment.
            presenter!!.loadCategoryStickers(stickerCategory?.id ?: 0, 0, 100)
        } else {  //显示已经使用的贴纸
            getUsedStickerList()

        }

    }

    override fun retry() {
        super.retry()
        val id = stickerCategory?.id ?: 0
        if (id > 0) {
            presenter?.loadCategoryStickers(id, 0, 100)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Re-reads the used stickers each time the page becomes visible, so stickers used since it
        // was last shown appear; before lazyLoad the adapter is null and nothing happens.
        if (isVisibleToUser && (stickerCategory?.id ?: 0) <= 0) {
            getUsedStickerList()
        }
    }

    /**
     * 显示已经使用过的贴纸
     */
    fun getUsedStickerList() {
        val usedStickerList = UserSession.getInstance().usedStickers
        adapter?.resetData(usedStickerList.toTypedArray())
    }

    class StickerVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<StickerBean>(layoutInflater.inflate(R.layout.item_sticker_layout, parent, false)),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // getObject is the bean last bound to this holder, cast back to StickerBean for the
            // event.
            LiveDataBus.getInstance().getTypedChannel<StickerEvent>("STICKER_SELECT", StickerEvent::class.java).postValue(StickerEvent(getObject() as StickerBean))
        }

        override fun bindView(bean: StickerBean) {
            super.bindView(bean)
            // Loads the image URL's 640-width version into the cover view.
            Glide.with(itemView.findViewById<ImageView>(R.id.imageview_sticker_cover)).load(UpYunHelper.getVersionUrl(bean.image, UpYunHelper.WIDTH640)).into(itemView.findViewById<ImageView>(R.id.imageview_sticker_cover))
        }

    }


}
