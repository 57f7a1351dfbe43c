package com.lorrero.store.utils

/**
 * Prepares the shop SDK before a shop page opens. The SDK here is the stand-in in
 * stubs/java/com/youzan (a plain WebView that needs no set-up), so preparing only records that
 * init() ran; tryPrepare() runs it on first use.
 */
class YouZanSdkHelper private constructor() {

    @Volatile
    private var initialized = false

    fun init() {
        initialized = true
    }

    /** True when the SDK is ready to show a shop page. */
    fun tryPrepare(): Boolean {
        if (!initialized) {
            init()
        }
        return initialized
    }

    companion object {
        private val INSTANCE = YouZanSdkHelper()

        @JvmStatic
        fun getInstance(): YouZanSdkHelper = INSTANCE
    }
}
