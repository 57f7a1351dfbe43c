// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_comment_list_in_feed_detail (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.item_comment_list_in_feed_detail.view

import com.lorrero.feed.R
import com.lorrero.feed.widget.feedDetail.DetailCommentListView

inline val android.view.View.detailcommentlistview_in_feed_detail: DetailCommentListView
    get() = findViewById<DetailCommentListView>(R.id.detailcommentlistview_in_feed_detail)
