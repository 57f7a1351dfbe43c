package app.feed.api

import xd.d0_2

import fa.i_2
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The streamed body is not buffered, so the caller must read and close it.
 */
interface FileDownloadApi {

    /**
     * 下载文件，不使用缓存
     */
    @Streaming
    @Headers("Cache-Control: no-cache")
    @GET
    fun downloadFile(@Url fileUrl: String): i_2<d0_2>

}
