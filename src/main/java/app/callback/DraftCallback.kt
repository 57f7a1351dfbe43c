/*
 * Receiver for the outcomes of loading, updating, listing and deleting drafts; every hook has an
 * empty body, so subclasses override only the ones they need.
 */
package app.callback

import com.lorrero.base.entity.article.EditDraftBean

open class  DraftCallback{
    open fun onDraftLoaded(editDraftBean : EditDraftBean){}

    open fun onDraftError(e: Throwable, code: Int){}

    open fun onDraftUpdated(editDraftBean : EditDraftBean){}

    open fun onDraftListLoaded(t: List<EditDraftBean>, page: Int){}

    open fun onDraftListEmpty(){}

    open fun onDraftDeleted(id : Long){}
}
