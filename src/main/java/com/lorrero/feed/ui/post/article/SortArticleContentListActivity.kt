/*
 * A screen, opened through the "sort_article_content" route, that lets the user reorder the blocks
 * of an article by dragging. It receives the blocks as a JSON list of EditMultiContentBean and
 * wraps each one in a sort item chosen by its type tag. It then shows the items in a vertical
 * RecyclerView whose ItemTouchHelper is started through the adapter's sortHelper drag listener.
 * Tapping the finish button serialises the adapter's current order back to JSON and returns it
 * with RESULT_OK under resultKey. Router.injectParams must fill the input field before the JSON is
 * parsed in onCreate.
 */
package com.lorrero.feed.ui.post.article

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailCarVH
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailUserVH
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("sort_article_content")
class SortArticleContentListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Callers read resultKey to pull the sorted JSON out of the result intent that onClick sets.
     */
    companion object ResultKey {
        private const val SORTED_CONTENT_LIST_MSG = "sorted_content_list"

        // Extra key of the sorted content list JSON in the result intent
        val resultKey: String
            get() {
                return SORTED_CONTENT_LIST_MSG
            }
    }

    /**
     * Assigned only in onCreate, so onClick and getEditMultiContentList depend on onCreate having
     * finished building it.
     */
    lateinit var adapter: DragRecyclerAdapter
    var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * Handed to the adapter's sortHelper so a holder can begin a drag; the safe call covers the
     * window before onCreate creates the helper and after onDestroy clears it.
     */
    var onStartDragListener: SortRecyclerViewHolderHelper.OnStartDragListener? =
        object : SortRecyclerViewHolderHelper.OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                mItemTouchHelper?.startDrag(viewHolder)
            }
        }

    /**
     * Filled by Router.injectParams through the generated injector; it stays "" when the launching
     * intent has no such extra.
     */
    @InjectParam(key = "sort_article_content_msg")
    var sort_article_content_msg: String = ""


    override fun onClick(view: View?) {
        // Only the finish-sort button is handled; any other view passed in is ignored.
        if (view?.id == R.id.textview_finish_sort) {
            // The JSON follows the adapter's present order, so it reflects every drag the user
            // made, not the input order.
            val editMultiContentlistJson = JsonUtil.instance2JsonStr(getEditMultiContentList())
            val resultIntent = Intent()
            resultIntent.putExtra(SORTED_CONTENT_LIST_MSG, editMultiContentlistJson)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sort_article_content_layout)
        // This must come before the parse below, otherwise the parse would see the default empty
        // string instead of the passed list.
        Router.injectParams(this)
        val editMultiContentList = JsonUtil.jsonStr2InstanceList(
            sort_article_content_msg,
            EditMultiContentBean::class.java
        )
        // finish() only schedules closing; onCreate keeps running and still builds the screen with
        // an empty list.
        if (editMultiContentList.isEmpty()) {
            finish()
        }

        findViewById<TextView>(R.id.textview_finish_sort).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.recyclerview_sort_item).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each addItemType pairs a data class with a creator, and the adapter picks the holder by
        // the class of each item. The user, car and video sort holders wrap edit holders built on
        // the detail-page holders. The footer is turned off, and the builder result is cast
        // because the drag-specific sortHelper is needed below.
        adapter = DragRecyclerAdapter.newBuilder(this)
            .addItemType(
                SortTextContentVH.MultiContentItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return SortTextContentVH(parent, layoutInflater)
                    }
                }
            )
            .addItemType(
                SortImageContentVH.SortImageContentData::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return SortImageContentVH(parent, layoutInflater)
                    }
                }
            )
            .addItemType(
                SortUserContentVH.MultiContentItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {

                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return SortUserContentVH(
                            EditUserContentVH(
                                FeedArticleDetailUserVH(
                                    parent,
                                    layoutInflater
                                )
                            )
                        )
                    }
                }

            )
            .addItemType(
                SortCarContentVH.SortCarContentData::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {

                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return SortCarContentVH(
                            EditCarContentVH(
                                FeedArticleDetailCarVH(
                                    parent,
                                    layoutInflater
                                )
                            )
                        )
                    }
                }

            )
            .addItemType(
                SortVideoContentVH.MultiContentItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {

                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return SortVideoContentVH(
                            EditVideoContentVH(
                                parent, layoutInflater
                            )
                        )
                    }
                }

            )

            .setShowFootView(false)
            .build() as DragRecyclerAdapter

        findViewById<RecyclerView>(R.id.recyclerview_sort_item).addItemDecoration(
            VerticalSpaceItemDecoration(
                DensityUtils.dp2px(10F).toInt(),
                DensityUtils.dp2px(10F).toInt()
            )
        )
        findViewById<RecyclerView>(R.id.recyclerview_sort_item).adapter = adapter
        // This links holders to mItemTouchHelper: a holder calls the sortHelper listener, which
        // forwards to startDrag.
        adapter.sortHelper.mDragListener = onStartDragListener

        // The callback gets the adapter so that moves made by the touch helper are applied to the
        // adapter's data, which getEditMultiContentList later reads.
        val helperCallback = SortRecyclerViewHolderHelper.MyItemTouchHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(helperCallback)
            .apply { attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerview_sort_item)) }

        val articleContentSortData = ArrayList<SortBaseHolder.SortItemData>()

        // The when has no else branch, so a bean whose type matches none of the five tags is
        // dropped. For example, three input beans with one unknown type give two rows, and the
        // returned list also has only two.
        editMultiContentList!!.forEach {
            when {
                it.type == ArtilcleContentType.IMAGE_CONTENT_TYPE.tag -> {
                    val imageContentData = SortImageContentVH.SortImageContentData(it);
                    articleContentSortData.add(imageContentData)
                }
                it.type == ArtilcleContentType.TEXT_CONTENT_TYPE.tag -> {
                    articleContentSortData.add(SortTextContentVH.MultiContentItem(it))
                }
                it.type == ArtilcleContentType.CAR_CONTENT_TYPE.tag -> {

                    val sortCarContentData =
                        SortCarContentVH.SortCarContentData(it)
                    articleContentSortData.add(sortCarContentData)

                }
                it.type == ArtilcleContentType.USER_CONTENT_TYPE.tag -> {
                    val multiContentItem = SortUserContentVH.MultiContentItem(it)
                    articleContentSortData.add(multiContentItem)
                }
                it.type == ArtilcleContentType.VIDEO_CONTENT_TYPE.tag -> {
                    val multiContentItem = SortVideoContentVH.MultiContentItem(it)
                    articleContentSortData.add(multiContentItem)
                }
            }
        }
        adapter.resetData(arrayOf<Any>())
        // Items are set in the same order as the parsed JSON, which becomes the starting order for
        // dragging.
        adapter.resetData(articleContentSortData.toTypedArray())


    }

    override fun onDestroy() {
        super.onDestroy()
        // These references are cleared on destroy so the activity drops the listener and helper,
        // which point at its holders and RecyclerView.
        onStartDragListener = null
        mItemTouchHelper = null
    }

    /**
     * Rebuilds the bean list by walking the adapter data in display order and keeping only
     * SortItemData entries. Any other kind of entry is skipped, so the result can be shorter than
     * the adapter's data.
     */
    fun getEditMultiContentList(): List<EditMultiContentBean> {
        val editMultiContentlist = ArrayList<EditMultiContentBean>()
        adapter.getData().forEach {
            if (it is SortBaseHolder.SortItemData) {
                editMultiContentlist.add(it.editMultiContentBean)
            }
        }
        return editMultiContentlist
    }
}
