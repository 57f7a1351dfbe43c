/*
 * Callback contract for removing an edited content item or reacting to a long press on it, given
 * the item and its position.
 */
package com.lorrero.feed.ui.post

import com.lorrero.feed.bean.multiedit.EditContentBaseItem

interface OnContentControlListener {
    fun onContentRemove(editContentBaseItem: EditContentBaseItem, position: Int)
    fun onContentLongPressed(editContentBaseItem: EditContentBaseItem, position: Int)
}
