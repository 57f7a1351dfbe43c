/*
 * Gson-mapped offline shop with nested address, cover-image and column records.
 * covert2FeedPoiModel copies the name, place and coordinates into a FeedPoiModel that also keeps a
 * reference to this shop. The rating members read ratingStar or rescale it against the fixed
 * rateStarRange of 5.
 */
package com.lorrero.base.entity.store.offline

import com.lorrero.base.entity.location.FeedPoiModel
import com.google.gson.annotations.SerializedName

class OffLineShop {

    @SerializedName("addressInfo")
    var addressInfo: AddressInfoBean? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("imageCount")
    var imageCount: Int = 0

    @SerializedName("ratingCount")
    var ratingCount: Int = 0

    /**
     * getShowRateStar and setShopScore treat this value as lying on the rateStarRange scale.
     */
    @SerializedName("ratingStar")
    var ratingStar: Float = 0.toFloat()

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("encodeId")
    var encodeId: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("poiId")
    var poiId: String = ""

    @SerializedName("updated_at")
    var updated_at: String = ""

    @SerializedName("created_at")
    var created_at: String = ""

    @SerializedName("coverImages")
    var coverImages: List<CoverImagesBean> = mutableListOf()

    @SerializedName("businessHours")
    var businessHours: List<String> = mutableListOf()

    @SerializedName("columns")
    var columns: List<ColumnsBean> = mutableListOf()

    class AddressInfoBean {
        @SerializedName("latitude")
        var latitude: Double = 0.toDouble()

        @SerializedName("longitude")
        var longitude: Double = 0.toDouble()

        @SerializedName("province")
        var province: String = ""

        @SerializedName("city")
        var city: String = ""

        @SerializedName("district")
        var district: String = ""

        @SerializedName("address")
        var address: String = ""

        @SerializedName("placeName")
        var placeName: String = ""
    }

    class CoverImagesBean {
        @SerializedName("url")
        var url: String = ""

        @SerializedName("isIsImage")
        var isIsImage: Boolean = false
    }

    class ColumnsBean {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("name")
        var name: String = ""
    }

    /**
     * Without addressInfo, the text fields become empty strings and both coordinates become 0.0.
     * The address is taken from placeName, not from AddressInfoBean.address.
     */
    fun covert2FeedPoiModel() : FeedPoiModel {
        val feedPoiModel = FeedPoiModel()
        feedPoiModel.pid
        feedPoiModel.title = this.name
        feedPoiModel.address = this.addressInfo?.placeName ?: ""
        feedPoiModel.province = this.addressInfo?.province ?: ""
        feedPoiModel.city = this.addressInfo?.city ?: ""
        feedPoiModel.lat = this.addressInfo?.latitude ?: 0.0
        feedPoiModel.lng = this.addressInfo?.longitude ?: 0.0
        feedPoiModel.offLineShop = this
        return feedPoiModel
    }

    companion object {
        /**
         * Fixed star scale shared by every shop; both conversion methods divide by it or into it.
         */
        val rateStarRange = 5f
    }

    /**
     * Rescales ratingStar from the 5-star scale to a scale of showTotalStartCount stars: 4 on a
     * scale of 10 gives 4 / (5 / 10) = 8. A count of 0 makes the divisor infinite, so the result
     * is 0.
     */
    fun getShowRateStar(showTotalStartCount: Int) : Float {
        return ratingStar / (rateStarRange / showTotalStartCount)
    }

    /**
     * 展示服务分数
     */
    val showShopScore: Float
        get() = ratingStar

    /**
     * 展示分数str
     */
    val showShopScoreStr: String
        get() = String.format("%.1f", ratingStar)

    /**
     * Inverse of getShowRateStar: a server score of 8 out of 10 is stored as 8 * (5 / 10) = 4.
     */
    fun setShopScore(serverScore: Float, feedRateStarRange: Int) {
        ratingStar = serverScore * (rateStarRange / feedRateStarRange.toFloat())
    }
}
