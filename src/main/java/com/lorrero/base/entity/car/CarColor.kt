/*
 * Holds one color option: its id, name, main and minor colors with their values, three view images
 * and year.
 */
package com.lorrero.base.entity.car

/**
 * 颜色
 *
 */
class CarColor {
    var colorId = 0

    var name = ""

    var mainColor = ""

    var mainColorValue = ""

    var minorColor = ""

    var minorColorValue = ""

    var frontViewImage = ""

    var backViewImage = ""

    var sideViewImage = ""

    var year = ""
}
