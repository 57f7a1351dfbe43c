/*
 * Builds and fills the header view of a topic tag: the tag's text and cover, the owner, the
 * hot-user avatars and a list of top feeds. The constructor inflates the layout and wires clicks,
 * two presenters and the follow listener. bindTag then fills the views and starts two loads, whose
 * callbacks fade the avatar row in or out and rebuild the top-feed rows. When a lifecycle owner
 * can be found from the view's context, a sticky-change event for the bound tag reloads the top
 * feeds, and ON_DESTROY calls release. Expected order: construct, optionally setListener, then
 * bindTag, and add getView() to a parent.
 */
package com.lorrero.feed.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.CarSerieFeedListener
import app.callback.FollowHeadRecCallback
import app.event.StickyFeedEvent
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.UserAvatarListView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.widget.topic.FollowTagTextBtn

class TopicTagHeadViewController(parent: ViewGroup, layoutInflater: LayoutInflater) {
    /**
     * Inflated with attachToRoot false, so the caller must add it to a parent.
     */
    private val view: View
    private var tagBean: TagBean? = null
    private var tagPresenter: TagPresenter? = null
    private var feedPresenter: FeedPresenter? = null
    /**
     * Receives the data after every render of the top feeds, including null or empty lists.
     */
    private var listener: TopicTagFeedsListener? = null
    /**
     * Attached to the follow button in bindTag and cleared by release.
     */
    private var followTagListener: FollowTagTextBtn.OnFollowTagListener? = null

    interface TopicTagFeedsListener {
        fun onTopFeedsChanged(data: List<FeedBean>?)
    }

    init {
        view = layoutInflater.inflate(R.layout.topic_tag_head_layout, parent, false)
        view.findViewById<FollowTagTextBtn>(R.id.followtagtextbtn_topic_tag)
            .setBackground(parent.getResources().getDrawable(R.drawable.btn_selector_4a9e02_26ffffff))
        view.findViewById<FollowTagTextBtn>(R.id.followtagtextbtn_topic_tag)
            .setTextColor(parent.getResources().getColor(R.color.text_66ffffff_ffffff_selector))
        // Shared by the join text and the avatar list. It reads tagBean at click time, serializes
        // it under "tag_json" and opens the "user_hot_rank_in_tag" route. Before bindTag, tagBean
        // is still null at that point.
        val onSlowClickListener: OnSlowClickListener = object : OnSlowClickListener {
            override fun onSlowClick(view: View?) {
                val router: LorreroRouter = LorreroRouter().build("user_hot_rank_in_tag")
                    .with("tag_json", JsonUtil.instance2JsonStr(tagBean))
                router.go(view?.getContext())
            }
        }
        view.findViewById<TextView>(R.id.text_join_user)
            .setOnClickListener(onSlowClickListener)
        view.findViewById<UserAvatarListView>(R.id.useravatarlistview_topic_tag)
            .setOnClickListener(onSlowClickListener)
        view.findViewById<UserAvatarListView>(R.id.useravatarlistview_topic_tag)
            .setAvatorUnClick()

        // An empty list fades out both the avatar list and the join text. Otherwise the users are
        // set first and both views fade in. pageNum is not used.
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onLoadTagHotUserListSuc(data: MutableList<User>, pageNum: Int) {
                super.onLoadTagHotUserListSuc(data, pageNum)
                if (data.isEmpty()) {
                    AnimationUtil.fadeOut(
                        getView().findViewById<UserAvatarListView>(R.id.useravatarlistview_topic_tag)
                    )
                    AnimationUtil.fadeOut(getView().findViewById<TextView>(R.id.text_join_user))
                }else {
                    getView().findViewById<UserAvatarListView>(R.id.useravatarlistview_topic_tag)
                        .setUserList(data)
                    AnimationUtil.fadeIn(
                        getView().findViewById<UserAvatarListView>(R.id.useravatarlistview_topic_tag)
                    )
                    AnimationUtil.fadeIn(getView().findViewById<TextView>(R.id.text_join_user))
                }

            }
        })

        // Only success is overridden here; a successful top-feed load always goes through
        // renderTopFeeds.
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            override fun onLoadTagTopFeedSuc(data: List<FeedBean>, pageNum: Int) {
                super.onLoadTagTopFeedSuc(data, pageNum)
                renderTopFeeds(data)
            }
        })

        followTagListener = object : FollowTagTextBtn.OnFollowTagListener {
            override fun onFollowTag(focus: Boolean) {
                // Rebuilds the count text from the bean's current follow_num and getCountNum().
                // The focus argument is not read, and nothing happens if no tag is bound.
                val bean: TagBean = tagBean ?: return
                getView().findViewById<TextView>(R.id.textview_user_feed_count).setText(
                    getView().getContext().getString(
                        R.string.topic_tag_user_feed_count,
                        bean.follow_num, bean.getCountNum()
                    )
                )
            }
        }

        val context: Context = view.getContext()
        // If no owner is found, neither the bus observer nor the destroy hook is registered, so
        // release is never called automatically.
        val lifecycleOwner: LifecycleOwner? = AppUtils.findContextLifeOwner(context)
        if (lifecycleOwner != null) {
            // Reloads the top feeds only when the event's tagId equals the bound tag's id and a
            // presenter still exists.
            LiveDataBus.observeOwner(lifecycleOwner, "feed_sticky_change"
                , StickyFeedEvent::class.java
                , object : BaseLiveObserver<StickyFeedEvent>() {
                    override fun onEventReceived(t: StickyFeedEvent) {
                        if (tagBean != null) {
                            if (tagBean!!.id == t.tagId) {
                                if (feedPresenter != null) {
                                    feedPresenter?.loadTagTopFeedList(tagBean!!.id)
                                }
                            }
                        }

                    }
                }
            )
            lifecycleOwner.getLifecycle().addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(owner: LifecycleOwner) {
                    release()
                }
            })
        }
    }

    /**
     * The container is emptied first, so repeated loads replace the rows instead of adding to
     * them. A null or empty list hides the container and sets user_container's bottom margin to
     * 10dp. Otherwise one titled row is inflated per feed, for example 3 feeds give 3 rows, and
     * the container fades in with a 20dp margin.
     */
    private fun renderTopFeeds(data: List<FeedBean>?) {
        val inflater: LayoutInflater = LayoutInflater.from(view.getContext())
        view.findViewById<RoundAngleLinearLayout>(R.id.top_feed_container).removeAllViews()
        if (data == null || data.isEmpty()) {
            view.findViewById<RoundAngleLinearLayout>(R.id.top_feed_container).setVisibility(View.GONE)
            val lp: ViewGroup.MarginLayoutParams = view.findViewById<RelativeLayout>(R.id.user_container).getLayoutParams()
                    as ViewGroup.MarginLayoutParams
            lp.bottomMargin = DensityUtils.dp2px(10f).toInt()
            view.findViewById<RelativeLayout>(R.id.user_container).setLayoutParams(lp)
        } else {
            for (i in data.indices) {
                val feedBean: FeedBean = data.get(i)
                val itemView: View = inflater.inflate(
                    R.layout.topic_tag_choice_feed_item_layout, (view.findViewById<View?>(R.id.top_feed_container) as RoundAngleLinearLayout?), false
                )
                view.findViewById<RoundAngleLinearLayout>(R.id.top_feed_container)
                    .addView(itemView)
                (itemView.findViewById<View>(R.id.choice_feed_title) as TextView?)!!.text = feedBean.title
                // The feed is stored on the row view, so the click lambda reads it from the
                // clicked view and opens its detail page.
                itemView.tag = feedBean
                itemView.setOnClickListener {
                    val tag: Any? = it.tag
                    if (tag is FeedBean) {
                        tag.gotoFeedDetail(it.getContext())
                    }
                }
            }
            AnimationUtil.fadeIn(view.findViewById<RoundAngleLinearLayout>(R.id.top_feed_container))
            val lp: ViewGroup.MarginLayoutParams = view.findViewById<RelativeLayout>(R.id.user_container).getLayoutParams()
                    as ViewGroup.MarginLayoutParams
            lp.bottomMargin = DensityUtils.dp2px(20f).toInt()
            view.findViewById<RelativeLayout>(R.id.user_container).setLayoutParams(lp)
        }
        // Called in both branches, so the listener also learns when the list is empty.
        listener?.onTopFeedsChanged(data)
    }

    /**
     * Detaches both presenters and clears the tag and listeners. Afterwards, bus events and follow
     * callbacks return early because tagBean is null.
     */
    private fun release() {
        followTagListener = null
        tagBean = null
        tagPresenter?.onDetch()
        feedPresenter?.onDetch()
        listener = null
    }

    fun getView(): View {
        return view
    }

    fun setListener(liestener: TopicTagFeedsListener?) {
        listener = liestener
    }

    /**
     * Calling this again rebinds every view and requests fresh data; the old top-feed rows are
     * cleared when the new result is rendered.
     */
    fun bindTag(tagBean: TagBean) {
        this.tagBean = tagBean
        val contextRef: Context = getView().getContext()
        view.findViewById<TextView>(R.id.textview_topic_tag_name).setText(tagBean.name)
        view.findViewById<TextView>(R.id.textview_topic_tag_decs).setText(tagBean.details)
        view.findViewById<TextView>(R.id.textview_user_feed_count).setText(
            contextRef.getString(
                R.string.topic_tag_user_feed_count,
                tagBean.follow_num, tagBean.getCountNum()
            )
        )
        val followTagTextBtn: FollowTagTextBtn = view.findViewById<FollowTagTextBtn>(R.id.followtagtextbtn_topic_tag)
        // The follow listener is attached here, so follow changes made before bindTag do not
        // update the count text.
        followTagTextBtn.onFollowTagListener = followTagListener
        // Stores the bean on the follow button as its view tag.
        view.findViewById<FollowTagTextBtn>(R.id.followtagtextbtn_topic_tag).setTag(tagBean)
        (view.findViewById<View?>(R.id.loadurisimpledraweeview_topic_tag_cover) as LoadUriSimpleDraweeView?)!!
            .setImageWebp(tagBean.cover)
        (view.findViewById<View?>(R.id.usersimpledraweeview_topic_tag_charge_user) as UserSimpleDraweeView?)!!.setUser(
            tagBean.user
        )
        (view.findViewById<View?>(R.id.usernametextview_topic_tag_charge_user) as UserNameTextView?)!!.setUser(tagBean.user)

        // Both requests start at the same time; their results arrive through the callbacks set up
        // in init.
        tagPresenter?.loadTagHotUserList(tagBean.id)

        feedPresenter?.loadTagTopFeedList(tagBean.id)
    }
}
