package com.lorrero.rongyun.ui.conversation;

import io.rong.imlib.model.MessageContent;

/**
 * The app's system card message: a title, a text, a cover image and the url that a tap opens
 * (SystemCoversationItemProvider shows it, RongNotificationReceiver opens its action).
 */
public class SystemMessage extends MessageContent {
    private String title;
    private String content;
    private String img;
    private String action;

    public SystemMessage() {
    }

    public SystemMessage(String title, String content, String img, String action) {
        this.title = title;
        this.content = content;
        this.img = img;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getAction() {
        return action;
    }
}
