/*
 * Observer for type 1 share reports. Its onNext discards the response.
 */
package com.lorrero.base.presenter

import com.lorrero.base.module.rest.Base
import observer.ResultObserver

class ShareType1Subscriber : ResultObserver<Base<Any>>() {

    override fun onNext(t: Base<Any>) {

    }

}
