/*
 * Shows KOL categories as tabs over a pager, with one SubCategoryFeedListFragment per category.
 * onCreate shows a loading view and asks FeedApiPresenter for the category list. A failure shows a
 * retry view, and retry() repeats the same request. On success the middle view is hidden and
 * setupSubCategoryPage appends to the fragments list, gives that list to the pager adapter and
 * links the tab layout to the pager.
 */
package com.lorrero.feed.ui.categories

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import app.callback.CarSerieFeedListener
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.feed.R
import com.lorrero.feed.bean.SubCategory
import com.lorrero.feed.presenter.FeedApiPresenter
import com.chenenyu.router.annotation.Route

@Route("kolallcategries")
class KolAllCategriesActivity:BaseActivity() {
    lateinit var  feedPresenter: FeedApiPresenter
    /**
     * Each pair holds a tab label and its fragment, and this same list is handed to the pager
     * adapter.
     */
    var fragments:MutableList<Pair<String, out Fragment>> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kol_categories_layout)
        setTopBarTitle(getString(R.string.kol_category_title))
        feedPresenter= FeedApiPresenter(object : CarSerieFeedListener(){
            override fun onKolAllCategoriesFail(e: Throwable?) {
                super.onKolAllCategoriesFail(e)
                showRetryView()
            }

            override fun onKolAllCategoriesLoaded(subCategories: MutableList<SubCategory>) {
                super.onKolAllCategoriesLoaded(subCategories)
                dismissMiddleView()
                setupSubCategoryPage(subCategories)
            }

        })
        // The loading view goes up before the request, so the later dismissMiddleView or
        // showRetryView replaces it.
        showLoading()
        feedPresenter.loadKolCategories()

    }

    override fun retry() {
        super.retry()
        feedPresenter.loadKolCategories()
    }

    fun setupSubCategoryPage( subCategories :MutableList<SubCategory>){
        // Prepend an "all" category with id 0
        val categroy=SubCategory()
        categroy.id=0
        categroy.name="全部"
        // This changes the list received from the callback. For example, five loaded categories
        // give six pages, with the id 0 entry at index 0 as the first tab.
        subCategories.add(0,categroy)
        subCategories.forEach {
            // The fragment is fetched using the category's title as its tag, while the tab label
            // comes from name.
            val subCategoryFeedListFragment= getFragmentWithTag(SubCategoryFeedListFragment::class.java,
                    it.title) as SubCategoryFeedListFragment
            // Setting the id here unblocks the fragment's lazyLoad, which returns early while
            // categoryId is still -1.
            subCategoryFeedListFragment.categoryId=it.id
            fragments.add(Pair(it.name,subCategoryFeedListFragment))
        }

        val carSeriesTabAdapter = ViewPageDefaultPagerAdapter(supportFragmentManager,
                fragments
        )

        findViewById<DisableScrollViewPager>(R.id.viewpager_in_all_categories).adapter=carSeriesTabAdapter
        // Paging is switched off on the pager, so page changes come through the tab layout.
        findViewById<DisableScrollViewPager>(R.id.viewpager_in_all_categories).setPagingEnabled(false)



        // The tab layout is linked only after the adapter has been set on the same pager.
        findViewById<CustomXTabLayout>(R.id.tabLayout_all_categories)
                .setupWithViewPager(findViewById<DisableScrollViewPager>(R.id.viewpager_in_all_categories))
    }
}
