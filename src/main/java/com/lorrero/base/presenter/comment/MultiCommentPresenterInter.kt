/*
 * Declares an abstract presenter whose subclasses must supply a way to add user mentions to a
 * comment.
 */
package com.lorrero.base.presenter.comment

import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.presenter.BasePresenterImpl

abstract class MultiCommentPresenterInter : BasePresenterImpl() {
    abstract fun addCommentMention(comment: CommentBean, message: String?, userIdList: List<Int>)

}
