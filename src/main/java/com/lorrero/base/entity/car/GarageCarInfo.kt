/*
 * Holds one garage car record (ids, counters, sale state, colors, view images and timestamps) and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the properties
 * in a fixed sequence, and the protected constructor, reached through CREATOR, reads them back in
 * that same sequence. A Parcel carries no field names, so the two lists must stay aligned. Strings
 * that come back null are replaced by empty strings, so every property stays non-null.
 */
package com.lorrero.base.entity.car

import android.os.Parcel
import android.os.Parcelable

class GarageCarInfo() : Parcelable {

    /**
     * 车库ID
     */
    var garageId = 0

    /**
     * carID
     */
    var carId = 0

    /**
     * 车型ID
     */
    var seriesId = ""

    /**
     * 用户ID
     */
    var userId = ""

    /**
     * 颜色ID
     */
    var colorId = 0

    /**
     * 喜欢数量
     */
    var likeCount = 0

    /**
     * HOT车
     */
    var hot = 0

    /**
     * 排名
     */
    var rank = 0

    /**
     * 浏览量
     */
    var viewCount = 0

    /**
     * 是否出售
     */
    var isSaled = 0

    /**
     * 出售时间
     */
    var saledTime = ""

    /**
     * 名称
     */
    var name = ""

    /**
     * 年款
     */
    var year = ""

    /**
     * 主色调
     */
    var mainColor = ""

    /**
     * 主色调值
     */
    var mainColorValue = ""

    /**
     * 副色调
     */
    var minorColor = ""

    /**
     * 副色调值
     */
    var minorColorValue = ""

    /**
     * 前方照片
     */
    var frontViewImage = ""

    /**
     * 背面照片
     */
    var backViewImage = ""

    /**
     * 侧面照片
     */
    var sideViewImage = ""

    /**
     * 状态
     */
    var status = 0

    /**
     * 总数
     */
    var totalNum = 0

    /**
     * 是否喜欢
     */
    var isLiked = 0

    /**
     * 证书ID，默认为0
     */
    var certificateId: Int = 0

    var created_at = ""
    var updated_at = ""


    /**
     * Calls the no-argument constructor first so every default exists, then overwrites each
     * property in write order; a read with the wrong type or position makes every later field pick
     * up the wrong bytes.
     */
    protected constructor(parcel: Parcel) : this() {
        garageId = parcel.readInt()
        carId = parcel.readInt()
        // readString can return null; the elvis fallback keeps the non-null String type, so a null
        // sent over arrives as an empty string.
        seriesId = parcel.readString() ?: ""
        userId = parcel.readString() ?: ""
        colorId = parcel.readInt()
        likeCount = parcel.readInt()
        hot = parcel.readInt()
        rank = parcel.readInt()
        viewCount = parcel.readInt()
        isSaled = parcel.readInt()
        saledTime = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        year = parcel.readString() ?: ""
        mainColor = parcel.readString() ?: ""
        mainColorValue = parcel.readString() ?: ""
        minorColor = parcel.readString() ?: ""
        minorColorValue = parcel.readString() ?: ""
        frontViewImage = parcel.readString() ?: ""
        backViewImage = parcel.readString() ?: ""
        sideViewImage = parcel.readString() ?: ""
        status = parcel.readInt()
        totalNum = parcel.readInt()
        isLiked = parcel.readInt()
        certificateId = parcel.readInt()
        created_at = parcel.readString() ?: ""
        updated_at = parcel.readString() ?: ""
    }

    /**
     * Inserting or moving a write here without the same change in the constructor shifts every
     * read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(garageId)
        dest.writeInt(carId)
        dest.writeString(seriesId)
        dest.writeString(userId)
        dest.writeInt(colorId)
        dest.writeInt(likeCount)
        dest.writeInt(hot)
        dest.writeInt(rank)
        dest.writeInt(viewCount)
        dest.writeInt(isSaled)
        dest.writeString(saledTime)
        dest.writeString(name)
        dest.writeString(year)
        dest.writeString(mainColor)
        dest.writeString(mainColorValue)
        dest.writeString(minorColor)
        dest.writeString(minorColorValue)
        dest.writeString(frontViewImage)
        dest.writeString(backViewImage)
        dest.writeString(sideViewImage)
        dest.writeInt(status)
        dest.writeInt(totalNum)
        dest.writeInt(isLiked)
        dest.writeInt(certificateId)
        dest.writeString(created_at)
        dest.writeString(updated_at)
    }

    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field on the Java class, which is where
         * Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GarageCarInfo> = object : Parcelable.Creator<GarageCarInfo> {
            override fun createFromParcel(source: Parcel): GarageCarInfo {
                return GarageCarInfo(source)
            }

            // Slots start null; the platform fills them through createFromParcel.
            override fun newArray(size: Int): Array<GarageCarInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
