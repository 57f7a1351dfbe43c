/*
 * Models a vote attached to a feed post, parsed from JSON by Gson, and derives display values from
 * it. The user's choice is found by matching option ids against votedOption.forumPostVoteOptionId,
 * which both the leading-option and voted-name lookups use, and the vote share builds on the
 * former. endTime is in seconds and is scaled to milliseconds before any date math.
 */
package com.lorrero.base.entity.feed

import com.lorrero.base.util.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

class VoteBean {
    @SerializedName("id")
    var id = 0

    @SerializedName("end_time")
    var endTime : Long = 0

    @SerializedName("total_votes")
    var totalVotes = 0

    @SerializedName("max_vote_option")
    var maxVoteOption : Option?= null

    @SerializedName("voted_option")
    var votedOption: VotedOption? = null

    @SerializedName("options")
    var options: MutableList<Option> = mutableListOf()

    class Option {
        @SerializedName("id")
        var id = 0

        @SerializedName("votes")
        var votes = 0

        @SerializedName("name")
        var name: String = ""
    }

    class VotedOption {
        @SerializedName("forum_post_vote_id")
        var forumPostVoteId = 0

        @SerializedName("id")
        var id = 0

        @SerializedName("forum_post_vote_option_id")
        var forumPostVoteOptionId = 0

        @SerializedName("created_at")
        var createdAt: String = ""
    }

    /**
     * 过滤一些没用的字段
     */
    fun filterNotUseVoteField(){
        // Removing through the iterator edits the list in place while walking it; removing from
        // options directly inside a for loop would throw ConcurrentModificationException.
        val iterator: MutableIterator<Option> = options.iterator()
        while (iterator.hasNext()) {
             val option = iterator.next()
             if(option.name.isEmpty()){
                 iterator.remove()
             }
        }
    }

    fun getEndTimeDistanceStr(): String {
        val outputDate = Date(System.currentTimeMillis())
        val outputTimeLong = outputDate.time
        val inputTimeLong = Date(endTime * 1000).time
        // Milliseconds left until the end; e.g. 1 day 2 hours 30 minutes ahead gives days 1, hours
        // 26 - 24 = 2, minutes 1590 - 1440 - 120 = 30.
        val diff = inputTimeLong - outputTimeLong
        val days = diff / (1000 * 60 * 60 * 24)
        val hours = diff / (1000 * 60 * 60) - days * 24
        val minutes =
            diff / (1000 * 60) - days * 24 * 60 - 60 * hours

        // Once at least a day remains the minutes are dropped, so the example above reads "1 天 2
        // 小时".
        return if(days>0){
            if (hours == 0L) {
                "$days 天"
            }else {
                "$days 天 $hours 小时"
            }
        }else if(hours>0){
            if(minutes == 0L){
                "$hours 小时"
            }else {
                "$hours 小时$minutes 分钟"
            }
        }else {
            "$minutes 分钟"
        }
    }

    fun getMaxVoteCarOption(): Option? {

        // A server-supplied leading option wins; otherwise the user's own voted option stands in,
        // and without a vote there is none.
        if(maxVoteOption != null){
            return maxVoteOption
        }else if(votedOption == null){
            return null
        }

        for (option in options) {
            val isVoted= (option.id == votedOption?.forumPostVoteOptionId)
            if (isVoted) {
                return option
            }
        }
        return null
    }

    fun getMostVotePrecent(): Float {
        val maxVoteCarOption = getMaxVoteCarOption() ?: return 0.0f
        // Float division: 3 of 12 votes gives 0.25; 0 of 0 is NaN and becomes 0, while a positive
        // count over 0 is infinite and is clamped to 1.
        val rate = maxVoteCarOption.votes * 1.0f / totalVotes
        return if (rate.isNaN()) 0.0f else if (rate > 1) 1.0f else rate
    }

    fun getVoteEndTimeStr(): String {
        // Zero means no end time is set, so nothing is shown.
        if(endTime==0L){
            return ""
        }
        return DateUtils.format_yyyy_MM_dd_HH_mm(endTime*1000)
    }

    fun getVotedName(): String {
        for (option in options) {
            val isVoted: Boolean = (votedOption != null && votedOption!!.forumPostVoteOptionId == option.id)
            if (isVoted) {
                return option.name
            }
        }
        return ""
    }
}
