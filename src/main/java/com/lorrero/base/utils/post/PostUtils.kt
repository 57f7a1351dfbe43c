package com.lorrero.base.utils.post

import app.context.AppContextHolder
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R
import com.lorrero.base.util.StringUtils
import session.UserSession

/**
 * Checks made before something is posted, and the rules of post titles and tags.
 */
object PostUtils {

    /** Longest tag, as the tag input allows it. */
    const val MAX_TAG_LENGTH = 40

    /**
     * The one rule every kind of post shares: the user is signed in (otherwise the login screen
     * opens) and not in the black house (then the tips are shown).
     */
    private fun checkCanPost(): Boolean {
        val session = UserSession.getInstance()
        val user = session.currentUser
        if (!session.isLoggedIn || user == null) {
            session.startLogin(AppContextHolder.getContext())
            return false
        }
        if (user.isInBlackHouse) {
            ToastUtils.showLong(AppContextHolder.getContext().getString(R.string.in_black_house_tips))
            return false
        }
        return true
    }

    fun checkPostFeed(): Boolean = checkCanPost()

    fun checkPostRetweetFeedIsLegal(): Boolean = checkCanPost()

    fun checkPostArticleIsLegal(): Boolean = checkCanPost()

    fun checkPostDiscussIsLegal(): Boolean = checkCanPost()

    fun checkPostPgcViedoIsLegal(): Boolean = checkCanPost()

    fun checkPostSportEventIsLegal(): Boolean = checkCanPost()

    /**
     * Every tag holds only Chinese, English letters, digits and the symbols - ' & : ： and space,
     * and has at most MAX_TAG_LENGTH characters; otherwise a toast tells so and false is returned.
     * No tags is legal.
     */
    fun checkTagIsLegal(tags: List<String>): Boolean {
        for (tag in tags) {
            if (!isLegalTag(tag)) {
                ToastUtils.showLong("标签不能含有特殊符号")
                return false
            }
        }
        return true
    }

    internal fun isLegalTag(tag: String): Boolean {
        if (tag.length > MAX_TAG_LENGTH) return false
        return tag.all {
            val c = it.toString()
            StringUtils.validOnlyChineseEnglishAndNumber(c) || StringUtils.validOnlyFeedImageTagSpecialSymbols(c)
        }
    }

    /**
     * The title as it may be entered: on one line (line breaks are dropped) and at most
     * titleRange.last characters long (the rest is cut off). The lower bound is checked only
     * when posting.
     */
    fun legalTitleFor(title: CharSequence, titleRange: IntRange): String {
        val oneLine = title.toString().replace("\r", "").replace("\n", "")
        return if (oneLine.length > titleRange.last) oneLine.substring(0, titleRange.last) else oneLine
    }
}
