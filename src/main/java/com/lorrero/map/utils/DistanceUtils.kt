/*
 * Computes the great-circle distance in metres between two points given in degrees, using the
 * haversine formula on a sphere of radius 6378137 m. Both methods take longitude before latitude
 * for each point. getDistance converts each degree value to radians through rad and rounds the
 * result. getDistanceStr calls getDistance and picks metres or kilometres for display.
 */
package com.lorrero.map.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class DistanceUtils {
    companion object {
        private const val EARTH_RADIUS = 6378137.0

        /**
         * @param longitude  第一个经度
         * @param latitue    第一个纬度
         * @param longitude2 第二个经度
         * @param latitue2   第二个纬度
         * @return 返回距离
         */
        @JvmStatic
        fun getDistance(
            longitude: Double,
            latitue: Double,
            longitude2: Double,
            latitue2: Double
        ): Double {
            // 纬度
            val lat1 = rad(latitue)
            val lat2 = rad(latitue2)
            // 经度
            val lon1 = rad(longitude)
            val lon2 = rad(longitude2)
            // 纬度之差
            val a: Double = lat1 - lat2
            // 经度之差
            val b: Double = lon1 - lon2
            // 计算两点距离的公式
            var s = 2 * asin(
                sqrt(
                    (
                        sin(
                            a / 2
                        ).pow(2.0)
                        ) + (
                        cos(
                            lat1
                        ) * cos(
                            lat2
                        ) * sin(
                            b / 2
                        ).pow(2.0)
                        )
                )
            )
            // 弧长乘地球半径, 返回单位: 米
            s *= EARTH_RADIUS
            // Rounds to four decimal places. For example, 1234.567891 becomes round(12345678.91) =
            // 12345679, and dividing by 10000.0 gives 1234.5679.
            s = Math.round(s * 10000) / 10000.toDouble()
            return s
        }

        @JvmStatic
        fun getDistanceStr(
            longitude: Double,
            latitue: Double,
            longitude2: Double,
            latitue2: Double
        ): String {
            val distance = getDistance(longitude, latitue, longitude2, latitue2)
            // "0.0" always prints exactly one decimal, and the separator follows the default
            // locale. HALF_UP makes 0.25 print as "0.3" rather than the default HALF_EVEN "0.2".
            val df = DecimalFormat("0.0")
            df.roundingMode = RoundingMode.HALF_UP
            // The unit is chosen before rounding, so 999.96 m prints as "1000.0 米". 1500 m prints
            // as "1.5 公里".
            return if (distance < 1000.0) {
                df.format(distance) + " 米"
            } else df.format(distance / 1000) + " 公里"
        }

        /**
         * 根据角度计算弧度
         *
         * @param d 度数
         * @return 返回弧度
         */
        @JvmStatic
        private fun rad(d: Double): Double {
            // For example, 180 degrees gives π.
            return d * Math.PI / 180.0
        }
    }
}
