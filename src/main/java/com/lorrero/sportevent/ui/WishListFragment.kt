/*
 * Shows the users who joined a sport event as a vertical, paged list. loadPageData asks the
 * presenter for one page at a time, and the presenter's callback passes each page, or each error,
 * back to the base fragment with its page number. Each User row is built by WishUserVH, which is
 * created through WishUserVHFactory.
 */
package com.lorrero.sportevent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sportevent.SportEventCallback
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.UserGarageTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.sportevent.R
import com.lorrero.sportevent.presenter.SportEventPresenter
import com.keven.ripple.ripple.RippleCreator

class WishListFragment : RecyclerViewBaseLazyFragment() {
    /**
     * Must be above zero before lazyLoad runs, or no loading starts.
     */
    var sportEventId: Int = 0
    var sportEventPresenter: SportEventPresenter? = null

    override fun initPresenter() {
        // Each callback runs the superclass handler first, then passes the users or the error,
        // with the same page number, to the base fragment.
        sportEventPresenter = SportEventPresenter(object : SportEventCallback() {
            override fun onUsersLoaded(data: List<User>, page: Int) {
                super.onUsersLoaded(data, page)
                addDataList(data, page)
            }

            override fun onUsersError(e: Throwable, page: Int) {
                super.onUsersError(e, page)
                loadDataListFail(e, page)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun createAdapter(): CommonRVAdapterV2 {
        // Only User items are registered, so every row is a WishUserVH.
        return CommonRVAdapterV2.newBuilder(context!!)
                .addItemType(User::class.java, WishUserVHFactory())
                .build()
    }

    // Nothing to load until a valid event id has been set.
    override fun lazyLoad() {
        if(sportEventId <= 0) {
            return
        }
        super.lazyLoad()
    }

    override fun loadPageData(page: Int) {
        // If initPresenter has not set the presenter yet, no request is sent; otherwise the given
        // page is requested with 20 users per page.
        sportEventPresenter?.loadJoinedUsers(sportEventId, page, 20)
    }

    class WishUserVH(parent: ViewGroup, layoutInflater: LayoutInflater)
        : CommonViewHolder<User>(layoutInflater.inflate(R.layout.item_wish_user_layout, parent, false))
            , OnSlowClickListener{

        init {
            val rippleDrawable = RippleCreator.Builder(parent.context)
                    .backgroundColor(R.color.color_FFFFFF)
                    .pressedColor(R.color.color_4D000000)
                    .selectedColor(R.color.black_item_select)
                    .build()
            // The ripple is attached once, when the holder is created, so a recycled row keeps it
            // across rebinds.
            rippleDrawable.attachTo(itemView)
        }

        override fun bindView(t: User) {
            super.bindView(t)
            itemView.findViewById<UserSimpleDraweeView>(R.id.wish_user_avatar).setUser(t)
            itemView.findViewById<UserNameTextView>(R.id.wish_user_name).setUser(t)
            itemView.findViewById<UserGarageTextView>(R.id.usergaragetextview_in_wish_item).setUser(t)
            // This holder is the listener, so a tap on the row goes to onSlowClick; the listener
            // is set again on every bind.
            itemView.setOnClickListener(this)
        }

        // A click on the row behaves like a click on the avatar.
        override fun onSlowClick(v: View?) {
            itemView.findViewById<UserSimpleDraweeView>(R.id.wish_user_avatar).callOnClick()
        }
    }

}
