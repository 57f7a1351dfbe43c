/*
 * Shows a bottom sheet listing video categories and records the one the user taps. onViewCreated
 * sets up the list, shows loading and asks VideoTabPresenter for categories. Its showCategories
 * callback hides loading and fills the adapter, and retry repeats the request. Each row holder
 * receives onCategorySelectListener when it is created, and a tap stores the category in
 * choseCategory and dismisses the sheet. choseCategory is cleared in onDestroy, so callers must
 * read it before then.
 */
package com.lorrero.video.ui.post

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.video.Category
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.TopBar
import com.lorrero.video.R
import com.lorrero.video.presenter.VideoTabPresenter
import com.lorrero.video.view.VideoTabView

class PgcVideoCategoryListFragment : BaseBottomSheetDialogFragment() {
    lateinit var adapter: CommonRVAdapterV2
    /**
     * Null until a row is tapped; cleared again in onDestroy.
     */
    var choseCategory:Category?=null
    var videoTabPresenter: VideoTabPresenter?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(
            R.layout.fragment_chose_pgc_category,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener reference; holders created earlier still keep their own copy until
        // their close() runs.
        onCategorySelectListener = null
        choseCategory = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<TopBar>(R.id.top_bar).setOnTopBarListener(object : TopBar.TopBarListener {
            override fun onTopBarLeftClick() {
                dismissAllowingStateLoss()
            }

            override fun onTopBarRightClick() {}
        })
        view.findViewById<RecyclerView>(R.id.recyclerview_in_video_category_chose).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = CommonRVAdapterV2.newBuilder(activity).addItemType(Category::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                // The listener is copied into each holder at creation, so a holder keeps whichever
                // instance was current then.
                return CategoryItemVH(parent, layoutInflater).apply { setListener(onCategorySelectListener) }
            }
        }).setEmptyText(getString(R.string.no_data)).build()

        view.findViewById<RecyclerView>(R.id.recyclerview_in_video_category_chose).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recyclerview_in_video_category_chose).adapter = adapter
        videoTabPresenter = VideoTabPresenter(object : VideoTabView {
            // Hides loading and replaces the adapter contents; a null list becomes a null array.
            override fun showCategories(categories: List<Category?>?) {
                dismissMiddleView()
                adapter.resetData(categories?.toTypedArray())
            }
        })
        showLoading()
        videoTabPresenter?.loadCategories()

    }

    /**
     * Issues the same category request again after the base retry handling.
     */
    override fun retry() {
        super.retry()
        videoTabPresenter?.loadCategories()
    }

    var onCategorySelectListener: CategoryItemVH.CategorySelectListener? = object: CategoryItemVH.CategorySelectListener{
        override fun onCategorySelected(category: Category) {
            // Stored before dismissing so code reacting to the dismissal sees the choice.
            choseCategory = category
            dismissMiddleView()
            dismissAllowingStateLoss()
        }
    }

    class CategoryItemVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<Category>(layoutInflater.inflate(R.layout.item_chose_video_category_layout, parent, false)), View.OnClickListener {

        /**
         * Set once from the fragment and cleared by close().
         */
        private var listener: CategorySelectListener? = null

        fun setListener(listener: CategorySelectListener?) {
            this.listener = listener
        }

        fun close(){
            this.listener = null
        }

        interface CategorySelectListener {
            fun onCategorySelected(category:Category)
        }

        /**
         * If the parent's context is a LifecycleOwner, the holder drops its listener when that
         * owner is destroyed; with any other context the listener stays until it is replaced.
         */
        init {
            val context = parent.context
            itemView.setOnClickListener(this)
            if (context is LifecycleOwner) {
                (context as LifecycleOwner).lifecycle.addObserver(object: LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destory(lifecycleOwner: LifecycleOwner) {
                        close()
                    }
                })
            }
        }

        override fun bindView(t: Category) {
            super.bindView(t)
            itemView.findViewById<TextView>(R.id.textview_pgc_video_category_name).text = t.name
        }

        override fun onClick(view: View?) {
            // Casts the holder's bound `object` to Category; nothing happens when no listener is
            // set.
            listener?.apply { onCategorySelected(`object` as Category) }
            }

    }


    /**
     * The sheet fills its parent's height.
     */
    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
