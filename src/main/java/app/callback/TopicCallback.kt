/*
 * Receiver for topic, topic detail and recommended topic loads; the recommended topic hooks take
 * page first, while the detail hooks take it last.
 */
package app.callback

import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.feed.bean.RecTopicResponse

open class TopicCallback{
    open fun onTopicSuc(data: TopicBean){}

    open fun onTopicFail(e: Throwable){}

    open fun onTopicDetailSuc(data: RecTopicResponse, page: Int){}

    open fun onTopicDetailFail(e: Throwable, page: Int){}

    open fun onRecTopicsSuc(page: Int, data: RecTopicResponse){}

    open fun onRecTopicsFail(page: Int, e: Throwable){}
}
