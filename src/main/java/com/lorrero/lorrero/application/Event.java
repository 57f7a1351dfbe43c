/*
 * Groups event types. The empty nested classes are marker types told apart only by class, and
 * LOG_TEXT carries a text set through a setter that returns the same object for chaining.
 */
package com.lorrero.lorrero.application;

public class Event {
    public static class  SESSION_INVALID{

    }

    public static class  SESSION_VALID{

    }
    public static class  USER_INFO_UPDATE{

    }

    public static class MESSAGE_COUNT_REFRESH {

    }

    public static class USER_INFO_REFRESH {

    }
    public static class INVITE_NUM_REFRESH{

    }
    public static class INVITE_FRIEND_SUCCESS{

    }

    public static class LOG_TEXT{
        String text;

        public String getText() {
            return text;
        }

        public LOG_TEXT setText(String text) {
            this.text = text;
            return this;
        }
    }
}
