/*
 * Tracks, for the privacy and user agreement protocols, the version date the user last accepted, a
 * newer pending one, and the latest date that forces acceptance. Server JSON is parsed into
 * ProtocolsVersionsConfig. updateWithNewVersionsConfig then merges its publish and force dates
 * into the cached VersionDates. Callers query haveProtocolsNeedRead or the force checks, and after
 * the user accepts, the mark methods move the pending date into the accepted one.
 */
package com.lorrero.base.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 用户协议，隐私协议的缓存版本号
 * */
class ProtocolsVersions {

    companion object {
        const val PrivacyKey = "privacy"
        const val AgreementKey = "agreement"
    }

    @SerializedName(PrivacyKey)
    var privacy : VersionDates? = null

    @SerializedName(AgreementKey)
    var agreement : VersionDates? = null

    /**
     * A missing section counts as nothing pending.
     */
    fun haveProtocolsNeedRead() = (privacy?.hasNew() ?: false) || (agreement?.hasNew() ?: false)

    /**
     * A force date alone is not enough; a newer version must also be pending.
     */
    fun privacyForce() = (privacy?.hasNew() ?: false) && (privacy?.shouldForceAgree() ?: false)

    fun agreementForce() = (agreement?.hasNew() ?: false) && (agreement?.shouldForceAgree() ?: false)

    fun markNewPrivacyRead() = privacy?.markNewEnd() ?: false //有新发布的版本已读

    fun markNewUserAgreementRead() = agreement?.markNewEnd() ?: false

    /**
     * A VersionDates is created only when the config carries that section. If the config lacks it,
     * an existing one is kept, but updateWithVersionConfig(null) clears all its dates.
     */
    fun updateWithNewVersionsConfig(versionsConfig : ProtocolsVersionsConfig) {
        if (versionsConfig.privacy != null && this.privacy == null) {
            this.privacy = VersionDates()
        }
        privacy?.updateWithVersionConfig(versionsConfig.privacy)

        if (versionsConfig.agreement != null && this.agreement == null) {
            this.agreement = VersionDates()
        }
        agreement?.updateWithVersionConfig(versionsConfig.agreement)
    }

    class VersionDates {

        @SerializedName("current")//当前用户同意的版本日期，即上次同意的版本日期
        var curVersionDate : Date? = null

        @SerializedName("new_version")//当前发布的新版本,
        var newVersionDate : Date? = null

        @SerializedName("last_force")//当前最新一次需要强制展示的日期
        var lastForceDate : Date? = null

        companion object {
            /**
             * Returns the non-null date if only one is set, null if both are null, and dateL when
             * they are equal.
             */
            fun newestDate(dateL : Date?, dateR : Date?) : Date? {
                if (dateL == null) {
                    return dateR
                }
                if (dateR == null) {
                    return dateL
                }
                return if (dateL.before(dateR)) {
                    dateR
                } else {
                    dateL
                }

            }
        }

        /**
         * Pending means a newVersionDate strictly later than the accepted date, so equal dates
         * count as already read.
         */
        fun hasNew() : Boolean{
            //curVersionDate 为 null 时 after 会抛出异常，此时只要有新版本即返回 true
            try {
                if (newVersionDate != null && newVersionDate!!.after(curVersionDate)) {
                    return true
                }
            }catch (ex : Exception) {
                if (newVersionDate != null) {
                    return true
                }
            }
            return false
        }

        /**
         * @return 是否有新版本
         * */
        fun markNewEnd() : Boolean {
            if (newVersionDate == null) {
                return false
            }
            // A pending date that is not later than the accepted one is dropped and the accepted
            // date is left alone, so a repeat call returns false.
            if (curVersionDate != null && !newVersionDate!!.after(curVersionDate)) {
                newVersionDate = null
                return false
            }
            // E.g. accepted day 1 and pending day 3 leaves accepted day 3 and nothing pending.
            curVersionDate = newVersionDate
            newVersionDate = null
            return true
        }

        /**
         * 当前发布的版本时间，是否早于最后强制弹的时间，则当前版本需要强制展示
         * */
        fun shouldForceAgree() : Boolean{
            if (lastForceDate == null) {
                return false
            }
            // A user who never accepted must be forced once a force date exists. Otherwise,
            // accepted day 2 with last force day 5 forces, while accepted day 5 does not.
            return (curVersionDate ?: return true).before(lastForceDate!!)

        }

        fun updateWithVersionConfig(config: ProtocolsVersionsConfig.VersionConfig?) {
            val newVersionDate_ = config?.date

            // With no date from the server, all three dates are wiped, so nothing is pending or
            // forced afterwards.
            if (config == null || newVersionDate_ == null) {
                curVersionDate = null
                newVersionDate = null
                lastForceDate = null
                return
            }

            try {
                // The sentinel date makes all three dates equal, so hasNew and shouldForceAgree
                // both return false.
                if (ProtocolsVersionsConfig.farFarAwayDate.compareTo(newVersionDate_) == 0) {
                    curVersionDate = newVersionDate_
                    newVersionDate = newVersionDate_
                    lastForceDate = newVersionDate_
                    return
                }
            }catch (ex : Exception){

            }

            // An incoming date earlier than the accepted one resets all three dates to it, with
            // the same effect.
            if (curVersionDate != null && newVersionDate_.before(curVersionDate)) {
                curVersionDate = newVersionDate_
                newVersionDate = newVersionDate_
                lastForceDate = newVersionDate_
                return
            }

            // The force date is copied even when null. The pending date only moves forward, and
            // curVersionDate is not touched here.
            lastForceDate = config.lastForceDate

            if (newVersionDate == null || newVersionDate!!.before(newVersionDate_)){
                newVersionDate = newVersionDate_
            }
        }
    }

    class ProtocolsVersionsConfig : CustomConvertBean<ProtocolsVersionsConfig>() {

        companion object {
            /**
             * Parsed from a year-only pattern, so it is the start of that year in the default time
             * zone. updateWithVersionConfig matches it by exact value.
             */
            val farFarAwayDate = SimpleDateFormat("yyyy", Locale.CHINA).parse("2125")!!

            @JvmStatic
            fun farFarWayConfig() : ProtocolsVersionsConfig {
                val config = ProtocolsVersionsConfig()
                val versionConfig = VersionConfig()
                versionConfig.date = farFarAwayDate
                config.agreement = versionConfig
                config.privacy = versionConfig
                return config
            }
        }

        @SerializedName(PrivacyKey)
        var privacy : VersionConfig? = null

        @SerializedName(AgreementKey)
        var agreement : VersionConfig? = null

        /**
         * A null object leaves the fields unchanged. Each section has its own try, so a failure in
         * one keeps that field as it was and does not stop the other.
         */
        override fun convertJsonObjectToThis(jsonObject: JsonObject?): ProtocolsVersionsConfig {
            jsonObject ?: return this
            try {
                val privacyObj = jsonObject.getAsJsonObject("privacy")
                this.privacy = VersionConfig().jsonObjToInstance(privacyObj)
            }catch (ex : Exception) {

            }

            try {
                val agreementObj = jsonObject.getAsJsonObject("agreement")
                this.agreement = VersionConfig().jsonObjToInstance(agreementObj)
            }catch (ex : Exception) {

            }
            return this
        }

        class VersionConfig : CustomConvertBean<VersionConfig>(){

            companion object {
                const val DateKey = "date"
                const val LastForceDateKey = "last_force_date"
            }

            @SerializedName(DateKey)
            var date : Date? = null

            @SerializedName(LastForceDateKey)
            var lastForceDate : Date? = null

            /**
             * Any value that fails to parse becomes null rather than an error. A null date later
             * makes updateWithVersionConfig clear the cached dates.
             */
            override fun convertJsonObjectToThis(jsonObject: JsonObject?): VersionConfig {
                val dateFormate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val dateStr = JsonUtil.getStringValue(jsonObject, DateKey)
                date = try {
                    dateFormate.parse(dateStr)
                }catch (ex : Exception){
                    null
                }

                val lastForceDateStr = JsonUtil.getStringValue(jsonObject, LastForceDateKey)
                lastForceDate = try {
                    dateFormate.parse(lastForceDateStr)
                }catch (ex : Exception){
                    null
                }

                return this
            }
        }
    }
}
