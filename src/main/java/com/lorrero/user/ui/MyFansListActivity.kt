/*
 * Shows a paged list of a user's fans, opened through the router path "fans" with the user id and
 * name injected as parameters. onCreate rejects a zero id, sets the title depending on whether the
 * id is the signed-in user's own, and builds a single-type adapter of User rows. Pull-to-refresh
 * and load-more both call the presenter, and its callbacks replace or append rows based on the
 * start offset. retry() reloads from offset 0.
 */
package com.lorrero.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.user.R
import com.lorrero.user.bean.UserFansListResponse
import com.lorrero.user.presenter.UserPresenterV2
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import session.UserSession
import app.user.UserManager
import com.lorrero.user.view.UserView

@Route("fans")
class MyFansListActivity: BaseActivity() {

    /**
     * Stays 0 unless the router supplies the parameter, and 0 makes onCreate close the activity.
     */
    @InjectParam(key = "user_id_param")
    var uid: Int = 0

    @InjectParam(key = "user_name_param")
    var userName: String = ""

    var adapter: CommonRVAdapterV2? = null
    var presenter: UserPresenterV2? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before uid and userName are read, since it fills both from the launching
        // parameters.
        Router.injectParams(this)
        // finish() does not end onCreate, so it returns right after for uid 0.
        if (uid == 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_my_fans_list)

        // Viewing one's own list also calls markFansViewed on the user session.
        if (UserManager.getInstance().getUserId() == uid) {
            setTopBarTitle(getString(R.string.my_fans_list_title))
            UserSession.getInstance().markFansViewed()
        } else {
            // Without a name, the title is left blank.
            if (userName.isNullOrEmpty()) {
                setTopBarTitle("")
            } else {
                setTopBarTitle(getString(R.string.user_fans_list_title, userName))
            }
        }

        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_fans).setLinearLayout()
        adapter = CommonRVAdapterV2.newBuilder(this)
            .addItemType(User::class.java, object: CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<out Any> {
                    return RelativeUserVH(parent, layoutInflater)
                }
            })
            .setEmptyText(getString(R.string.no_data))
            .build()
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_fans).setAdapter(adapter)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_fans).setOnPullLoadMoreListener(object: PullLoadMoreRecyclerView.PullLoadMoreListener{
            override fun onRefresh() {
                presenter?.loadFansList(uid,0)
            }

            override fun onLoadMore() {
                // Load-more passes the number of rows already shown as the offset, e.g. 20 rows
                // means the next request starts at 20.
                presenter?.loadFansList(uid, adapter?.dataCount?:0)
            }

        })
        presenter = UserPresenterV2(object: UserView(){
            override fun onLoadMyFansListSuc(data: UserFansListResponse, start: Int) {
                super.onLoadMyFansListSuc(data, start)
                val fans = data.fans
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_fans).setPullLoadMoreCompleted()

                // Offset 0 means a first load or refresh, so all rows are reset; otherwise the
                // page's fans are appended after the current rows.
                when (start) {
                    0 -> {
                        adapter?.resetData(fans.toTypedArray())
                    }
                    else -> {
                        adapter?.append(fans.toTypedArray())
                    }
                }
            }

            override fun onloadMyFansListFail(e: Throwable?, start: Int) {
                super.onloadMyFansListFail(e, start)
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_my_fans).setPullLoadMoreCompleted()

                // A failed first load shows the retry view, whose retry() reloads offset 0; a
                // failed later page keeps the rows and only shows a toast.
                when (start) {
                    0 -> {
                        showRetryView()
                    }
                    else -> {
                        ToastUtils.showLong(R.string.load_more_fail)
                    }
                }
            }

        })
        // The loading view is shown before the request, and each success or failure callback
        // dismisses it through dismissMiddleView.
        showLoading()
        presenter?.loadFansList(uid, 0)
    }

    override fun retry() {
        super.retry()
        presenter?.loadFansList(uid, 0)
    }


}
