/*
 * Maps integer tags to the ways a car can be added to the garage, and keeps the last chosen way in
 * companion state shared by all callers. Setting a type stores it and then opens a route for it;
 * later screens read it back through the getter.
 */
package com.lorrero.base.entity.car.enumType

import android.content.Context
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.base.module.rest.services.LorreroRouter

enum class AddGarageType(internal var tag: Int) : IntTagEnum {
    AddMyGarage(1),
    AddNextCar(2),
    Other(3),
    AddTuningCaseCar(4);

    override fun getTag(): Int {
        return tag
    }

    fun isAddType():Boolean{// 只有特定的类型 可以添加车
        return tag == AddMyGarage.tag || tag == AddNextCar.tag || tag == AddTuningCaseCar.tag
    }

    companion object {
        private var CURRENT_ADD_GARAGE_TYPE: AddGarageType = Other

        @JvmStatic
        fun getTypeByValue(value: Int?): AddGarageType {
            // Null or an unmatched tag such as 5 falls back to Other.
            return values().find { it.tag == value } ?: Other
        }

        @JvmStatic
        fun goAndSetCurrentAddGarageType(addGarageType: AddGarageType, context: Context?) {
            // Stored before the context check, so a null context still records the type.
            CURRENT_ADD_GARAGE_TYPE = addGarageType
            if (context == null) return
            when {
                addGarageType.tag == AddMyGarage.tag -> {
                    LorreroRouter().build("garage_author").go(context)
                }
                addGarageType.tag == AddNextCar.tag || addGarageType.tag == AddTuningCaseCar.tag -> {
                    LorreroRouter().build("carBrandList").go(context)
                }
            }
        }

        fun getCurrentAddGarageType(): AddGarageType {
            return  CURRENT_ADD_GARAGE_TYPE
        }
    }
}
