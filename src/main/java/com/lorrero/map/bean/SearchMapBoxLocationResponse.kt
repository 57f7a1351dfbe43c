/*
 * Gson target for a geocoding-style reply whose features list holds matched places. Each Feature
 * carries plain and zh-CN variants of its name and language, a center list of doubles, a nested
 * Geometry, optional Properties, and a context list of enclosing areas that repeat the same plain
 * and zh-CN text pattern. List fields start empty and nullable objects start null, so a missing
 * list key reads as empty.
 */
package com.lorrero.map.bean

import com.google.gson.annotations.SerializedName

class SearchMapBoxLocationResponse {
    @SerializedName("features")
    var features:MutableList<Feature> = mutableListOf()

    class Feature {
        @SerializedName("id")
        var id = ""

        // Filled element by element from the JSON array; an absent key leaves it empty, so check
        // its size before indexing.
        @SerializedName("center")
        var center:MutableList<Double> = mutableListOf()

        @SerializedName("text")
        var text = ""

        // Keys containing a hyphen cannot be Kotlin names, so SerializedName maps each zh-CN
        // variant onto a camel-case field.
        @SerializedName("text_zh-CN")
        var textZhCN = ""

        @SerializedName("place_name")
        var placeName = ""

        @SerializedName("place_name_zh-CN")
        var placeNameZhCN = ""

        @SerializedName("matching_text")
        var matchingText = ""

        @SerializedName("matching_place_name")
        var matchingPlaceName = ""

        @SerializedName("place_type")
        var placeType = mutableListOf<String>()

        @SerializedName("relevance")
        var relevance:Double = 0.0

        @SerializedName("type")
        var type = ""

        @SerializedName("language")
        var language = ""

        @SerializedName("language_zh-CN")
        var languageZhCN = ""

        @SerializedName("properties")
        var properties:Properties? = null

        @SerializedName("context")
        var context = mutableListOf<Context>()

        @SerializedName("geometry")
        var geometry: Geometry? = null
    }

    class Context {
        @SerializedName("id")
        var id = ""

        @SerializedName("text")
        var text = ""

        @SerializedName("text_zh-CN")
        var textZhCN = ""

        @SerializedName("short_code")
        var shortCode = ""

        @SerializedName("wikidata")
        var wikidata = ""

        @SerializedName("language")
        var language = ""

        @SerializedName("language_zh-CN")
        var languageZhCN = ""
    }

    class Properties {
        @SerializedName("address")
        var address = ""
        @SerializedName("category")
        var category = ""
        @SerializedName("landmark")
        var landmark:Boolean = false
        @SerializedName("wikidata")
        var wikidata = ""
    }


    class Geometry {
        @SerializedName("coordinates")
        var coordinates = mutableListOf<Double>()

        @SerializedName("type")
        var type = ""
    }

}
