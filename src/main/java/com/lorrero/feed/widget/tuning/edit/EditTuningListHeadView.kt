/*
 * Builds the editable block for one tuning part: a title row reused from the detail screen's title
 * holder, followed by the part's content entries laid out by type. setTuningPart clears all
 * children, then adds the title, one rounded grey container holding a single-line row per "text"
 * entry with dashed dividers between rows, then an engine-sound view per "engine_sound" entry and
 * a 150dp textarea per "textarea" entry. Each child gets the ContentBean object itself through
 * setEditContent, and the text rows and textareas write later edits back into that bean's value.
 */
package com.lorrero.feed.widget.tuning.edit

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningTitleVH

/**
 * edit 模式下（发布，编辑） 的改装部件头部，标题引用详情页的 FeedDetailTuningTitleVH
 *
 */
class EditTuningListHeadView : LinearLayout {
    /**
     * Holds the part last passed to setTuningPart; being lateinit, reading it before the first
     * call throws.
     */
    private lateinit var mTuningPartBean: FeedCaseBean.TuningPartBean

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }


    private fun init(context: Context) {
        // Children stack vertically; padding is base_padding on the left, right and bottom, with
        // none on top so the title sits at the top edge.
        orientation = VERTICAL
        val padding = resources.getDimension(R.dimen.base_padding).toInt()
        setPadding(padding, 0, padding, padding)


    }

    fun setTuningPart(tuningPart: FeedCaseBean.TuningPartBean) {
        // Clearing first lets the same view be rebound to another part without appending a second
        // set of rows.
        removeAllViews()
        mTuningPartBean = tuningPart

        //title view

        val titleView = FeedDetailTuningTitleVH(this, LayoutInflater.from(context))
        // The title row shows only the part name; the second field is passed as an empty string.
        val title = FeedDetailTuningTitleVH.TuningTitleBean(tuningPart.name, "")
        titleView.bindView(title)
        // After addView the title's layout params are cast to MarginLayoutParams so its side
        // margins can be zeroed, making the title span the full padded width.
        addView(titleView.itemView)
        (titleView.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
            leftMargin = 0
            rightMargin = 0
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            titleView.itemView.layoutParams = this

        }

        val texTitleList = mutableListOf<FeedCaseBean.ContentBean>()
        val productTitleList = mutableListOf<FeedCaseBean.ContentBean>()
        val engineTitleList = mutableListOf<FeedCaseBean.ContentBean>()
        val textareaTitleList = mutableListOf<FeedCaseBean.ContentBean>()
        // Entries are grouped by type so each kind forms one block in a fixed order, whatever
        // order the list has; within a kind the original order is kept, and types not matched here
        // are dropped. Example: [textarea, text, engine_sound, text] gives a container with two
        // text rows, then the engine sound view, then the textarea.
        for (content in tuningPart.content) {
            when (content.type) {
                "text" -> {
                    texTitleList.add(content)
                }
                "product" -> {
                    productTitleList.add(content)
                }
                "engine_sound" -> {
                    engineTitleList.add(content)
                }
                "textarea" -> {
                    textareaTitleList.add(content)
                }
            }
        }
        //单行输入的列表项
        val textContainer = RoundAngleLinearLayout(context)
        textContainer.orientation = VERTICAL;
        textContainer.setRadius(DensityUtils.dp2px(6.toFloat()))
        textContainer.setBackgroundColorId(R.color.color_FAFAFA)
        // Calling addView without params gives the child LinearLayout's default LayoutParams,
        // which is why the cast right after succeeds; the container is added even when there are
        // no text entries.
        addView(textContainer)
        (textContainer.layoutParams as LayoutParams).run {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            topMargin = DensityUtils.dp2px(16.toFloat()).toInt()
            // Assigning the params back at the end of run applies the edited size and margin and
            // requests a new layout.
            textContainer.layoutParams = this
        }
        for (textBean in texTitleList.withIndex()) {
            val textTitleView = EditTuningListTextView(context)
            textTitleView.setEditContent(textBean.value)
            textContainer.addView(textTitleView)
            (textTitleView.layoutParams as LinearLayout.LayoutParams).run {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                textTitleView.layoutParams = this
            }
            // A divider goes after every row except the last, so three text rows get two dividers,
            // and a single row gets none.
            if (textBean.index != texTitleList.size - 1) {
                val divider = View(context)
                textContainer.addView(divider)
                divider.background = resources.getDrawable(R.drawable.horizon_dashed_line)
                divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                (divider.layoutParams as LinearLayout.LayoutParams).run {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    // Each divider is 2dp high and fills the container's width.
                    height = DensityUtils.dp2px(2.toFloat()).toInt()
                    divider.layoutParams = this
                }
            }
        }



        //engine sound 列表项
        for (engineBean in engineTitleList) {
            val engineSoundTitleView = EditTuningListEngineSoundView(context)
            engineSoundTitleView.setEditContent(engineBean)
            // Engine sound views go directly into this layout rather than into the rounded
            // container, each 16dp below the previous child.
            addView(engineSoundTitleView)
            (engineSoundTitleView.layoutParams as LinearLayout.LayoutParams).run {
                this.topMargin = DensityUtils.dp2px(16.toFloat()).toInt()
                engineSoundTitleView.layoutParams = this
            }
        }

        //textarea 列表项
        for(textAreaBean in textareaTitleList){
            val textareaView = EditTuningListTextareaView(context)
            textareaView.setEditContent(textAreaBean)
            addView(textareaView)
            (textareaView.layoutParams as LinearLayout.LayoutParams).run{
                topMargin = DensityUtils.dp2px(16.toFloat()).toInt()
                // The textarea's height is fixed at 150dp; its width keeps the vertical
                // LinearLayout default of match_parent.
                height = DensityUtils.dp2px(150.toFloat()).toInt()
                textareaView.layoutParams = this
            }
        }
    }
}
