/*
 * Open base class of empty callbacks for a mall read-count load, whose success data may be null.
 */
package com.lorrero.store.view

import com.lorrero.store.bean.YouZanReadCountResponse

open class YouZanView {
    open fun onLoadMallReadCount(data: YouZanReadCountResponse?) {

    }

    open fun onLoadMallReadCountFail(e: Throwable) {

    }
}
