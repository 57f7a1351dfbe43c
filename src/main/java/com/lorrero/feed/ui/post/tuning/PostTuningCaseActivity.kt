/*
 * Hosts the tuning-case editor fragment for a new draft, a saved draft, or a re-edit of a
 * published feed. Each companion launcher serializes an EditDraftBean to JSON in the route extras.
 * onCreate parses it and may append tags from a saved-post record. It then builds the top-bar
 * buttons, shows loading and asks the presenter to load the case. On success, the loaded case is
 * written into the draft and the whole draft is handed to the fragment as JSON. Publish, save,
 * preview and the exit check are all delegated to that fragment.
 */
package com.lorrero.feed.ui.post.tuning

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.TuningCasePresenter
import com.chenenyu.router.annotation.Route

import app.callback.FeedCaseCallback

import java.util.Arrays

import session.UserSession

import com.keven.ripple.ripple.RippleCreator

/**
 * The route name must stay equal to the string the companion launchers build, or they no longer
 * reach this screen.
 */
@Route(value = ["post_tuning_case"])
class PostTuningCaseActivity : BaseActivity(), OnSlowClickListener {
    /**
     * Created in initPresenter before the first load; retry() reuses the same instance.
     */
    var tuningCasePresenter: TuningCasePresenter? = null
    var mSaveTextView: View? = null;

    /**
     * Null until the first successful load, so publish, save and preview taps before then fall
     * through the safe calls and do nothing.
     */
    var fragment: PostTuningCaseFragment? = null
    /**
     * Set from the intent in onCreate, which finishes the activity when it is null, so the later
     * `!!` uses rely on that early return.
     */
    var mDraftEditDraft: EditDraftBean? = null

    /**
     * 是否从动态中编辑调教案例
     */
    var isReEditTuningCase: Boolean = false

    private fun initPresenter() {
        // A failure swaps loading for the retry view, whose retry() reloads. A success dismisses
        // the loading view and passes the data on to setViewData.
        tuningCasePresenter = TuningCasePresenter(object : FeedCaseCallback() {
            override fun onFeedCaseFail(e: Throwable) {
                super.onFeedCaseFail(e)
                showRetryView()
            }

            override fun onFeedCaseSuc(data: FeedCaseBean) {
                super.onFeedCaseSuc(data)
                dismissMiddleView()
                setViewData(data)
            }

        })
    }

    /**
     * Lays out three buttons from right to left: publish pinned to the right, save LEFT_OF
     * publish, and preview LEFT_OF save. Each anchor must already be added with its id before the
     * next rule refers to it.
     */
    private fun initTopBarBtn() {
        baseHostHelper.getTopBar()?.setBottomLineVisible(false)
        val paddingH = DensityUtils.dp2px(11f).toInt()
        val paddingV = DensityUtils.dp2px(4f).toInt()

        val publishView = TextView(this).apply {
            text = resources.getString(R.string.post_feed)
            // This id is both the anchor for the save button's LEFT_OF rule and the key
            // onSlowClick dispatches on.
            id = R.id.textview_post_article
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.WHITE)
            setPadding(paddingH, paddingV, paddingH, paddingV)
            setOnClickListener(this@PostTuningCaseActivity)
        }
        baseHostHelper.getTopBar()?.addView(publishView)

        // The cast holds only because the top bar gives its children RelativeLayout.LayoutParams
        // after addView; any other parent type would throw here.
        val btnLayoutParams: RelativeLayout.LayoutParams =
                publishView.layoutParams as RelativeLayout.LayoutParams
        btnLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT

        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        btnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        btnLayoutParams.leftMargin = DensityUtils.dp2px(20f).toInt()
        btnLayoutParams.rightMargin = DensityUtils.dp2px(10f).toInt()
        publishView.gravity = Gravity.CENTER
        publishView.layoutParams = btnLayoutParams

        RippleCreator.Builder(this).normalColor(R.color.color_4A90E2).pressedColor(R.color.color_4D000000).rippleColor(R.color.black_item_select)
                .cornerRadius(16).build().applyTo(publishView)

        val saveDraftView = TextView(this).apply {
            text = "保存"
            id = R.id.textview_save_article_draft
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(resources.getColor(R.color.color_4A90E2))
            setPadding(paddingH, paddingV, paddingH, paddingV)
            setOnClickListener(this@PostTuningCaseActivity)
        }
        baseHostHelper.getTopBar()?.addView(saveDraftView)

        val btnSaveLayoutParams: RelativeLayout.LayoutParams =
                saveDraftView.layoutParams as RelativeLayout.LayoutParams
        // When re-editing, width 0 hides save but keeps it as the anchor for preview. Preview then
        // sits left of publish, separated only by save's 10dp left and right margins.
        if (isReEditTuningCase) {
            btnSaveLayoutParams.width = 0
        } else {
            btnSaveLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        }
        btnSaveLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        btnSaveLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.textview_post_article)
        btnSaveLayoutParams.leftMargin = DensityUtils.dp2px(10f).toInt()
        btnSaveLayoutParams.rightMargin = DensityUtils.dp2px(10f).toInt()
        saveDraftView.gravity = Gravity.CENTER
        saveDraftView.layoutParams = btnSaveLayoutParams

        mSaveTextView = saveDraftView

        RippleCreator.Builder(this).normalColor(R.color.color_10FFFFFF).pressedColor(R.color.color_4D000000).rippleColor(R.color.black_item_select)
                .cornerRadius(16).build().applyTo(saveDraftView)


        val previewDraftView = TextView(this).apply {
            text = "预览"
            id = R.id.textview_edit_article_preview
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(resources.getColor(R.color.color_333333))
            setPadding(paddingH, paddingV, paddingH, paddingV)
            setOnClickListener(this@PostTuningCaseActivity)
        }
        baseHostHelper.getTopBar()?.addView(previewDraftView)

        val btnPreviewLayoutParams: RelativeLayout.LayoutParams =
                previewDraftView.layoutParams as RelativeLayout.LayoutParams
        btnPreviewLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        // Anchoring to the save id rather than publish keeps preview placed correctly whether save
        // is shown or collapsed.
        btnPreviewLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.textview_save_article_draft)
        previewDraftView.gravity = Gravity.CENTER
        previewDraftView.layoutParams = btnPreviewLayoutParams

        RippleCreator.Builder(this).normalColor(R.color.color_10FFFFFF).pressedColor(R.color.color_4D000000).rippleColor(R.color.black_item_select)
                .cornerRadius(16).build().applyTo(previewDraftView)

    }

    /**
     * The draft is serialized after the loaded case is assigned, so the fragment gets the loaded
     * case rather than the one from the intent. The cast throws if the returned fragment is not a
     * PostTuningCaseFragment.
     */
    private fun setViewData(bean: FeedCaseBean) {
        mDraftEditDraft?.let {
            it.car_tuning_example = bean
        }

        (this.getFragmentWithTag(PostTuningCaseFragment::class.java, "") as PostTuningCaseFragment).let {
            this.putFragmentStringArguments(it, "edit_draft_json", JsonUtil.instance2JsonStr(mDraftEditDraft))

            this.showFragment(R.id.fragment_container, it, "")
            fragment = it
        }
    }

    companion object {
        /**
         * Reopens an existing draft. saveFeedId lets onCreate append tags from the saved-post
         * record when it is non-zero.
         */
        fun openWithDraft(context: Context?, editDraftBean: EditDraftBean, saveFeedId: Long) {
            LorreroRouter().build("post_tuning_case")
                    .with("edit_draft_json",
                            JsonUtil.instance2JsonStr(editDraftBean))
                    .with("post_feed_save_id", saveFeedId)
                    .go(context)
        }

        /**
         * Seeds a fresh draft with only the tuning-case type and a case holding the chosen car;
         * everything else is left to the fragment.
         */
        fun openNewForCar(context: Context?, car: CarBean, saveFeedId: Long) {
            var projectDraft: EditDraftBean = EditDraftBean().apply {
                type = FeedType.TUNING_CASE_TYPE.tag
                car_tuning_example = FeedCaseBean().apply {
                    this.car = car
                }
            }
            LorreroRouter().build("post_tuning_case")
                    .with("edit_draft_json",
                            JsonUtil.instance2JsonStr(projectDraft))
                    .with("post_feed_save_id", saveFeedId)
                    .go(context)
        }


        /**
         * Returns silently when the feed is not a tuning case or has no case attached. No save id
         * is sent, so onCreate skips the saved-record tag lookup, and the re-edit flag switches
         * publish to reEditTuningCase.
         */
        fun openEditFromFeed(feedBean: FeedBean, context: Context) {
            if (feedBean.type != FeedType.TUNING_CASE_TYPE.tag) {
                return;
            }

            var caseBean: FeedCaseBean = feedBean.car_tuning_example ?: return
            val draftEditFeed = EditDraftBean().apply {
                id = feedBean.id.toLong()
                type = feedBean.type
                articleThumbnail = feedBean.article_thumbnail
                // Tags are copied only when the feed has them; otherwise the draft keeps whatever
                // default tags value it has.
                feedBean.tags?.let { feedTags ->
                    tags = Arrays.asList(*feedTags)
                }
                name = feedBean.title;
                car_tuning_example = caseBean
            }

            LorreroRouter().build("post_tuning_case")
                    .with("edit_draft_json",
                            JsonUtil.instance2JsonStr(draftEditFeed))
                    .with("is_reedit_tuning_feed", true)
                    .go(context)

        }
    }

    /**
     * Back goes through the same confirmation dialog as the top-bar left button instead of closing
     * directly.
     */
    override fun onBackPressed() {
        onTopBarLeftClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // A missing extra or a parse that yields null closes the activity before any view or
        // presenter is set up.
        mDraftEditDraft = JsonUtil.jsonStr2Instance(intent.getStringExtra("edit_draft_json"), EditDraftBean::class.java)
        if (mDraftEditDraft == null) {
            finish()
            return
        }
        isReEditTuningCase = intent.getBooleanExtra("is_reedit_tuning_feed", false);

        // A value of 0 means no saved record; getLongExtra also returns 0 when the extra is
        // absent.
        val saveId = intent.getLongExtra("post_feed_save_id", 0)
        if (saveId != 0L) {
            SavePostFeedDao().getSaveFeedParam(saveId)?.let {
                // Appends the preset tag name and then the channel tag name, in that order, to the
                // draft's existing tags.
                mDraftEditDraft!!.tags.add(it.pres_tag_name)
                mDraftEditDraft!!.tags.add(it.selectChannelTagName)
            }
        }
        // The presenter must exist before the load call, and loading is shown first so either
        // callback can replace it.
        initPresenter()
        showLoading()
        initTopBarBtn()
        tuningCasePresenter?.loadTuningCase(mDraftEditDraft?.car_tuning_example)
    }

    /**
     * Dispatches on view id; ids not listed here are ignored.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.textview_post_article -> {
                // Publish picks the fragment action by the flag read in onCreate, not by whether
                // the draft has an id.
                if (isReEditTuningCase) {
                    fragment?.reEditTuningCase();
                } else {
                    fragment?.postTuningCase();
                }
            }
            //保存草稿
            R.id.textview_save_article_draft -> {
                // This button passes false; the exit dialog's save-and-exit option passes true.
                fragment?.saveDraft(false);
            }
            R.id.textview_edit_article_preview->{
                fragment?.previewTuningCase()
            }
        }
    }

    override fun onTopBarLeftClick() {
        AppUtils.hideKeyBoard(window.decorView, this)
        // The dialog is chosen by the fragment's change check; with no fragment loaded yet, the
        // simpler dialog is shown.
        if (fragment != null && fragment?.checkIsChanged() == true) {
            MaterialDialog.Builder(this)
                    .items("退出", "保存并退出", "取消")
                    .titleGravity(GravityEnum.CENTER)
                    .itemsGravity(GravityEnum.CENTER)
                    .title("退出后将丢失未保存的内容，\n确定要退出吗？")
                    .itemsCallback { dialog, itemView, position, text ->
                        UserSession.getInstance().setAutoSaveArticle(null)
                        // Every choice, including cancel and continue editing, first clears the
                        // session's auto-save article. Choices are matched by their label text, so
                        // renaming an item also requires changing its comparison.
                        dialog.dismiss()
                        if (text == "退出") {
                            finish()
                        } else if (text == "保存并退出") {
                            // Save-and-exit does not call finish here; closing is left to the
                            // fragment's saveDraft(true).
                            fragment?.saveDraft(true);
                        }
                    }.build().show()

        } else {
            //未编辑
            MaterialDialog.Builder(this)
                    .items("继续编辑", "退出")
                    .titleGravity(GravityEnum.CENTER)
                    .itemsGravity(GravityEnum.CENTER)
                    .title("确定要退出吗？")
                    .itemsCallback { dialog, itemView, position, text ->
                        UserSession.getInstance().setAutoSaveArticle(null)
                        dialog.dismiss()
                        if (text == "退出") {
                            finish()
                        }
                    }.build().show()
        }
    }

    /**
     * Reloads the same case from the draft, which still holds the case from the intent because
     * setViewData runs only on success.
     */
    override fun retry() {
        super.retry()
        tuningCasePresenter?.loadTuningCase(mDraftEditDraft?.car_tuning_example)
    }
}
