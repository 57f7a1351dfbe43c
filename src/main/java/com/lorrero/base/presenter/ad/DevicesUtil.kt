package com.lorrero.base.presenter.ad

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/** A stable id for this device: the Android id, or a random id kept in preferences. */
object DevicesUtil {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        return prefs.getString("unique_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("unique_id", it).apply()
        }
    }
}
