/*
 * Holds a count plus a list of friend entries; because Friend is inner, each one keeps a reference
 * to an enclosing CarFriend.
 */
package com.lorrero.base.entity.car

class CarFriend {
    var num: Int = 0

    var rows: List<Friend> = ArrayList()

    inner class Friend {
        var id = ""
        var nickname = ""
        var avatar = ""
        var location = ""
        var is_followed: Int = 0
        var sex: Int = 0
        var zone: Int = 0
    }
}
