/*
 * Builds the body for posting a sport event, keeping the event details and content list as JSON
 * strings made by JsonUtil. Fill an EventBean from a SportMsgBean with fillSportMsgBean, then pass
 * it to setSportEventMsg, which turns it into JSON at that moment, so later edits to the EventBean
 * are not picked up.
 */
package com.lorrero.sportevent.bean

import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.util.JsonUtil
import com.lorrero.sportevent.widgets.EditSportEventHeadView

class PostSportEventBean {
    var article_thumbnail: String? = null
    var title: String? = null
    var uuid: Long? = null
    var type = FeedType.SPORT_EVENT_TYPE.tag

    /**
     * Only setSportEventMsg writes this, so the event travels as nested JSON text rather than an
     * object.
     */
    private var sport_event: String? = null
    private var content: String? = null


    fun setContentList(contentList: List<ArticleContentBean>) {
        content = JsonUtil.instance2JsonStr(contentList)
    }

    fun setSportEventMsg(eventBean: EventBean) {
        sport_event = JsonUtil.instance2JsonStr(eventBean)
    }

    class EventBean {
        var province: String? = null
        var city: String? = null
        var category_id: Int? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var start_time: Long? = null
        var end_time: Long? = null
        var place_name: String? = null
        fun fillSportMsgBean(sportMsg: EditSportEventHeadView.SportMsgBean) {
            this.province = sportMsg.province
            this.city = sportMsg.city
            // Stays null when no category is chosen, because the safe call skips reading tag.
            this.category_id = sportMsg.categoryId?.tag
            this.address = sportMsg.address
            this.latitude = sportMsg.latitude
            this.longitude = sportMsg.longitude
            this.start_time = sportMsg.start_time
            this.end_time = sportMsg.end_time
            this.place_name = sportMsg.place_name
        }
    }

}
