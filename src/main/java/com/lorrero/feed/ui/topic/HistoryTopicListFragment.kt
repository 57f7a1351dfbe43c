/*
 * Shows a paged list of past topics grouped under sticky year headers. TopicPresenter loads 20
 * topics per page. The success callback turns each page into a flat list: a StickyItemV2 year
 * header comes before the first topic of each new year, and each topic becomes a TagTopicItem
 * carrying a month label and a day. currentYear carries the last year seen from one page to the
 * next and is cleared on the first page, so a year that spans two pages gets only one header.
 * StickHeaderItemDecoration uses the same adapter to pin the current year, and tapping a row opens
 * the topicDetail route with the topic's id.
 */
package com.lorrero.feed.ui.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback.TopicCallback
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.base.widget.stickey.StickyItemV2
import com.lorrero.base.widget.stickey.StickyRecyclerViewAdapterV2
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.bean.RecTopicResponse
import com.lorrero.feed.presenter.topic.TopicPresenter

class HistoryTopicListFragment : RecyclerViewBaseLazyFragment() {

    /**
     * Created in initPresenter. loadPageData uses a safe call, so a load requested before then
     * sends nothing.
     */
    var mTopicPresenter: TopicPresenter? = null;

    override fun createAdapter(): CommonRVAdapterV2 {
        // Rows are chosen by item class: TagTopicItem uses TagTopicVH and StickyItemV2 uses
        // TagTopicTitleVH. initPullLoadMoreRecyclerView casts the adapter to
        // StickHeaderItemDecoration.StickyHeaderInterface, so this builder must keep producing the
        // sticky adapter type.
        return StickyRecyclerViewAdapterV2.newBuilder(context!!)
            .addHeadLayout(TagTopicTitleVH.layoutResId, TagTopicTitleVH::class.java)
            .addItemType(TagTopicVH.TagTopicItem::class.java, TagTopicVHFactory())
            .addItemType(StickyItemV2::class.java, TagTopicTitleVHFactory())
            .setBottomFootHeight(150)
            .setShowFootView(true)
            .build() as StickyRecyclerViewAdapterV2
    }

    override fun initPresenter() {
        mTopicPresenter = TopicPresenter(object : TopicCallback() {
            override fun onRecTopicsSuc(start: Int, rsp: RecTopicResponse) {
                super.onRecTopicsSuc(start, rsp)
                dismissMiddleView()
                // Clearing currentYear makes the first topic of a reloaded first page get a year
                // header, even when its year matches the one left over from the previous load.
                if (start == getFirstPageStart()) {
                    currentYear = ""
                }
                // Conversion both reads and updates currentYear, so pages must be converted in the
                // order they arrive.
                val list = convertTopicDataList(rsp.topics)
                addDataList(list, start)

            }

            override fun onRecTopicsFail(start: Int, t: Throwable) {
                super.onRecTopicsFail(start, t)
                loadDataListFail(t, start)

            }

        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.addItemDecoration(StickHeaderItemDecoration((mAdapter) as StickHeaderItemDecoration.StickyHeaderInterface))
    }

    override fun loadPageData(start: Int) {
        // Requests 20 topics from start. The result returns through onRecTopicsSuc or
        // onRecTopicsFail of the callback above, with the same start.
        mTopicPresenter?.loadRecTopics(start, 20)
    }

    /**
     * Year of the last converted topic. While it is blank, the next topic always starts a new
     * header.
     */
    var currentYear  ="";

    /**
     * Maps the two-digit month strings from DateUtils.format_MM to the label shown on each row. A
     * month missing from the map shows as an empty label.
     */
    var monthMap: MutableMap<String, String> = HashMap()


    /**
     * Fills monthMap before returning the layout. Calling this again only overwrites the same
     * twelve keys.
     */
    protected override fun setContentView(): Int {
        monthMap.put("01", "Jan")
        monthMap.put("02", "Feb")
        monthMap.put("03", "Mar")
        monthMap.put("04", "Apr")
        monthMap.put("05", "May")
        monthMap.put("06", "Jun")
        monthMap.put("07", "Jul")
        monthMap.put("08", "Aug")
        monthMap.put("09", "Sept")
        monthMap.put("10", "Oct")
        monthMap.put("11", "Nov")
        monthMap.put("12", "Dec")

        return R.layout.fragment_pull_loadmore_recyclerview_layout
    }

    /**
     * Parses startTime with the pattern yyyy-MM-dd HH:mm:ss and splits it into year, month and
     * day. Example: a first page dated 2021-03-05, 2021-01-10 and 2020-12-30 gives [header 2021,
     * Mar row, Jan row, header 2020, Dec row]. If the next page then starts with a 2020 topic,
     * that topic gets no header, because currentYear is still 2020. Interleaved years such as
     * 2021, 2020, 2021 produce three headers.
     */
    fun convertTopicDataList(topicList: List<TopicBean>): List<Any> {
        val resultList = ArrayList<Any>()
        topicList.forEach {
            val mills = DateUtils.dateStringToMillSec(it.startTime, "yyyy-MM-dd HH:mm:ss")
            val year = DateUtils.format_yyyy(mills);
            val month = DateUtils.format_MM(mills);
            val day = DateUtils.format_dd(mills);

            // A sticky year header starts each new year
            if (year != currentYear) {
                val titleItem = StickyItemV2<String>();
                titleItem.setData(year)
                titleItem.setHead(true)
                resultList.add(titleItem)
            }
            // Set after the check for every topic, so it always holds the year of the last row
            // added.
            currentYear = year
            resultList.add(TagTopicVH.TagTopicItem(monthMap.get(month)?:"", day, it))
        }
        return resultList
    }

    /**
     * Row for a single topic. It inflates its own layout, so the factory only has to pass the
     * parent and the inflater.
     */
    class TagTopicVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<TagTopicVH.TagTopicItem>(
            layoutInflater.inflate(
                R.layout.item_tag_topic_in_topic_history_layout,
                parent,
                false
            )
        ), View.OnClickListener {

        /**
         * The typeface and click listener are set once per holder, not on each bind, and recycled
         * holders keep them.
         */
        init {
            val typeface = FontUtil.getGeogBdltTypeface(parent.context)
            val dayTextView = itemView.findViewById<TextView>(R.id.textview_post_day_in_month)
            dayTextView.setTypeface(typeface)
            val monthTextView = itemView.findViewById<TextView>(R.id.textview_post_month_in_year)
            monthTextView.setTypeface(typeface)
            itemView.setOnClickListener(this);
        }

        override fun bindView(data: TagTopicItem) {
            val topicBean = data.topicBean

            super.bindView(data)
            itemView.findViewById<TextView>(R.id.textview_tag_topic_title)
                .setText("# " + topicBean.title)

            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tag_topic_cover)
                .setImageSize1080Webp(topicBean.cover)

            itemView.findViewById<TextView>(R.id.textview_tag_topic_decs).setText(topicBean.subTitle)

            itemView.findViewById<TextView>(R.id.textview_chose_count)
                .setText("${topicBean.forumPostIds.size} 条必读精选")
            itemView.findViewById<TextView>(R.id.textview_post_day_in_month).setText(data.day)
            itemView.findViewById<TextView>(R.id.textview_post_month_in_year).setText(data.month)
        }

        /**
         * Reads the topic from getObject() and routes to topicDetail with its id. If v is null, go
         * receives a null context.
         */
        override fun onClick(v: View?) {
            val topicBean = getObject().topicBean

            LorreroRouter().build("topicDetail")
                .with("id", topicBean.id)
                .go(v?.context)
        }

        /**
         * Stores the month label and day already formatted next to the topic, so bindView does no
         * date work.
         */
        class TagTopicItem(val month: String, val day: String, val topicBean: TopicBean)
    }

    /**
     * Creates TagTopicVH rows for the TagTopicItem type registered in createAdapter.
     */
    class TagTopicVHFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return TagTopicVH(parent, layoutInflater)
        }
    }

    /**
     * Year header row. It binds a StickyItemV2<String> whose data is the year string set in
     * convertTopicDataList.
     */
    class TagTopicTitleVH(view: View) : StickyRecyclerViewAdapterV2.HeadVH<String>(view) {

        /**
         * Used by the factory. It inflates the same layoutResId that createAdapter registers as
         * the head layout.
         */
        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(
            layoutInflater.inflate(
                layoutResId,
                parent,
                false
            )
        )
        init {
            val typeface = FontUtil.getGeogBdltTypeface(view.context)

            itemView.findViewById<TextView>(R.id.textview_post_year).setTypeface(typeface)
        }

        override fun bindView(data: StickyItemV2<String>) {
            super.bindView(data)
            itemView.findViewById<TextView>(R.id.textview_post_year).setText(data.getData())
        }

        companion object {
            /**
             * Read by createAdapter and by the secondary constructor. The private setter stops
             * other classes from changing it.
             */
            var layoutResId: Int = R.layout.item_tag_topic_year_in_topic_history_layout
                private set
        }
    }


    /**
     * Creates year header rows for StickyItemV2 items.
     */
    class TagTopicTitleVHFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return TagTopicTitleVH(parent, layoutInflater)
        }
    }

}
