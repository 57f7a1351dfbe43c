package cn.zenvabex.bc.model;

/**
 * The app's user info as BCApi caches it in the "params" file.
 */
public class BCAppInfo {
    public String area;
    public String userId;
    public String userName;
    public String channel;
    public String mobile;
}
