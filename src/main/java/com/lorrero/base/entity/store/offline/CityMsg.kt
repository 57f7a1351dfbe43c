/*
 * Mutable city record whose code, name, code list and sort name start empty.
 */
package com.lorrero.base.entity.store.offline

class CityMsg(var cityCode: String = "", var city: String = "", var codes: List<String> = mutableListOf()) {
    var sort_Name: String = ""
}
