/*
 * Edits and publishes a question tied to a shop, starting from a saved draft looked up by the id
 * passed in the intent. onCreate loads the draft and then runs initView, initUiData and
 * initLiveData in that order, then creates the presenter. initView wires the editor, the character
 * counter and a horizontal media list. initUiData fills the shop header, text and media from the
 * draft, and initLiveData closes any earlier open instance of this page. filterMediaBeanList holds
 * the media state for the page: it is built from the draft, trimmed on delete, and written back
 * into the draft before picking pictures and before submitting through PostFeedPresenter.
 */
package com.lorrero.feed.ui.post

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.utils.FunctionEditTextUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.circleProgress.CircleProgressDialog
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.ui.post.filter.convert2SaveMediaList
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.picture.lib.entity.LocalMedia
import com.chenenyu.router.annotation.Route

import app.callback.PostFeedCallback
import app.event.BaseEvent

import kotlinx.android.synthetic.main.activity_post_question.*

@Route(value = ["post_question"])
class PostQuestionActivity : BaseActivity(), OnSlowClickListener {

    // Created in initView; initUiData only pushes the media list when this is non-null, so
    // initView must run before initUiData.
    var adapter: PostMediaAdapter? = null
    var editTextUtil: FunctionEditTextUtil? = null
    var postFeedPresenter: PostFeedPresenter? = null
    var circleProgressDialog: CircleProgressDialog? = null

    // Key of the draft in SavePostFeedDao, read from the "post_feed_save_id" extra, which defaults
    // to 0 when the extra is absent.
    var post_save_id: Long = 0
    // Assigned in onCreate only when the DAO returns a draft; otherwise the activity finishes
    // before any method reads it.
    lateinit var saveFeedEntity: SaveFeedEntity
    // Rebuilt by initUiData, shrunk by onDeleteMedia, converted into the draft by gotoChosePic and
    // postQuestion, and cleared in onDestroy.
    var filterMediaBeanList: MutableList<FilterPicHelper.FilterMediaBean> = ArrayList() //图片相关数据

    companion object {
        // The same key is used both to post the close event and to observe it, so every instance
        // of this page shares one channel.
        private var CLOSE_PREVIOUS_QUESTION_PAGE_LIVE_KEY = "close_previous_question_page"
    }

    // Accepts lengths from 6 to maxContentLength inclusive: 5 characters fails, 6 passes, and
    // maxContentLength + 1 fails, with a toast giving the range.
    private fun checkPostContentIsLegal(): Boolean {
        if (eidttext_post_question.text == null || eidttext_post_question.length() == 0 || eidttext_post_question.length() < 6 || eidttext_post_question.length() > PostFeedActivity.maxContentLength) {
            ToastUtils.showShort("提问内容字数需在 6 到 " + PostFeedActivity.maxContentLength + " 个字之间")
            return false
        }
        return true
    }

    // A draft whose shop encode id is null or empty cannot be posted, so postQuestion checks this
    // before it checks the text.
    private fun checkShopMsgIsLegal(): Boolean {
        if (TextUtils.isEmpty(saveFeedEntity.getShop_encode_id())) {
            ToastUtils.showShort("门店信息不存在")
            return false
        }
        return true
    }

    // Called by the media adapter when its add item is tapped.
    var onAddPicClickListener: GridImageAdapter.OnAddMediaListener = object : GridImageAdapter.OnAddMediaListener { //跳转到图片选择
        override fun onAddMediaClick() {
            gotoChosePic()
        }
    }

    // Copies the current text, mentions and media into the draft under post_save_id before opening
    // the picker, so the picker receives the page's latest state.
    private fun gotoChosePic() {
        saveFeedEntity.setSaveid(post_save_id) //保存发文内容
        saveFeedEntity.setPost_feed_content(eidttext_post_question.text.toString())
        saveFeedEntity.setMention_user_id_list(editTextUtil?.getLegalAddUserIdList())
        saveFeedEntity.setSavePostMediaBeanList(convert2SaveMediaList(filterMediaBeanList, post_save_id))
        PostFeedHelper().goToQuestionPicChose(saveFeedEntity, this)
    }

    // Posts a close event first, so any earlier instance already observing the channel finishes.
    // The observer is attached only after a 2000 ms delay, so this instance is not listening at
    // the moment it posts.
    private fun initLiveData() {
        LiveDataBus.getInstance().getTypedChannel<ClosePreviousQuestionEvent>(CLOSE_PREVIOUS_QUESTION_PAGE_LIVE_KEY,
                ClosePreviousQuestionEvent::class.java).postValue(ClosePreviousQuestionEvent())
        recyclerView_media.postDelayed(Runnable {
            LiveDataBus.observeOwner(this@PostQuestionActivity, CLOSE_PREVIOUS_QUESTION_PAGE_LIVE_KEY,
                    ClosePreviousQuestionEvent::class.java,
                    object : BaseLiveObserver<ClosePreviousQuestionEvent>() {
                        override fun onEventReceived(t: ClosePreviousQuestionEvent) {
                            finish()
                        }
                    })
        }, 2000L)
    }

    // Fills the included shop header with avatar and name, shows the subtitle and hides the score
    // container, then loads the draft text.
    private fun initUiData() {
        shopscoreitemview_in_post_question.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_shop_avator).setImageSize320Webp(saveFeedEntity.getShopAvatar())
        shopscoreitemview_in_post_question.findViewById<TextView>(R.id.textview_offline_shop_name).text = saveFeedEntity.getShopName()
        shopscoreitemview_in_post_question.findViewById<TextView>(R.id.textview_offline_shop_sub_titile).visibility = View.VISIBLE
        shopscoreitemview_in_post_question.findViewById<LinearLayout>(R.id.feed_shop_score_container).visibility = View.GONE
        eidttext_post_question.setText(SpannableStringBuilder(saveFeedEntity.getPost_feed_content()))
        //初始化图片
        filterMediaBeanList.clear()
        // The list is cleared above so that calling this again does not duplicate entries. Each
        // saved media bean becomes one FilterMediaBean, seeded with its video cover path and then
        // filled from the saved bean.
        for (saveMediaBean in saveFeedEntity.getSavePostMediaBeanList()) {
            val filterMediaBean = FilterPicHelper.FilterMediaBean(saveMediaBean.getVideoCoverPath())
            filterMediaBean.fillInSaveMediaBean(saveMediaBean)
            filterMediaBeanList.add(filterMediaBean)
        }
        if (adapter != null) {
            adapter!!.updateFilterPicList(filterMediaBeanList)
        }
    }

    private fun initView() {

        editTextUtil = FunctionEditTextUtil()
        editTextUtil!!.initFuctionEditText(eidttext_post_question, this, PostQuestionActivity::class.java, object : FunctionEditTextUtil.OnContactFriAddListener {
            override fun onContactFriAdded(user: User) {
                // 选好好友后延迟弹出键盘
                recyclerView_media.postDelayed({ AppUtils.showKeyBroad(eidttext_post_question) }, 500L)
            }
        })
        // Keeps the counter in sync: 12 typed characters show "12/" followed by maxContentLength,
        // and a null editable shows 0.
        eidttext_post_question.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                textview_content_count.text = (editable?.length ?: 0).toString() + "/" + PostFeedActivity.maxContentLength
            }
        })
        imageview_mentions.setOnClickListener(this)
        adapter = PostMediaAdapter(this@PostQuestionActivity, onAddPicClickListener)
        adapter!!.setItemListener(object : GridImageAdapter.OnItemActionListener {
            override fun onDeleteMedia(localMedia: LocalMedia?) {
                // Removes every entry whose path matches the deleted media's path, using the
                // iterator so removal during traversal is allowed. A null localMedia compares
                // against null and removes only entries with a null path.
                val iterator = filterMediaBeanList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().mLocalMedia.path == localMedia?.path) { //检索是否存在
                        iterator.remove()
                    }
                }
            }

            override fun onItemClick(position: Int, view: View?) {
            }
        })
        val linearLayoutManager = LinearLayoutManager(this@PostQuestionActivity, RecyclerView.HORIZONTAL, false)
        // Item spacing is 8dp converted to pixels, together with the base_padding dimension.
        recyclerView_media.addItemDecoration(
                HorizonSpaceItemDecoration(DensityUtils.dp2px(8f).toInt(),
                        resources.getDimension(R.dimen.base_padding).toInt()))
        recyclerView_media.layoutManager = linearLayoutManager
        recyclerView_media.adapter = adapter
        roundtextview_post_question.setOnClickListener(this)
    }

    /**
     * 发布提问
     */
    private fun postQuestion() {
        // The shop check runs before the content check, so a missing shop shows only its own
        // toast.
        if (checkShopMsgIsLegal()) {
            if (!checkPostContentIsLegal()) {
                return
            }
            //显示小圈圈
            if (filterMediaBeanList.isNotEmpty()) {
                if (circleProgressDialog != null) {
                    circleProgressDialog!!.dismiss()
                }
                circleProgressDialog = CircleProgressDialog(this)
                circleProgressDialog!!.show()
                circleProgressDialog!!.setMax(10000)
            }
            saveFeedEntity.setPost_feed_content(eidttext_post_question.getText().toString())
            saveFeedEntity.setMention_user_id_list(editTextUtil?.getLegalAddUserIdList())
            // Here the media list is keyed by the entity's id, while gotoChosePic uses
            // post_save_id.
            saveFeedEntity.setSavePostMediaBeanList(convert2SaveMediaList(filterMediaBeanList, saveFeedEntity.id))
            // The progress lambda uses a safe call, so posts without media, where no dialog was
            // created, simply ignore progress.
            postFeedPresenter!!.submitFeed(saveFeedEntity, filterMediaBeanList, LorreroUploadUtil.uploadPicMaxSize(-1)) { progress -> circleProgressDialog?.setProgress((progress * 10000).toInt()) }
        }
    }

    private fun selectContactFri() {
        // Opens the contact list, passing the edit text's tag under "request_object_address".
        LorreroRouter().build("contact_fri_list")
                .with("request_object_address", eidttext_post_question.getTag())
                .go(this)
    }

    // Dispatches on the view id; clicks from any other view are ignored.
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.imageview_mentions -> {
                selectContactFri()
            }
            R.id.roundtextview_post_question -> {
                postQuestion()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_question)
        post_save_id = intent.getLongExtra("post_feed_save_id", 0)
        val saveFeedParam = SavePostFeedDao().getSaveFeedParam(post_save_id)
        // Without a draft the activity closes before saveFeedEntity is assigned, so none of the
        // init steps run.
        if (saveFeedParam == null) {
            finish()
            return
        }
        saveFeedEntity = saveFeedParam
        // initView must precede initUiData so that the adapter exists when the media list is
        // pushed.
        initView()
        initUiData()
        initLiveData()
        // Created last; postQuestion dereferences it with !!, so it relies on onCreate having
        // completed.
        postFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            // On failure the dialog and middle view are hidden and a toast is shown, but the page
            // stays open with its content, so the user can retry.
            override fun onPostFeedFail(e: Throwable?) {
                super.onPostFeedFail(e)
                if (circleProgressDialog != null) {
                    circleProgressDialog!!.dismiss()
                }
                dismissMiddleView()
                ToastUtils.showShort("发布提问失败,请重试")
            }

            // On success the same cleanup runs, then a toast is shown and the page closes.
            override fun onPostFeedSuccess(bean: Int) {
                super.onPostFeedSuccess(bean)
                if (circleProgressDialog != null) {
                    circleProgressDialog!!.dismiss()
                }
                dismissMiddleView()
                ToastUtils.showShort("发布提问成功")
                finish()
            }

            override fun onUploadPicListFail(error: Throwable?) {
                super.onUploadPicListFail(error)
            }
        })
    }

    // Dismisses any open dialog and drops references along with the media list, so nothing
    // outlives the activity.
    override fun onDestroy() {
        super.onDestroy()

        if (circleProgressDialog != null) {
            circleProgressDialog!!.dismiss()
        }
        circleProgressDialog = null
        filterMediaBeanList.clear()
        editTextUtil = null
    }

    // Carries no data; only its arrival on the close channel matters.
    class ClosePreviousQuestionEvent : BaseEvent()
}
