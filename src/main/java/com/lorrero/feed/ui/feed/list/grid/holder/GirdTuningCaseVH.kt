/*
 * Binds a "tuning case" feed cell in the grid, reusing ImageVideoFeedVH on the same item view for
 * the shared feed layout and then adding a title, a cover, a tuning summary and a car series name.
 * The constructor paints a bottom gradient over the picture and sets the type label once; bindView
 * fills the values that change with each item. An empty summary or series name hides its text
 * view.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import com.lorrero.base.entity.feed.FeedBean
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder

class GirdTuningCaseVH(viewGroup: ViewGroup, layoutInflater: LayoutInflater) :
    GridBaseVH<GirdTuningCaseVH.TuningCaseItem>(
        layoutInflater.inflate(
            R.layout.item_grid_tuning_case_layout,
            viewGroup,
            false
        )
    ) {

    /**
     * A tuning-case cell: the profile cell of the feed, the tuning summary and the series name.
     */
    class TuningCaseItem(
        feedBean: FeedBean,
        val suipaiItem: ProfileSuipaiHolder.ProfileSuipaiItem,
        val tuningMsg: Spanned,
        val seriesName: String
    ) : GridBaseVH.FeedItem(feedBean)

    /**
     * Wraps the same itemView, so its bindView writes into this cell's views.
     */
    private val feedHolder = ImageVideoFeedVH(itemView)

    init {
        /**
         * One dark stop followed by five transparent ones; evenly spaced, the dark colour fades
         * out within the bottom fifth of the cover.
         */
        val colors = intArrayOf(
            itemView.resources.getColor(R.color.color_202224),
            itemView.resources.getColor(R.color.color_transparent),
            itemView.resources.getColor(R.color.color_transparent),
            itemView.resources.getColor(R.color.color_transparent),
            itemView.resources.getColor(R.color.color_transparent),
            itemView.resources.getColor(R.color.color_transparent)
        )
        ImageUtilsV2.setGradientBg(
            itemView.findViewById<ImageView>(R.id.imageview_pic_bottom_cover),
            colors,
            GradientDrawable.Orientation.BOTTOM_TOP
        )

        /**
         * Set once at creation because every cell of this holder type shows the same label.
         */
        itemView.findViewById<RoundTextView>(R.id.imageview_feed_type).setText(itemView.context.getString(R.string.tuning_case_feed))
    }

    override fun bindView(t: TuningCaseItem) {
        super.bindView(t)
        // Runs before the title and cover are set here, so where it writes the same views, the
        // values below are the last ones written.
        feedHolder.bindView(t.suipaiItem)
        itemView.findViewById<TextView>(R.id.textview_feed_title).setMaxLines(3)
        itemView.findViewById<TextView>(R.id.textview_feed_title).text = t.feedBean.title

        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_cover)
            .setImageSize320Webp(t.feedBean.article_thumbnail)

        // The else branch has to set VISIBLE again, because a recycled holder may have been hidden
        // by an earlier item with an empty summary.
        if(t.tuningMsg.length==0){
            itemView.findViewById<TextView>(R.id.textview_tuning_msg).visibility = View.GONE
        }else{
            itemView.findViewById<TextView>(R.id.textview_tuning_msg).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_tuning_msg).text = t.tuningMsg
        }

        // Handled the same way as the summary: empty hides the view, and anything else shows it
        // and sets the text.
        if(t.seriesName.length==0){
            itemView.findViewById<TextView>(R.id.textview_car_series_name).visibility = View.GONE
        }else{
            itemView.findViewById<TextView>(R.id.textview_car_series_name).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_car_series_name).text = t.seriesName
        }
    }
}
