/*
 * Assembles a post payload as a JSON object. The setters keep related fields consistent: topic_tag
 * and forum_id exclude each other, albums and video inputs are converted into upload shapes, and
 * video and vote are held as embedded JSON strings. getFilterIllegalityKeyValueJsonParam is the
 * last step: it normalizes the star rating, serializes the bean and strips each key whose value is
 * null, empty or zero.
 */
package com.lorrero.base.entity.post

import android.text.TextUtils
import com.lorrero.base.entity.feed.ForumAlbumBean
import com.lorrero.base.entity.feed.VideoBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class PostFeedBean {
    companion object {
        /**
         * Serializes [obj] to a JsonObject, dropping keys whose values are null, empty or numerically zero.
         */
        fun getFilterIllegalityKeyValueJsonParam(obj: Any): JsonObject {
            // This runs before serialization because it may set rating_star and shop_encode_id to
            // null, and the filter below then drops those keys.
            if (obj is PostFeedBean) {
                obj.checkAndSetPostFeedBeanStarRating()
            }

            // The bean is serialized once and parsed twice. The map is only scanned to collect
            // keys, and the removals are applied to the separate JsonObject.
            val jsonElement = JsonUtil.instance2JsonStr(obj)
            val jsonObject = JsonUtil.jsonStr2JsonObj(jsonElement)
            val map = JsonUtil.jsonStr2Map(jsonElement)
            val keyList = arrayListOf<String>()
            val entry = map!!.entries
            for (mE in entry) {
                if (((mE.value) == null))
                    keyList.add(mE.key) else {
                    val value = mE.value.toString()
                    if (value.isEmpty())
                        keyList.add(
                            mE.key
                        ) else {
                        // For example, "0" and "0.0" are removed, while "1.5" and "abc" stay. Any
                        // field holding 0, such as a default id or type, is therefore left out of
                        // the result.
                        if (StringUtils.isNumeric(value) || StringUtils.isDoubleOrFloat(value)) {
                            if (value.toDouble() == 0.0) {
                                keyList.add(
                                    mE.key
                                )
                            }
                        }
                    }
                }
            }
            for (key in keyList) {
                jsonObject.remove(key)
            }
            return jsonObject
        }
    }

    /**
     * A non-empty tag clears forum_id. An empty tag is stored without touching forum_id.
     */
    fun setTopicTag(tagName: String) {
        if (tagName.isNotEmpty()) {
            this.forum_id = null
        }
        this.topic_tag = tagName
    }

    /**
     * A positive forumId clears topic_tag. An id of 0 is still stored and keeps the tag, and the
     * filter later drops that zero.
     */
    fun setFourmId(forumId: Int) {
        if (forumId > 0) {
            this.topic_tag = null
        }
        this.forum_id = forumId
    }

    /**
     * Replaces albums entirely with converted copies, serializing each extend to a JSON string,
     * and sets type to the picture type. An empty input still sets the type and leaves an empty
     * list.
     */
    fun fillInForumAlbumBeanList(albumBeanList: List<ForumAlbumBean>) {
        val postAlbumList = arrayListOf<PostForumAlbumBean>()
        for (forumAlbumBean in albumBeanList) {
            val postForumAlbumBean = PostForumAlbumBean()
            postForumAlbumBean.pic = forumAlbumBean.album
            postForumAlbumBean.height = forumAlbumBean.height.toInt()
            postForumAlbumBean.width = forumAlbumBean.width.toInt()
            postForumAlbumBean.extend = JsonUtil.instance2JsonStr(forumAlbumBean.extend)

            postAlbumList.add(postForumAlbumBean)
        }
        this.albums = postAlbumList


        this.type = FeedType.TAG_PIC_TYPE.tag
    }

    class PostVideoBean {
        var cover = ""
        var height = 0
        var size = 0
        var duration = 0.0
        var url = ""
        var width = 0
        var description: String? = null
        var title: String? = null
        var category_id = 0
        /**
         * When category_id is 0 or negative, that key is removed before the JSON is returned. For
         * example, category_id 0 yields JSON with no category_id key.
         */
        fun cover2jsonStr(): String {
            val jsonElement = JsonUtil.instance2JsonElement(this)
            if (category_id <= 0) {
                jsonElement.asJsonObject.remove("category_id")
            }
            return JsonUtil.instance2JsonStr(jsonElement)
        }

        fun videoBeanFillInThis(videoBean: VideoBean, category_id: Int) {
            this.cover = videoBean.cover
            this.height = videoBean.height
            this.size = videoBean.size
            this.duration = videoBean.duration.toDouble()
            this.url = videoBean.url
            this.width = videoBean.width
            this.category_id = category_id
        }
    }

    @SerializedName("car_tuning_example")
    var car_tuning_example: String? = null

    @SerializedName("type")
    var type = 0

    @SerializedName("rating_star")
    var rating_star: Int? = null

    @SerializedName("tag_product_ids")
    var tag_product_ids: String? = null

    @SerializedName("car_series_id")
    var car_series_id: Int? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("shop_encode_id")
    var shop_encode_id: String? = null

    @SerializedName("location")
    var location: String? = null

    @SerializedName("tags")
    var tags: String? = null

    @SerializedName("topic_tag")
    private var topic_tag: String? = null

    /**
     * For picture, video and article posts the rating depends on a shop. With no shop_encode_id,
     * both the shop and the rating are cleared. Otherwise the rating is raised to at least 1: null
     * or 0 becomes 1, and 4 stays 4. Question and tuning-case posts always lose the rating, and
     * other types are left unchanged.
     */
    fun checkAndSetPostFeedBeanStarRating() {
        if (this.type == FeedType.TAG_PIC_TYPE.tag
            || this.type == FeedType.VIDEO_TYPE.tag
            || this.type == FeedType.ARTICLE_TYPE.tag
        ) {
            if (TextUtils.isEmpty(this.shop_encode_id)) {
                this.shop_encode_id = null
                this.rating_star = null
            } else {
                val finalRatingStar = this.rating_star ?: 0
                if (finalRatingStar < 1) {
                    this.rating_star = 1
                }
            }
        } else if (this.type == FeedType.QUESTION_TYPE.tag) {
            this.rating_star = null
        } else if (this.type == FeedType.TUNING_CASE_TYPE.tag) {
            this.rating_star = null
        }
    }

    /**
     * 视频
     */
    @SerializedName("video")
    private var video: String? = null
    /**
     * Each call decodes the stored JSON string into a new PostVideoBean. Edits to that object are
     * not kept unless it is passed to setVideo.
     */
    fun getVideo(): PostVideoBean ?{
        return  JsonUtil.jsonStr2Instance(video,PostVideoBean::class.java)
    }
    fun setVideo(postVideoBean: PostVideoBean) {
        this.video = postVideoBean.cover2jsonStr()
    }

    @SerializedName("title")
    var title: String? = null

    @SerializedName("albums")
    var albums: List<PostForumAlbumBean>? = null
    @SerializedName("forum_id")
    private var forum_id: Int? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("article_thumbnail")
    var article_thumbnail: String? = null

    @SerializedName("format_content")
    var formatContent: String = ""

    /**
     * A non-null voteBean is reduced to its end time and options and stored as a JSON string. A
     * null voteBean clears vote, so the filter drops the key.
     */
    fun setVote(voteBean: VoteBean?) {
        voteBean?.apply {
            val postVoteBean = PostVoteBean()
            postVoteBean.end_time = this.endTime
            postVoteBean.vote_options = this.options
            this@PostFeedBean.vote = JsonUtil.instance2JsonStr(postVoteBean)
        } ?: run {
            this@PostFeedBean.vote = null
        }
    }

    @SerializedName("vote")
    private var vote: String? = null
}
