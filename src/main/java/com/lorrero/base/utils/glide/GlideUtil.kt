package com.lorrero.base.utils.glide

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import com.lorrero.base.util.ThreadManager
import java.io.File

/**
 * Size and clearing of Glide's image caches.
 */
class GlideUtil private constructor() {

    companion object {
        private val instance = GlideUtil()

        fun getInstances(): GlideUtil = instance
    }

    /**
     * Clears the memory cache (on the main thread) and the disk cache (on a worker thread, as
     * Glide requires).
     */
    fun clearImageAllCache(context: Context) {
        val glide = Glide.get(context)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
        }
        ThreadManager.getInstance().execute { glide.clearDiskCache() }
    }

    /**
     * Bytes held by Glide's disk cache.
     */
    fun getCacheSize(context: Context): Long {
        val dir = Glide.getPhotoCacheDir(context) ?: return 0L
        return dirSize(dir)
    }

    private fun dirSize(file: File): Long {
        if (!file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { dirSize(it) } ?: 0L
    }
}
