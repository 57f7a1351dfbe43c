/*
 * Shows found users as a horizontal strip of cells with an avatar, a nickname and a car name,
 * followed by a "more" cell when there are over ten results. setUserList wraps each User in a
 * UserItemBean and may append the search keyword as a String. The adapter built in init picks
 * UserItemHolder or MoreUserViewHolder by the item's class. Tapping the more cell posts a
 * DismissEvent on the "goto_search_user_page" LiveDataBus channel. Taps on a user's name or car
 * text are forwarded to the avatar view. Empty input shrinks the view to zero height, and
 * clearUserlist also hides it and empties the adapter.
 */
package com.lorrero.lorrero.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.event.DismissEvent
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R
import kotlinx.android.synthetic.main.item_search_overall_more_user.view.*
import kotlinx.android.synthetic.main.item_search_overall_user_logo.view.*
import com.keven.ripple.ripple.RippleCreator

class SearchOverallUserListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeedRootRecyclerView(
    context,
    attrs,
    defStyleAttr
) {
    init {
        init(context)
    }

    fun init(context: Context) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(12F).toInt(),
                resources.getDimension(R.dimen.base_padding).toInt()
            )
        )
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(UserItemHolder.UserItemBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<*> {
                    return UserItemHolder(parent, layoutInflater)
                }
            })
            // a String item (the search keyword) is shown as the "more users" entry
            .addItemType(String::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<*> {
                    return MoreUserViewHolder(parent, layoutInflater)
                }
            })
            .setShowFootView(false)
            .setEmptyText("")
            .build()
    }

    class MoreUserViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<String>(layoutInflater.inflate(R.layout.item_search_overall_more_user,parent,false)),
        View.OnClickListener {
        init {
            // The ripple styling and the click listener are applied once per holder rather than
            // per bind, because neither depends on the bound keyword.
            RippleCreator.Builder(parent.context)
                .setBackgroundColor(R.color.color_ff666666)
                .setShadowRadius(25)
                .setShadowColor(R.color.color_4D000000)
                .setRippleColor(R.color.black_item_select)
                .build()
                .applyTo(itemView.linearlayout_more_user_container)
            itemView.linearlayout_more_user_container.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // Only a signal is posted here. The bound keyword is not read, and observers of this
            // channel decide what happens next.
            LiveDataBus.getInstance().getTypedChannel("goto_search_user_page",DismissEvent::class.java)
                .postValue(DismissEvent())
        }

    }


    class UserItemHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<UserItemHolder.UserItemBean>(
            layoutInflater.inflate(R.layout.item_search_overall_user_logo,parent,false)
        ), View.OnClickListener {

        init {
            // The name and car text share one listener that replays the click on the avatar, so
            // all three parts of a cell respond the same way.
            itemView.textview_user_name_in_overall.setOnClickListener(this)
            itemView.textview_user_car_in_overall.setOnClickListener(this)
        }

        override fun bindView(t: UserItemBean) {
            super.bindView(t)
            setUserInfo(t.user)
        }


        fun setUserInfo(user: User) {
            itemView.simpledraweeview_user_avator_in_overall.setUser(user)
            itemView.textview_user_name_in_overall.text = user.nickname
            // A null or empty car name makes the text INVISIBLE rather than GONE, so it still
            // takes up its space. A recycled cell gets VISIBLE back together with the new text.
            if(user.carName==null||user.carName.length==0){
                itemView.textview_user_car_in_overall.visibility = View.INVISIBLE
            }else{
                itemView.textview_user_car_in_overall.visibility = View.VISIBLE
                itemView.textview_user_car_in_overall.text = user.carName
            }
        }

        override fun onClick(v: View) {
            // callOnClick runs whatever listener the avatar view currently holds, which its
            // setUser call may have set. No navigation of its own happens here.
            itemView.simpledraweeview_user_avator_in_overall.callOnClick()
        }

        class UserItemBean(var user: User)

    }


    fun setUserList(userlist: List<User>,keyWord:String) {
        if (userlist.isEmpty()) {
            val params = layoutParams
            // The safe calls let this run while layoutParams is null. In that case only
            // requestLayout takes effect.
            params?.height = 0
            requestLayout()
            return
        }
        val params = layoutParams
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
        AnimationUtil.fadeIn(this)
        var simpleUserList = ArrayList<Any>()
        // Example: 15 users give 10 beans plus the keyword, 11 items in all. 7 users give 7 beans
        // and no more cell, so the keyword is only added past ten users.
        if(userlist.size>10){
            userlist.subList(0,10).forEach {
                simpleUserList.add(UserItemHolder.UserItemBean(it))
            }
            simpleUserList.add(keyWord)
        }else{
            userlist.forEach {
                simpleUserList.add(UserItemHolder.UserItemBean(it))
            }
        }
        if(simpleUserList.isEmpty()){
            setVisibility(View.GONE)
        }else{
            setVisibility(View.VISIBLE)
            (adapter as CommonRVAdapterV2).resetData(simpleUserList.toTypedArray())
        }
    }

    fun clearUserlist(){
        // The stored height is zeroed without calling requestLayout. GONE on the next line removes
        // the view from layout in any case.
        val params = layoutParams
        params?.height = 0
        visibility = View.GONE
        (adapter as CommonRVAdapterV2).resetData(arrayListOf<User>().toTypedArray<Any>())
    }

}
