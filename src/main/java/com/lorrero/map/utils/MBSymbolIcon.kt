/*
 * Holds a mutable name paired with its Bitmap, both set at construction.
 */
package com.lorrero.map.utils

import android.graphics.Bitmap

class MBSymbolIcon {
    var name: String
    var bitmap: Bitmap

    constructor(name: String, bitmap: Bitmap) {
        this.name = name
        this.bitmap = bitmap
    }
}
