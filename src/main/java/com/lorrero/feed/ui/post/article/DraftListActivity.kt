/*
 * Shows the current user's drafts, with server drafts loaded page by page through DraftPresenter
 * and merged with locally saved feed drafts, sorted newest first. Presenter callbacks feed
 * AdapterController: a first page or refresh goes through loadDrafts, which merges in local drafts
 * on a worker thread, and later pages go through addDrafts. AdapterController keeps the full
 * adapter rows apart from `items`, which holds only server drafts, so its count can serve as the
 * paging offset. A row's delete button opens a confirm dialog. Article and tuning-case drafts are
 * then sent through the presenter and removed when onDraftUpdated fires, while other drafts are
 * deleted from the local DAO and removed at once. A LiveDataBus event reloads the list when this
 * screen is not on top.
 */
package com.lorrero.feed.ui.post.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.DraftCallback
import app.event.PostEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R as BaseR
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.widget.ConfirmDialog
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.article.DraftPresenter
import com.lorrero.feed.ui.post.tuning.PostTuningCaseActivity
import com.chenenyu.router.annotation.Route
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import io.reactivex.functions.Function
import com.keven.ripple.ripple.RippleCreator
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

@Route("draft_list")
class DraftListActivity: BaseActivity() {

    /**
     * Assigned in initPresenter; every call goes through ?. so a call made before then does
     * nothing.
     */
    var draftPresenter : DraftPresenter ? =null

    /**
     * Must be assigned in onCreate before initPresenter and initLiveData, because their callbacks
     * read it without a null check.
     */
    lateinit var adapterController : AdapterController

    /**
     * The observer is bound to this activity as owner. On each event it reloads enough rows from
     * offset 0 to cover what is already shown.
     */
    private fun initLiveData() {
        LiveDataBus.observeOwner(
            this, "updata_article_draft_list", PostEvent::class.java,
            object : BaseLiveObserver<PostEvent>(){
                override fun onEventReceived(t: PostEvent) {
                    val clsName = this@DraftListActivity::class.java.name
                    val top = AppUtils.getTopActivityClassName(this@DraftListActivity)
                    // No reload while this screen is the top activity
                    if (top == clsName){
                        return
                    }
                    val count = adapterController.count
                    // The limit is always a multiple of 20 above the count; for example, a count
                    // of 45 gives (45 / 20 + 1) * 20 = 60 and a count of 40 gives 60.
                    val limit = (count / 20 + 1)*20
                    draftPresenter?.loadDrafts(0,limit)
                }
            }
        )
    }

    /**
     * The callback is attached before the first request, so every reply, success or error, goes
     * through dismissMiddleView and clears the loading view started below.
     */
    private fun initPresenter() {
        draftPresenter = DraftPresenter(
            object : DraftCallback() {
                // Hides the progress view and shows a long failure toast but leaves the list
                // unchanged.
                override fun onDraftLoaded(editDraftBean: EditDraftBean) {
                    super.onDraftLoaded(editDraftBean)
                    dismissMiddleView()
                    ToastUtils.showLong("删除失败")
                }

                // removeById drops the row carrying the returned bean's id and shows the success
                // toast; if no row matches, nothing changes.
                override fun onDraftUpdated(editDraftBean: EditDraftBean) {
                    super.onDraftUpdated(editDraftBean)
                    dismissMiddleView()
                    adapterController.removeById(editDraftBean.id)
                }

                // setPullLoadMoreCompleted stops the pull or load-more indicator in both branches.
                // Only a failed first page (loadType 0) swaps in the retry view, so rows already
                // loaded stay visible when a later page fails.
                override fun onDraftError(e: Throwable, loadType: Int) {
                    super.onDraftError(e, loadType)
                    dismissMiddleView()
                    val pullLoadMoreRecyclerView =findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_article_draft_list)
                    pullLoadMoreRecyclerView
                        .setPullLoadMoreCompleted()

                    if (loadType == 0) {
                        showRetryView()
                    } else
                        ToastUtils.showLong(R.string.load_more_fail)
                }

                // loadType 0 replaces the whole list, with local drafts merged in asynchronously;
                // any other type appends the page and re-sorts.
                override fun onDraftListLoaded(
                    editDraftList: List<EditDraftBean>,
                    loadType: Int
                ) {
                    super.onDraftListLoaded(editDraftList, loadType)
                    dismissMiddleView()

                    val pullLoadMoreRecyclerView =findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_article_draft_list)
                    pullLoadMoreRecyclerView
                        .setPullLoadMoreCompleted()

                    if(loadType==0)
                        adapterController.loadDrafts(editDraftList)
                    else
                        adapterController.addDrafts(editDraftList)
                }

            }
        )
        showLoading()
        draftPresenter?.loadDrafts(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_draft_list)
        setTopBarTitle(getString(R.string.draft_list))
        // onItemRemoveListener is a property initializer, so it already holds its object when
        // construction finishes, before onCreate runs, even though it is declared further down.
        adapterController = AdapterController(this, onItemRemoveListener)
        val pullLoadMoreRecyclerView =findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_article_draft_list)
        pullLoadMoreRecyclerView
            .setLinearLayout()
        pullLoadMoreRecyclerView
            .setAdapter(adapterController.adapter)
        pullLoadMoreRecyclerView
            .setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener{
                    override fun onRefresh() {
                        // A refresh restarts from offset 0, so the reply replaces rather than
                        // appends.
                        draftPresenter?.loadDrafts(0)
                    }
                    override fun onLoadMore() {
                        // The offset is items.size, the count of server drafts shown; locally
                        // stored drafts merged in by DraftListLoader are not counted.
                        draftPresenter?.loadDrafts(adapterController.count)
                    }
                }
            )

        initPresenter()
        initLiveData()
    }

    /**
     * Invoked from the retry view shown after a failed first page; it requests that page again
     * from offset 0.
     */
    override fun retry() {
        super.retry()
        draftPresenter?.loadDrafts(0);
    }

    /**
     * Owns the adapter. The adapter's data holds every row, server and local, while `items` holds
     * only server drafts, which makes count the offset for the next server page.
     */
    class AdapterController(context: Context, onItemRemoveListener : DraftItemVH.ItemRemoveListener) {
        val items = mutableListOf<DraftItemVH.DraftItemBean>()
        val adapter: CommonRVAdapterV2

        /**
         * Keeps the last merge subscription so that a newer loadDrafts disposes it, and a slower
         * earlier merge cannot overwrite newer rows.
         */
        private var disposable : ResultObserver<MutableList<DraftItemVH.DraftItemBean>> ? =null

        /**
         * Appends a later server page to the existing rows, then re-sorts everything newest first.
         * New rows can therefore interleave with local drafts rather than sit at the end. items
         * grows by exactly the page size.
         */
        fun addDrafts(editDraftList: List<EditDraftBean>) {
            val itemList = mutableListOf<DraftItemVH.DraftItemBean>()
            editDraftList.forEach {
                itemList.add(DraftItemVH.DraftItemBean(it))
            }

            val allDatas : MutableList<Any> = adapter.getData()
            allDatas.addAll(itemList)
            if (allDatas.size > 1){
                allDatas.sortWith(DraftBeanTimeComparator<Any>())
            }
            items.addAll(itemList)
            adapter.resetData(allDatas.toTypedArray())
        }

        val count: Int
            get() = items.size

        /**
         * Finds the first row whose bean id matches, then removes it from both items and the
         * adapter. When nothing matches, the index is -1 and nothing happens, not even the toast.
         */
        fun removeById(id : Long){
            val allDatas : MutableList<Any> = adapter.getData()
            val index = allDatas.indexOfFirst {
                it is DraftItemVH.DraftItemBean && it.bean.id == id
            }
            if (index >=0) {
                // DraftItemBean has no equals override, so this removes by identity. A local draft
                // is never in items, so for one this call removes nothing and count keeps its
                // value.
                items.remove(allDatas[index] as DraftItemVH.DraftItemBean)
                adapter.remove(index)
                ToastUtils.showLong("删除成功")
            }

        }
        /**
         * Replaces the whole list. The merge, which includes a database query, runs on
         * ThreadManager executors, and the result is delivered on the main thread.
         */
        fun loadDrafts(editDraftList: List<EditDraftBean>) {
            disposable?.dispose()
            disposable =
                Observable.just(editDraftList)
                    .subscribeOn(Schedulers.from(ThreadManager
                        .getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager
                        .getInstance().newCarebenExecutorService()))
                    .map(DraftListLoader())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<MutableList<DraftItemVH.DraftItemBean>>(){
                        // Only the ResultObserver default handling runs; the adapter keeps its
                        // previous rows.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }
                        override fun onNext(t: MutableList<DraftItemVH.DraftItemBean>) {
                            // items keeps the server drafts, which DraftListLoader puts first,
                            // and the adapter gets the sorted merged list. count only needs the
                            // size, so the order of items does not matter.
                            items.clear()
                            // This is taken before the sort below, which would mix local rows in.
                            // For example, 20 server drafts plus 3 local ones give t.size 23,
                            // items gets the first 20, and the next load-more asks for offset 20.
                            items.addAll(t.subList(0, editDraftList.size))
                            if (t.size > 1){
                                t.sortWith(DraftItemTimeComparator<Any>())
                            }
                            adapter.resetData(t.toTypedArray())
                        }
                    })
        }

        /**
         * Orders newest first by calling compareValues(o2, o1). Each element is cast, so anything
         * other than a DraftItemBean in the list throws ClassCastException.
         */
        class DraftItemTimeDescComparator<T : Any> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                o1 as DraftItemVH.DraftItemBean
                o2 as DraftItemVH.DraftItemBean
                return compareValues(o2.addTime,o1.addTime)
            }

        }

        class DraftItemTimeComparator<T : Any> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                o1 as DraftItemVH.DraftItemBean
                o2 as DraftItemVH.DraftItemBean
                return compareValues(o2.addTime,o1.addTime)
            }

        }
        /**
         * Reads bean.addTimeMillSec directly, the same value DraftItemBean copies into addTime, so
         * the resulting order matches the other comparators.
         */
        class DraftBeanTimeComparator<T : Any> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                o1 as DraftItemVH.DraftItemBean
                o2 as DraftItemVH.DraftItemBean
                return compareValues(o2.bean.addTimeMillSec,o1.bean.addTimeMillSec)
            }

        }
        /**
         * Server drafts go first, in their given order, followed by the local saved feeds
         * converted into EditDraftBean. A local entry with a null or empty savePostMediaBeanList
         * is skipped, so 3 local entries with one empty media list add 2 rows.
         */
        class DraftListLoader : Function<
                List<EditDraftBean>, MutableList<DraftItemVH.DraftItemBean>> {

            @Throws(Exception::class)
            override fun apply(draftFromNet: List<EditDraftBean>): MutableList<DraftItemVH.DraftItemBean> {

                val warehouse = SavePostFeedDao()

                val drafts = mutableListOf<DraftItemVH.DraftItemBean>()
                val localDrafts = warehouse.queryCurrentUserAllSavedFeed()
                draftFromNet.forEach {
                    drafts.add(DraftItemVH.DraftItemBean(it))
                }
                if (localDrafts != null && !localDrafts.isEmpty()){
                    localDrafts.forEach {
                        if (it.savePostMediaBeanList != null && !it.savePostMediaBeanList.isEmpty()) {
                            val editDraftBean = EditDraftBean()
                            editDraftBean.fillInSaveEntity(it)
                            drafts.add(DraftItemVH.DraftItemBean(editDraftBean))
                        }
                    }
                }
                return drafts
            }

        }
        /**
         * Gives each new holder the activity's remove listener, so a delete tap reaches the
         * confirm dialog.
         */
        class DraftItemVHFactory(private val listener :  DraftItemVH.ItemRemoveListener) : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                val vh =  DraftItemVH(parent, layoutInflater)
                vh.setRemoveListener(listener)
                return vh
            }

        }

        init {
            if (items.size > 1)
                items.sortWith(DraftItemTimeDescComparator<Any>())
            // The adapter has a single row type, and it shows the no_data text when it has no
            // rows.
            adapter = CommonRVAdapterV2.newBuilder(context)
                .addItemType(
                    DraftItemVH.DraftItemBean::class.java,DraftItemVHFactory(
                    onItemRemoveListener))
                .setEmptyText(context.getResources().getString(R.string.no_data))
                .build()
        }
    }

    /**
     * The tapped holder is used to find the bean, and the row is later found again by id rather
     * than by position. For the non-presenter branch, the progress view shown here is dismissed
     * right after the local delete; for the presenter branch, the presenter callbacks dismiss it.
     */
    var onItemRemoveListener: DraftItemVH.ItemRemoveListener = object : DraftItemVH.ItemRemoveListener{
        override fun onItemRemove(vh: RecyclerView.ViewHolder, position: Int) {
            val dialog = ConfirmDialog.getInstance("删除后无法恢复，确定要删除吗？","","删除","取消")
            dialog.setListener { isLeft->

                showProgress("")
                val draftBean = (vh as DraftItemVH).`object`
                // Article and tuning-case drafts go through the presenter, the rest are stored locally
                if (draftBean.bean.type == FeedType.ARTICLE_TYPE.getTag()
                    || draftBean.bean.type == FeedType.TUNING_CASE_TYPE.getTag()){
                    draftPresenter?.saveEditedDraft(draftBean.bean)
                }else {
                    // Local drafts need no server round trip. The database row is deleted, and
                    // then the list row is removed on this same thread.
                    val warehouse = SavePostFeedDao()
                    warehouse.deleteSaveFeedParam(draftBean.bean.id)
                    adapterController.removeById((draftBean.bean.id))
                    dismissMiddleView()
                }
            }
            dialog.show(supportFragmentManager,"")
        }
    }
    /**
     * Holds one draft row. A tap on the row container opens the draft, and the delete button
     * reports to removeListener.
     */
    class DraftItemVH(parent: ViewGroup, layoutInflater: LayoutInflater)
        : CommonViewHolder<DraftItemVH.DraftItemBean>(layoutInflater.inflate(R.layout.item_article_draft_layout,parent,false)
    ), View.OnClickListener {

        interface ItemRemoveListener {
            fun onItemRemove(vh : RecyclerView.ViewHolder,position : Int);
        }

        /**
         * Computes its display fields once, at construction, so later changes to bean do not show
         * up in them.
         */
        class DraftItemBean(val bean : EditDraftBean){
            val thumbnail : String ?
            val title : String
            val typeName: String
            val addTime : Long

            init {
                thumbnail = bean.articleThumbnail
                val t = bean.getDraftTitle()
                // A null or empty title falls back to the fixed placeholder.
                title = if (t == null || t.isEmpty()) "标题未设置" else t
                val type = bean.type
                // A type that matches none of the five tags gets an empty type name.
                typeName = if (type == FeedType.ARTICLE_TYPE.getTag()) "文章" else if (type == FeedType.TAG_PIC_TYPE.getTag()) "随拍" else if (type == FeedType.VIDEO_TYPE.getTag()) "视频" else if (type == FeedType.PGC_VIDEO_TYPE.getTag()) "投稿视频" else if(type==FeedType.TUNING_CASE_TYPE.getTag()) "案例" else ""
                addTime = bean.addTimeMillSec
            }

            /**
             * Routes by type. Tag-picture and video drafts open the same "post_feed" route with
             * the saved id. Any type not listed opens nothing.
             */
            fun open(context: Context) {
                val type = bean.type
                if (type == FeedType.ARTICLE_TYPE.getTag()) {
                    PostArticleInClientActivity.gotoReEditArticle(bean, false, context)
                } else if (type == FeedType.TAG_PIC_TYPE.getTag()) {
                    LorreroRouter().build("post_feed")
                        .with("post_feed_save_id", bean.id)
                        .go(context)
                } else if (type == FeedType.VIDEO_TYPE.getTag()) {
                    LorreroRouter().build("post_feed")
                        .with("post_feed_save_id", bean.id)
                        .go(context)
                } else if (type == FeedType.PGC_VIDEO_TYPE.getTag()) {
                    LorreroRouter().build("post_pgc_video")
                        .with("post_feed_save_id", bean.id)
                        .go(context)
                }
                else if(type==FeedType.TUNING_CASE_TYPE.getTag()){
                    PostTuningCaseActivity.openWithDraft(context, bean, 0)

                }
            }
        }

        /**
         * Set by DraftItemVHFactory right after construction; while it is null, the delete button
         * does nothing.
         */
        private var removeListener: ItemRemoveListener? = null

        init {
            itemView.findViewById<RelativeLayout>(R.id.item_msg_container).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.button_draft_delete).setOnClickListener(this)

            // Gives the picture background, the row container and the delete button each their own
            // ripple and mask colors.
            RippleCreator.Builder(itemView.context)
                .backgroundColor(BaseR.color.color_f0f0f0)
                .cornerRadius(6)
                .rippleColor(BaseR.color.color_4D000000)
                .maskColor(BaseR.color.black_item_select)
                .create()
                .into(itemView.findViewById<RelativeLayout>(R.id.relativelayout_pic_bg))

            RippleCreator.Builder(itemView.context)
                .backgroundColor(BaseR.color.color_10FFFFFF)
                .rippleColor(BaseR.color.color_4D000000)
                .maskColor(BaseR.color.black_item_select)
                .create()
                .into(itemView.findViewById<RelativeLayout>(R.id.item_msg_container))
            RippleCreator.Builder(itemView.context)
                .backgroundColor(BaseR.color.color_FD4A2E)
                .rippleColor(BaseR.color.color_4D000000)
                .maskColor(BaseR.color.black_item_select)
                .create()
                .into(itemView.findViewById<Button>(R.id.button_draft_delete))
        }

        fun setRemoveListener(removeListener: ItemRemoveListener?) {
            this.removeListener = removeListener
        }

        /**
         * A click from any other view, or with a null view, is ignored.
         */
        override fun onClick(v: View?) {
            val id = v?.id
            if (id == R.id.button_draft_delete) {
                if (removeListener != null) {
                    removeListener!!.onItemRemove(this,layoutPosition)
                }
            } else if (v != null && id == R.id.item_msg_container){
                getObject().open(v.context)
            }
        }

        /**
         * Both branches set the visibility of both views because holders are reused across rows.
         * INVISIBLE keeps the image's space in the layout, while GONE removes the placeholder text
         * from it.
         */
        override fun bindView(o: DraftItemBean) {
            super.bindView(o)
            if (o.thumbnail == null || o.thumbnail.length == 0){
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_article_thumbnail).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.textview_no_thumbtail).visibility = View.VISIBLE
            }
            else {
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_article_thumbnail).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_no_thumbtail).visibility = View.GONE
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_article_thumbnail).setImageSize320Webp(o.thumbnail)
            }
            // Formats addTime as epoch milliseconds through Date(Long).
            itemView.findViewById<TextView>(R.id.textview_edit_time).text = DateUtils.getTimeStringOfDate(Date(o.addTime))
            itemView.findViewById<TextView>(R.id.textview_article_title).text = o.title
            itemView.findViewById<TextView>(R.id.textview_draft_content).text = o.typeName
        }


    }

}
