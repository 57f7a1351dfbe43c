/*
 * Holds a video author and can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor write and read the same seven fields in the same order. CREATOR is
 * what Android uses to rebuild an instance from a parcel. followed travels as one byte, 1 or 0.
 */
package com.lorrero.base.entity.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video author (channel). followed is the signed-in user's follow state, kept on the client.
 */
public class AuthorInfo implements Parcelable {

    private int id;
    private int userId;
    private String name = "";
    private String icon = "";
    private String description = "";
    private int videoNum;
    private boolean followed;

    public AuthorInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field on one side without the other shifts every later read.
     */
    protected AuthorInfo(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        name = in.readString();
        icon = in.readString();
        description = in.readString();
        videoNum = in.readInt();
        // Any nonzero byte reads back as true, not only 1.
        followed = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeInt(videoNum);
        dest.writeByte((byte) (followed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild an AuthorInfo from a parcel, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<AuthorInfo> CREATOR = new Creator<AuthorInfo>() {
        @Override
        public AuthorInfo createFromParcel(Parcel in) {
            return new AuthorInfo(in);
        }

        @Override
        public AuthorInfo[] newArray(int size) {
            return new AuthorInfo[size];
        }
    };
}
