/*
 * Open callback class with empty hooks for a page of recommended authors, each carrying its start
 * offset.
 */
package com.lorrero.video.view

import com.lorrero.video.bean.RecAuthorResponse

open class AuthorListView {
    open fun onLoadRecAuthorListSuc(data : List<RecAuthorResponse>, start : Int) {

    }
    
    open fun onLoadRecAuthorListFail(e : Throwable, start : Int) {
        
    }
}
