/*
 * Turns an incoming Intent whose data URI has the scheme "rong" into a conversation target,
 * handling either a push payload or a plain conversation link. The result can open that
 * conversation through UserSession, and it is Parcelable so it can be carried in an Intent or
 * Bundle.
 */
package com.lorrero.rongyun.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import io.rong.imlib.model.Conversation;

import org.json.JSONObject;

import session.UserSession;

public class RongIMIntentInfo implements Parcelable {
    @NonNull
    Conversation.ConversationType type;
    /**
     * Holds the targetId taken from the push JSON or from the URI query. parseIntent only stores
     * it when it is non-empty.
     */
    @NonNull String encryptTargetId;
    @Nullable
    String title;
    @Nullable String objectName;
    /**
     * Set to true by the push branch and to false by the link branch; it stays null when the
     * object is built through the public constructor.
     */
    @Nullable Boolean isFromPush;
    @Nullable Intent origIntent;

    public RongIMIntentInfo(@NonNull Conversation.ConversationType type, @NonNull String encryptTargetId) {
        this.type = type;
        this.encryptTargetId = encryptTargetId;
    }

    /**
     *
     * 解析融云会话意图
     * @param originalIntent
     * @return 解析出的会话信息，无法解析时为 null
     */
    public static RongIMIntentInfo parseIntent(Intent originalIntent) {
        // Stays null for a non-"rong" intent, a missing or empty targetId, or any exception caught
        // below.
        RongIMIntentInfo result = null;
        /**
         * 判断传进来的 Intent 的 Uri scheme 是否为 rong，
         * 如： "rong://io.rong.demos/conversation/private"
         */
        if (originalIntent.getData() != null && "rong".equals(originalIntent.getData().getScheme())) {
            String isFromPushStr = originalIntent.getData().getQueryParameter("isFromPush");
            // Boolean.valueOf yields true only for "true" in any letter case. An absent parameter
            // gives null and, like "false", takes the link branch.
            Boolean isFromPush = isFromPushStr != null ? Boolean.valueOf(isFromPushStr) : null;
            if (Boolean.TRUE.equals(isFromPush)) {
                String options = originalIntent.getStringExtra("options");
                LogUtils.d("options: " + options);
                try {
                    JSONObject jsonObject = new JSONObject(options);
                    JSONObject rc = null;
                    // The "rc" member may be a nested object or a JSON-encoded string. For
                    // example, {"rc":"{\"targetId\":\"a\",…}"} is parsed a second time into an
                    // object.
                    if (jsonObject.has("rc")) {
                        Object rcField = jsonObject.get("rc");
                        if (rcField instanceof String) {
                            rc = new JSONObject((String) rcField);
                        } else if (rcField instanceof JSONObject) {
                            rc = (JSONObject) rcField;
                        }
                    }

                    if (rc == null || !rc.has("conversationType") || !rc.has("targetId") || !rc.has("objectName")) {
                        // This exception is caught by the catch below, so an incomplete payload is
                        // only logged and the method returns null.
                        throw new IllegalArgumentException("RongIM Push Intent not legal with options: " + options);
                    }

                    Conversation.ConversationType conversationType = Conversation.ConversationType.setValue(rc.getInt("conversationType"));
                    String targetId = rc.getString("targetId");
                    String objectName = rc.getString("objectName");
                    // An empty targetId leaves result null. The title comes from the URI query,
                    // not from the JSON payload.
                    if (targetId.length() > 0) {
                        result = new RongIMIntentInfo(conversationType, targetId);
                        result.title = originalIntent.getData().getQueryParameter("title");
                        result.objectName = objectName;
                        result.isFromPush = true;
                        result.origIntent = originalIntent;
                    }
                } catch (Exception exception) {
                    LogUtils.e(exception);
                }
            } else {
                try {
                    // Enum.valueOf matches the declared constant name exactly, so the last path
                    // segment must be spelled like PRIVATE. Any other spelling throws, and the
                    // exception is caught and logged.
                    Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(originalIntent.getData().getLastPathSegment());
                    String targetId = originalIntent.getData().getQueryParameter("targetId");
                    if (targetId != null && targetId.length() > 0) {
                        result = new RongIMIntentInfo(conversationType, targetId);
                        result.title = originalIntent.getData().getQueryParameter("title");
                        result.isFromPush = false;
                        result.origIntent = originalIntent;
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }

        return result;
    }

    /**
     * @param context
     * @return true 接受处理完成
     */
    public boolean handleConversationWith(Context context) {
        // A null or empty title is passed as "". The method always returns true.
        UserSession.getInstance().startConversation(context, type, encryptTargetId, !TextUtils.isEmpty(title) ? title : "");
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in this order: type, encryptTargetId, title, objectName, origIntent,
        // isFromPush. The Parcel constructor reads them back in the same order, so changing one
        // side alone would shift every later field.
        dest.writeValue(this.type);
        dest.writeString(this.encryptTargetId);
        dest.writeString(this.title);
        dest.writeString(this.objectName);
        dest.writeParcelable(this.origIntent, flags);
        dest.writeValue(this.isFromPush);
    }

    protected RongIMIntentInfo(Parcel in) {
        this.type = (Conversation.ConversationType) in.readValue(Conversation.ConversationType.class.getClassLoader());
        this.encryptTargetId = in.readString();
        this.title = in.readString();
        this.objectName = in.readString();
        this.origIntent = in.readParcelable(Intent.class.getClassLoader());
        this.isFromPush = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<RongIMIntentInfo> CREATOR = new Parcelable.Creator<RongIMIntentInfo>() {
        @Override
        public RongIMIntentInfo createFromParcel(Parcel source) {
            return new RongIMIntentInfo(source);
        }

        @Override
        public RongIMIntentInfo[] newArray(int size) {
            return new RongIMIntentInfo[size];
        }
    };
}
