/*
 * Shows recommended authors in a pull-to-refresh, load-more list. onCreate builds the list and
 * adapter, then creates an AuthorListPresenter whose anonymous view turns each response into
 * UserAndAuthorBean rows. It routes refresh to page 0 and load-more to the running response count.
 * Page 0 replaces the adapter's data and later pages append, so the page value passed back through
 * the presenter decides both how rows are merged and how failures are shown.
 */
package com.lorrero.video.ui.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.video.R
import com.lorrero.video.bean.RecAuthorResponse
import com.lorrero.video.presenter.AuthorListPresenter
import com.lorrero.video.widget.VideoAuthorLayout
import com.chenenyu.router.annotation.Route
import com.lorrero.video.view.AuthorListView

@Route("author_list")
class RecAuthorListActivity : BaseActivity() {

    var mAuthorListPresenter : AuthorListPresenter? = null
    lateinit var adapter : CommonRVAdapterV2
    /**
     * Counts responses received, not rows shown: a response without an author is skipped for
     * display but still counted. After 20 responses with 2 lacking authors, the list has 18 rows
     * and the next load-more sends 20.
     */
    private var loadedResponseCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rec_author_list)

        setTopBarTitle(getString(R.string.discover_more_author))

        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).setLinearLayout()
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).recyclerView.addItemDecoration(VerticalSpaceItemDecoration(DensityUtils.dp2px(1f).toInt(),DensityUtils.dp2px(10f).toInt()))
        adapter = CommonRVAdapterV2.newBuilder(this)
            .addItemType(
                VideoAuthorLayout.UserAndAuthorBean::class.java,
                RecAuthorViewTypeFactory()
            )
            .setEmptyText(getString(R.string.no_data))
            .build()
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).setAdapter(adapter)

        mAuthorListPresenter = AuthorListPresenter(object : AuthorListView() {
            override fun onLoadRecAuthorListFail(e: Throwable, page: Int) {
                super.onLoadRecAuthorListFail(e, page)
                dismissMiddleView()
                // Ended on both success and failure, so the list leaves its refreshing or
                // loading-more state either way.
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).setPullLoadMoreCompleted()
                // A failed first page leaves nothing to show, so the retry view appears; a failed
                // later page keeps the existing rows and only shows a toast.
                if (page == 0){
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_more_fail)
                }
            }

            override fun onLoadRecAuthorListSuc(data: List<RecAuthorResponse>, page: Int) {
                super.onLoadRecAuthorListSuc(data, page)
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).setPullLoadMoreCompleted()
                val userAndAuthorBeans = ArrayList<VideoAuthorLayout.UserAndAuthorBean>()
                data.forEach{ response ->
                    response.author?.let { author ->
                        val user = User()
                        // The User is built from the author alone, carrying just its userId and
                        // this fixed follow_type.
                        user.follow_type = 0
                        user.id = author.userId
                        userAndAuthorBeans.add(VideoAuthorLayout.UserAndAuthorBean(user,author,response.videos))
                    }
                }
                loadedResponseCount = if (page == 0) data.size else loadedResponseCount + data.size
                // page 0 is a refresh and replaces the list
                if (page == 0){
                    adapter.resetData(userAndAuthorBeans.toTypedArray())
                } else {
                    // If every response lacked an author, or none came back, nothing is appended
                    // and the end-of-list toast shows, even though loadedResponseCount has still
                    // grown by data.size.
                    if (userAndAuthorBeans.isNotEmpty()) {
                        adapter.append(userAndAuthorBeans.toTypedArray())
                    } else {
                        ToastUtils.showLong(R.string.list_footer_end)
                    }
                }
            }

        })

        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                // The number of responses received so far is sent as page, e.g. 40 after two full
                // loads of 20. Here page acts as an offset, not a page index.
                mAuthorListPresenter?.loadAuthors(loadedResponseCount)
            }

            override fun onRefresh() {
                mAuthorListPresenter?.loadAuthors(0)
            }

        })

        // Called only after the presenter and the pull listener are in place.
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_in_rec_author_list).refresh()

    }

    /**
     * Reloads from page 0, matching the retry view that appears only when page 0 fails.
     */
    override fun retry() {
        super.retry()
        mAuthorListPresenter?.loadAuthors(0)
    }

    class RecAuthorHolder(parent: ViewGroup, layoutInflater: LayoutInflater)
        : CommonViewHolder<VideoAuthorLayout.UserAndAuthorBean>(layoutInflater.inflate(R.layout.item_rec_author_layout,parent,false)) {

        /**
         * Binding is delegated wholesale to the item's VideoAuthorLayout.
         */
        override fun bindView(t: VideoAuthorLayout.UserAndAuthorBean) {
            super.bindView(t)
            itemView.findViewById<VideoAuthorLayout>(R.id.videoauthorlayout_in_rec_author).setUserAndAuthorBean(t)
        }

    }

}
