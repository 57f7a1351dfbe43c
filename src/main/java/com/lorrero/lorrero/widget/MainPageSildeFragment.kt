/*
 * Builds a side panel with the signed-in user's summary and a set of shortcut entries.
 * onViewCreated sets a minimum width, registers the root view for clicks and calls initData.
 * initData fills avatar, name, score and the like and fan counts when UserManager has a user, and
 * attaches this fragment as listener to every entry either way. onSlowClick maps the clicked
 * view's id to a destination. Most go through LorreroRouter with a route name and parameters,
 * drafts start an activity directly, and the buy list opens a URL through URLRouter with a
 * progress callback. A click whose id has no branch is ignored.
 */
package com.lorrero.lorrero.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.user.UserManager
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.lorrero.R
import com.lorrero.feed.ui.post.article.DraftListActivity
import session.UserSession

class MainPageSildeFragment : Fragment(), OnSlowClickListener {

    private fun initData() {
        // Returns without doing anything when the fragment has no view.
        val view = view?:return
        val user = UserManager.getInstance().getUser()
        // With no user, the text fields keep their layout defaults, but the listeners below are
        // still attached.
        if (user != null) {
            view.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_slide_page).user = user
            view.findViewById<UserNameTextView>(R.id.usernametextview_slide_page).setUser(user)
            view.findViewById<TextView>(R.id.textview_user_score_silde_page).text =
                resources.getString(2131822500, user.frameScore)
            view.findViewById<TextView>(R.id.textview_like_count).text = user.total_like_num.toString()
            view.findViewById<TextView>(R.id.textview_fans_count).text = user.fans_num.toString()
        }
        view.findViewById<TextView>(R.id.textview_to_my_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_my_garage_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_draft_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_my_post_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_buy_list_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_collect_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_author_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_help_silde_page).setOnClickListener(this)
        view.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_set_silde_page).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.linearlayout_like_count_container).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.linearlayout_fans_count_container).setOnClickListener(this)
        view.findViewById<TextView>(R.id.textview_user_score_silde_page).setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(2131493504, container, false)
    }

    override fun onSlowClick(v: View?) {
        // The fragment's context is read once and passed to each route as is, so it may be null if
        // the fragment is detached.
        val context = context
        when (v?.id) {
            R.id.textview_to_my_page -> LorreroRouter().build("user_profile")
                .with("uid", UserManager.getInstance().getUserId())
                .go(context)
            // This branch passes the clicked view's context instead of the fragment's.
            R.id.linearlayout_my_garage_silde_page -> LorreroRouter().build("my_garage")
                .go(v?.context)
            R.id.linearlayout_draft_silde_page -> {
                startActivity(Intent(activity, DraftListActivity::class.java))
            }
            R.id.linearlayout_my_post_silde_page -> LorreroRouter().build("user_feed_list")
                .with("user_id", UserManager.getInstance().getUserId())
                .go(context)
            R.id.linearlayout_buy_list_silde_page -> {
                // Progress is shown only for a BaseActivity host, the same condition under which
                // RouteProgressCallback later dismisses it.
                if (context is BaseActivity) {
                    context.showProgress("")
                }
                URLRouter.openUrl("lorrero://miniProgram?path=pages/usercenter/dashboard/index&appid=MINI_PROGRAM_APP_ID",
                    context, RouteProgressCallback(context))
            }
            R.id.linearlayout_collect_silde_page -> {
                LorreroRouter().build("my_favorite_folder_list")
                    .go(context)
            }
            R.id.linearlayout_author_silde_page -> {
                LorreroRouter().build("web").with("url", "https://wxapi.app.example/paike/index.html")
                    .go(context)
            }
            R.id.linearlayout_help_silde_page -> {
                LorreroRouter().build("web").with("url", "https://www.app.example/help")
                    .go(context)
            }
            R.id.linearlayout_set_silde_page -> {
                LorreroRouter().build("setting")
                    .go(context)
            }
            R.id.linearlayout_fans_count_container -> {
                val user: User? = UserManager.getInstance().getUser()
                // The fans and likes entries do nothing without a cached User. They send its id
                // and nickname, while the my-page and my-posts entries take the id from getUserId.
                if (user != null) {
                    LorreroRouter().build("fans")
                        .with("user_id_param", user.id)
                        .with("user_name_param", user.nickname)
                        .go(context)
                }
            }
            R.id.linearlayout_like_count_container -> {
                val user: User? = UserManager.getInstance().getUser()
                if (user != null) {
                    // This is the same route as the my-posts entry, with an added user_name
                    // parameter.
                    LorreroRouter().build("user_feed_list")
                        .with("user_id", user.id)
                        .with("user_name", user.nickname)
                        .go(context)
                }
            }
            R.id.textview_user_score_silde_page -> {
                // The id here comes from UserSession, not UserManager.
                LorreroRouter().build("userFrameDetail").with("id", UserSession.getInstance().getUserId()).go(context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The minimum width is three-fifths of the screen width in integer math: 1080 px gives
        // 648.
        view.minimumWidth = ScreenUtils.getScreenWidth(context) * 3 / 5
        view.setOnClickListener(this)
        initData()
    }
}
