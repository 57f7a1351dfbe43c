/*
 * Extends the article content bean with an edit id and a local picture path, both read from JSON
 * before the parent parses the remaining fields. showPicPath picks the display path, preferring
 * the local file over the remote src.
 */
package com.lorrero.feed.bean.multiedit

import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject

open class EditMultiContentBean:ArticleContentBean() {
    var editId:Long = 0
    var localPicPath: String = ""
    val showPicPath:String
    get() {
        // An empty local path means no local copy exists, so the remote src is shown instead.
        if (localPicPath.isEmpty()){
            return src
        }else{
            return localPicPath
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun convertJsonObjectToThis(jsonObject: JsonObject?): ArticleContentBean {
        editId = JsonUtil.getLongValue(jsonObject, "editId")
        localPicPath = JsonUtil.getStringValue(jsonObject, "localPicPath")
        // The parent's parse result is returned as is, after this class's two fields have been
        // set.
        return super.convertJsonObjectToThis(jsonObject)
    }
}
