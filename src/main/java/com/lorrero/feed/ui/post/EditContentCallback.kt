/*
 * Callbacks reporting that an edit content item was updated or removed at its original index.
 */
package com.lorrero.feed.ui.post

import com.lorrero.feed.bean.multiedit.EditContentBaseItem

interface EditContentCallback {

    fun onEditItemUpdated(contentBaseItem: EditContentBaseItem, originIndex: Int)

    fun onEditItemRemoved(contentBaseItem: EditContentBaseItem, originIndex: Int)

}
