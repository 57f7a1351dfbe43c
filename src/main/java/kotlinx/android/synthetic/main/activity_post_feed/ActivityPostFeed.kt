// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_post_feed (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.activity_post_feed

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.feed.R
import com.lorrero.feed.widget.postFeed.AddPostProductView
import com.lorrero.feed.widget.postFeed.AddPostTagView

/**
 * Each property here is a getter only: every read runs findViewById on the activity again and
 * keeps nothing. Before setContentView, or in a layout without this id, the lookup finds nothing.
 */
inline val android.app.Activity.add_contact_fri: TextView
    get() = findViewById<TextView>(R.id.add_contact_fri)

/**
 * The receiver is any Activity, so this reads the view with id add_location in whichever activity
 * it is called on.
 */
inline val android.app.Activity.add_location: TextView
    get() = findViewById<TextView>(R.id.add_location)

/**
 * Reading this in a loop repeats the tree search each time. A caller that needs it often can hold
 * the view in a local.
 */
inline val android.app.Activity.add_post_product_view: AddPostProductView
    get() = findViewById<AddPostProductView>(R.id.add_post_product_view)

inline val android.app.Activity.add_tag: TextView
    get() = findViewById<TextView>(R.id.add_tag)

inline val android.app.Activity.addposttagview_select_tags: AddPostTagView
    get() = findViewById<AddPostTagView>(R.id.addposttagview_select_tags)

inline val android.app.Activity.cancel_start_btn: TextView
    get() = findViewById<TextView>(R.id.cancel_start_btn)

/**
 * The typed text lives in the EditText itself. While the view tree is unchanged, every read
 * returns that same view, so nothing is lost between reads.
 */
inline val android.app.Activity.edittext_feed_content: EditText
    get() = findViewById<EditText>(R.id.edittext_feed_content)

inline val android.app.Activity.imageview_location_icon: ImageView
    get() = findViewById<ImageView>(R.id.imageview_location_icon)

inline val android.app.Activity.imageview_remove_address: ImageView
    get() = findViewById<ImageView>(R.id.imageview_remove_address)

inline val android.app.Activity.imageview_remove_shop: ImageView
    get() = findViewById<ImageView>(R.id.imageview_remove_shop)

inline val android.app.Activity.linearlayout_location_title: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearlayout_location_title)

inline val android.app.Activity.linearlayout_offline_score_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearlayout_offline_score_container)

inline val android.app.Activity.linearlayout_retweet_feed_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearlayout_retweet_feed_container)

/**
 * Because the getter is inline, its body is copied into each call site, and there is no backing
 * field. After a new content view is set, the next read finds the new view rather than an old one.
 */
inline val android.app.Activity.linearlayout_select_tribe_container: RoundAngleLinearLayout
    get() = findViewById<RoundAngleLinearLayout>(R.id.linearlayout_select_tribe_container)

inline val android.app.Activity.linearlayout_to_reply_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearlayout_to_reply_container)

inline val android.app.Activity.loadurisimpledraweeview_shop_avator_in_post: LoadUriSimpleDraweeView
    get() = findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_shop_avator_in_post)

inline val android.app.Activity.post_tags_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.post_tags_container)

/**
 * activity_post_question declares the same name over the same id from com.lorrero.feed.R. So
 * either package's property finds the same view in a given activity.
 */
inline val android.app.Activity.recyclerView_media: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView_media)

inline val android.app.Activity.roundanglerelativelayout_address_location: RoundAngleRelativeLayout
    get() = findViewById<RoundAngleRelativeLayout>(R.id.roundanglerelativelayout_address_location)

inline val android.app.Activity.roundanglerelativelayout_shop_location: RoundAngleRelativeLayout
    get() = findViewById<RoundAngleRelativeLayout>(R.id.roundanglerelativelayout_shop_location)

inline val android.app.Activity.simpleratingbar_poi_shop: SimpleRatingBar
    get() = findViewById<SimpleRatingBar>(R.id.simpleratingbar_poi_shop)

/**
 * If the layout holds this id more than once, findViewById returns the first match it reaches.
 */
inline val android.app.Activity.simpleratingbar_score_offline_shop: SimpleRatingBar
    get() = findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop)

inline val android.app.Activity.textview_address: TextView
    get() = findViewById<TextView>(R.id.textview_address)

inline val android.app.Activity.textview_address_placename: TextView
    get() = findViewById<TextView>(R.id.textview_address_placename)

inline val android.app.Activity.textview_location_title: TextView
    get() = findViewById<TextView>(R.id.textview_location_title)

inline val android.app.Activity.textview_offline_shop_name: TextView
    get() = findViewById<TextView>(R.id.textview_offline_shop_name)

/**
 * activity_post_retweet_feed also declares textview_post_feed, add_contact_fri,
 * edittext_feed_content and textview_residue_content_lenght over the same ids. Importing both
 * packages makes those names ambiguous.
 */
inline val android.app.Activity.textview_post_feed: TextView
    get() = findViewById<TextView>(R.id.textview_post_feed)

/**
 * The property name has to match the layout's id exactly, since the getter reads
 * R.id.textview_residue_content_lenght.
 */
inline val android.app.Activity.textview_residue_content_lenght: TextView
    get() = findViewById<TextView>(R.id.textview_residue_content_lenght)

inline val android.app.Activity.textview_save_feed: TextView
    get() = findViewById<TextView>(R.id.textview_save_feed)

/**
 * A view added to the layout later needs its own property here, with the matching id and type.
 */
inline val android.app.Activity.textview_shop_name: TextView
    get() = findViewById<TextView>(R.id.textview_shop_name)
