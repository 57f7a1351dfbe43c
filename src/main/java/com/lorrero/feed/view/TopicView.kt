/*
 * Empty default callbacks for recommended topics, history tag topic lists and topic detail, each
 * split into success and failure. Recommended results carry collection_id, history lists take
 * start first, and detail carries neither.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.feed.bean.RecTopicResponse

open class TopicView {
    open fun onLoadRecTopicSuc(data: RecTopicResponse, collection_id: Int) {
        //no-op
    }

    open fun onLoadRecTopicFail(e: Throwable, collection_id: Int) {
        //no-op
    }

    open fun onLoadHistoryTagTopicListSuc(start: Int, data: RecTopicResponse) {
        //no-op
    }

    open fun onLoadHistoryTagTopicListFail(start: Int, e: Throwable) {
        //no-op
    }

    open fun onLoadTopicDetailSuc(data: TopicBean) {

    }

    open fun onLoadTopicDetailFail(e: Throwable) {

    }
}
