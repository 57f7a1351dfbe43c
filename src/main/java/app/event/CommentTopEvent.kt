/*
 * Event telling whether the comment with the given id is marked as top.
 */
package app.event

class CommentTopEvent(val commentId: Int, val isTop: Boolean) : BaseEvent()
