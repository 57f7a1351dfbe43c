/*
 * Carries an addressStr that is set only through its single secondary constructor.
 */
package com.lorrero.base.event

/**
 * 关闭其他的发布图片和发布视频Activity
 */
class CloseOtherPostFeedPageEvent : BaseLiveDataEvent {
    /**
     * Property initializers run before this body, so the passed addressStr is the value that
     * stays.
     */
    constructor(addressStr: String) {
        this.addressStr = addressStr
    }

    var addressStr : String = ""
}
