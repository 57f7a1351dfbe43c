// Stand-in for the Kotlin Android Extensions synthetic properties of layout user_profile_msg_layout (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.user_profile_msg_layout.view

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.UserLocationTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.user.widget.UserGenderImageView
import com.lorrero.user.R

/**
 * Unlike the store layouts' View? getters, the receiver here is non-null, so a caller holding a
 * nullable view must check it first; each read searches the view tree again.
 */
inline val android.view.View.imageview_user_gender: UserGenderImageView
    get() = findViewById<UserGenderImageView>(R.id.imageview_user_gender)

inline val android.view.View.linearlayout_user_score_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearlayout_user_score_container)

inline val android.view.View.roundanglelinearlayout_goto_profile_btn: RoundAngleLinearLayout
    get() = findViewById<RoundAngleLinearLayout>(R.id.roundanglelinearlayout_goto_profile_btn)

/**
 * The platform-typed result of findViewById is returned under a non-null type, so a layout that
 * lacks this id fails at the first read instead of yielding null.
 */
inline val android.view.View.simpledraweeview_user_pic: UserSimpleDraweeView
    get() = findViewById<UserSimpleDraweeView>(R.id.simpledraweeview_user_pic)

inline val android.view.View.textview_author_user_logo: TextView
    get() = findViewById<TextView>(R.id.textview_author_user_logo)

inline val android.view.View.textview_brand_logo: TextView
    get() = findViewById<TextView>(R.id.textview_brand_logo)

inline val android.view.View.textview_photographer_logo: TextView
    get() = findViewById<TextView>(R.id.textview_photographer_logo)

inline val android.view.View.textview_score_level: TextView
    get() = findViewById<TextView>(R.id.textview_score_level)

inline val android.view.View.textview_score_nick: TextView
    get() = findViewById<TextView>(R.id.textview_score_nick)

/**
 * The textview_ prefix does not fix the type: this id is read as UserLocationTextView, as
 * textview_user_name is read as UserNameTextView, so a layout declaring another class here fails
 * with a ClassCastException.
 */
inline val android.view.View.textview_user_location: UserLocationTextView
    get() = findViewById<UserLocationTextView>(R.id.textview_user_location)

inline val android.view.View.textview_user_name: UserNameTextView
    get() = findViewById<UserNameTextView>(R.id.textview_user_name)

/**
 * View.findViewById checks the receiver's own id first, so when called on the inflated root that
 * carries this id, it returns the receiver itself.
 */
inline val android.view.View.user_profile_msg_container: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.user_profile_msg_container)
