/*
 * Shows the hot-user ranking for one tag: the top user goes into a header card in the list's top
 * scroll container, and every other user becomes a list row. loadPageData asks TagPresenter for
 * the whole ranking by tagId. The success callback binds the first user to the header, removes it,
 * and hands the rest to the adapter, whose rows HotRankViewHolderFactory builds as HotRankItemVH.
 * Because the header takes rank 01, list rows number themselves from 02.
 * initPullLoadMoreRecyclerView has to run before data arrives so that headHotRankView exists when
 * the callback binds it.
 */
package com.lorrero.feed.ui.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.callback.FollowHeadRecCallback

import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.TagPresenter

class UserHotRankInTagFragment : RecyclerViewBaseLazyFragment() {

    /**
     * Created in initPullLoadMoreRecyclerView and null until then; the load callback fills it only
     * through a safe call.
     */
    var headHotRankView: HeadHotRankView? = null
    var tagPresenter: TagPresenter? = null
    /**
     * Sent unchanged by loadPageData, so it has to be set before the first load.
     */
    var tagId:Int = 0

    /**
     * Registers User rows with HotRankViewHolderFactory and hides the footer view.
     */
    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
                .addItemType(User::class.java, HotRankViewHolderFactory())
                .setShowFootView(false)
                .build()

    }

    override fun initPresenter() {
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onLoadTagHotUserListSuc(data: MutableList<User>, related: Int) {
                super.onLoadTagHotUserListSuc(data, related)
                // the first user is shown in the header, the rest in the list
                if(!data.isEmpty()) {
                    // A safe call skips evaluating its argument when headHotRankView is null, so
                    // the first user then stays in the list. Otherwise removeAt shrinks data: 5
                    // users give 1 header and 4 rows.
                    headHotRankView?.bindUser( data.removeAt(0))
                }
                // Receives the list with the header user already removed; a result holding a
                // single user adds an empty list.
                addDataList(data, 0)
            }

            override fun onLoadTagHotUserListFail(ex: Throwable?, related: Int) {
                super.onLoadTagHotUserListFail(ex, related)
                loadDataListFail(ex, 0)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        // The header is inflated into topScrollContainer, so it scrolls with the list without
        // being an adapter row.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false)
        headHotRankView = HeadHotRankView(pullLoadMoreRecyclerView.topScrollContainer, layoutInflater)
        pullLoadMoreRecyclerView.topScrollContainer.addView(headHotRankView!!.rootView)
        pullLoadMoreRecyclerView.setLinearLayout()
        // Rows get 10 dp vertical spacing, and the padding below adds 10 dp on each side against
        // the light background.
        pullLoadMoreRecyclerView.recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                DensityUtils.dp2px(10F)!!.toInt() ,
                DensityUtils.dp2px(10F)!!.toInt()
            )
        )
        pullLoadMoreRecyclerView.recyclerView.setBackgroundColor(resources.getColor(R.color.color_FAFAFA))
        pullLoadMoreRecyclerView.recyclerView.setPadding(DensityUtils.dp2px(10F)!!.toInt() ,
            0 ,
            DensityUtils.dp2px(10F)!!.toInt() ,
            0)

    }

    /**
     * The page number is ignored: every load asks for the complete ranking of tagId.
     */
    override fun loadPageData(page: Int) {
        tagPresenter?.loadTagHotUserList(tagId)
    }

    /**
     * Header card for the top user. It reuses HotRankItemVH on its own root view, so
     * item_head_hot_rank_user_layout has to contain every view id that HotRankItemVH's init looks
     * up.
     */
    class HeadHotRankView(parent: ViewGroup, layoutInflater: LayoutInflater): View.OnClickListener{
        val rootView: View = layoutInflater.inflate(R.layout.item_head_hot_rank_user_layout, parent, false);

        private val hotRankItem: HotRankItemVH = HotRankItemVH(rootView)
        init {
            // The rule link and the whole card share this listener, and onClick tells them apart
            // by view id. The next two lines round the cover's top corners to 6 dp.
            rootView.findViewById<LinearLayout>(R.id.linearlayout_rec_rank_rule).setOnClickListener(this)
            rootView.setOnClickListener(this)
            rootView.findViewById<RoundAngleRelativeLayout>(R.id.head_hot_user_cover_container).roundViewHelper.setTopLeftRadius(DensityUtils.dp2px(6f))
            rootView.findViewById<RoundAngleRelativeLayout>(R.id.head_hot_user_cover_container).roundViewHelper.setTopRightRadius(DensityUtils.dp2px(6f))
        }
        /**
         * Delegating to bindView first fills the shared row views; the header then sets rank 01
         * and adds the cover image and caption.
         */
        fun bindUser(user: User) {
            hotRankItem.bindView(user)
            // bindView derives the rank from adapterPosition, but this holder has no list
            // position, so the fixed 01 is written over that value.
            rootView.findViewById<TextView>(R.id.textview_rank_num).setText("0"+ "1")
            rootView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_hot_rank_item).setUser(user)
            rootView.findViewById<UserNameTextView>(R.id.usernametextview_in_hot_rank_item).setUser(user)
            if(user.carName.isNullOrEmpty()) {
                rootView.findViewById<TextView>(R.id.textview_car_name_in_hot_rank_item).visibility = View.GONE
            }else {
                rootView.findViewById<TextView>(R.id.textview_car_name_in_hot_rank_item).visibility = View.VISIBLE
            }
            rootView.findViewById<TextView>(R.id.textview_car_name_in_hot_rank_item).setText(user.carName)
            rootView.findViewById<TextView>(R.id.textview_hot_degree_in_hot_rank_item).setText(user.hotDegree.toString() + "°C")
            // bindView has just made hotRankItem the root view's listener. This call puts the
            // header back as listener, so clicks reach onClick below; it has to come after
            // bindView.
            rootView.setOnClickListener(this)
            rootView.findViewById<LoadUriSimpleDraweeView>(R.id.head_hot_user_cover).setImageWebp(user.cover)
            rootView.findViewById<TextView>(R.id.head_hot_user_name).setText("" + user.nickname + " 占领了封面")
        }

        /**
         * Any click other than the rule link is forwarded to the avatar view, so tapping the card
         * acts like tapping the avatar.
         */
        override fun onClick(v: View?) {
            when(v?.id) {
                R.id.linearlayout_rec_rank_rule -> {
                    // Opens the ranking rules page through the router's web route.
                    LorreroRouter().build("web")
                            .with("url" , "https://app.example/topicRankIntro.html")
                            .go(v!!.context)
                }
                else -> {
                    rootView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_hot_rank_item).callOnClick()
                }
            }
        }
    }

    /**
     * Row for ranks 02 onward. The header card also uses it through the primary constructor, on an
     * already inflated view.
     */
    class HotRankItemVH(view: View): CommonViewHolder<User>(view) ,View.OnClickListener{
        constructor(parent: ViewGroup, layoutInflater: LayoutInflater):this(layoutInflater.inflate(R.layout.item_in_hot_rank_layout , parent , false))

        init {
            // Gender drawing and the BEBAS font for rank and degree are set once per holder, not
            // on every bind.
            itemView.findViewById<UserNameTextView>(R.id.usernametextview_in_hot_rank_item).drawGender(true)

            itemView.findViewById<TextView>(R.id.textview_hot_degree_in_hot_rank_item).setTypeface(FontUtil.getBEBASTypeface(view.context))
            itemView.findViewById<TextView>(R.id.textview_rank_num).setTypeface(FontUtil.getBEBASTypeface(view.context))
        }

        override fun bindView(t: User) {
            super.bindView(t)
            // One is added to turn the zero-based position into a rank, and one more because rank
            // 01 sits in the header: position 0 shows 02, position 8 shows 10.
            val rankNum = adapterPosition + 1 + 1
            // Single-digit ranks are zero-padded to two characters; ranks 10 and above print as
            // they are.
            if(rankNum.toString().length == 1) {
                itemView.findViewById<TextView>(R.id.textview_rank_num).setText( "0" + rankNum.toString())
            }else{
                itemView.findViewById<TextView>(R.id.textview_rank_num).setText( rankNum.toString())
            }
            itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_hot_rank_item).setUser(t)
            itemView.findViewById<UserNameTextView>(R.id.usernametextview_in_hot_rank_item).setUser(t)
            // The car name view is hidden when the user has none, so such rows take no space for
            // it.
            if(t.carName.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.textview_car_name_in_hot_rank_item).visibility = View.GONE
            }else {
                itemView.findViewById<TextView>(R.id.textview_car_name_in_hot_rank_item).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.textview_car_name_in_hot_rank_item).setText(t.carName)
            itemView.findViewById<TextView>(R.id.textview_hot_degree_in_hot_rank_item).setText(t.hotDegree.toString() + "°C")
            // Set on every bind; the click is forwarded to the avatar view.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_hot_rank_item).callOnClick()
        }
    }
}
