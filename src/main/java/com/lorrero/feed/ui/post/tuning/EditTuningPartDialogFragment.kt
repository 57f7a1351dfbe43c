/*
 * Hosts a full-height bottom sheet that edits one tuning part of a case and hands the edited
 * values back through a listener. setTuningPart trims the part's content and keeps the caller's
 * object as the original, giving a JSON-made copy to the nested EditTuningPartFragment. The Finish
 * button runs the fragment's fillImagesInCase, checkCanSave and upload check in that order. Only
 * when all of them pass are the edited fields copied into the original, the listener told and the
 * sheet closed. The left top-bar button instead asks for confirmation and closes without copying
 * anything.
 */
package com.lorrero.feed.ui.post.tuning

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.ui.PageViewController
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.ui.post.EditImageContentVH
import com.lorrero.feed.ui.post.PostMultiContrentFeedFragment
import com.lorrero.feed.widget.tuning.edit.EditTuningListHeadView
import session.UserSession
import java.io.File
import java.util.ArrayList

/**
 * The sheet cannot be closed by swiping or cancelling, so Finish and the left top-bar action are
 * the only exits. mOriginalTuningPart is the caller's object and changes only on a successful
 * Finish; mEditTuningPart is the detached copy the child fragment edits.
 */
class EditTuningPartDialogFragment : BaseBottomSheetDialogFragment() {
    private var mOriginalTuningPart: FeedCaseBean.TuningPartBean? = null
    private var mEditTuningPart: FeedCaseBean.TuningPartBean? = null
    var mEditTuningPartFragment: EditTuningPartFragment? = null
    var mTuningPartChangeListener: TuningPartChangeListener? = null

    /**
     * Looks the child up by tag first, so a fragment already in the child manager, for example
     * after a restore, is shown again instead of a second one being added. Commits allow state
     * loss, so this may run late in the lifecycle without throwing.
     */
    private fun addEditTuningPartFragment() {
        var fragment = childFragmentManager.findFragmentByTag(EDIT_TUNING_PART_FRAGMENT_TAG)
        if (fragment == null || fragment !is EditTuningPartFragment) {
            fragment = EditTuningPartFragment()
        }
        if (!fragment.isAdded) {
            val tr = childFragmentManager.beginTransaction()
            tr.add(R.id.fragment_container, fragment, EDIT_TUNING_PART_FRAGMENT_TAG)
            tr.commitAllowingStateLoss()
        } else {
            val tr = childFragmentManager.beginTransaction()
            tr.show(fragment)
            tr.commitAllowingStateLoss()
        }
        mEditTuningPartFragment = fragment
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // The listener is cleared after super so that no further change is delivered once the
        // sheet is closing.
        mTuningPartChangeListener = null
    }

    override fun dismiss() {
        super.dismiss()
        mTuningPartChangeListener = null
    }

    /**
     * Returns quietly when the layout has no top bar, leaving the sheet without a Finish button.
     */
    private fun addFinishBtn() {
        val topBar: TopBar? = view?.findViewById(R.id.top_bar)
        if (topBar == null) {
            return
        }
        topBar.setOnTopBarListener(object : TopBar.TopBarListener {
            override fun onTopBarLeftClick() {
                clickQuite()
            }

            override fun onTopBarRightClick() {
            }
        })
        // activity!! throws if this runs while the fragment is detached; onViewCreated is its only
        // caller here.
        val context = activity!!
        val finishBtn = RoundTextView(context)
        finishBtn.setRadius(DensityUtils.dp2px(16f))
        finishBtn.setBackgroundColorId(R.color.color_4A90E2)
        finishBtn.textSize = 16f
        finishBtn.text = getString(R.string.finish_text)
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
        finishBtn.setTextColor(-0x1)
        finishBtn.setPadding(
            DensityUtils.dp2px(11f).toInt(),
            DensityUtils.dp2px(4f).toInt(),
            DensityUtils.dp2px(11f).toInt(),
            DensityUtils.dp2px(4f).toInt()
        )
        finishBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        finishBtn.setOnClickListener {
            // fillImagesInCase must run first, because checkCanSave reads the images entry that it
            // writes from the adapter. If any check fails the sheet stays open; checkCanSave shows
            // its own toast.
            mEditTuningPartFragment?.fillImagesInCase()
            if (mEditTuningPartFragment?.checkCanSave() == true) {
                if (mEditTuningPartFragment?.checkAllPicUploadIsFinish() == true) {
                    val tuningPart = mEditTuningPart
                    val originalTuningPart = mOriginalTuningPart
                    if (tuningPart != null && originalTuningPart != null) {
                        // Only cost, content, name and id are carried over, into the same object
                        // the caller passed to setTuningPart, so the listener receives that
                        // object.
                        copyEditData2Original(tuningPart, originalTuningPart)
                        mTuningPartChangeListener?.onTuningPartChanged(originalTuningPart)
                        dismissAllowingStateLoss()
                    }
                }

            }
        }
        topBar.addView(finishBtn)
        // The cast needs TopBar to hand out RelativeLayout params for added children; any other
        // parent type would throw ClassCastException here.
        val lp = finishBtn.layoutParams as RelativeLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        lp.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
        lp.leftMargin = DensityUtils.dp2px(10f).toInt()
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        finishBtn.layoutParams = lp
    }

    /**
     * Compares the original and the child's current part as JSON strings and picks the shorter
     * prompt when they match. Picture edits still held only in the adapter are not in that JSON
     * until fillImagesInCase runs. Either list item clears the session's auto-saved article, but
     * only "退出" closes the sheet.
     */
    private fun clickQuite() {
        val msg =
            if (JsonUtil.instance2JsonStr(mOriginalTuningPart) == JsonUtil.instance2JsonStr(
                    mEditTuningPartFragment?.getTuningPart()
                )
            ) "确定要退出吗？" else "退出后将丢失未保存的内容，\n确定要退出吗？"
        MaterialDialog.Builder(context!!)
            .items("继续编辑", "退出")
            .titleGravity(GravityEnum.CENTER)
            .itemsGravity(GravityEnum.CENTER)
            .title(msg)
            .itemsCallback { dialog, _, _, text ->
                UserSession.getInstance().setAutoSaveArticle(null)
                dialog.dismiss()
                if (text == "退出") {
                    dismissAllowingStateLoss()
                }
            }
            .build()
            .show()
    }

    private fun copyEditData2Original(
        source: FeedCaseBean.TuningPartBean,
        originalTuningPart: FeedCaseBean.TuningPartBean
    ) {
        originalTuningPart.cost = source.cost
        originalTuningPart.content = source.content
        originalTuningPart.name = source.name
        originalTuningPart.id = source.id
    }

    /**
     * A JSON round trip gives a copy whose nested content list is separate from the original's, so
     * edits stay out of the caller's object until Finish.
     */
    private fun getCopyTuningPart(originalTuningPart: FeedCaseBean.TuningPartBean): FeedCaseBean.TuningPartBean {
        return JsonUtil.jsonStr2Instance(
            JsonUtil.instance2JsonStr(originalTuningPart),
            FeedCaseBean.TuningPartBean::class.java
        )
    }

    override fun isCanSlideHide(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // super is called for its side effects, but its return value is dropped in favour of the
        // container layout that addEditTuningPartFragment fills.
        return layoutInflater.inflate(R.layout.activity_fragment_container, container, false)
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Drops the child and both parts with the view, so a recreated view needs setTuningPart to be
     * called again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mEditTuningPartFragment = null
        mOriginalTuningPart = null
        mEditTuningPart = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        addEditTuningPartFragment()
        addFinishBtn()
        // Covers setTuningPart having been called before the view existed, when the child
        // reference was still null.
        mEditTuningPart?.let { mEditTuningPartFragment!!.setTuningPart(it) }
    }

    /**
     * Mutates the passed part before keeping it. An entry counts as images when either its type or
     * its name is "images", and the first one stays. For example, content [text, images, cost,
     * images] becomes [text, images, cost].
     */
    fun setTuningPart(tuningPart: FeedCaseBean.TuningPartBean) {
        // Keep only the first images entry, drop any further ones
        var canAddImages = false
        val iterator = tuningPart.content.iterator()
        while (iterator.hasNext()) {
            val contentBean = iterator.next()
            if (contentBean.type == "images" || contentBean.name == "images") {
                if (canAddImages) {
                    iterator.remove()
                }
                canAddImages = true
            }
        }
        mOriginalTuningPart = tuningPart
        mEditTuningPart = getCopyTuningPart(tuningPart)
        // When the view already exists the child gets the copy at once; otherwise onViewCreated
        // hands it over later.
        mEditTuningPartFragment?.setTuningPart(mEditTuningPart!!)
    }

    interface TuningPartChangeListener {
        fun onTuningPartChanged(tuningPart: FeedCaseBean.TuningPartBean?)
    }

    /**
     * Reuses the multi-content post editor for one tuning part: a head view holds the part's
     * fields and the list holds only its pictures. Data can arrive before or after lazyLoad, and
     * whichever of lazyLoad or setTuningPart comes second builds the view.
     */
    class EditTuningPartFragment : PostMultiContrentFeedFragment() {
        private var mTuningPart: FeedCaseBean.TuningPartBean? = null
        override fun lazyLoad() {
            super.lazyLoad()
            // With no part set yet, the build waits for setTuningPart.
            mTuningPart ?: return
            val frameLayout = requireView().findViewById<View>(R.id.scroll_foot_container)
            val lp = frameLayout.layoutParams as CoordinatorLayout.LayoutParams
            // Removing the behavior and setting height 0 collapses the inherited footer, so it
            // takes no space and does not react to scrolling.
            lp.behavior = null
            lp.height = 0
            frameLayout.layoutParams = lp
            initViewData(mTuningPart!!)
        }

        fun getTuningPart(): FeedCaseBean.TuningPartBean? {
            return mTuningPart
        }

        /**
         * Whatever the caller asks, false is passed up, so no text item is added below the
         * pictures.
         */
        override fun addImageContentItem(picPathList: List<File>, isAddTextBelow: Boolean) {
            // This editor never adds a text item below the pictures.
            super.addImageContentItem(picPathList, false)
        }

        override fun createImageContentItem(picFile: File): EditImageContentVH.ImageContentItem {
            val imageItem = super.createImageContentItem(picFile)
            // Pictures added here can be reordered and annotated, like the ones loaded from the
            // part.
            imageItem.canSort = true
            imageItem.canAddAnnotation = true
            return imageItem
        }

        private fun initViewData(tuningPart: FeedCaseBean.TuningPartBean) {
            val ctx: Context = context ?: return
            val headViewContainer =
                view.findViewById<ViewGroup>(R.id.relativelayout_scroll_head)
            // Clearing the head container first keeps repeated calls from stacking head views.
            headViewContainer.removeAllViews()
            val listHeadView = EditTuningListHeadView(ctx)
            listHeadView.setTuningPart(tuningPart)
            headViewContainer.addView(listHeadView)
            val lp1 = listHeadView.layoutParams
            lp1.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT
            listHeadView.layoutParams = lp1
            val editItemList: ArrayList<EditContentBaseItem> = ArrayList()
            // Only entries whose type is "images" feed the list. Each image in them becomes one
            // list item, in stored order.
            tuningPart.content.forEach {
                if (it.type == "images") {
                    val imageBeans = it.images
                    imageBeans.forEach { contentBean ->
                        editItemList.add(contentImage2EditImageContent(contentBean))
                    }
                }
            }
            if (editItemList.isNotEmpty()) {
                isFirstAdd = true
                insertItem(editItemList, 0, false)
            }

            // "Add picture" button pinned to the bottom, the list keeps room above it
            val selectButtonMargin = DensityUtils.dp2px(10f).toInt()
            val selectButtonHeight = DensityUtils.dp2px(40f).toInt()
            val selectButton = RoundTextView(ctx)
            selectButton.text = "+ " + getString(R.string.add_pic_text)
            selectButton.gravity = Gravity.CENTER
            selectButton.setBackgroundColorId(R.color.color_EFF6FD)
            selectButton.setRadius(selectButtonHeight / 2f)
            selectButton.setTextColor(resources.getColor(R.color.color_4A90E2))
            val parent = view as ViewGroup
            parent.addView(selectButton)
            val lp = selectButton.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = selectButtonMargin
            lp.bottomMargin = selectButtonMargin
            lp.leftMargin = resources.getDimension(R.dimen.base_padding).toInt()
            lp.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = selectButtonHeight
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            selectButton.layoutParams = lp
            selectButton.setOnClickListener { gotoSelectImageList() }

            val recyclerView = view.findViewById<View>(R.id.recyclerView_media_content)
            val layoutParams =
                recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            // Reserves the button's height plus its top and bottom margins: 40dp + 2 × 10dp =
            // 60dp, so the last list item is not hidden under the pinned button.
            layoutParams.bottomMargin = selectButtonHeight + selectButtonMargin * 2
            recyclerView.layoutParams = layoutParams
        }

        private fun contentImage2EditImageContent(contentBean: FeedCaseBean.ImageBean): EditImageContentVH.ImageContentItem {
            val bean = EditMultiContentBean()
            bean.src = contentBean.src
            bean.desc = contentBean.desc
            bean.width = contentBean.width
            bean.height = contentBean.height
            bean.type = ArtilcleContentType.IMAGE_CONTENT_TYPE.tag
            // Each item gets its own edit id from createItemId.
            bean.editId = createItemId()
            val imageItem = EditImageContentVH.ImageContentItem(bean, true, true)
            // A picture that already has a description opens with its annotation visible.
            imageItem.annotationShown = !contentBean.desc.isNullOrEmpty()
            return imageItem
        }

        fun setTuningPart(tuningPart: FeedCaseBean.TuningPartBean) {
            mTuningPart = tuningPart
            // Before the first lazy load only the part is stored, and lazyLoad builds the view
            // from it later.
            if (isLoad) {
                initViewData(tuningPart)
            }
        }

        // Sums the cost entries and writes the adapter's images back into the images content entry
        fun fillImagesInCase() {
            // Values that fail StringUtils.isNumeric are skipped. For example, cost entries "300",
            // "abc" and "200" give a cost of 500, and no cost entries give 0.
            val contentList = mTuningPart?.content ?: return
            var totalCaseCost = 0
            contentList.forEach {
                if (it.name == "cost" && StringUtils.isNumeric(it.value)) {
                    totalCaseCost += Integer.parseInt(it.value)
                }
            }
            mTuningPart?.cost = totalCaseCost
            var imageContent: FeedCaseBean.ContentBean? = null
            for (contentBean in contentList) {
                if (contentBean.type == "images") {
                    imageContent = contentBean
                    break
                }
            }
            // A part with no images entry gets one added at the end of its content, so the
            // pictures always have a place to go.
            if (imageContent == null) {
                imageContent = FeedCaseBean.ContentBean().apply {
                    type = "images"
                    name = "images"
                }
                mTuningPart?.content?.add(imageContent)
            }
            val imageBeans = mutableListOf<FeedCaseBean.ImageBean>()
            commonRVAdapterV2.data.forEach {
                if (it is EditImageContentVH.ImageContentItem) {
                    val imageBean = FeedCaseBean.ImageBean()
                    imageBean.desc = it.mEditMultiContentBean.desc
                    imageBean.src = it.mEditMultiContentBean.src
                    imageBean.width = it.mEditMultiContentBean.picWidth
                    imageBean.height = it.mEditMultiContentBean.picHeigh
                    imageBeans.add(imageBean)
                }
            }
            // The images are replaced, not merged, so the saved order matches the adapter,
            // including any reordering or removal done in the list.
            imageContent.images.clear()
            imageContent.images.addAll(imageBeans)
        }

        /**
         * A part that reports isEmpty passes with no checks. Otherwise the content is scanned in
         * order, and the first required text, textarea, engine_sound or product entry without a
         * value, or the first images entry with no images, stops the scan. The toast shows that
         * single reason.
         */
        fun checkCanSave(): Boolean {
            if (mTuningPart?.isEmpty() == true) {
                return true
            }
            AppUtils.hideKeyBoard(
                view.findViewById(R.id.relativelayout_scroll_head),
                context
            )
            var canSave = true
            var message = ""
            for (contentBean in mTuningPart!!.content) {
                if ((contentBean.required) && (contentBean.type == "text" || contentBean.type == "textarea" || contentBean.type == "engine_sound" || contentBean.type == "product")) {
                    if (contentBean.value.isNullOrEmpty()) {
                        canSave = false
                        message = contentBean.label + " 不能为空"
                        break
                    }
                }
                if (contentBean.type == "images") {
                    val images = contentBean.images
                    if (images.isNullOrEmpty()) {
                        canSave = false
                        message = "最少要添加一张图片"
                        break
                    }
                }
            }
            if (!canSave) {
                ToastUtils.showShort(message)
            }
            return canSave
        }
    }

    companion object {
        /**
         * Tag used to find the child editor in childFragmentManager so it is not added twice.
         */
        private const val EDIT_TUNING_PART_FRAGMENT_TAG = "edit_fragment"
    }
}
