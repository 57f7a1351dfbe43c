/*
 * Edits the overall section of a tuning-case draft: the title, tags, cover picture, a summary of
 * the overall description and images, and a list of other-data rows. All edits are written into
 * the shared mEditDraftBean. setEditDraft stores the draft and fills the views only once the
 * fragment is loaded; otherwise lazyLoad fills them later. Tapping the overall container opens
 * EditTuningPartDialogFragment with a list of content beans built from car_info.info. Its callback
 * writes the edited list back through setCarInfoData and then refreshes the summary through
 * setTotalViewData.
 */
package com.lorrero.feed.ui.post.tuning

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.SelectTagActivity
import com.lorrero.feed.widget.postFeed.AddPostTagView
import com.lorrero.feed.widget.postFeed.UploadPicView
import com.lorrero.feed.widget.tuning.edit.TuningTotalOtherDataTextView
import com.lorrero.picture.lib.help.PictureSelectorHelp

class EditTuningTotalFragment: BaseLazyFragment(), OnSlowClickListener {

    companion object {
        /**
         * Inclusive range passed to PostUtils.legalTitleFor for every title edit, and exposed
         * publicly through getTitleRange.
         */
        private val titleRange = 6..30

        fun getTitleRange(): IntRange {
            return titleRange
        }
    }

    private var mEditDraftBean: EditDraftBean? = null

    /**
     * Rewrites the title field after each edit and copies the result into the draft name.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            sequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null)
                return
            val view = view.findViewById<EditText>(R.id.edittext_tuning_case_title)
            // The watcher is detached before editable.replace, because replace fires the field's
            // watchers again and would otherwise re-enter afterTextChanged without end.
            view.removeTextChangedListener(this)
            val legalTitle = PostUtils.legalTitleFor(editable, getTitleRange())
            editable.replace(0, editable.length, legalTitle)
            // The draft name changes on every edit; with no draft set, only the field is
            // rewritten.
            mEditDraftBean?.name = editable.toString()
            view.addTextChangedListener(this)
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_edit_tuning_total
    }

    override fun lazyLoad() {
        // With no draft set yet, nothing is filled here; setEditDraft fills the views later once
        // isLoad is true.
        initViewData(mEditDraftBean ?: return)
    }

    fun setEditDraft(editDraftBean: EditDraftBean) {
        mEditDraftBean = editDraftBean
        if (isLoad) {
            initViewData(editDraftBean)
        }
    }

    /**
     * Builds the dialog's input from car_info.info, keeping only entries named description or
     * images, with descriptions first. For example, info [images A, description D, other X] gives
     * [copy of D, copy of A], and X is dropped. Without any description, one required empty
     * textarea with a hint and label is added. Existing descriptions keep only value and required.
     */
    private fun gotoAddTotalDetail(carInfoBean: FeedCaseBean.CarInfoBean) {
        val descriptionContentBeans = mutableListOf<FeedCaseBean.ContentBean>()
        val imageContentBeans = mutableListOf<FeedCaseBean.ContentBean>()
        carInfoBean.info.forEach { contentBean ->
            if (contentBean.name == "description") {
                descriptionContentBeans.add(contentBean)
            } else if (contentBean.name == "images") {
                imageContentBeans.add(contentBean)
            }
        }
        val resultList = mutableListOf<FeedCaseBean.ContentBean>()
        if (descriptionContentBeans.isEmpty()) {
            resultList.add(
                FeedCaseBean.ContentBean().apply {
                    type = "textarea"
                    name = "description"
                    value = ""
                    hint = "请分享整体的风格、亮点、经历、经验、心得等"
                    label = "描述"
                    required = true
                }
            )
        } else {
            descriptionContentBeans.forEach {
                resultList.add(
                    FeedCaseBean.ContentBean().apply {
                        type = "textarea"
                        name = "description"
                        value = it.value
                        required = it.required
                    }
                )
            }
        }

        imageContentBeans.forEach {
            resultList.add(
                FeedCaseBean.ContentBean().apply {
                    type = "images"
                    name = "images"
                    images = it.images
                    required = it.required
                }
            )
        }

        val tuningPartBean = FeedCaseBean.TuningPartBean().apply {
            name = getString(R.string.tuning_total_text)
            content = resultList
        }
        // On a change, the dialog's content replaces car_info.info and the summary is redrawn. A
        // null result or a draft without car_tuning_example leaves both untouched.
        val editTuningPartDialogFragment = EditTuningPartDialogFragment().apply {
            mTuningPartChangeListener =
                object : EditTuningPartDialogFragment.TuningPartChangeListener {
                    override fun onTuningPartChanged(tuningPart: FeedCaseBean.TuningPartBean?) {

                        val feedCase = mEditDraftBean?.car_tuning_example ?: return
                        val part = tuningPart ?: return
                        setCarInfoData(feedCase, part.content)
                        setTotalViewData(feedCase.car_info)
                    }
                }
            this.setTuningPart(tuningPartBean)
        }

        editTuningPartDialogFragment.show(childFragmentManager, "")
    }

    /**
     * Returns before touching any view if the stored draft has no car_tuning_example. Other fields
     * come from the parameter, which both callers set to the stored draft.
     */
    private fun initViewData(editDraftBean: EditDraftBean){
        val carTuningCase = mEditDraftBean?.car_tuning_example ?: return
        val carInfoBean = carTuningCase.car_info

        // A missing other list counts as empty, so the row container is cleared and left empty.
        val otherDataItems = carInfoBean?.other ?: mutableListOf()

        view.findViewById<RoundTextView>(R.id.btn_add_tag).setOnClickListener(this)
        view.findViewById<AddPostTagView>(R.id.addposttagview_in_post_tuning_case).setTagList(editDraftBean.tags)
        view.findViewById<AddPostTagView>(R.id.addposttagview_in_post_tuning_case).onTagChangeListener = object : AddPostTagView.OnTagChangeListener {
            override fun onTagChanged(tagList: List<String>) {
                // The draft keeps its own copy of the tag list on each change.
                editDraftBean.tags = tagList.toMutableList()
            }
        }

        setTotalViewData(carInfoBean)

        view.findViewById<EditText>(R.id.edittext_tuning_case_title).let {
            // On the first call the watcher is not yet attached, so the loaded name is shown
            // without passing through legalTitleFor. On later calls the watcher attached earlier
            // rewrites it.
            it.setText(SpannableString(editDraftBean.name))

            // Removing before adding keeps a single watcher registered when initViewData runs more
            // than once.
            it.removeTextChangedListener(textWatcher)
            it.addTextChangedListener(textWatcher)
        }
        view.findViewById<TextView>(R.id.textview_car_name).text =
            editDraftBean.car_tuning_example?.car?.name ?: ""

        view.findViewById<UploadPicView>(R.id.upload_pic_view).setOnClickListener(this)
        view.findViewById<UploadPicView>(R.id.upload_pic_view).setPicUrl(editDraftBean.articleThumbnail)
        view.findViewById<UploadPicView>(R.id.upload_pic_view)
            .onPicUploadListener = object : UploadPicView.OnPicUploadListener {
                override fun onPicUploadSuc(picUrl: String) {
                    // The thumbnail is cleared when an upload starts and when it fails, so only a
                    // finished upload leaves a URL in the draft.
                    val feedCase = mEditDraftBean ?: return
                    feedCase.articleThumbnail = picUrl
                }

                override fun onPicUploadStart(picPath: String) {
                    val feedCase = mEditDraftBean ?: return
                    feedCase.articleThumbnail = ""
                }

                override fun onPicUploadFail() {
                    val feedCase = mEditDraftBean ?: return
                    feedCase.articleThumbnail = ""
                }

            }
        view.findViewById<ConstraintLayout>(R.id.tuning_total_view_container).setOnClickListener(this)

        val tuningPartView = view.findViewById<LinearLayout>(R.id.other_data_item_container)
        // Old rows are removed first, so refilling does not duplicate them.
        tuningPartView.removeAllViews()
        otherDataItems.forEachIndexed { index, dataItem ->
            val otherTextView = TuningTotalOtherDataTextView(context!!)
            view.findViewById<LinearLayout>(R.id.other_data_item_container).addView(otherTextView)
            otherTextView.layoutParams = otherTextView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            otherTextView.setEditContent(dataItem)
            // Dividers go only between rows. Three items give three rows and two dividers.
            if (index != otherDataItems.size - 1) {
                val lineView = View(context)
                lineView.background = resources.getDrawable(R.drawable.horizon_dashed_line)
                lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                view.findViewById<LinearLayout>(R.id.other_data_item_container).addView(lineView)
                lineView.layoutParams = lineView.layoutParams.apply {
                    // The cast is needed to set margins; addView on a LinearLayout supplies
                    // LinearLayout.LayoutParams.
                    this as LinearLayout.LayoutParams
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = DensityUtils.dp2px(2f).toInt()
                    leftMargin = resources.getDimension(R.dimen.base_padding).toInt()
                    rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
                }
            }
        }
    }

    /**
     * Sorts the dialog's entries by type rather than by name: textarea first, then images. Entries
     * of any other type are dropped. Returns without change when car_info is null.
     */
    private fun setCarInfoData(feedCaseBean: FeedCaseBean, tuningPartViewData: MutableList<FeedCaseBean.ContentBean>) {
        val carInfoBean = feedCaseBean.car_info ?: return

        val descriptionContentBeans = mutableListOf<FeedCaseBean.ContentBean>()
        val imageContentBeans = mutableListOf<FeedCaseBean.ContentBean>()
        tuningPartViewData.forEach { contentBean ->
            if (contentBean.type == "textarea") {
                descriptionContentBeans.add(contentBean)
            } else if (contentBean.type == "images") {
                imageContentBeans.add(contentBean)
            }
        }
        //文字类型放到前面
        val resultList = mutableListOf<FeedCaseBean.ContentBean>()
        resultList.addAll(descriptionContentBeans)
        resultList.addAll(imageContentBeans)

        // Clear and addAll change the existing info list in place rather than assigning a new
        // list.
        carInfoBean.info.clear()
        carInfoBean.info.addAll(resultList)
    }

    /**
     * Images entries match on type or name. Each one resets the first-picture view, so the last
     * such entry decides it, and an empty last entry clears it. For example, entries with 3 and 0
     * images show count 3 and no picture. The last textarea sets the description.
     */
    private fun setTotalViewData(carInfo: FeedCaseBean.CarInfoBean?) {
        val infoList = carInfo?.info ?: mutableListOf()

        var totalDescription: String? = ""
        var sumPicCount = 0
        infoList.forEach { contentBean ->
            //图片
            if (contentBean.type == "images" || contentBean.name == "images") {
                if (contentBean.images.size > 0) {
                    view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tuning_total_first_pic)
                        .setImageSize200Webp(contentBean.images[0].src)
                } else {
                    view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tuning_total_first_pic)
                        .setImageSize200Webp("")
                }
                sumPicCount += contentBean.images.size
            } else if (contentBean.type == "textarea") {
                totalDescription = contentBean.value
            }
        }
        // An empty or null description shows the fill hint instead.
        if (totalDescription.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.textview_total_decs).setText(getString(R.string.fill_tuning_total_hint))
        } else {
            view.findViewById<TextView>(R.id.textview_total_decs).setText(totalDescription)
        }
        if (sumPicCount > 0) {
            view.findViewById<RoundTextView>(R.id.text_pic_count).visibility = View.VISIBLE
            view.findViewById<RoundTextView>(R.id.text_pic_count).setText("$sumPicCount")
        } else {
            // INVISIBLE keeps the badge's space in the layout when there are no pictures.
            view.findViewById<RoundTextView>(R.id.text_pic_count).visibility = View.INVISIBLE
        }
    }

    override fun onSlowClick(v: View?) {
        // A click without a view is ignored.
        val id = v?.id ?: return
        when(id) {
            //上传封面
            R.id.upload_pic_view -> {
                // The chosen and cropped picture comes back through onActivityResult.
                PictureSelectorHelp().selectArticleThumbtailPic(null, this@EditTuningTotalFragment)
            }
            //进入整体说明
            R.id.tuning_total_view_container -> {
                // Without car_info the dialog is not opened.
                val carInfo =  mEditDraftBean?.car_tuning_example?.car_info ?: return
                gotoAddTotalDetail(carInfo)
            }
            R.id.btn_add_tag ->{
                // 10096 is the request code matched for the chosen tag in onActivityResult.
                startActivityForResult(Intent(activity, SelectTagActivity::class.java), 10096)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored for both the tag and the picture paths.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 10096) {
            val tagname = data?.getStringExtra("tagname")
            // A missing or empty tagname adds no tag.
            if (!tagname.isNullOrEmpty()) {
                view.findViewById<AddPostTagView>(R.id.addposttagview_in_post_tuning_case).addTag(tagname)
            }
        }

        // Runs for every OK result, including the tag request. A picture is added only when a file
        // is returned and exists on disk.
        val file = PictureSelectorHelp().getSingleCutPicFile(requestCode, data)
        if (file?.exists() == true) {
            view.findViewById<UploadPicView>(R.id.upload_pic_view).addPicPath(file.absolutePath)
        }
    }
}
