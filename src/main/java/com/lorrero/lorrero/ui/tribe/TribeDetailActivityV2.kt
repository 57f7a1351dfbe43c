/*
 * Shows the detail screen for one tribe. onCreate reads the injected id, sets up the top bar and
 * its scroll behaviour in initView, then creates a TribePresenter whose callback fills every view
 * once loadTribeInfo returns. The loaded TribeBean is kept in mTribeBean, and every click handler
 * reads it, so clicks that arrive before the first successful load are ignored. An AppBarLayout
 * offset listener changes the top bar icons, the title, the top-bar join button and the status bar
 * text once the header is more than 70% collapsed. Clicks open the share dialog and its extra
 * actions, the image viewers, the member list, the post-feed flow and the group chat.
 */
package com.lorrero.lorrero.ui.tribe

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorrero.tribe.view.TribeView

import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.lorrero.R as AppR
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.tribe.presenter.TribePresenter
import com.lorrero.tribe.widget.TribeAvatorView
import com.lorrero.tribe.widget.TribeCoverView
import com.lorrero.tribe.widget.TribeJoinOrViewBtn
import com.lorrero.tribe.widget.TribeNameTextView
import com.lorrero.ucrop.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

import com.lorrero.base.ui.preview.MultiAlbumConvertHelper

/**
 * 部落详情页
 */
@Route(value = ["tribeDetail"])
class TribeDetailActivityV2 : BaseActivity(), OnSlowClickListener {
    /**
     * Set only by onLoadTribeInfoSuc, so it stays null until the first successful load, and
     * onSlowClick returns early while it is null.
     */
    var mTribeBean: TribeBean? = null
    /**
     * Filled by Router.injectParams in onCreate from the "id" route parameter; 0 means no id
     * arrived, and the activity then finishes.
     */
    @InjectParam(key = "id")
    internal var tribeid = 0
    /**
     * The four icon drawables are built once in initView and reused by the offset listener on
     * every switch; reading them before initView runs throws because they are lateinit.
     */
    lateinit var whiteMoreDrawable: Drawable
    lateinit var blackMoreDrawable: Drawable
    lateinit var whiteBackDrawable: Drawable
    lateinit var blackBackDrawable: Drawable
    /**
     * Holds the last collapse state the offset listener applied; the listener only touches views
     * when a newly computed state differs from this one, so repeated scroll events on the same
     * side of the threshold do nothing.
     */
    var isStatuTextDark = false
    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private fun initView() {
        whiteBackDrawable = resources.getDrawable(R.drawable.icon_white_back)
        blackBackDrawable = resources.getDrawable(R.drawable.icon_top_bar_back)
        // The same more icon is tinted white for the expanded header and dark grey for the
        // collapsed bar.
        whiteMoreDrawable =
            ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_top_bar_more),
                ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF)))
        blackMoreDrawable =
            ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_top_bar_more),
                ColorStateList.valueOf(resources.getColor(R.color.color_333333)))
        // When the host helper has no top bar, the layout setup below is skipped and the safe
        // calls that follow do nothing.
        val topBar: TopBar? = baseHostHelper?.getTopBar()
        if (topBar != null) {
            topBar.setFullScreenStyleWithAppbarLayout(findViewById<AppBarLayout>(AppR.id.appbarlayout_tribe_detail))
            topBar.showTitle(false)
            val params: CollapsingToolbarLayout.LayoutParams =
                topBar.layoutParams as CollapsingToolbarLayout.LayoutParams
            // The collapsing layout cannot shrink below the top bar's height plus its top margin,
            // so the bar keeps its room when the header is fully collapsed.
            findViewById<CollapsingToolbarLayout>(AppR.id.collapsing_toolbar_layout).minimumHeight =
                params.height + params.topMargin
        }
        // The screen starts expanded, with white icons over the header picture.
        topBar?.setLeftBackground(whiteBackDrawable)
        findViewById<ImageView>(AppR.id.imageview_more_btn).setImageDrawable(whiteMoreDrawable)
        findViewById<AppBarLayout>(AppR.id.appbarlayout_tribe_detail).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange: Int = appBarLayout.totalScrollRange
            var alpha = 0f
            // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
            // alpha is the fraction collapsed; for example a range of 600 and an offset of -450
            // give 0.75. A range of 0 yields 0 and avoids dividing by zero.
            alpha = if (totalScrollRange != 0) {
                Math.abs(verticalOffset).toFloat() / Math.abs(totalScrollRange)
            } else {
                0f
            }
            // Past 0.7 the bar counts as collapsed: it gets dark icons, shows its title and shows
            // the top-bar join button.
            val isDar: Boolean = alpha > 0.7f
            if (isDar != isStatuTextDark) {
                if (isDar) {
                    //TopBar
                    baseHostHelper?.getTopBar()?.showTitle(true)
                    baseHostHelper?.getTopBar()?.setLeftBackground(blackBackDrawable)
                    findViewById<ImageView>(AppR.id.imageview_more_btn).setImageDrawable(
                        blackMoreDrawable)
                    findViewById<TribeJoinOrViewBtn>(AppR.id.tribejoinorviewbtn_in_top_bar).visibility =
                        View.VISIBLE
                } else {
                    baseHostHelper?.getTopBar()?.showTitle(false)
                    baseHostHelper?.getTopBar()?.setLeftBackground(whiteBackDrawable)
                    findViewById<ImageView>(AppR.id.imageview_more_btn).setImageDrawable(
                        whiteMoreDrawable)
                    findViewById<TribeJoinOrViewBtn>(AppR.id.tribejoinorviewbtn_in_top_bar).visibility =
                        View.GONE
                }
                // The collapsed flag is passed on so that the status bar text changes together
                // with the top bar icons.
                AppUtils.setStatusBarTextLight(this@TribeDetailActivityV2, isDar)
            }
            isStatuTextDark = isDar
        }
        // Only the top-bar copy of the join button is restyled, with 13sp text and 9dp by 5dp
        // padding converted to pixels, so it fits inside the bar.
        val btn = findViewById<TribeJoinOrViewBtn>(AppR.id.tribejoinorviewbtn_in_top_bar).findViewById<TextView>(AppR.id.textview_apply_btn)
        btn.textSize = 13f
        btn.setPadding(DensityUtils.dp2px(9f).toInt(),
            DensityUtils.dp2px(5f).toInt(),
            DensityUtils.dp2px(9f).toInt(),
            DensityUtils.dp2px(5f).toInt())
    }

    /**
     * Created in intPresenter; while it is null, the safe calls in retry and in the quit action do
     * nothing.
     */
    var mTribePresenter: TribePresenter?=null
    private fun intPresenter() {
        // This anonymous TribeView passes presenter results to the screen; each override calls
        // super first.
        mTribePresenter = TribePresenter(object:TribeView(){
            override fun onLoadTribeInfoFail(error: Throwable?, code: Int) {
                super.onLoadTribeInfoFail(error, code)
                // A failed load shows the base retry view, and retry() then reloads with the same
                // tribeid.
                showRetryView()
            }

            override fun onLoadTribeInfoSuc(data: TribeBean) {
                super.onLoadTribeInfoSuc(data)
                // The bean is stored before any view is bound, so the click listeners registered
                // below always find it.
                mTribeBean = data
                dismissMiddleView()
                data.run {
                    //头像
                    findViewById<TribeCoverView>(AppR.id.tribecoverview_head_pic).setTribe(this)
                    //logo
                    findViewById<TribeAvatorView>(AppR.id.tribeavatorview_in_tribe_detail).setTribe(this)
                    findViewById<TribeAvatorView>(AppR.id.tribeavatorview_in_tribe_detail).setOnClickListener(this@TribeDetailActivityV2)
                    //名字
                    findViewById<TribeNameTextView>(AppR.id.tribenametextview_in_tribe_detail).setTribe(this)
                    //人数
                    val memberCount = this.total_member
                    // The member row is shown and made clickable only for a positive count; a
                    // count of 0 or less hides it.
                    if(memberCount>0){
                        findViewById<LinearLayout>(AppR.id.linearlayout_member_count_container).visibility = View.VISIBLE
                        findViewById<TextView>(AppR.id.textview_tribe_member_count).text = memberCount.toString()
                        findViewById<LinearLayout>(AppR.id.linearlayout_member_count_container).setOnClickListener(this@TribeDetailActivityV2)
                    }else{
                        findViewById<LinearLayout>(AppR.id.linearlayout_member_count_container).visibility = View.GONE
                    }
                    //坐标
                    val location = this.location
                    // A null or empty location hides the location row.
                    if(location==null||location.isEmpty()){
                        findViewById<LinearLayout>(AppR.id.linearlayout_location_container).visibility = View.GONE
                    }else{
                        findViewById<LinearLayout>(AppR.id.linearlayout_location_container).visibility = View.VISIBLE
                        findViewById<TextView>(AppR.id.textview_tribe_location).text = location
                    }
                    //描述
                    findViewById<TextView>(AppR.id.textview_tribe_decs).text = this.tribe_des
                    //分享
                    findViewById<TribeCoverView>(AppR.id.tribecoverview_head_pic).setOnClickListener(this@TribeDetailActivityV2)
                    findViewById<ImageView>(AppR.id.imageview_more_btn).setOnClickListener(this@TribeDetailActivityV2)
                    findViewById<TribeAvatorView>(AppR.id.tribeavatorview_in_tribe_detail).setOnClickListener(this@TribeDetailActivityV2)
                    //团主/团员
                    if(this.iamLeader()||this.isTribeMember()){
                        AnimationUtil.fadeIn(findViewById<ImageView>(AppR.id.imageview_go_to_post_feed))
                        findViewById<ImageView>(AppR.id.imageview_go_to_post_feed).setOnClickListener(this@TribeDetailActivityV2)
                        //进群组
                        findViewById<RoundTextView>(AppR.id.textview_goto_group_chat).setOnClickListener(this@TribeDetailActivityV2)
                        findViewById<RoundTextView>(AppR.id.textview_goto_group_chat).visibility = View.VISIBLE
                    }else{
                        findViewById<ImageView>(AppR.id.imageview_go_to_post_feed).visibility = View.GONE
                        findViewById<RoundTextView>(AppR.id.textview_goto_group_chat).setOnClickListener(null)
                        findViewById<RoundTextView>(AppR.id.textview_goto_group_chat).visibility = View.INVISIBLE
                    }
                    //feed列表
                    findViewById<GridTribeFeedListView>(AppR.id.gridtribefeedlistview_in_feed_detail).setTribe(this)
                    //申请加入/加入/查看/等待
                    findViewById<TribeJoinOrViewBtn>(AppR.id.tribejoinorviewbtn_in_tribe_detail).setTribe(this)
                    // Both join buttons get the same bean, so the header button and the
                    // collapsed-bar button show the same state.
                    findViewById<TribeJoinOrViewBtn>(AppR.id.tribejoinorviewbtn_in_top_bar).setTribe(this)
                    // The title is set here, but the offset listener only shows it once the bar is
                    // collapsed.
                    setTopBarTitle(this.tribe_name)
                }
            }

            // Both quit outcomes only dismiss the middle view; the screen is not reloaded here.
            override fun quitTribeFail(error: Throwable?) {
                super.quitTribeFail(error)
                dismissMiddleView()
            }

            override fun quitTribeSuc(data: TribeBean) {
                super.quitTribeSuc(data)
                dismissMiddleView()
            }

        })
    }

    /**
     * The order matters: inflate, inject params, check the id, build the views, create the
     * presenter, then load, because the load callback needs both the views and the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492996)
        // Injection must happen before the tribeid check, or tribeid would still be 0 and the
        // screen would close.
        Router.injectParams(this) //没有id，就返回
        if(tribeid==0){
            finish()
            return
        }
        initView()
        intPresenter()
        mTribePresenter?.loadTribeInfo(tribeid)
    }

    /**
     * One handler for every registered view, dispatched by view id; nothing happens until the
     * tribe has loaded.
     */
    override fun onSlowClick(view: View?) {
        val tribeBean = mTribeBean
        if(tribeBean==null)return
        when(view?.id){
            //分享
            AppR.id.imageview_more_btn ->{
                // Extra share items carry a type code that the listener below handles: 3 opens the
                // info view for everyone, 2 opens the editor for the leader, and 1 lets a member
                // who is not the leader exit the tribe.
                val dialogBuilder = ShareTool.shareTribe(tribeBean)
                dialogBuilder.setShareDialogLayoutId(R.layout.dialog_share_double_line_v2)
                dialogBuilder.setAddExtraItemContainerId(R.id.linearlayout_extra_item_container)
                //查看
                dialogBuilder.addExtraItem(R.drawable.icon_share_view,getString(2131822554),3)
                if(tribeBean.iamLeader()){
                    //编辑
                    dialogBuilder.addExtraItem(R.drawable.icon_share_edit,
                        getString(2131820804), 2)
                }
                // A leader never gets the exit item, even though iamLeader and isTribeMember may
                // both be true.
                if(tribeBean.isTribeMember()&&!tribeBean.iamLeader()){
                    dialogBuilder.addExtraItem(R.drawable.icon_dialog_remove,
                        getString(R.string.exit_tibe), 1)
                }
                //监听分享
                dialogBuilder.setOnExtraItemClickListener { dialog, view, type ->
                    dialog.dismiss()
                    when(type){
                        // Exiting asks for confirmation first. On OK a progress view appears and
                        // quitTribe runs, and quitTribeSuc or quitTribeFail dismisses it.
                        1 -> {
                            MaterialDialog.Builder(this)
                                .content(2131820739)
                                .positiveText(R.string.ok)
                                .onPositive { dialog, which ->
                                    dialog.dismiss()
                                    showProgress("")
                                    mTribePresenter?.quitTribe(tribeBean)
                                }
                                .negativeText(R.string.cancel)
                                .onNegative { dialog, which -> dialog.dismiss() }
                                .build().show()
                        }
                        // The edit and info routes both receive the whole bean serialised to JSON
                        // under "tribe_info".
                        2 -> {
                            //编辑
                            LorreroRouter().build("tribeEdit")
                                .with("tribe_info", JsonUtil.instance2JsonStr(tribeBean))
                                .go(this)
                        }
                        3 -> {
                            //查看
                            LorreroRouter().build("tribeInfo")
                                .with("tribe_info", JsonUtil.instance2JsonStr(tribeBean))
                                .go(this)
                        }
                    }
                }
                val build = dialogBuilder.build(this@TribeDetailActivityV2)
                build.show()
            }
            // The avatar URL is turned into a photo list and passed as JSON to the photo_view
            // route.
            AppR.id.tribeavatorview_in_tribe_detail->{
                //logo
                val list: List<LorreroMutilPhotoDragActivityV2.PhotoBean> = MultiAlbumConvertHelper.convertPicUrl2photoList(tribeBean.getAvatar())
                LorreroRouter().build("photo_view")
                    .with("photo_info", JsonUtil.instance2JsonStr(list))
                    .go(this)
            }
            //看大图
            AppR.id.tribecoverview_head_pic ->{
                // The cover image opens in the same viewer, the same way as the avatar.
                val list: List<LorreroMutilPhotoDragActivityV2.PhotoBean> = MultiAlbumConvertHelper.convertPicUrl2photoList(tribeBean.getCover())
                LorreroRouter().build("photo_view")
                    .with("photo_info", JsonUtil.instance2JsonStr(list))
                    .go(this)
            }
            //部落成员列表
            AppR.id.linearlayout_member_count_container ->{
                // The member list route receives the tribe id under "forum_id" as well as the full
                // bean.
                LorreroRouter().build("tribeMemberList")
                    .with("forum_id", tribeBean.getId())
                    .with("tribe_info", JsonUtil.instance2JsonStr(tribeBean))
                    .go(this)
            }
            //发feed
            AppR.id.imageview_go_to_post_feed ->{
                // A fresh draft with id 0, media type 0, empty text, empty tag and mention lists
                // and no POI, where only the tribe is preselected; PostFeedHelper then asks how to
                // post.
                val saveFeedEntity = SaveFeedEntity()
                saveFeedEntity.saveid = 0L
                saveFeedEntity.add_media_type = 0
                saveFeedEntity.selected_tribe_id = tribeBean.getId()
                saveFeedEntity.selected_tribe_name = tribeBean.getTribe_name()
                saveFeedEntity.pres_tag_name = ""
                saveFeedEntity.post_feed_content = ""
                saveFeedEntity.select_tag_list = ArrayList()
                saveFeedEntity.feedPoiModel = null
                saveFeedEntity.mention_user_id_list = ArrayList()
                val postFeedHelper = PostFeedHelper()
                postFeedHelper.showChosePostModeDialog(saveFeedEntity,this)
            }
            //群组聊天
            AppR.id.textview_goto_group_chat ->{
                // Opens a RongIM group conversation, using the tribe's cloud group id and its name
                // as the title.
                RongIM.getInstance().startConversation(this,
                    Conversation.ConversationType.GROUP, tribeBean.getRongcloud_group_id(),
                    tribeBean.getTribe_name())
            }
        }
    }

    /**
     * Reloads the tribe with the same id after the retry view was shown for a failed load.
     */
    override fun retry() {
        super.retry()
        mTribePresenter?.loadTribeInfo(tribeid)
    }

    /**
     * Returns a transparent colour resource, so the header set up as full-screen in initView is
     * not covered by a coloured status bar.
     */
    override fun getStatuBarColor(): Int {
        return R.color.color_transparent
    }

    override fun isNeedLoadStatusBar(): Boolean {
        return true
    }
}
