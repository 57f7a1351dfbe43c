/*
 * Shows a user's medals as a two-column staggered grid under a header, and ends the list with the
 * user's name. loadPageData starts two requests, one through MedalPresenter and one through
 * UserPresenterV2, and both results go into the same adapter data list. Medal items are inserted
 * at the front and the User object is appended at the end, so medals always come before the bottom
 * item whichever response arrives first. The header view is inflated in
 * initPullLoadMoreRecyclerView and filled in later by the callbacks. Tapping a medal opens the
 * detail route with every medal item currently in the list.
 */
package com.lorrero.user.ui.medal

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lorrero.base.entity.user.MedalBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.StarLevelView
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.user.R
import com.lorrero.user.bean.UserAchivementResponse
import com.lorrero.user.presenter.MedalPresenter
import com.lorrero.user.presenter.UserPresenterV2
import com.google.android.material.appbar.AppBarLayout

import com.lorrero.user.view.MedalView
import com.lorrero.user.view.UserView

import session.UserSession

class MedalListFragment : RecyclerViewBaseLazyFragment() {
    var uid = 0
    var user: User? = null
    var headView: View? = null
    var userPresenterV2: UserPresenterV2? = null
    var medalPresenter: MedalPresenter? = null
    private val mOnMedalSelectListener: MedalHolder.OnMedalSelectListener = object : MedalHolder.OnMedalSelectListener {
        override fun onMedalSelected(medalBean: MedalBean) {
            // With no adapter the list is empty, so medalList is empty and the position sent is 0.
            val data = mAdapter?.data ?: arrayListOf<Any>()
            val medalList: ArrayList<MedalBean> = ArrayList()
            // position is the index of the selected medal within the adapter's full data list
            var index = 0
            // Stays 0 when no item has the tapped medal's id. Medal items are inserted at the
            // front of the data, so a medal's data index is also its index in medalList.
            var selectedIndex = 0
            for (obj in data) {
                if (obj is MedalHolder.MedalItem) {
                    val medal = obj.medal
                    medalList.add(medal)
                    if (medal.id == medalBean.id) {
                        selectedIndex = index
                    }
                }
                index++
            }
            LorreroRouter().build("medal_detail")
                    .with("medal_json", JsonUtil.instance2JsonStr(medalList))
                    .with("position", selectedIndex)
                    .with("user_info", JsonUtil.instance2JsonStr(user))
                    .go(context)
        }

    }

    override fun createAdapter(): CommonRVAdapterV2 {
        // Registers two item types: MedalItem rows get a MedalHolder wired to the selection
        // listener, and User rows get the bottom holder. The footer is hidden because this list
        // never loads more pages.
        val adapter = CommonRVAdapterV2.newBuilder(view.context)
                .addItemType(MedalHolder.MedalItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        val medalHolder = MedalHolder(parent, layoutInflater)
                        medalHolder.setListener(mOnMedalSelectListener)
                        return medalHolder
                    }
                })
                .addItemType(User::class.java, BottomHolderFactory())
                .setShowFootView(false)
                .build()
        // Makes the bottom user row span both grid columns.
        adapter.setOnAttachedToRecyclerViewListener(StaggeredSpanListener())
        return adapter
    }

    override fun initPresenter() {
        medalPresenter = MedalPresenter(object : MedalView {
            override fun onLoadUserMedalListFail(throwable: Throwable) {
                super.onLoadUserMedalListFail(throwable)
                // A medal failure is reported as a failure of page 0.
                loadDataListFail(throwable, 0)
            }

            override fun onLoadUserMedalListSuc(userAchivementResponse: UserAchivementResponse, userId: Int) {
                super.onLoadUserMedalListSuc(userAchivementResponse, userId)
                val elements: MutableList<Any> = ArrayList()
                // The owner sees every achievement, earned or not. For any other user, unearned
                // medals are filtered out.
                if (userId == UserSession.getInstance().getUserId()) {//查看自己
                    for (i in userAchivementResponse.achievements) {
                        elements.add(MedalHolder.MedalItem(i))
                    }
                } else {//查看别人
                    for (medal in userAchivementResponse.achievements) {
                        if (medal.isGetMedal()) {
                            elements.add(MedalHolder.MedalItem(medal))
                        }
                    }
                }
                val dataList = mAdapter?.data
                // Inserting at 0 keeps medals ahead of a User item that may already have been
                // appended by the profile callback.
                dataList?.addAll(0, elements)
                // The whole combined list, not just the new medals, is passed back as page 0.
                addDataList(dataList, 0)
                // The safe call skips the progress label if the header was never inflated.
                val sub_title = headView?.findViewById<RoundTextView>(R.id.roundtext_user_achive)
                sub_title?.text = "成就已达成 " + userAchivementResponse.achievement_progress
            }
        })
        userPresenterV2 = UserPresenterV2(object : UserView() {
            override fun onLoadUserProfileSuccess(userProfile: User) {
                super.onLoadUserProfileSuccess(userProfile)
                // Kept so medal taps can pass the profile as user_info. Until this callback runs,
                // user is still null.
                user = userProfile
                val usersimpledraweeview_medal_user_avator = headView?.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_medal_user_avator)
                usersimpledraweeview_medal_user_avator?.setUser(userProfile)
                // Removes any click handling from the header avatar.
                usersimpledraweeview_medal_user_avator?.setOnClickListener(null)
                val dataList = mAdapter?.data
                // Appended last so it renders as the full-width bottom row after all medals.
                dataList?.add(userProfile)
                addDataList(dataList, 0)
            }
        })

    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        // Two columns, with pull-to-refresh and push-to-load both off, so only page 0 is ever
        // requested.
        pullLoadMoreRecyclerView.setStaggeredGridLayout(2)
        pullLoadMoreRecyclerView.setPullRefreshEnable(false)
        pullLoadMoreRecyclerView.setPushRefreshEnable(false)
        pullLoadMoreRecyclerView.addItemDecoration(PullLoadMoreRecyclerView.SpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), false, 2))
        val topScrollContainer = pullLoadMoreRecyclerView.getTopScrollContainer()
        // With attachToRoot true, inflate returns topScrollContainer itself, so headView is that
        // container and the later findViewById calls search inside it.
        headView = layoutInflater.inflate(R.layout.item_medal_list_head_layout, topScrollContainer, true)
        val layoutParams = topScrollContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        topScrollContainer.layoutParams = layoutParams
        val drawable = resources.getDrawable(R.drawable.icon_medal_level_star)
        // setCompoundDrawables draws with the drawable's own bounds, so a 13dp square has to be
        // set first or the star would not show.
        drawable.setBounds(0, 0, DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(13f).toInt())
        val sub_title = headView?.findViewById<RoundTextView>(R.id.roundtext_user_achive)
        sub_title?.setCompoundDrawablePadding(DensityUtils.dp2px(5f).toInt())
        sub_title?.setCompoundDrawables(drawable, null, null, null)
        val appbar_layout = pullLoadMoreRecyclerView.findViewById<AppBarLayout>(R.id.appbarlayout_in_pullload_recyclerview)
        baseHostHelper.getTopBar()?.setFullScreenStyleWithAppbarLayout(appbar_layout)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_medal_list_layout
    }

    override fun lazyLoad() {
        // A uid of 0 means no user was given: nothing loads and the top bar listener is not set.
        if (uid == 0) {
            return
        }
        super.lazyLoad()
        baseHostHelper.getTopBar()?.setOnTopBarListener(object : TopBar.TopBarListener {
            override fun onTopBarLeftClick() {
                // The back button closes the whole host activity.
                activity?.finish()
            }

            override fun onTopBarRightClick() {}
        })
    }

    override fun loadPageData(page: Int) {
        // Both requests fire together only for the first page. Their callbacks merge into one list
        // in the order described above.
        if (page == 0) {
            medalPresenter?.loadAchievements(uid)
            userPresenterV2?.loadUserInfo(uid, null)
        }
    }

    /**
     * Binds one medal cell. A click on the whole cell goes through onSlowClick to the listener set
     * by the fragment.
     */
    class MedalHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<MedalHolder.MedalItem>(layoutInflater.inflate(R.layout.item_medal_layout, parent, false)), OnSlowClickListener {
        private val starIcon = parent.context.resources.getDrawable(R.drawable.icon_medal_level_star)
        private val tintedStarIcon = ImageUtilsV2.tintDrawable(parent.context.resources.getDrawable(R.drawable.icon_medal_level_star), ColorStateList.valueOf(parent.context.resources.getColor(R.color.color_4c000000)))

        /**
         * A zero-saturation matrix built in init, used to grey out icons of medals that are not
         * obtained.
         */
        private val grayFilter: ColorMatrixColorFilter
        override fun bindView(t: MedalItem) {
            super.bindView(t)
            val medalBean = t.medal
            // Color.parseColor throws IllegalArgumentException if background_color is not a valid
            // colour string.
            if (medalBean.isGetMedal()) {
                (itemView.findViewById<View>(R.id.bg_view) as ImageView).setBackgroundColor(Color.parseColor(medalBean.background_color))
                // The filter is cleared explicitly because holders are recycled, and a cell that
                // last showed an unearned medal would otherwise stay grey.
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_medal_icon).clearColorFilter()
            } else {
                (itemView.findViewById<View>(R.id.bg_view) as ImageView).setBackgroundColor(itemView.resources.getColor(R.color.color_1C1D29))
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_medal_icon).colorFilter = grayFilter
            }
            // Unearned medals get dark stars, and both name views take the selected state only
            // when the medal is earned.
            itemView.findViewById<StarLevelView>(R.id.medalstarlevelview_in_gird).setDrakMode(!medalBean.isGetMedal())
            itemView.findViewById<TextView>(R.id.textview_medal_en_name).isSelected = medalBean.isGetMedal()
            itemView.findViewById<TextView>(R.id.textview_medal_zh_name).isSelected = medalBean.isGetMedal()
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_medal_icon).setImageSize640Webp(medalBean.image)
            (itemView.findViewById<View>(R.id.textview_medal_en_name) as TextView).text = medalBean.name_en
            (itemView.findViewById<View>(R.id.textview_medal_zh_name) as TextView).text = medalBean.name

            (itemView.findViewById<View>(R.id.medalstarlevelview_in_gird) as StarLevelView).setStarMsg(t.starBean)

        }

        interface OnMedalSelectListener {
            fun onMedalSelected(medalBean: MedalBean)
        }

        private var listener: OnMedalSelectListener? = null
        fun setListener(listener: OnMedalSelectListener?) {
            this.listener = listener
        }

        override fun onSlowClick(view: View?) {
            // Reports the medal of the item this holder currently shows.
            listener?.onMedalSelected(`object`.medal)
        }

        /**
         * Wraps a medal and precomputes its star counts once, when the item is built.
         */
        class MedalItem(val medal: MedalBean) {
            val starBean: StarLevelView.StarBean = StarLevelView.StarBean()

            init {
                starBean.allStarCount = medal.level_experiences.size
                // With no user_achievement this is 0. For example, 3 level_experiences and level 2
                // give 2 of 3 stars.
                starBean.achiveStarCount = (medal.user_achievement?.level ?: 0).toFloat()
            }
        }

        init {
            // The whole cell is the click target, with this holder as the handler.
            itemView.setOnClickListener(this)
            // grayscale filter for medals not yet obtained
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            grayFilter = ColorMatrixColorFilter(matrix)
        }
    }

    class BottomHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<User?>(layoutInflater.inflate(R.layout.medal_bottom_user_info_layout, parent, false)) {
        override fun bindView(t: User?) {
            super.bindView(t)
            (itemView.findViewById<View>(R.id.roundtextview_user_name) as RoundTextView).text = "@" + (t?.nickname ?: "")
        }
    }
}
