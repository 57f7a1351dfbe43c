/*
 * Load start and finish hooks with empty defaults for subclasses.
 */
package app.callback

open class CallbackAdapter{
    open fun onLoadStart(){}

    open fun onLoadFinish(){}
}
