/*
 * Row types for the car year list. Each type carries an integer tag that getTag exposes through
 * IntTagEnum.
 */
package com.lorrero.carseries.ui.detail

import app.context.AppContextHolder
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.carseries.R

enum class CarYearItemType(
        internal var tag: Int) : IntTagEnum {
    /**
     * Every tag is read from integer resources through AppContextHolder when the enum class first
     * initializes, so that context must be available before any entry is used.
     */
    UN_SUPPORT(
            AppContextHolder.getContext().resources.getInteger(R.integer.unSupport_type)),

    CAR_YEAR_TITLE(  //年代
            AppContextHolder.getContext().resources.getInteger(R.integer.car_year_title)),
    CAR_YEAR_ITEM(  //车型
            AppContextHolder.getContext().resources.getInteger(R.integer.car_year_item)),
    CAR_YEAR_SPERATOR(  //分割线
            AppContextHolder.getContext().resources.getInteger(R.integer.car_year_sperator)),

    ;

    override fun getTag(): Int {
        return tag
    }
}
