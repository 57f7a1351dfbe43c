/*
 * Plain holder for one brand's id, status, names, description, image references and timestamps.
 */
package com.lorrero.base.entity.car

/**
 * 品牌
 */
class CarBrand {
    var brandId = 0
    var status = 0
    var name = ""
    var name_en = ""
    var name_sort = ""
    var description = ""
    var logo = ""
    var bgimg = ""
    var created_at = ""
    var updated_at = ""
}
