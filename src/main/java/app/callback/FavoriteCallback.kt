/*
 * Receiver for favorite feed, suipai and article list loads, favorite folder listing, editing and
 * removal, and collect toggling; every success and failure hook has an empty default body.
 */
package app.callback

import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean

open class FavoriteCallback{

   open fun onLoadFavoriteFeedlistSuc(data: MutableList<FeedBean>, currentPage: Int) {
   }
   open fun onLoadFavoriteFeedlistFail(e: Throwable, currentPage: Int) {
   }
   open fun onLoadFavoriteSuipaiFail(e: Throwable, currentPage: Int) {
   }

   open fun onLoadFavoriteSuipaiSuc(data: MutableList<FeedBean>, currentPage: Int) {
   }

   open fun onLoadFavoriteArticleFail(e : Throwable , currentPage: Int) {

   }

   open fun onLoadFavoriteArticleSuc(data : MutableList<FeedBean>, currentPage: Int) {

   }

   /**
    * Unlike the feed list hooks, the folder list hooks take currentPage as their first parameter.
    */
   open fun onLoadFavoriateFolderListSuc(currentPage: Int, folderList: MutableList<FavriateFolderBean>) {

   }

   open fun onLoadFavoriateFolderListFail(currentPage: Int, e: Throwable) {
      
   }

   /**
    * The edit hooks pass along the folder name, a nullable id and the isAdd flag as given.
    */
   open fun editFavoriateFolderSuc(name: String, id: Int?, isAdd: Boolean) {

   }

   open fun editFavoriateFolderFail(name: String, id: Int?, e: Throwable, isAdd: Boolean) {
      
   }

   open fun onRemoveFavoriateFolderSuc(id: Int) {
      
   }

   open fun onRemoveFavoriateFolderFail(id: Int, e: Throwable) {
      
   }

   /**
    * Success and failure both receive isCollect and the affected feed list, so an override can
    * tell collecting from uncollecting.
    */
   open fun onCollectControlSuc(isCollect: Boolean, feedList : MutableList<FeedBean>){

   }

   open fun onCollectControlFail(isCollect: Boolean, feedList : MutableList<FeedBean>){

   }

}
