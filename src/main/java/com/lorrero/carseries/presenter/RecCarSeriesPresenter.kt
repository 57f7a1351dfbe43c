/*
 * Declares a presenter that adds nothing to BasePresenterImpl: no view, no requests and no
 * overrides.
 */
package com.lorrero.carseries.presenter

import com.lorrero.base.presenter.BasePresenterImpl

class RecCarSeriesPresenter : BasePresenterImpl()
