/*
 * Lets the user forward an existing feed item with optional text, @-mentions and an optional
 * matching comment. The router injects the item as a JSON string, which is parsed into
 * mRetweetFeed and shown as a preview. Two text watchers on the input drive a remaining-length
 * counter and an automatic "also comment" switch. The post button hands the text, the item and the
 * mention ids to PostFeedPresenter, whose callback hides the progress view and either closes the
 * screen or reports the error. onCreate must inject params before initView, because the first init
 * step reads the injected string.
 */
package com.lorrero.feed.ui.post

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.comment.CommentFactory
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.utils.FunctionEditTextUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import app.callback.PostFeedCallback
import kotlinx.android.synthetic.main.activity_post_retweet_feed.*

@Route("post_retweet_feed")
class PostRetweetFeedActivity : BaseActivity(), OnSlowClickListener {
    // Filled by Router.injectParams in onCreate; reading it before that throws, since it is
    // lateinit.
    @InjectParam(key = "retweet_feed_msg")
    lateinit var retweetFeedJsonStr : String

    // Parsed once in initRetweetUi and later used for the preview, the fallback text and the
    // forward call.
    lateinit var mRetweetFeed : FeedBean

    private var postFeedPresenter : PostFeedPresenter? = null
    var mFunctionEditTextUtil : FunctionEditTextUtil? = null

    // A null or empty cover URL hides the picture instead of loading it. The author line is the
    // nickname prefixed with "by.".
    private fun initRetweetFeedItem(bean:FeedBean) {
        if (bean.coverImageUrlString.isNullOrEmpty())
            simpledraweeview_feed_pic.visibility = View.GONE
        else {
            simpledraweeview_feed_pic.visibility = View.VISIBLE
            simpledraweeview_feed_pic.setImageSize320Webp(bean.coverImageUrlString)
        }
        textview_feed_title.text = bean.shareTitle
        textview_feed_author.text = "by." + bean.user.nickname
    }

    private fun initRetweetUi() {
        // The string must parse to a FeedBean, otherwise the non-null cast throws and the screen
        // fails to open.
        mRetweetFeed = (JsonUtil.jsonStr2Instance(retweetFeedJsonStr, FeedBean::class.java)) as FeedBean
        // Places the counter left of the reply toggle; reassigning layoutParams is what applies
        // the new rule.
        val params = textview_residue_content_lenght.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.LEFT_OF, R.id.linearlayout_to_reply_container)
        textview_residue_content_lenght.layoutParams = params

        //是否同步评论
        imageview_is_reply.setOnClickListener {
            // Once the user taps the toggle, the second text watcher stops changing it for the
            // rest of this screen's life.
            isControllReplyBtnByUser = true
            imageview_is_reply.isSelected = !imageview_is_reply.isSelected
        }

        initRetweetFeedItem(mRetweetFeed)
    }


    private fun selectContactFri(){
        // The input's tag is passed on as "request_object_address" to the contact list route.
        LorreroRouter().build("contact_fri_list").with("request_object_address",edittext_feed_content.tag).go(this)
    }

    // Shared by the toggle's click handler and the second text watcher.
    var isControllReplyBtnByUser = false
    fun initEditText() {
        mFunctionEditTextUtil = FunctionEditTextUtil()

        mFunctionEditTextUtil!!.initFuctionEditText(edittext_feed_content,this,this,
            object : FunctionEditTextUtil.OnContactFriAddListener{
                override fun onContactFriAdded(user: User) {
                    // After a friend is added, the keyboard is reopened 500 ms later through the
                    // scroll view's handler.
                    scrollview_container.postDelayed({
                        AppUtils.showKeyBroad(edittext_feed_content)
                    },500)
                }

            })


        //文字统计
        edittext_feed_content.addTextChangedListener(object : TextWatcher {
            // Both colours are captured once, when the watcher is created, so normalColor is
            // whatever colour the counter had at that moment.
            private val errorColor: Int
            private val normalColor: Int
            private var currentColor: Int

            init {
                errorColor = resources.getColor(R.color.color_BD4B59)
                normalColor = textview_residue_content_lenght.currentTextColor
                currentColor = normalColor
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The counter shows the characters left and may go negative; with a limit of 100
                // and 103 characters typed, count is -3, which is shown in red.
                val max = PostFeedActivity.maxContentLength
                val count = max - s.length
                if (count < 0) {
                    // 小于0 字体颜色显示为红色
                    if (currentColor != errorColor) {
                        textview_residue_content_lenght.setTextColor(errorColor)
                    }
                    currentColor = errorColor
                } else {
                    if (currentColor != normalColor) {
                        textview_residue_content_lenght.setTextColor(normalColor)
                    }
                    currentColor = normalColor
                }

                textview_residue_content_lenght.text = count.toString()
                // reapply the layout params so the edit text is laid out again
                val params = edittext_feed_content.layoutParams
                edittext_feed_content.layoutParams = params
            }
        })
        //回复文字监听
        edittext_feed_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Until the user touches the toggle, any text selects it and an empty box clears
                // it.
                if (!isControllReplyBtnByUser) {
                    if (s.length > 0) {
                        imageview_is_reply.isSelected = true
                    } else {
                        imageview_is_reply.isSelected = false
                    }
                }
            }
        })
    }

    fun initView() {
        // Must run first, since the preview and the later steps rely on mRetweetFeed.
        initRetweetUi()
        initEditText()
        initViewPress()
    }

    fun initViewPress() {
        ViewTintUtil.setViewtint(add_contact_fri)
        add_contact_fri.setOnClickListener(this)
        textview_post_feed.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before initView, which reads retweetFeedJsonStr.
        Router.injectParams(this)
        setContentView(R.layout.activity_post_retweet_feed)
        setTopBarTitle(getString(R.string.retweet_feed_text))
        initView()
        // Created after initView; a click handled before this line would find a null presenter,
        // and forwardFeed would be skipped.
        postFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            override fun onFwFeedSuccess(integer: Int) {
                onPostSuccess(integer)
            }

            // On failure the progress view is hidden, the error message is toasted and the
            // keyboard is reopened so the text can be edited again.
            override fun onFwFeedFail(e: Throwable) {
                dismissMiddleView()
                ToastUtils.showLong("转发失败," + e.message)
                AppUtils.showKeyBroad(edittext_feed_content)
            }

            private fun onPostSuccess(j : Int) {
                dismissMiddleView()
                Toast.makeText(this@PostRetweetFeedActivity,R.string.fw_feed_post_suc,Toast.LENGTH_LONG).show()
                // Closes the screen 500 ms after the success toast appears.
                scrollview_container.postDelayed({
                    finish()
                },500)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mFunctionEditTextUtil = null
    }

    fun onPostBtnClick(){
        // Nothing happens unless PostUtils allows the post. An empty input falls back to the
        // item's retweetDefaultContent, and a missing FunctionEditTextUtil means an empty mention
        // list.
        if(PostUtils.checkPostRetweetFeedIsLegal()) {
            showProgress("")
            val content = if (edittext_feed_content.length()!=0)
                edittext_feed_content.text.toString()
            else mRetweetFeed.retweetDefaultContent
            postFeedPresenter?.forwardFeed(content,mRetweetFeed
                ,mFunctionEditTextUtil?.getLegalAddUserIdList()?: ArrayList())
            //评论
            if (imageview_is_reply.isSelected) {
                // The comment is sent right away, at the same time as the forward and not after
                // its result, through a new presenter with no callback; it uses the same text and
                // mentions.
                var comBean = CommentFactory().createFeedComment(content,null,mRetweetFeed)
                var presenter = FeedMultiCommentPresenter(null)
                presenter.addCommentMention(comBean,"",mFunctionEditTextUtil?.getLegalAddUserIdList()?: ArrayList() )
            }

        }
    }

    override fun onSlowClick(v: View?) {
            // Click dispatch arrives through OnSlowClickListener; ids other than these two are
            // ignored.
            when (v?.id) {
                R.id.add_contact_fri -> selectContactFri()
                R.id.textview_post_feed -> onPostBtnClick()
            }

    }

    override fun onTopBarLeftClick() {
        val content = edittext_feed_content.text.toString()
        // An empty input closes at once. Otherwise the dialog's positive button, labelled cancel,
        // only dismisses, and the negative button, labelled ok, closes the screen.
        if (content.isEmpty()) {
            finish()
        } else {
            MaterialDialog.Builder(this)
                    .title("退出后将丢失未当前输入的内容，\n确定要退出吗？")
                    .positiveText(resources.getString(R.string.cancel))
                    .onPositive { dialog, _ -> dialog.dismiss() }
                    .negativeText(resources.getString(R.string.ok))
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .build().show()
        }
    }
}
