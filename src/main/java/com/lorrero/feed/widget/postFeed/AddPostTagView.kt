/*
 * Shows a wrapping row of hashtag chips, each showing "#" plus the tag, backed by an ordered list
 * of tag strings. Changes go through addTag or addTagList, which edit the list and rebuild the
 * children, reusing inflated chips by position. They then report the list to onTagChangeListener.
 * setTagList and the confirmed remove button both go through addTagList. isCanModify decides
 * whether chips show a remove button, and isCanJump whether tapping a chip opens the tagDetail
 * route with the tag as "name".
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class AddPostTagView : FlexboxLayout, OnSlowClickListener {
    /**
     * Duplicate-free once addTagList has run; addTagList replaces the list object, so a list
     * returned earlier by getTags stops tracking changes.
     */
    private var mTagList: MutableList<String> = arrayListOf()
    var isCanModify: Boolean = true
    var isCanJump: Boolean = true
    /**
     * Text color is applied on every rebuild, but background color and radius only when a chip is
     * first inflated, so later changes miss reused chips.
     */
    var itemTextColor: Int = 0
    var itemBgColor: Int = 0
    var itemBgRadio: Float = 0f
    /**
     * Chip cache indexed by position; it only grows, and chips past the current tag count stay
     * cached but detached.
     */
    private val mTagViewList = mutableListOf<View>()
    var onTagChangeListener: OnTagChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0) {
    }

    private fun createTagView(): View {
        val tagView = LayoutInflater.from(context).inflate(R.layout.item_tag_label, this, false)

        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = itemBgRadio
        gradientDrawable.setColor(itemBgColor)
        tagView.background = gradientDrawable
        mTagViewList.add(tagView)
        return tagView
    }

    private fun setTagViewData(tagView: View, tag: String) {
        val textView = tagView.findViewById<TextView>(R.id.tag_text)
        textView.setTextColor(itemTextColor)
        // e.g. tag "music" shows as "#music"; the raw tag is kept as the view's tag for deletion
        // and navigation.
        textView.text = "#$tag"
        tagView.tag = tag
    }

    /**
     * With an empty list the view only hides, leaving old children attached; the listener is still
     * notified, with the live list rather than a copy.
     */
    private fun updataTagsView() {
        if (mTagList.size > 0) {
            visibility = View.VISIBLE
            removeAllViews()
            var i = 0
            for (tag in mTagList) {
                if (tag.isNotEmpty()) {
                    // i counts every tag, empty ones included, so chip i always pairs with tag i.
                    val tagView = if (i < mTagViewList.size) {
                        mTagViewList[i]
                    } else {
                        createTagView()
                    }
                    setTagViewData(tagView, tag)
                    addView(tagView)
                    if (isCanModify) {
                        tagView.findViewById<View>(R.id.imageview_remove_tag).visibility =
                            View.VISIBLE
                        // The listener is reassigned on each rebuild, so a reused chip always
                        // removes the tag it currently shows.
                        tagView.findViewById<View>(R.id.imageview_remove_tag)
                            .setOnClickListener {
                                MaterialDialog.Builder(tagView.context)
                                    .title(R.string.sure_to_delete_feed)
                                    .negativeText(R.string.choose_cancel)
                                    .onNegative { dialog, _ -> dialog.dismiss() }
                                    .positiveText(R.string.share_delete)
                                    .onPositive { dialog, _ ->
                                        val removeTag = tagView.tag as String
                                        if (mTagList.contains(removeTag)) {
                                            mTagList.remove(removeTag)
                                            // A copy is passed because setTagList clears mTagList
                                            // before adding its argument; passing mTagList itself
                                            // would empty it.
                                            setTagList(
                                                ArrayList(mTagList)
                                            )
                                        }
                                    }
                                    .build()
                                    .show()
                            }
                    } else {
                        tagView.findViewById<View>(R.id.imageview_remove_tag).visibility =
                            View.GONE
                    }
                    tagView.setOnClickListener(this)
                }
                i++

            }
        } else {
            visibility = View.GONE
        }
        onTagChangeListener?.onTagChanged(mTagList)
    }

    /**
     * Re-adding an existing tag moves it to the end: with [a, b], addTag("a") gives [b, a].
     * remove("") drops only one empty entry.
     */
    fun addTag(tag: String) {
        mTagList.remove(tag)
        mTagList.add(tag)
        mTagList.remove("")
        updataTagsView()
    }

    fun addTagList(list: List<String>?) {
        // A null list returns without rebuilding or notifying.
        list ?: return
        mTagList.addAll(list)
        mTagList.remove("")
        // Keeps first occurrences in order: [a, b] plus [b, c] becomes [a, b, b, c], then [a, b,
        // c]. The loop keeps iterating the old list object even though mTagList is reassigned in
        // each pass.
        val bufferSet: LinkedHashSet<String> = LinkedHashSet()
        for (erro in mTagList) {
            bufferSet.add(erro)
            mTagList = ArrayList(bufferSet)
        }
        updataTagsView()
    }

    /**
     *
     * Evaluate: 得到tag 列表
     */
    fun getTags(): List<String> {
        return mTagList
    }

    /**
     * Defaults are set before reading attributes, so a view built without attrs still gets 3dp
     * vertical padding, the default colors and a 20dp radius.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        setPadding(0, DensityUtils.dp2px(3f).toInt(), 0, DensityUtils.dp2px(3f).toInt())
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        itemTextColor = resources.getColor(R.color.color_7290B1)
        itemBgColor = resources.getColor(R.color.color_F6F7F7)
        itemBgRadio = DensityUtils.dp2px(20f)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AddPostTagView)
            isCanModify = ta.getBoolean(R.styleable.AddPostTagView_canModify, true)
            isCanJump = ta.getBoolean(R.styleable.AddPostTagView_isCanJump, true)

            itemTextColor = ta.getColor(
                R.styleable.AddPostTagView_itemTextColor, resources.getColor(R.color.color_7290B1)
            )
            itemBgColor = ta.getColor(
                R.styleable.AddPostTagView_itemBgColor, resources.getColor(R.color.color_F6F7F7)
            )
            itemBgRadio = ta.getDimension(
                R.styleable.AddPostTagView_itemBgRadio, DensityUtils.dp2px(20f)
            )
            ta.recycle()
        }
    }

    override fun onClick(view: View?) {
        // Calls the interface's default onClick; tag navigation happens in onSlowClick.
        super<OnSlowClickListener>.onClick(view)
    }

    override fun onSlowClick(view: View?) {
        if (!isCanJump) {
            return
        }
        // Only String view tags, set in setTagViewData, lead to navigation.
        view?.tag?.let {
            if (it is String) {
                LorreroRouter().build("tagDetail").with("name", it).go(context)
            }
        }
    }

    /**
     * 清空原有数据 重新设置新的list
     */
    fun setTagList(list: MutableList<String>?) {
        // With null, the list is cleared, but addTagList returns early, so the chips and the
        // listener are not updated.
        mTagList.clear()
        addTagList(list)
    }

    interface OnTagChangeListener {
        fun onTagChanged(tags: List<String>)
    }
}
