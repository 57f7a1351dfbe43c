/*
 * Shows product categories as a column of tabs beside a pager that holds one brand-list fragment
 * per category. onCreate connects the pager adapter and starts loading through
 * CommodityListPresenter. On success, each category gets a fragment carrying its groups and a tab
 * TextView tagged with the category. Tab clicks come back through onSlowClick, which matches the
 * tag's name against categoryBrandList to switch the page and restyle the tabs. Each fragment
 * flattens its groups into titles followed by brands in a three-column staggered grid. Tapping a
 * brand opens it by alias, and a failed load shows the retry view, whose retry reloads the
 * categories.
 */
package com.lorrero.store.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorrero.store.view.CommodityListView
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.store.R
import com.lorrero.store.bean.YouZanProductCategoriesResponse
import com.lorrero.store.presenter.CommodityListPresenter
import com.chenenyu.router.annotation.Route

@Route("yzProductCategory")
class ChoseProductCategoryActivity : BaseActivity(), OnSlowClickListener {
    /**
     * Created in onCreate; retry reads it with a safe call.
     */
    var commodityListPresenter: CommodityListPresenter? = null
    var adapter: ViewPageDefaultPagerAdapter? = null;
    /**
     * Name and fragment pairs, in the same order as the tabs in the container; onSlowClick relies
     * on that index match.
     */
    var categoryBrandList: MutableList<Pair<String, out Fragment>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chose_category)
        // The adapter starts with the still-empty list; loaded pages replace it through
        // setFragmentList.
        adapter = ViewPageDefaultPagerAdapter(supportFragmentManager, categoryBrandList)
        // With swiping off, the page changes only through tab clicks.
        findViewById<DisableScrollViewPager>(R.id.viewpager_fragments).setPagingEnabled(false)
        findViewById<DisableScrollViewPager>(R.id.viewpager_fragments).setAdapter(adapter)
        findViewById<ImageView>(R.id.imageview_back).setOnClickListener(this)
        findViewById<RoundAngleRelativeLayout>(R.id.search_container).setOnClickListener(this)
        commodityListPresenter = CommodityListPresenter(object : CommodityListView() {
            override fun onYouZanProductCategoriesLoadedFail(error: Throwable) {
                super.onYouZanProductCategoriesLoadedFail(error)
                showRetryView()
            }

            override fun onYouZanProductCategoriesLoadedSuc(categories: List<YouZanProductCategoriesResponse.CategoriesBean>) {
                super.onYouZanProductCategoriesLoadedSuc(categories)
                dismissMiddleView()
                // Built as a fresh list so the adapter and categoryBrandList are handed the same
                // list at the end.
                val newCategories = mutableListOf<Pair<String, out Fragment>>()
                categories.forEachIndexed { index, categoriesBean ->
                    val brandFragment = getFragmentWithTag(
                        ChoseCategoryBrandListFragment::class.java,
                        categoriesBean.name
                    ) as ChoseCategoryBrandListFragment
                    // Set before the fragment loads its page, since loadPageData reads
                    // categoryGroups.
                    brandFragment.categoryGroups = categoriesBean.groups;
                    newCategories.add(Pair(categoriesBean.name, brandFragment))
                    // createTab appends, so the tab's index in the container equals its index in
                    // newCategories when the container starts empty.
                    val createTab = createTab(
                        findViewById<LinearLayout>(R.id.category_tab_container),
                        categoriesBean
                    )
                    // The first tab starts selected to match the pager's initial page 0: white
                    // background, dark text; the rest are transparent with grey text.
                    if (index == 0) {
                        createTab.setBackgroundColor(Color.WHITE);
                        createTab.setTextColor(
                            resources.getColor(R.color.color_333333)
                        )
                    } else {
                        createTab.setBackgroundColor(Color.TRANSPARENT)
                        createTab.setTextColor(
                            resources.getColor(R.color.color_B8B8B8)
                        )
                    }
                }
                adapter?.setFragmentList(newCategories)
                categoryBrandList = newCategories;

            }
        })
        commodityListPresenter!!.loadProductCategories()
    }

    /**
     * Handles the back button, the search box and category tabs; only tabs carry a tag.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.imageview_back -> finish()
            R.id.search_container -> LorreroRouter().build("search_product").go(this)
        }
        // Untagged views, such as back and search, stop here after their action above.
        val tagObject = v?.tag ?: return
        if (tagObject is YouZanProductCategoriesResponse.CategoriesBean) {
            // Each pass resets the tab at that index, then reselects it if its name matches.
            // Example: with tabs A, B and C and a click on B, A is reset, B is reset and then
            // selected with the pager moved to 1, and C is reset.
            categoryBrandList.forEachIndexed { index, categoryBrand ->
                val categoryTabContainer =
                    findViewById<LinearLayout>(R.id.category_tab_container)
                var textView: TextView? = null
                // Skips styling when the container has fewer children than the list has pairs.
                if (index < categoryTabContainer.childCount) {
                    val textViewTemp = categoryTabContainer.getChildAt(index)
                    if (textViewTemp is TextView) {
                        textView = textViewTemp
                        textView.setTextColor(
                            resources.getColor(R.color.color_B8B8B8)
                        )
                        textView.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
                // Matches by name, so when names repeat, every matching tab is highlighted and the
                // pager ends on the last match.
                if (categoryBrand.first == tagObject.name) {
                    // false switches the page without a scroll animation.
                    findViewById<DisableScrollViewPager>(R.id.viewpager_fragments).setCurrentItem(
                        index,
                        false
                    );
                    if (textView != null) {
                        textView.setTextColor(
                            resources.getColor(R.color.color_333333)
                        )
                    }
                    if (textView != null) {
                        textView.setBackgroundColor(Color.WHITE);
                    }
                }
            }
        }
    }

    /**
     * 重试
     */
    override fun retry() {
        super.retry()
        // Reloads the categories; the success callback rebuilds the tabs and pages.
        commodityListPresenter?.loadProductCategories();
    }

    /**
     * Adds a full-width tab for the category to the container; the category is kept as the tab's tag.
     */
    private fun createTab(
        categoryContainer: ViewGroup,
        categoriesBean: YouZanProductCategoriesResponse.CategoriesBean
    ): TextView {
        val textView = TextView(this);
        // Adding the view first gives the TextView layout params from the container, which are
        // null before that and are edited just below.
        categoryContainer.addView(textView)
        textView.gravity = Gravity.CENTER;
        val layoutParams = textView.layoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Converts 60dp to pixels for the tab height.
        layoutParams.height = DensityUtils.dp2px(60f).toInt();
        textView.layoutParams = layoutParams
        // onSlowClick reads this tag to find which category was tapped.
        textView.tag = categoriesBean
        textView.text = categoriesBean.name
        textView.setOnClickListener(this)
        return textView;
    }

    /**
     * Lists one category's groups, each as a title row followed by its brands.
     */
    class ChoseCategoryBrandListFragment() : RecyclerViewBaseLazyFragment() {
        var categoryGroups: List<YouZanProductCategoriesResponse.CategoriesBean.GroupsBean> =
            ArrayList()

        /**
         * Maps item classes to holders: BrandBean rows get brand cells, GroupsBean rows get group
         * titles; no footer is shown.
         */
        override fun createAdapter(): CommonRVAdapterV2 {
            val adapter = CommonRVAdapterV2.newBuilder(activity)
                .addItemType(
                    YouZanProductCategoriesResponse.CategoriesBean.BrandBean::class.java,
                    BrandItemFactory()
                )
                .addItemType(
                    YouZanProductCategoriesResponse.CategoriesBean.GroupsBean::class.java,
                    GroupTitleItemFactory()
                )
                .setShowFootView(false)
                .build();
            // Makes title rows span all columns of the staggered grid.
            adapter.setOnAttachedToRecyclerViewListener(FullSpanLayoutListener())
            return adapter;
        }

        override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
            // Three columns; brands fill single cells.
            pullLoadMoreRecyclerView.setStaggeredGridLayout(3)
            // Both refresh gestures are off because the data comes from categoryGroups and not
            // from a request.
            pullLoadMoreRecyclerView.setPushRefreshEnable(false)
            pullLoadMoreRecyclerView.setPullRefreshEnable(false)
        }

        /**
         * Empty; no presenter is needed since the activity hands the data in.
         */
        override fun initPresenter() {

        }

        /**
         * The page number is unused. Example: groups G1 with b1 and b2 and G2 with b3 flatten to
         * G1, b1, b2, G2, b3.
         */
        override fun loadPageData(page: Int) {
            val brandList = ArrayList<Any>()
            categoryGroups.forEach {
                brandList.add(it)
                brandList.addAll(it.items)
            }
            addDataList(brandList, 0);
        }

    }

    /**
     * Shows a group name as a section title in the grid.
     */
    class CategoryGroupTitleVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<YouZanProductCategoriesResponse.CategoriesBean.GroupsBean>(
            layoutInflater.inflate(R.layout.item_chose_category_title_layout, parent, false)
        ) {
        override fun bindView(t: YouZanProductCategoriesResponse.CategoriesBean.GroupsBean) {
            super.bindView(t)
            itemView.findViewById<TextView>(R.id.textview_category_sub_title).setText(t.name);
            val layoutParams =
                itemView.findViewById<TextView>(R.id.textview_category_sub_title).layoutParams;
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Position 0 is the first group's title, since flattening starts with a group, so
                // it gets no top margin; later titles get 30dp to separate groups.
                if (adapterPosition == 0) {
                    layoutParams.topMargin = 0;
                } else {
                    layoutParams.topMargin = DensityUtils.dp2px(30f).toInt()
                }
                itemView.findViewById<TextView>(R.id.textview_category_sub_title)
                    .layoutParams = layoutParams
            }
        }
    }

    /**
     * Shows a brand's cover image; tapping it opens that brand.
     */
    class ChoseCategoryBrandVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<YouZanProductCategoriesResponse.CategoriesBean.BrandBean>(
            layoutInflater.inflate(R.layout.item_chose_category_brand_layout, parent, false)
        ), OnSlowClickListener {
        override fun bindView(t: YouZanProductCategoriesResponse.CategoriesBean.BrandBean) {
            super.bindView(t)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.brand_cover)
                .setImageSize320Webp(t.img);
        }

        init {
            // The whole cell is clickable.
            itemView.setOnClickListener(this);
        }

        override fun onSlowClick(v: View?) {
            // getObject gives the bound brand, whose alias picks the brand to open.
            YouZanActivity.Companion.gotoBrand(getObject().alias, itemView.context)
        }


    }

}
