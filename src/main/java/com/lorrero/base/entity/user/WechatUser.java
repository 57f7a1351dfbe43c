/*
 * Carries a user's openid, unionId, token, profile fields and a gender tag, and lets them pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel is read back by position. CREATOR is the static
 * hook the platform uses to rebuild instances, and getLorreroGender maps the stored tag onto a 1/2
 * convention.
 */
package com.lorrero.base.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrero.base.entity.IntTagEnum;

public class WechatUser  implements Parcelable {

    String openid;
    String unionId;
    String token;
    String nickname;
    String country;
    String avatar;
    /**
     * Defaults to 0, the SSDKGenderMale tag. It is unboxed when parcelled or compared, so a null
     * value would throw NullPointerException at those points.
     */
    Integer gender=0;

    public String getAvatar() {
        return avatar;
    }

    /**
     *  return 1 男
     *  2 女
     *  LorreroGender vs MOB GENDER
     *  1             0
     *  2             1
     */
    public int getLorreroGender() {
        // Example: tag 1 gives 2, while tags 0 and 2, and any other value, give 1.
        return   gender==WechatGenderType.SSDKGenderFemale.tag? 2:1;
    }

    public String getCountry() {
        return country;
    }

    public Integer getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public WechatUser(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must mirror the read order in the Parcel constructor; a new field
        // has to go at the same position in both.
        dest.writeString(this.openid);
        dest.writeString(this.unionId);
        dest.writeString(this.token);
        dest.writeString(this.nickname);
        dest.writeString(this.country);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
    }

    protected WechatUser(Parcel in) {
        this.openid = in.readString();
        this.unionId = in.readString();
        this.token = in.readString();
        this.nickname = in.readString();
        this.country = in.readString();
        this.avatar = in.readString();
        // readInt returns a primitive, which is boxed back into the Integer field.
        this.gender = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild WechatUser objects
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WechatUser> CREATOR = new Parcelable.Creator<WechatUser>() {
        @Override
        public WechatUser createFromParcel(Parcel source) {
            return new WechatUser(source);
        }

        @Override
        public WechatUser[] newArray(int size) {
            return new WechatUser[size];
        }
    };
    /**
     * getGender holds these tag values, and getLorreroGender tests only for tag 1.
     */
    public enum WechatGenderType implements IntTagEnum{
        SSDKGenderMale(0),
        SSDKGenderFemale(1),
        SSDKGenderUnknown(2);

        int tag;
        WechatGenderType(int i){
            this.tag=i;
        }
        @Override
        public int getTag(){
            return tag;
        }

        /**
         * The tag lives on a process-wide enum constant, so changing it alters what
         * getLorreroGender compares against everywhere.
         */
        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
