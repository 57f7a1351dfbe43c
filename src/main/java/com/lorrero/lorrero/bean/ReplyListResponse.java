/*
 * Turns a replies response JSON object into a list of ReplyBean entries and gives each entry
 * helpers for the screens that show them. The outer conversion feeds every element of "replies" to
 * a fresh ReplyBean. Each ReplyBean reads its scalar fields, parses a bracketed pictures string
 * into a list and normalizes objectType against the CommentType tags. It also decodes the author
 * and fills feed and comment only when their sources apply. getReplyToId, getVideo, isPgcVideo and
 * gotoReplayDetail read those decoded fields, so they depend on the conversion having run first.
 */
package com.lorrero.lorrero.bean;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ReplyListResponse extends CustomConvertBean<ReplyListResponse> {

    private List<ReplyBean> replies = new ArrayList<>();

    public List<ReplyBean> getReplies() {
        return replies;
    }

    public void setReplies(List<ReplyBean> replies) {
        this.replies = replies;
    }

    @Override
    protected ReplyListResponse convertJsonObjectToThis(JsonObject jsonObject) throws InstantiationException, IllegalAccessException {
        // This local list shadows the field and replaces it only after every element has
        // converted.
        List<ReplyBean> replies = new ArrayList<>();
        JsonArray array = JsonUtil.getJsonArray(jsonObject, "replies");
        final int num = array.size();
        for (int i = 0; i < num; i++) {
            JsonObject object = array.get(i).getAsJsonObject();
            ReplyBean replyBean = new ReplyBean();
            replyBean = replyBean.convertJsonObjectToThis(object);
            replies.add(replyBean);
        }

        setReplies(replies);
        return this;
    }


    /**
     * One reply record. feed is filled only for feed comments and forum post replies, and comment
     * only when the JSON carries a replyToComment, so either can be null.
     */
    public static class ReplyBean extends CustomConvertBean<ReplyBean> {

        private String message = "";
        private User user;
        private int id;
        private int replyId;
        private int objectType;
        private String created_at = "";
        private List<String> pictures = new ArrayList<>();
        private FeedBean feed;
        private CommentBean comment;

        public CommentBean getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public FeedBean getFeed() {
            return feed;
        }

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }


        public int getObjectType() {
            return objectType;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public int getReplyId() {
            return replyId;
        }

        /**
         * Prefers the thread id of the replied-to comment; a reply with no decoded comment falls
         * back to its own replyId.
         */
        public int getReplyToId(){
            if(getComment() != null ){
                return getComment().getThreadId();
            }else {
                return getReplyId();
            }
        }

        public User getUser() {
            return user;
        }

        /**
         * Requires feed, which the converter sets only for the FEED_COMMENT and FORUM_POST_REPLY
         * types; other types have no feed here.
         */
        public VideoItem getVideo(){
            return getFeed().getVideo();
        }


        /**
         * Opens the video detail screen (keyed by feed_id) for PGC video feeds and the feed detail
         * screen (keyed by id) for other feed-bearing types; any other objectType does nothing.
         */
        public void gotoReplayDetail(Context context){
            if(getObjectType() == CommentType.FEED_COMMENT.getTag() ||
                    getObjectType() == CommentType.FORUM_POST_REPLY.getTag() ){
                if(isPgcVideo()){
                    new LorreroRouter()
                            .build("videoDetail")
                            .with("feed_id",getFeed().getId())
                            .go(context);
                }else {
                    new LorreroRouter()
                            .build("feedDetail")
                            .with("id",getFeed().getId())
                            .go(context);
                }
            }
        }

        /**
         * The type test comes first and short-circuits, so getFeed() is only dereferenced for the
         * two types whose conversion assigns feed.
         */
        public boolean isPgcVideo() {
            return (getObjectType() == CommentType.FEED_COMMENT.getTag() || getObjectType() == CommentType.FORUM_POST_REPLY.getTag())
                    && getFeed().getType() == FeedType.PGC_VIDEO_TYPE.getTag();
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setFeed(FeedBean feed) {
            this.feed = feed;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }


        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }


        public void setUser(User user) {
            this.user = user;
        }

        @Override
        protected ReplyBean convertJsonObjectToThis(JsonObject jsonObject) throws InstantiationException, IllegalAccessException {
            setId(JsonUtil.getIntValue(jsonObject, "id"));
            setMessage(JsonUtil.getStringValue(jsonObject, "message"));
            // The pictures member arrives as text such as "[a.jpg,b.jpg]": the first "[" and every
            // "]" are removed and the rest is split on commas, giving "a.jpg" and "b.jpg", each
            // piece kept exactly as split. An empty value, or one that reads "[]" once spaces are
            // removed, leaves pictures as the default empty list.
            String pictures = JsonUtil.getStringValue(jsonObject, "pictures");
            if(!TextUtils.isEmpty(pictures)&&!pictures.replaceAll(" ","").equals("[]")) {
                pictures = pictures.trim();
                pictures = pictures.replaceFirst("\\[", "");
                pictures = pictures.replaceAll("]", "");
                String split[] = pictures.split(",");
                if (split != null && split.length > 0) {
                    int count = split.length;
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        list.add(split[i]);
                    }
                    setPictures(list);
                }
            }

            // A value matching no CommentType tag, or equal to UNSUPPORT's tag, is stored as
            // UNSUPPORT's tag, so the feed branch below and isPgcVideo compare only against known
            // tags.
            int objectType = JsonUtil.getIntValue(jsonObject, "objectType");
            boolean isNMaybe = true;
            for (CommentType likeType : CommentType.values()) {
                if (likeType.getTag() == objectType && likeType.getTag() != CommentType.UNSUPPORT.getTag()) {
                    isNMaybe = false;
                    break;
                }
            }
            if (isNMaybe) setObjectType(CommentType.UNSUPPORT.getTag());
            else setObjectType(objectType);

            setReplyId(JsonUtil.getIntValue(jsonObject, "replyId"));
            setCreated_at(JsonUtil.getStringValue(jsonObject, "created_at"));

            String userStr = JsonUtil.getStringValue(jsonObject, "user");
            User user = JsonUtil.jsonStr2Instance(userStr, User.class);
            setUser(user);


            // Feed comments and forum post replies carry their parent feed in "object", which is
            // converted through FeedBean's own jsonObjToInstance.
            if (getObjectType() == CommentType.FEED_COMMENT.getTag() || getObjectType() == CommentType.FORUM_POST_REPLY.getTag()) {
                JsonObject object = JsonUtil.getJsonObject(jsonObject, "object");
                setFeed((new FeedBean().jsonObjToInstance(object)));
            }

            // Set only when the member is non-empty; otherwise comment stays null and getReplyToId
            // falls back to replyId.
            final String replyToCommentStr = JsonUtil.getStringValue(jsonObject, "replyToComment");
            if (!TextUtils.isEmpty(replyToCommentStr)) {
                comment = JsonUtil.jsonStr2Instance(replyToCommentStr, CommentBean.class);
            }

            return this;
        }
    }
}
