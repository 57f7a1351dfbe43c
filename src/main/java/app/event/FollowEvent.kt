package app.event

/**
 * Posted on "focus_user" after a follow change: the user followed or unfollowed and the follow
 * type the server returned.
 */
class FollowEvent(val userId: Int, val followType: Int) : BaseEvent()
