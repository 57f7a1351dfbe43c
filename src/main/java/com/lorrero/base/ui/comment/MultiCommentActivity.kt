/*
 * Base activity for screens that show a comment list under a bottom bar for adding comments.
 * setContentView builds a BottomAddCommentBar that forwards its submit, id queries and keyboard
 * changes back to the activity, and then calls initView. That order matters because initView
 * passes the bar's item click listener to the adapter. onCreate creates the presenter and
 * subscribes to "comment_change" events, reloading the list when the subclass accepts the event.
 * All loading goes through the abstract loadMoreComment, and onDestroy detaches the presenter and
 * clears the bar.
 */
package com.lorrero.base.ui.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.lorrero.base.R
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.event.OnCommentEvent
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.presenter.comment.MultiCommentPresenterInter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import session.UserSession

abstract class MultiCommentActivity<T : MultiCommentAdapter, E : MultiCommentPresenterInter> :
    BaseActivity() {
    companion object {
        /**
         * The hint is read once, from the application context, when the companion object is first
         * initialized.
         */
        private val ADD_COMMENT_HINT = AppContextHolder.getContext().resources.getString(
            R.string.add_comment_tips
        )

        fun getAddCommentHint(): String {
            return ADD_COMMENT_HINT
        }
    }

    protected var commentPresenter: E? = null
    protected var pullloadmorerecyclerview: PullLoadMoreRecyclerView? = null
    protected var adapterInterface: T? = null
    protected var bottomAddCommentHelper: BottomAddCommentBar? = null

    /**
     * Runs from setContentView(View), after bottomAddCommentHelper has been assigned; if the bar
     * were still null, the !! would throw.
     */
    protected open fun initView() {
        pullloadmorerecyclerview = findViewById(R.id.pullloadmorerecyclerview_feed_detail)
        initPullMoreLayout()

        adapterInterface = createCommentAdapter()
        adapterInterface?.setOnCommentClickListener(bottomAddCommentHelper!!.getItemClickListener())
        pullloadmorerecyclerview?.setLinearLayout()
        pullloadmorerecyclerview?.setAdapter(adapterInterface)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The session resolves the picked file from the request code and result data, and the bar
        // receives it as the comment picture.
        val file = UserSession.getInstance().getPickedFile(requestCode, data)
        bottomAddCommentHelper?.setPic(file)
    }

    protected abstract val objectId: Int

    protected abstract val commentType: Int

    protected abstract val objectUserId: Int


    protected abstract fun createCommentAdapter(): T?
    protected abstract fun createCommentPresenter(): E?

    protected open fun initPresenter() {
        commentPresenter = createCommentPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
        initLiveData()
    }

    /**
     * An accepted event reloads from offset 0 with one more than the current comment count, so 12
     * loaded comments lead to a request for 13. If the adapter or its comment list is null, 21 are
     * requested.
     */
    protected open fun initLiveData() {
        LiveDataBus.observeOwner(
            AppUtils.findContextLifeOwner(this), "comment_change",
            OnCommentEvent::class.java,
            object : BaseLiveObserver<OnCommentEvent>() {
                public override fun onEventReceived(onCommentEvent: OnCommentEvent) {
                    if (canChangeCommentList(onCommentEvent)) {
                        showProgress("")
                        loadMoreComment(
                            0,
                            (adapterInterface?.comments?.size ?: 20) + 1
                        )
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached and dropped, and the bar's listeners are cleared so neither is
        // used after destruction.
        commentPresenter?.onDetch()
        commentPresenter = null
        bottomAddCommentHelper?.clearListeners()
        bottomAddCommentHelper = null
    }

    open fun onAddComment(addComment: CommentBean, text: String?, addUserIdList: List<Int>) {
        // The progress indicator is shown before the comment, its text and the mentioned user ids
        // go to the presenter.
        showProgress("")
        commentPresenter?.addCommentMention(addComment, text, addUserIdList)
    }

    abstract fun loadMoreComment(offset: Int, count: Int)


    /**
     * Only this View overload builds the bar and runs initView. The bar's target, source and
     * source-type queries are answered with commentType, objectId and objectUserId.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        bottomAddCommentHelper = object : BottomAddCommentBar(view, this@MultiCommentActivity) {
            override fun submitComment(
                addComment: CommentBean,
                text: String?,
                addUserIdList: List<Int>
            ) {
                this@MultiCommentActivity.onAddComment(addComment, text, addUserIdList)
            }

            override fun getTargetId(): Int {
                return this@MultiCommentActivity.commentType
            }

            override fun getSourceId(): Int {
                return this@MultiCommentActivity.objectId
            }

            override fun getSourceType(): Int {
                return this@MultiCommentActivity.objectUserId
            }

            override fun onKeyboardHide(height: Int) {
                super.onKeyboardHide(height)
                this@MultiCommentActivity.onKeybroadHide()
            }

            override fun onKeyboardShow(height: Int) {
                super.onKeyboardShow(height)
                this@MultiCommentActivity.onKeybroadShow()
            }
        }
        initView()
    }

    //abstact
    protected abstract fun canChangeCommentList(onCommentEvent: OnCommentEvent): Boolean

    /**
     * Pull-to-refresh is disabled, so onRefresh does nothing. Load-more pages by 20 from the
     * current comment count; with 40 comments loaded, it requests offset 40 and count 20, and with
     * no list it starts at 0.
     */
    private fun initPullMoreLayout() {
        pullloadmorerecyclerview?.setLinearLayout()
        //No support pull refresh
        pullloadmorerecyclerview?.setPullRefreshEnable(false)
        pullloadmorerecyclerview?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {}

            override fun onLoadMore() {
                loadMoreComment(adapterInterface?.comments?.size ?: 0, 20)
            }
        })
    }


    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the activity pauses.
        bottomAddCommentHelper?.hideKeyboard()
    }

    protected fun scrollToCommentTitle() {
        val adapter: T? = adapterInterface
        if (adapter != null) {
            // Without comments the target is the position equal to items.size, for example 3 with
            // three items. It stays -1 when items is null and there are no comments. With comments
            // it is the title row, just ahead of the comment rows.
            var position: Int = -1
            val items = adapter.items
            if (items != null) {
                position = items.size
            }
            if ((adapter.comments?.size ?: 0) > 0) {
                // With 10 items of which 4 are comments, the title row is at 10 - 4 - 1 = 5.
                position = (adapter.items?.size ?: 0) - (adapter.comments?.size ?: 0) - 1
            }

            val manager: RecyclerView.LayoutManager? =
                pullloadmorerecyclerview?.recyclerView?.layoutManager
            (manager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            // The keyboard is opened only after the list has scrolled to the target row.
            bottomAddCommentHelper?.showKeyboard()
        }
    }

    /**
     * An empty hook for subclasses, called after the bar's own onKeyboardShow handling.
     */
    open fun onKeybroadShow() {

    }

    /**
     * An empty hook for subclasses, called after the bar's own onKeyboardHide handling.
     */
    open fun onKeybroadHide() {

    }

}
