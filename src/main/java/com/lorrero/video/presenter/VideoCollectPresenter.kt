/*
 * Adds no behaviour to BasePresenterImpl; detaching just defers to it.
 */
package com.lorrero.video.presenter

import com.lorrero.base.presenter.BasePresenterImpl

class VideoCollectPresenter : BasePresenterImpl() {

    companion object {}

    override fun onDetch() {
        super.onDetch()
    }

}
