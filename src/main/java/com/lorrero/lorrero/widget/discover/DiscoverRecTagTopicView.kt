/*
 * Builds a recommended-topics section entirely in code: a 1px top line, a bold title, a
 * right-aligned see-more link that routes to "previousTopics", and a vertical item container laid
 * out below the title. Every constructor calls init, which creates the lateinit title and
 * container, so setRecTopicMsg can only run after construction. setRecTopicMsg sets the title from
 * the collection name and rebuilds the container with one RecTagTopicHolder per topic. Each holder
 * inflates its own row, adds it to the container, fills it from its TopicBean and routes to
 * "topicDetail" with the topic id when the row is clicked.
 */
package com.lorrero.lorrero.widget.discover

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.bean.RecTopicResponse
import com.lorrero.ucrop.R

import com.keven.ripple.ripple.RippleCreator

class DiscoverRecTagTopicView : RelativeLayout {
    lateinit var recTagTitle: TextView
    lateinit var itemContainer: LinearLayout

    /**
     * Rows are rebuilt from scratch on every call, so calling this again replaces the old rows
     * instead of appending to them; a null collection gives an empty title and an empty topic list
     * leaves the container empty.
     */
    fun setRecTopicMsg(recTopicResponse: RecTopicResponse) {
        recTagTitle.setText(recTopicResponse.collection?.name ?: "")
        itemContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // The check uses post-increment, so the first row compares 0 before position becomes 1;
        // with three topics, rows 1 and 2 get the 10dp margin and row 0 does not.
        var position = 0
        for (topicBean in recTopicResponse.topics) {
            val holder = RecTagTopicHolder(itemContainer, inflater, topicBean)
            // every item except the first gets a top margin
            if (0 != position++) {
                // The cast holds because the holder inflates its row against the LinearLayout
                // container, so the row carries LinearLayout.LayoutParams.
                val params = holder.itemView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = DensityUtils.dp2px(10f).toInt()
                holder.itemView.layoutParams = params
            }
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Child order matters: the title gets an id here so that the container's BELOW rule further
     * down can resolve against it.
     */
    fun init(context: Context) {
        // 1px full-width view at the top of the layout
        val topLine = View(context)
        addView(topLine)
        // Layout params are read only after addView, because a View created in code has none until
        // RelativeLayout assigns its default params while adding it.
        val topLineParams = topLine.layoutParams
        topLineParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        topLineParams.height = 1
        topLine.layoutParams = topLineParams

        recTagTitle = TextView(context)
        recTagTitle!!.setTextColor(resources.getColor(R.color.color_333333))
        recTagTitle!!.textSize = 16f
        recTagTitle!!.typeface = Typeface.DEFAULT_BOLD
        recTagTitle!!.text = "专题特辑"
        recTagTitle!!.setId(R.id.discover_rec_topic_title)
        addView(recTagTitle)
        val titleParams = recTagTitle!!.layoutParams as RelativeLayout.LayoutParams
        titleParams.leftMargin = DensityUtils.dp2px(20f).toInt()
        recTagTitle!!.layoutParams = titleParams

        // Inflating with this as the parent but without attaching gives the link RelativeLayout
        // params, which the cast after addView relies on.
        val seeMoreLayout = LayoutInflater.from(context).inflate(R.layout.see_more_layout, this, false)
        val textView = seeMoreLayout.findViewById<TextView>(R.id.textview_see_more)
        textView.setTextColor(resources.getColor(R.color.color_999999))
        textView.text = resources.getString(R.string.view_more)
        textView.textSize = 13f
        addView(seeMoreLayout)
        val params = seeMoreLayout!!.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = DensityUtils.dp2px(4f).toInt()
        params.rightMargin = DensityUtils.dp2px(20f).toInt()
        // With no vertical rule, the title and this link both sit at the top; the link is pushed
        // down 4dp and in 20dp from the right edge, mirroring the title's 20dp left margin.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        seeMoreLayout.layoutParams = params
        seeMoreLayout.setOnClickListener { v -> LorreroRouter().build("previousTopics").go(context) }
        itemContainer = LinearLayout(context)
        addView(itemContainer)
        itemContainer!!.orientation = LinearLayout.VERTICAL
        itemContainer!!.gravity = Gravity.CENTER_HORIZONTAL
        val itemContainParams = itemContainer!!.layoutParams as RelativeLayout.LayoutParams
        itemContainParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemContainParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemContainParams.topMargin = DensityUtils.dp2px(10f).toInt()
        itemContainParams.addRule(RelativeLayout.BELOW,R.id.discover_rec_topic_title)
        itemContainer!!.layoutParams = itemContainParams
    }

    /**
     * Binds one topic to one inflated row and is that row's click listener; it keeps the TopicBean
     * so the click can pass its id.
     */
    class RecTagTopicHolder : View.OnClickListener {
        var itemView: View
        var topicBean: TopicBean

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater, topicBean: TopicBean) {
            this.topicBean = topicBean
            // The row is inflated against the parent without attaching and then added by hand, so
            // it keeps params of the parent's type.
            val view = layoutInflater.inflate(2131493421, parent, false)
            itemView = view
            parent.addView(itemView)
            val moreTagTextview = itemView.findViewById<TextView>(R.id.textview_see_more)
            moreTagTextview.textSize = 12f
            moreTagTextview.setTextColor(parent.context.resources.getColor(R.color.color_4A90E2))
            // imageTintList exists only from Lollipop on, so below that the arrow icon keeps its
            // untinted colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val imageView = itemView.findViewById<ImageView>(R.id.imageview_see_more_navigation)
                imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(parent.context, R.color.color_4A90E2))
            }
            val drawee = itemView.findViewById<LoadUriSimpleDraweeView>(com.lorrero.lorrero.R.id.loadurisimpledraweeview_rec_tag_topic_pic)
            drawee.setImageSize640Webp(topicBean.cover)
            itemView.findViewById<TextView>(R.id.textview_topic_title).text = "#" + topicBean.title
            itemView.findViewById<TextView>(R.id.textview_topic_descp).text = "${topicBean.description}"
            // The count of forumPostIds drives the see-more area: with 3 ids it is shown with the
            // count formatted into the string; with 0 it is made INVISIBLE rather than GONE, so it
            // still takes up space.
            val otherSize = topicBean.forumPostIds.size
            if (otherSize > 0) {
                itemView.findViewById<View>(R.id.see_more_container).visibility = View.VISIBLE
                moreTagTextview.text = parent.context.resources.getString(2131821829, otherSize)
            } else {
                itemView.findViewById<View>(R.id.see_more_container).visibility = View.INVISIBLE
            }
            val topradius = 6
            // The whole row gets a white background with a radius of 6 in normal, pressed and
            // ripple states, and the see-more container gets its own background with a radius of
            // 1.
            RippleCreator.Builder(parent.context).setNormalColor(R.color.color_FFFFFF).setPressedColor(R.color.color_FFFFFF)
                    .setRippleColor(R.color.color_FFFFFF).setCornerRadius(topradius).build().applyTo(itemView)
            RippleCreator.Builder(parent.context).setNormalColor(R.color.color_F7FAFD).setPressedColor(R.color.color_F7FAFD)
                    .setRippleColor(R.color.color_F7FAFD).setCornerRadius(1).build().applyTo(itemView.findViewById(R.id.see_more_container))
            ViewTintUtil.setViewtint(itemView)
            itemView.setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            // The context comes from the clicked view; if v is null, a null context is passed to
            // go.
            LorreroRouter().build("topicDetail").with("id", topicBean.id).go(v?.context)

        }
    }

}
