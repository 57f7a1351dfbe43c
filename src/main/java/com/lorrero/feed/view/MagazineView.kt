/*
 * Empty success and failure callbacks for loading magazine covers, overridden by subclasses.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.feed.MagazineCoverBean

open class MagazineView {
    open fun onLoadCoverListSuc(data: List<MagazineCoverBean>){

    }

    open fun onLoadCoverListFail(e: Throwable){

    }
}
