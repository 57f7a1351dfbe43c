/*
 * Holds a Gson-mapped sport event and derives an icon and a localized category label from its
 * numeric categoryId. Both derived properties compare categoryId against the tags of the nested
 * SportEventType enum, whose values 0 to 3 are the expected category ids. Labels are read through
 * AppContextHolder's context on every access, so that context must be available whenever they are
 * read. SportEventType.typeName repeats the same label mapping for code that holds an enum value
 * instead of a bean.
 */
package com.lorrero.base.entity.sportEvent

import app.context.AppContextHolder
import com.lorrero.base.R
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.base.entity.user.User
import com.google.gson.annotations.SerializedName

class SportEventBean {
    @SerializedName("addressInfo")
    var addressInfo: AddressInfoBean? = null

    @SerializedName("categoryId")
    var categoryId = 0

    @SerializedName("endTime")
    var endTime: Long = 0

    @SerializedName("forumPostId")
    var forumPostId = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("isWish")
    var isWish = false

    /**
     * Typed as Any, so Gson fills it with whatever generic structure the JSON holds under this
     * key.
     */
    @SerializedName("signConditions")
    var signConditions: Any? = null

    @SerializedName("signCount")
    var signCount = 0

    @SerializedName("signDeadline")
    var signDeadline: Long = 0

    @SerializedName("startTime")
    var startTime: Long = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("userId")
    var userId = 0

    @SerializedName("wishCount")
    var wishCount = 0

    /**
     * Defaults to an empty list, so callers can iterate without a null check when the key is
     * absent.
     */
    @SerializedName("wishUsers")
    var wishUsers: MutableList<User> = ArrayList()
    @SerializedName("isShowOnMap")
    var isShowOnMap = 1

    @SerializedName("category")
    var category: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("coverImage")
    var coverImage: String = ""

    @SerializedName("tags")
    var tags: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("created_at")
    var created_at: String = ""

    /**
     * Maps categoryId to an icon resource; for example categoryId 1 matches GATHERING_TYPE and
     * yields the gathering icon. Any id that matches none of the first three tags, including
     * OTHER_TYPE's 3, negatives or unknown values, falls to the generic icon.
     */
    val sportDrawableId: Int
        get() {
            var res: Int
            when (categoryId) {
                SportEventType.COMPETITION_TYPE.getTag() -> {
                    res = R.drawable.icon_compettion_event
                }

                SportEventType.GATHERING_TYPE.getTag() -> {
                    res = R.drawable.icon_gathering_event
                }

                SportEventType.SELF_DRIVING_TYPE.getTag() -> {
                    res = R.drawable.icon_self_drive_event
                }

                else -> {
                    res = R.drawable.icon_other_event
                }
            }
            return res
        }


    /**
     * Uses the same three-way test as sportDrawableId but returns a string resource, so the two
     * stay consistent only if both are edited together. The string is looked up on each read
     * rather than stored.
     */
    val eventCategoryName: String
        get() {
            val out = if (categoryId == SportEventType.COMPETITION_TYPE.getTag()) {
                AppContextHolder.getContext().getString(R.string.compettion_event_text)
            } else if (categoryId == SportEventType.GATHERING_TYPE.getTag()) {
                AppContextHolder.getContext().getString(R.string.gathering_event_text)
            } else if (categoryId == SportEventType.SELF_DRIVING_TYPE.getTag()) {
                AppContextHolder.getContext().getString(R.string.self_drive_event_text)
            } else {
                AppContextHolder.getContext().getString(R.string.other_event_text)
            }
            return out
        }

    /**
     * Each constant's tag is the categoryId value the server uses for that category, exposed
     * through IntTagEnum.getTag.
     */
    enum class SportEventType(internal var tag: Int) : IntTagEnum {
        /**
         * 赛事类
         */
        COMPETITION_TYPE(0),

        /**
         * 车主聚会类
         */
        GATHERING_TYPE(1),

        /**
         * 自驾类
         */
        SELF_DRIVING_TYPE(2),

        /**
         * 其他
         */
        OTHER_TYPE(3);

        override fun getTag(): Int {
            return tag
        }

        /**
         * Compares this constant's own tag with the first three constants, so OTHER_TYPE, and any
         * constant added later, gets the generic label.
         */
        val typeName: String
            get() {
                var eventTypeName: String?
                eventTypeName = if (tag == COMPETITION_TYPE.getTag()) {
                    AppContextHolder.getContext().getString(R.string.compettion_event_text)
                } else if (tag == GATHERING_TYPE.getTag()) {
                    AppContextHolder.getContext().getString(R.string.gathering_event_text)
                } else if (tag == SELF_DRIVING_TYPE.getTag()) {
                    AppContextHolder.getContext().getString(R.string.self_drive_event_text)
                } else {
                    AppContextHolder.getContext().getString(R.string.other_event_text)
                }
                return eventTypeName
            }
    }
}
