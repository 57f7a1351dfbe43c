/*
 * Keeps a locally saved copy of a user's profile: identity and login fields, counters, a frame
 * name, level and score, privacy and personalization flags, lists of garage cars, user roles and
 * images, and a GarageBean. Most accessors just read or write a field, but a few normalize values:
 * getAvatar maps null to an empty string, getCars swaps a null list for a new empty one and keeps
 * it, getZone defaults null to "86" and strips a leading plus, writing the result back into the
 * field, and getSmallAvatar builds a URL through UpYunHelper. isFollowed is derived from
 * follow_type. The full constructor and every setter store values as given, so normalization
 * happens only when the matching getter is called.
 */
package com.lorrero.base.db.bean;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageCar;
import com.lorrero.base.entity.user.UserRoleBean;
import com.lorrero.base.utils.upYun.UpYunHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存个人信息
 *
 */
public class SaveUserBean {
    /**
     * Boxed Long kept separately from the int id field; it is null after the no-arg constructor,
     * while id defaults to 0.
     */
    private Long dataId;

    private int id = 0;
    private String lorreroId = "";
    /**
     * Int and boolean fields without an initializer get Java's defaults of 0 and false, for
     * example locked, type, level and status.
     */
    private int locked;
    private int type;
    private String nickname = "";
    private String avatar = "";
    private String phone = "";
    private String zone = "";
    private String wx_open_id = "";
    private String wx_union_id = "";
    private String wechat_id = "";
    private int level;
    private String sid = "";
    private int status;
    private int sex = 0;
    private String location = "";
    private String intro = "";
    private String created_at = "";
    private int follow_num;
    private int fans_num;
    private int is_followed;
    private int car_num;
    private boolean is_invited;
    private String frameName = "";
    private int frameLevel;
    private int frameScore;
    private long created_time;
    /**
     * Read by isFollowed, where the values 1 and 3 count as followed; the is_followed int field is
     * stored separately and not used there.
     */
    private int follow_type;
    private String cover = "";
    private String carName = "";
    private int is_rong_cloud_valid;
    private int forum_posts_num;
    private int forum_post_pgc_num;
    private int product_num;
    private int joined_tribe_num;
    private int forum_post_like_num;
    private int total_like_num;
    private boolean hasPwd = false;
    private boolean inBlackHouse = false;
    private int draft_num = 0;
    private int favorite_num = 0;
    private int achievement_count = 0;
    private int is_only_friend_view = 0;
    /**
     * The only int field that starts at 1; every other int field starts at 0, either by its
     * initializer or by Java's default.
     */
    private int personalization_on = 1;
    /**
     * The three lists start empty, but garage has no initializer and is null until set.
     */
    private List<GarageCar> cars = new ArrayList<>();
    private List<UserRoleBean> userRoles = new ArrayList<>();
    private GarageBean garage;
    private List<String> imageArray = new ArrayList<>();//图片集合

    /**
     * Stores every argument unchanged, with no null checks and no copies: a null cars list is
     * repaired later by getCars, but a null userRoles or imageArray stays null.
     */
    public SaveUserBean(Long dataId, int id, String lorreroId, int locked, int type,
            String nickname, String avatar, String phone, String zone,
            String wx_open_id, String wx_union_id, String wechat_id, int level,
            String sid, int status, int sex, String location, String intro,
            String created_at, int follow_num, int fans_num, int is_followed,
            int car_num, boolean is_invited, String frameName, int frameLevel,
            int frameScore, long created_time, int follow_type, String cover,
            String carName, int is_rong_cloud_valid, int forum_posts_num,
            int forum_post_pgc_num, int product_num, int joined_tribe_num,
            int forum_post_like_num, int total_like_num, boolean hasPwd,
            boolean inBlackHouse, int draft_num, int favorite_num,
            int achievement_count, int is_only_friend_view,
            int personalization_on, List<GarageCar> cars,
            List<UserRoleBean> userRoles, GarageBean garage,
            List<String> imageArray) {
        this.dataId = dataId;
        this.id = id;
        this.lorreroId = lorreroId;
        this.locked = locked;
        this.type = type;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        this.zone = zone;
        this.wx_open_id = wx_open_id;
        this.wx_union_id = wx_union_id;
        this.wechat_id = wechat_id;
        this.level = level;
        this.sid = sid;
        this.status = status;
        this.sex = sex;
        this.location = location;
        this.intro = intro;
        this.created_at = created_at;
        this.follow_num = follow_num;
        this.fans_num = fans_num;
        this.is_followed = is_followed;
        this.car_num = car_num;
        this.is_invited = is_invited;
        this.frameName = frameName;
        this.frameLevel = frameLevel;
        this.frameScore = frameScore;
        this.created_time = created_time;
        this.follow_type = follow_type;
        this.cover = cover;
        this.carName = carName;
        this.is_rong_cloud_valid = is_rong_cloud_valid;
        this.forum_posts_num = forum_posts_num;
        this.forum_post_pgc_num = forum_post_pgc_num;
        this.product_num = product_num;
        this.joined_tribe_num = joined_tribe_num;
        this.forum_post_like_num = forum_post_like_num;
        this.total_like_num = total_like_num;
        this.hasPwd = hasPwd;
        this.inBlackHouse = inBlackHouse;
        this.draft_num = draft_num;
        this.favorite_num = favorite_num;
        this.achievement_count = achievement_count;
        this.is_only_friend_view = is_only_friend_view;
        this.personalization_on = personalization_on;
        this.cars = cars;
        this.userRoles = userRoles;
        this.garage = garage;
        this.imageArray = imageArray;
    }

    /**
     * Leaves every field at its initializer or Java default, for example an empty nickname, zone
     * "" and personalization_on 1.
     */
    public SaveUserBean() {
    }

    public int getAchievement_count() {
        return this.achievement_count;
    }

    /**
     * Maps a null avatar to an empty string for this call only; the field itself is not changed.
     */
    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getCarName() {
        return carName;
    }

    public int getCar_num() {
        return this.car_num;
    }

    public String getLorreroId() {
        return this.lorreroId;
    }

    /**
     * Replaces a null list with a new empty one and stores it, so later calls return that same
     * instance and anything added to it stays on this bean.
     */
    public List<GarageCar> getCars() {
        if (cars == null) {
            cars = new ArrayList<GarageCar>();
        }
        return this.cars;
    }

    public String getCover() {
        return this.cover;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public long getCreated_time() {
        return this.created_time;
    }

    public Long getDataId() {
        return dataId;
    }

    public int getDraft_num() {
        return this.draft_num;
    }

    public int getFans_num() {
        return this.fans_num;
    }

    public int getFavorite_num() {
        return this.favorite_num;
    }

    public int getFollow_num() {
        return this.follow_num;
    }

    public int getFollow_type() {
        return this.follow_type;
    }

    public int getForum_post_like_num() {
        return this.forum_post_like_num;
    }

    public int getForum_post_pgc_num() {
        return this.forum_post_pgc_num;
    }

    public int getForum_posts_num() {
        return this.forum_posts_num;
    }

    public int getFrameLevel() {
        return this.frameLevel;
    }

    public String getFrameName() {
        return this.frameName;
    }

    public int getFrameScore() {
        return this.frameScore;
    }

    public GarageBean getGarage() {
        return garage;
    }

    /**
     * getHasPwd and isHasPwd return the same field; inBlackHouse and is_invited likewise each have
     * a get and an is form that must stay in step.
     */
    public boolean getHasPwd() {
        return this.hasPwd;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, or null if null was set; unlike getCars there is no
     * empty-list fallback.
     */
    public List<String> getImageArray() {
        return imageArray;
    }

    public boolean getInBlackHouse() {
        return this.inBlackHouse;
    }

    public String getIntro() {
        return this.intro;
    }

    public int getIs_followed() {
        return this.is_followed;
    }

    public boolean getIs_invited() {
        return this.is_invited;
    }

    public int getIs_only_friend_view() {
        return is_only_friend_view;
    }

    public int getIs_rong_cloud_valid() {
        return is_rong_cloud_valid;
    }

    public int getJoined_tribe_num() {
        return this.joined_tribe_num;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLocation() {
        return this.location;
    }

    public int getLocked() {
        return this.locked;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getPersonalization_on() {
        return personalization_on;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getProduct_num() {
        return this.product_num;
    }

    public int getSex() {
        return this.sex;
    }

    public String getSid() {
        return this.sid;
    }

    /**
     * Passes the raw avatar field rather than getAvatar, so a null avatar reaches getVersionUrl as
     * null, together with the value from getWIDTH200.
     */
    public String getSmallAvatar() {
        return UpYunHelper.INSTANCE.getVersionUrl(avatar,UpYunHelper.INSTANCE.getWIDTH200());
    }

    public int getStatus() {
        return this.status;
    }

    public int getTotal_like_num() {
        return this.total_like_num;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns the live list without a null fallback, so a null from the constructor or the setter
     * is returned as is.
     */
    public List<UserRoleBean> getUserRoles() {
        return this.userRoles;
    }

    public String getWechat_id() {
        return this.wechat_id;
    }

    public String getWx_open_id() {
        return this.wx_open_id;
    }

    public String getWx_union_id() {
        return this.wx_union_id;
    }

    /**
     * Normalizes the stored zone and writes it back: null becomes "86" and "+86" becomes "86".
     * Only one leading plus is removed per call, so "++1" returns "+1" the first time and "1" the
     * next, because the field has changed.
     */
    public String getZone() {
        if (zone == null) {
            zone = "86";
        } else if (zone.startsWith("+")) {
            zone = zone.substring(1);
        }
        return zone;
    }

    /**
     * follow_type 1 or 3 gives true; 0, 2 and every other value give false.
     */
    public boolean isFollowed() {
        return follow_type == 1 || follow_type == 3;
    }

    public boolean isHasPwd() {
        return this.hasPwd;
    }


    public boolean isInBlackHouse() {
        return this.inBlackHouse;
    }

    public boolean isIs_invited() {
        return this.is_invited;
    }

    public void setAchievement_count(int achievement_count) {
        this.achievement_count = achievement_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public void setLorreroId(String lorreroId) {
        this.lorreroId = lorreroId;
    }

    /**
     * Accepts null; the next getCars call then replaces it with a new empty list.
     */
    public void setCars(List<GarageCar> cars) {
        this.cars = cars;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setDraft_num(int draft_num) {
        this.draft_num = draft_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public void setFavorite_num(int favorite_num) {
        this.favorite_num = favorite_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public void setForum_post_like_num(int forum_post_like_num) {
        this.forum_post_like_num = forum_post_like_num;
    }

    public void setForum_post_pgc_num(int forum_post_pgc_num) {
        this.forum_post_pgc_num = forum_post_pgc_num;
    }

    public void setForum_posts_num(int forum_posts_num) {
        this.forum_posts_num = forum_posts_num;
    }

    public void setFrameLevel(int frameLevel) {
        this.frameLevel = frameLevel;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public void setFrameScore(int frameScore) {
        this.frameScore = frameScore;
    }

    public void setGarage(GarageBean garage) {
        this.garage = garage;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the reference as is, so the caller and this bean share one list from then on.
     */
    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    public void setInBlackHouse(boolean inBlackHouse) {
        this.inBlackHouse = inBlackHouse;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setIs_invited(boolean is_invited) {
        this.is_invited = is_invited;
    }

    public void setIs_only_friend_view(int is_only_friend_view) {
        this.is_only_friend_view = is_only_friend_view;
    }

    public void setIs_rong_cloud_valid(int is_rong_cloud_valid) {
        this.is_rong_cloud_valid = is_rong_cloud_valid;
    }

    public void setJoined_tribe_num(int joined_tribe_num) {
        this.joined_tribe_num = joined_tribe_num;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonalization_on(int personalization_on) {
        this.personalization_on = personalization_on;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_like_num(int total_like_num) {
        this.total_like_num = total_like_num;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the reference as is; a null here is later returned unchanged by getUserRoles.
     */
    public void setUserRoles(List<UserRoleBean> userRoles) {
        this.userRoles = userRoles;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public void setWx_union_id(String wx_union_id) {
        this.wx_union_id = wx_union_id;
    }

    /**
     * Stores the value raw, with any leading plus or null kept until getZone next runs and
     * rewrites it.
     */
    public void setZone(String zone) {
        this.zone = zone;
    }

}
