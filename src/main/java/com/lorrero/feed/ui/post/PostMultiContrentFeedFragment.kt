/*
 * Edits an article as an ordered list of text and image blocks kept in one RecyclerView adapter.
 * Blocks are built by createTextContentItem and createImageContentItem, each taking an editId from
 * the nextId counter. They are added with insertItem and dropped with removeContentItem, and both
 * move editItemPosition, the default insertion point that getInsertPosition clamps. Text holders
 * report focus through onTextContentClickListener, which records currentEditTextVH so that picked
 * images can split the focused text at its cursor. A long press or a holder callback sends every
 * block as JSON to a sort screen, and onActivityResult rebuilds the adapter in the returned editId
 * order; lazyLoad must run first because it creates linearLayoutManager and commonRVAdapterV2.
 */
package com.lorrero.feed.ui.post

import android.app.Activity
import android.content.Intent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.ui.post.article.SortArticleContentListActivity
import com.lorrero.picture.lib.help.PictureSelectorHelp
import kotlinx.android.synthetic.main.activity_post_multi_content_feed.*
import java.io.File

/**
 * 文章图文内容编辑
 */
open class PostMultiContrentFeedFragment : BaseLazyFragment() {

    companion object {
        /**
         * Request code for the sort screen; onActivityResult matches it to rebuild the list in the
         * returned order.
         */
        private const val SORT_CONTENT_REQUEST_CODE = 99
    }


    /**
     * Set in lazyLoad; insertItem and removeContentItem scroll through it.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Adapter index for the next default insert; focus, insertItem and removeContentItem move it,
     * and getInsertPosition clamps it to 0..dataCount.
     */
    var editItemPosition=0


    /**
     * Its data list is the only store of the article blocks; every check and collect method walks
     * it in order.
     */
    lateinit var commonRVAdapterV2: CommonRVAdapterV2

    /**
     * True when the adapter was empty just before the last insertItem; while true, focusing a text
     * block does not open the keyboard.
     */
    var isFirstAdd = true

    /**
     * Holder of the text block focused last; addTextContentItem and addImageContentItem read it to
     * choose where new blocks go.
     */
    var currentEditTextVH: EditTextContentVH? = null

    /**
     * Given to each text holder built in createAdapterBuilder, which reports the holder and its
     * position when the block takes focus.
     */
    var onTextContentClickListener: EditTextContentVH.OnEditTextActionListener? = object : EditTextContentVH.OnEditTextActionListener {
        override fun onItemAction(holder: EditTextContentVH, position: Int) {
            // Clears auto focus on every text item first, so only the tapped block keeps it
            // afterwards.
            for (itemBean in commonRVAdapterV2.data) {
                if (itemBean is EditTextContentVH.EditTextContentItem) {
                    itemBean.setAutoFocus(false)
                }
            }
            editItemPosition = position
            currentEditTextVH = holder

            // Nullable cast: with no holder or no bound item, no block is marked for focus.
            val itemBean  = currentEditTextVH?.getObject() as EditTextContentVH.EditTextContentItem?
            itemBean?.setAutoFocus(true)

            if (!isFirstAdd) {
                val editText = currentEditTextVH?.itemView?.findViewById<EditText>(R.id.edittext_article_text_content)
                AppUtils.showKeyBroad(editText)
            }
        }
    }

    var onContentControlListener: EditContentCallback? = object : EditContentCallback {
        // A text item at position p is removed only when 0 < p <= last index and the item at p-1
        // is also text, which then takes focus; a text block at index 0, or below an image, stays.
        // Items of any other type are removed at their position without checks.
        override fun onEditItemUpdated(editContentBaseItem: EditContentBaseItem, position: Int) {
            if (editContentBaseItem is EditTextContentVH.EditTextContentItem) {
                //文本项只有在上一项也是文本时才删除，并让上一项获得焦点
                if (position <= 0 || position > commonRVAdapterV2.dataCount - 1) {
                    return
                }
                val chatBaseItem = commonRVAdapterV2.data[position - 1]
                if (chatBaseItem is EditTextContentVH.EditTextContentItem) {
                    chatBaseItem.setAutoFocus(true)
                    removeContentItem(position)
                }
            } else {
                removeContentItem(position)
            }
        }

        override fun onEditItemRemoved(editContentBaseItem: EditContentBaseItem, position: Int) {
            // This callback opens the sort screen; it removes nothing itself.
            gotoSortContentAcitivty()
        }
    }
    /**
     * Source of editId values; starts at 1 and grows by one per createItemId call, so ids made by
     * one fragment instance differ.
     */
    var nextId: Long = 1

    override fun setContentView(): Int {
        return R.layout.activity_post_multi_content_feed
    }

    override fun lazyLoad() {
        // Builds the list: side padding, vertical layout manager, adapter, 10dp spacing
        // decoration; each other method needs the fields set here.
        val paddingDim = resources.getDimension(R.dimen.base_padding).toInt()
        recyclerView_media_content.setPadding(paddingDim, 0, paddingDim, 0)
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView_media_content.layoutManager = linearLayoutManager
        commonRVAdapterV2 = createAdapterBuilder().build()
        recyclerView_media_content.addItemDecoration(
            VerticalSpaceItemDecoration(
                DensityUtils.dp2px(10f).toInt(),
                DensityUtils.dp2px(10f).toInt()
            )
        )
        recyclerView_media_content.adapter = commonRVAdapterV2


        //长按进入排序
        val gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            // A long press anywhere on the list opens the sort screen.
            override fun onLongPress(e: MotionEvent?) {
                gotoSortContentAcitivty()
                super.onLongPress(e)
            }
        })
        // The listener returns false, so the list and its rows still receive every touch; the
        // detector only watches.
        recyclerView_media_content.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    /**
     * 追加一个内容项
     */
    fun addTextContentItem(text: String) {
        // With a focused text holder the new text goes right below it; otherwise -1 makes
        // insertItem fall back to getInsertPosition.
        val insertPosition = if (currentEditTextVH != null) (currentEditTextVH!!.getLayoutPosition() + 1) else -1
        val items: MutableList<EditContentBaseItem> = mutableListOf(createTextContentItem(text))
        insertItem(items, insertPosition)
    }


    fun checkAllPicUploadIsFinish(): Boolean {
        // index counts every item (the adapter position), imgPosition counts only images from 1
        // for the message. The first image with an empty src shows a toast, resets progress to 0,
        // is refreshed and scrolled to, and false returns. E.g. [text, image uploaded, text, image
        // without src] reports picture 2 and scrolls to index 3.
        var index = 0
        var imgPosition = 0
        for (itemBean in commonRVAdapterV2.data) {
            if (itemBean is EditImageContentVH.ImageContentItem) {
                imgPosition += 1
                val mEditMultiContentBean = itemBean
                if (mEditMultiContentBean.mEditMultiContentBean.src.isEmpty()) {
                    ToastUtils.showLong("第" + imgPosition + "张图片，还没上传成功")
                    itemBean.progress = 0f
                    commonRVAdapterV2.notifyItemChanged(index)
                    recyclerView_media_content.scrollToPosition(index)
                    return false
                }
            }
            index += 1
        }
        return true
    }

    /**
     * 检查动态正文是否满足最大及最小长度
     */
    fun checkContentTextIslegal(): Boolean {
        // Sums the characters of all text blocks, empty ones included; images add nothing. Totals
        // 10 through 10000 pass; 9 or 10001 show a toast and fail.
        var articleTextLength = 0
        for (itemBean in commonRVAdapterV2.data) {
            if (itemBean is EditTextContentVH.EditTextContentItem) {
                articleTextLength += itemBean.mEditMultiContentBean.value.length
            }
        }

        return when (articleTextLength) {
            in 10..10000 -> true
            else -> {
                ToastUtils.showLong("正文需要10到10000个字之间")
                return false
            }
        }

    }

    /**
     * 检查动态图象是否最小要求一张图片
     */
    fun checkImageContentExist(): Boolean {
        // Counts image blocks whether or not they have uploaded.
        var imageContentItemCount = 0
        for (itemBean in commonRVAdapterV2.data) {
            if (itemBean is EditImageContentVH.ImageContentItem) {
                imageContentItemCount++
            }
        }
        return when {
            imageContentItemCount > 0 -> true
            else -> {
                ToastUtils.showLong("正文至少需要一张图片")
                return false
            }
        }

    }

    /**
     * Maps each item class to a holder factory; both kinds get onContentControlListener, and text
     * holders also get the focus listener. Open so subclasses can change the builder.
     */
    open fun createAdapterBuilder(): CommonRVAdapterV2.Builder<CommonRVAdapterV2> {
        return CommonRVAdapterV2.newBuilder(context)
            .addItemType(
                EditImageContentVH.ImageContentItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*>? {
                        val editArticleItemIvVh: EditContentBaseVH<EditImageContentVH.ImageContentItem> =
                            EditImageContentVH(parent, layoutInflater)
                        editArticleItemIvVh.sortListener = onContentControlListener
                        return editArticleItemIvVh
                    }
                })
            .addItemType(
                EditTextContentVH.EditTextContentItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*>? {
                        val editArticleItemEtVh = EditTextContentVH(parent, layoutInflater)
                        editArticleItemEtVh.setListener(onTextContentClickListener)
                        editArticleItemEtVh.sortListener = onContentControlListener
                        return editArticleItemEtVh
                    }
                })
            .setEmptyText("")
            .setShowFootView(false)
    }

    /**
     * 创建一个内容项
     */
    open fun createImageContentItem(picFile: File): EditImageContentVH.ImageContentItem {
        val mEditMultiContentBean = EditMultiContentBean()
        mEditMultiContentBean.type = ArtilcleContentType.IMAGE_CONTENT_TYPE.tag
        // Only the local path is set here; checkAllPicUploadIsFinish and
        // getAllPostEditMultiContent judge upload by src instead.
        mEditMultiContentBean.localPicPath = picFile.absolutePath
        mEditMultiContentBean.editId = createItemId()
        mEditMultiContentBean.size = "t"
        return EditImageContentVH.ImageContentItem(mEditMultiContentBean,false)
    }

    fun createItemId(): Long {
        // Post-increment returns the current value, then advances: the first call gives 1, the
        // next 2.
        return nextId++
    }

    /**
     * 创建一个内容项
     */
    open fun createTextContentItem(text: String): EditTextContentVH.EditTextContentItem {
        val mEditMultiContentBean = EditMultiContentBean()
        mEditMultiContentBean.editId = createItemId()
        mEditMultiContentBean.size = "t"
        mEditMultiContentBean.type = ArtilcleContentType.TEXT_CONTENT_TYPE.tag
        mEditMultiContentBean.value = text
        val textContentItem = EditTextContentVH.EditTextContentItem(mEditMultiContentBean)
        // New text blocks ask for focus, so the block inserted last takes the cursor.
        textContentItem.setAutoFocus(true)
        return textContentItem
    }

    /**
     * 收集非空的文本及已上传的图片内容
     */
    fun getAllPostEditMultiContent(): List<EditMultiContentBean> {
        // Keeps list order, skipping text blocks with an empty value and images with an empty src;
        // every other block passes.
        val mList = commonRVAdapterV2.data
        val mEditMultiContentBeanList = arrayListOf<EditMultiContentBean>()
        for (editContentBaseItem in mList) {
            if (editContentBaseItem is EditContentBaseItem) {
                //是否空数据
                if (editContentBaseItem is EditTextContentVH.EditTextContentItem) {
                    if (editContentBaseItem.mEditMultiContentBean.value.isNullOrEmpty()) {
                        continue
                    }
                }
                if (editContentBaseItem is EditImageContentVH.ImageContentItem) {
                    if (editContentBaseItem.mEditMultiContentBean.src.isNullOrEmpty()) {
                        continue
                    }
                }
                mEditMultiContentBeanList.add(editContentBaseItem.mEditMultiContentBean)
            }
        }
        return mEditMultiContentBeanList
    }

    /**
     * 获取插入的位置，默认追加到底部
     */
    fun getInsertPosition(): Int {
        // E.g. with 3 items: editItemPosition 2 or 5 becomes 3 (append at the end), -2 becomes 0,
        // and 1 stays 1.
        if (editItemPosition >= commonRVAdapterV2.dataCount - 1) {
            editItemPosition = commonRVAdapterV2.dataCount
        } else if (editItemPosition < 0) {
            editItemPosition = 0
        }
        return editItemPosition
    }

    fun gotoSelectImageList() {
        // The picker opens only when every image already in the list has a src.
        if (checkAllPicUploadIsFinish()) {
            PictureSelectorHelp().gotoSelectImageContentpic(null, this)
        }
    }

    /**
     * 批量选择后得返回的地址集合,这儿逐个展示，是因为有文本和图片的逐个穿插
     */
    open fun addImageContentItem(picPathList: List<File>, isAddTextBelow: Boolean = true) {
        // 先生成item
        val imageContentItemList: MutableList<EditContentBaseItem> = createImageContentListItem(picPathList, isAddTextBelow)
        // With text below, blocks come as [img, text, img, text...]. The focused text's cursor
        // picks the spot: at its start the trailing text is dropped and the blocks go above the
        // holder, at its end right after it. In the middle the holder is replaced: "abcdef" with
        // the cursor at 3 and two pictures gives ["abc", img1, "", img2, "def"]. An empty text has
        // cursor 0 and takes the first branch.
        if (isAddTextBelow) {
            // 再处理光标问题
            val oldCursorEditTextVH = currentEditTextVH
            // Cleared during the inserts and put back at the end, so the same holder stays the
            // reference once the images are in.
            currentEditTextVH = null

            if (oldCursorEditTextVH != null) {
                val editText = oldCursorEditTextVH.itemView.findViewById<EditText>(R.id.edittext_article_text_content)
                val cursorIndex = editText.selectionStart
                val curentContent = editText.text.toString()
                if (cursorIndex == 0) {
                    val cursorPosition = oldCursorEditTextVH.getAdapterPosition()
                    imageContentItemList.removeAt(imageContentItemList.size - 1)
                    insertItem(imageContentItemList, cursorPosition)
                } else if (cursorIndex == curentContent.length) {
                    val cursorPosition = oldCursorEditTextVH.getAdapterPosition()
                    insertItem(imageContentItemList, cursorPosition + 1)
                } else {
                    val topString = curentContent.substring(0, cursorIndex)
                    val bottomString = curentContent.substring(cursorIndex)
                    //光标插在中间，则切割文本
                    val cursorPosition = oldCursorEditTextVH.getAdapterPosition()
                    // The old block is removed before the insert at the same position, so the new
                    // blocks fill its slot.
                    removeContentItem(oldCursorEditTextVH.getAdapterPosition())
                    imageContentItemList.add(0, createTextContentItem(topString))
                    imageContentItemList.removeAt(imageContentItemList.size - 1)
                    imageContentItemList.add(createTextContentItem(bottomString))
                    insertItem(imageContentItemList, cursorPosition)
                }
            } else {
                // No focused text: -1 lets insertItem use getInsertPosition.
                insertItem(imageContentItemList, -1);
            }
            currentEditTextVH = oldCursorEditTextVH

        } else {
            // Without text below, the images always go to the end of the list.
            insertItem(imageContentItemList, commonRVAdapterV2.dataCount)
        }

    }


    /**
     * Each file yields one image item, plus an empty text item when isAddTextBelow; two files give
     * 4 items, or 2.
     */
    private fun createImageContentListItem(picPathList: List<File>, isAddTextBelow: Boolean): MutableList<EditContentBaseItem> {
        val items = mutableListOf<EditContentBaseItem>()
        var index = 0
        for (file in picPathList) {
            //批量选图，图片及控制框
            val editContentBaseItmContentItem = createImageContentItem(file)
            editContentBaseItmContentItem.mEditMultiContentBean.editId += index
            items.add(createImageContentItem(file))
            if (isAddTextBelow) {
                //默认下方会插入一个编辑框
                items.add(createTextContentItem(""))
            }
            index++
        }
        return items
    }

    /**
     * 处理选图返回的图片
     */
    open fun handlerActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker helper turns the result intent into files, which are added with text below.
        var imageContentPicPath = PictureSelectorHelp().getMultiOriginalPicFile(requestCode, data);
        addImageContentItem(imageContentPicPath);
    }


    /**
     * 插入到指定位置，位置小于0时使用默认插入位置
     */
    fun insertItem(editContentBaseItemList: List<EditContentBaseItem>, insertPosition: Int, scrollTo: Boolean = true) {
        // Read before inserting, so isFirstAdd is true only when the list was empty.
        isFirstAdd = commonRVAdapterV2.dataCount == 0
        var iposition = insertPosition
        if (iposition < 0) {
            iposition = getInsertPosition()
        }
        commonRVAdapterV2.insert(iposition, editContentBaseItemList.toTypedArray())

        // The default insert point moves just past the new block: 3 items inserted at 2 set it to
        // 5.
        editItemPosition = iposition + editContentBaseItemList.size
        if (scrollTo) {
            // The smooth scroll runs 500 ms after the insert, not at once.
            recyclerView_media_content.postDelayed({
                linearLayoutManager.smoothScrollToPosition(recyclerView_media_content, null, editItemPosition)
            }, 500)
        }

    }

    fun removeContentItem(position: Int) {
        // An empty list is left untouched. Other positions are clamped: with 4 items, 7 removes
        // index 3 and -1 removes index 0.
        if (commonRVAdapterV2.dataCount == 0) {
            return
        }
        var p = position
        if (p < 0) {
            p = 0
        }
        if (p > commonRVAdapterV2.dataCount - 1) {
            p = commonRVAdapterV2.dataCount - 1
        }
        commonRVAdapterV2.data.removeAt(p)
        // The item is removed from data directly, so the whole list is refreshed rather than one
        // row.
        commonRVAdapterV2.notifyDataSetChanged()
        editItemPosition = p
        var scrollToPosition = 0
        // After removal the list scrolls to the row above the removed spot, or to the top for
        // index 0.
        if (editItemPosition <= 0) {
            scrollToPosition = 0
        } else {
            //往上面滚动
            scrollToPosition = editItemPosition - 1
        }
        linearLayoutManager.scrollToPositionWithOffset(scrollToPosition, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results under any of these three request codes go to handlerActivityResult.
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 2 || requestCode == 909)) {
            handlerActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == SORT_CONTENT_REQUEST_CODE) {
            //先保存顺序，抽离文章内容组合的bean
            val currentSortJson = data?.getStringExtra(SortArticleContentListActivity.resultKey)
                ?: ""
            // For each returned bean in order, the first adapter item with the same editId is
            // kept; returned ids with no match and items missing from the result are both left
            // out.
            var sortList: List<EditMultiContentBean> = JsonUtil.jsonStr2InstanceList(currentSortJson, EditMultiContentBean::class.java)
            val sortItemList = arrayListOf<EditContentBaseItem>()
            if (sortList.isNotEmpty()) {
                //根据排序结果，重新构建数据adapter
                sortList.forEach {
                    for (indexItem in commonRVAdapterV2.data) {
                        if (indexItem is EditContentBaseItem) {
                            if (it.editId == indexItem.mEditMultiContentBean.editId) {
                                sortItemList.add(indexItem)
                                break
                            }
                        }
                    }
                }
            }

            // If the parsed list is empty, sortItemList stays empty and resetData gets an empty
            // array.
            commonRVAdapterV2.resetData(sortItemList.toTypedArray())


        }
    }

    fun gotoSortContentAcitivty() {
        //排序文章条目内容项
        val sortList = arrayListOf<EditMultiContentBean>()
        // Collects the beans of all blocks in list order; with none, the sort screen is not
        // opened.
        for (editContentItem in commonRVAdapterV2.data) {
            if (editContentItem is EditContentBaseItem) {
                sortList.add(editContentItem.mEditMultiContentBean)
            }
        }
        if (sortList.isEmpty()) return
        var sortString = JsonUtil.instance2JsonStr(sortList)
        // The router passes the JSON under the route extra and expects a result under
        // SORT_CONTENT_REQUEST_CODE.
        LorreroRouter().build("sort_article_content").with("sort_article_content_msg", sortString).requestCode(SORT_CONTENT_REQUEST_CODE).go(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment's references to both listeners once it is destroyed.
        onContentControlListener = null
        onTextContentClickListener = null
    }

}
