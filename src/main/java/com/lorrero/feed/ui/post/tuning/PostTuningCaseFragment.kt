/*
 * Hosts a three-tab editor for a car tuning case draft and runs its validation, preview,
 * publishing and local saving. lazyLoad parses the draft JSON from the arguments and hands the
 * draft and its car_tuning_example to the tab fragments. Only after that does it store the draft
 * in mEditDraft and create the presenters. Publishing goes through the validation chain in
 * getPostEditDraft, while preview and saving use a JSON copy from getFinalEditDraft. The presenter
 * callbacks hide the progress view, show a toast and finish the host activity when the flow is
 * done.
 */
package com.lorrero.feed.ui.post.tuning

import android.content.Intent
import android.util.Pair
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.post.PostFeedBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.feed.R
import com.lorrero.feed.presenter.article.DraftPresenter
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.ui.post.article.PreviewEditArticleActivity
import app.callback.DraftCallback
import app.callback.PostFeedCallback

class PostTuningCaseFragment : BaseLazyFragment() {

    /**
     * Null until lazyLoad finds a draft with a car; while it is null, getPostEditDraft returns
     * null and the presenters stay null.
     */
    private var mEditDraft: EditDraftBean? = null
    var postFeedPresenter: PostFeedPresenter? = null
    var draftPresenter: DraftPresenter? = null
    var isQuitAfterSave = false
    override fun setContentView(): Int {
        return R.layout.fragment_post_tuning_case
    }

    companion object {
        const val EDIT_DRAFT_JSON = "edit_draft_json"
    }

    /**
     * Compares the JSON passed in the arguments with a fresh serialization of the current draft; a
     * missing argument is compared as an empty string.
     */
    fun checkIsChanged(): Boolean {
        return arguments?.getString(EDIT_DRAFT_JSON) ?: "" != JsonUtil.instance2JsonStr(mEditDraft)
    }

    /**
     * Round-trips the draft through JSON to get a separate object, so filterUnSaveData strips the
     * copy and leaves mEditDraft as it is.
     */
    fun getFinalEditDraft(): EditDraftBean? {
        return JsonUtil.jsonStr2Instance(JsonUtil.instance2JsonStr(mEditDraft), EditDraftBean::class.java).let {
            it.filterUnSaveData()
            it
        }
    }

    private fun checkTagsIsLegal(): Boolean {
        return PostUtils.checkTagIsLegal(this.mEditDraft?.tags ?: ArrayList())
    }


    /**
     * A null list of other fields passes. Otherwise the first required field with a null or empty
     * value shows a toast saying its label cannot be empty, and the check fails.
     */
    private fun checkCarInfoOther(otherConfig: FeedCaseBean.CarInfoBean?): Boolean {
        return if (otherConfig?.other == null) {
            true
        } else {
            otherConfig.other?.forEach {
                if (it.required) {
                    if (it.value.isNullOrEmpty()) {
                        ToastUtils.showShort("${it.label}不能为空")
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * The checks run left to right and stop at the first failure, so at most one error toast
     * appears; on success the live mEditDraft is returned, not a copy.
     */
    fun getPostEditDraft(): EditDraftBean? {
        return mEditDraft?.takeIf { checkTitleIslegal(it.name) && checkThumbtailUploadSuc(it) && checkCarInfoOther(it.car_tuning_example?.car_info)
                && checkTuningPart(it) && checkTagsIsLegal() }
    }

    /**
     * Passes at the first content entry with a non-empty value or non-empty images. The labelled
     * return skips only the current entry, so entries [value "", no images] and [value "500"] pass
     * on the second. No parts or all-empty entries show the fill-in-one-item toast and fail.
     */
    private fun checkTuningPart(editDraft: EditDraftBean): Boolean {
        editDraft.car_tuning_example?.tuning_parts?.forEach {
            it.content.forEach { entry ->
                if (entry.value.isNullOrEmpty()) {
                    if (entry.images.isNullOrEmpty()) {
                        return@forEach
                    }
                }
                return true
            }
        }
        ToastUtils.showShort("至少要填入一项改装项")
        return false
    }

    /**
     * The range is inclusive, and its ends also appear in the toast; with a range of 5..30, titles
     * of 5 and 30 characters pass and a title of 4 fails.
     */
    private fun checkTitleIslegal(title: String): Boolean {
        return EditTuningTotalFragment.getTitleRange().let {
            if (title.length in it) {
                return@let true
            } else {
                ToastUtils.showLong("标题需要${it.first}到${it.last}个字之间")
                return@let false
            }
        }
    }

    private fun checkThumbtailUploadSuc(editDraft: EditDraftBean?): Boolean {
        return if (editDraft?.articleThumbnail?.isNotEmpty() == true) {
            true
        } else {
            ToastUtils.showLong("文章封面图设置失败")
            false
        }
    }


    /**
     * A missing argument is parsed as an empty string. Tabs, mEditDraft and the presenters are set
     * up only when the draft has a car_tuning_example with a non-null car.
     */
    override fun lazyLoad() {

        var editDraft: EditDraftBean? = null
        arguments?.getString(EDIT_DRAFT_JSON).let {
            editDraft = JsonUtil.jsonStr2Instance(it ?: "", EditDraftBean::class.java)
        }
        editDraft?.let { draftBean ->
            draftBean.car_tuning_example?.let {
                if (it.car == null) {
                    return@let
                }
                val mFragments: MutableList<android.util.Pair<String, out Fragment>> = mutableListOf()

                (getFragmentWithTag(
                    EditTuningTotalFragment::class.java,
                    ""
                ) as EditTuningTotalFragment).apply {
                    this.setEditDraft(draftBean)
                }.let {
                    Pair<String, Fragment>("整车数据", it)
                }.let {
                    mFragments.add(it)
                }
                (getFragmentWithTag(
                    EditTuningListFragment::class.java,
                    ""
                ) as EditTuningListFragment).apply {
                    // The list and Q&A tabs get the same car_tuning_example object the draft
                    // holds, while the first tab gets the whole draft.
                    setFeedCase(it)
                }.let {
                    Pair<String, Fragment>("改装清单", it)
                }.let {
                    mFragments.add(it)
                }

                (getFragmentWithTag(
                    TuningQuestionListFragment::class.java,
                    ""
                ) as TuningQuestionListFragment).apply {
                    setFeedCase(it)
                }.let {

                    Pair<String, Fragment>("问答", it)
                }.let {
                    mFragments.add(it)
                }

                view.apply {
                    findViewById<DisableScrollViewPager>(R.id.viewpager_edit_tuning_case).run {
                        setPagingEnabled(false)
                        adapter = ViewPageDefaultPagerAdapter(
                            fragmentManager!!,
                            mFragments
                        )
                    }

                    findViewById<CustomXTabLayout>(R.id.tabLayout_edit_tuning_case).apply {
                        setupWithViewPager(
                            this@PostTuningCaseFragment.view.findViewById<DisableScrollViewPager>(R.id.viewpager_edit_tuning_case)
                        )
                    }
                }
                mEditDraft = draftBean
                initPresenter()
            }
        }
    }

    private fun initPresenter() {
        draftPresenter = DraftPresenter(object : DraftCallback() {
            override fun onDraftUpdated(editDraftBean: EditDraftBean) {
                super.onDraftUpdated(editDraftBean)
                activity?.finish()
            }

            override fun onDraftListEmpty() {
                super.onDraftListEmpty()
                dismissMiddleView()
                ToastUtils.showShort(R.string.save_failed)
            }

            // Copies the received id onto the live draft, so a later successful publish takes the
            // saveEditedDraft path; the activity closes only if saveDraft asked for it.
            override fun onDraftDeleted(id: Long) {
                super.onDraftDeleted(id)
                mEditDraft?.let {
                    it.id = id
                }
                dismissMiddleView()
                ToastUtils.showShort(R.string.save_success)
                if (isQuitAfterSave) {
                    activity?.finish()
                }
            }
        })
        postFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            override fun onPostFeedFail(e: Throwable?) {
                super.onPostFeedFail(e)
                dismissMiddleView()
                ToastUtils.showShort(R.string.post_feed_fail)
            }

            override fun onPostFeedSuccess(feedId: Int) {
                super.onPostFeedSuccess(feedId)
                dismissMiddleView()
                ToastUtils.showShort(R.string.post_feed_suc)
                // An id of 0 means the draft has no stored copy, so the activity just closes.
                // Otherwise the stored draft is updated, and onDraftUpdated closes the activity.
                if (mEditDraft?.id == 0L) {
                    activity?.finish()
                } else {
                    draftPresenter?.saveEditedDraft(mEditDraft!!)
                }
            }
        })
    }

    /**
     * The progress view is shown only when validation passes; the draft is converted and filtered
     * by PostFeedBean before it is sent.
     */
    fun postTuningCase() {
        getPostEditDraft()?.let {
            showProgress("")
            postFeedPresenter?.postFeedJson(PostFeedBean.getFilterIllegalityKeyValueJsonParam(it.convert2PostTuningCaseBean()))
        }
    }

    /**
     * Works on the JSON copy, so the removed unfilled content and the computed costs never reach
     * mEditDraft.
     */
    fun previewTuningCase() {
        getFinalEditDraft()?.apply draft@{
            (car_tuning_example ?: return).apply {
                filterUnFillContentData()
                var totalCost = 0
                // A part's cost sums its content entries named cost that have numeric values. For
                // example, parts holding "300" plus "abc", and "200", give 300 and 200, for a
                // total of 500.
                tuning_parts.forEach {
                    var cost = 0
                    it.content.forEach {

                        if (it.name == "cost" && StringUtils.isNumeric(it.value)) {
                            cost += it.value.toInt()
                        }
                    }
                    it.cost = cost
                    totalCost += cost
                }
                car_tuning_example?.totalCost = totalCost
            }
            Intent(activity, PreviewEditArticleActivity::class.java).apply {
                val data = JsonUtil.instance2JsonStr(this@draft)
                putExtra(PreviewEditArticleActivity.getEditArticleMsgJsonKey(), data)
                startActivity(this)
            }
        }
    }

    /**
     * Uses the same validation as postTuningCase but sends the converted bean through postArticle
     * without the filtering step.
     */
    fun reEditTuningCase() {
        getPostEditDraft()?.let { draft ->
            showProgress("")
            postFeedPresenter?.postArticle(
                draft.convert2PostTuningCaseBean()
            )
        }
    }

    /**
     * The flag is stored before the save starts because the completion callback reads it.
     */
    fun saveDraft(isQuitAfterSave: Boolean) {
        this.isQuitAfterSave = isQuitAfterSave
        getFinalEditDraft()?.let {
            showProgress("")
            draftPresenter?.saveDraft(it)
        }
    }

}
