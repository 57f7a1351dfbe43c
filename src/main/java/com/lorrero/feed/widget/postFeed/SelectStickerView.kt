/*
 * Shows a sticker picker: a horizontal strip of sticker categories above a panel that holds one
 * StickerListFragment per category. The presenter loads the categories, and a "recent" category is
 * always put at position 0, on success or on failure. StickerCategoryAdapterContainer then builds
 * the fragments and list items and picks a default category. Category selection travels only
 * through the "STICKER_CATEGORY_SELECT" LiveDataBus channel, which the default pick, item taps and
 * setVisibility all post to. One observer then expands the panel, marks the item, swaps fragments
 * and updates the title. A "STICKER_SELECT" event collapses the panel and records the sticker as
 * recently used.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.StickerCallback
import app.event.StickerCategoryEvent
import app.event.StickerEvent
import com.lorrero.base.entity.feed.StickerCategory
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.upYun.UpYunHelper
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.StickerPresenter
import com.keven.ripple.ripple.RippleCreator
import com.bumptech.glide.Glide
import session.UserSession

class SelectStickerView : FrameLayout {
    /**
     * Created in initCategoryView; close() detaches it and sets it to null when the host is
     * destroyed.
     */
    var stickerPresenter: StickerPresenter? = null
    /**
     * Inflated root of the picker layout. It is assigned first in init() because every later
     * findViewById goes through it.
     */
    lateinit var containerView: View
    /**
     * Holds the category adapter, the fragments and the current selection.
     */
    var stickerCategoryAdapterContainer: StickerCategoryAdapterContainer? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The whole setup runs from here, so every constructor that runs init() gets the same view
        // tree, observers and category request.
        init(context)
    }

    @RequiresApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Wiring only happens when the context is a LifecycleOwner; with any other context, no bus
     * events reach this view and the presenter is never detached.
     */
    private fun initLiveData() {
        (context as? LifecycleOwner)?.also {
            // Ties presenter cleanup to the host's ON_DESTROY rather than to view detachment.
            it.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
            LiveDataBus.getInstance()
                .getTypedChannel("STICKER_CATEGORY_SELECT", StickerCategoryEvent::class.java)
                .observe(it, object : BaseLiveObserver<StickerCategoryEvent>() {
                    override fun onEventReceived(stickerCategoryEvent: StickerCategoryEvent) {
                        stickerCategoryAdapterContainer?.apply {
                            // Expands the panel only when the sticker list is GONE, so posting a
                            // category while the panel is open only switches categories.
                            if (containerView.findViewById<LinearLayout>(R.id.linearlayout_sticker_list).visibility == View.GONE) {
                                showSelectView()
                            }
                            // The returned adapter position doubles as the fragment index, which
                            // works because setStickerCategories builds fragments and items in the
                            // same order.
                            val index =
                                stickerCategoryAdapterContainer!!.setSelectCategory(stickerCategoryEvent.stickerCategory)
                            stickerCategoryAdapterContainer?.selectFragment(index)
                            containerView.findViewById<TextView>(R.id.textview_sticker_category_title).text =
                                stickerCategoryEvent.stickerCategory.name
                            containerView.findViewById<TextView>(R.id.textview_sticker_category_desc).text =
                                stickerCategoryEvent.stickerCategory.description
                        }

                    }

                })

            LiveDataBus.getInstance()
                .getTypedChannel("STICKER_SELECT", StickerEvent::class.java)
                .observe(it, object : BaseLiveObserver<StickerEvent>() {
                    // Picking any sticker closes the panel and stores that sticker in the
                    // session's used list, which feeds the "recent" category.
                    override fun onEventReceived(stickerCategoryEvent: StickerEvent) {
                        //收起选择贴纸界面
                        dismissSelectView()
                        //把贴纸收集到最常选择
                        UserSession.getInstance().addUsedSticker(stickerCategoryEvent.sticker)
                    }

                })
        }
    }

    class StickerCategoryVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : CommonViewHolder<StickerCategoryVH.StickerCategoryItemBean>(
        layoutInflater.inflate(
            R.layout.item_sticker_category_layout,
            parent,
            false
        )
    ), View.OnClickListener {
        /**
         * Tapping does not select directly; it posts the bound item's category so the selection
         * goes through the same observer as every other source.
         */
        override fun onClick(v: View?) {
            LiveDataBus.getInstance()
                .getTypedChannel("STICKER_CATEGORY_SELECT", StickerCategoryEvent::class.java)
                .postValue(StickerCategoryEvent(`object`.stickerCategory))

        }

        override fun bindView(t: StickerCategoryItemBean) {
            super.bindView(t)

            // Both icons are hidden first because holders are recycled; without this reset, a
            // reused row could keep the previous category's icon.
            itemView.findViewById<ImageView>(R.id.imageview_used_sticker).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.imageview_sticker_category_logo).visibility =
                View.INVISIBLE
            // Categories with a positive id load their remote logo at the 640 width variant; any
            // other id, such as the prepended "recent" entry, shows the used-sticker icon instead.
            if (t.stickerCategory.id > 0) {
                Glide.with(itemView.findViewById<ImageView>(R.id.imageview_sticker_category_logo))
                    .load(
                        UpYunHelper.getVersionUrl(
                            t.stickerCategory.image,
                            UpYunHelper.WIDTH640
                        )
                    )
                    .into(itemView.findViewById<ImageView>(R.id.imageview_sticker_category_logo))
                itemView.findViewById<ImageView>(R.id.imageview_sticker_category_logo).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.imageview_used_sticker).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.textview_sticker_category_name).text =
                t.stickerCategory.name
            // Copies the bean's flag into the view's selected state so the selected category's
            // name is marked.
            itemView.findViewById<TextView>(R.id.textview_sticker_category_name).isSelected =
                t.isSelected

        }


        init {
            itemView.setOnClickListener(this)

            // The ripple goes on the image container rather than on the whole row; clicks are
            // still taken by itemView.
            RippleCreator.Builder(parent.context)
                .backgroundColor(R.color.color_F2F2F2)
                .pressedColor(R.color.color_4D000000)
                .selectedColor(R.color.black_item_select)
                .cornerRadius(6)
                .build()
                .attachTo(itemView.findViewById<RelativeLayout>(R.id.relativelayout_category_image_container))


        }

        /**
         * Mutable wrapper; setSelectCategory flips isSelected in place and then refreshes the
         * adapter.
         */
        class StickerCategoryItemBean(
            var stickerCategory: StickerCategory,
            var isSelected: Boolean
        )
    }

    private fun initView() {
        val rippleDrawable =
            RippleCreator.Builder(context)
                .cornerRadius(32)
                .backgroundColor(R.color.color_424242)
                .pressedColor(R.color.color_4D000000)
                .selectedColor(R.color.black_item_select)
                .build()
        // Rounded ripple on the close button, which collapses the panel without choosing a
        // sticker.
        rippleDrawable.attachTo(
            containerView.findViewById<LinearLayout>(R.id.linearlayout_close_sticker_list)
        )
        containerView.findViewById<LinearLayout>(R.id.linearlayout_close_sticker_list)
            .setOnClickListener {
                dismissSelectView()
            }
    }

    /**
     * Animates the list out, then sets the fragment container's height to 0 so the hidden panel
     * takes no space. showSelectView reverses both steps.
     */
    fun dismissSelectView() {
        AnimationUtil.bottomOut(containerView.findViewById(R.id.linearlayout_sticker_list))
        val params = containerView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams
        params.height = 0
        containerView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams = params
    }


    fun init(context: Context) {
        containerView = LayoutInflater.from(context)
            .inflate(R.layout.select_sticker_view_layout, this, true)
        // Observers are registered before the category request starts, and bus values are posted,
        // so the first default selection is not missed.
        initLiveData()
        val recyclerViewSticker =
            containerView.findViewById<RecyclerView>(R.id.recyclerView_sticker_categories)
        initCategoryView(recyclerViewSticker)
        initView()

    }

    private fun close() {
        stickerPresenter?.onDetch()
        stickerPresenter = null

    }

    private fun initCategoryView(
        recyclerView: RecyclerView
    ) {
        // The container must exist before the presenter callback runs, because the callback hands
        // categories straight to it.
        stickerCategoryAdapterContainer = StickerCategoryAdapterContainer(context)
        recyclerView.addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(8f).toInt(),
                resources.getDimension(R.dimen.base_padding).toInt()
            )
        )
        // Horizontal strip; the adapter comes from the container, so items appear once
        // setStickerCategories resets its data.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = stickerCategoryAdapterContainer?.getAdapter()
        //获取categories
        stickerPresenter = StickerPresenter(object : StickerCallback() {
            override fun onLoadStickerCategoriesSuc(
                data: MutableList<StickerCategory>,
                next: Int
            ) {
                super.onLoadStickerCategoriesSuc(data, next)
                val usedCategory = StickerCategory().apply {
                    name = "最近选择"
                }
                // The "recent" category is inserted at index 0 ahead of the loaded ones. That is
                // why the default pick later skips index 0 when there are more than two entries.
                data.add(0, usedCategory)
                stickerCategoryAdapterContainer?.setStickerCategories(data)
            }

            // On failure the picker still gets a one-entry list holding only "recent". With one
            // item, index 0 becomes the default, so the panel can still show recently used
            // stickers.
            override fun onLoadStickerCategoriesFail(t: Throwable, next: Int) {
                super.onLoadStickerCategoriesFail(t, next)
                val categories = ArrayList<StickerCategory>()
                val usedCategory = StickerCategory().apply {
                    name = "最近选择"
                }
                categories.add(0,usedCategory)
                stickerCategoryAdapterContainer?.setStickerCategories(categories)
            }
        })
        stickerPresenter?.loadStickerCategories(0, 100)

    }

    /**
     * Each time the view becomes VISIBLE, the current category is posted again, so the observer
     * re-expands a collapsed panel and restores the title and fragment. Nothing is posted before
     * categories have loaded.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            if (stickerCategoryAdapterContainer?.getCurrentStickerCategory() != null) {
                LiveDataBus.getInstance()
                    .getTypedChannel("STICKER_CATEGORY_SELECT", StickerCategoryEvent::class.java)
                    .postValue(StickerCategoryEvent(stickerCategoryAdapterContainer?.getCurrentStickerCategory()!!))
            }
        }
    }

    /**
     * The container's height is set back to MATCH_PARENT before the bottom-in animation, undoing
     * the 0 height set by dismissSelectView.
     */
    fun showSelectView() {
        //展开贴纸列表区域
        val params = containerView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams
        params.height = LinearLayout.LayoutParams.MATCH_PARENT
        containerView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams = params
        AnimationUtil.bottomIn(containerView.findViewById<LinearLayout>(R.id.linearlayout_sticker_list))

    }

    class StickerCategoryAdapterContainer(var context: Context) {
        private var adapter: CommonRVAdapterV2
        /**
         * One fragment per category, indexed like the adapter items; fragments are only appended
         * here.
         */
        private val fragments = ArrayList<Fragment>()
        private var currentStickerCategory: StickerCategory? = null
        /**
         * Fragment indices already put in a transaction. This stops a second add when a fast
         * re-selection arrives before the earlier asynchronous commit has run and isAdded is still
         * false.
         */
        private val addedFragmentIds = HashSet<Int>()

        init {
            adapter = CommonRVAdapterV2
                .newBuilder(context)
                .addItemType(
                    StickerCategoryVH.StickerCategoryItemBean::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return StickerCategoryVH(parent, layoutInflater)

                        }

                    })
                .setShowFootView(false)
                .build()

        }

        fun getCurrentStickerCategory(): StickerCategory? {
            return currentStickerCategory
        }

        fun setCurrentStickerCategory(currentStickerCategory: StickerCategory?) {
            this.currentStickerCategory = currentStickerCategory
        }

        /**
         * Does nothing unless the context is a FragmentActivity. selectIndex must be a valid
         * fragment index, or the list lookup throws.
         */
        fun selectFragment(selectIndex: Int) {
            (context as? FragmentActivity) ?.also {
                val selectedFragment = fragments[selectIndex]
                if (selectedFragment is StickerListFragment) {
                    // The category with id 0 reloads its used-sticker list on every selection, so
                    // stickers picked since the last visit show up.
                    if (selectedFragment.stickerCategory?.id == 0) {
                        selectedFragment.getUsedStickerList()
                    }

                }
                val transaction = it.supportFragmentManager.beginTransaction()
                if (!selectedFragment.isAdded) {
                    if (!addedFragmentIds.contains(selectIndex)) {
                        addedFragmentIds.add(selectIndex)
                        transaction.add(
                            R.id.fragment_container,
                            selectedFragment,
                            selectedFragment.javaClass.simpleName
                        )
                    }
                }
                // Every fragment except the selected one is hidden, so exactly one category's list
                // is visible in the shared container.
                for (fragmentIndex in fragments.indices) {
                    val fragment = fragments[fragmentIndex]
                    if (selectIndex == fragmentIndex) {
                        transaction.show(fragment)

                    } else {
                        transaction.hide(fragment)
                    }
                }
                // Allowing state loss keeps a selection that arrives after the activity saved its
                // state from throwing; that change may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }

        fun getAdapter(): CommonRVAdapterV2 {
            return adapter
        }

        fun setAdapter(adapter: CommonRVAdapterV2) {
            this.adapter = adapter
        }

        /**
         * Matches by id and not by reference, marking only the matching item as selected. When
         * nothing matches, every item is cleared and 0 is returned, so the "recent" fragment is
         * shown. Example: items with ids [0, 5, 9] and a category with id 9 give 2.
         */
        fun setSelectCategory(stickerCategory: StickerCategory): Int {
            currentStickerCategory = stickerCategory
            var selectIndex = 0
            var index = 0
            for (object1 in adapter.data) {
                if (object1 is StickerCategoryVH.StickerCategoryItemBean) {
                    if (object1.stickerCategory.id == stickerCategory.id) {
                        object1.isSelected = true
                        selectIndex = index

                    } else {
                        object1.isSelected = (false)

                    }
                }
                index++
            }
            adapter.notifyDataSetChanged()
            return selectIndex
        }

        fun setStickerCategories(stickerCategoryList: List<StickerCategory>) {
            for (stickerCategory in stickerCategoryList) {
                // Each category gets a fresh fragment, in list order, before the item beans are
                // built in the same order.
                val stickerListFragment = StickerListFragment()
                stickerListFragment.stickerCategory = stickerCategory
                fragments.add(stickerListFragment)
            }

            val stickerCategoryVHStickerCategoryItemBeans: MutableList<StickerCategoryVH.StickerCategoryItemBean> =
                ArrayList()
            for (stickerCategory in stickerCategoryList) {
                stickerCategoryVHStickerCategoryItemBeans.add(
                    StickerCategoryVH.StickerCategoryItemBean(stickerCategory,false)
                )
            }
            // A default is chosen only once, while nothing is selected yet. With more than two
            // entries, index 1 is chosen, the first loaded category after "recent": for [recent,
            // A, B], that is A. With one or two entries, index 0 is chosen: for [recent, A], that
            // is recent.
            if (currentStickerCategory == null) {
                if (stickerCategoryVHStickerCategoryItemBeans.isNotEmpty()) {
                    if (stickerCategoryVHStickerCategoryItemBeans.size>2) {
                        currentStickerCategory =
                            stickerCategoryVHStickerCategoryItemBeans[1].stickerCategory

                    } else {
                        currentStickerCategory =
                            stickerCategoryVHStickerCategoryItemBeans[0].stickerCategory
                    }
                    // The default goes out as a bus event instead of being applied here, so the
                    // observer in the outer view expands the panel and shows its fragment.
                    LiveDataBus.getInstance()
                        .getTypedChannel(
                            "STICKER_CATEGORY_SELECT",
                            StickerCategoryEvent::class.java
                        )
                        .postValue(StickerCategoryEvent(currentStickerCategory!!))

                }

            }
            // The beans replace the adapter's data after the default is chosen; the posted event
            // is handled later, and then marks the matching bean.
            adapter.resetData(stickerCategoryVHStickerCategoryItemBeans.toTypedArray())

        }

    }


}
