package app.event

import com.lorrero.base.entity.user.User

/**
 * Posted on "update_mine_user" with the logged-in user's new profile.
 */
class UserUpdateEvent(val user: User) : BaseEvent()
