package com.lorrero.base.utils

import android.os.Bundle

class BundleUtil {
    companion object {
        /**
         * The bundle's value under key as text, whatever type it was put as (a route's query
         * values arrive as strings or numbers); null when there is none.
         */
        fun stringValue(key: String, bundle: Bundle?): String? {
            @Suppress("DEPRECATION")
            return bundle?.get(key)?.toString()
        }
    }
}
