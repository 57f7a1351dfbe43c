/*
 * Carries a garage id, year, name and color between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.lorrero.base.entity.garage

import android.os.Parcel
import android.os.Parcelable

class GarageResult : Parcelable {
    var garageId = 0
    var year = ""
    var name = ""
    var color = ""
    constructor(garageId: Int, year: String, name: String, color: String) {
        this.garageId = garageId
        this.year = year
        this.name = name
        this.color = color
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(garageId)
        dest.writeString(year)
        dest.writeString(name)
        dest.writeString(color)
    }

    protected constructor(`in`: Parcel) {
        garageId = `in`.readInt()
        // A null string read back becomes empty, keeping the fields non-null.
        year = `in`.readString() ?: ""
        name = `in`.readString() ?: ""
        color = `in`.readString() ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarageResult> = object : Parcelable.Creator<GarageResult> {
            override fun createFromParcel(source: Parcel): GarageResult {
                return GarageResult(source)
            }

            override fun newArray(size: Int): Array<GarageResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
