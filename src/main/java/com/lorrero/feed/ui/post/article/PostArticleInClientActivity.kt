/*
 * Hosts the in-app article editor: the activity only builds the top bar and passes actions to a
 * PostArticleInClientFragment, which does the editing, posting, saving and previewing. Four text
 * buttons are created at runtime and added to the base top bar; clicks on three of them go to the
 * fragment, and the fourth opens PostAcrticleActivity. The static gotoReEditArticle entries turn a
 * draft or a published feed into a SaveFeedEntity and open the page through PostFeedHelper. On
 * create, the router injects a saved id, which is passed on to the fragment. Back presses and the
 * top-bar left click show an exit dialog, and activity results are forwarded to the fragment.
 */
package com.lorrero.feed.ui.post.article

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.PostAcrticleActivity
import com.lorrero.feed.utils.PostFeedHelper
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

/**
 * 文章发布界面
 */
@Route("post_article_in_client")
class PostArticleInClientActivity : BaseActivity(), OnSlowClickListener {

    /**
     * Holds the save button once initTopBar has run and stays null before that; nothing in this
     * file reads it afterwards.
     */
    var mSaveTextView: TextView? = null

    companion object {

        //重新编辑 保存类型数据
        @JvmStatic
        fun gotoReEditArticle(editDraftBean: EditDraftBean, isEdit: Boolean, context: Context) {
            reEditDraft(editDraftBean, isEdit, context)
        }

        /**
         * Takes an already published feed and reaches the same opening path as the draft overload
         * after converting the feed.
         */
        @JvmStatic
        fun gotoReEditArticle(feed: FeedBean, isEdit: Boolean, context: Context) {
            reEditFeed(feed, isEdit, context)
        }

        //重新编辑 保存类型数据
        private fun reEditDraft(editDraftBean: EditDraftBean, isEdit: Boolean, context: Context) {
            // Every re-edit entity is built the same way, with saveid set to 0L, the caller's
            // isEdit flag and the draft attached, before it goes to PostFeedHelper.
            val saveFeedEntity = SaveFeedEntity()
            saveFeedEntity.saveid=0L
            saveFeedEntity.isReEdit = isEdit
            saveFeedEntity.editDraftBean = editDraftBean

            PostFeedHelper().goToPostArticlePage(saveFeedEntity, context)
        }

        //重新编辑 发布好的feed
        private fun reEditFeed(feedBean: FeedBean, isEdit: Boolean, context: Context) {
            // A fresh draft is filled from the feed so that both public entries end in
            // reEditDraft.
            val editDraftBean = EditDraftBean()
            editDraftBean.fillFeedBean(feedBean)

            reEditDraft(editDraftBean, isEdit, context)
        }

    }

    /**
     * Kept so that onSlowClick, the exit dialog and onActivityResult all reach the same fragment
     * instance; while it is null, those calls do nothing.
     */
    var postArticleInClientFragment: PostArticleInClientFragment? = null

    /**
     * Stays 0L when the route carries no value under this key.
     */
    @InjectParam(key = "post_feed_save_id")
    var postSaveId:Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectParams(this)

        // showFragment below places the fragment into R.id.fragment_container from this layout, so
        // the content view has to be set first.
        setContentView(R.layout.activity_fragment_container)

        initTopBar()

        postArticleInClientFragment = this.getFragmentWithTag(PostArticleInClientFragment::class.java, null) as PostArticleInClientFragment
        postArticleInClientFragment?.let {

            // The fragment reads the id under "POST_SAVE_ID", which differs from the route key
            // used for injection.
            putFragmentLongArguments(it,"POST_SAVE_ID",postSaveId)

            showFragment(R.id.fragment_container, it, null)
        }

    }

    /**
     * Adds four buttons to the top bar, from right to left: post, save, preview, and PC post on
     * the far left. All of them use 11dp horizontal and 4dp vertical padding, stored in px8Margin
     * and px5Margin.
     */
    fun initTopBar(){
        val px8Margin = DensityUtils.dp2px(11f).toInt()
        val px5Margin = DensityUtils.dp2px(4f).toInt()
        var lp: RelativeLayout.LayoutParams
        //右侧的title
        val rightTitle = TextView(this)
        rightTitle.setText(resources.getString(R.string.post_feed))
        rightTitle.setId(R.id.textview_post_article)
        rightTitle.setTextSize(16f)
        rightTitle.setTypeface(Typeface.DEFAULT_BOLD)
        // 0xffffffff is opaque white in ARGB, and toInt() turns it into the signed value that
        // setTextColor expects.
        rightTitle.setTextColor(0xffffffff.toInt())
        rightTitle.setPadding(px8Margin, px5Margin, px8Margin, px5Margin)
        rightTitle.setOnClickListener(this)
        val layoutHost = baseHostHelper.getTopBarLayout()
        if	(layoutHost != null) {
            layoutHost.addView(rightTitle)
        }
        // The cast depends on the view having just been added to the RelativeLayout top bar, since
        // adding it is what gives the view RelativeLayout.LayoutParams.
        lp = rightTitle.layoutParams as RelativeLayout.LayoutParams
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        // Pins the post button to the right edge and centres it vertically; the other buttons are
        // placed relative to it.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        lp.leftMargin = DensityUtils.dp2px(20f).toInt()
        lp.rightMargin = DensityUtils.dp2px(10f).toInt()
        rightTitle.gravity = Gravity.CENTER
        // The params are assigned back so that the rule and margin changes take effect.
        rightTitle.layoutParams = lp
        // Gives the button a ripple background with separate normal, pressed and selected colours
        // and a corner radius of 16.
        val mTitleBuilderA = RippleCreator.Builder(this)
        mTitleBuilderA.setNormalColor(R.color.color_4A90E2)
        mTitleBuilderA.setPressedColor(R.color.color_4D000000)
        mTitleBuilderA.setSelectedColor(R.color.black_item_select)
        mTitleBuilderA.setCornerRadius(16).build().applyTo(rightTitle)



        //保存
        val save = TextView(this)
        save.setText("保存")
        save.setId(R.id.textview_save_article_draft)
        save.setTextSize(16f)
        save.setTypeface(Typeface.DEFAULT_BOLD)
        save.setTextColor(resources.getColor(R.color.color_4A90E2))
        save.setPadding(px8Margin, px5Margin, px8Margin, px5Margin)
        save.setOnClickListener(this)
        val layoutSaveHost = baseHostHelper.getTopBarLayout()
        if	(layoutSaveHost != null) {
            layoutSaveHost.addView(save)
        }
        lp = save.layoutParams as RelativeLayout.LayoutParams
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
        lp.addRule(RelativeLayout.LEFT_OF,R.id.textview_post_article)
        lp.leftMargin = DensityUtils.dp2px(10f).toInt()
        lp.rightMargin = DensityUtils.dp2px(10f).toInt()
        save.gravity = Gravity.CENTER
        save.layoutParams = lp
        // Stored only after its layout params are final.
        mSaveTextView = save
        val mSaveBuilderA = RippleCreator.Builder(this)
        mSaveBuilderA.setNormalColor(R.color.color_10FFFFFF)
        mSaveBuilderA.setPressedColor(R.color.color_4D000000)
        mSaveBuilderA.setSelectedColor(R.color.black_item_select)
        mSaveBuilderA.setCornerRadius(16).build().applyTo(save)


        //预览
        val preView = TextView(this)
        preView.setText("预览")
        preView.setId(R.id.textview_edit_article_preview)
        preView.setTextSize(16f)
        preView.setTypeface(Typeface.DEFAULT_BOLD)
        preView.setTextColor(resources.getColor(R.color.color_333333))
        preView.setPadding(px8Margin, px5Margin, px8Margin, px5Margin)
        preView.setOnClickListener(this)
        val layoutYuLanHost = baseHostHelper.getTopBarLayout()
        if	(layoutYuLanHost != null) {
            layoutYuLanHost.addView(preView)
        }
        lp = preView.layoutParams as RelativeLayout.LayoutParams
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
        // Places preview left of save, which finishes the right-to-left chain post, save, preview.
        lp.addRule(RelativeLayout.LEFT_OF, R.id.textview_save_article_draft)
        preView.gravity = Gravity.CENTER
        preView.layoutParams = lp

        val preViewBuilderA = RippleCreator.Builder(this)
        preViewBuilderA.setNormalColor(R.color.color_10FFFFFF)
        preViewBuilderA.setPressedColor(R.color.color_4D000000)
        preViewBuilderA.setSelectedColor(R.color.black_item_select)
        preViewBuilderA.setCornerRadius(16).build().applyTo(preView)




        //pc发文
        val pcPost = TextView(this)
        pcPost.setText("PC发文")
        pcPost.setId(R.id.textview_post_article_in_pc)
        pcPost.setTextSize(16f)
        pcPost.setTypeface(Typeface.DEFAULT_BOLD)
        pcPost.setTextColor(resources.getColor(R.color.color_4A90E2))
        pcPost.setPadding(px8Margin, px5Margin, px8Margin, px5Margin)
        pcPost.setOnClickListener(this)
        val layoutPcHost = baseHostHelper.getTopBarLayout()
        if	(layoutPcHost != null) {
            layoutPcHost.addView(pcPost)
        }
        lp = pcPost.layoutParams as RelativeLayout.LayoutParams
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        // Without a horizontal alignment rule, this button sits at the left of the bar, offset by
        // a 50dp margin.
        lp.leftMargin = DensityUtils.dp2px(50f).toInt()
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        pcPost.layoutParams = lp
        pcPost.gravity = Gravity.CENTER
        val pcPreViewBuilderA = RippleCreator.Builder(this)
        pcPreViewBuilderA.setNormalColor(R.color.color_f0f0f0)
        pcPreViewBuilderA.setPressedColor(R.color.color_4D000000)
        pcPreViewBuilderA.setSelectedColor(R.color.black_item_select)
        pcPreViewBuilderA.setCornerRadius(16).build().applyTo(pcPost)
    }

    /**
     * Chooses the action by view id. The first three buttons act only through the fragment, and
     * the PC button starts a new activity.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.textview_post_article -> {
                postArticleInClientFragment?.postArticle()
            }
            R.id.textview_save_article_draft -> {
                // false is used here, while the exit dialog's save-and-exit path passes true.
                postArticleInClientFragment?.saveArticle(false)

            }
            R.id.textview_edit_article_preview -> {
                postArticleInClientFragment?.previewArticle()
            }
            R.id.textview_post_article_in_pc -> {
                val intent = Intent(this, PostAcrticleActivity::class.java)
                // The destination receives its title through the "post_in_pc_title" extra.
                intent.putExtra("post_in_pc_title", "PC发文")
                startActivity(intent)
            }
        }
    }


    override fun onTopBarLeftClick() {
        // The keyboard is hidden before the dialog appears so it does not cover the list.
        AppUtils.hideKeyBoard(window.decorView, this)
        // Editing state is cleared for any item picked except 取消.
        val listener = MaterialDialog.ListCallback { dialog, view, i, text ->
            if (text != "取消") UserSession.getInstance().setAutoSaveArticle(null)
            dialog.dismiss()
            // Choosing 退出 closes the activity straight away, while 保存并退出 only asks the fragment to
            // save and does not call finish here.
            if (text == "退出") {
                finish()
            } else if (text == "保存并退出") {
                postArticleInClientFragment?.saveArticle(true)
            }

        }
        // The three items, in order, are exit, save-and-exit and cancel; the callback compares
        // their text, so renaming an item also requires changing the checks.
        MaterialDialog.Builder(this)
            .items("退出",  "保存并退出","取消")
            .titleGravity(GravityEnum.CENTER)
            .itemsGravity(GravityEnum.CENTER)
            .title("退出后将丢失未保存的内容，\n确定要退出吗？")
            .itemsCallback(listener)
            .build()
            .show()
    }

    override fun onBackPressed() {
        // super is not called, so the back key never closes the activity directly and always goes
        // through the exit dialog.
        onTopBarLeftClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed to the fragment after the activity's own handling.
        postArticleInClientFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
