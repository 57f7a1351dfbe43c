/*
 * Row shape of a stored draft: scalar columns plus a content string holding a DraftContentBean as
 * JSON. convert2EditArticleBean parses that content and rebuilds an EditDraftBean, filling gaps
 * with defaults. It also repairs the tuning example's series id and maps the stored draft type
 * back to a FeedType tag. The rating is kept in the full OffLineShop.rateStarRange scale, as in
 * EditDraftBean, and is rescaled with the same getRateStar and setRateStar arithmetic.
 */
package com.lorrero.base.entity.article

import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.JsonUtil
import com.google.gson.annotations.SerializedName

/**
 * 保存草稿的bean
 */
class SaveDraftBean {

    @field:SerializedName("id")
    var id: Long = 0

    @field:SerializedName("uid")
    var uid: Int = 0

    @field:SerializedName("add_time")
    var addTime: String = ""

    @field:SerializedName("content")
    var content: String = ""

    @field:SerializedName("title")
    var title: String = ""

    @field:SerializedName("shop_encode_id")
    var shop_encode_id = ""  //选中分享的离线线下店

    /**
     * Private, but Gson still reads and writes it through the field annotation; code goes through
     * getRateStar and setRateStar.
     */
    @field:SerializedName("rating_star")
    private var rating_star: Int = 0  //当前离线线下店的评分

    @field:SerializedName("shop_name")
    var shop_name: String = ""  //离线店的名称

    /*topic tag field*/
    @field:SerializedName("topic_tag")
    var topic_tag = "" //默认为空


    fun getRateStar(maxStar: Int = OffLineShop.rateStarRange.toInt()): Int {
        val count =  OffLineShop.rateStarRange / maxStar
        return (rating_star / count).toInt()
    }

    /*把 starRange 范围内的评分换算到 rateStarRange 范围*/
    fun setRateStar(star: Int, starRange: Int = OffLineShop.rateStarRange.toInt()) {
        rating_star = (star * (OffLineShop.rateStarRange / starRange)).toInt()
        return
    }


    fun convert2EditArticleBean(): EditDraftBean {
        val editDraftBean = EditDraftBean()
        editDraftBean.id = this.id
        editDraftBean.uid = this.uid

        // Treated as nullable: each read below falls back to an empty or zero default when it is
        // null.
        val draftContentBean = JsonUtil.jsonStr2Instance(this.content, DraftContentBean::class.java)

        editDraftBean.articleThumbnail = draftContentBean?.cover ?: ""
        editDraftBean.name = draftContentBean?.name ?: ""

        /*初始化定制案例参数*/
        editDraftBean.car_tuning_example = draftContentBean?.car_tuning_example
        // Without a car, the stored car_series is used instead. If the car's seriesId is 0, a
        // non-zero car_series id wins, otherwise the car's own series id is used: a car_series id
        // of 12 gives seriesId 12, while a missing car_series with series id 7 gives 7.
        if (editDraftBean.car_tuning_example?.car == null ){
            editDraftBean.car_tuning_example?.car = draftContentBean?.car_series
        }else{
            val car = editDraftBean.car_tuning_example?.car
            val sCar = draftContentBean?.car_series
            val defaultCar = car?.series
            if (car?.seriesId == 0 ){
                if (sCar != null && sCar.id != 0){
                    car.seriesId = sCar.id
                }else if (defaultCar != null){
                    car.seriesId = defaultCar.id
                }
            }
        }
        /*投票*/
        editDraftBean.vote = draftContentBean?.vote

        /*返回当前的类型*/
        if (draftContentBean != null && draftContentBean.type == DraftContentBean.DraftContentType.ARTICLE_DRAFT_TYPE){
            editDraftBean.type = FeedType.ARTICLE_TYPE.getTag()
        }else if (draftContentBean != null && draftContentBean.type == DraftContentBean.DraftContentType.TUNING_CASE_DRAFT_TYPE){
            editDraftBean.type = FeedType.TUNING_CASE_TYPE.getTag()
        }else{
            editDraftBean.type = FeedType.UNSUPPORT_TYPE.getTag()
        }


        val tags = draftContentBean?.tags
        // Drops only the first empty tag; if no tags remain, the editor keeps its own empty list.
        tags?.remove("")
        if (!tags.isNullOrEmpty()) {
            editDraftBean.tags = tags
        }


        val products = draftContentBean?.products
        if (!products.isNullOrEmpty()) {
            editDraftBean.products = products
        }

        editDraftBean.desc = draftContentBean?.intro ?: ""
        // Goes through setForumId, so a positive group clears topic_tag. The direct topic_tag
        // assignment below then restores it, which can leave both set.
        editDraftBean.setForumId(draftContentBean?.group ?: 0)
        editDraftBean.articleContentList = draftContentBean?.blocks ?: ArrayList()
        editDraftBean.shop_name = this.shop_name
        editDraftBean.shop_encode_id = this.shop_encode_id
        // The default range carries the full-scale rating across unchanged.
        editDraftBean.setRateStar(this.rating_star)
        editDraftBean.topic_tag = this.topic_tag
        // Parsing and then re-formatting puts addTime into pattern form; an empty or malformed
        // value is skipped, and the editor's addTime stays empty.
        try {
            val dateFormat = DateUtils.getDateFormat(EditDraftBean.pattern)
            editDraftBean.addTimeMillSec = dateFormat.parse(this.addTime).time
        } catch (ex: Throwable) {
        }
        return editDraftBean
    }
}
