/*
 * Contract for tribe moderation: removing a feed from a tribe, and a leader removing a member.
 * Each call takes a required listener. That listener receives success or failure along with the
 * feed or member id and the tribe id.
 */
package com.lorrero.base.rpc

import com.lorrero.base.entity.tribe.TribeBean

interface TribeRPCInter {

    fun removeFeedFromTribe(feedId: Int, tribeId: Int, removeFeedFromTribeListener: RemoveFeedFromTribeListener)

    fun leaderRemoveMemberFromTribe(memberUserId: Int, tribe: TribeBean, leaderRemoveMemberFromTribeListener: LeaderRemoveMemberFromTribeListener)

    interface RemoveFeedFromTribeListener {
        fun removeFeedSuc(feed: Int, tribeId: Int)
        fun removeFeedFail(feedId: Int, tribeId: Int)
    }

    interface LeaderRemoveMemberFromTribeListener {
        fun removeMemberFail(memberUserId: Int, tribeId: Int)
        fun removeMemberSuc(memberUserId: Int, tribeId: Int)
    }
}
