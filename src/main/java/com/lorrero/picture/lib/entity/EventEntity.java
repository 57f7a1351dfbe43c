/*
 * Carries an event code, a list of LocalMedia items and a position between Android components as a
 * Parcelable.
 */
package com.lorrero.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EventEntity implements Parcelable {
    public int what;
    /**
     * Starts as an empty list, but the list constructors replace it with the caller's own list
     * object rather than a copy.
     */
    public List<LocalMedia> medias = new ArrayList<>();
    public int position;

    public EventEntity() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: what, position, then medias.
     * Changing the order on one side only makes every later field read wrong.
     */
    protected EventEntity(Parcel in) {
        what = in.readInt();
        position = in.readInt();
        medias = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    public static final Creator<EventEntity> CREATOR = new Creator<EventEntity>() {
        @Override
        public EventEntity createFromParcel(Parcel in) {
            return new EventEntity(in);
        }

        @Override
        public EventEntity[] newArray(int size) {
            return new EventEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(what);
        dest.writeInt(position);
        dest.writeTypedList(medias);
    }

    public EventEntity(int what) {
        this.what = what;
    }

    public EventEntity(int what, List<LocalMedia> medias) {
        this.what = what;
        this.medias = medias;
    }

    public EventEntity(int what, int position) {
        this.what = what;
        this.position = position;
    }

    public EventEntity(int what, List<LocalMedia> medias, int position) {
        this.what = what;
        this.position = position;
        this.medias = medias;
    }
}
