package com.lorrero.feed.view

import com.lorrero.base.entity.article.EditDraftBean

/**
 * Empty defaults let a listener override only the draft callbacks it handles.
 */
open class DraftView {

    open fun onLoadDraftListSuc(t: List<EditDraftBean>, start: Int){
        // default no-op
    }

    /**
     * start is handed back unchanged so the listener can match a failure to its request.
     */
    open fun onLoadDraftListFail(e: Throwable, start: Int){
        // default no-op
    }

    open fun onSaveDraftSuc(saveDraftId: Long){
        // default no-op
    }

    open fun onSaveDraftFail(){
        // default no-op
    }

    open fun onDelDraftSuc(editDraftBean: EditDraftBean){
        // default no-op
    }

    open fun onDelDraftFail(editDraftBean: EditDraftBean){
        // default no-op
    }
}
