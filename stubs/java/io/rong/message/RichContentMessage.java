/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** A link card: title, text, image and the address it opens. */
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String extra;

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        message.url = url;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
