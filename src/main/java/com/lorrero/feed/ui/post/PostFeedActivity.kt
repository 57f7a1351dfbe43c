/*
 * Edits a stored feed draft and then either saves it, posts it at once, or queues it for
 * background posting. onCreate injects postFeedsaveId through the router and loads the matching
 * SaveFeedEntity. If no entity is found it finishes; otherwise initView builds the UI from it.
 * saveFeedParam and filterMediaBeanList are the shared state: listeners update them as the user
 * edits. The save, post and picker paths copy tags, media and rating back into saveFeedParam
 * before handing it on. LiveData channels make sure only one editor stays open and carry chosen
 * locations back to this screen.
 */
package com.lorrero.feed.ui.post

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.PostFeedCallback
import app.context.AppContextHolder
import app.event.AddressEvent
import app.event.PoiEvent
import app.event.PostEvent
import app.event.RefreshEvent
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.db.bean.SavePostMediaBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.picture.lib.tools.PicSelectDoubleUtils
import com.lorrero.base.utils.FunctionEditTextUtil
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.base.widget.ActionSheetDialog
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.base.widget.circleProgress.CircleProgressDialog
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.base.widget.tag.PicProductTagBean
import com.lorrero.base.widget.tag.PicTextTagBean
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.ui.post.filter.convert2SaveMediaList
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.feed.widget.postFeed.AddPostProductView
import com.lorrero.picture.lib.PictureSelector
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import java.util.Arrays
import kotlinx.android.synthetic.main.activity_post_feed.*
import observer.ResultObserver

/**
 * Reached under the route post_feed. A draft must exist in SavePostFeedDao for the injected id, or
 * the activity finishes during onCreate.
 */
@Route(value = ["post_feed"])
class PostFeedActivity : BaseActivity(), View.OnClickListener {
    /**
     * Horizontal media strip, created in initPostFeedUi. Media results from the picker replace its
     * list.
     */
    private var adapter: PostMediaAdapter? = null
    /**
     * Tapping the add tile opens the picker through gotoChoseMorePic. Repeat taps inside
     * PicSelectDoubleUtils' fast-click window are dropped. The field is set to null in onDestroy.
     */
    private var onAddPicClickListener: GridImageAdapter.OnAddMediaListener? = object : GridImageAdapter.OnAddMediaListener {
        override fun onAddMediaClick() {
            if (PicSelectDoubleUtils.isFastDoubleClick()) {
                return
            }
            gotoChoseMorePic()
        }
    }

    private var mActionSheetDialog: ActionSheetDialog? = null
    /**
     * Progress dialog for synchronous posting, which runs on a 0..10000 scale. Every presenter
     * callback dismisses it, and onDestroy releases it.
     */
    var mProgressDialog: CircleProgressDialog? = null
    /**
     * Assigned in initView before initPostFeedUi, which reads it. Any access before that throws.
     */
    lateinit var mSelectViewContainer: SelectTribeOrChannelTagViewContainer
    /**
     * The draft being edited. initSaveEntity replaces it with the stored entity; after that,
     * listeners mutate it in place and the save and post paths write it out.
     */
    var saveFeedParam: SaveFeedEntity = SaveFeedEntity()

    //是否是点击左上角退出键关闭
    var isToExit = false


    //需要解析的字段，在Router.injectParams(this)将自动解析值
    @InjectParam(key = "post_feed_save_id")
    var postFeedsaveId: Long = 0 //保存id

    /**
     * Working media list, with per-picture tags. It is the source for the adapter. It is converted
     * to SavePostMediaBean entries under postFeedsaveId whenever the draft is written or passed to
     * another screen.
     */
    var filterMediaBeanList:MutableList<FilterPicHelper.FilterMediaBean> = mutableListOf()


    /**
     * Mention helper for the content field. The text watcher copies its legal mention ids into the
     * draft on every change.
     */
    var mFunctionEditTextUtil:FunctionEditTextUtil? = null


    /**
     * Subscription of the background-post save. It is disposed before a new one starts and in
     * onDestroy, so only the latest save can navigate away.
     */
    var savePostFeedToPostSubscribe: ResultObserver<Long>? = null
    private var mPostFeedPresenter: PostFeedPresenter? = null
    fun getLayoutId(): Int {
        return R.layout.activity_post_feed
    }

    /**
     * Sets up the content field. Mention handling reopens the keyboard 500 ms after a friend is
     * added. A watcher keeps the remaining-count label and the draft's text and mention ids up to
     * date.
     */
    fun initEditText(){
        mFunctionEditTextUtil = FunctionEditTextUtil()
        mFunctionEditTextUtil?.initFuctionEditText(edittext_feed_content,this,this,object :FunctionEditTextUtil.OnContactFriAddListener{
            override fun onContactFriAdded(user: User) {
                recyclerView_media.postDelayed({
                    AppUtils.showKeyBroad(edittext_feed_content)
                },500)
            }

        })
        edittext_feed_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Remaining characters out of MAX_CONTENT_COUNT (240). For example, 250 typed
                // characters give -10, which is shown in the over-limit colour.
                val residueCount =  MAX_CONTENT_COUNT- editable.length
                if (residueCount < 0) {
                    // currentColor remembers the applied colour, so setTextColor runs only when
                    // the count crosses zero in either direction.
                    if (currentColor != overLimitColor) {
                        textview_residue_content_lenght.setTextColor(overLimitColor)
                    }
                    currentColor = overLimitColor
                } else {
                    if (currentColor != normalColor) {
                        textview_residue_content_lenght.setTextColor(normalColor)
                    }
                    currentColor = normalColor
                }

                textview_residue_content_lenght.text = residueCount.toString()

                // Reassigning the same params object makes the view request a new layout pass
                // after each edit.
                val lp = edittext_feed_content.layoutParams
                edittext_feed_content.layoutParams = lp
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Runs before afterTextChanged, so the draft already holds the new text when the
                // label updates. Mention ids fall back to an empty list once the helper is null.
                saveFeedParam.setPost_feed_content(charSequence.toString())
                saveFeedParam.setMention_user_id_list(mFunctionEditTextUtil?.getLegalAddUserIdList()?:ArrayList<Int>())
            }

            // Both colours are resolved once, from the application context, when the watcher is
            // created.
            private val overLimitColor = AppContextHolder.getContext().getResources().getColor(R.color.color_BD4B59)
            private val normalColor = AppContextHolder.getContext().getResources().getColor(R.color.color_333333)
            private var currentColor = normalColor
        })
    }

    /**
     * Tints the three action views and routes them and the post and save buttons to onClick.
     */
    fun initViewPress(){
        ViewTintUtil.setViewtint(add_location)
        ViewTintUtil.setViewtint(add_tag)
        ViewTintUtil.setViewtint(add_contact_fri)
        add_tag.setOnClickListener(this)
        add_contact_fri.setOnClickListener(this)
        textview_post_feed.setOnClickListener(this)
        textview_save_feed.setOnClickListener(this)
        add_location.setOnClickListener(this)
    }

    private fun checkMediaIsLegal(): Boolean {
        if (filterMediaBeanList.isEmpty()) {
            ToastUtils.showLong("请至少上传一张照片或视频")
            return false
        }
        return true
    }

    /**
     * Applies only when the draft has a shop encode id; in that case a shop rating below one star
     * blocks posting.
     */
    private fun checkStartScoreIsLegal(): Boolean {
        if (!TextUtils.isEmpty(saveFeedParam.getShop_encode_id()) && simpleratingbar_score_offline_shop.getRating() < 1) {
            ToastUtils.showLong("评分需要最低评一颗星")
            return false
        }
        return true
    }

    private fun checkTagIsLegal():Boolean{
        return PostUtils.checkTagIsLegal(addposttagview_select_tags.getTags())
    }

    /**
     * Uses the same 240 limit as the label. Exactly 240 characters passes, and 241 fails with a
     * toast.
     */
    private fun checkContentIsLegal(): Boolean {
        if (edittext_feed_content.length() > MAX_CONTENT_COUNT) {
            ToastUtils.showLong("内容文字数超过上限")
            return false
        }
        return true
    }

    /**
     * Opens the contact_fri_list route and passes the content field's tag under
     * request_object_address.
     */
    private fun selectContactFri() {
        LorreroRouter().build("contact_fri_list")
            .with("request_object_address", edittext_feed_content.tag).go(this)
    }

    /**
     * The picker is limited to images only when the first media item is an image. An empty list or
     * a video first allows any type. The draft is refreshed with id, type, tags and media
     * beforehand because PostFeedHelper passes the whole entity on.
     */
    private fun gotoChoseMorePic() {
        var addMediaType: Int = PictureMimeType.ofAll()
        if (!(filterMediaBeanList.isEmpty()) && filterMediaBeanList.get(0).mLocalMedia.mimeType == PictureMimeType.ofImage()) {
            addMediaType = PictureMimeType.ofImage()
        }
        saveFeedParam.setSaveid(postFeedsaveId)
        saveFeedParam.setAdd_media_type(addMediaType)
        saveFeedParam.setSelect_tag_list(addposttagview_select_tags.getTags())
        saveFeedParam.setSavePostMediaBeanList(filterMediaBeanList.convert2SaveMediaList(postFeedsaveId))

        PostFeedHelper().goToFeedPicChose(saveFeedParam,this)

    }

    /**
     * Every callback hides the middle view and the progress dialog. Only success finishes the
     * screen, so a failed upload or post leaves the editor open with its content.
     */
    private fun initPresenter() {
        mPostFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            override fun onUploadVideoFail(e: Throwable?) {
                super.onUploadVideoFail(e)
                dismissMiddleView()
                if (mProgressDialog != null) {
                    mProgressDialog?.dismiss()
                }
            }

            override fun onUploadPicListFail(e: Throwable?) {
                super.onUploadPicListFail(e)
                dismissMiddleView()
                if (mProgressDialog != null) {
                    mProgressDialog?.dismiss()
                }
            }

            override fun onPostFeedSuccess(i: Int) {
                super.onPostFeedSuccess(i)
                dismissMiddleView()
                if (mProgressDialog != null) {
                    mProgressDialog?.dismiss()
                }
                ToastUtils.showShort("发布成功")
                finish()
            }

            override fun onPostFeedFail(e: Throwable?) {
                super.onPostFeedFail(e)
                dismissMiddleView()
                if (mProgressDialog != null) {
                    mProgressDialog?.dismiss()
                }
                ToastUtils.showShort("发布失败")
            }
        })
    }

    /**
     * Broadcasts this instance's toString as the address on close_other_post_feed_page, then
     * observes that same channel. Another open editor that receives a different address finishes
     * itself, so only the newest editor survives.
     */
    private fun initLiveData() {
        //通知其他发布页关闭，只保留当前页
        LiveDataBus.getInstance().getTypedChannel<AddressEvent>("close_other_post_feed_page", AddressEvent::class.java).postValue(AddressEvent(this.toString()))
        var liveOwner = AppUtils.findContextLifeOwner(this)
        LiveDataBus.observeOwner(liveOwner,"close_other_post_feed_page", AddressEvent::class.java,object : BaseLiveObserver<AddressEvent>() {
            override fun onEventReceived(it: AddressEvent) {
                if (it.address.isNullOrEmpty()) {
                    return
                }
                // An event carrying this instance's own toString, including its own broadcast
                // delivered after it starts observing, is ignored.
                if (this@PostFeedActivity.toString() != it.address) {
                    finish()
                }
            }
        });

        // A chosen location has any shop score reset to 0 out of 5 before setPoiUI shows it and
        // stores it in the draft.
        LiveDataBus.observeOwner(liveOwner,"chose_post_feed_location", PoiEvent::class.java,object : BaseLiveObserver<PoiEvent>() {
            override fun onEventReceived(it: PoiEvent) {
                var feedPoiModel: FeedPoiModel? = it.poi
                feedPoiModel?.offLineShop?.setShopScore(0f,5)
                setPoiUI(it.poi)
            }
        })
    }

    /**
     * Lays out post mode. It shows the tribe selector, tag and media views and anchors the
     * remaining-count label left of the tribe container. It sets the media cap and title from the
     * draft's media type, then restores text, tribe/channel selection and the shop rating row.
     */
    private fun initPostFeedUi() {
        linearlayout_retweet_feed_container.setVisibility(View.GONE)
        mSelectViewContainer.itemView.visibility = View.VISIBLE
        linearlayout_to_reply_container.setVisibility(View.GONE)
        add_tag.setVisibility(View.VISIBLE)
        recyclerView_media.setVisibility(View.VISIBLE)
        var layoutparam = textview_residue_content_lenght.layoutParams
        // The cast throws unless the label's parent is a RelativeLayout.
        var layoutParams =layoutparam as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.linearlayout_select_tribe_container)
        textview_residue_content_lenght.layoutParams = (layoutParams)


        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Item spacing is 8 dp between items, with base_padding as the second argument.
        recyclerView_media.addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(8f).toInt(),
                resources.getDimension(R.dimen.base_padding).toInt()
            )
        )

        recyclerView_media.setLayoutManager(manager)
        adapter = PostMediaAdapter(this, onAddPicClickListener)
        recyclerView_media.setAdapter(adapter)
        // A restored non-empty list goes through updateFilterPicList, which receives the full
        // filter beans. An empty list just sets an empty media list.
        if (!(filterMediaBeanList.isEmpty()) && adapter != null) {
            adapter?.updateFilterPicList(filterMediaBeanList)
        } else {
            adapter?.setMediaList(filterMediaBeanList.toLocalMediaList())
        }


        adapter?.itemListener = (object : GridImageAdapter.OnItemActionListener {
            override fun onItemClick(position: Int, v: View?) {
                if (PicSelectDoubleUtils.isFastDoubleClick()) {
                    return
                }
                // position indexes the converted list, which keeps filterMediaBeanList's order.
                // Images open the filter editor at that index with a refreshed draft, and videos
                // play externally by path.
                val mediaList = filterMediaBeanList.toLocalMediaList()
                if (!(mediaList.isEmpty())) {
                    val media = mediaList.get(position)
                    val mimeType = media.mimeType
                    if (mimeType == PictureMimeType.ofImage()) {
                        saveFeedParam.setSaveid(postFeedsaveId)
                        saveFeedParam.setSelect_tag_list(addposttagview_select_tags.getTags())
                        saveFeedParam.setSavePostMediaBeanList(filterMediaBeanList.convert2SaveMediaList(postFeedsaveId))
                        PostFeedHelper().gotoFilterPicActivity(saveFeedParam, this@PostFeedActivity, position)
                    } else if (mimeType == PictureMimeType.ofVideo()) {
                        PictureSelector.create(this@PostFeedActivity).externalPictureVideo(media.path)
                    }
                }
            }

            // Removes every entry whose path equals the deleted media's path, so all entries
            // sharing that path go together.
            override fun onDeleteMedia(media: LocalMedia?) {
                val iterator = filterMediaBeanList.iterator()
                while (iterator.hasNext()) {
                    var filterMediaBean = iterator.next()
                    if (filterMediaBean.mLocalMedia.path == media?.path) {
                        iterator.remove()
                    }
                }
            }
        })
        // The image type allows 9 items and the video type 1. Any other type leaves the adapter's
        // cap and the title unchanged.
        if (saveFeedParam.getAdd_media_type() == PictureMimeType.ofImage()) {
            adapter?.setMaxCount(9)
            setTopBarTitle(getString(R.string.post_photo_feed))
        } else if (saveFeedParam.getAdd_media_type() == PictureMimeType.ofVideo()) {
            adapter?.setMaxCount(1)
            setTopBarTitle(getString(R.string.post_video_feed))
        }
        if (!saveFeedParam.getPost_feed_content().isNullOrEmpty()) {
            edittext_feed_content.setText(SpannableStringBuilder(saveFeedParam.getPost_feed_content()))
        }
        mSelectViewContainer.updateSelection(saveFeedParam.getSelected_tribe_name(),saveFeedParam.getSelectChannelTagName())

        // Without a shop id, the score row is hidden and add-location shown. With one, the
        // location button is hidden and the rating bar shows the stored rating out of 5. Changes
        // are written back as whole stars by truncation, so 3.5 is stored as 3.
        if(saveFeedParam.getShop_encode_id().isNullOrEmpty()){
            linearlayout_offline_score_container.setVisibility(View.GONE)
            add_location.setVisibility(View.VISIBLE)
        }else{
            AnimationUtil.fadeIn(linearlayout_offline_score_container)
            textview_offline_shop_name.setText(saveFeedParam.getShopName())
            simpleratingbar_score_offline_shop.numberOfStars = SHOW_TOTAL_STAR
            simpleratingbar_score_offline_shop.rating = saveFeedParam.getRatingStar(SHOW_TOTAL_STAR).toFloat()
            simpleratingbar_score_offline_shop.setOnRatingBarChangeListener(object :SimpleRatingBar.OnRatingBarChangeListener{
                override fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
                    saveFeedParam.setRatingStar(rating.toInt(), SHOW_TOTAL_STAR)
                }

            })
            add_location.setVisibility(View.GONE)
        }
    }

    /**
     * Appends the preset tag name to the draft's tags. It then merges in every picture's text-tag
     * title through a HashSet, which drops duplicates but not order. For example, preset a plus
     * picture tags a and b gives a set of a and b.
     */
    private fun initTagsView() {
        saveFeedParam.getSelect_tag_list().add(saveFeedParam.getPres_tag_name())
        filterMediaBeanList.forEach {
            var tags = HashSet<String>(saveFeedParam.getSelect_tag_list())
            it.picTagList.forEach {
                if (it is PicTextTagBean) {
                    tags?.add(it.title)
                }
            }
            saveFeedParam.setSelect_tag_list(ArrayList(tags))
        }
        putTagInAddPostTagView(saveFeedParam.getSelect_tag_list())
    }

    /**
     * Shows the draft's products. Removing one from the view calls removeProduct, which updates
     * both the draft and the picture tags.
     */
    private fun initProductsView() {
        var products = saveFeedParam.getSelect_product_list()
        add_post_product_view.resetProductList(products)
        add_post_product_view.mOnProductRemoveListener = object : AddPostProductView.OnProductRemoveListener {
            override fun onProductRemoved(productId: Int?, yzAlias: String?) {
                removeProduct(productId,yzAlias)
            }

        }
    }


    /**
     * Rebuilds the media beans from the stored media and wires tribe/channel choices into the
     * draft. It then runs the init steps in order: initPostFeedUi needs mSelectViewContainer, and
     * initTagsView reads the media list built here. Click listeners are attached last.
     */
    private fun initView(){
        filterMediaBeanList = mutableListOf()
        saveFeedParam.getSavePostMediaBeanList().forEach {
            var filterMediaBean = FilterPicHelper.FilterMediaBean(it.videoCoverPath)
            filterMediaBean.fillInSaveMediaBean(it)
            filterMediaBeanList.add(filterMediaBean)
        }
        mSelectViewContainer = SelectTribeOrChannelTagViewContainer(linearlayout_select_tribe_container)
        mSelectViewContainer.listener = object : SelectTribeOrChannelTagViewContainer.SelectionListener {
            override fun onChannelTagSelected(channelBean: ChannelBean?, position: Int, tagName: String) {
                saveFeedParam.setChannelTagName(tagName)
                saveFeedParam.setChannelBean(channelBean)
            }

            override fun onTribeSelected(tribeId: Int, tribeName: String) {
                saveFeedParam.setTribeId(tribeId)
                saveFeedParam.setTribeName(tribeName)
            }

        }
        mProgressDialog = CircleProgressDialog(this)
        initPostFeedUi()
        initEditText()
        initTagsView()
        initProductsView()
        setPoiUI(saveFeedParam.getFeedPoiModel())
        // Stores the POI shop rating on the draft's offline shop, scaled by the bar's star count.
        // It does nothing when the draft has no POI or shop.
        simpleratingbar_poi_shop.setOnRatingBarChangeListener(object :SimpleRatingBar.OnRatingBarChangeListener{
            override fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
                saveFeedParam.getFeedPoiModel()?.offLineShop?.setShopScore(rating,simpleRatingBar.numberOfStars)
            }

        })
        initViewPress()
    }

    private fun removeProduct(productId:Int?,yzAlias:String?){
        var productIterator = saveFeedParam.getSelect_product_list().iterator()
        while (productIterator.hasNext()) {
            var productBean = productIterator.next()
            // A product goes when its id matches a non-null productId or when its alias equals a
            // non-empty yzAlias.
            if (productId?.let { productBean.id == it } == true || (!yzAlias.isNullOrEmpty() && productBean.yzAlias == yzAlias)) {
                productIterator.remove()
            }
        }
        // Applies the same id-or-alias rule to product tags on every picture, so a removed product
        // leaves no tag on any image.
        filterMediaBeanList?.forEach {
            var picIterator = it.picTagList.iterator()
            while (picIterator.hasNext()) {
                var mBaseTagBean = picIterator.next()
                if (mBaseTagBean is PicProductTagBean) {
                    if (productId?.let { mBaseTagBean.productId == it } == true || (!yzAlias.isNullOrEmpty() && mBaseTagBean.yzAlias == yzAlias)) {
                        picIterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Writes the draft with SAVE status. Tags come from the tag view, media is converted under
     * postFeedsaveId, and the shop rating is truncated to whole stars. After the store emits, the
     * draft list is told to refresh, and a one-button dialog finishes the screen.
     */
    fun savePostFeedMsg(){
        saveFeedParam.setSelect_tag_list(addposttagview_select_tags.getTags())
        val savePostMediaBeanList: MutableList<SavePostMediaBean> = mutableListOf()
        filterMediaBeanList.forEach {
            savePostMediaBeanList.add(it.convert2SaveMediaBean(postFeedsaveId))
        }
        saveFeedParam.setSavePostMediaBeanList(savePostMediaBeanList)
        saveFeedParam.setPostStatu(SaveFeedEntity.PostStatuType.SAVE_STATU.getTag())
        saveFeedParam.setRatingStar(simpleratingbar_score_offline_shop.rating.toInt(), SHOW_TOTAL_STAR)


        class SaveDraftSubscriber : ResultObserver<Long>() {
            override fun onNext(l: Long) {
                LiveDataBus.getInstance().getTypedChannel<PostEvent>("updata_article_draft_list", PostEvent::class.java).postValue(PostEvent(true))
                dismissMiddleView()
                MaterialDialog.Builder(this@PostFeedActivity).items(Arrays.asList(getString(R.string.ok))).titleGravity(GravityEnum.CENTER).itemsGravity(GravityEnum.CENTER).title(R.string.already_save_to_draft).itemsCallback { dialog, view, which, text ->
                    dialog.dismiss()
                    finish()
                }.build().show()
            }
        }

        // Storage goes through PostFeedHelper; the confirmation dialog appears only when onNext
        // fires.
        PostFeedHelper().toSaveFeedParam(saveFeedParam,this).subscribeWith(SaveDraftSubscriber())

    }

    /**
     * An empty list hides the tag row. Otherwise the given tags are appended to the view.
     */
    private fun putTagInAddPostTagView(list:List<String>){
        if (list == null || list.isEmpty()) {
            post_tags_container.setVisibility(View.GONE)
            return
        }
        post_tags_container.setVisibility(View.VISIBLE)
        addposttagview_select_tags.addTagList(list)
    }

    //发布动态
    private fun postFeedSync(){
        // Dismissing before showing restarts the dialog for a new run. Progress is scaled by
        // 10000, so an upload fraction of 0.4567 shows as 4567.
        mProgressDialog?.dismiss()
        mProgressDialog?.show()
        mProgressDialog?.setMax(10000)
        // The draft must be finalised here because submitFeed reads it together with the media
        // beans.
        setPostFeedMsg()
        mPostFeedPresenter?.submitFeed(saveFeedParam, filterMediaBeanList, LorreroUploadUtil.uploadPicMaxSize(-1), object :LorreroUploadUtil.MultiProgressListener{
            override fun onMultiProgressPrecent(percent: Double) {
                mProgressDialog?.setProgress((10000*percent).toInt())
            }
        })
    }

    /**
     * Saves the draft with COMFIRM_TO_POST status, first through SavePostFeedDao and then through
     * PostFeedHelper. When the latter emits, the draft list is told to refresh, the main route
     * opens and this screen finishes. Any earlier pending subscription is disposed first.
     */
    private fun postFeedInBg(){
        setPostFeedMsg()
        SavePostFeedDao().saveFeedParam(saveFeedParam)
        savePostFeedToPostSubscribe?.dispose()
        savePostFeedToPostSubscribe = PostFeedHelper().toSaveFeedParam(saveFeedParam,this).subscribeWith(object :ResultObserver<Long>(){
            override fun onNext(l: Long) {
                LiveDataBus.getInstance().getTypedChannel<PostEvent>("updata_article_draft_list", PostEvent::class.java).postValue(PostEvent(true))
                dismissMiddleView()
                LorreroRouter().build("main").go(this@PostFeedActivity)
                finish()
            }
        })
    }

    /**
     * Empty content is replaced by a default share string for picture or video feed types; other
     * types keep the empty text. Id, tags, media and the whole-star shop rating are then
     * refreshed, and the status is set to COMFIRM_TO_POST.
     */
    private fun setPostFeedMsg(){
        var content = edittext_feed_content.text.toString()
        if (content.isNullOrEmpty()) {
            if (saveFeedParam.getPostFeedType() ==  FeedType.TAG_PIC_TYPE.getTag()) {
                content = getString(R.string.share_feed_pic)
            } else if (saveFeedParam.getPostFeedType() ==  FeedType.VIDEO_TYPE.getTag()) {
                content = getString(R.string.share_feed_video)
            }
        }
        saveFeedParam.setSaveid(postFeedsaveId)
        saveFeedParam.setPost_feed_content(content)

        saveFeedParam.setSelect_tag_list(addposttagview_select_tags.getTags())
        saveFeedParam.setSavePostMediaBeanList(filterMediaBeanList.convert2SaveMediaList(postFeedsaveId))
        saveFeedParam.setPostStatu(SaveFeedEntity.PostStatuType.COMFIRM_TO_POST.getTag())
        saveFeedParam.setRatingStar(simpleratingbar_score_offline_shop.rating.toInt(), SHOW_TOTAL_STAR)
    }


    companion object{
        /**
         * Request code for SelectTagActivity, matched in onActivityResult.
         */
        private val SELECT_TAG_REQUST_CODE = 10096
        private val SELECT_TRIBE_REQUST_CODE = 10097

        /**
         * Hard content limit shared by the remaining-count label and checkContentIsLegal.
         */
        private val MAX_CONTENT_COUNT = 240

        /** The longest text a post (photo, question, forward) may have. */
        val maxContentLength: Int
            get() = MAX_CONTENT_COUNT

        /**
         * Star scale shared by both rating bars and the draft's rating conversions.
         */
        val SHOW_TOTAL_STAR = 5

    }



    /**
     * Order matters. The layout is inflated first, then Router fills postFeedsaveId, then the
     * draft is loaded. A missing draft finishes before initView, which would otherwise read an
     * empty entity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_feed)
        Router.injectParams(this)
        if(!initSaveEntity()){
            finish()
            return
        }

        initView()
        initPresenter()
        initLiveData()
        dismissMiddleView()
    }

    /**
     * Releases the background-save subscription, both dialogs and the helpers after the base class
     * has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        savePostFeedToPostSubscribe?.dispose()
        savePostFeedToPostSubscribe = null
        mActionSheetDialog?.dismiss()
        mActionSheetDialog = null
        mProgressDialog?.dismiss()
        mProgressDialog = null

        onAddPicClickListener = null
        mFunctionEditTextUtil = null
    }

    /**
     * Broadcasts a RefreshEvent on close_post_feed_edit_pic_page every time this screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        LiveDataBus.getInstance().getTypedChannel<RefreshEvent>("close_post_feed_edit_pic_page",RefreshEvent::class.java).postValue(
            RefreshEvent()
        )
    }


    /**
     * With no media and empty text the screen simply finishes. Otherwise a three-item dialog
     * appears: the first item finishes, the second marks isToExit, shows progress and saves a
     * draft, and the third only closes the dialog.
     */
    override fun onTopBarLeftClick() {
        if (filterMediaBeanList.isEmpty() && TextUtils.isEmpty(edittext_feed_content.text.toString())) {
            finish();
            return;
        }
        val dialog = MaterialDialog.Builder(this).items("退出", "保存并退出", "取消").title("退出后将丢失未保存的内容，\n确定要退出吗？")
            .titleGravity(GravityEnum.CENTER).itemsGravity(GravityEnum.CENTER)
            .itemsCallback { dialog, itemView, position, text ->
                dialog.dismiss()
                // The choice is matched on item text, so these labels must stay identical to those
                // passed to items().
                if (text == "退出") {
                    this@PostFeedActivity.finish()
                } else if (text == "保存并退出") {
                    isToExit = true
                    showProgress("")
                    savePostFeedMsg()
                }
            }.build()
        dialog.show()
    }

    /**
     * Only RESULT_OK is handled. Request codes 188 and 2 both replace the media list with
     * PictureSelector's result and push it to the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                filterMediaBeanList.resetFilterMediaList(PictureSelector.obtainMultipleResult(data))
                var mediaList = filterMediaBeanList.toLocalMediaList()

                for(media in mediaList){
                    media.path
                }
                adapter?.setMediaList(mediaList)
                adapter?.notifyDataSetChanged()

            }else if(requestCode == 2){
                filterMediaBeanList.resetFilterMediaList(PictureSelector.obtainMultipleResult(data))
                adapter?.setMediaList(filterMediaBeanList.toLocalMediaList())
                adapter?.notifyDataSetChanged()
            }else if (requestCode == SELECT_TAG_REQUST_CODE) {//选择频道标签
                // A missing or empty tagname is ignored, and so is a tag the view already holds.
                val tag = data?.getStringExtra("tagname")
                if (tag == null || tag.isEmpty()) return
                if(!addposttagview_select_tags.getTags().contains(tag)){
                    post_tags_container.setVisibility(View.VISIBLE)
                    addposttagview_select_tags.addTag(tag)
                    var list = ArrayList<String>()
                    list.add(tag)
                    putTagInAddPostTagView(list)
                }
            }
        }
    }

    /**
     * One listener serves every clickable view, dispatched by view id.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.add_tag) {
            selectTag()

        }else if(id == R.id.add_contact_fri){
            selectContactFri()
        }else if(id == R.id.textview_post_feed){
            // Checks run left to right and stop at the first failure. A passing draft posts in the
            // background when its flag is set, and synchronously otherwise.
            if (PostUtils.checkPostFeed() && checkTagIsLegal() && checkMediaIsLegal() && checkContentIsLegal() && checkStartScoreIsLegal()) {
                if(saveFeedParam.getIsPostInBg()){
                    postFeedInBg()
                }else{
                    postFeedSync()
                }
            }
        }else if(id == R.id.textview_save_feed){
            savePostFeedMsg()
        }else if(id == R.id.add_location){
            LorreroRouter().build("chose_feed_location").go(this)
        }else if(id == R.id.imageview_remove_address || id == R.id.imageview_remove_shop){
            // Removing either the address or the shop card clears the location from the draft and
            // hides both cards.
            saveFeedParam.setFeedPoiModel(null)
            setPoiUI(null)
        }else if(id == R.id.cancel_start_btn){
            simpleratingbar_poi_shop.setRating(0f)
        }
    }


//打开选择频道标签页
    private fun selectTag() {
        // Passes the current channel's name and id, which are null when no channel is set.
        val i = Intent(this, SelectTagActivity::class.java)
        i.putExtra("select_channel_name",saveFeedParam.getChannelBean()?.name)
        i.putExtra("select_channel_id",saveFeedParam.getChannelBean()?.id)
        startActivityForResult(i, SELECT_TAG_REQUST_CODE)
    }



    /**
     * Each call hides all location views and re-attaches the remove and cancel listeners, then
     * shows one card. A model with an offLineShop gets the shop card with its rating out of 5; any
     * other model gets the address card. The model, or null, is stored in the draft.
     */
    private fun setPoiUI(feedPoiModel: FeedPoiModel?){
        linearlayout_location_title.setVisibility(View.GONE)
        roundanglerelativelayout_address_location.visibility = View.GONE
        roundanglerelativelayout_shop_location.setVisibility(View.GONE)
        imageview_remove_shop.setOnClickListener(this)
        imageview_remove_address.setOnClickListener(this)
        cancel_start_btn.setOnClickListener(this)
        if(feedPoiModel == null){
            saveFeedParam.setFeedPoiModel(null)
            return
        }
        linearlayout_location_title.setVisibility(View.VISIBLE)
        val offLineShop = feedPoiModel.offLineShop
        if(offLineShop != null){
            imageview_location_icon.setImageResource(R.drawable.icon_feed_location)
            textview_location_title.setText(resources.getString(R.string.post_feed_chose_location))
            roundanglerelativelayout_shop_location.setVisibility(View.VISIBLE)
            loadurisimpledraweeview_shop_avator_in_post.setImageSize320Webp(offLineShop.avatar)
            textview_shop_name.setText(offLineShop.name)

            simpleratingbar_poi_shop.numberOfStars = SHOW_TOTAL_STAR
            simpleratingbar_poi_shop.setRating(offLineShop.getShowRateStar(SHOW_TOTAL_STAR).toFloat())
        }else{
            imageview_location_icon.setImageResource(R.drawable.icon_off_line_shop)
            textview_location_title.setText(resources.getString(R.string.post_feed_chose_shop))
            roundanglerelativelayout_address_location.setVisibility(View.VISIBLE)
            textview_address_placename.setText(feedPoiModel.title)
            textview_address.setText(feedPoiModel.address)
        }
        saveFeedParam.setFeedPoiModel(feedPoiModel)
    }


    /**
     * Returns false when the DAO has no draft for postFeedsaveId. Otherwise it replaces
     * saveFeedParam and rebuilds the media beans, seeding each from its saved video cover path.
     */
    private fun initSaveEntity():Boolean{
        var saveFeedParam = SavePostFeedDao().getSaveFeedParam(postFeedsaveId)?:return false
        this.saveFeedParam = saveFeedParam
        filterMediaBeanList = mutableListOf()
        saveFeedParam.getSavePostMediaBeanList().forEach {
            var filterMediaBean = FilterPicHelper.FilterMediaBean(it.videoCoverPath)
            filterMediaBean.fillInSaveMediaBean(it)
            filterMediaBeanList.add(filterMediaBean)
        }
        return true
    }
}
