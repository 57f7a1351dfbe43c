/*
 * Holds one quality's name and play path and can be passed in a Parcel; VideoItem parcels its
 * quality list with this CREATOR. Both strings start empty.
 */
package com.lorrero.base.entity.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable quality of a video: its name (shown in the quality picker) and play path.
 */
public class QualityBean implements Parcelable {

    private String name = "";
    private String path = "";

    public QualityBean() {
    }

    /**
     * Reads name and then path, the same order writeToParcel uses; swapping either side swaps the
     * two values.
     */
    protected QualityBean(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android, and by createTypedArrayList in VideoItem, to rebuild each entry.
     */
    public static final Creator<QualityBean> CREATOR = new Creator<QualityBean>() {
        @Override
        public QualityBean createFromParcel(Parcel in) {
            return new QualityBean(in);
        }

        @Override
        public QualityBean[] newArray(int size) {
            return new QualityBean[size];
        }
    };
}
