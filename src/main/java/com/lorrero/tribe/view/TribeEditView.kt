/*
 * Empty callback hooks for the success or failure of editing a tribe.
 */
package com.lorrero.tribe.view

import com.lorrero.base.entity.tribe.TribeBean

open class TribeEditView {

    open fun onEditTribeSuc(tribeBean: TribeBean){

    }

    open fun onEditTribeFail(e: Throwable){

    }
}
