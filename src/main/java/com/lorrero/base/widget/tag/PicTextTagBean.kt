/*
 * Text tag on a picture: the base tag data plus a direction, stored as a PicTagDirection's string
 * and "left" by default, and a list-to-JSON converter.
 */
package com.lorrero.base.widget.tag

import com.lorrero.base.entity.StringTagEnum
import com.lorrero.base.module.db.ObjectList2JsonConverter

class PicTextTagBean : BaseTagBean() {


    enum class PicTagDirection(internal var tag : String) : StringTagEnum {
        LEFT_DIRECTION("left"), RIGHT_DIRECTION("right");

        override fun getTag(): String {
            return tag
        }
    }

    var direction = PicTagDirection.LEFT_DIRECTION.tag


    class PicTextTagListConverter : ObjectList2JsonConverter<PicTextTagBean>()

}
