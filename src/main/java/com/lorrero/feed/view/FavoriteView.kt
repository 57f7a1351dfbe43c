/*
 * Gives each favorites operation an empty success callback and an empty failure callback, so a
 * subclass overrides only the outcomes it handles. Feed, article and suipai list loads pass start
 * together with the data or the Throwable.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean

open class FavoriteView {
    open fun onLoadFavoriteFeedlistSuc(data: List<FeedBean>, start: Int) {
        //no-op
    }

    open fun onLoadFavoriteFeedlistFail(e: Throwable, start: Int) {
        //no-op
    }

    open fun onLoadFavoriteArticleSuc(data: List<FeedBean>, start: Int) {

    }

    open fun onLoadFavoriteArticleFail(e: Throwable, start: Int) {

    }

    open fun onLoadFavoriteSuipaiSuc(data: List<FeedBean>, start: Int) {

    }

    open fun onLoadFavoriteSuipaiFail(e: Throwable, start: Int) {

    }

    /**
     * isToCollect gives the direction of the change, and the same feedList arrives on both
     * outcomes.
     */
    open fun onCollectControlSuc(isToCollect: Boolean, feedList: List<FeedBean>) {
        //no-op
    }

    open fun onCollectControlFail(isToCollect: Boolean, feedList: List<FeedBean>) {
        //no-op
    }

    /**
     * Unlike the feed lists, the folder-list callbacks take start before the error or data.
     */
    open fun onLoadFavoriateFolderListFail(start: Int, e: Throwable) {
        //no-op
    }

    open fun onLoadFavoriateFolderListSuc(start: Int, folderList: List<FavriateFolderBean>) {

    }

    open fun editFavoriateFolderSuc(name: String, id: Int?, isAdd: Boolean) {
        //no-op
    }

    open fun editFavoriateFolderFail(name: String, id: Int?, e: Throwable, isAdd: Boolean) {
        //no-op
    }

    open fun onRemoveFavoriateFolderSuc(id: Int) {
        //no-op
    }

    open fun onRemoveFavoriateFolderFail(id: Int, e: Throwable) {
        //no-op
    }
}
