/*
 * Empty success and failure callbacks for getting a tuning case example as a FeedCaseBean.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.feed.FeedCaseBean

open class TuningCaseView {
    open fun onGetEditTuningCaseExampleSuc(data: FeedCaseBean){

    }

    open fun onGetEditTuningCaseExampleFail(e: Throwable) {
        //no-op
    }
}
