/*
 * Edits an article post made of ordered content blocks (text, image, car, user and video), plus a
 * cover thumbnail, title, optional vote, tags, products and shop rating, and then saves, previews
 * or publishes it. lazyLoad looks up saved parameters by id, and initEditData then picks one of
 * three sources: the supplied draft, the session's auto-saved article after the user confirms in a
 * dialog, or a fresh draft. initExistArticleDraft or initNewEditArticleDraft fills the list, then
 * initOtherView builds the header, bottom toolbar, tag and product footers and the presenters, and
 * startAutoSave begins periodic snapshots. getFinalEditArticleBean assembles the current views and
 * mEditDraftBean into a new bean, which autosave, preview, save and publish all use. Because the
 * lateinit views and mEditDraftBean are only set during initialisation, those actions must not run
 * before it.
 */
package com.lorrero.feed.ui.post.article

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.AblumProductTag
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.post.PostFeedBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.base.widget.ActionSheetDialog
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.presenter.article.DraftPresenter
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailCarVH
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailUserVH
import com.lorrero.feed.ui.post.EditContentBaseVH
import com.lorrero.feed.ui.post.EditImageContentVH
import com.lorrero.feed.ui.post.EditTextContentVH
import com.lorrero.feed.ui.post.PostMultiContrentFeedFragment
import com.lorrero.feed.ui.post.SelectTagActivity
import com.lorrero.feed.ui.post.SelectTribeOrChannelTagViewContainer
import com.lorrero.feed.widget.postFeed.AddPostProductView
import com.lorrero.feed.widget.postFeed.AddPostTagView
import com.lorrero.feed.widget.postFeed.UploadPicView
import com.lorrero.picture.lib.help.PictureSelectorHelp
import com.google.android.material.appbar.AppBarLayout
import app.callback.DraftCallback
import app.callback.PostFeedCallback
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import observer.ResultObserver
import session.UserSession
import java.io.File
import java.util.concurrent.TimeUnit

class PostArticleInClientFragment : PostMultiContrentFeedFragment() ,OnSlowClickListener{
    companion object {
        /**
         * Argument key for the Long id that lazyLoad passes to SavePostFeedDao to load the saved
         * parameters.
         */
        const val POST_SAVE_ID = "POST_SAVE_ID"
        /**
         * Request code for SelectTagActivity; onActivityResult matches it to add the returned tag
         * name.
         */
        const val SELECT_TAG_REQUST_CODE = 10096
        /**
         * Request code for the product search screen; onActivityResult matches it to parse the
         * returned product JSON.
         */
        const val SELECT_PRODUCT_REQUST_CODE = 10097
        /**
         * Passed to getRateStar whenever the draft's rating is read for the shop header.
         */
        const val SHOW_TOTAL_STAR = 5
        /**
         * Inclusive bounds on title length checked by articleTitleIslegal: a 5-character title
         * fails, while 6 and 30 characters both pass.
         */
        val titleRange = IntRange(6, 30)
    }
    /**
     * Handle to the auto-save interval subscription, which stays null in re-edit mode; onDestroy
     * disposes it and clears it.
     */
    var autoSaveArticlesubscribe: ResultObserver<Long>? = null

    lateinit var mAddPostProductView: AddPostProductView

    lateinit var mHeadThumailViewContainer: EditArticleThumbnailVH
    lateinit var mBottomViewContainer: PostArticleBottomVH

    /**
     * Holds the fields that no view edits (id, uid, type, forum id, topic tag, shop, rating, vote,
     * timestamps). getFinalEditArticleBean copies them from here, so reading it before
     * initEditData assigns it throws.
     */
    private lateinit var mEditDraftBean: EditDraftBean
    var postFeedPresenter: PostFeedPresenter? = null
    var mDraftPresenter: DraftPresenter? = null
    /**
     * Set by saveArticle and read by the draft callback to choose between finishing the activity
     * and showing a dialog; both draft callbacks reset it.
     */
    var isToExit = false
    /**
     * Set when the thumbnail picker is opened so that handlerActivityResult treats the next result
     * as a cover image; onActivityResult clears it.
     */
    var isAddThumbtail = false
    /**
     * Loaded from the saved parameters. When true, the vote button is hidden, the tribe selector
     * is collapsed, auto-save is skipped, the save text is hidden and publishing goes through
     * postArticle instead of postFeedJson.
     */
    var isReEdit = false
    lateinit var addPostTagsView: AddPostTagView
    /**
     * Last channel picked in the bottom selector; selectTag forwards its name and id to
     * SelectTagActivity.
     */
    var selectChannel: ChannelBean? = null

    /**
     * Creates both presenters. It runs at the end of initOtherView, so until a draft is
     * initialised the presenters are null and the `?.` calls on them do nothing.
     */
    private fun initPresenter() {
        mDraftPresenter = DraftPresenter(object : DraftCallback() {

            // Stores the returned draft id in mEditDraftBean, so later snapshots from
            // getFinalEditArticleBean carry it and a successful post can update that draft.
            override fun onDraftDeleted(draftId: Long) {
                super.onDraftDeleted(draftId)
                dismissMiddleView()
                mEditDraftBean.id = draftId
                AppUtils.hideKeyBoard(activity?.window?.decorView, context)
                if (isToExit) {
                    ToastUtils.showLong(R.string.save_success)
                    // When quitting, the activity finishes one second after the toast appears.
                    // view!! throws if the fragment's view is already gone.
                    view!!.findViewById<RecyclerView>(R.id.recyclerView_media_content).postDelayed({
                        activity?.finish()
                    }, 1_000)
                } else {
                    // When not quitting, shows a centred single-button sheet two thirds of the
                    // screen wide, e.g. 720 px on a 1080 px screen.
                    ActionSheetDialog(context).builder()
                        .setTitleTextColor(resources.getColor(R.color.color_333333)).setTitleTextSize(16)
                        .setBtnTextSize(16).setBtnHeight(48).setDialogWidth(ScreenUtils.getScreenWidth(context) * 2 / 3)
                        .setCancelBtnVisibility(false).setDialogGravity(Gravity.CENTER)
                        .setTitle("草稿已保存").addSheetItem("好的", ActionSheetDialog.SheetItemColor.BLACK) {}.show()
                }
                // Reset so that a later save without the quit flag does not close the screen.
                isToExit = false
            }

            // This callback is handled as a save failure: the progress view is hidden, an error is
            // shown and the quit flag is cleared.
            override fun onDraftListEmpty() {
                super.onDraftListEmpty()
                dismissMiddleView()
                ToastUtils.showLong("保存失败")
                isToExit = false
            }
        })

        postFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            override fun onPostFeedSuccess(type: Int) {
                super.onPostFeedSuccess(type)
                // Rebuilds the snapshot so that a draft already stored (id > 0) is updated with
                // the published content.
                var articleBean = getFinalEditArticleBean()
                if (articleBean.id > 0) {
                    mDraftPresenter?.saveEditedDraft(articleBean)
                }
                // Clears the auto-saved slot so that the restore prompt in initEditData does not
                // appear again for a post already published.
                UserSession.getInstance().setAutoSaveArticle(null)
                view?.postDelayed({
                    activity?.finish()
                }, 500)
            }

            // On failure only the progress view and a message change, so the user can retry with
            // the edited content intact.
            override fun onPostFeedFail(e: Throwable?) {
                super.onPostFeedFail(e)
                dismissMiddleView()
                ToastUtils.showLong(getString(R.string.post_feed_fail))
            }
        })
    }

    /**
     * Builds the cover/title header from the draft, makes the vote editable only outside re-edit
     * mode and fills the shop info. It also gives the coordinator container a 60 dp bottom margin;
     * the toolbar from initBottomView is pinned to the parent's bottom.
     */
    private fun initHeadView(bean: EditDraftBean) {
        mHeadThumailViewContainer =
            EditArticleThumbnailVH(view!!.findViewById<RelativeLayout>(R.id.relativelayout_scroll_head), layoutInflater)
        mHeadThumailViewContainer.bindDraft(bean)
        mHeadThumailViewContainer.showVote(bean.vote,!isReEdit)
        setShopMsg(bean.shop_encode_id, bean.shop_name, bean.getRateStar(SHOW_TOTAL_STAR))
        mHeadThumailViewContainer.rootView.findViewById<UploadPicView>(R.id.upload_pic_view)
            .setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.relativelayout_scroll_head).addView(mHeadThumailViewContainer.rootView)
        val lp = view!!.findViewById<CoordinatorLayout>(R.id.coordinatorlayout_post_contaier).layoutParams as RelativeLayout.LayoutParams
        lp.bottomMargin = DensityUtils.dp2px(60f).toInt()
        view!!.findViewById<CoordinatorLayout>(R.id.coordinatorlayout_post_contaier).layoutParams = lp
    }

    /**
     * Builds the bottom toolbar whose buttons all route through onSlowClick, and wires the
     * tribe/channel selector into mEditDraftBean.
     */
    private fun initBottomView(bean: EditDraftBean) {
        mBottomViewContainer =
            PostArticleBottomVH(view!!.findViewById<RelativeLayout>(R.id.relativelayout_edit_container), layoutInflater)
        // Channel selection writes the channel name as the topic tag and tribe selection writes
        // the forum id; getFinalEditArticleBean later copies both from mEditDraftBean.
        mBottomViewContainer.tribeContainer.listener = object :
            SelectTribeOrChannelTagViewContainer.SelectionListener {
            override fun onChannelTagSelected(model: ChannelBean?, id: Int, channelName: String) {
                mEditDraftBean.setTopicTag(channelName)
                selectChannel = model
            }

            override fun onTribeSelected(id: Int, tag: String) {
                mEditDraftBean.setForumId(id)
            }
        }
        view!!.findViewById<RelativeLayout>(R.id.relativelayout_edit_container).addView(mBottomViewContainer.rootView)
        val layoutParams =
            mBottomViewContainer.rootView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        mBottomViewContainer.rootView.layoutParams = layoutParams
        mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_tag).setOnClickListener(this)
        mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_text_item)
            .setOnClickListener(this)
        mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_image_item)
            .setOnClickListener(this)
        mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_product)
            .setOnClickListener(this)

        // In re-edit mode the vote button is hidden and its listener removed, so a vote cannot be
        // added to an already published post.
        if (isReEdit){
            mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_vote).visibility = View.GONE
            mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_vote)
                .setOnClickListener(null)
        }else {
            mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_vote).visibility = View.VISIBLE
            mBottomViewContainer.rootView.findViewById<ImageView>(R.id.add_vote)
                .setOnClickListener(this)
        }
        // Preselects the draft's tribe and topic tag in the selector.
        mBottomViewContainer.tribeContainer.updateSelection(bean.tribeName, bean.topic_tag)
        val lp = mBottomViewContainer.tribeContainer.itemView.layoutParams
        // A height of 0 collapses the selector in re-edit mode without removing it from the
        // layout.
        lp.height = if (isReEdit) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        mBottomViewContainer.tribeContainer.itemView.layoutParams = lp
    }

    /**
     * Adds view types for user, car and video blocks on top of the base types; each holder gets
     * onContentControlListener so it can be reordered. In this class such items are only created
     * in initExistArticleDraft.
     */
    override fun createAdapterBuilder(): CommonRVAdapterV2.Builder<CommonRVAdapterV2> {
        return super.createAdapterBuilder()
            .addItemType(EditUserContentVH.UserItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    val vh: EditContentBaseVH<EditUserContentVH.UserItem> =
                        EditUserContentVH(FeedArticleDetailUserVH(parent, layoutInflater))
                    vh.sortListener = onContentControlListener
                    return vh
                }
            })
            .addItemType(EditCarContentVH.CarItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    val vh: EditContentBaseVH<EditCarContentVH.CarItem> =
                        EditCarContentVH(FeedArticleDetailCarVH(parent, layoutInflater))
                    vh.sortListener = onContentControlListener
                    return vh
                }
            })
            .addItemType(EditVideoContentVH.VideoItem2::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    val vh: EditContentBaseVH<EditVideoContentVH.VideoItem2> =
                        EditVideoContentVH(parent, layoutInflater)
                    vh.sortListener = onContentControlListener
                    return vh
                }
            })
    }

    /**
     * The qualified super call selects OnSlowClickListener's onClick implementation; the per-view
     * handling lives in onSlowClick.
     */
    override fun onClick(v: View?) {
        super<OnSlowClickListener>.onClick(v)
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.upload_pic_view -> {
                // The picker result comes back through handlerActivityResult, which checks
                // isAddThumbtail to treat it as the cover image.
                PictureSelectorHelp().selectArticleThumbtailPic(null, this@PostArticleInClientFragment)
                isAddThumbtail = true
            }
            R.id.add_tag -> {
                selectTag()
            }
            R.id.add_text_item -> {
                addTextContentItem("")
            }
            R.id.add_product -> {
                // Opens product search with click_mode 2; the chosen product returns under
                // SELECT_PRODUCT_REQUST_CODE.
                LorreroRouter()
                    .build("search_product")
                    .with("click_mode", 2)
                    .requestCode(SELECT_PRODUCT_REQUST_CODE)
                    .go(context)
            }
            R.id.add_vote -> {
                // A visible vote container means a vote already exists, so a new one is created
                // only when none is shown and this is not a re-edit.
                var voteHasEnabled = mHeadThumailViewContainer.rootView.findViewById<RoundConstraintLayout>(R.id.vote_container).visibility == View.VISIBLE
                if (!voteHasEnabled && !isReEdit){
                    val voteBean = VoteBean()
                    // The default end time is "now" in epoch seconds, which checkVoteIsLegal
                    // rejects (end <= now), so the user has to set a later time in the editor.
                    voteBean.endTime = System.currentTimeMillis() / 1000
                    mHeadThumailViewContainer.showVote(voteBean)
                    mHeadThumailViewContainer.showVoteEditor(activity)
                }

            }
            R.id.add_image_item -> {
                gotoSelectImageList()
            }
        }
    }

    /**
     * While a thumbnail pick is pending, the cropped file's path goes to the header; any other
     * result is left to the base class.
     */
    override fun handlerActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isAddThumbtail) {
            val file = PictureSelectorHelp().getSingleCutPicFile(requestCode, data)
            if (file != null) {
                mHeadThumailViewContainer.addPicPath(file.absolutePath)
            }
        } else {
            super.handlerActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Image blocks in articles can be reordered and annotated.
     */
    override fun createImageContentItem(picFile: File): EditImageContentVH.ImageContentItem {
        val editImageItem = super.createImageContentItem(picFile)
        editImageItem.canSort = true
        editImageItem.canAddAnnotation = true
        return editImageItem
    }

    override fun createTextContentItem(text: String): EditTextContentVH.EditTextContentItem {
        val textItem = super.createTextContentItem(text)
        textItem.setHint("输入正文内容")
        return textItem
    }

    /**
     * Passes the currently selected channel to the tag picker, or null extras if none has been
     * chosen yet.
     */
    private fun selectTag() {
        var intent = Intent(activity, SelectTagActivity::class.java)
        intent.putExtra("select_channel_name",selectChannel?.name)
        intent.putExtra("select_channel_id",selectChannel?.id)
        startActivityForResult(intent,SELECT_TAG_REQUST_CODE)
    }

    /**
     * Appends a 1 px divider inset by base_padding on both sides, then the tag editor, to the
     * footer container. Each call adds new views, so it should run once per initialisation.
     */
    private fun initTagsView(tagList: MutableList<String>) {
        val lineView = View(context)
        lineView.setBackgroundResource(R.color.color_DFDFDF)
        view!!.findViewById<LinearLayout>(R.id.scroll_foot_container).addView(lineView)
        val linelayoutParam =
            lineView.layoutParams as LinearLayout.LayoutParams
        linelayoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT
        linelayoutParam.height = 1
        linelayoutParam.leftMargin = resources.getDimension(R.dimen.base_padding).toInt()
        linelayoutParam.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
        lineView.layoutParams = linelayoutParam

        // With attachToRoot true, inflate returns the container itself, so the tag view is found
        // by searching the container.
        val tagsView = layoutInflater.inflate(
            R.layout.widget_add_post_tag_layout,
            view!!.findViewById<LinearLayout>(R.id.scroll_foot_container),
            true
        )

        addPostTagsView = tagsView.findViewById(R.id.addposttagview_select_tags)

        val layoutParams =
            addPostTagsView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = DensityUtils.dp2px(16f).toInt()
        layoutParams.bottomMargin = resources.getDimension(R.dimen.base_padding).toInt()
        addPostTagsView.layoutParams = layoutParams

        addPostTagsView.addTagList(tagList)
    }

    private fun initProductsView(productList: MutableList<ProductBean>) {
        // Without a context nothing is built and mAddPostProductView stays unassigned.
        if (context == null) return
        mAddPostProductView = AddPostProductView(
            context!!
        )
        view!!.findViewById<LinearLayout>(R.id.scroll_foot_container).addView(mAddPostProductView)
        val layoutParams =
            mAddPostProductView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.bottomMargin = resources.getDimension(R.dimen.base_padding).toInt()
        mAddPostProductView.layoutParams = layoutParams
        mAddPostProductView.resetProductList(productList)
    }

    /**
     * Starts a draft from the saved parameters. The tribe is set only when both its name is
     * non-empty and its id is positive, and pres_tag_name is appended to the tag list.
     */
    fun createNewEditDraft(saveFeedParam: SaveFeedEntity): EditDraftBean {
        var bean = EditDraftBean()
        if (saveFeedParam.selected_tribe_name.isNotEmpty() && saveFeedParam.selected_tribe_id > 0) {
            bean.setForumId(saveFeedParam.selected_tribe_id)
            bean.tribeName = saveFeedParam.selected_tribe_name
        }
        bean.setTopicTag(saveFeedParam.selectChannelTagName)
        bean.tags = saveFeedParam.select_tag_list
        bean.tags.add(saveFeedParam.pres_tag_name)
        bean.shop_encode_id = saveFeedParam.shop_encode_id
        bean.shop_name = saveFeedParam.shopName
        bean.setRateStar(saveFeedParam.rating_star)
        return bean
    }

    /**
     * Three paths. A non-null draft is edited directly. Otherwise, if an auto-saved article exists
     * the user chooses to restore or discard it; with neither, a new draft is created from the
     * parameters.
     */
    fun initEditData(bean: EditDraftBean?, saveFeedParam: SaveFeedEntity) {
        if (bean == null) {
            val bean = UserSession.getInstance().getAutoSaveArticle()
            if (bean != null) {
                // The prompt is delayed one second and cannot be cancelled, so one of the two
                // buttons must be chosen; mEditDraftBean stays unassigned until then.
                view!!.findViewById<AppBarLayout>(R.id.appbarlayout_head).postDelayed({
                    MaterialDialog.Builder(activity!!)
                        .title("你有一篇没有编辑完的文章，\n是否恢复继续进行编辑")
                        .titleGravity(GravityEnum.CENTER)
                        .negativeColorRes(R.color.color_4A90E2)
                        .negativeText("恢复")
                        .onNegative{ dialog, _ ->
                            mEditDraftBean = bean
                            initExistArticleDraft(mEditDraftBean)
                            dialog.dismiss()
                        }
                        .positiveColorRes(R.color.color_999999)
                        .positiveText("删除")
                        .onPositive{ dialog, _ ->
                            mEditDraftBean = createNewEditDraft(saveFeedParam)
                            initNewEditArticleDraft(mEditDraftBean)
                            dialog.dismiss()
                        }
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .show()
                }, 1000)

            } else {
                mEditDraftBean = createNewEditDraft(saveFeedParam)
                initNewEditArticleDraft(mEditDraftBean)
            }
        } else {
            mEditDraftBean = bean
            initExistArticleDraft(mEditDraftBean)
        }
    }

    /**
     * Round-trips the saved content list through JSON to convert it into EditMultiContentBean,
     * assigns fresh edit ids and maps each type tag to its list item; entries with any other type
     * are dropped.
     */
    fun initExistArticleDraft(editDraftBean: EditDraftBean) {
        val jsonStr = JsonUtil.instance2JsonStr(editDraftBean.articleContentList)
        val multiContentList = JsonUtil.jsonStr2InstanceList<EditMultiContentBean>(
            jsonStr,
            EditMultiContentBean::class.java
        )

        val editItemList: MutableList<EditContentBaseItem> = mutableListOf()
        isFirstAdd = false
        var i = 0
        multiContentList.forEach {
            val editItem: EditContentBaseItem
            // i is incremented first, so inside the image branch it indexes the next element.
            i++
            it.editId = createItemId()
            if (it.type == ArtilcleContentType.IMAGE_CONTENT_TYPE.tag) {
                editItem = EditImageContentVH.ImageContentItem(it, true,true)
                editItem.annotationShown = !it.desc.isNullOrEmpty()
                editItemList.add(editItem)

                // An image that is last or not followed by text gets an empty text block after it.
                // Example [IMAGE, IMAGE, TEXT]: the first image (i=1) sees an IMAGE and adds empty
                // text, the second (i=2) sees TEXT and adds nothing, giving IMAGE, text, IMAGE,
                // TEXT.
                if (i > multiContentList.size - 1) {
                    editItemList.add(createTextContentItem(""))
                } else {
                    if (multiContentList[i].type != ArtilcleContentType.TEXT_CONTENT_TYPE.tag) {
                        editItemList.add(createTextContentItem(""))
                    }
                }
                return@forEach
            }
            if (it.type == ArtilcleContentType.TEXT_CONTENT_TYPE.tag) {
                editItem = EditTextContentVH.EditTextContentItem(it)
                editItem.setHint("输入正文内容")
                editItemList.add(editItem)
                return@forEach
            }
            if (it.type == ArtilcleContentType.CAR_CONTENT_TYPE.tag) {
                editItem = EditCarContentVH.CarItem(it)
                editItemList.add(editItem)
                return@forEach
            }
            if (it.type == ArtilcleContentType.USER_CONTENT_TYPE.tag) {
                editItem = EditUserContentVH.UserItem(it)
                editItemList.add(editItem)
                return@forEach
            }
            if (it.type == ArtilcleContentType.VIDEO_CONTENT_TYPE.tag) {
                editItem = EditVideoContentVH.VideoItem2(it)
                editItemList.add(editItem)
                return@forEach
            }
        }
        commonRVAdapterV2.resetData(editItemList.toTypedArray())
        // Sets the insertion position to just past the last restored item.
        editItemPosition = editItemList.size

        // Receives mEditDraftBean, which every caller has just set to the same object as
        // editDraftBean.
        initOtherView(mEditDraftBean)

        startAutoSave()
    }

    /**
     * Clears the auto-saved slot, then, outside re-edit mode, takes a snapshot after 2 s and every
     * 10 s after that. The tick arrives on a worker executor, but the snapshot reads views, so it
     * is posted to the view; ticks are skipped once the view is null.
     */
    private fun startAutoSave() {
        UserSession.getInstance().setAutoSaveArticle(null)
        if (!isReEdit){
            // 2秒后开始，每10秒自动保存一次草稿
            autoSaveArticlesubscribe = Observable.interval(2, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .subscribeWith(object : ResultObserver<Long>() {
                    override fun onNext(o: Long) {
                        view?.post {
                            val articleBean = getFinalEditArticleBean()
                            UserSession.getInstance().setAutoSaveArticle(articleBean)
                        }
                    }
                })
        }

    }

    /**
     * A new article starts with one empty text block.
     */
    fun initNewEditArticleDraft(editDraftBean: EditDraftBean) {
        addTextContentItem("")
        initOtherView(editDraftBean)

        startAutoSave()
    }

    /**
     * The header must be built before setShopMsg, which uses mHeadThumailViewContainer. The
     * draft's products are converted to ProductBean for the footer, and the presenters are created
     * last.
     */
    fun initOtherView(editDraftBean: EditDraftBean) {
        initHeadView(editDraftBean)
        initBottomView(editDraftBean)
        initTagsView(editDraftBean.tags)
        val productList = mutableListOf<ProductBean>()
        editDraftBean.products.forEach {
            val bean = it.convert2ProductBean()
            productList.add(bean)
        }
        initProductsView(productList)
        setShopMsg(
            editDraftBean.shop_encode_id,
            editDraftBean.shop_name,
            editDraftBean.getRateStar(SHOW_TOTAL_STAR)
        )

        initPresenter()
    }

    /**
     * The activity's save text is shown only when no shop id is set and this is not a re-edit; it
     * is untouched if the activity is another type.
     */
    private fun setShopMsg(shopId: String?, shopName: String?, rateStar: Int) {
        mHeadThumailViewContainer.showOfflineShop(shopId, shopName, rateStar)
        activity?.let {
            if (it is PostArticleInClientActivity) {
                if (shopId.isNullOrEmpty() && !isReEdit) {
                    it.mSaveTextView?.visibility = View.VISIBLE
                } else {
                    it.mSaveTextView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Converts the footer's selected ProductBeans into AblumProductTag entries for the draft.
     */
    private fun getPostProductList(): MutableList<AblumProductTag> {
        val list = mAddPostProductView.getSelectProductList()
        val productList = mutableListOf<AblumProductTag>()
        list.forEach {
            var productTag = AblumProductTag()
            productTag.fillProductBean(it)
            productList.add(productTag)
        }
        return productList
    }

    /**
     * Returns a new bean on every call. Content comes from the list by JSON conversion into
     * ArticleContentBean; tags, products, title and thumbnail come from the views; the vote and
     * the remaining fields come from mEditDraftBean.
     */
    fun getFinalEditArticleBean(): EditDraftBean {
        val allContent = getAllPostEditMultiContent()
        val articleContentSavedList =
            JsonUtil.instance2JsonStr(allContent)

        val articeContentList =
            JsonUtil.jsonStr2InstanceList<ArticleContentBean>(
                articleContentSavedList,
                ArticleContentBean::class.java
            )


        var bean = EditDraftBean()
        bean.articleContentList = articeContentList
        bean.tags = addPostTagsView.getTags().toMutableList()
        bean.products = getPostProductList()
        // Falls back to an empty title when the header has no title field.
        bean.name = mHeadThumailViewContainer.rootView.findViewById<EditText>(R.id.edittext_article_title)?.text?.toString() ?: ""
        bean.articleThumbnail = mHeadThumailViewContainer.draft?.articleThumbnail ?:""
        bean.addTimeMillSec = mEditDraftBean.addTimeMillSec
        bean.desc = mEditDraftBean.desc

        bean.setForumId(mEditDraftBean.getForumId())
        bean.setTopicTag(mEditDraftBean.topic_tag)
        bean.id = mEditDraftBean.id
        bean.type = mEditDraftBean.type
        bean.uid = mEditDraftBean.uid
        bean.shop_name = mEditDraftBean.shop_name
        bean.shop_encode_id = mEditDraftBean.shop_encode_id
        bean.setRateStar(mEditDraftBean.getRateStar())

        bean.vote = mEditDraftBean.vote
        return bean
    }
    /**
     * 校验文章标题是否合法
     */
    private fun articleTitleIslegal(): Boolean {
        var title = mHeadThumailViewContainer.rootView.findViewById<EditText>(R.id.edittext_article_title)
            .text
        var landedTitleLength = title.length
        // Length is counted in chars. Example: a 5-character title shows the 6-to-30 message and
        // returns false.
        if (landedTitleLength !in titleRange) {
            ToastUtils.showLong(
                "文章标题需要${titleRange.first}到${titleRange.last}个字之间"
            )
            return false
        }
        return true
    }

    private fun checkTagsIsLegal(): Boolean {
        return PostUtils.checkTagIsLegal(addPostTagsView.getTags())
    }

    /**
     * Accepts only when the header's draft has a non-empty thumbnail path.
     */
    private fun checkThumbtailUploadSuc(): Boolean {
        val draft = mHeadThumailViewContainer.draft
        if (draft != null && draft.articleThumbnail.length > 0) {
            return true
        }
        ToastUtils.showLong("文章封面图设置失败")
        return false
    }

    /**
     * A rating is required only when a shop id is set; then at least one star is needed.
     */
    private fun checkStartScoreIsLegal(): Boolean {
        val draft = mHeadThumailViewContainer.draft
        if (draft != null) {
            if (!draft.shop_encode_id.isNullOrEmpty()) {
                if (draft.getRateStar() < 1) {
                    ToastUtils.showLong("评分需要最低评一颗星")
                    return false
                }
            }
        }
        return true
    }

    /**
     * The `&&` chain stops at the first failing check, so only that check's message is shown and
     * the later checks do not run.
     */
    fun postArticle() {
        if (PostUtils.checkPostArticleIsLegal()
            && checkThumbtailUploadSuc()
            && articleTitleIslegal()
            && checkContentTextIslegal()
            && checkImageContentExist()
            && checkAllPicUploadIsFinish()
            && checkTagsIsLegal()
            && checkStartScoreIsLegal()
            && checkVoteIsLegal()
        ) {
            showProgress("")
            val articleBean = getFinalEditArticleBean()
            // The feed type follows the vote: no vote means an article, otherwise a vote post.
            if (articleBean.vote == null) {
                articleBean.type = FeedType.ARTICLE_TYPE.tag
            }else{
                articleBean.type = FeedType.VOTE_TYPE.tag
            }
            var param1 = articleBean.convert2PostArticleBean()
            // Re-edits send the converted bean through postArticle; new posts send a filtered JSON
            // parameter through postFeedJson. The progress view is cleared by the failure
            // callback, while success finishes the activity.
            if (isReEdit) {
                postFeedPresenter?.postArticle(param1)
            } else {
                postFeedPresenter?.postFeedJson(
                    PostFeedBean.getFilterIllegalityKeyValueJsonParam(
                    param1
                ))
            }
        }
    }

    private fun checkVoteIsLegal(): Boolean {
        // No vote counts as valid. The vote is filtered in place before the checks, which need at
        // least two options and an end time later than now in epoch seconds; for example, an end
        // time equal to now fails.
        val vote = mHeadThumailViewContainer.draft?.vote ?: return true
        vote.filterNotUseVoteField()
        if (vote.options.size <= 1){
            ToastUtils.showLong("投票选项有误")
            return false
        }
        if (vote.endTime <= System.currentTimeMillis()/1000){
            ToastUtils.showLong("投票截止时间有误")
            return false

        }
        return true
    }

    /**
     * Serialises the current snapshot to JSON and passes it to the preview screen.
     */
    fun previewArticle() {
        var intent = Intent(context, PreviewEditArticleActivity::class.java)
        val artilcleJsonStr = JsonUtil.instance2JsonStr(getFinalEditArticleBean())
        intent.putExtra(PreviewEditArticleActivity.getEditArticleMsgJsonKey(), artilcleJsonStr)
        startActivity(intent)
    }

    fun saveArticle(isQuitFlag: Boolean) {
        // Nothing is saved while picture uploads are unfinished; otherwise the quit flag is stored
        // for the draft callback before saving.
        if (!checkAllPicUploadIsFinish()) return
        this.isToExit = isQuitFlag
        showProgress("")
        var articleBean = getFinalEditArticleBean()
        mDraftPresenter?.saveDraft(articleBean)

    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Missing arguments give id 0; if no saved parameters exist for the id, the fragment is
        // left uninitialised.
        var saveId = arguments?.getLong(POST_SAVE_ID) ?: 0
        var saveFeedParam = SavePostFeedDao().getSaveFeedParam(saveId) ?: return
        isReEdit = saveFeedParam.isReEdit
        initEditData(saveFeedParam.editDraftBean, saveFeedParam)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; an empty tag name is ignored, and a missing product
        // JSON is parsed as an empty string.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_TAG_REQUST_CODE -> {
                    var tagName = data?.getStringExtra("tagname")
                    if (tagName != null && tagName.isNotEmpty()) {
                        addPostTagsView.addTag(tagName)
                    }
                }
                SELECT_PRODUCT_REQUST_CODE -> {
                    var selectProductJson = data?.getStringExtra("result_select_product_json") ?: ""
                    val productBean = JsonUtil.jsonStr2Instance(
                        selectProductJson,
                        ProductBean::class.java
                    )
                    mAddPostProductView.addProduct(productBean)
                }
            }
        }
        // Cleared whatever the result code, so a cancelled thumbnail pick does not redirect later
        // results.
        isAddThumbtail = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the auto-save ticks so that no further snapshots are written after the fragment is
        // destroyed.
        autoSaveArticlesubscribe?.dispose()
        autoSaveArticlesubscribe = null
    }
}
