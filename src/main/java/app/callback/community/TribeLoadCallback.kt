/*
 * Empty-default listener for one tribe's loaded data or its loading error.
 */
package app.callback.community

import com.lorrero.base.entity.tribe.TribeBean

open class TribeLoadCallback {
    open fun onTribeLoaded(tribeBean: TribeBean) {}
    open fun onTribeError(e: Throwable) {}
}
