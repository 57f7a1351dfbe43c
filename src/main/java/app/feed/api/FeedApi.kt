/*
 * Declares the Retrofit endpoints for reading, posting, editing, favouriting, reporting and
 * pinning feed posts. Each call returns an RxJava Observable of the server reply wrapped in Base.
 * List endpoints page in two ways: by start and count offsets, or by the id of the last post
 * already held (offsetPostId). Nullable query and form parameters are dropped from the request
 * when null, so the server sees them as absent rather than empty.
 */
package app.feed.api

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

interface FeedApi {

    /**
     * Paths that begin with a slash, as here, resolve against the host root and skip any path in
     * the base URL. The whole post goes as one string in the content form field, and the reply
     * carries an Int.
     */
    @FormUrlEncoded
    @POST("/forum_posts")
    fun createForumPost(@Field("content") postFeedBeanJsonObject: String): Observable<Base<Int>>

    /**
     * This is a state change sent as a GET, so all three values travel in the query string.
     */
    @GET("v2/apps/feed/SetTagChoice")
    fun setTagChoice(
        @Query("forumPostId") forumPostId: Int,
        @Query("topicTag") topicTag: String,
        @Query("choice") choice: Int
    ): Observable<Base<Any>>

    /**
     * Paging is by start and count offsets. types and extraKeywords are each passed as one string,
     * exactly as given.
     */
    @GET("search")
    fun searchFeeds(
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("extraKeywords") extraKeywords: String,
        @Query("keyword") keyword: String,
        @Query("types") types: String
    ): Observable<Base<CarSerieGaiZhuangFeedListResponse>>

    @GET("userFavorites/remove")
    fun removeFavorite(@Query("id") id: Int): Observable<Base<Any>>

    /**
     * This is a form POST. Only tags and content are nullable, and each is left out of the body
     * when null, while every other field is always sent.
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/EditFeed")
    fun editFeed(
        @Field("article_thumbnail") article_thumbnail: String,
        @Field("car_tuning_example") carTuningExampleStr: String,
        @Field("id") id: Int,
        @Field("title") title: String,
        @Field("type") type: Int,
        @Field("tags") tags: String?,
        @Field("content") content: String?
    ): Observable<Base<Any>>

    /**
     * tagId may be null and is then dropped, leaving only tagName and count in the query.
     */
    @GET("v2/apps/GetRecFeedByTag")
    fun getRecFeedByTag(
        @Query("count") count: Int,
        @Query("tagName") tagName: String,
        @Query("tagId") tagId: Int?
    ): Observable<Base<MutableList<FeedBean>>>

    /**
     * The leading slash makes this resolve from the host root. The Kotlin name feedId goes out as
     * id.
     */
    @GET("/forumPostDelete")
    fun deleteForumPost(@Query("id") feedId: Int): Observable<Base<Boolean>>

    /**
     * last_timestamp is optional, and passing null omits it from the query.
     */
    @GET("v2/apps/feed/FeedList")
    fun getFeedList(
        @Query("count") count: Int, @Query("start") start: Int, @Query("last_timestamp") last_timestamp: Int?
    ): Observable<Base<MutableList<FeedBean>>>


    /**
     * This single endpoint serves several favourite actions chosen by action. fid, type,
     * favorite_id and fids are each omitted when null, so only the ones a caller sets are sent.
     */
    @GET("v2/apps/feed/FeedFavorites")
    fun favoriteFeed(
        @Query("action") action: Int,
        @Query("fid") feedId: Int?,
        @Query("type") type: Int?,
        @Query("favorite_id") favorite_id: Int?,
        @Query("fids") fids: String?
    ): Observable<Base<Any>>

    /**
     * The Kotlin name tribeId is sent as forum_id, and type drops out when null.
     */
    @GET("tribe/GetTribePostList")
    fun getTribePostList(
        @Query("count") count: Int,
        @Query("start") start: Int,
        @Query("forum_id") tribeId: Int,
        @Query("type") type: Int?
    ): Observable<Base<MutableList<FeedBean>>>


    @GET("v2/apps/feed/GetFeedByCat")
    fun getFeedByCategory(@Query("count") count: Int, @Query("start") start: Int, @Query("type") type: Int): Observable<Base<MutableList<FeedBean>>>

    /**
     * collectType is dropped from the query when null; the other three values are always sent.
     */
    @GET("forumListMine2")
    fun getMineForumList(@Query("count") count: Int, @Query("start") start: Int, @Query("targetUserId") targetUserId: Int, @Query("collectType") collectType: Int?): Observable<Base<ForumListMineResponse>>

    /**
     * The leading slash resolves from the host root. is_rep is sent as a plain Int.
     */
    @GET("/forum_post_fw")
    fun forwardForumPost(
        @Query("content") content: String, @Query("forum_post_id") forum_post_id: Int, @Query("is_rep") is_rep: Int
    ): Observable<Base<Int>>

    @GET("forumPost/getPostByModifyCarTag")
    fun getPostByModifyCarTag(
        @Query("tagName") tagName: String, @Query("count") count: Int, @Query("start") start: Int, @Query("order") order: String
    ): Observable<Base<Class13TagFeedListResponse>>

    /**
     * The Kotlin name feedId goes out as forumPostId.
     */
    @GET("feedbacks/addForumPostFeedback")
    fun addForumPostFeedback(
        @Query("description") description: String, @Query("forumPostId") feedId: Int, @Query("reason") reason: Int
    ): Observable<Base<Boolean>>

    /**
     * This uses the same path and query names as getTopicTagFeedListByOrder, paging by
     * offsetPostId. id, collectId and weight are left out when null.
     */
    @GET("v2/apps/forum_post_topics/getFeedByTags")
    fun getTopicFeedsByTags(
        @Query("count") count: Int, @Query("offsetPostId") offsetPostId: Int, @Query("id") id: Int?, @Query("collectId") collectId: Int?, @Query("order") order: String, @Query("weight") weight: Int?
    ): Observable<Base<MutableList<FeedBean>>>

    @GET("userFavorites/list")
    fun getFavoriteFolders(
        @Query("start") start: Int, @Query("count") count: Int
    ): Observable<Base<FavoriateFolderListResponse>>

    /**
     * tagIds is a single string and is always sent, while tagId and choice drop out when null.
     */
    @GET("v2/apps/GetFeedByTag")
    fun getFeedByTag(
        @Query("count") count: Int,
        @Query("start") start: Int,
        @Query("tagName") tagName: String,
        @Query("tagId") tagId: Int?,
        @Query("tagIds") tagIds: String,
        @Query("order") order: String,
        @Query("choice") choice: Int?
    ): Observable<Base<MutableList<FeedBean>>>

    /**
     * Paging is by cursor: lastFeedId is sent as offsetPostId. All three values are optional, and
     * any null one is omitted.
     */
    @GET("product/shareOrderList")
    fun getShareOrderList(
        @Query("excludeForumPostId") excludeForumPostId: Int?,
        @Query("offsetPostId") lastFeedId: Int?,
        @Query("count") count: Int?
    ): Observable<Base<MutableList<FeedBean>>>

    /**
     * A topic's (or topic collection's) feeds, paged by the id of the last feed held (0 for the
     * first page); null ids and weight are left out of the query.
     */
    @GET("v2/apps/forum_post_topics/getFeedByTags")
    fun getTopicTagFeedListByOrder(
        @Query("count") count: Int, @Query("offsetPostId") offsetPostId: Int, @Query("id") id: Int?,
        @Query("collectId") collectId: Int?, @Query("order") order: String, @Query("weight") weight: Int?
    ): Observable<Base<MutableList<FeedBean>>>

    @GET("v2/apps/feed/ChannelFeedList")
    fun getChannelFeedList(
        @Query("classId") classId: Int, @Query("start") start: Int, @Query("count") count: Int
    ): Observable<Base<MutableList<FeedBean>>>


    /**
     * All three parameters are nullable, so passing nulls sends the bare path.
     */
    @GET("v2/apps/forum_post_topics/feedList")
    fun getTopicFeedList(
        @Query("id") id: Int?, @Query("start") start: Int?, @Query("count") count: Int?
    ): Observable<Base<TopicRecFeedResponse>>

    /**
     * This shares its path with favoriteFeed, but here types and favorite_id are required and the
     * reply is parsed as a feed list.
     */
    @GET("v2/apps/feed/FeedFavorites")
    fun getFavoriteFeeds(
        @Query("action") action: Int, @Query("types") types: String, @Query("start") start: Int?, @Query("count") count: Int?, @Query("favorite_id") favorite_id: Int
    ): Observable<Base<MutableList<FeedBean>>>

    @GET("v2/apps/RecFeedList")
    fun getRecFeedList(
        @Query("count") count: Int, @Query("start") start: Int
    ): Observable<Base<MutableList<FeedBean>>>

    /**
     * isTop is sent as an Int. Like setTagChoice, this change travels as a GET.
     */
    @GET("v2/apps/feed/SetTagTopPost")
    fun setTagTopPost(
        @Query("forumPostId") forumPostId: Int, @Query("isTop") isTop: Int
    ): Observable<Base<Any>>

    @GET("v2/apps/post/GetTagRelevantPost")
    fun getTagRelevantPosts(
        @Query("count") count: Int, @Query("start") start: Int, @Query("objectId") objectId: Int, @Query("type") type: String
    ): Observable<Base<RelevantFeedListResponse>>

    /**
     * id may be null and is then left out of the query. The reply holds an Int.
     */
    @GET("userFavorites/add")
    fun addFavorite(
        @Query("name") name: String, @Query("id") id: Int?
    ): Observable<Base<Int>>

    @GET("forumPost/getLikePosts")
    fun getLikePosts(
        @Query("start") start: Int, @Query("count") count: Int
    ): Observable<Base<MutableList<FeedBean>>>


    /**
     * The shop is identified by a string id, and withRating is sent as an Int.
     */
    @GET("forumPost/getPostsByShopId")
    fun getPostsByShopId(
        @Query("shopEncodeId") shopEncodeId: String, @Query("start") start: Int, @Query("count") count: Int, @Query("withRating") withRating: Int
    ): Observable<Base<ShopFeedListResponse>>

    @GET("forumPost/getAllLevelCategories")
    fun getAllLevelCategories(
        @Query("id") id: Int
    ): Observable<Base<KolCategoryListResponse>>

    @GET("v2/apps/feed/GetTagTopPosts")
    fun getTagTopPosts(
        @Query("tagId") tagId: Int
    ): Observable<Base<MutableList<FeedBean>>>


    /**
     * The leading slash sends this to the host root, and the token travels in the query string.
     */
    @GET("/editor/login")
    fun loginEditor(@Query("token") token: String): Observable<Base<Boolean>>

    /**
     * Both id and videoId are nullable, and whichever is null is left out of the query.
     */
    @GET("forumPostDetail")
    fun getForumPostDetail(
        @Query("id") id: Int?, @Query("videoId") videoId: Int?
    ): Observable<Base<FeedBean>>

    @GET("v2/apps/feed/SmartFeedList")
    fun getSmartFeedList(@Query("count") count: Int, @Query("start") start: Int): Observable<Base<MutableList<FeedBean>>>
}
