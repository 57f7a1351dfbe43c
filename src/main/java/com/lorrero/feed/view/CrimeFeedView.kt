/*
 * Base set of empty crime-feed callbacks for subclasses to override.
 */
package com.lorrero.feed.view

open class CrimeFeedView {
    open fun onCrimeFeedSuc(){

    }

    open fun onCrimeFeedFail(){

    }
}
