/*
 * Pairs a filter name with an optional resource id and file path.
 */
package com.lorrero.feed.bean.filter

class ImageLTUFilterResource (var name:String ,var resourceId:Int?,var filePath:String?){
}
