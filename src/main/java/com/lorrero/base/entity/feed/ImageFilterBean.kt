/*
 * Plain holder of three string fields, url, name and md5, each empty by default.
 */
package com.lorrero.base.entity.feed

class ImageFilterBean {
    var url: String = ""
    var name: String = ""
    var md5: String = ""
}
