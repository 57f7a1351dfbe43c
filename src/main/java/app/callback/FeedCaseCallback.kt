/*
 * Empty success and failure hooks for loading a FeedCaseBean.
 */
package app.callback

import com.lorrero.base.entity.feed.FeedCaseBean

open class FeedCaseCallback{
    open fun onFeedCaseSuc(data : FeedCaseBean){}
    open fun onFeedCaseFail(e : Throwable){}
}
