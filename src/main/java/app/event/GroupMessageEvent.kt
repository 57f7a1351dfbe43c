/*
 * Event carrying an optional user, an optional conversation and optional text, plus a required
 * requestObjectAddress string.
 */
package app.event

import com.lorrero.base.entity.user.User
import com.lorrero.base.rpc.RongYunRPCInter

class GroupMessageEvent(val user: User?, val group: RongYunRPCInter.RenctConversation?, val textMsg: String?, val requestObjectAddress: String) : BaseEvent()
