/*
 * Shows up to three recommended articles for a car series in fixed layout slots, plus a "view
 * more" link. Construction inflates the layout once, keeps the three slots in viewList and hides
 * the whole view. setRecArticleList then reveals the view and fills slots by index through
 * ProfileArticleHolder. setSeriesId separately wires the link's click to the router, so the two
 * setters can be called in either order.
 */
package com.lorrero.lorrero.widget.car

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.lorrero.R
import com.lorrero.carseries.bean.Articles
import com.lorrero.feed.ui.profile.holder.ProfileArticleHolder
import app.context.AppContextHolder
import java.util.ArrayList

class CarSeriesRecArticleView : FrameLayout {
    /**
     * Holds slots 1, 2 and 3 in that order; setRecArticleList indexes this list by data position,
     * so the order must match the layout.
     */
    var viewList: MutableList<View> = ArrayList()

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context);
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Hides the avatar text in each slot once, and leaves the whole view GONE until
     * setRecArticleList receives data.
     */
    fun init(context: Context?) {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.view_car_series_rec_article, this, true)
        viewList.add(findViewById<View>(R.id.recom_article_layout_1))
        (findViewById<View>(R.id.recom_article_layout_1).findViewById<View>(R.id.textview_article_avatar) as View).visibility = View.GONE
        viewList.add(findViewById<View>(R.id.recom_article_layout_2))
        (findViewById<View>(R.id.recom_article_layout_2).findViewById<View>(R.id.textview_article_avatar) as View).visibility = View.GONE
        viewList.add(findViewById<View>(R.id.recom_article_layout_3))
        (findViewById<View>(R.id.recom_article_layout_3).findViewById<View>(R.id.textview_article_avatar) as View).visibility = View.GONE
    }

    /**
     * Makes the slot visible and binds the bean through a fresh ProfileArticleHolder on every
     * call.
     */
    fun initItemView(view: View, feedBean: FeedBean) {
        view.visibility = VISIBLE
        val profileArticleHolder = ProfileArticleHolder(view)
        profileArticleHolder.setBaseItemBean(ProfileArticleHolder.ProfileArticleItem(feedBean, null))
    }

    fun setRecArticleList(articles: Articles?) {
        val textView: TextView = findViewById<View>(R.id.textview_view_more_rec_article) as TextView
        // The total is formatted into the link before the emptiness check, so it is set even when
        // the view ends up hidden.
        textView.text = AppContextHolder.getContext().getString(R.string.rec_article_view_more, articles?.total)
        val dataList: List<FeedBean>? = articles?.data
        if (dataList == null || dataList.size == 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Resets all slots first, so a list shorter than the previous one leaves no stale slots
        // showing.
        findViewById<View>(R.id.recom_article_layout_1).visibility = View.GONE
        findViewById<View>(R.id.recom_article_layout_2).visibility = View.GONE
        findViewById<View>(R.id.recom_article_layout_3).visibility = View.GONE
        // Caps the count at the three slots: 5 items fill slots 1 to 3, while 2 items fill slots 1
        // and 2 and slot 3 stays GONE.
        val size: Int = if (dataList.size > 3) 3 else dataList.size
        for (index in 0 until size) {
            val feedBean: FeedBean = dataList[index]
            initItemView(viewList[index], feedBean)
        }
    }

    /**
     * Each call installs a new listener that captures series_id and opens car_series_rec with
     * rec_type 3, where RecVideoView passes 1 on the same route.
     */
    fun setSeriesId(series_id: Int) {
        val textView: TextView = findViewById<View>(R.id.textview_view_more_rec_article) as TextView
        textView.setOnClickListener {
            LorreroRouter().build("car_series_rec")
                .with("series_id", series_id)
                .with("rec_type", 3)
                .go(context)
        }
    }

}
