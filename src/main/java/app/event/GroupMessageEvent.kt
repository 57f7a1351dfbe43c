package app.event

import com.lorrero.base.entity.user.User
import group.GroupInfo.Group

/**
 * User, group and textMsg may be null; requestObjectAddress is always required.
 */
class GroupMessageEvent(val user: User?, val group: Group?, val textMsg: String?, val requestObjectAddress: String) : BaseEvent()
