/*
 * Open callback base for loading sport events and user lists; each method has an empty body, so
 * subclasses override only what they need.
 */
package app.sportevent

import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.entity.user.User

open class SportEventCallback {
    open fun onEventsLoaded(data: List<SportEventBean>) {}
    open fun onError(e: Throwable) {}
    open fun onUsersLoaded(data: List<User>, type: Int) {}
    open fun onUsersError(e: Throwable, type: Int) {}
}
