/*
 * Shows a bottom sheet of feed types so the user can pick one. Callers add name and type pairs
 * with addFeedTypeItem before the view is created, because onViewCreated builds one tagged row per
 * pair from that list. A tap goes to onClick, which highlights the tapped row and passes its
 * FeedType to onFeedTypeSelect; the listener is told only when the type's tag differs from
 * currentFeedType. initBtn does nothing until containerView is set, so a type set early is applied
 * when onViewCreated calls it.
 */
package com.lorrero.feed.widget.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.feed.R

class ChooseFeedTypeDialog : BaseBottomSheetDialogFragment(), View.OnClickListener {

    interface OnFeedTypeChoseListener {
        fun onFeedTypeChosed(feedType: FeedType)
    }

    var onFeedTypeChoseListener: OnFeedTypeChoseListener? = null

    fun addFeedTypeItem(feedName: String, feedType: FeedType) {
        feedNameAndTypePairList.add(Pair(feedName, feedType))
    }

    private var currentFeedType: FeedType? = null

    fun setCurrentFeedType(currentFeedType: FeedType?) {
        this.currentFeedType = currentFeedType
        initBtn()
    }

    var containerView: LinearLayout? = null
    var feedNameAndTypePairList: MutableList<Pair<String, FeedType>> = ArrayList()

    /**
     * Clears the selection on every child, then selects each row whose FeedType tag equals
     * currentFeedType's tag; with a null current type, no row is selected.
     */
    fun initBtn() {
        containerView ?: return

        val len = containerView!!.childCount

        for (iter in 0 until len) {
            val v = containerView!!.getChildAt(iter)
            v.isSelected = false

            val tag = v.tag ?: continue

            if (tag !is FeedType) {
                continue
            }

            //按类型的tag值比较
            if (tag.tag == currentFeedType?.tag) {
                v.isSelected = true
            }
        }
    }

    /**
     * Every row is deselected, so only the tapped row ends up selected; a tapped view without a
     * FeedType tag stays deselected and reports nothing.
     */
    override fun onClick(v: View?) {
        containerView ?: return

        val len = containerView!!.childCount
        val clickedView = v

        for (iter in 0 until len) {
            val v = containerView!!.getChildAt(iter)
            v.isSelected = false

            if (v == clickedView) {
                val tag = v.tag ?: continue

                if (tag !is FeedType) {
                    continue
                }

                v.isSelected = true
                onFeedTypeSelect(tag)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.chose_feed_type_dialog, container, false)
    }

    /**
     * Picking the type that is already current returns early, so the listener is not called again
     * for the same tag.
     */
    fun onFeedTypeSelect(feedType: FeedType) {
        if (currentFeedType != null) {
            if (currentFeedType!!.tag == feedType.tag) {
                return
            }
        }

        currentFeedType = feedType
        onFeedTypeChoseListener?.onFeedTypeChosed(feedType)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        // The dialog layout's root view must be a LinearLayout, or this cast throws.
        containerView = view as LinearLayout

        // Rows are walked in reverse and each is inserted at index 0, so they appear in insertion
        // order: pairs A, B, C give C, then B C, then A B C.
        feedNameAndTypePairList.reversed().forEachIndexed { index, pair ->
            val feedTypeItem = layoutInflater.inflate(
                R.layout.chose_feed_type_item,
                containerView,
                false
            )

            val tv = feedTypeItem.findViewById<TextView>(R.id.textview_feed_type)
            tv.text = pair.first
            feedTypeItem.tag = pair.second
            feedTypeItem.setOnClickListener(this)

            containerView!!.addView(feedTypeItem, 0)

            // The last index of the reversed list is the first pair added, so when no type is set,
            // the top row becomes the default.
            if (index == feedNameAndTypePairList.size - 1 && currentFeedType == null) {
                //设置一个默认值
                currentFeedType = pair.second
            }
        }

        this.view!!.findViewById<LinearLayout>(R.id.linearlayout_cancel)
            .setOnClickListener {
                dismiss()
            }

        initBtn()
    }

}
