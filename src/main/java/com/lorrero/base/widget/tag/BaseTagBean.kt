/*
 * Base data for a picture tag: a title, image-relative position and picture size, each number -1.0
 * until set.
 */
package com.lorrero.base.widget.tag

open class BaseTagBean {
    //原图片宽度
    var picOrignalWidth: Double = -1.0
    //原图片高度
    var picOrignalHeight: Double = -1.0
    //相对与图片坐标x
    var x: Double = -1.0
    //相对与图片坐标y
    var y: Double = -1.0

    //相对于父view宽度的x百分比
    var xRatio: Double = -1.0
    //相对于父view高度的y百分比
    var yRatio: Double = -1.0

    var title = ""
}
