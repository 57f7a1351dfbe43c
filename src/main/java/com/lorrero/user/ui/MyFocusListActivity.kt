/*
 * Shows the users a given user follows as a paged list, with a header giving how many tags they
 * follow. onCreate injects the route parameters, builds the list in initView and asks
 * UserPresenterV2 for offset 0. The presenter's callbacks replace or append rows depending on the
 * offset and refresh the tag header. The tag count is kept in the header view's tag. That lets
 * follow_tag events adjust it by one, and those events are observed only when the list belongs to
 * the session user.
 */
package com.lorrero.user.ui

import app.user.UserManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.user.view.UserView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.user.R
import com.lorrero.user.bean.UserFocusListResponse
import com.lorrero.user.presenter.UserPresenterV2
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import app.event.TagEvent
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

/**
 * 查看用户关注的标签和人
 */
@Route(value = ["my_focus_list_path"])
class MyFocusListActivity : BaseActivity() {

    /**
     * Filled by Router.injectParams in onCreate. 0 means no user was passed, and onCreate then
     * closes the screen.
     */
    @InjectParam(key = "user_id_param")
    var uid = 0

    /**
     * Used only for the title and forwarded to the followed-tag screen. An empty value leaves the
     * title blank.
     */
    @InjectParam(key = "user_name_param")
    var userName = ""

    var presenter: UserPresenterV2? = null
    var adapter: CommonRVAdapterV2? = null

    /** 标签View，用于标签点击以及更新标签数量 */
    var followTagLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parameters must be injected before uid is checked. initView runs before the first
        // request so the adapter exists when a callback arrives.
        Router.injectParams(this)
        if (uid == 0) {
            // Finishing before setContentView means no layout is built and no request is sent
            // without a user.
            finish()
            return
        }
        setContentView(R.layout.activity_my_focus_list)
        initView()
        presenter = UserPresenterV2(object : UserView() {
            override fun onLoadMyFocusListSuc(userFocusListResponse: UserFocusListResponse, offset: Int) {
                super.onLoadMyFocusListSuc(userFocusListResponse, offset)
                val followers = userFocusListResponse.followers
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_focus).setPullLoadMoreCompleted()
                // Offset 0 comes from the first load, pull refresh and retry, so those responses
                // replace the rows. Other offsets come from onLoadMore and are appended.
                if (offset == 0) {
                    adapter?.resetData(followers.toTypedArray())
                } else {
                    adapter?.append(followers.toTypedArray())
                }
                // Runs on every successful page, so the server's count overwrites any local
                // adjustment made by follow_tag events.
                setFollowTagView(userFocusListResponse.followTagsCount)
                adapter?.setFootText(getString(R.string.follow_user_count, userFocusListResponse.total))
            }

            override fun onloadMyFocusListFail(e: Throwable?, offset: Int) {
                super.onloadMyFocusListFail(e, offset)
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_focus).setPullLoadMoreCompleted()
                // Only a failed first page swaps the screen for the retry view. A failed later
                // page keeps the loaded rows and just shows a toast.
                if (offset == 0) {
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_more_fail)
                }
            }
        })
        showLoading()
        presenter?.loadUserFocusList(uid, 0)
        initLiveData()
    }

    private fun initLiveData() {
        // Tag follow events only change the count on the session user's own list.
        if (uid == UserSession.getInstance().currentUserId) {
            //监听关注标签事件，更新标签数量
            LiveDataBus.observeOwner(
                this,
                "follow_tag",
                TagEvent::class.java,
                object : BaseLiveObserver<TagEvent>() {
                    override fun onEventReceived(t: TagEvent) {
                        val data = t.tag
                        val oldTagCount = followTagLayout?.tag
                        // The old count is read back from the header's view tag. Until
                        // setFollowTagView has stored an Int there after a successful load, events
                        // are ignored.
                        if (data != null && oldTagCount != null && oldTagCount is Int) {
                            var newTagCount = if (data.isFollowed) {
                                oldTagCount + 1
                            } else {
                                oldTagCount - 1
                            }
                            // Clamped so the count never goes negative: a stored 0 plus an
                            // unfollow gives -1, which is shown as 0.
                            if (newTagCount < 0) {
                                newTagCount = 0
                            }
                            setFollowTagView(newTagCount)
                        }
                    }
                })
        }

    }

    private fun initView() {
        // The own-list title is chosen by comparing with UserManager's user id. Other users get a
        // title with their name, or a blank one.
        if (uid == UserManager.getInstance().userId) {
            setTopBarTitle(getString(R.string.my_focus_list_title))
        } else {
            if (userName.isEmpty()) {
                setTopBarTitle("")
            } else {
                setTopBarTitle(getString(R.string.user_focus_list_title, userName))
            }
        }
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_focus).setLinearLayout()
        adapter = CommonRVAdapterV2.newBuilder(this).addItemType(User::class.java, RelativeUserVHFactory()).setEmptyText(getString(R.string.no_data)).build()
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_focus).setAdapter(adapter)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_focus)
                .setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                    override fun onRefresh() {
                        presenter?.loadUserFocusList(uid, 0)
                    }

                    override fun onLoadMore() {
                        // The offset is the number of rows already shown: with 20 rows, the next
                        // page is requested at 20. A null adapter gives 0, which reloads from the
                        // start.
                        presenter?.loadUserFocusList(uid, adapter?.dataCount ?: 0)
                    }
                })
    }

    override fun retry() {
        super.retry()
        presenter?.loadUserFocusList(uid, 0)
    }

    private fun setFollowTagView(tagCount: Int) {
        if (followTagLayout == null) {
            val viewContainer = findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_focus).topScrollContainer
            viewContainer.removeAllViews()
            // With attachToRoot true, inflate returns viewContainer itself. So followTagLayout,
            // its visibility, its tag and its click target are the whole top scroll container.
            // removeAllViews first leaves only this one layout inside it.
            followTagLayout = layoutInflater.inflate(R.layout.item_my_focus_tag_in_my_follow_user_layout, viewContainer, true)
            val ripple = RippleCreator
                    .Builder(this)
                    .radius(25)
                    .borderWidth(2)
                    .rippleColor(R.color.color_81B2EA)
                    .backgroundColor(R.color.color_10FFFFFF)
                    .build()
            ripple.into(followTagLayout?.findViewById<ImageView>(R.id.image_tag_logo))
            followTagLayout?.setOnClickListener {
                LorreroRouter()
                        .build("user_follow_tag")
                        .with("user_id_param", uid)
                        .with("user_name_param", userName)
                        .go(this)
            }
        }

        // A count of 0 hides the header, for example after unfollowing the last tag (1 becomes 0).
        if (tagCount == 0) {
            followTagLayout!!.visibility = View.GONE
        } else {
            followTagLayout!!.visibility = View.VISIBLE
        }
        // Stored as an Int because the follow_tag observer reads it back to compute the next
        // count.
        followTagLayout?.tag = tagCount
        followTagLayout?.findViewById<TextView>(R.id.textview_follow_tag_count)?.text = getString(R.string.you_follow_tag_count, tagCount)
    }

}
