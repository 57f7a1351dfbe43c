/*
 * Empty-default listener for mention pages, tagged with their page number, and for a single feed's
 * result or error.
 */
package app.callback

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.mention.MentionBean

open class FeedLoadCallback {
    open fun onMentionLoaded(data: List<MentionBean>, page: Int) {}
    open fun onMentionError(e: Throwable, page: Int) {}

    open fun onFeedLoaded(feedBean: FeedBean) {}
    open fun onFeedError(e: Throwable) {}
}
