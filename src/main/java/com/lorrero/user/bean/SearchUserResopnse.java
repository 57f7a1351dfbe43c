/*
 * Turns a user-search JSON reply into objects. The outer response reads its "users" member as a
 * string and hands it to UsersBean, which reads "total" and builds one User per element of the
 * "data" array. Both classes fill themselves through the CustomConvertBean hook
 * convertJsonObjectToThis and return this.
 */
package com.lorrero.user.bean;

import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** 搜索用户接口返回的数据 */
public class SearchUserResopnse extends CustomConvertBean<SearchUserResopnse> {

    /**
     * Starts as an empty UsersBean so getUsers has a value before any conversion runs; conversion
     * replaces it.
     */
    private UsersBean users = new UsersBean();

    public UsersBean getUsers() {
        return users;
    }

    public void setUsers(UsersBean users) {
        this.users = users;
    }

    @Override
    protected SearchUserResopnse convertJsonObjectToThis(JsonObject jsonObject)
            throws InstantiationException, IllegalAccessException {
        // The member is parsed again from its string form, and the declared reflective exceptions
        // pass through from jsonObjStringToInstance.
        users = jsonObjStringToInstance(JsonUtil.getStringValue(jsonObject, "users"), UsersBean.class);
        return this;
    }

    //users包含的数据
    public static class UsersBean extends CustomConvertBean<UsersBean> {

        @Override
        protected UsersBean convertJsonObjectToThis(JsonObject jsonObject) throws
                InstantiationException, IllegalAccessException {
            total = JsonUtil.getIntValue(jsonObject, "total");
            JsonArray jsonArray = JsonUtil.getJsonArray(jsonObject, "data");
            List<User> data = new ArrayList<>();
            int length = jsonArray.size();
            for(int i = 0; i < length; i++) {
                // Every element must be a JSON object, because Gson's getAsJsonObject throws
                // IllegalStateException otherwise; an empty array yields an empty list.
                JsonObject object = jsonArray.get(i).getAsJsonObject();
                User user = jsonObjStringToInstance(object.toString(), User.class);
                data.add(user);
            }
            // The list is fully built before setData, so data keeps its old value if any element
            // fails.
            setData(data);
            return this;
        }

        //每条包含的数据
        private List<User> data;
        private int total;


        public List<User> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public void setData(List<User> data) {
            this.data = data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }



}
