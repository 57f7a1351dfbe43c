/*
 * Retrofit service for forum-post feeds. It covers list queries for recommended, followed,
 * channel, tag, topic, shop, tribe and favorite feeds. It also covers single-post actions such as
 * detail, delete, complaint, collect, and the sticky and choice flags. Every method returns an
 * Observable of the shared Base wrapper, typed for each endpoint. Most lists page with start and
 * count, while getShareProductFeedList and getTopicTagFeedListByOrder page from a post id sent as
 * offsetPostId. collectFeed and collectFeedList hit the same FeedFavorites path and differ only by
 * their parameters.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.CarSerieGaiZhuangFeedListResponse
import com.lorrero.feed.bean.Class13TagFeedListResponse
import com.lorrero.feed.bean.FavoriateFolderListResponse
import com.lorrero.feed.bean.ForumListMineResponse
import com.lorrero.feed.bean.KolCategoryListResponse
import com.lorrero.feed.bean.RelevantFeedListResponse
import com.lorrero.feed.bean.ShopFeedListResponse
import com.lorrero.feed.bean.TopicRecFeedResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedService {

    /**
     * No method signature uses these constants as defaults, so each caller passes the value
     * itself. The only defaults in this service are the keyword and types strings of
     * getCarSerieGaiZhuangFeedList, which Kotlin callers may omit.
     */
    companion object {
        /**
         * These are Strings, which matches the type of the order parameter in
         * getTagFeedListByOrder, get13ClassTagFeedList and getTopicTagFeedListByOrder.
         */
        const val HOT_ORDER = "hot"
        const val TIME_ORDER = "time"
        const val NEW_REPLY = "reply"

        /**
         * Int 1/0 pair. getTagFeedListByOrder documents choice as 1 for featured and 0 otherwise.
         * Because that choice is nullable, passing null leaves the parameter out entirely.
         */
        const val CHOICE_TAG_FEED = 1
        const val ALL_TAG_FEED = 0
        /**
         * Same 1/0 values as the pair above. setChannelTagFeedChooseStatu documents choice 1 as
         * featured and 0 as cancelled, and there choice is a required Int, so it is always sent.
         */
        const val CHOOSE_TYPE = 1
        const val UNCHOOSE_TYPE = 0
        /**
         * weight in getTopicTagFeedListByOrder is a nullable Int. Passing one of these values
         * sends it, and passing null leaves it out.
         */
        const val WEIGHT_1 = 1
        const val WEIGHT_2 = 2
        const val COMMENT_TIME_ORDER = 1
        const val POST_TIME_ORDER = 0
        /**
         * getShopFeedList takes withRating as a required Int, so every shop-feed request carries
         * it.
         */
        const val ONLY_WITH_RATE_SHOP_FEED = 1
        const val ALL_SHOP_FEED = 0
        /**
         * 收藏Feed
         */
        const val COLLECT_FEED_ACTION = 1
        /**
         * 取消收藏Feed
         */
        const val UNCOLLECT_FEED_ACTION = 2
    }

    /**
     * 获取分享Feed列表
     */
    @GET("product/shareOrderList")
    fun getShareProductFeedList(@Query("excludeForumPostId") excludeForumPostId: Int?, @Query("offsetPostId")  lastFeedId: Int?, @Query("count")  count: Int?): Observable<Base<MutableList<FeedBean>>>


    /**
     * 获取FeedDetail
     */
    @GET("forumPostDetail")
    fun getFeedDetail(@Query("id")  id: Int?, @Query("videoId")  videoId: Int?): Observable<Base<FeedBean>>

    /**
     * 删除Feed
     */
    @GET("/forumPostDelete")
    fun deleteFeed(@Query("id")  feedId: Int): Observable<Base<Boolean>>

    /**
     * 投诉帖子
     */
    @GET("feedbacks/addForumPostFeedback")
    fun crimeFeed(@Query("description")  description: String, @Query("forumPostId")  feedId: Int,
                  @Query("reason")  reason: Int): Observable<Base<Boolean>>

    /**
     * Sends content, the post id and is_rep as query parameters of a GET and yields an Int. All
     * three are non-null, so each is always present in the URL.
     */
    @GET("/forum_post_fw")
    fun postFeedFw(@Query("content")  content: String, @Query("forum_post_id") forum_post_id: Int, @Query("is_rep")  is_rep: Int): Observable<Base<Int>>

    /**
     * 发表主题贴
     */
    @FormUrlEncoded
    @POST("/forum_posts")
    fun postOtherFeed(@Field("content") postFeedBeanJsonObject: String): Observable<Base<Int>>

    /**
     * 编辑主题贴
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/EditFeed")
    fun reEditFeed(@Field("article_thumbnail") article_thumbnail: String, @Field("car_tuning_example") carTuningExampleStr: String, @Field("id") id: Int,
                   @Field("title") title: String, @Field("type") type: Int, @Field("tags") tags: String, @Field("content") content: String): Observable<Base<Any>>

    /**
     * 我的收藏夹列表
     */
    @GET("userFavorites/list")
    fun getUserFavoriateList(@Query("start") start: Int, @Query("count") count: Int): Observable<Base<FavoriateFolderListResponse>>


    /**
     * get我的点赞feed列表
     */
    @GET("forumPost/getLikePosts")
    fun getMyLikeFeedList(@Query("start") start: Int, @Query("count") count: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * 收藏或取消收藏Feed
     */
    @GET("v2/apps/feed/FeedFavorites")
    fun collectFeed(@Query("action") action: Int, @Query("fid") feedId: Int?, @Query("type") type: Int?, @Query("favorite_id") favorite_id: Int?, @Query("fids") fids: String): Observable<Base<Any>>

    /**
     * 获取收藏某种类型Feed列表
     *
     * @param action      :传入常量 COLLECT_FEED_ACTION
     * @param types       :要请求的Feed类型列表
     * @param start       :start
     * @param count       :请求Size
     * @param favorite_id :收藏夹id
     * @return :
     */
    @GET("v2/apps/feed/FeedFavorites")
    fun collectFeedList(@Query("action") action: Int, @Query("types") types: String,
                        @Query("start") start: Int?, @Query("count") count: Int?, @Query("favorite_id") favorite_id: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * get我的收藏夹列表
     */
    @GET("forumListMine2")
    fun getForumListMine(@Query("count") count: Int, @Query("start") start: Int, @Query("targetUserId") targetUserId: Int, @Query("collectType") collectType: Int?): Observable<Base<ForumListMineResponse>>

    /**
     * get店铺Feed列表
     */
    @GET("forumPost/getPostsByShopId")
    fun getShopFeedList(@Query("shopEncodeId") shopEncodeId: String, @Query("start") start: Int, @Query("count") count: Int, @Query("withRating") withRating: Int): Observable<Base<ShopFeedListResponse>>

    /**
     * 获取车系改装Feed列表
     */
    @GET("search")
    fun getCarSerieGaiZhuangFeedList(@Query("start") start: Int, @Query("count") count: Int, @Query("extraKeywords") extraKeywords: String, @Query("keyword") keyword: String = "2616", @Query("types") types: String = "car_series_posts"): Observable<Base<CarSerieGaiZhuangFeedListResponse>>

    /**
     * 获取话题详情Feed列表
     */
    @GET("v2/apps/forum_post_topics/feedList")
    fun getTopicRecFeedList(@Query("id") id: Int?, @Query("start") start: Int?, @Query("count") count: Int?): Observable<Base<TopicRecFeedResponse>>

    /**
     * 编辑收藏夹
     */
    @GET("userFavorites/add")
    fun eidtFavoriateFolder(@Query("name") name: String, @Query("id") id: Int?): Observable<Base<Int>>

    /**
     * 删除收藏夹
     */
    @GET("userFavorites/remove")
    fun removeFavoriateFolder(@Query("id") id: Int): Observable<Base<Any>>

    /**
     * 获取推荐Feed列表
     *
     * @param count 请求数据条数
     * @param start 开始数据序号
     * @return 返回推荐Feed列表
     */
    @GET("v2/apps/RecFeedList")
    fun getRecFeedList(@Query("count") count: Int, @Query("start") start: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * 获取频道Feed列表
     *
     * @param classId 分类Id
     * @param start   开始数据序号
     * @param count   请求数据条数
     * @return 返回Feed列表
     */
    @GET("v2/apps/feed/ChannelFeedList")
    fun getChannelFeedList(@Query("classId") classId: Int, @Query("start") start: Int, @Query("count") count: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * 获取推荐话题贴列表
     *
     * @param count   数量
     * @param tagName tag名字
     * @param tagId   tag id
     * @return response
     */
    @GET("v2/apps/GetRecFeedByTag")
    fun getRecFeedListByTag(@Query("count") count: Int, @Query("tagName") tagName: String, @Query("tagId") tagId: Int?): Observable<Base<MutableList<FeedBean>>>

    /**
     * 内容频道Tag Feed 按照参数排序
     *
     * @param count   请求数量
     * @param start   start id
     * @param tagName tag名字
     * @param tagId   tag id
     * @param tagIds  tag id列表
     * @param order   排序参数
     * @param choice  1 精选 0 非精选
     * @return 返回列表
     */
    @GET("v2/apps/GetFeedByTag")
    fun getTagFeedListByOrder(@Query("count") count: Int, @Query("start") start: Int, @Query("tagName") tagName: String, @Query("tagId") tagId: Int?,
                              @Query("tagIds") tagIds: String, @Query("order") order: String, @Query("choice") choice: Int?): Observable<Base<MutableList<FeedBean>>>

    /**
     * 内容频道获取Top Feed
     *
     * @param tagId tag id
     * @return 返回数据
     */
    @GET("v2/apps/feed/GetTagTopPosts")
    fun getTagTopFeedList(@Query("tagId") tagId: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * 内容频道设置标签置顶
     *
     * @param forumPostId feed id
     * @param isTop       1:置顶 0:取消置顶
     * @return 返回结果
     */
    @GET("v2/apps/feed/SetTagTopPost")
    fun setChannelTagFeedStickyStatu(@Query("forumPostId") forumPostId: Int, @Query("isTop") isTop: Int): Observable<Base<Any>>

    /**
     * 内容频道设置精选
     *
     * @param forumPostId feed id
     * @param topicTag    标签
     * @param choice      1:精选 0:取消精选
     * @return 返回结果
     */
    @GET("v2/apps/feed/SetTagChoice")
    fun setChannelTagFeedChooseStatu(@Query("forumPostId") forumPostId: Int, @Query("topicTag") topicTag: String, @Query("choice") choice: Int): Observable<Base<Any>>

    /**
     * 获取关注Feed列表
     *
     * @param count          请求数量
     * @param start          开始ID
     * @param last_timestamp 时间戳
     * @return 返回列表
     */
    @GET("v2/apps/feed/FeedList")
    fun getFollowFeedList(@Query("count") count: Int, @Query("start") start: Int, @Query("last_timestamp") last_timestamp: Int?):Observable<Base<MutableList<FeedBean>>>

    /**
     * 获取智能feed列表
     *
     * @param count      请求数量
     * @param start      开始ID
     * @return 返回列表
     */
    @GET("v2/apps/feed/SmartFeedList")
    fun getSmartFeedList(@Query("count") count: Int, @Query("start") start: Int):Observable<Base<MutableList<FeedBean>>>

    /**
     * 获取Feed的相关推荐
     */
    @GET("v2/apps/post/GetTagRelevantPost")
    fun getGetTagRelevantPost(@Query("count") count: Int, @Query("start") start: Int, @Query("objectId") objectId: Int, @Query("type") type: String):Observable<Base<RelevantFeedListResponse>>

    /**
     * 根据分类获取feed列表
     *
     * @param count 请求数量
     * @param start 开始ID
     * @param type  分类
     * @return 返回列表
     */
    @GET("v2/apps/feed/GetFeedByCat")
    fun getCategoryFeedList(@Query("count") count: Int, @Query("start") start: Int, @Query("type") type: Int):Observable<Base<MutableList<FeedBean>>>

    /**
     * 登陆编辑器
     */
    @GET("/editor/login")
    fun postArticleLogin(@Query("token") token: String):Observable<Base<Boolean>>

    /**
     * 获取汽配贴
     */
    @GET("forumPost/getPostByModifyCarTag")
    fun get13ClassTagFeedList(@Query("tagName") tagName: String, @Query("count") count: Int, @Query("start") start: Int, @Query("order") order: String): Observable<Base<Class13TagFeedListResponse>>

    /**
     * 获取全部层级分类
     */
    @GET("forumPost/getAllLevelCategories")
    fun getAllLevelCategories(@Query("id") id: Int): Observable<Base<KolCategoryListResponse>>

    /**
     * The Kotlin parameter tribeId goes out as forum_id. type is nullable, so passing null
     * requests the list without that parameter.
     */
    @GET("tribe/GetTribePostList")
    fun getTribeFeedList(@Query("count") count: Int, @Query("start") start: Int, @Query("forum_id") tribeId: Int, @Query("type") type: Int?): Observable<Base<MutableList<FeedBean>>>

    /**
     * Same count, start and forum_id mapping as getTribeFeedList, without the type parameter and
     * against a separate path.
     */
    @GET("tribe/GetChooseTribePost")
    fun getTribeChoseFeedList(@Query("count") count: Int, @Query("start") start: Int, @Query("forum_id") tribeId: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * Pages from offsetPostId rather than start. order is required, while id, collectId and weight
     * are each dropped from the request when null.
     */
    @GET("v2/apps/forum_post_topics/getFeedByTags")
    fun getTopicTagFeedListByOrder(@Query("count") count: Int, @Query("offsetPostId") offsetPostId: Int, @Query("id") id: Int?, @Query("collectId") collectId: Int?,
                                   @Query("order") order: String, @Query("weight") weight: Int?): Observable<Base<MutableList<FeedBean>>>
}
