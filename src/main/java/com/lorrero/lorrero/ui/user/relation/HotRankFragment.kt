/*
 * Shows a hot-degree ranking of users. lazyLoad finds the views, sets up the presenter callbacks
 * and the adapter, then requests the ranking once; retry requests it again. On success,
 * setRankList puts the first user into a header card and sends the rest to the list. If the
 * signed-in user sits at position 20 or later, it moves them out of the list into a separate "no
 * rank" card. On failure the retry view is shown.
 */
package com.lorrero.lorrero.ui.user.relation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.lorrero.R
import com.lorrero.feed.ui.tag.UserHotRankInTagFragment
import com.lorrero.user.presenter.UserPresenterV2
import com.lorrero.user.view.UserView

class HotRankFragment : BaseLazyFragment() {

    //////////////////////////////////////////////////////////////////////
    //开局 start
    //////////////////////////////////////////////////////////////////////

    var userPresenterV2: UserPresenterV2? = null //用户相关presenter

    /**
     * Both are set in lazyLoad. The adapter is kept so setRankList can replace its rows.
     */
    var recyclerView: RecyclerView? = null
    var adapter: CommonRVAdapterV2? = null

    //////////////////////////////////////////////////////////////////////
    //开局 end
    //////////////////////////////////////////////////////////////////////




    override fun setContentView(): Int {
        return R.layout.fragment_hot_rank
    }



    protected override fun lazyLoad() {
        // lazyLoad reads view, so it must run after the layout from setContentView has been
        // created.
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_hot_rank)

        // The rank-rule icon opens the web route on a fixed rules page.
        view.findViewById<View>(R.id.imageview_head_rank_rule).setOnClickListener { v ->
            LorreroRouter().build("web")
                    .with("url", "https://app.example/userRankIntro.html")
                    .go(v?.context)
        }

        //recyclerview添加itemdecoration
        recyclerView?.addItemDecoration(VerticalSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(10f).toInt()))

        //回调设置
        userPresenterV2 = UserPresenterV2(object : UserView() {
            // dismissMiddleView clears the loading view before setRankList runs, which may then
            // show the empty view instead.
            override fun onLoadHotRankSuc(hotRankList: MutableList<User>) {
                super.onLoadHotRankSuc(hotRankList)
                dismissMiddleView()
                setRankList(hotRankList)
            }

            override fun onLoadHotRankFail(e: Throwable) {
                super.onLoadHotRankFail(e)
                dismissMiddleView()
                showRetryView()
            }
        })

        val creatorBuilder = CommonRVAdapterV2.newBuilder(context)
        // Rows are Users drawn by HotRankItemVH. The footer is off because the whole ranking
        // arrives in one call, with no paging.
        val creator = creatorBuilder.addItemType(User::class.java, HotRankItemFactory()).setShowFootView(false).build()

        adapter = creator

        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        recyclerView?.adapter = creator

        // The loading view shown here is dismissed by both callbacks.
        showLoading()
        //请求数据
        userPresenterV2?.loadHotRank()

    }


    private fun setRankList(hotRankList: MutableList<User>?){
        // A null or empty ranking shows the empty view and leaves the header and list as they
        // were.
        if (hotRankList == null || hotRankList.isEmpty()){
            showEmptyView(getString(R.string.no_data))
            return
        }

        var me: User? = null

        // An explicit iterator is used because entries are removed while the list is being walked.
        val iterator = hotRankList.iterator()
        var index = 0
        while (iterator.hasNext()){
            val user = iterator.next()

            // The top user fills the header card instead of a list row.
            if (index == 0){ //第一个
                requireView().findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_car_cover).setImageWebp(user.cover)
                // A tap anywhere on the header is forwarded to the avatar view's own click
                // handler.
                requireView().findViewById<RoundAngleLinearLayout>(R.id.roundanglelinearlayout_hot_rank_head_container).setOnClickListener {
                    requireView().findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_user_avator).callOnClick()
                }

                requireView().findViewById<UserNameTextView>(R.id.usernametextview_car_cover).setUser(user)
                requireView().findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_user_avator).setUser(user)
                requireView().findViewById<UserNameTextView>(R.id.usernametextview_user_name).drawGender(true)
                requireView().findViewById<UserNameTextView>(R.id.usernametextview_user_name).setUser(user)

                view.findViewById<TextView>(R.id.textview_see_more).apply {
                    text = user.carName + " | " + "查看个人主页"
                    setTextColor(this@HotRankFragment.resources.getColor(R.color.color_666666))
                    setTextSize(12f)
                }

                requireView().findViewById<TextView>(R.id.hot_rank_head_rank_num).typeface = FontUtil.getBEBASTypeface(context)
                requireView().findViewById<TextView>(R.id.textview_hot_degree).apply {
                    typeface = FontUtil.getBEBASTypeface(this@HotRankFragment.context)
                    text = user.hotDegree.toString() + "°C"
                }

                // Removed so that the list below starts from the second user.
                iterator.remove()
                if (user.isMe){ //如果自己是第一，不用更新下面的自己列表
                    break
                }
            } else {
                if (user.isMe){
                    if (index < 20){ //如果是前20，直接break，后面的循环不用执行了
                        break
                    } else {
                        // Example: with 30 users and the signed-in user at index 25, the header
                        // takes index 0 and index 25 is pulled out, so the list shows 28 users and
                        // the user's card appears. At index 5 the loop stops and the user stays in
                        // the list with no card.
                        iterator.remove()
                        me = user
                    }
                }
            }
            index++
        }

        // Copies the remaining users into the adapter after the removals, replacing any earlier
        // rows.
        adapter?.resetData(hotRankList.toTypedArray())

        if(me != null) {

            requireView().findViewById<View>(R.id.my_hot_rank_msg_container).visibility = View.VISIBLE

            // Reuses the list row holder on the existing container view, so the user's card looks
            // like a list row.
            UserHotRankInTagFragment.HotRankItemVH(requireView().findViewById<View>(R.id.my_hot_rank_msg_container)).apply {
                //热度榜

                bindView(me)

                // Overwrites the bound rank number with a "no rank yet" label, since this user was
                // taken out of the ranking list.
                itemView.findViewById<TextView>(R.id.usercommonrankcardcover_rank_num).text = "暂无\n排名"

            }

        }

    }


    override fun retry(){
        super.retry()
        // Reloads the ranking after the base class's retry handling.
        userPresenterV2?.loadHotRank()
    }



    /**
     * Builds list rows with the same HotRankItemVH holder that setRankList uses for the user's own
     * card.
     */
    class HotRankItemFactory : CommonRVAdapterV2.ViewHolderCreator(){
        override fun createVH(parent: ViewGroup, mLayoutInflater: LayoutInflater): CommonViewHolder<*> {
            return UserHotRankInTagFragment.HotRankItemVH(parent, mLayoutInflater)
        }
    }


}
