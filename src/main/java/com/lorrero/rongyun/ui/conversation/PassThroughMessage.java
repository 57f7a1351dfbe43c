package com.lorrero.rongyun.ui.conversation;

import io.rong.imlib.model.MessageContent;

/** The app's pass-through text message (PassThroughMessageItemProvider shows its content). */
public class PassThroughMessage extends MessageContent {
    private String content;

    public PassThroughMessage() {
    }

    public PassThroughMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
