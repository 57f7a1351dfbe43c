package com.lorrero.feed.bean.multiedit

/**
 * Base item for content in the editor.
 * Item with canSort == false is not sortable.
 */
open class EditContentBaseItem @JvmOverloads constructor(var mEditMultiContentBean: EditMultiContentBean, var canSort:Boolean = false){
}
