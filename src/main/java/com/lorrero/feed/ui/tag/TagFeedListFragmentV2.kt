/*
 * Shows a tag's detail page. It reads the tag name and id from arguments and asks TagPresenter for
 * the tag. On success it builds a collapsing header, in either the topic or the normal form,
 * titles the top bar and adds a share button. The TagFeedListView below receives the tag, and in
 * the topic form it also gets each top-feed update. A scroll listener shows the title once the app
 * bar is more than 70% collapsed. Slow clicks on the add button open the post flow prefilled with
 * the tag, and clicks on the cover open it in a photo viewer.
 */
package com.lorrero.feed.ui.tag

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.FollowHeadRecCallback
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.TopBar
import com.lorrero.feed.R
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.feed.view.TopicTagHeadViewController
import com.lorrero.feed.widget.tag.TagFeedListView
import com.lorrero.feed.widget.topic.FollowTagTextBtn
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper

class TagFeedListFragmentV2 : BaseLazyFragment(),OnSlowClickListener  {

    private var tagPresenter: TagPresenter? = null
    /**
     * tagId and tagName first come from the arguments and are then overwritten by the loaded
     * detail; both go to loadTagDetail on load and on retry.
     */
    private var tagId: Int? = null
    private var tagName: String? = null
    /**
     * Null until the detail loads; the add-feed and cover clicks read it.
     */
    private var tagBean:TagBean? = null

    /**
     * Adds the topic header at index 0 of the collapsing toolbar, so it sits beneath the toolbar's
     * existing children. The listener is set before bindTag, so top feeds reported from then on
     * reach TagFeedListView together with the tag.
     */
    private fun addTopicTagHead(bean: TagBean) {
        val topicTagHeadViewController = TopicTagHeadViewController(requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar), layoutInflater)
        topicTagHeadViewController.setListener(object :TopicTagHeadViewController.TopicTagFeedsListener{
            override fun onTopFeedsChanged(list: List<FeedBean>?) {
                requireView().findViewById<TagFeedListView>(R.id.tagfeedlistview).setTagBean(bean, list)
            }
        })
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).addView(topicTagHeadViewController.getView(), 0)
        topicTagHeadViewController.bindTag(bean)
    }

    /**
     * Inflates the normal header with attachToRoot false, adds it at index 0 and fills in the
     * '#'-prefixed name, follow button, follow count and cover. The cover is made clickable for
     * the photo viewer.
     */
    private fun addNormalTagHead(bean:TagBean){
        val normal_tag_detail_head_layout = layoutInflater.inflate(R.layout.normal_tag_detail_head_layout, requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar), false)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).addView(normal_tag_detail_head_layout, 0)

        normal_tag_detail_head_layout.findViewById<TextView>(R.id.textview_tag_name).text = "#${bean.name}"
        normal_tag_detail_head_layout.findViewById<FollowTagTextBtn>(R.id.followtagtextbtn_in_tag_feed_list).setTag(bean)
        normal_tag_detail_head_layout.findViewById<TextView>(R.id.textview_topic_follow_count).text =
            getString(R.string.tag_follow_count, StringUtils.numString(bean.view_count))
        normal_tag_detail_head_layout.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_topic_bg)
            .setImageWebp(bean.cover)
        normal_tag_detail_head_layout.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_topic_bg)
            .setOnClickListener(this)
        // A null or empty details string hides the description; otherwise it is shown with that
        // text.
        bean?.details?.takeIf { it.isNotEmpty() }?.let {
            normal_tag_detail_head_layout.findViewById<TextView>(R.id.textview_tag_desc)
                .visibility = View.VISIBLE
            normal_tag_detail_head_layout.findViewById<TextView>(R.id.textview_tag_desc)
                .text = it
        }?:run {
            normal_tag_detail_head_layout.findViewById<TextView>(R.id.textview_tag_desc)
                .visibility = View.GONE
        }
        // Normal tags give the feed list no top feeds.
        requireView().findViewById<TagFeedListView>(R.id.tagfeedlistview).setTagBean(bean,null)
    }

    /**
     * Stores the loaded tag, then builds the header by type. Topic tags get an empty feed count
     * and a plain-name title. Normal tags get a formatted count and a '#'-prefixed title. Then the
     * share button is added.
     */
    private fun setTagDetail(tagBean: TagBean) {
        this.tagBean = tagBean
        this.tagName = tagBean.name
        this.tagId = tagBean.id
        if (tagBean.isTopicTag){
            addTopicTagHead(tagBean)
            requireView().findViewById<TagFeedListView>(R.id.tagfeedlistview).setFeedCount("")
            baseHostHelper?.getTopBar()?.setTitle(tagBean.name.toString())
        }else{
            addNormalTagHead(tagBean)
            requireView().findViewById<TagFeedListView>(R.id.tagfeedlistview).setFeedCount(
                getString(R.string.feed_count, StringUtils.numString(tagBean.countNum)))
            baseHostHelper?.getTopBar()?.setTitle("#" + tagBean.name)
        }
        baseHostHelper?.getTopBar()?.let {
            val overflowImageView = ImageView(context)
            it.addView(overflowImageView)
            // The cast reads the params that addView just attached and holds only if the top bar
            // is a RelativeLayout.
            val layoutParams = overflowImageView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            val resources = resources
            val base_padding = resources.getDimension(R.dimen.base_padding).toInt()
            val size = DensityUtils.dp2px(16f).toInt()
            // Icon width plus padding on both sides: with base_padding at 12 px and 16dp at 48 px,
            // the width is 72 px.
            layoutParams.width = base_padding * 2 + size
            overflowImageView.setPadding(
                base_padding,
                0,
                base_padding,
                0
            )
            // Pins the share button to the top bar's right edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            val v1ShrThemById = resources.getDrawable(R.drawable.icon_top_bar_share)
            val white = ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF))
            // The share icon and back arrow are drawn in white over the header image.
            val shrWhiteDrawable = ImageUtilsV2.tintDrawable(v1ShrThemById, white)
            it.setLeftBackground(resources.getDrawable(R.drawable.icon_white_back))
            AppUtils.setStatusBarTextLight(activity,false)
            overflowImageView.setImageDrawable(shrWhiteDrawable)
            overflowImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            overflowImageView.setOnClickListener {
                // Shares the tagBean passed to setTagDetail.
                ShareTool.shareTag(tagBean).build(context).show()
            }
        }
    }

    /**
     * Reads the arguments, wires the add button and top bar, and starts the title hidden. It must
     * run before loadTagDetail, which uses tagName and tagId. When arguments exist but lack the
     * id, Bundle.getInt gives 0.
     */
    fun initView(){
        tagName = arguments?.getString("fragment_tag_name")
        tagId = arguments?.getInt("fragment_id_name")
        requireView().findViewById<ImageButton>(R.id.imagebutton_feed_add).setOnClickListener(this)
        baseHostHelper?.getTopBar()?.let {
            it.setOnTopBarListener(object : TopBar.TopBarListener {
                override fun onTopBarLeftClick() {
                    // The left top-bar button finishes the host activity.
                    activity?.finish()
                }

                override fun onTopBarRightClick() {
                }
            })
            it.setFullScreenStyleWithAppbarLayout(requireView().findViewById<AppBarLayout>(R.id.appbarlayout_tag_feed_list))
            val layoutParams = it.layoutParams as CollapsingToolbarLayout.LayoutParams
            // The toolbar stops collapsing at the top bar's height plus its top margin, e.g. 56 +
            // 24 = 80 px, so the bar stays visible.
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).minimumHeight = layoutParams.height + layoutParams.topMargin
        }
        baseHostHelper?.getTopBar()?.getTitle()?.setTextColor(resources.getColor(R.color.color_FFFFFF))
        baseHostHelper?.getTopBar()?.setTitle("#$tagName")
        baseHostHelper?.getTopBar()?.showTitle(false)
        //添加滑动监听
        requireView().findViewById<AppBarLayout>(R.id.appbarlayout_tag_feed_list).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // The collapse fraction is |verticalOffset| / totalScrollRange, with 0 when the range
            // is 0 to avoid dividing by zero. With a range of 400, an offset of -300 gives 0.75
            // and shows the title, while -200 gives 0.5 and hides it.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                val abs = Math.abs(totalScrollRange)
                val abs2 = Math.abs(verticalOffset)
                val percent = if (totalScrollRange == 0) {
                    0f
                } else {
                    abs2.toFloat() / abs.toFloat()
                }
                if (percent > 0.7) {
                    baseHostHelper?.getTopBar()?.showTitle(true)
                } else {
                    baseHostHelper?.getTopBar()?.showTitle(false)
                }
            }
        })

    }

    /**
     * initView runs first so the arguments are read before the request, and the loading view shows
     * once the request starts.
     */
    override fun lazyLoad() {
        initView()
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onLoadTagDetailFail(e: Throwable?, errorMsg: String?) {
                super.onLoadTagDetailFail(e, errorMsg)
                // On failure the retry view appears; retry sends the same name and id again.
                showRetryView()
            }
            override fun onLoadTagDetailSuc(tagBean: TagBean) {
                super.onLoadTagDetailSuc(tagBean)
                // Hides the loading view before the header is built.
                dismissMiddleView()
                setTagDetail(tagBean);
                tagName=tagBean.name;
                tagId=tagBean.id;
            }
        })
        tagPresenter?.loadTagDetail(tagName, tagId)
        showLoading()
    }

    override fun retry() {
        super.retry()
        tagPresenter?.loadTagDetail(tagName, tagId)
    }

    /**
     * Opens the post flow with an empty draft carrying the tag name. Topic tags fill
     * selectChannelTagName and others fill pres_tag_name. While tagBean is still null, the
     * pres_tag_name branch is taken.
     */
    fun onAddFeedClicked(){
        val saveEntity = SaveFeedEntity().also {
            it.saveid = 0
            it.add_media_type = 0
            it.selected_tribe_id = 0
            it.selected_tribe_name = ""
            if (tagBean?.isTopicTag == true){
                it.selectChannelTagName = tagName
            }else{
                it.pres_tag_name = tagName
            }
            it.post_feed_content = ""
            it.select_tag_list = ArrayList()
            it.feedPoiModel = null
            it.mention_user_id_list = ArrayList()
        }
        PostFeedHelper().gotoChosePostModeActivity(saveEntity, activity)
    }

    override fun setContentView() = R.layout.fragment_tag_feed_list_v2
    /**
     * Click dispatch by view id for the add button and the header cover.
     */
    override fun onSlowClick(view: View?) {
        when(view?.id){
            R.id.imagebutton_feed_add ->{
                onAddFeedClicked()
            }
            R.id.simpledraweeview_topic_bg->{
                // Does nothing until the tag has loaded. Otherwise it turns the cover URL into a
                // photo list and passes it as JSON under "photo_info" to the "photo_view" route.
                val photoUrls:List<LorreroMutilPhotoDragActivityV2.PhotoBean> = MultiAlbumConvertHelper.convertPicUrl2photoList((tagBean ?: return).cover)
                LorreroRouter().build("photo_view").with("photo_info", JsonUtil.instance2JsonStr(photoUrls)).go(context)
            }
        }
    }
}
