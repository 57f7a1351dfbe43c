/*
 * Open callback class with empty hooks for a page of user search results.
 */
package com.lorrero.user.view

import com.lorrero.base.entity.user.User

open class SearchUserView {
    open fun onLoadedUserList(data:List<User>, start:Int) {}

    open fun onLoadedUserError(e : Throwable, start : Int) {}
}
