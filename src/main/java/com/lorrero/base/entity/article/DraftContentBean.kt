/*
 * Gson shape of the JSON kept in a saved draft's content string.
 * EditDraftBean.convert2SaveDraftBean fills one and serializes it, and
 * SaveDraftBean.convert2EditArticleBean parses it back into an editable draft. The type field
 * picks between the article and tuning-case branches, and the lists start empty rather than null.
 */
package com.lorrero.base.entity.article

import com.lorrero.base.entity.feed.AblumProductTag
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.entity.garage.CarBean
import com.google.gson.annotations.SerializedName

/**
 * 定义了草稿的 content内容字段 所需的数据结构
 */
class DraftContentBean{

    /*init config field*/
    @SerializedName("blocks")
    var blocks: MutableList<ArticleContentBean> = ArrayList()

    @SerializedName("car_tuning_example")
    var car_tuning_example: FeedCaseBean? = null

    /**
     * Read only as a fallback when a draft is restored, to supply the series id of the tuning
     * example's car when that id is 0.
     */
    @SerializedName("car_series")
    var car_series: CarBean? = null

    @SerializedName("cover")
    var cover = ""
    @SerializedName("intro")
    var intro = ""
    @SerializedName("name")
    var name = ""//title
    @SerializedName("tags")
    var tags: MutableList<String> = ArrayList()
    @SerializedName("products")
    var products: MutableList<AblumProductTag> = ArrayList()//products
    @SerializedName("group")
    var group = 0 //选中的group

    @SerializedName("vote")
    var vote : VoteBean? =null  //投票字段

    /*stand for the type of the draft , article or tuning case*/
    @SerializedName("type")
    var type = DraftContentType.ARTICLE_DRAFT_TYPE

    @Retention(AnnotationRetention.SOURCE)
    annotation class DraftContentType{
        companion object {
            const val ARTICLE_DRAFT_TYPE  = 0
            const val TUNING_CASE_DRAFT_TYPE  = 1
        }
    }
}
