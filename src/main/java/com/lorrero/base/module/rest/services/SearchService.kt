/*
 * Collects the constants used to build search requests: the search path, result type names, feed
 * type codes, and sort orders for posts and products. The SearchType enum maps each result type
 * name for Gson and back from a raw string. The interface declares no request methods.
 */
package com.lorrero.base.module.rest.services

import com.lorrero.base.entity.feed.enumType.FeedType
import com.google.gson.annotations.SerializedName

public interface SearchService {
    companion object {
        const val SEARCH_PATH:String = "search"

        /**
         * 搜索类型:
         * users / posts / authors / tribes / tags / car_series / car_series_posts / products
         * */
        const val USERS_TYPE:String = "users"
        /**
         * These strings repeat the raw values of SearchType below, so a change to one has to be
         * mirrored in the other.
         */
        const val POSTS_TYPE:String = "posts"
        const val AUTHORS_TYPE:String  = "authors"
        const val TRIBES_TYPE:String = "tribes"
        const val TAGS_TYPE:String = "tags"

        const val CAR_SERIES_TYPE:String = "car_series"
        const val CAR_SERIES_POSTS_TYPE:String = "car_series_posts"
        const val PRODUCT_TYPE:String = "products"

        /*动态类型*/
        val TYPE_ESSAY = FeedType.TAG_PIC_TYPE.tag.toString()
        val TYPE_ARTICAL  = FeedType.ARTICLE_TYPE.tag//文章
        val TYPE_FORWARD = FeedType.RETWEET_TYPE.tag//转发
        /**
         * TYPE_SUBSCRIPTION and TYPE_GARAGE are literal numbers, not taken from FeedType.
         */
        val TYPE_SUBSCRIPTION = 4//订阅号
        val TYPE_VIDEO = FeedType.VIDEO_TYPE.tag//视频
        val TYPE_GARAGE = 6//车库-car
        val TYPE_DISCUSS = FeedType.DISCUSS_TYPE.tag
        val TYPE_PGC_VIDEO = FeedType.PGC_VIDEO_TYPE.tag//PGC-视频
        val TYPE_VOTE = FeedType.VOTE_TYPE.tag//投票
        val TYPE_SPORT_EVENT = FeedType.SPORT_EVENT_TYPE.tag//飙车事件
        val TUNING_CASE_EVENT = FeedType.TUNING_CASE_TYPE.tag//改装车事件

        /*动态-排序*/
        val HOT_POSTORDER = "hot"       //热度排序
        val TIME_POSTORDER = "time"      //时间排序

        /*商品-排序*/
        val PRODUCT_BY_SCALE = "sale_desc"           //按销量降序
        val PRODUCT_BY_PRICE_ASC = "price_asc"        //按价格升序
        val PRODUCT_BY_PRICE_DESC = "price_desc"       //按价格降序
        val PRODUCT_BY_TIME_DESC = "time_desc"        //按上架时间降序
    }

    public enum class SearchType(val rawValue:String) {
        @SerializedName("tags")
        Tags("tags"),
        @SerializedName("users")
        Users("users"),
        @SerializedName("posts")
        Posts("posts"),
        @SerializedName("authors")
        Authors("authors"),
        @SerializedName("tribes")
        Tribes("tribes"),
        @SerializedName("car_series")
        Series("car_series"),
        @SerializedName("car_series_posts")
        SeriesPosts("car_series_posts"),
        @SerializedName("products")
        Products("products")
        ;

        companion object {
            @JvmStatic
            public fun getEnumFrom(rawValue:String): SearchType? {
                try {
                    // first throws NoSuchElementException when nothing matches, and the catch
                    // turns that into null. Matching is exact and case-sensitive, so "Users" gives
                    // null while "users" gives Users.
                    return SearchType.values().first { it.rawValue == rawValue }
                } catch (ex:Exception) {
                    return null
                }
            }
        }
    }

}
