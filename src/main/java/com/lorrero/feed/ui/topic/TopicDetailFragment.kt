/*
 * Shows a topic's detail page: once lazy loading starts with a topic id, it sizes the header
 * cover, wires the top bar and asks a TopicPresenter for the topic. Nearly everything else waits
 * on that response: on success the callback fills the title, cover, description, tag row and share
 * button, then builds the two feed tabs for the returned id. On failure it swaps the loading view
 * for a retry view. The collapsing app bar fades the top bar title through AppBarOffsetListener,
 * and each tag chip opens that tag's detail screen.
 */
package com.lorrero.feed.ui.topic

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.callback.TopicCallback
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper
import com.keven.ripple.ripple.RippleCreator
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.presenter.topic.TopicPresenter
import com.lorrero.feed.ui.tag.TagPostOrderFeedListFragment
import com.google.android.material.appbar.AppBarLayout

class TopicDetailFragment : BaseLazyFragment() {
    /**
     * Stays null until a caller sets it; lazyLoad does nothing at all while it is null.
     */
    var topicId: Int? = null

    var topicPresenter: TopicPresenter? = null

    var feedPresenter: FeedPresenter? = null

    var viewPagerAdapter: ViewPageDefaultPagerAdapter? = null

    override fun setContentView(): Int {
        return R.layout.fragment_topic_detail_layout
    }

    /**
     * Creates the presenter whose callbacks drive the whole page; lazyLoad calls this before
     * loadTopicDetail, so the presenter exists when the request is made.
     */
    private fun initPresenter() {
        topicPresenter = TopicPresenter(object : TopicCallback() {
            override fun onTopicFail(e: Throwable) {
                super.onTopicFail(e)
                // Clears the loading state started in lazyLoad, then offers a retry.
                dismissMiddleView()
                showRetryView()
            }

            override fun onTopicSuc(data: TopicBean) {
                super.onTopicSuc(data)
                // Ends the loading state shown in lazyLoad before the header is filled in.
                dismissMiddleView()
                val titleStr = "# ${data.title}"
                view.findViewById<TopBar>(R.id.top_bar).setTitle(titleStr)
                view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_topic_head_cover).setImageWebp(data.cover)

                view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_topic_head_cover).setOnClickListener {
                    // The cover URL is wrapped as a one-photo list and passed as JSON, with
                    // position 0 selecting that single photo in the viewer.
                    val simplePhotoList = MultiAlbumConvertHelper.convertPicUrl2photoList(data.cover)
                    val photoInfoJson = JsonUtil.instance2JsonStr(simplePhotoList)
                    LorreroRouter().build("photo_view")
                            .with("photo_info", photoInfoJson)
                            .with("photo_posotion", 0)
                            .go(context)
                }
                view.findViewById<TextView>(R.id.textveiew_topic_title).text = "# ${data.title}"
                view.findViewById<TextView>(R.id.textveiew_topic_decs).text = data.description

                // Tags are plain strings, each shown by TagListHolder through TagHolderFactory,
                // and the row gets no footer view.
                val tagAdapter = CommonRVAdapterV2.newBuilder(context)
                        .addItemType(String::class.java, TagHolderFactory())
                        .setShowFootView(false)
                        .build()
                view.findViewById<RecyclerView>(R.id.recyclerview_tag_list_in_topic_detail).apply {
                    layoutManager = LinearLayoutManager(this@TopicDetailFragment.context, LinearLayoutManager.HORIZONTAL, false)
                    // Puts a 10dp gap, converted to pixels, between the chips.
                    addItemDecoration(HorizonSpaceItemDecoration(0, DensityUtils.dp2px(10f).toInt()))
                    adapter = tagAdapter
                }
                // Replaces any previous rows with this topic's tags.
                tagAdapter.resetData(data.tags.toTypedArray())

                view.findViewById<ImageView>(R.id.imageview_share_topic).setOnClickListener(ShareClickListener(data,this@TopicDetailFragment))
                // The tabs are built only here, after a successful load, and use the id from the
                // response rather than the topicId field.
                initViewPager(data.id)
            }
        })
    }

    /**
     * The left button closes the hosting activity; the right button has no action.
     */
    private fun initTopBar() {
        val topBar = view.findViewById<TopBar>(R.id.top_bar).apply {
            setOnTopBarListener(object : TopBar.TopBarListener {
                override fun onTopBarLeftClick() {
                    activity?.finish()
                }

                override fun onTopBarRightClick() {

                }

            })
        }

        val appbarLayout = view.findViewById<AppBarLayout>(R.id.appbarlayout_topic_detail)
        topBar.setFullScreenStyleWithAppbarLayout(appbarLayout)
        // The listener sets the title alpha to the collapse ratio, so 150 px scrolled out of a 300
        // px range gives alpha 0.5, and a fully collapsed bar gives 1.
        appbarLayout.addOnOffsetChangedListener(AppBarOffsetListener(topBar))
    }

    /**
     * Tab order follows pageList: first the recommended feed, whose id travels as the
     * "topic_id_key" argument, then the time-ordered feed, whose id is set as a field because its
     * lazyLoad skips loading while topicId is 0.
     */
    private fun initViewPager(topicId: Int) {
        val pageList = mutableListOf<Pair<String, out Fragment>>()
        val feedFragment = getFragmentWithTag(TopicRecFeedListFragment::class.java, null).apply {
            putFragmentIntArguments(this, "topic_id_key", topicId)
        }
        val topicPostOrderFeedFragment = (getFragmentWithTag(TopicTagPostOrderFeedListFragment::class.java, null) as TopicTagPostOrderFeedListFragment).apply {
            this.topicId = topicId
            putFragmentStringArguments(this, TagPostOrderFeedListFragment.POST_ORDER, "time")
        }
        pageList.add(Pair(getString(R.string.topic_chose_feed_tab), feedFragment))
        pageList.add(Pair(getString(R.string.topic_time_feed_tab), topicPostOrderFeedFragment))
        viewPagerAdapter = ViewPageDefaultPagerAdapter(fragmentManager!!, pageList)

        view.findViewById<ViewPager>(R.id.viewpager_topic_detail).apply {
            adapter = viewPagerAdapter
        }.also {
            view.findViewById<CustomXTabLayout>(R.id.tabLayout_topic_detail).setupWithViewPager(it)
        }.also {
            // Opens on the first tab, the recommended feed.
            it.setCurrentItem(0)
        }
    }

    override fun lazyLoad() {
        // Without an id nothing is set up, not even the top bar.
        topicId ?: return
        initTopBar()
        // The cover keeps a 75:42 aspect ratio across the screen width
        view.findViewById<View>(R.id.loadurisimpledraweeview_topic_head_cover).apply {
            var params = layoutParams
            // Integer math keeps the 75:42 ratio, so a 1080 px wide screen gives 1080 * 42 / 75 =
            // 604 px, with the fraction dropped.
            params.height = ScreenUtils.getScreenWidth(this@TopicDetailFragment.context) * 42 / 75
            layoutParams = params
        }
        initPresenter()
        topicPresenter?.loadTopicDetail(topicId!!)
        feedPresenter?.loadTopicRecFeedList(topicId!!, 0, 20)
        // The loading view appears after the requests start; the presenter callbacks end it with
        // dismissMiddleView.
        showLoading()
    }

    /**
     * Shows one tag string as a chip; clicking it routes to the "tagDetail" screen.
     */
    class TagListHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<String>(
            layoutInflater.inflate(R.layout.item_tag_label, parent, false)), View.OnClickListener {
        init {
            // The shared item layout has a remove icon, which is hidden here.
            itemView.findViewById<ImageView>(R.id.imageview_remove_tag).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tag_text).setTextColor(parent.context.resources.getColor(R.color.color_999999))
            // Ripple background with corner radius 15; the colors are given as resource ids.
            RippleCreator.Builder(parent.context)
                    .setNormalColor(R.color.color_FAFAFA)
                    .setRippleColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .setCornerRadius(15)
                    .build().applyTo(itemView)
            itemView.setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            LorreroRouter().build("tagDetail").with("name", getObject()).go(v?.context)
        }

        override fun bindView(data: String) {
            // The base holder gets the data first, then the chip text is set to the tag string.
            super.bindView(data)
            itemView.findViewById<TextView>(R.id.tag_text).text = data
        }
    }
}
