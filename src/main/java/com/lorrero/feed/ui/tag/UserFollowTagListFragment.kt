/*
 * Shows the tags a given user follows as a paged linear list, and lets each row switch push
 * notifications for its tag on or off. Pages of 20 are loaded through a TagPresenter whose
 * callback wraps each TagBean in a TagItemModel, adds the rows by load type and sets a footer
 * showing the total. Loading starts lazily, and only once targetUserId is non-zero. On the
 * signed-in user's own list, a follow_tag event reloads the rows without shortening the list. Each
 * row owns a TagPresenter for its push switch and detaches it when the hosting lifecycle is
 * destroyed.
 */
package com.lorrero.feed.ui.tag

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.bean.UserFollowTagListResponse
import com.lorrero.feed.presenter.TagPresenter
import app.callback.FollowHeadRecCallback
import app.context.AppContextHolder
import app.event.TagEvent
import session.UserSession

class UserFollowTagListFragment : RecyclerViewBaseLazyFragment() {
    /**
     * Must be set before lazyLoad runs. While it stays 0, nothing loads and no event listener is
     * registered.
     */
    var targetUserId: Int = 0
    /**
     * Created in initPresenter and used both for regular paging and for the reload after follow
     * changes.
     */
    var tagPresenter: TagPresenter? = null

    private fun initLiveData() {
        // Registered only when the list belongs to the signed-in user, so another user's list
        // never refreshes on follow events.
        if (targetUserId == UserSession.getInstance().userId) {
            LiveDataBus.observeOwner(this, "follow_tag", TagEvent::class.java, object : BaseLiveObserver<TagEvent>() {
                override fun onEventReceived(tagEventLiveStateData: TagEvent) {
                    // Events without a tag are ignored. Otherwise the reload asks for max(loaded
                    // rows, 20): with 35 rows loaded it requests 35 from page 0, and with 5 rows
                    // it requests 20.
                    if (tagEventLiveStateData.tag == null){
                        return
                    }
                    // 有tag更改关注关系，刷新列表：
                    showLoading()
                    // Reloads from page 0, asking for as many rows as are currently loaded, so the
                    // list keeps its length, and for at least one page of 20.
                    tagPresenter?.loadFollowTagList(targetUserId,0,(mAdapter?.dataCount ?: 0).coerceAtLeast(20))
                }
            })
        }
    }

    /**
     * TagItemModel is the only registered item type, so every item added to this list must be
     * wrapped in it.
     */
    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
                .addItemType(TagItemVH.TagItemModel::class.java, TagItemVHCreator())
                .build()
    }

    override fun initPresenter() {
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {

            override fun onLoadFollowTagListSuc(data: UserFollowTagListResponse, loadType: Int) {
                super.onLoadFollowTagListSuc(data, loadType)
                val followTags = data.follow_tags

                // Each TagBean becomes a TagItemModel, which resolves its colour and icon when
                // constructed. An empty follow_tags still produces a list that is passed on to
                // addDataList.
                val followTagList = mutableListOf<Any>()
                for (tagBean in followTags) {
                    followTagList.add(TagItemVH.TagItemModel(tagBean))
                }
                addDataList(followTagList, loadType)
                // The footer shows the total from the response, not the number of rows loaded so
                // far.
                mAdapter?.setFootText(getString(R.string.follow_tag_count,data.total))
            }

            override fun onLoadFollowTagListFail(e: Throwable, loadType: Int) {
                super.onLoadFollowTagListFail(e, loadType)
                loadDataListFail(e, loadType)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun lazyLoad() {
        // With no user id set, super.lazyLoad, the background colour and event registration are
        // all skipped.
        if (targetUserId == 0) return
        super.lazyLoad()
        // context!! assumes the fragment is attached when lazyLoad runs.
        view.setBackgroundColor(context!!.resources.getColor(R.color.color_FAFAFA))
        initLiveData()
    }

    /**
     * Regular paging always asks for 20 rows, starting from the page number the base fragment
     * supplies.
     */
    override fun loadPageData(currentPage: Int) {
        tagPresenter?.loadFollowTagList(targetUserId,currentPage, 20)
    }

    /**
     * Row for one followed tag. It shows the cover, the name, the feed count and a push switch,
     * opens the tag detail on click, and sends push changes through its own TagPresenter.
     */
    class TagItemVH(parent: ViewGroup, layoutInflater: LayoutInflater)
        : CommonViewHolder<TagItemVH.TagItemModel>(layoutInflater.inflate(R.layout.item_my_focus_tag_layout, parent, false)), OnSlowClickListener {

        /**
         * Set to null by close. After that, toggling the switch still shows the progress view but
         * sends no request.
         */
        private var tagPresenter: TagPresenter? = null

        /**
         * Fires only on user toggles, because updateNotifySwitch detaches it while setting the
         * state in code. The progress view it shows is dismissed in setTagPushSuc or
         * setTagPushFail.
         */
        private var checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            val activity = AppUtils.findContextBaseActivity(itemView.context)
            activity?.showProgress("")
            tagPresenter?.setTagPush(getObject().tagBean.id, isChecked)
        }

        init {
            // Both callbacks dismiss the progress view and show a toast before checking the tag
            // id. The holder may have been rebound to another tag while the request was running,
            // so only a matching tag updates its model and switch.
            tagPresenter = TagPresenter(object : FollowHeadRecCallback() {

                override fun setTagPushSuc(tagId: Int, notifyMe: Boolean) {
                    super.setTagPushSuc(tagId, notifyMe)
                    val activity = AppUtils.findContextBaseActivity(itemView.context)
                    activity?.dismissMiddleView()
                    if (notifyMe){
                        ToastUtils.showShort("开启推送成功")
                    }else{
                        ToastUtils.showShort("关闭推送成功")
                    }
                    if (getObject().tagBean.id != tagId) return
                    getObject().tagBean.isNotifyPush = notifyMe
                    updateNotifySwitch(getObject().tagBean.isNotifyPush)
                }

                override fun setTagPushFail(e: Throwable?, tagId: Int, notifyMe: Boolean) {
                    super.setTagPushFail(e, tagId, notifyMe)
                    val activity = AppUtils.findContextBaseActivity(itemView.context)
                    activity?.dismissMiddleView()

                    if (notifyMe){
                        ToastUtils.showShort("设置推送失败")
                    }else{
                        ToastUtils.showShort("关闭推送失败")
                    }
                    if (getObject().tagBean.id != tagId) return
                    // On failure the model goes back to the opposite of the requested value, which
                    // is the state before the toggle, and the switch is reset to match.
                    getObject().tagBean.isNotifyPush = !notifyMe
                    updateNotifySwitch(getObject().tagBean.isNotifyPush)
                }
            })
            // The holder itself is the click listener, and onSlowClick performs the navigation.
            itemView.setOnClickListener(this)
            // If the context resolves to a lifecycle owner, its ON_DESTROY calls close. Without
            // one, this row's presenter is never detached.
            AppUtils.findContextLifeOwner(itemView.context)?.apply {
                lifecycle?.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                    fun destory(owner: LifecycleOwner) {
                        close()
                    }
                })
            }
        }

        private fun close() {
            tagPresenter?.onDetch()
            tagPresenter = null
        }

        override fun bindView(item: TagItemModel) {
            super.bindView(item)
            val tagBean = item.tagBean
            itemView.visibility = View.VISIBLE
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tag_cover).setImageSize200Webp(tagBean.cover)
            // Topic tags show the plain name and other tags get a leading #, so a tag named travel
            // shows as #travel.
            if (tagBean.isTopicTag) {
                itemView.findViewById<TextView>(R.id.textview_tag_name).text = tagBean.name
            } else {
                itemView.findViewById<TextView>(R.id.textview_tag_name).text = "#" + tagBean.name
            }
            // A zero or negative count hides the text with INVISIBLE, which keeps its space in the
            // layout.
            if (tagBean.countNum > 0) {
                itemView.findViewById<TextView>(R.id.textview_tag_feed_count).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_tag_feed_count).text = itemView.context.resources.getString(R.string.feed_count, StringUtils.numString(tagBean.countNum))
            } else {
                itemView.findViewById<TextView>(R.id.textview_tag_feed_count).visibility = View.INVISIBLE
            }

            // Binding goes through updateNotifySwitch rather than setting isChecked directly, so
            // displaying a recycled row never triggers setTagPush.
            updateNotifySwitch(tagBean.isNotifyPush)

            // colorId holds a colour resource id chosen in TagItemModel, not a colour value.
            itemView.findViewById<RoundAngleFrameLayout>(R.id.tag_icon_bg).setBackgroundColorId(item.colorId)
            itemView.findViewById<ImageView>(R.id.image_right_bottom_tag_icon).setImageDrawable(item.icon)
        }

        fun updateNotifySwitch(isNotifyMe:Boolean){
            // detach the listener so that setting the state does not send a push request
            val switchCompat = itemView.findViewById<SwitchCompat>(R.id.switchCompat_tag_notify)
            switchCompat.setOnCheckedChangeListener(null)
            switchCompat.isChecked = isNotifyMe
            switchCompat.setOnCheckedChangeListener(checkedChangeListener)
        }

        override fun onSlowClick(v: View?) {
            // Navigates to the tagDetail route by tag name, not by id.
            LorreroRouter().build("tagDetail")
                    .with("name",getObject().tagBean.name)
                    .go(v?.context)
        }

        /**
         * Works out the display colour and icon once per item, using the app context's resources,
         * so bindView only applies them.
         */
        class TagItemModel(val tagBean: TagBean) {
            val colorId: Int
            val icon: Drawable

            init {
                val resources = AppContextHolder.getContext().resources
                // Topic tags get color_4CDBE6 and the channel logo, and other tags get
                // color_72BEF5 and the gray tag icon. Both icons are tinted white.
                if (tagBean.isTopicTag) {
                    colorId = R.color.color_4CDBE6
                    icon = ImageUtilsV2.tintDrawable(
                            resources.getDrawable(R.drawable.icon_channel_tag_logo_v2),
                            ColorStateList.valueOf(Color.WHITE))
                } else {
                    colorId = R.color.color_72BEF5
                    icon = ImageUtilsV2.tintDrawable(
                            resources.getDrawable(R.drawable.ico_tag_gray),
                            ColorStateList.valueOf(Color.WHITE))
                }
            }
        }
    }
}
