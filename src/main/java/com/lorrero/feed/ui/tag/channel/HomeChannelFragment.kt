/*
 * Shows one channel of the home feed: a header of category tiles, banner ads, a jingangqu ad
 * strip, recommended tags, topic groups and car series, with a paged feed list below it. The
 * channel's settings arrive as JSON in the fragment arguments under CHANNEL_MSG. lazyLoad parses
 * them, builds the ChannelHeadController header, creates three presenters whose callbacks pass
 * their results to that controller, and then calls refreshData. refreshData reads the arguments
 * again, sends each header request the bean enables and starts the feed at offset zero, while
 * loadFeedData chooses a channel, topic or category source. Feed results return through the
 * listener from getFeedView, and the view holder classes render the header's horizontal rows and
 * route taps.
 */
package com.lorrero.feed.ui.tag.channel

import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.AdvertLoadCallback
import app.callback.CarSerieFeedListener
import app.callback.FollowHeadRecCallback
import app.callback.HomeChannelCallback
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.base.entity.tag.HomeChannelCategoryBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.BezierBannerDot
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.base.widget.banner.AutoRecycleBannerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R
import com.lorrero.feed.bean.HomeChannelGroupResponse
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.presenter.channel.HomeChannelPresenter
import com.lorrero.feed.ui.feed.list.BaseFeedFragment
import com.lorrero.feed.ui.feed.list.FeedListAdapterContainer
import com.lorrero.feed.widget.HomeDiscoverFourView

class HomeChannelFragment : BaseFeedFragment<FeedListAdapterContainer>() {
    /**
     * Channel settings parsed from the CHANNEL_MSG argument. Stays null until lazyLoad parses a
     * bean, and is parsed again on every refreshData.
     */
    var mHomeChannelBean: HomeChannelBean? = null
    /**
     * Owns the header views. It is created in lazyLoad and set to null in onDestroyView, so
     * presenter callbacks that arrive later fall through their ?. calls and do nothing.
     */
    var homeChannelHeadController: ChannelHeadController? = null

    var mHomeChannelPresenter: HomeChannelPresenter? = null

    var advertPresenter: AdvertPresenter? = null
    var tagPresenter: TagPresenter? = null

    /**
     * True only between a lazyLoad that parsed a bean and the next onDestroyView. It gates
     * pull-down refresh and the request block in refreshData.
     */
    var isLazyLoad = false

    companion object {
        /**
         * Argument key under which the channel's HomeChannelBean is stored as a JSON string.
         */
        @JvmStatic
        val CHANNEL_MSG = "channel_msg"
    }

    /**
     * Returns the listener through which the feed presenter reports results. Each success and
     * failure override calls super first and then one of the two shared handlers below.
     */
    override fun getFeedView(): CarSerieFeedListener {
        return object : CarSerieFeedListener() {
            /**
             * Both handlers first hide the middle view and end the pull indicator, so loading
             * stops on success and failure alike. Index is the request offset: 0 means a first
             * page, so old feeds are cleared before appending. A null list appends nothing; a
             * refresh that returns null leaves the list empty.
             */
            private fun handleFeedsLoaded(list: List<FeedBean>?, index: Int) {
                dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                if (index == 0) {
                    mFeedItemAdapterContainer.clearFeeds()
                }
                mFeedItemAdapterContainer.appendFeeds(list?.toMutableList() ?: ArrayList())
            }

            /**
             * A failure with nothing on screen shows the retry view. If feeds are already shown,
             * for example a failed load-more after 20 items, they stay and only a toast appears.
             */
            private fun handleFeedsLoadError(e: Throwable?, index: Int) {
                dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                if (mFeedItemAdapterContainer.getFeedCount() == 0) {
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_failed)
                }
            }

            /**
             * Passes the offset through as the page index, so offset 0 clears the list before the
             * new feeds are added.
             */
            override fun onLoadTagFeedListByOrderAndLastIdSuc(feeds: MutableList<FeedBean>?, offset: Int, order: String?) {
                super.onLoadTagFeedListByOrderAndLastIdSuc(feeds, offset, order)
                handleFeedsLoaded(feeds, offset)
            }

            override fun onLoadTagFeedListByOrderAndLastIdFail(e: Throwable?, offset: Int, lastId: String?) {
                super.onLoadTagFeedListByOrderAndLastIdFail(e, offset, lastId)
                handleFeedsLoadError(e, offset)
            }

            override fun onLoadChannelFeedListSuc(feeds: MutableList<FeedBean>?, offset_num: Int) {
                super.onLoadChannelFeedListSuc(feeds, offset_num)
                handleFeedsLoaded(feeds, offset_num)
            }

            override fun onLoadCategoryFeedListSuc(feeds: MutableList<FeedBean>?, offset_num: Int) {
                super.onLoadCategoryFeedListSuc(feeds, offset_num)
                handleFeedsLoaded(feeds, offset_num)
            }

            override fun onLoadChannelFeedListFail(e: Throwable?, offset_num: Int) {
                super.onLoadChannelFeedListFail(e, offset_num)
                handleFeedsLoadError(e, offset_num)
            }

            override fun onLoadCategoryFeedListFail(e: Throwable?, offset_num: Int) {
                super.onLoadCategoryFeedListFail(e, offset_num)
                handleFeedsLoadError(e, offset_num)
            }
        }
    }

    /**
     * Requires the fragment to be attached, because activity!! throws otherwise.
     */
    override fun createFeedItemAdapterContainer(): FeedListAdapterContainer {
        return FeedListAdapterContainer(activity!!)
    }

    /**
     * Runs the first load. If the argument JSON yields no bean, it returns before super.lazyLoad,
     * so isLazyLoad stays false and pull-down refresh does nothing.
     */
    override fun lazyLoad() {
        mHomeChannelBean = JsonUtil.jsonStr2Instance<HomeChannelBean>(arguments?.getString(CHANNEL_MSG, "") ?: "", HomeChannelBean::class.java)
        if (mHomeChannelBean == null) {
            return
        }

        super.lazyLoad()
        // The flag is set before the init steps because refreshData only sends requests when it is
        // true. The header must exist before the presenters, whose callbacks write into it, and
        // both must exist before refreshData sends requests.
        isLazyLoad = true
        initHeadView()
        initPresenter()
        refreshData()
    }

    private fun initHeadView() {
        // The header is inflated without being attached and is then added to the list's top scroll
        // container. Categories come straight from the bean, with no request.
        homeChannelHeadController = ChannelHeadController(pullLoadmoreRecyclerview.getTopScrollContainer(), layoutInflater)
        pullLoadmoreRecyclerview.getTopScrollContainer().addView(homeChannelHeadController!!.rootView)
        homeChannelHeadController?.showCategories(mHomeChannelBean?.categoryList ?: ArrayList())
    }

    /**
     * Each presenter callback forwards its result to the header controller. A channel ad error
     * passes an empty list, which fades the ad container out.
     */
    private fun initPresenter() {
        //  频道广告
        advertPresenter = AdvertPresenter(object : AdvertLoadCallback() {

            override fun onJinGangAdLoaded(ads: List<AdvertBean>, jinGangQuId: String) {
                super.onJinGangAdLoaded(ads, jinGangQuId)
                homeChannelHeadController?.showJinGangQu(ads)
            }

            override fun onChannelAdLoaded(ads: List<AdvertBean>, channelAdId: String) {
                super.onChannelAdLoaded(ads, channelAdId)
                homeChannelHeadController?.showAdverts(ads)
            }

            override fun onChannelAdError(e: Throwable, channelAdId: String) {
                super.onChannelAdError(e, channelAdId)
                homeChannelHeadController?.showAdverts(ArrayList())
            }
        })

        // Only the channel tag success is overridden here, and its result fills the tag row.
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onLoadChannelRcTagListSuc(data: MutableList<TagBean>, channelId: Int) {
                super.onLoadChannelRcTagListSuc(data, channelId)
                homeChannelHeadController?.showTags(data)
            }
        })

        // Groups and series both come from this presenter, each through its own callback.
        mHomeChannelPresenter = HomeChannelPresenter(object : HomeChannelCallback() {
            override fun onChannelGroupsLoaded(groupList: MutableList<HomeChannelGroupResponse.HomeChannelGroupBean>) {
                super.onChannelGroupsLoaded(groupList)
                homeChannelHeadController?.showGroups(groupList)
            }

            override fun onChannelSeriesLoaded(channelCarSeries: MutableList<SerieBean>) {
                super.onChannelSeriesLoaded(channelCarSeries)
                homeChannelHeadController?.showSeries(channelCarSeries)
            }
        })

    }

    /**
     * Reading these getters also builds any adapter that does not exist yet and attaches it to its
     * RecyclerView before notifying.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        homeChannelHeadController?.tagAdapter?.notifyDataSetChanged()
        homeChannelHeadController?.groupAdapter?.notifyDataSetChanged()
        homeChannelHeadController?.seriesAdapter?.notifyDataSetChanged()
    }

    /**
     * Before lazyLoad has run there is no header or presenter, so the pull is ignored.
     */
    override fun onPullDownRefreshBegin(totalCount: Int) {
        if (isLazyLoad) {
            refreshData()
        }
    }

    /**
     * This call is not gated by isLazyLoad. With no bean, loadFeedData finds no main_feeds and
     * requests nothing.
     */
    override fun onPullUpLoadMoreBegin() {
        loadFeedData(false)
    }

    /**
     * Clearing the flag makes the next lazyLoad rebuild the header into the new view. Dropping the
     * controller lets late callbacks do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isLazyLoad = false
        homeChannelHeadController = null
    }

    /**
     * Parses the arguments again, so replacing them and then refreshing switches the channel. The
     * feed list is cleared even when no request follows, for example before lazyLoad.
     */
    fun refreshData() {
        val oldBean = mHomeChannelBean
        mHomeChannelBean = JsonUtil.jsonStr2Instance(arguments?.getString(CHANNEL_MSG, "") ?: "", HomeChannelBean::class.java)
        mFeedItemAdapterContainer?.clearFeeds()
        if (isLazyLoad && mHomeChannelBean != null) {
            // When the channel id changed, every header section is reset to empty, so nothing from
            // the old channel shows until the new requests answer. On the first refresh after
            // lazyLoad both beans come from the same arguments, so nothing is reset.
            oldBean?.let {
                val oldId = oldBean.id_str
                mHomeChannelBean!!.let { newBean ->
                    if (oldId != newBean.id_str) {
                        homeChannelHeadController?.showCategories(newBean.categoryList ?: ArrayList())
                        homeChannelHeadController?.showTags(ArrayList())
                        homeChannelHeadController?.showGroups(ArrayList())
                        homeChannelHeadController?.showJinGangQu(ArrayList())
                        homeChannelHeadController?.showAdverts(ArrayList())
                        homeChannelHeadController?.showSeries(ArrayList())
                    }
                }
            }
            //  频道广告
            val mainFeeds = mHomeChannelBean!!.main_feeds
            advertPresenter?.loadChannelAd(mHomeChannelBean!!.banner_ad)

            val featuredTag = mHomeChannelBean!!.featured_tag
            // A channel_id of 0 skips the recommended-tag request and leaves the tag row
            // untouched. all_lvl sends -1 as the second argument; otherwise it sends null.
            if (featuredTag != null && featuredTag.channel_id != 0) {
                tagPresenter?.loadChannelRcTags(featuredTag.channel_id, if (featuredTag.all_lvl) -1 else null)
            }

            val topicTagCategory = mHomeChannelBean!!.topic_tag_category
            // Groups are requested only for a non-null, non-empty tags_k list.
            if (topicTagCategory != null && topicTagCategory.tags_k != null && topicTagCategory.tags_k.isNotEmpty()) {
                mHomeChannelPresenter?.loadGroups(topicTagCategory.tags_k)
            }

            mHomeChannelBean?.jingangqu?.let {
                if (it.isNotEmpty()) {
                    advertPresenter?.loadJinGangAd(it)
                }
            }

            // The series list is requested only when car_series has an apiUrl, but the series
            // title is set whenever car_series exists, with fallbacks for a missing icon or name.
            mHomeChannelBean?.car_series?.apiUrl?.let {
                mHomeChannelPresenter?.loadSeries(it)
            }

            if (mHomeChannelBean?.car_series != null) {
                homeChannelHeadController?.showSeriesTitle(mHomeChannelBean!!.car_series!!.icon, mHomeChannelBean!!.car_series!!.name)
            }
            // Feeds load last, starting from offset 0.
            loadFeedData(true)
        }
    }

    /**
     * 读取feed数据
     * @param isRefresh true：刷新，false：加载更多，
     */
    fun loadFeedData(isRefresh: Boolean) {
        // Sources are checked in a fixed order: a positive channel_id wins, then a topic or topic
        // collection, then a category. If none is positive, nothing is requested and the list
        // stays as it is. Every page asks for 20 items.
        mHomeChannelBean?.main_feeds?.let { mainFeeds ->
            if (mainFeeds.channel_id > 0) {
                // Channel and category feeds page by offset. After 40 loaded items, a load-more
                // asks for items starting at offset 40.
                mFeedPresenter.loadChannelFeedList(20, if (isRefresh) 0 else mFeedItemAdapterContainer.getFeedCount(), mainFeeds.channel_id)
            } else if (mainFeeds.topic_id > 0 || mainFeeds.topic_collect_id > 0) {
                // Topic feeds page by cursor instead. They send the last loaded feed's id, or 0 on
                // refresh or when the list is null or empty.
                val feedList = mFeedItemAdapterContainer.feedList
                mFeedPresenter.loadTopicFeedList(20, if (isRefresh || feedList == null || feedList.isEmpty()) 0 else feedList.last().id, mainFeeds.topic_id, mainFeeds.topic_collect_id, mainFeeds.topic_sort_type, mainFeeds.topic_weight)
            } else if (mainFeeds.category_id > 0) {
                mFeedPresenter.loadCategoryFeedList(20, if (isRefresh) 0 else mFeedItemAdapterContainer.getFeedCount(), mainFeeds.category_id)
            }
        }
    }

    /**
     * Builds and updates the header above the feed. Each show method takes a list that may be
     * empty: an empty list hides that section and a non-empty one fills and shows it, so callers
     * reset a section by passing an empty list. The controller is also the click listener for
     * category tiles.
     */
    class ChannelHeadController(parent: ViewGroup, layoutInflater: LayoutInflater) : OnSlowClickListener {
        override fun onSlowClick(v: View?) {
            // Only category tiles carry a HomeChannelCategoryBean as their view tag, set in
            // showCategories, and a tap on one opens its actionURL.
            if (v?.getTag() is HomeChannelCategoryBean) {
                val category = v.getTag() as HomeChannelCategoryBean
                URLRouter.openUrl(category.actionURL, v.context, null)
            }
        }

        /**
         * Created on first read. The getter builds the adapter for TagBean items and attaches it
         * to its RecyclerView with a horizontal layout and a spacing decoration. This branch runs
         * once, so the decoration is never added twice.
         */
        internal var tagAdapter: CommonRVAdapterV2? = null
            get() {
                if (field == null) {
                    field = CommonRVAdapterV2.newBuilder(rootView.context)
                            .addItemType(TagBean::class.java, ChannelTagFactory())
                            .setShowFootView(false)
                            .build()
                    rootView.findViewById<RecyclerView>(R.id.recyclerView_channel_tag).layoutManager =
                            LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
                    rootView.findViewById<RecyclerView>(R.id.recyclerView_channel_tag).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(16f).toInt()))
                    rootView.findViewById<RecyclerView>(R.id.recyclerView_channel_tag).adapter = field
                }
                return field!!
            }

        /**
         * Same lazy creation as tagAdapter, for group items, with an extra empty-text setting.
         */
        internal var groupAdapter: CommonRVAdapterV2? = null
            get() {
                if (field == null) {
                    field = CommonRVAdapterV2.newBuilder(rootView.context)
                            .addItemType(HomeChannelGroupResponse.HomeChannelGroupBean::class.java, ChannelGroupFactory())
                            .setShowFootView(false)
                            .setEmptyText("")
                            .build()
                    rootView.findViewById<RecyclerView>(R.id.recyclerview_channel_group).layoutManager =
                            LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
                    rootView.findViewById<RecyclerView>(R.id.recyclerview_channel_group).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(16f).toInt()))
                    rootView.findViewById<RecyclerView>(R.id.recyclerview_channel_group).adapter = field
                }
                return field!!
            }

        /**
         * Same lazy creation as tagAdapter, for SerieBean items.
         */
        internal var seriesAdapter: CommonRVAdapterV2? = null
            get() {
                if (field == null) {
                    field = CommonRVAdapterV2.newBuilder(rootView.context)
                            .addItemType(SerieBean::class.java, ChannelSeriesFactory())
                            .setShowFootView(false)
                            .build()
                    rootView.findViewById<RecyclerView>(R.id.recyclerView_series).layoutManager =
                            LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
                    rootView.findViewById<RecyclerView>(R.id.recyclerView_series).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(16f).toInt()))
                    rootView.findViewById<RecyclerView>(R.id.recyclerView_series).adapter = field
                }
                return field!!
            }

        /**
         * Inflated with attachToRoot false, because the fragment adds it to the scroll container
         * itself.
         */
        val rootView: View = layoutInflater.inflate(R.layout.home_channel_head_layout, parent, false)

        init {
            rootView.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_channel_advert).setPagingEnabled(true)
            // The ad container starts hidden and is faded in only once showAdverts receives at
            // least one ad.
            rootView.findViewById<RoundConstraintLayout>(R.id.advert_container).visibility = View.GONE
        }

        /**
         * The banner always gets the new list. With no ads the container fades out. With one ad
         * the dot indicator is made invisible but keeps its space. With two or more the dots are
         * shown and attached to the banner with the ad count.
         */
        fun showAdverts(advertList: List<AdvertBean>) {
            rootView.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_channel_advert).setAdvertList(advertList.toMutableList(), DensityUtils.dp2px(6f))
            if (advertList.isEmpty()) {
                AnimationUtil.fadeOut(rootView.findViewById<RoundConstraintLayout>(R.id.advert_container))
            } else if (advertList.size == 1) {
                rootView.findViewById<BezierBannerDot>(R.id.bezierbannerdot_home_discover_adverts).visibility = View.INVISIBLE
                AnimationUtil.fadeIn(rootView.findViewById<RoundConstraintLayout>(R.id.advert_container))
            } else {
                rootView.findViewById<BezierBannerDot>(R.id.bezierbannerdot_home_discover_adverts).visibility = View.VISIBLE
                rootView.findViewById<BezierBannerDot>(R.id.bezierbannerdot_home_discover_adverts).attachToViewpager(rootView.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_channel_advert), advertList.size)
                AnimationUtil.fadeIn(rootView.findViewById<RoundConstraintLayout>(R.id.advert_container))
            }
        }

        fun showCategories(categories: List<HomeChannelCategoryBean>) {
            // Old tiles are removed first, so a repeated call such as a channel change does not
            // duplicate them.
            rootView.findViewById<GridLayout>(R.id.gridlayout_category).removeAllViews()
            if (categories.isEmpty()) {
                // The group title is shared with the group row, and showGroups checks this grid's
                // visibility before hiding it.
                rootView.findViewById<LinearLayout>(R.id.channel_group_title).visibility = View.GONE
                rootView.findViewById<GridLayout>(R.id.gridlayout_category).visibility = View.GONE
                return
            }
            rootView.findViewById<LinearLayout>(R.id.channel_group_title).visibility = View.VISIBLE
            rootView.findViewById<GridLayout>(R.id.gridlayout_category).visibility = View.VISIBLE
            // Tile size scales with screen width. On a screen 1080 px wide, 1080 × 167.5 / 375 =
            // 482.4, giving 482 px wide, and 482 × 60 / 167.5 ≈ 172.7, giving 172 px high.
            val cardWidth = (ScreenUtils.getScreenWidth(rootView.context) * 167.5f / 375).toInt()
            val cardHeight = (cardWidth * 60f / 167.5).toInt()
            val cardLeftMargin = DensityUtils.dp2px(5f).toInt()
            val cardTopMargin = DensityUtils.dp2px(10f).toInt()
            categories.forEach {
                // Inflating against the grid without attaching gives the tile layout params
                // generated by the grid, so after addView the cast to GridLayout.LayoutParams
                // holds.
                val loadUriSimpleDraweeView = LayoutInflater.from(rootView.context).inflate(R.layout.item_home_categories_layout, rootView.findViewById<GridLayout>(R.id.gridlayout_category), false)
                        as LoadUriSimpleDraweeView
                it.let { category ->
                    loadUriSimpleDraweeView.tag = category
                    loadUriSimpleDraweeView.setOnClickListener(this)
                    rootView.findViewById<GridLayout>(R.id.gridlayout_category).addView(loadUriSimpleDraweeView)
                    // Default margins are turned off, so only the explicit margins below apply: 5
                    // dp on each side and 10 dp on top.
                    rootView.findViewById<GridLayout>(R.id.gridlayout_category).useDefaultMargins = false
                    val layoutParams = loadUriSimpleDraweeView.layoutParams as GridLayout.LayoutParams
                    layoutParams.height = cardHeight
                    layoutParams.width = cardWidth
                    layoutParams.topMargin = cardTopMargin
                    layoutParams.leftMargin = cardLeftMargin
                    layoutParams.rightMargin = cardLeftMargin
                    loadUriSimpleDraweeView.layoutParams = layoutParams
                    loadUriSimpleDraweeView.setImageSize640Webp(category.icon)
                }
            }
        }

        /**
         * With no groups, the shared title is hidden only if the category grid is gone too;
         * otherwise it stays for the categories. Any non-empty group list shows the title again.
         */
        fun showGroups(groupList: List<HomeChannelGroupResponse.HomeChannelGroupBean>) {
            if (groupList.isEmpty()) {
                if (rootView.findViewById<GridLayout>(R.id.gridlayout_category).visibility == View.GONE) {
                    rootView.findViewById<LinearLayout>(R.id.channel_group_title).visibility = View.GONE
                }
                rootView.findViewById<RecyclerView>(R.id.recyclerview_channel_group).visibility = View.GONE
            } else {
                groupAdapter!!.resetData(groupList.toTypedArray())
                rootView.findViewById<LinearLayout>(R.id.channel_group_title).visibility = View.VISIBLE
                rootView.findViewById<RecyclerView>(R.id.recyclerview_channel_group).visibility = View.VISIBLE
            }
        }

        /**
         * Each ad becomes one item built from its jump_url, name and image, with null in the third
         * slot. An empty list hides the view.
         */
        fun showJinGangQu(ads: List<AdvertBean>) {
            if (ads.isEmpty()) {
                rootView.findViewById<HomeDiscoverFourView>(R.id.jingangqu_in_home_channel).visibility = View.GONE
            } else {
                val tempList = ArrayList<HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem>()
                for (advertBean in ads) {
                    tempList.add(HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem(advertBean.jump_url, advertBean.name, null, advertBean.image))
                }

                rootView.findViewById<HomeDiscoverFourView>(R.id.jingangqu_in_home_channel).setJinGangQuData(tempList)
                rootView.findViewById<HomeDiscoverFourView>(R.id.jingangqu_in_home_channel).visibility = View.VISIBLE
            }
        }

        /**
         * Shows or hides the series row together with its title. The adapter getter creates the
         * adapter on the first non-empty call.
         */
        fun showSeries(series: List<SerieBean>) {
            if (series.isEmpty()) {
                rootView.findViewById<RecyclerView>(R.id.recyclerView_series).visibility = View.GONE
                rootView.findViewById<LinearLayout>(R.id.channel_title_series).visibility = View.GONE
            } else {
                seriesAdapter!!.resetData(series.toTypedArray())
                rootView.findViewById<RecyclerView>(R.id.recyclerView_series).visibility = View.VISIBLE
                rootView.findViewById<LinearLayout>(R.id.channel_title_series).visibility = View.VISIBLE
            }
        }

        /**
         * TextUtils.isEmpty treats null and an empty string alike, so either falls back to the
         * bundled icon. The name falls back to the default title only when it is null; an empty
         * name is shown as it is.
         */
        fun showSeriesTitle(icon: String?, name: String?) {
            if (!(TextUtils.isEmpty(icon))) {
                rootView.findViewById<LoadUriSimpleDraweeView>(R.id.channel_title_series_icon).setImageSize640Webp(icon)
            } else {
                rootView.findViewById<LoadUriSimpleDraweeView>(R.id.channel_title_series_icon).setActualImageResource(R.drawable.ico_channel_module_series_logo)
            }
            rootView.findViewById<TextView>(R.id.channel_title_series_title).text = name ?: rootView.context.getString(R.string.channel_series_title)
        }

        /**
         * Shows or hides the tag row together with its title. The adapter getter creates the
         * adapter on the first non-empty call.
         */
        fun showTags(tagList: List<TagBean>) {
            if (tagList.isEmpty()) {
                rootView.findViewById<RecyclerView>(R.id.recyclerView_channel_tag).visibility = View.GONE
                rootView.findViewById<LinearLayout>(R.id.channel_tag_title).visibility = View.GONE
            } else {
                tagAdapter!!.resetData(tagList.toTypedArray())
                rootView.findViewById<RecyclerView>(R.id.recyclerView_channel_tag).visibility = View.VISIBLE
                rootView.findViewById<LinearLayout>(R.id.channel_tag_title).visibility = View.VISIBLE
            }
        }

        /**
         * Each factory is registered in one adapter builder for its bean class and creates the
         * matching view holder.
         */
        class ChannelGroupFactory : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                return ChannelGroupVH(parent, inflater)
            }
        }

        class ChannelTagFactory : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                return ChannelTagVH(parent, inflater)
            }
        }

        class ChannelSeriesFactory : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                return ChannelSeriesVH(parent, inflater)
            }
        }
    }

    /**
     * Binds a topic's cover and title. A tap routes to topicDetail with the topic's id.
     */
    class ChannelTopicVH protected constructor() : CommonViewHolder<TopicBean>(null), OnSlowClickListener {
        override fun bindView(t: TopicBean) {
            super.bindView(t)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_channel_topic_cover).setImageSize640Webp(t.cover)
            itemView.findViewById<TextView>(R.id.textview_channel_topic_name).text = t.title
        }

        override fun onSlowClick(v: View?) {
            LorreroRouter().build("topicDetail").with("id", getObject().id).go(v?.context)
        }
    }

    /**
     * Series card. A tap anywhere on the item routes to series with the bound serie's id.
     */
    class ChannelSeriesVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<SerieBean>(layoutInflater.inflate(R.layout.item_home_channel_series_layout, parent, false)), OnSlowClickListener {
        override fun onSlowClick(v: View?) {
            LorreroRouter().build("series").with("id", getObject().id).go(v?.context)
        }

        private var cardWidth = 0
        private var cardHeight = 0

        init {
            // Integer math from screen width: at 1080 px, 1080 × 150 / 375 = 432 px wide and 432 ×
            // 75 / 150 = 216 px high.
            cardWidth = ScreenUtils.getScreenWidth(parent.context) * 150 / 375
            cardHeight = (cardWidth * 75 / 150)
            itemView.setOnClickListener(this)
        }

        override fun bindView(serie: SerieBean) {
            super.bindView(serie)
            // Layout params can be null before the view is attached. In that case the size is left
            // unset for this bind.
            val layoutParams = itemView.layoutParams
            layoutParams?.let {
                layoutParams.width = cardWidth
                layoutParams.height = cardHeight
                itemView.layoutParams = layoutParams
            }
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_channel_series_bg).setImageSize640Webp(serie.bgImage)
            // The count line is shown only for a positive post count. INVISIBLE rather than GONE
            // keeps its space in the layout.
            if (serie.forum_posts_num > 0) {
                itemView.findViewById<TextView>(R.id.textview_series_feed_count).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_series_feed_count).text = itemView.context.getString(R.string.channel_series_feed_count, serie.forum_posts_num.toString())
            } else {
                itemView.findViewById<TextView>(R.id.textview_series_feed_count).visibility = View.INVISIBLE
            }
            itemView.findViewById<TextView>(R.id.textview_series_name).text = serie.name
        }
    }

    class ChannelTagVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<TagBean>(layoutInflater.inflate(R.layout.item_home_channel_tag_layout, parent, false)), OnSlowClickListener {
        override fun onSlowClick(v: View?) {
            LorreroRouter().build("tagDetail").with("id", getObject().id).go(v?.context)
        }

        private var cardWidth = 0
        private var cardHeight = 0

        init {
            // At 1080 px, 1080 × 274 / 750 = 394 px wide after integer division, and 394 × 146 /
            // 274 = 209 px high.
            cardWidth = ScreenUtils.getScreenWidth(parent.context) * 274 / 750
            cardHeight = (cardWidth * 146 / 274)
            itemView.setOnClickListener(this)
        }

        override fun bindView(tag: TagBean) {
            super.bindView(tag)
            val layoutParams = itemView.layoutParams
            layoutParams?.let {
                layoutParams.width = cardWidth
                layoutParams.height = cardHeight
                itemView.layoutParams = layoutParams
            }
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_channel_tag_cover).setImageSize320Webp(tag.cover)
            // Same rule as series cards: a positive count is shown, otherwise the line turns
            // invisible but keeps its space.
            if (tag.countNum > 0) {
                itemView.findViewById<TextView>(R.id.textview_tag_feed_count).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_tag_feed_count).text = itemView.context.getString(R.string.feed_count, tag.countNum.toString())
            } else {
                itemView.findViewById<TextView>(R.id.textview_tag_feed_count).visibility = View.INVISIBLE
            }
            itemView.findViewById<TextView>(R.id.textview_tag_name).text = tag.name
        }
    }

    /**
     * Group chip. It binds the group's icon and name, and a tap opens the group's actionURL
     * through URLRouter.
     */
    class ChannelGroupVH(parent: ViewGroup, inflater: LayoutInflater) : CommonViewHolder<HomeChannelGroupResponse.HomeChannelGroupBean>(inflater.inflate(R.layout.item_home_channel_group_layout, parent, false)), OnSlowClickListener {
        override fun onSlowClick(v: View?) {
            URLRouter.openUrl(getObject().actionURL, v?.context, null)
        }

        init {
            itemView.setOnClickListener(this)
        }

        override fun bindView(group: HomeChannelGroupResponse.HomeChannelGroupBean) {
            super.bindView(group)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_channel_group_icon).setImageSize200Webp(group.icon)
            itemView.findViewById<TextView>(R.id.textview_channel_group_name).text = group.name
        }
    }
}
