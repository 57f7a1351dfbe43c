/*
 * Holds a photographer role profile and fills itself from a Gson JsonObject through
 * convertJsonObjectToThis, which copies the scalar fields and builds three lists of nested beans.
 * Each nested type converts its own object the same way. Conversion changes and returns this same
 * instance, and each converter returns null only when given a null object. The "location" key is
 * flattened from an array of arrays into one list, while "beGoodAt" and "albums" are read as
 * strings and passed to jsonArrayStringToInstanceList from the shared base class.
 */
package com.lorrero.base.entity.user;

import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserRolePhotogragherBean extends CustomConvertBean<UserRolePhotogragherBean> {

    /**
     * String fields start as empty strings and the lists as empty lists, so a bean that is never
     * converted or set returns non-null values from its getters.
     */
    String phone="";
    String wechat="";
    String introduction ="";
    /**
     * Filled from the JSON key "private", not from a key matching this field's name.
     */
    int isPrivate = 0;
    private List<UserRolePhotogragherLocationBean> location=new ArrayList<>();
    private List<UserRolePhotogragherBeGoodAtBean> beGoodAt =new ArrayList<>();
    private List<UserRolePhotogragherAlbumBean> albums=new ArrayList<>();


    /**
     * Returns the list itself, so a caller that modifies it changes this bean.
     */
    public List<UserRolePhotogragherAlbumBean> getAlbums() {
        return albums;
    }

    public List<UserRolePhotogragherBeGoodAtBean> getBeGoodAt() {
        return beGoodAt;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public List<UserRolePhotogragherLocationBean> getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setAlbums(List<UserRolePhotogragherAlbumBean> albums) {
        this.albums = albums;
    }

    public void setBeGoodAt(List<UserRolePhotogragherBeGoodAtBean> beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsPrivate(int aPrivate) {
        isPrivate = aPrivate;
    }

    public void setLocation(List<UserRolePhotogragherLocationBean> location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    @Override
    protected UserRolePhotogragherBean convertJsonObjectToThis(JsonObject jsonObject) {
        // A null object yields null instead of this bean, so callers must check the result.
        // Otherwise all seven fields below are overwritten, replacing what the bean held.
        if(jsonObject ==null) return  null;

        setPhone(JsonUtil.getStringValue(jsonObject, "phone"));
        setWechat(JsonUtil.getStringValue(jsonObject, "wechat"));
        setIntroduction(JsonUtil.getStringValue(jsonObject, "introduction"));
        setIsPrivate(JsonUtil.getIntValue(jsonObject, "private"));
        // "beGoodAt" is fetched as a string and parsed into UserRolePhotogragherBeGoodAtBean
        // instances by the base-class helper.
        setBeGoodAt( jsonArrayStringToInstanceList(JsonUtil.getStringValue(jsonObject, "beGoodAt"),UserRolePhotogragherBeGoodAtBean.class ) );

        // A fresh list is filled and assigned only after the loop, so the old location list is
        // replaced rather than appended to.
        List<UserRolePhotogragherLocationBean >locationUserRolePhotogragherLocationBeans=new ArrayList<>();

        // "location" is an array of arrays of location objects
        JsonArray jsonArray=JsonUtil.getJsonArray(jsonObject,"location")  ;
        for(JsonElement e:jsonArray ){
            // Each outer element must itself be an array. Gson's getAsJsonArray throws
            // IllegalStateException otherwise, and getAsJsonObject below does the same for inner
            // elements that are not objects.
            JsonArray ja=e.getAsJsonArray();
            for(JsonElement e1:ja){

               // Example: [[{"name":"A"},{"name":"B"}],[{"name":"C"}]] yields three beans A, B, C
               // in that order, and the grouping is lost.
               UserRolePhotogragherLocationBean instance= JsonUtil.jsonObj2Instance(e1.getAsJsonObject(),UserRolePhotogragherLocationBean.class);


                locationUserRolePhotogragherLocationBeans.add(instance);
            }
        }

        setLocation(locationUserRolePhotogragherLocationBeans );


        setAlbums( jsonArrayStringToInstanceList(JsonUtil.getStringValue(jsonObject, "albums"),UserRolePhotogragherAlbumBean.class ) );



        return this;
    }

    /**
     * Skill tag with one name field, read from the "name" key.
     */
    public static class UserRolePhotogragherBeGoodAtBean extends CustomConvertBean<UserRolePhotogragherBeGoodAtBean> {

        String name="";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        protected UserRolePhotogragherBeGoodAtBean convertJsonObjectToThis(JsonObject jsonObject) {

            if(jsonObject ==null) return  null;

            setName(JsonUtil.getStringValue(jsonObject, "name"));

            return  this;
        }

    }

    /**
     * Same shape as the good-at bean; its instances come from the inner objects of the nested
     * "location" arrays.
     */
    public static class UserRolePhotogragherLocationBean extends CustomConvertBean<UserRolePhotogragherLocationBean> {

        String name="";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        protected UserRolePhotogragherLocationBean convertJsonObjectToThis(JsonObject jsonObject) {

            if(jsonObject ==null) return  null;
            setName(JsonUtil.getStringValue(jsonObject, "name"));

            return  this;
        }


    }

    public static class UserRolePhotogragherAlbumBean  extends CustomConvertBean<UserRolePhotogragherAlbumBean>{

        /**
         * w and h start at 1024. Conversion reads only "url", so converted albums keep 1024 for
         * both unless setW and setH are called.
         */
        String  url="";
        int w=1024;
        int h =1024;

        public int getH() {
            return h;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(int w) {
            this.w = w;
        }

        @Override
        protected UserRolePhotogragherAlbumBean convertJsonObjectToThis(JsonObject jsonObject) {
            if(jsonObject ==null) return  null;
            setUrl(JsonUtil.getStringValue(jsonObject, "url"));
            return  this;
        }
    }

}
