/*
 * Holds a medal definition plus the current user's progress in user_achievement, and derives
 * display text from both. getCurrentAchiveStation builds the lit-on date text and caches the date
 * in achiveTime. getFinishPrecent picks a progress pair from level_experiences, which
 * getUserCurOrNextMedalCondition appends to explain. isGetMedal reports whether the level is above
 * zero.
 */
package com.lorrero.base.entity.user

import com.lorrero.base.util.DateUtils
import com.google.gson.annotations.SerializedName

class MedalBean {

    class UserAchievement {

        @SerializedName("achievement_id")
        var achievement_id: Int = 0

        @SerializedName("experience")
        var experience: Int = 0

        @SerializedName("id")
        var id: Int = 0

        @SerializedName("level")
        var level: Int = 0

        @SerializedName("user_id")
        var user_id: Int = 0

        @SerializedName("updated_at")
        var updated_at: String = ""

        @SerializedName("created_at")
        var created_at: String = ""
    }

    @SerializedName("user_achievement")
    var user_achievement: UserAchievement? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("image")
    var image: String = ""

    @SerializedName("small_image")
    var small_image: String = ""

    @SerializedName("background_color")
    var background_color: String = ""

    @SerializedName("name_en")
    var name_en: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("level_experiences")
    var level_experiences: List<Int> = arrayListOf()

    @SerializedName("explain")
    var explain: String = ""


    /**
     * Returns the not-lit text when there is no achievement, when no date can be parsed, or when
     * level is zero or less. Otherwise it returns the lit-on text around the cached date.
     */
    fun getCurrentAchiveStation(): String {
        if(user_achievement==null){
            return "尚未点亮"
        }

        var dateStation = "尚未点亮"
        // Parses only while nothing is cached, so later calls reuse achiveTime even if updated_at
        // changes. A zero timestamp counts as a failed parse.
        if (achiveTime.isNullOrEmpty()) {
            // 返回时间戳，级为1970.1.1 -》现在的毫秒
            val timestamp = DateUtils.dateStringToMillSec(user_achievement!!.updated_at, "yyyy-MM-dd HH:mm:ss")
            if (timestamp != 0L)
                achiveTime = DateUtils.format_yyyyMMdd(timestamp)
        }

        if (achiveTime.isNullOrEmpty()) {
            return dateStation
        }

        if (user_achievement!!.level == 0 || user_achievement!!.level <= 0) {

        }else if(user_achievement!!.updated_at.isNotEmpty()){
            dateStation = "于 " + achiveTime + " 点亮"
        }

        return dateStation
    }

    /**
     * Starts null and is filled by the first successful parse in getCurrentAchiveStation.
     */
    private var achiveTime:String? = null

    //当前进度/下一进度
    // 如果没有user_achievement,返回0/100，否则看等级，0的时候用设定的第一个因子，小于长度时用对应因子，超出时用最后一个因子
    fun getFinishPrecent():IntArray{
        // Returns experience and target. With level_experiences [10, 50, 200, 500], level 2 gives
        // experience/200 and level 7 falls back to the last entry, 500. Level 0 uses 10. A
        // negative level gives 0/100, and an empty list makes any level of zero or more throw.
        if(user_achievement==null){
            return intArrayOf(0,100)
        }
        else if(user_achievement!!.level > 0){
            if((user_achievement!!.level) < level_experiences.size){
                return intArrayOf(user_achievement!!.experience,level_experiences[user_achievement!!.level].toInt())
            }else{
                return intArrayOf(user_achievement!!.experience,level_experiences.last().toInt())
            }
        }else if(user_achievement!!.level == 0){
            return intArrayOf(user_achievement!!.experience,level_experiences[0].toInt())
        }
        return intArrayOf(0,100)
    }

    /**
     * Uses the next-level label once level is above zero, otherwise the base label, and adds
     * experience/target. With no achievement, or a negative level, it returns only the base label
     * and explain.
     */
    fun getUserCurOrNextMedalCondition():String{
        var ret = "点亮条件：\n$explain"
        if(user_achievement==null){
            return ret
        }else
        {
            var percent = getFinishPrecent()
            if(user_achievement!!.level > 0){
                ret = "下级点亮条件：\n$explain  ${percent[0]}/${percent[1]}"
            }else if(user_achievement!!.level == 0){
                ret = "点亮条件：\n$explain  ${percent[0]}/${percent[1]}"
            }

            return ret
        }
    }

    /**
     * True only when progress exists and its level is at least 1.
     */
    fun isGetMedal():Boolean{
        if(user_achievement==null){
            return false
        }
        else if(user_achievement!!.level > 0){
            return true
        }
        return false
    }
}
