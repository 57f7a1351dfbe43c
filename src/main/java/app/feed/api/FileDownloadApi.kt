/*
 * Downloads a file from a full URL supplied by the caller. @Streaming leaves the body unbuffered,
 * so the caller must read and close the ResponseBody.
 */
package app.feed.api

import okhttp3.ResponseBody

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {

    /**
     * 下载文件，不使用缓存
     */
    @Streaming
    @Headers("Cache-Control: no-cache")
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

}
