/*
 * Row for an existing favorites folder: bindView shows the folder's cover and name, and a click
 * asks for confirmation before filing the item's feeds into that folder through setCollected. The
 * holder can keep an mCollectionFeedDialog, which a successful add dismisses. An observer on the
 * hosting lifecycle owner also dismisses and clears that dialog when the owner is destroyed.
 */
package com.lorrero.feed.widget.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import app.callback.FavoriteCallback

/**
 * desc： 收藏夹列表item 内容
 */
class FavriateFolderVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<FavriateFolderVH.FavriateFolderItem>(layoutInflater.inflate(R.layout.item_favriate_folder_layout, parent, false)), OnSlowClickListener {


    init {
        initLiveData(itemView.context)
    }

    /**
     * If no lifecycle owner is found behind the context, no observer is added, so close() runs
     * only when called directly.
     */
    private fun initLiveData(context: Context) {
        val findContextLifeOwner = AppUtils.findContextLifeOwner(context)
        if (findContextLifeOwner != null) {
            findContextLifeOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }
    }

    /**
     * Only read and cleared in this class; while it is null, the success callback and close() do
     * nothing.
     */
    var mCollectionFeedDialog: CollectionFeedDialog? = null
    /**
     * Uses dismissAllowingStateLoss because at ON_DESTROY the host's state may already be saved,
     * and a plain dismiss could then throw.
     */
    fun close() {
        mCollectionFeedDialog?.dismissAllowingStateLoss()
        mCollectionFeedDialog = null
    }

    override fun onSlowClick(v: View?) {
        MaterialDialog.Builder(itemView.context)
                .content("是否将帖子添加到「" + getObject().folderBean.name + "」专辑中？")
                .positiveText(R.string.ok)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    // A new presenter is built for each confirmation. On failure only the base
                    // callback runs, so the dialog stays open.
                    val feedCollectionPresenter = FeedCollectionPresenter(object : FavoriteCallback() {
                        override fun onCollectControlSuc(isAddFav: Boolean, feedList: MutableList<FeedBean>) {
                            super.onCollectControlSuc(isAddFav, feedList)
                            mCollectionFeedDialog?.dismissAllowingStateLoss()
                        }

                        override fun onCollectControlFail(isAddFav: Boolean, feedList: MutableList<FeedBean>) {
                            super.onCollectControlFail(isAddFav, feedList)
                        }
                    })
                    // Files every feed of the bound item under this row's folder id.
                    feedCollectionPresenter.setCollected(getObject().feedList.toMutableList(), getObject().folderBean.id, true)
                }
                .negativeText(R.string.cancel)
                .onNegative { dialog, which -> dialog.dismiss() }
                .build()
                .show()
    }

    override fun bindView(t: FavriateFolderItem) {
        super.bindView(t)
        val url = t.folderBean.cover
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_folder_cover).setImageSize320Webp(url)
        itemView.findViewById<TextView>(R.id.textview_folder_name).text = t.folderBean.name
        // The listener is set on each bind and routes clicks to onSlowClick, which reads the item
        // currently bound through getObject().
        itemView.setOnClickListener(this)
    }

    /**
     * Pairs the folder this row shows with the feeds a click would add to it.
     */
    class FavriateFolderItem(var folderBean: FavriateFolderBean, var feedList: List<FeedBean>)

}
