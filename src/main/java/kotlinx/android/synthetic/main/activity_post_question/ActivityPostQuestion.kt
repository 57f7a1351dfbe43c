// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_post_question (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.activity_post_question

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.widget.ShopScoreItemView

inline val android.app.Activity.eidttext_post_question: EditText
    get() = findViewById<EditText>(R.id.eidttext_post_question)

inline val android.app.Activity.imageview_mentions: ImageView
    get() = findViewById<ImageView>(R.id.imageview_mentions)

inline val android.app.Activity.recyclerView_media: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView_media)

inline val android.app.Activity.roundtextview_post_question: RoundTextView
    get() = findViewById<RoundTextView>(R.id.roundtextview_post_question)

inline val android.app.Activity.shopscoreitemview_in_post_question: ShopScoreItemView
    get() = findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_post_question)

inline val android.app.Activity.textview_content_count: TextView
    get() = findViewById<TextView>(R.id.textview_content_count)
