/*
 * Turns a city-list response into that list, sorted by the pinyin of each city name, for use as an
 * RxJava map step.
 */
package com.lorrero.store.presenter

import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.module.rest.Base
import io.reactivex.functions.Function
import session.UserSession

// Fills each city's pinyin sort name and sorts the list by it
internal class CityListSorter : Function<Base<List<CityMsg>>, List<CityMsg>> {
    override fun apply(t: Base<List<CityMsg>>): List<CityMsg> {
        val helper = UserSession.getInstance()
        // The cast reuses the response's own list, so the pinyin fill and the sort below change it
        // in place.
        val cityMsgList = t.data as MutableList<CityMsg>
        for (cityMsg in cityMsgList) {
            cityMsg.sort_Name = helper!!.toPinyin(cityMsg.city)
        }
        cityMsgList.sortWith(Comparator{ cityMsg1, cityMsg2 -> this.compareBySortName(cityMsg1,cityMsg2) })
        return cityMsgList
    }

    private fun compareBySortName(msg1: CityMsg?, msg2: CityMsg?): Int {
        // The comparison ignores case when ordering the pinyin names.
        return msg1!!.sort_Name.compareTo(msg2!!.sort_Name, true)
    }
}
