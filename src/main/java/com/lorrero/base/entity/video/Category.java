/*
 * Holds a video category that can travel in a Parcel and can be stored as JSON in a database
 * column through its nested converter. writeToParcel and the Parcel constructor handle id and then
 * name, in that order.
 */
package com.lorrero.base.entity.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrero.base.module.db.Object2JsonConverter;

/**
 * A video category (id and name).
 */
public class Category implements Parcelable {

    private int id;
    private String name = "";

    public Category() {
    }

    /**
     * Convenience constructor that sets both fields at once; name is kept as given, including
     * null.
     */
    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Must read id before name to mirror writeToParcel.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name to unparcel a Category.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * Stores a Category in a database column as JSON.
     */
    public static class Category2StringConvert extends Object2JsonConverter<Category> {
    }
}
