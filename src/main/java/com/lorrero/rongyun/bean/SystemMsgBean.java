package com.lorrero.rongyun.bean;

/**
 * One system user of the chat, from the online config "rc_sys_user": its rong id, name and avatar
 * (RongYunRPCImpl.refreshSystemRongInfo registers each in the user caches).
 */
public class SystemMsgBean {
    private String id;
    private String name;
    private String avator;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvator() {
        return avator;
    }
}
