/*
 * Binds a TopicBean into a grid cell with its cover, title, description and a count of
 * forumPostIds. Taps open the topic detail route by id, and long presses open a share dialog. All
 * listeners, the background gradient and the view tint are set once in init, so bindView changes
 * only content. The share icon gets the same click and long-click handlers as the whole cell, so
 * tapping it also opens the detail and long-pressing it shares.
 */
package com.lorrero.lorrero.ui.feed.holder.discover

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.lorrero.R
import com.lorrero.ucrop.R as UcropR
import session.UserSession

class GirdTopicItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater):CommonViewHolder<TopicBean>(layoutInflater.inflate(R.layout.holder_topic_gird,parent,false)),
    OnSlowClickListener, View.OnLongClickListener {

    override fun bindView(t: TopicBean) {
        super.bindView(t)
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_topic_cover).setImageSize640Webp(t.cover)
        itemView.findViewById<TextView>(R.id.textview_topic_title).text=t.title
        itemView.findViewById<TextView>(R.id.textview_topic_decs).text=t.description
        // The count drives the label. For example, three ids format pictures_count_text with 3.
        // Zero ids make the label INVISIBLE, which keeps its space in the layout, unlike GONE.
        val count=t.forumPostIds.size
        if (count>0){
            itemView.findViewById<TextView>(R.id.textview_rec_article_count).visibility=View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_rec_article_count).text= itemView.context.resources.getString(R.string.pictures_count_text,count)
        }else{
            itemView.findViewById<TextView>(R.id.textview_rec_article_count).visibility=View.INVISIBLE

        }

    }
    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
        itemView.findViewById<View>(R.id.imageview_share).setOnClickListener(this)
        itemView.findViewById<View>(R.id.imageview_share).setOnLongClickListener(this)
        // Six colours are passed: color_202224 first and five transparent entries. With BOTTOM_TOP
        // orientation, the first colour is at the bottom edge.
        ImageUtilsV2.setGradientBg(itemView.findViewById<View>(R.id.view_background),
            intArrayOf(itemView.resources.getColor(UcropR.color.color_202224),itemView.resources.getColor(UcropR.color.color_transparent),
                itemView.resources.getColor(UcropR.color.color_transparent),itemView.resources.getColor(UcropR.color.color_transparent),
                itemView.resources.getColor(UcropR.color.color_transparent),itemView.resources.getColor(UcropR.color.color_transparent))
            , GradientDrawable.Orientation.BOTTOM_TOP)
        ViewTintUtil.setViewtint(itemView)
    }
    override fun onLongClick(v: View?): Boolean {
        ShareTool.shareTopic(getObject()).build(itemView.context).show()
        // Returning true consumes the long press, so onSlowClick does not also fire for the same
        // gesture.
        return true
    }
    override fun onSlowClick(v: View?) {
        // "topic" is written under the same session key that the tag cell sets to "tag", before
        // topicDetail opens with the bound topic's id.
        UserSession.getInstance().putString("navigation_from_discover","topic")
        LorreroRouter().build("topicDetail").with("id",getObject().id).go(v?.context)

    }
}
