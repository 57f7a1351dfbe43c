/*
 * Declares Retrofit GET calls to a map web service, each returning an RxJava Observable. One call
 * reverse-geocodes a location string and asks for nearby points of interest. The other runs a
 * paged keyword search inside a boundary. Both calls put the key query parameter from KEY when the
 * caller omits it.
 */
package com.lorrero.map.model.rest

import com.lorrero.map.bean.LocationSearchResponse
import com.lorrero.map.bean.OrientateResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface LocationService {

    /**
     * get_poi defaults to 1.
     */
    @GET("ws/geocoder/v1/")
    fun loadOrientateList(@Query("location") latLng: String, @Query("poi_options") poi_options: String, @Query("get_poi") get_poi: Int = 1, @Query("key") key: String = KEY):Observable<OrientateResponse>


    @GET("ws/place/v1/search")
    fun loadSearchLocationList(@Query("boundary") latlng: String, @Query("page_size") page_size: Int, @Query("page_index") page_index: Int, @Query("keyword") keyword:String, @Query("key") key: String = KEY):Observable<LocationSearchResponse>

    companion object {
        const val KEY ="YOUR_TENCENT_MAP_KEY"
    }

}
