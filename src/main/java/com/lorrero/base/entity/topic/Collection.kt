/*
 * Holds one collection record from JSON, mapping snake_case and camelCase keys onto Kotlin
 * properties through Gson annotations.
 */
package com.lorrero.base.entity.topic

import com.google.gson.annotations.SerializedName

class Collection {
    /**
     * The field: target puts the annotation on the backing field, where Gson reads it.
     */
    @field:SerializedName("created_at")
    var createdAt:String = ""

    @field:SerializedName("status")
    var status:Int = 0

    @field:SerializedName("name")
    var name:String = ""

    @field:SerializedName("endTime")
    var endTime:String = ""

    @field:SerializedName("startTime")
    var startTime:String = ""

    @field:SerializedName("id")
    var id = 0

}
