package com.lorrero.base.utils.upYun

/**
 * Addresses of processed versions of pictures kept on the UpYun storage: processing parameters
 * are appended after "!" ("/fw/320" a 320 px wide copy, "/format/webp" a WebP copy, ...), and
 * several can be chained ("a.jpg!/gifto/1/format/webp"). Only http(s) addresses get versions;
 * local paths and empty values are returned as they are ("" for null).
 */
object UpYunHelper {

    val WIDTH200 = "/fw/200"
    val WIDTH320 = "/fw/320"
    val WIDTH480 = "/fw/480"
    val WIDTH640 = "/fw/640"
    val WIDTH1080 = "/fw/1080"
    val WEBP = "/format/webp"

    /** The first frame of an animated GIF as a still picture. */
    private const val GIF_COVER = "/gifto/1"

    /** A Gaussian blur (radius x sigma). */
    private const val GAUSS_BLUR = "/gaussblur/30x20"

    fun getVersionUrl(url: String?, version: String): String {
        if (url.isNullOrEmpty()) return ""
        if (!isRemote(url)) return url
        return if (url.contains("!")) url + version else "$url!$version"
    }

    fun getGifCover(url: String?): String = getVersionUrl(url, GIF_COVER)

    fun getGaussBlurUrl(url: String?): String = getVersionUrl(url, GAUSS_BLUR)

    private fun isRemote(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
}
