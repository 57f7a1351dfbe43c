/*
 * Runs the personal tab: when lazyLoad fires it creates presenters for the user profile, the mall
 * order counts and the shop tab setting, draws the five mall order tiles and subscribes to
 * event-bus notices. The cached user from UserManager is drawn first, then a fresh profile load
 * updates the counter badges. Mall counts are written into badge TextViews that setMallItem stores
 * in fields, so the tiles must exist before counts are applied. A loaded shop setting overrides
 * tile and cart URLs, and resume, tab selection and a login event all refresh through
 * queryMyProfile.
 */
package com.lorrero.lorrero.ui.fifthTab

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.SettingLoadCallback
import app.event.LoginEvent
import app.event.NotifyEvent
import app.user.UserManager
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.bean.ShopTabSettingResponse
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.presenter.configsetting.ConfigSettingPresenter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.lorrero.R
import com.lorrero.lorrero.ui.ScanQcodeActivity
import com.lorrero.feed.ui.post.article.DraftListActivity
import com.lorrero.store.bean.YouZanReadCountResponse
import com.lorrero.store.presenter.YouZanPresenter
import com.lorrero.store.ui.YouZanActivity
import com.lorrero.user.presenter.UserPresenterV2
import com.lorrero.user.widget.UserProfileMsgView
import com.lorrero.user.view.UserView
import session.UserSession
import com.lorrero.store.view.YouZanView

/**
 * The fragment is its own slow-click listener for the profile entries, and onItemSelected
 * refreshes the profile.
 */
class HomeMyMsgFragment: BaseLazyFragment(), SelectionListener,OnSlowClickListener {
    /**
     * Kept only so its callback stays attached; nothing in this class reads it back.
     */
    private var configSettingPresenter: ConfigSettingPresenter? = null
    /**
     * Null until onShopTabSettingLoaded runs; until then tiles and cart entries use their built-in
     * default URLs.
     */
    var shopTabSetting: ShopTabSettingResponse? = null
    var userPresenter: UserPresenterV2? = null
    var youZanPresenter: YouZanPresenter? = null
    /**
     * The five badge fields are null until setMallItem inflates the tiles and are replaced on
     * every rebuild, so counts always go to the views currently on screen.
     */
    var mallCommentReadCountView: TextView? = null
    var mallDeliverReadCountView: TextView? = null
    var mallReturnReadCountView: TextView? = null
    var mallSendReadCountView: TextView? = null
    var mallWalletReadCountView: TextView? = null

    /**
     * Immutable holder for one mall tile. drawableRes also serves as the key that setMallItem uses
     * to pick the badge field, so each tile needs a distinct drawable.
     */
    class MallItem(resId: Int, titleResId: Int, url: String) {
        val titleRes: Int
        val drawableRes: Int
        val url: String

        init {
            drawableRes = resId
            titleRes = titleResId
            this.url = url
        }
    }

    /**
     * Builds the five mall tiles, left to right, in the order they are added. Each tile keeps its
     * default URL unless shopTabSetting has a non-null action for that order state. The setting is
     * read only here, and setMallItem is called from lazyLoad and again when the setting arrives.
     */
    private fun setMallItem() {
        val mallItems: MutableList<MallItem> = mutableListOf()
        var url = "https://mall.example/wsctrade/order/list?kdt_id=YOUZAN_KDT_ID&type=topay"
        if (shopTabSetting != null) {
            // Only a null action keeps the default; a non-null but empty action still replaces the
            // URL, unlike the cart check in onSlowClick, which requires a non-empty string.
            shopTabSetting?.order?.toPay?.action?.let {
                url = it
            }
        }
        mallItems.add(MallItem(R.drawable.icon_mall_balance, R.string.text_nav_mine_their, url))
        url = "https://mall.example/wsctrade/order/list?kdt_id=YOUZAN_KDT_ID&type=send"
        if (shopTabSetting != null) {
            shopTabSetting?.order?.toShip?.action?.let {
                url = it
            }
        }
        mallItems.add(MallItem(R.drawable.icon_mall_send, R.string.text_nav_mine_send, url))
        url = "https://mall.example/wsctrade/order/list?kdt_id=YOUZAN_KDT_ID&type=tosend"
        if (shopTabSetting != null) {
            shopTabSetting?.order?.toReceipt?.action?.let {
                url = it
            }
        }
        mallItems.add(MallItem(R.drawable.icon_mall_to_delivered, R.string.text_nav_mine_to_delivered, url))
        url = "https://mall.example/wsctrade/order/evaluate/center?kdt_id=YOUZAN_KDT_ID"
        if (shopTabSetting != null) {
            shopTabSetting?.order?.toComment?.action?.let {
                url = it
            }
        }
        mallItems.add(MallItem(R.drawable.icon_mall_comment, R.string.text_nav_mine_comment, url))
        url = "https://mall.example/wsctrade/refund/list"
        if (shopTabSetting != null) {
            shopTabSetting?.order?.afterSale?.action?.let {
                url = it
            }
        }
        mallItems.add(MallItem(R.drawable.icon_mall_return, R.string.text_nav_mine_return, url))
        // Clearing first keeps a second build (after the setting loads) from adding five more
        // tiles next to the old ones.
        this.view.findViewById<LinearLayout>(R.id.linearlayout_home_mall_item_container).removeAllViews()
        for (item in mallItems) {
            // Inflating with the container as root but not attaching lets the parent produce
            // LinearLayout.LayoutParams, which the cast further down depends on.
            val view = layoutInflater.inflate(
                R.layout.item_view_home_mall,
                this.view.findViewById<LinearLayout>(R.id.linearlayout_home_mall_item_container),
                false
            )
            // The click handler later reads the MallItem back from this tag to find the URL.
            view.setOnClickListener(onMallItemSlowClickListener)
            view.tag = item
            val imageView = view.findViewById<ImageView>(R.id.imageview_home_mall_item_icon)
            imageView.setImageDrawable(resources.getDrawable(item.drawableRes))
            val textView = view.findViewById<TextView>(R.id.textview_home_my_item_text)
            textView.text = resources.getString(item.titleRes)
            this.view.findViewById<LinearLayout>(R.id.linearlayout_home_mall_item_container).addView(view)
            // Width 0 with weight 1 for each tile splits the row into five equal parts whatever
            // the titles' lengths.
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.width = 0
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 1f
            view.layoutParams = params
            // The tile's badge is stored in the field that onLoadMallReadCount reads. Traced
            // through: the send tile's badge receives response.sent and the to-delivered tile's
            // badge receives response.confirm. A rebuilt tile starts without a count until the
            // next count load.
            when (item.drawableRes) {
                R.drawable.icon_mall_return -> mallReturnReadCountView = view.findViewById(R.id.textview_read_count)
                R.drawable.icon_mall_comment -> mallCommentReadCountView = view.findViewById(R.id.textview_read_count)
                R.drawable.icon_mall_send -> mallDeliverReadCountView = view.findViewById(R.id.textview_read_count)
                R.drawable.icon_mall_to_delivered -> mallSendReadCountView = view.findViewById(R.id.textview_read_count)
                R.drawable.icon_mall_balance -> mallWalletReadCountView = view.findViewById(R.id.textview_read_count)
            }
        }
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, so the tile keeps its height; any other value,
     * even a negative one, is shown as plain text, e.g. 3 gives "3". A null view is ignored.
     */
    private fun setMallReadCount(readCountView: TextView?, count: Int) {
        if (count == 0) {
            if (readCountView != null) {
                readCountView.visibility = View.INVISIBLE
            }
        } else {
            if (readCountView != null) {
                readCountView.visibility = View.VISIBLE
            }
            if (readCountView != null) {
                readCountView.text = count.toString()
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_home_my_msg
    }

    private fun setUserData() {
        //如果没有登陆的话，不处理，等到用户信息更新了的回调自然而然的要刷新的
        val user = UserManager.getInstance().getUser() ?: return
        // view?.run skips everything if the view is gone. Listeners are only attached when a user
        // exists, and running this again simply replaces the same listener.
        view?.run {
            findViewById<UserProfileMsgView>(R.id.userprofilemsgview_in_home_my_msg).setUser(user)
            findViewById<ImageView>(R.id.imageview_home_my_msg_more).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundTextView>(R.id.textview_home_my_msg_edit_profile_btn).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_my_garage_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_draft_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_my_post_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_buy_list_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_collect_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_author_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_help_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_set_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_tribe_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            //我的勋章
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_my_post_home_my_medal).setOnClickListener(this@HomeMyMsgFragment)
            //最近赞过
            findViewById<RoundAngleRelativeLayout>(R.id.releativelayout_liked_feed_home_my_msg).setOnClickListener(this@HomeMyMsgFragment)
            findViewById<RelativeLayout>(R.id.view_my_all_order_container).setOnClickListener(this@HomeMyMsgFragment)
        }
    }



    /**
     * Shows the settings red dot only while some protocol version is still unread. It runs at
     * lazyLoad and on each protocols_versions_update event.
     */
    private fun updateSettingOption() {
        view.findViewById<RoundAngleFrameLayout>(R.id.set_home_set_new_notify).visibility =
            if (UserSession.getUserManager().getProtocolsVersions().haveProtocolsNeedRead()) View.VISIBLE else View.GONE
    }


    /**
     * Draws from the cached user immediately, before the fresh profile requested by queryMyProfile
     * comes back.
     */
    fun initData() {
        setUserData()
    }


    override fun lazyLoad() {
        // The presenters are built before anything below calls queryMyProfile, which uses them
        // through ?. and would otherwise send no request.
        youZanPresenter = YouZanPresenter(object : YouZanView() {
            override fun onLoadMallReadCount(response: YouZanReadCountResponse?) {
                super.onLoadMallReadCount(response)
                if (response == null) {
                    return
                }
                // Each count field from the response goes to one tile badge. A count of zero hides
                // that badge.
                setMallReadCount(mallWalletReadCountView, response.toPay)
                setMallReadCount(mallSendReadCountView, response.confirm)
                setMallReadCount(mallDeliverReadCountView, response.sent)
                setMallReadCount(mallCommentReadCountView, response.evaluate)
                setMallReadCount(mallReturnReadCountView, response.feedback)
            }

            override fun onLoadMallReadCountFail(throwable: Throwable) {
                super.onLoadMallReadCountFail(throwable)
               // On failure the count is not retried here; only a store login for the current user
               // id is issued.
               UserSession.getStoreRPC().loginYouZan(UserSession.getInstance().getUserId())
            }
        })
        userPresenter = UserPresenterV2(object : UserView() {
            override fun onLoadUserProfileSuccess(user: User) {
                super.onLoadUserProfileSuccess(user)
                // Rebinds the profile view and listeners from UserManager's user, then fills each
                // counter badge from the user passed in. Each badge is hidden when its count is 0
                // or below.
                setUserData()
                // With zero cars, the no-garage tip replaces the number badge; otherwise the tip
                // is hidden and the badge shows car_num.
                if (user?.car_num?.compareTo(0)!! <= 0) {
                    view.findViewById<TextView>(R.id.textview_no_garage_tips).visibility = 
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_garage_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<TextView>(R.id.textview_no_garage_tips).visibility =
                        View.GONE
                    view.findViewById<RoundTextView>(R.id.textview_garage_num).visibility =
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_garage_num).text =
                        user.car_num.toString()
                }
                if (user.favorite_num <= 0) {
                    view.findViewById<RoundTextView>(R.id.textview_collect_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<RoundTextView>(R.id.textview_collect_num).visibility =
                        View.VISIBLE
                    // Favorites and posts go through StringUtils.numString, while drafts, tribes,
                    // medals and likes are shown with toString.
                    view.findViewById<RoundTextView>(R.id.textview_collect_num)
                        .text = StringUtils.numString(user.favorite_num)
                }
                val totoalFeedCount: Int = user.getTotoalFeedCount()
                if (totoalFeedCount <= 0) {
                    view.findViewById<RoundTextView>(R.id.textview_post_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<RoundTextView>(R.id.textview_post_num).visibility =
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_post_num)
                        .text = StringUtils.numString(totoalFeedCount)
                }
                //获取缓存的草稿条数
                val saveFeedEntityList = SavePostFeedDao().queryCurrentUserAllSavedFeed()
                // Drafts combine the server's count with the locally saved feeds of the current
                // user, e.g. draft_num 2 plus 1 local entry shows 3.
                val draftCount = user.draft_num + saveFeedEntityList!!.size
                if (draftCount <= 0) {
                    view.findViewById<RoundTextView>(R.id.textview_draft_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<RoundTextView>(R.id.textview_draft_num).visibility =
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_draft_num)
                        .text = draftCount.toString()
                }
                val myTribeCount: Int = user.joined_tribe_num
                if (myTribeCount <= 0) {
                    view.findViewById<RoundTextView>(R.id.textview_tribe_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<RoundTextView>(R.id.textview_tribe_num).visibility =
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_tribe_num)
                        .text = myTribeCount.toString()
                }
                val bageCount: Int = user.achievement_count

                if (bageCount <= 0) {
                    view.findViewById<RoundTextView>(R.id.textview_medal_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<RoundTextView>(R.id.textview_medal_num).visibility =
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_medal_num)
                        .text = bageCount.toString()
                }
                val likedCount: Int = user.forum_post_like_num
                if (likedCount <= 0) {
                    view.findViewById<RoundTextView>(R.id.textview_liked_feed_num).visibility =
                        View.GONE
                } else {
                    view.findViewById<RoundTextView>(R.id.textview_liked_feed_num).visibility =
                        View.VISIBLE
                    view.findViewById<RoundTextView>(R.id.textview_liked_feed_num)
                        .text = likedCount.toString()
                }
            }
        })
        configSettingPresenter =
            ConfigSettingPresenter(object : SettingLoadCallback() {
                // The setting is stored here. It is read later when the cart or all-orders
                // entries are clicked, and it rebuilds the mall tiles while the view exists.
                override fun onShopTabSettingLoaded(data: ShopTabSettingResponse) {
                    super.onShopTabSettingLoaded(data)
                    shopTabSetting = data
                    if (view != null) {
                        setMallItem()
                    }
                }

                override fun onSettingError(throwable: Throwable) {
                    super.onSettingError(throwable)
                    // A setting load failure switches the fragment to its inherited retry view.
                    showRetryView()
                }
            })
        // One white stop followed by four identical light-grey stops, laid top to bottom, gives a
        // white top fading into grey behind the page.
        val colors = intArrayOf(
            resources.getColor(R.color.color_FFFFFF),
            resources.getColor(R.color.color_FAFAFA),
            resources.getColor(R.color.color_FAFAFA),
            resources.getColor(R.color.color_FAFAFA),
            resources.getColor(R.color.color_FAFAFA)
        )
        ImageUtilsV2.setGradientBg(
            view,
            colors,
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        // This observer is bound to the fragment's view lifecycle, while the login observer below
        // is bound to the fragment itself.
        LiveDataBus.observeOwner(
            viewLifecycleOwner,
            "protocols_versions_update",
            NotifyEvent::class.java,
            object : BaseLiveObserver<NotifyEvent>() {
                override fun onEventReceived(event: NotifyEvent) {
                    //更新协议小红点
                    updateSettingOption()
                }
            })

        // These three calls all need the fragment's view, which lazyLoad can access at this point.
        // Building the tiles before queryMyProfile means the badge fields exist when counts are
        // applied.
        updateSettingOption()
        setMallItem()
        initData()

        LiveDataBus.observeOwner(
            this,
            "youzan_event",
            LoginEvent::class.java,
            object : BaseLiveObserver<LoginEvent>() {
                override fun onEventReceived(youzanEvent: LoginEvent) {
                    // Only the InnerWebLoadFinished login type triggers a refresh; other
                    // LoginEvent types are ignored.
                    if (youzanEvent.type == LoginEvent.LoginType.InnerWebLoadFinished) {
                        queryMyProfile()
                    }
                }
            })
        // The first fresh load of the profile and mall counts; later loads come from onResume,
        // onItemSelected and the event above.
        queryMyProfile()
    }

    override fun onItemSelected() {
        queryMyProfile()
    }

    override fun onItemUnselected() {}

    /**
     * Adds nothing to the inherited handling; the fragment's own actions per view id are written
     * in onSlowClick below.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
    }

    var onMallItemSlowClickListener: OnSlowClickListener = object : OnSlowClickListener {
        // Ignores clicks on views without a MallItem tag and opens the tagged tile's URL in the
        // mall activity.
        override fun onSlowClick(view: View?) {
            if (view == null) {
                return
            }
            val tag = view.tag
            if (tag !is MallItem) {
                return
            }
            YouZanActivity.gotoYouzan(tag.url, context)
        }
    }

    override fun onSlowClick(view: View?) {
        // The listeners are attached only when a user existed, but the user is checked again at
        // click time, so any entry tapped after a logout just shows the toast.
        if (UserManager.getInstance()
                .getUser() == null
        ) {
            ToastUtils.showShort("用户尚未登录")
            return
        }
        when (view?.id) {
            R.id.releativelayout_my_garage_home_my_msg -> {
                LorreroRouter().build("my_garage").go(view.context)
            }
            R.id.releativelayout_draft_home_my_msg -> startActivity(
                Intent(
                    activity, DraftListActivity::class.java
                )
            )
            R.id.releativelayout_my_post_home_my_msg -> LorreroRouter().build("user_feed_list")
                .with("user_id", UserManager.getInstance().getUserId()).go(
                    context
                )
            R.id.view_my_all_order_container -> {
                // Both the all-orders row and the shopping-cart entry open the same cart action
                // when it is non-empty. Without one, each falls back to its own mall page.
                val hasCartAction =
                    shopTabSetting != null && (shopTabSetting?.cart?.action?.isNotEmpty() == true)
                if (hasCartAction) {
                    URLRouter.openUrl(shopTabSetting?.cart?.action!!, context, null)
                } else {
                    YouZanActivity.gotoYouzan(
                        "https://mall.example/wsctrade/order/list?kdt_id=YOUZAN_KDT_ID&type=all",
                        context
                    )
                }
            }
            R.id.releativelayout_buy_list_home_my_msg -> {
                val hasCartAction =
                    shopTabSetting != null && (shopTabSetting?.cart?.action?.isNotEmpty() == true)
                if (hasCartAction) {
                    URLRouter.openUrl(shopTabSetting?.cart?.action!!, context, null)
                } else {
                    YouZanActivity.gotoShoppingCar(context)
                }
            }
            R.id.releativelayout_collect_home_my_msg -> {
                LorreroRouter().build("my_favorite_folder_list").go(context)
            }
            R.id.releativelayout_author_home_my_msg -> {
                LorreroRouter().build("web").with("url", "https://wxapi.company.example/paike/index.html")
                    .go(context)
            }
            R.id.releativelayout_help_home_my_msg -> {
                LorreroRouter().build("web").with("url", "https://www.company.example/help")
                    .go(context)
            }
            R.id.releativelayout_set_home_my_msg -> {
                LorreroRouter().build("setting").go(context)
            }
            R.id.releativelayout_tribe_home_my_msg -> {
                LorreroRouter().build("tribes").go(context)
            }
            // The medal page is targeted at the current user's id from UserSession, while the post
            // list above takes the id from UserManager.
            R.id.releativelayout_my_post_home_my_medal -> LorreroRouter().build("achievement")
                .with(
                    "targetUserId",
                    UserSession.getUserManager()
                        .getCurrentUserId()
                ).go(context)
            R.id.releativelayout_liked_feed_home_my_msg -> {
                LorreroRouter().build("my_liked_feed_list").go(context)
            }
            R.id.imageview_home_my_msg_more -> startActivity(
                Intent(
                    activity,
                    ScanQcodeActivity::class.java
                )
            )
            R.id.textview_home_my_msg_edit_profile_btn -> {
                LorreroRouter().build("edit_info").go(context)
            }
            else -> {
            }
        }
    }

    /**
     * Without a logged-in user nothing is requested. Before lazyLoad creates the presenters, both
     * calls are skipped.
     */
    fun queryMyProfile() {
        val user = UserManager.getInstance().getUser() ?: return
        userPresenter?.loadUserInfo(user.id, null)
        youZanPresenter?.loadMyMallReadCount()
    }

    override fun onResume() {
        // Refreshes the profile and mall counts each time the fragment resumes, so returning from
        // an opened page shows updated numbers.
        super.onResume()
        queryMyProfile()
    }
}
