/*
 * Event carrying a comment id and the isTop flag for it.
 */
package com.lorrero.base.event

class SetCommentTopEvent(val commentId: Int, val isTop: Boolean): BaseLiveDataEvent()
