/*
 * Turns a likes response JSON object into a list of LikeBean entries. The outer
 * convertJsonObjectToThis walks the "likes" array and hands each element to a fresh LikeBean. Each
 * LikeBean fills its numeric and string fields and builds its users list. It then normalizes
 * objectType against the LikeType tags and, depending on that type, decodes the "object" member
 * into a garage, comment or feed payload. The outer list is replaced as a whole, so results of an
 * earlier conversion are not merged in.
 */
package com.lorrero.lorrero.bean;

import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.like.typeEnum.LikeType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LikeListResponse extends CustomConvertBean<LikeListResponse> {

    private List<LikeBean> likes = new ArrayList<>();

    public List<LikeBean> getLikes() {
        return likes;
    }

    public void setLikes(List<LikeBean> likes) {
        this.likes = likes;
    }

    @Override
    protected LikeListResponse convertJsonObjectToThis(JsonObject jsonObject) throws InstantiationException, IllegalAccessException {
        // Entries are collected into a new list and set at the end, so getLikes keeps returning
        // the earlier list until the whole array has been read.
        List<LikeBean> lives = new ArrayList<>();
        JsonArray array = JsonUtil.getJsonArray(jsonObject, "likes");
        final int num = array.size();
        for (int i = 0; i < num; i++) {
            JsonObject object = array.get(i).getAsJsonObject();
            LikeBean likeBean = new LikeBean();
            // The bean's conversion returns the same instance it fills, so this reassignment keeps
            // the object created just above.
            likeBean = likeBean.convertJsonObjectToThis(object);
            lives.add(likeBean);
        }

        setLikes(lives);
        return this;
    }

    /**
     * One like record: who liked it (users), what was liked (objectId, objectType, objectUserId)
     * and, for the handled types, the liked item decoded from the "object" member.
     */
    public static class LikeBean extends CustomConvertBean<LikeBean> {
        private int id;
        private int objectId;
        private int objectUserId;
        private int objectType;
        private int count;
        private String updated_at = "";
        private List<User> users = new ArrayList<>();
        private GarageBean garageBean;
        private CommentBean comment; //包括论坛评论和视频评论

        private VideoItem video;

        private FeedBean feed;

        public CommentBean getComment() {
            return comment;
        }

        public int getCount() {
            return count;
        }

        public FeedBean getFeed() {
            return feed;
        }

        public GarageBean getGarageBean() {
            return garageBean;
        }

        public int getId() {
            return id;
        }

        public int getObjectId() {
            return objectId;
        }

        public int getObjectType() {
            return objectType;
        }

        public int getObjectUserId() {
            return objectUserId;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public List<User> getUsers() {
            return users;
        }

        public VideoItem getVideo() {
            return video;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFeed(FeedBean feed) {
            this.feed = feed;
        }

        public void setGarageBean(GarageBean garageBean) {
            this.garageBean = garageBean;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public void setObjectUserId(int objectUserId) {
            this.objectUserId = objectUserId;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }

        public void setVideo(VideoItem video) {
            this.video = video;
        }

        @Override
        protected LikeBean convertJsonObjectToThis(JsonObject jsonObject) throws InstantiationException, IllegalAccessException {
            setId(JsonUtil.getIntValue(jsonObject, "id"));
            setObjectId(JsonUtil.getIntValue(jsonObject, "objectId"));
            setObjectUserId(JsonUtil.getIntValue(jsonObject, "objectUserId"));
            setCount(JsonUtil.getIntValue(jsonObject,"count"));
            setUpdated_at(JsonUtil.getStringValue(jsonObject, "updated_at"));

            // Each array element is serialized back to a string and parsed into a User; an empty
            // array leaves users as an empty list.
            JsonArray usersArray = JsonUtil.getJsonArray(jsonObject, "users");
            Iterator<JsonElement> iterator = usersArray.iterator();
            List<User> users = new ArrayList<>();
            while (iterator.hasNext()) {
                JsonElement next = iterator.next();
                User fromJson = JsonUtil.jsonStr2Instance(next.toString(), User.class);
                users.add(fromJson);
            }
            setUsers(users);

            // A value that matches no LikeType tag, or that equals UNSUPPORT's tag, is stored as
            // UNSUPPORT's tag. For example, if the JSON holds objectType 7 and no constant has tag
            // 7, the stored type becomes LikeType.UNSUPPORT.getTag().
            int objectType = JsonUtil.getIntValue(jsonObject, "objectType");
            boolean isNMaybe = true;
            for (LikeType likeType : LikeType.values()) {
                if (likeType.getTag() == objectType && likeType.getTag() != LikeType.UNSUPPORT.getTag()) {
                    isNMaybe = false;
                    break;
                }
            }
            if (isNMaybe) setObjectType(LikeType.UNSUPPORT.getTag());
            else setObjectType(objectType);

            // At most one payload field is filled per record, chosen from the normalized type; a
            // type other than these four sets none of garageBean, comment or feed.
            if (getObjectType() == LikeType.GARAGE.getTag()) {
                setGarageBean(JsonUtil.jsonStr2Instance(JsonUtil.getStringValue(jsonObject,"object"),GarageBean.class));
            } else if (getObjectType() == LikeType.VIDEO_REPLY.getTag()) {
                final String objectComment = JsonUtil.getStringValue(jsonObject, "object");
                // Video replies and forum post replies both land in comment, so callers must check
                // objectType to tell them apart.
                comment = JsonUtil.jsonStr2Instance(objectComment, CommentBean.class);
            } else if (getObjectType() == LikeType.FORUM_POST.getTag()) {
                feed = CustomConvertBean.jsonObjStringToInstance(JsonUtil.getStringValue(jsonObject,"object"), FeedBean.class);
            } else if (getObjectType() == LikeType.FORUM_POST_REPLY.getTag()) {
                comment = JsonUtil.jsonStr2Instance(JsonUtil.getStringValue(jsonObject,"object"), CommentBean.class);
            }

            return this;
        }
    }
}
