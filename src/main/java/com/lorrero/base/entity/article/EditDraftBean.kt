/*
 * Holds a draft while it is being edited, whether an article or a tuning case, and converts it to
 * and from the other shapes the app uses. Data comes in through fillFeedBean, fillInSaveEntity,
 * setContent or SaveDraftBean.convert2EditArticleBean. It goes out through convert2PostArticleBean
 * or convert2PostTuningCaseBean for publishing, and through convert2SaveDraftBean for storage. The
 * forum_id and topic_tag setters each clear the other. The rating is stored in the full
 * OffLineShop.rateStarRange scale and rescaled on read and write. Several conversions change this
 * object's own lists and nested beans as they run.
 */
package com.lorrero.base.entity.article

import android.text.TextUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.AblumProductTag
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.post.PostFeedBean
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.db.Object2JsonConverter
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.JsonUtil
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

/**
 * 逻辑上 article 和 tuning case 草稿可以统一起来，
 * 通过不同参数来控制使用分支（最大限度的复用）
 */
class EditDraftBean {

    @SerializedName("car_tuning_example")
    var car_tuning_example: FeedCaseBean? = null


    var articleThumbnail: String = ""//article_thumbnail   eg: feed封面
    var id :Long = 0  //草稿id
    var uid :Int = 0
    /**
     * Kept as text in pattern form; addTimeMillSec parses and formats it, and
     * convert2SaveDraftBean copies the text unchanged.
     */
    private var addTime: String = ""  //添加到草稿箱的时间，格式为 pattern
    private var forum_id = 0   //选中的tribeId group  选中了本地社群 则后面 TopicTag需要清空

    @SerializedName("cover")
    var cover = ""
    @SerializedName("intro")
    var intro = ""
    @SerializedName("name")
    var name = ""//art title
    var desc = ""
    @SerializedName("articleContentList")
    var articleContentList: MutableList<ArticleContentBean> = ArrayList()
    var tags: MutableList<String> = ArrayList()
    var products: MutableList<AblumProductTag> = ArrayList()//products
    /**
     * Holds a FeedType tag; convert2SaveDraftBean maps only the article and tuning-case tags to a
     * DraftContentType.
     */
    var type = FeedType.ARTICLE_TYPE.getTag()

    /*shop field*/
    var tribeName = ""  //选中靓车圈
    var shop_encode_id = ""  //选中分享的离线线下店
    /**
     * Stored in the full OffLineShop.rateStarRange scale; setRateStar and getRateStar convert from
     * and to a smaller star range.
     */
    private var rating_star = 1  //当前离线线下店的评分
    var shop_name = ""   //离线店的名称

    /*topic tag field*/
    var topic_tag = "" //默认为空

    var vote : VoteBean? = null

    companion object {
        const val pattern = "yyyy-MM-dd HH:mm:ss"
    }

    /*Custom JsonUtil Object Class Convert Class*/
    class EditDraft2StringConvert : Object2JsonConverter<EditDraftBean>()

    fun getForumId(): Int {
        return forum_id
    }

    /**
     * A positive id clears topic_tag, mirroring setTopicTag, which zeroes forum_id for a non-empty
     * tag; a zero or negative id leaves the topic tag in place.
     */
    fun setForumId(forum_id: Int) {
        if (forum_id > 0) {
            topic_tag = ""
        }
        this.forum_id = forum_id
    }

    /**
     * Millisecond view of addTime. Reading parses addTime with pattern and returns 0 when parsing
     * fails, as it does on the initial empty string. Writing formats the value to whole seconds
     * and leaves addTime unchanged if formatting throws.
     */
    var addTimeMillSec: Long
        get() {
            return try {
                val dateFormat: SimpleDateFormat = DateUtils.getDateFormat(pattern)
                dateFormat.parse(addTime).time
            } catch (e: Throwable) {
                0
            }
        }

        set(addTimeMillSec) {
            try {
                val dateFormat: SimpleDateFormat = DateUtils.getDateFormat(pattern)
                addTime = dateFormat.format(addTimeMillSec)
            } catch (e: Exception) {
            }
        }

    /*extension field*/
    fun getDraftTitle(): String{
        return this.name
    }

    /**
     * Backslash escapes are undone first so the JSON array of blocks can be parsed; the whole
     * block list is replaced.
     */
    fun setContent(content: String) {
        val newContent = CustomConvertBean.unescapeString(content) //处理json反斜杠
        articleContentList = JsonUtil.jsonStr2InstanceList(newContent, ArticleContentBean::class.java)
    }

    /**
     * The block list is shared with the feed, not copied, while the tags are copied and null tags
     * become an empty list.
     */
    fun fillFeedBean(feed: FeedBean) {
        this.articleThumbnail = feed.article_thumbnail
        this.articleContentList = (feed.articleContentList)
        this.id = feed.id.toLong()
        this.tags = feed.tags?.toMutableList() ?: ArrayList<String>()
        this.name = feed.title
        this.vote = feed.vote
        this.type = feed.type
    }

    /**
     * Does nothing unless the saved entity has at least one media item, whose video cover path
     * becomes the thumbnail. Products are rebuilt as new AblumProductTag objects. lastUpdateTime
     * goes through the addTimeMillSec setter, so only whole seconds survive.
     */
    fun fillInSaveEntity(saveFeedEntity:SaveFeedEntity){
        if (saveFeedEntity.savePostMediaBeanList == null ||
                saveFeedEntity.savePostMediaBeanList.isEmpty()){
            return
        }
        this.articleThumbnail = saveFeedEntity.savePostMediaBeanList[0].videoCoverPath

        this.tags =  saveFeedEntity.select_tag_list

        this.products = ArrayList<AblumProductTag>().apply {
            saveFeedEntity.select_product_list.forEach{
                val tag = AblumProductTag()
                tag.fillProductBean(it)
                add(tag)
            }
        }
        this.name = saveFeedEntity.post_title
        this.type = saveFeedEntity.postFeedType
        this.desc = saveFeedEntity.post_feed_content
        this.id = saveFeedEntity.saveid.toLong()
        this.uid = saveFeedEntity.userId
        this.addTimeMillSec = saveFeedEntity.lastUpdateTime.toLong()
    }

    /**
     * remove drops only the first empty tag; the post conversions use removeAll to drop every one.
     */
    fun filterUnSaveData() {
        tags.remove("")
        car_tuning_example?.filterUnPostData()
    }

    /*convert to PostFeedBean*/
    fun convert2PostArticleBean(): PostFeedBean {
        val postBean: PostFeedBean = PostFeedBean()
        postBean.article_thumbnail = this.articleThumbnail
        // Blocks are sent as one JSON string.
        postBean.content = JsonUtil.instance2JsonStr(this.articleContentList)
        postBean.setFourmId(this.forum_id)
        postBean.desc = this.desc
        postBean.title = this.name
        postBean.shop_encode_id = this.shop_encode_id
        postBean.rating_star = this.rating_star
        postBean.setTopicTag(this.topic_tag)

        // This changes the draft's own tag list, so the empty tags are gone from it afterwards
        // too.
        this.tags.removeAll(listOf(""))//把空的过滤掉
        //这里需要转换成text
        postBean.tags = TextUtils.join(",", this.tags)

        //组装需要的id值
        val mProductSet: MutableSet<Long> = LinkedHashSet<Long>()
        for (entity in this.products) {
            mProductSet.add(entity.productId.toLong())
        }
        postBean.tag_product_ids = TextUtils.join(",", mProductSet)
        postBean.type = this.type
        // Trims the vote object in place before it is attached, so this draft's vote changes as
        // well.
        vote?.filterNotUseVoteField()
        postBean.setVote(this.vote)
        // Zero leaves the post bean's id at its default; any other value is narrowed from Long to
        // Int.
        if (this.id != 0L){
            postBean.id = this.id.toInt()
        }
        return postBean
    }

    /**
     * 发布定制案例所需的bean
     */
    fun convert2PostTuningCaseBean(): PostFeedBean {
        val postBean: PostFeedBean = PostFeedBean()
        // Set unconditionally here, unlike the article path; toInt keeps only the low 32 bits of a
        // larger id.
        postBean.id = this.id.toInt()
        postBean.article_thumbnail = this.articleThumbnail
        postBean.title = this.name

        //这里需要转换成text
        this.tags.removeAll(listOf(""))//把空的过滤掉
        postBean.tags = TextUtils.join(",", this.tags)
        postBean.type = this.type
        // Null when there is no tuning example or the example has no car.
        postBean.car_series_id = this.car_tuning_example?.car?.seriesId

        postBean.car_tuning_example = this.car_tuning_example?.getPostFeedJsonStr()
        return postBean
    }

    /**
     * 转换为草稿实体
     */
    fun convert2SaveDraftBean(): SaveDraftBean{
        // title is not set here; the name travels inside the JSON content instead.
        val saveBean = SaveDraftBean()
        saveBean.addTime = this.addTime
        saveBean.id = this.id
        saveBean.uid = this.uid
        // Inside apply, unqualified articleThumbnail and articleContentList resolve to this
        // EditDraftBean, since DraftContentBean has no such fields. The tag, product and block
        // lists are shared by reference.
        val contentBean = DraftContentBean().apply {
            this.cover = articleThumbnail
            this.name = this@EditDraftBean.name
            this.tags = this@EditDraftBean.tags
            this.intro = this@EditDraftBean.desc
            this.blocks = articleContentList
            this.group = this@EditDraftBean.forum_id
            this.products = this@EditDraftBean.products

            this.car_tuning_example = this@EditDraftBean.car_tuning_example
            // This clears series on the same car object this draft holds, so the editing bean
            // loses it too, and the saved JSON carries the car without its series.
            if (this.car_tuning_example?.car != null) {
                this.car_tuning_example?.car?.series = null
            }

            this.vote = this@EditDraftBean.vote //草稿中选择的投票信息

            /*类型*/
            if (this@EditDraftBean.type == FeedType.ARTICLE_TYPE.getTag()){
                this.type = DraftContentBean.DraftContentType.ARTICLE_DRAFT_TYPE
            } else if(this@EditDraftBean.type == FeedType.TUNING_CASE_TYPE.getTag()){
                this.type = DraftContentBean.DraftContentType.TUNING_CASE_DRAFT_TYPE
            }
        }
        saveBean.shop_encode_id = this.shop_encode_id
        // With the default range the factor is the full range over itself, so the stored rating is
        // carried over in the full scale.
        saveBean.setRateStar(this.rating_star)
        saveBean.shop_name = this.shop_name
        saveBean.topic_tag = this.topic_tag

        /*转成 content*/
        saveBean.content = JsonUtil.instance2JsonStr(contentBean)

        return saveBean
    }

    /*按 maxStar 的范围返回评分*/
    fun getRateStar(maxStar: Int = OffLineShop.rateStarRange.toInt()): Int {
        val count =  OffLineShop.rateStarRange / maxStar
        return (rating_star / count).toInt()
    }

    /*把 starRange 范围内的评分换算到 rateStarRange 范围*/
    fun setRateStar(star: Int, starRange: Int = OffLineShop.rateStarRange.toInt()) {
        rating_star = (star * (OffLineShop.rateStarRange / starRange)).toInt()
        return
    }

    /**
     * A non-empty tag clears forum_id; an empty one keeps it.
     */
    fun setTopicTag(tagName: String){
        if (tagName.length > 0){
            this.forum_id = 0 //选择了topic，则清空 forum_id
        }
        this.topic_tag = tagName
    }
}
