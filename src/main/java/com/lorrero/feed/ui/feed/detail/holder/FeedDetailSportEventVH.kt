/*
 * Binds one sport event feed item in the detail screen: cover, title, creator, start and end
 * times, location, and a wish button with an avatar list and a count. The constructor sizes the
 * cover from the screen width, builds the two button styles and subscribes to
 * "wish_join_sportevent" events on LiveDataBus. bindView fills the static views and then calls
 * bindJoinInfo, which in turn calls bindWishButton. A tap on the wish button only sends the
 * toggled wish request and leaves the bean alone. The bean's wish fields change only when a
 * SportWishEvent for the same event id reaches the observer, which then redraws the join info.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.map.OpenMapUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.UserAvatarListView
import com.lorrero.base.widget.UserGarageTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.sportEvent.SportEventIconView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import app.event.SportWishEvent
import com.keven.ripple.ripple.RippleCreator
import session.UserSession
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper

class FeedDetailSportEventVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailSportEventVH.SportEventItemData>(layoutInflater.inflate(R.layout.item_sport_event_in_feed_detail, parent, false)), OnSlowClickListener {
    /**
     * Both button styles are built once per holder in the constructor and reused on every bind, so
     * a bind only applies one of them.
     */
    private val wantToJoinStyle: RippleCreator
    private val alreadyJoinedStyle: RippleCreator
    /**
     * Formats the start and end times once, when the item is created, so binds do not reformat
     * them; the feed must carry a sport event when this is constructed.
     */
    class SportEventItemData(val feedBean: FeedBean) {
        val startDay: String
        val startHour: String
        val endDay: String
        val endHour: String
        init {
            // startTime and endTime are multiplied by 1000, so they are read as seconds and passed
            // to DateUtils as milliseconds; for example 1600000000 becomes 1600000000000.
            this.startDay = DateUtils.format_yyyyMMdd(feedBean.getSport_event().startTime * 1000)
            this.startHour = DateUtils.format_HH_mm(feedBean.getSport_event().startTime * 1000)
            this.endDay = DateUtils.format_yyyyMMdd(feedBean.getSport_event().endTime * 1000)
            this.endHour = DateUtils.format_HH_mm(feedBean.getSport_event().endTime * 1000)
        }
    }

    init {
        val screenWidth: Int = ScreenUtils.getScreenWidth(parent!!.context)
        //cover
        val coverLayoutParam = this.itemView.findViewById<RelativeLayout>(R.id.constraintlayout_sport_event_cover).layoutParams
        // The cover height follows the screen width in integer arithmetic; a 1080 px wide screen
        // gives 1080 * 356 / 750 = 512 px, because 512.64 is truncated.
        coverLayoutParam.height = screenWidth * 356 / 750
        this.itemView.findViewById<RelativeLayout>(R.id.constraintlayout_sport_event_cover).layoutParams = coverLayoutParam
        //cover image
        val eventIconLayoutParam = this.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover_in_feed_detail).layoutParams
        // The cover image width is also scaled from the screen width; on a 1080 px screen it is
        // 1080 * 20 / 75 = 288 px.
        eventIconLayoutParam.width = screenWidth * 20 / 75
        this.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover_in_feed_detail).layoutParams = eventIconLayoutParam

        wantToJoinStyle = RippleCreator.Builder(parent.context)
                .normalColor(R.color.color_4A90E2)
                .pressedColor(R.color.color_4D000000)
                .selectedColor(R.color.black_item_select)
                .cornerRadius(22)
                .build()
        alreadyJoinedStyle = RippleCreator.Builder(parent.context)
                .normalColor(R.color.color_EBEBEB)
                .cornerRadius(22)
                .build()
        // setCompoundDrawables draws a drawable at its current bounds, not its intrinsic size, so
        // the tinted arrow needs explicit setBounds of 3 by 5 dp before it is attached to the
        // count text.
        val icon = ContextCompat.getDrawable(parent.context, R.drawable.icon_triangle_navigation)
        DrawableCompat.setTint(DrawableCompat.wrap(icon!!), ContextCompat.getColor(parent.context, R.color.color_666666))
        icon.setBounds(0, 0, DensityUtils.dp2px(3f).toInt(), DensityUtils.dp2px(5f).toInt())
        this.itemView.findViewById<TextView>(R.id.textview_join_count).setCompoundDrawables(null, null, icon, null)
        this.itemView.findViewById<TextView>(R.id.textview_join_count).setCompoundDrawablePadding(DensityUtils.dp2px(3f).toInt())
        this.itemView.findViewById<SportEventIconView>(R.id.sporteventiconview_in_feed_detail).setBackGroundColorId(R.color.color_01000000)
        // The observer is registered once per holder, not once per bind. A recycled holder
        // therefore receives events for any event id, and onEventReceived filters them against the
        // object currently bound.
        registerWishObserver()
    }

    private fun registerWishObserver() {
        LiveDataBus.observe(itemView!!.context, "wish_join_sportevent", SportWishEvent::class.java, object : BaseLiveObserver<SportWishEvent>() {
            override fun onEventReceived(t: SportWishEvent) {
                // Acts only when an object is bound, the object has a sport event, and that
                // event's id equals the id carried by the event.
                if (getObject() != null && getObject().feedBean.getSport_event() != null && getObject().feedBean.getSport_event().id == t.sportEventId) {
                    val context = itemView!!.context
                    if (context is BaseActivity) {
                        (context as BaseActivity).dismissMiddleView()
                    }
                    val sportEvent = getObject().feedBean.getSport_event()
                    // The bound bean is changed in place, so later binds of the same FeedBean show
                    // the new wish state.
                    sportEvent.isWish = t.isWish
                    //wish event
                    if (sportEvent.isWish) {
                        // Wishing adds one to the count and appends the current user's info to
                        // wishUsers, so the avatar list shows the user without a reload.
                        sportEvent.wishCount = sportEvent.wishCount + 1
                        val joinUserList = sportEvent.wishUsers
                        val currentUser = UserSession.getUserRPC().getMyInfo()
                        joinUserList.add(currentUser)
                    } else {
                        sportEvent.wishCount = sportEvent.wishCount - 1
                        // The count is clamped so it never goes below zero; a count of 0 minus 1
                        // gives -1, which is stored as 0.
                        if (sportEvent.wishCount < 0) {
                            sportEvent.wishCount = 0
                        }
                        val joinUserList = sportEvent.wishUsers
                        // Removal goes through the iterator, because removing from the list while
                        // a for loop walks it would throw ConcurrentModificationException. Every
                        // entry whose isMe() is true is removed.
                        val userIterator = joinUserList.iterator()

                        while (userIterator.hasNext()) {
                            val user = userIterator.next()
                            if (user.isMe()) {
                                userIterator.remove()
                            }
                        }
                    }
                    // Redraws the avatars, the count and the wish button from the updated bean.
                    bindJoinInfo(sportEvent)

                }
            }
        })
    }

    /**
     * Sets the click listener and then applies the style and label that match isWish: the grey
     * joined style when wished, the blue want-to-join style when not.
     */
    private fun bindWishButton(bean: SportEventBean) {
        val wished: Boolean = bean.isWish
        this.itemView.findViewById<TextView>(R.id.textview_want_to_join).setOnClickListener(this)
        if (wished) {
            alreadyJoinedStyle.applyTo(this.itemView.findViewById<TextView>(R.id.textview_want_to_join))
            this.itemView.findViewById<TextView>(R.id.textview_want_to_join).text = this.itemView.context.resources.getString(R.string.already_join_sport_event_text)
        } else {
            wantToJoinStyle.applyTo(this.itemView.findViewById<TextView>(R.id.textview_want_to_join))
            this.itemView.findViewById<TextView>(R.id.textview_want_to_join).text = this.itemView.context.resources.getString(R.string.want_to_join_sport_event_text)
        }
    }

    /**
     * A count above zero shows the text with the number filled in. A count of zero or less hides
     * the text with GONE, so it takes no layout space.
     */
    private fun bindJoinInfo(bean: SportEventBean) {
        this.itemView.findViewById<UserAvatarListView>(R.id.useravatarlistview_in_sport_event).setUserList(bean.wishUsers)
        var joinCount = bean.wishCount
        if (joinCount > 0) {
            this.itemView.findViewById<TextView>(R.id.textview_join_count).visibility = View.VISIBLE
            this.itemView.findViewById<TextView>(R.id.textview_join_count).text = this.itemView.context.resources.getString(R.string.wish_sport_event_count_text, joinCount)
        } else {
            this.itemView.findViewById<TextView>(R.id.textview_join_count).visibility = View.GONE
        }
        bindWishButton(bean)
    }

    override fun bindView(t: SportEventItemData) {
        super.bindView(t)
        // Returns early when the feed has no sport event, so none of the views below are bound on
        // that pass.
        val sportEvent = t.feedBean.getSport_event() ?: return
        this.itemView.findViewById<TextView>(R.id.textview_join_count).setOnClickListener(this)
        this.itemView.findViewById<RoundAngleLinearLayout>(R.id.roundanglelinearlayout_go_to_map_navigation).setOnClickListener(this)
        this.itemView.findViewById<RelativeLayout>(R.id.relativelayout_go_to_map_navigation_container).setOnClickListener(this)
        //cover
        this.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover_in_feed_detail).setOnClickListener(this)
        this.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover_in_feed_detail).setImageSize640Webp(t.feedBean.coverImageUrlString)
        this.itemView.findViewById<TextView>(R.id.textview_sport_event_title_in_feed_detail).setText(t.feedBean.title)
        this.itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_sport_event).setUser(t.feedBean.user)
        this.itemView.findViewById<UserNameTextView>(R.id.usernametextview_creator_user_name).setUser(t.feedBean.user)
        this.itemView.findViewById<UserGarageTextView>(R.id.usergaragetextview_user_car).setUser(t.feedBean.user)
        this.itemView.findViewById<TextView>(R.id.textview_start_day).setText(t.startDay)
        this.itemView.findViewById<TextView>(R.id.textview_start_hour).setText(t.startHour)
        this.itemView.findViewById<TextView>(R.id.textview_end_day).setText(t.endDay)
        this.itemView.findViewById<TextView>(R.id.textview_end_hour).setText(t.endHour)
        // Shows an empty string when the event has no address info.
        this.itemView.findViewById<TextView>(R.id.textview_sport_event_location).setText(sportEvent.addressInfo?.getShowAddressName() ?: "")
        this.itemView.findViewById<SportEventIconView>(R.id.sporteventiconview_in_feed_detail).setSportEvent(sportEvent)
        bindJoinInfo(sportEvent)
    }

    override fun onClick(v: View?) {
        // super<OnSlowClickListener> picks the interface's onClick rather than the base holder's,
        // so every tap routed here goes through that interface implementation.
        super<OnSlowClickListener>.onClick(v)
    }

    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.loadurisimpledraweeview_sport_event_cover_in_feed_detail -> {
                // The single cover URL is turned into a photo list, serialized to JSON and opened
                // in "photo_view" at position 0.
                val photoInfo = JsonUtil.instance2JsonStr(MultiAlbumConvertHelper.convertPicUrl2photoList(getObject().feedBean.getCoverImageUrlString()))
                LorreroRouter().build("photo_view").with("photo_info", photoInfo).with("photo_posotion", 0).go(view!!.context)
            }
            // Both views open the same map popup, which needs a host context that is an Activity.
            // Without address info on the event a tap does nothing.
            R.id.relativelayout_go_to_map_navigation_container, R.id.roundanglelinearlayout_go_to_map_navigation -> {
                getObject().feedBean.getSport_event().addressInfo?.let { OpenMapUtil.openMapPopupWindow(itemView!!.context as Activity, view, it.address, it.latitude, it.longitude) }
            }
            R.id.textview_want_to_join -> {
                // Shows a progress view with an empty message, then requests the opposite of the
                // current isWish. The bean is not updated here; the bus observer updates it.
                val context = itemView!!.context
                if (context is BaseActivity) {
                    (context as BaseActivity).showProgress("")
                }
                val sportEvent = getObject().feedBean.getSport_event()
                UserSession.getSportEventRPC().wishJoin(sportEvent.id, !sportEvent.isWish)
            }
            R.id.textview_join_count -> {
                // Opens the wish list for this event id and uses the feed title as the list title.
                LorreroRouter().build("sportevent_wish_list")
                        .with("sportevent_id", getObject().feedBean.getSport_event().id)
                        .with("wishlist_title", getObject().feedBean.getTitle())
                        .go(itemView!!.context)
            }
        }
    }

}
