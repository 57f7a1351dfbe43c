/*
 * Shows a video author's card with avatar, name, video count, follow button and a horizontal list
 * of that author's recommended videos, which may end in a "more" tile. The view is inflated and
 * wired once in init. Each later call to setUserAndAuthorBean stores the bean, fills the header
 * and replaces all the adapter's rows. The stored bean is then read by the click handler, which
 * opens the user profile. It is also read by the follow-event observer, which posts a signal when
 * the followed user matches. The adapter picks the row holder from each item's class: VideoItem
 * rows, and an AuthorInfo row for the more tile.
 */
package com.lorrero.video.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.event.FollowEvent
import app.event.SignalEvent
import com.lorrero.base.entity.user.User
import com.lorrero.base.entity.video.AuthorInfo
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.video.R
import com.keven.ripple.ripple.RippleCreator

class VideoAuthorLayout : FrameLayout, OnSlowClickListener {

    /**
     * Set by inflate with attachToRoot true, so it is this layout itself. Every child lookup goes
     * through it, and it is assigned only in init.
     */
    lateinit var mLayout: View
    /**
     * Built in init with one holder creator per row class. setUserAndAuthorBean replaces its whole
     * data set on every call that has videos.
     */
    lateinit var adapter: CommonRVAdapterV2

    /**
     * Holds the last bean passed to setUserAndAuthorBean and stays null until then. While it is
     * null, the click and follow handlers return early.
     */
    private var userAndAuthorBean: UserAndAuthorBean? = null

    /**
     * Read when a video row holder is created, so a change only reaches holders created
     * afterwards.
     */
    @ColorInt
    var itemTitleColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)

    @ColorInt
    var moreItemTextColor = AppContextHolder.getContext().resources.getColor(R.color.color_999999)

    /**
     * Holds a color resource id, not a resolved color, because the more tile passes it to the
     * ripple builder's backgroundColor.
     */
    @ColorRes
    var moreItemColor = R.color.color_EBEBEB

    /**
     * Copied into the more tile holder when the adapter creates it; holders that already exist
     * keep the value they got. While null, the tile opens the author's profile itself.
     */
    var onMoreItemClickListener: OnClickListener? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The one- and two-argument constructors delegate here, so init runs once for each of them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    private fun initLiveData(context: Context) {
        // When no lifecycle owner can be found from the context, neither the follow observer nor
        // the destroy hook is registered.
        AppUtils.findContextLifeOwner(context)?.let { owner ->
            LiveDataBus.observeOwner(
                owner,
                "focus_user",
                FollowEvent::class.java,
                object : BaseLiveObserver<FollowEvent>() {
                    override fun onEventReceived(t: FollowEvent) {
                        userAndAuthorBean ?: return
                        // Following this author changes the follow state shown on the videos
                        if (userAndAuthorBean!!.user.id == t.userId) {
                            // The posted SignalEvent carries no fields, so it only tells listeners
                            // on that channel that the follow state changed.
                            LiveDataBus.getInstance().getTypedChannel("update_video_follow", SignalEvent::class.java).postValue(SignalEvent())
                        }
                    }
                })
            // Clears the more-item listener field when the owner is destroyed.
            owner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }
    }

    private fun close() {
        this.onMoreItemClickListener = null
    }

    /**
     * Called from the constructors. It assigns mLayout and adapter, which setUserAndAuthorBean
     * relies on, and it registers the click and follow listeners last.
     */
    fun init(context: Context) {
        mLayout = LayoutInflater.from(context).inflate(R.layout.video_author_layout, this, true)
        mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(VideoItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    return RecVideoItemHolder(parent, layoutInflater).apply {
                        this.titleColor = itemTitleColor
                    }
                }
            })
            .addItemType(AuthorInfo::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    return MoreVideoItemHolder(parent, layoutInflater, moreItemColor, moreItemTextColor).apply {
                        this.onMoreItemClickListener = this@VideoAuthorLayout.onMoreItemClickListener
                    }
                }
            })
            .setEmptyText(context.resources.getString(R.string.no_data))
            .setShowFootView(false)
            .build()
        // The first argument is 2/75 of the screen width with integer division; for example, 1080
        // px wide gives 2160 / 75 = 28 px. The second argument comes from the base_padding
        // dimension.
        mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).addItemDecoration(
            HorizonSpaceItemDecoration(
                ScreenUtils.getScreenWidth(context) * 2 / 75,
                resources.getDimension(R.dimen.base_padding).toInt()
            )
        )
        mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).adapter = adapter
        mLayout.findViewById<LoadUriSimpleDraweeView>(R.id.author_avatar).setOnClickListener(this)
        mLayout.findViewById<RelativeLayout>(R.id.author_layout).setOnClickListener(this)
        initLiveData(context)
    }

    /**
     * Both the avatar and the whole author row open the same profile for the stored user's id.
     * Clicks made before any bean is set are ignored.
     */
    override fun onSlowClick(view: View?) {
        userAndAuthorBean ?: return
        when (view?.id) {
            R.id.author_avatar -> {
                LorreroRouter().build("user_profile")
                    .with("uid", userAndAuthorBean!!.user.id)
                    .go(view.context)
            }
            R.id.author_layout -> {
                LorreroRouter().build("user_profile")
                    .with("uid", userAndAuthorBean!!.user.id)
                    .go(view.context)
            }
        }
    }

    fun setUserAndAuthorBean(userAndAuthorBean: UserAndAuthorBean) {
        // The list is only scrolled back to the start when a different author is shown
        val sameUser = if (userAndAuthorBean.author.id == this.userAndAuthorBean?.author?.id) {
            true
        } else {
            false
        }
        this.userAndAuthorBean = userAndAuthorBean
        mLayout.findViewById<LoadUriSimpleDraweeView>(R.id.author_avatar)
            .setImageSize320Webp(if (userAndAuthorBean.author.icon.isNullOrEmpty()) "" else userAndAuthorBean.author.icon)
        mLayout.findViewById<LoadUriSimpleDraweeView>(R.id.author_avatar).setOnClickListener(this)
        mLayout.findViewById<TextView>(R.id.author_name).text = userAndAuthorBean.author.name
        mLayout.findViewById<TextView>(R.id.author_video_number).text = "${userAndAuthorBean.author.videoNum} 个视频"
        mLayout.findViewById<FocusBtnView>(R.id.focusbtnview_user).setUser(userAndAuthorBean.user)
        // When there are no recommended videos, the list is collapsed to zero height rather than
        // showing the adapter's empty text, and the adapter keeps its old rows.
        if (userAndAuthorBean.recVideoList.size > 0) {
            if (!sameUser) {
                mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).smoothScrollToPosition(0)
            }
            val dist = ArrayList<Any>()
            userAndAuthorBean.recVideoList.forEach {
                dist.add(it)
            }
            // The author is appended as a trailing more tile only when they have more videos than
            // are listed. For example, videoNum 12 with 6 listed gives 6 video rows plus one more
            // row, while 6 with 6 listed gives no tile.
            if (userAndAuthorBean.author.videoNum > userAndAuthorBean.recVideoList.size) {
                dist.add(userAndAuthorBean.author)
            }
            // Replaces every row, and the adapter chooses each holder from the element's class.
            adapter.resetData(dist.toTypedArray())
            val params = mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).layoutParams
            // Restores a wrap-content height in case an earlier bean with no videos collapsed the
            // list to 0.
            params.height = LayoutParams.WRAP_CONTENT
            mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).layoutParams = params
        } else {
            val params = mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).layoutParams
            params.height = 0
            mLayout.findViewById<RecyclerView>(R.id.recyclerView_rec_author_video).layoutParams = params
        }
    }

    /**
     * Row for one recommended video; tapping it opens videoDetail with the video's forum_post_id
     * and id.
     */
    class RecVideoItemHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<VideoItem>(layoutInflater.inflate(R.layout.item_rec_video_in_author_layout, parent, false)), OnSlowClickListener {
        /**
         * Width is 24/75 of the screen width with integer division; for example, 1080 px gives
         * 25920 / 75 = 345 px.
         */
        var itemWidth = ScreenUtils.getScreenWidth(parent.context) * 24 / 75

        @ColorInt
        var titleColor = parent.context.resources.getColor(R.color.color_333333)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onSlowClick(view: View?) {
            LorreroRouter().build("videoDetail").with("feed_id", getObject().forum_post_id).with("id", getObject().id).go(view?.context)
        }

        override fun bindView(t: VideoItem) {
            super.bindView(t)
            // The width is applied at bind time, and only when the row view already has layout
            // params.
            itemView.layoutParams?.let {
                it.width = itemWidth
                itemView.layoutParams = it
            }
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).setImageSize200Webp(t.cover)
            itemView.findViewById<TextView>(R.id.textview_video_duration).text = StringUtils.readableDuration(t.duration)
            itemView.findViewById<TextView>(R.id.textview_video_title).text = t.title
            itemView.findViewById<TextView>(R.id.textview_video_title).setTextColor(titleColor)
        }
    }

    /**
     * Square "view more" tile bound to the author. A click goes to the supplied listener when one
     * is set, and otherwise opens the profile for the author's userId.
     */
    class MoreVideoItemHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        @ColorRes itemBgColor: Int = R.color.color_EBEBEB,
        @ColorInt itemTextColor: Int = AppContextHolder.getContext().resources.getColor(R.color.color_999999)
    ) : CommonViewHolder<AuthorInfo>(layoutInflater.inflate(R.layout.item_more_video_layout, parent, false)),
        View.OnClickListener {
        /**
         * Each side is 152/750 of the screen width; for example, 1080 px gives 164160 / 750 = 218
         * px, and the height reuses the same value.
         */
        var itemWidth = ScreenUtils.getScreenWidth(parent.context) * 152 / 750
        var itemHeight = itemWidth
        lateinit var textviewMore: TextView

        var onMoreItemClickListener: View.OnClickListener? = null

        init {
            // Text color and ripple background are applied once here, not on each bind.
            textviewMore = itemView.findViewById(R.id.textview_view_more)
            textviewMore.setOnClickListener(this)
            textviewMore.setTextColor(itemTextColor)
            RippleCreator.Builder(parent.context)
                .backgroundColor(itemBgColor)
                .rippleColor(R.color.color_4D000000)
                .selectedColor(R.color.black_item_select)
                .build()
                .applyTo(textviewMore)
        }

        override fun onClick(view: View) {
            if (onMoreItemClickListener == null) {
                LorreroRouter().build("user_profile")
                    .with("uid", getObject().userId)
                    .go(view.context)
            } else {
                onMoreItemClickListener?.onClick(view)
            }
        }

        override fun bindView(t: AuthorInfo) {
            super.bindView(t)
            textviewMore.layoutParams.let {
                it.width = itemWidth
                it.height = itemHeight
                textviewMore.layoutParams = it
            }
        }
    }

    /**
     * Input for setUserAndAuthorBean. The user drives the follow button and profile navigation and
     * is matched against follow events. The author fills the header and the more tile, and
     * recVideoList becomes the video rows.
     */
    class UserAndAuthorBean(
        var user: User,
        var author: AuthorInfo,
        var recVideoList: List<VideoItem>
    )
}
