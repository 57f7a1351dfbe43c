/*
 * Describes one user level by id and name, with its score range from min_score to max_score.
 */
package com.lorrero.base.entity.user

import com.google.gson.annotations.SerializedName

class Level {
    @SerializedName("max_score")
    var maxScore:Int = 0

    @SerializedName("min_score")
    var minScore:Int = 0

    @SerializedName("id")
    var id:Int = 0

    @SerializedName("name")
    var name:String = ""

}
