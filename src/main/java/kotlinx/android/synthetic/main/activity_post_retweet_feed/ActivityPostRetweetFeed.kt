// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_post_retweet_feed (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.activity_post_retweet_feed

import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R

/**
 * This uses the same id as add_contact_fri in activity_post_feed, both taken from
 * com.lorrero.feed.R. So either property finds the same view in a given activity.
 */
inline val android.app.Activity.add_contact_fri: TextView
    get() = findViewById<TextView>(R.id.add_contact_fri)

inline val android.app.Activity.edittext_feed_content: EditText
    get() = findViewById<EditText>(R.id.edittext_feed_content)

inline val android.app.Activity.imageview_is_reply: ImageView
    get() = findViewById<ImageView>(R.id.imageview_is_reply)

inline val android.app.Activity.scrollview_container: ScrollView
    get() = findViewById<ScrollView>(R.id.scrollview_container)

/**
 * The value is typed as LoadUriSimpleDraweeView, so callers reach that class's own members without
 * a cast.
 */
inline val android.app.Activity.simpledraweeview_feed_pic: LoadUriSimpleDraweeView
    get() = findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_feed_pic)

inline val android.app.Activity.textview_feed_author: TextView
    get() = findViewById<TextView>(R.id.textview_feed_author)

inline val android.app.Activity.textview_feed_title: TextView
    get() = findViewById<TextView>(R.id.textview_feed_title)

inline val android.app.Activity.textview_post_feed: TextView
    get() = findViewById<TextView>(R.id.textview_post_feed)

/**
 * Each read repeats the lookup, so after the activity sets a new content view this finds the new
 * layout's view.
 */
inline val android.app.Activity.textview_residue_content_lenght: TextView
    get() = findViewById<TextView>(R.id.textview_residue_content_lenght)
