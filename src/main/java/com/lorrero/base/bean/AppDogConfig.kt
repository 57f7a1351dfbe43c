package com.lorrero.base.bean

/**
 * The online config block "app_dog" (ConfigService.getAppDogConfig).
 */
class AppDogConfig {

    /**
     * Whether web requests to the app's own hosts go through the app's pinned client. Not sent
     * (null) counts as on.
     */
    var webViewPKCheck: Boolean? = null
}
