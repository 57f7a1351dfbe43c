/*
 * Holds one user's profile: identity and account fields, social counters, follow state, and lists
 * of cars, roles, images and posts. Values arrive in three ways. convertJsonObjectToThis parses
 * them from a Gson JsonObject. fillInSaveUserBean copies them from a SaveUserBean. Setters change
 * them one at a time. convert2SaveUserBeann writes them back out to a new SaveUserBean. The two
 * SaveUserBean methods carry the same set of fields, and hotDegree, rank, description, forumPosts
 * and lotteryCard are not among them, so those values do not survive a round trip through
 * SaveUserBean. Derived checks such as isFollowed, isCanChat and isMe read the stored fields on
 * every call, and equality rests on the numeric id alone.
 */
package com.lorrero.base.entity.user;

import com.lorrero.base.db.bean.SaveUserBean;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageCar;
import com.lorrero.base.entity.user.enumType.UserFollowType;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.utils.upYun.UpYunHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * The base class is typed to User itself, so the JSON hook fills this instance in place and hands
 * back the same object.
 */
public class User extends CustomConvertBean<User> {
    /**
     * Sole key for equals, hashCode and isMe; it stays 0 until set, so any two users never given
     * an id compare equal.
     */
    private int id = 0;
    /**
     * String fields start as empty text so getters on a fresh object return "", but setters and
     * both copy paths can store whatever they are given, and only getAvatar and getZone substitute
     * a value for null.
     */
    private String lorreroId = "";
    private String nickname = "";
    private String avatar = "";
    private String phone = "";
    /**
     * Read through getZone, which normalises this text and stores the normalised form back here.
     */
    private String zone = "";
    private String wx_open_id = "";
    private String wx_union_id = "";
    private String wechat_id = "";
    private int level;
    private String sid = "";
    private int type;
    private int status;
    private int sex;
    private String location = "";
    private String intro = "";
    private String created_at = "";
    private int follow_num;
    private int fans_num;
    private int car_num;
    /**
     * Exposed by two getters, isIs_invited and getIs_invited, which both return this field.
     */
    private boolean is_invited;
    private String frameName = "";
    private int frameLevel;
    /**
     * Compared against MIN_CHAT_SCORE in isCanChat.
     */
    private int frameScore;
    private long created_time;
    /**
     * Relation code read by isFollowed (codes 1 and 3) and isFollowEach (the tag of
     * UserFollowType.FOCUS_EACH); no range check is made on it here.
     */
    private int follow_type;
    private String cover = "";
    private String carName = "";
    private int locked;

    private int is_rong_cloud_valid;

    private int forum_posts_num;
    private int forum_post_pgc_num;
    /**
     * 用户主体关联的投产作品数
     */
    private int product_num;
    /**
     * 加入的圈子总数
     */
    private int joined_tribe_num;
    /**
     * 用户主页获赞总数
     */
    private int total_like_num;

    /**
     * 用户帖子点赞总数
     */
    private int forum_post_like_num;

    /**
     * Filled only from JSON; neither SaveUserBean method carries this, rank or description.
     */
    private int hotDegree;
    private int rank;
    private String description = "";
    /**
     * Lists start empty rather than null, but setters and both copy paths may put any list or null
     * here; only getCars replaces a null with a fresh list.
     */
    private List<GarageCar> cars = new ArrayList<>();
    private List<UserRoleBean> userRoles = new ArrayList<>();

    /**
     * Null until set by setGarage, a SaveUserBean copy or JSON parsing.
     */
    private GarageBean garage;
    private List<String> imageArray = new ArrayList<>();
    /**
     * Set only by setForumPosts or by JSON parsing when a forumPosts array is present; not carried
     * by either SaveUserBean method.
     */
    private List<FeedBean> forumPosts = new ArrayList<>();

    private int draft_num = 0;

    /**
     * Threshold for isCanChat: a frameScore of 300 passes, 299 does not.
     */
    public static final int MIN_CHAT_SCORE = 300;

    public List<FeedBean> getForumPosts() {
        return forumPosts;
    }

    public void setForumPosts(List<FeedBean> forumPosts) {
        this.forumPosts = forumPosts;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    public GarageBean getGarage() {
        return garage;
    }

    public void setGarage(GarageBean garage) {
        this.garage = garage;
    }

    public List<UserRoleBean> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List<UserRoleBean> userRoles) {
        this.userRoles = userRoles;
    }

    public List<GarageCar> getCars() {
        // A null stored by setCars or a copy path is replaced with a new list, which is kept in
        // the field so later calls and convert2SaveUserBeann see that same list.
        if (cars == null) {
            cars = new ArrayList<>();
        }
        return cars;
    }

    public String getDescription() {
        return description;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getHotDegree() {
        return hotDegree;
    }

    public void setHotDegree(int hotDegree) {
        this.hotDegree = hotDegree;
    }

    public void setCars(List<GarageCar> cars) {
        this.cars = cars;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getForum_post_like_num() {
        return forum_post_like_num;
    }

    public void setForum_post_like_num(int forum_post_like_num) {
        this.forum_post_like_num = forum_post_like_num;
    }

    public int getTotal_like_num() {
        return total_like_num;
    }

    public void setTotal_like_num(int total_like_num) {
        this.total_like_num = total_like_num;
    }

    public int getJoined_tribe_num() {
        return joined_tribe_num;
    }

    public void setJoined_tribe_num(int joined_tribe_num) {
        this.joined_tribe_num = joined_tribe_num;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public int getForum_post_pgc_num() {
        return forum_post_pgc_num;
    }

    public void setForum_post_pgc_num(int forum_post_pgc_num) {
        this.forum_post_pgc_num = forum_post_pgc_num;
    }

    public int getForum_posts_num() {
        return forum_posts_num;
    }

    public void setForum_posts_num(int forum_posts_num) {
        this.forum_posts_num = forum_posts_num;
    }

    public int getIs_rong_cloud_valid() {
        return is_rong_cloud_valid;
    }

    public void setIs_rong_cloud_valid(int is_rong_cloud_valid) {
        this.is_rong_cloud_valid = is_rong_cloud_valid;
    }

    /**
     * Filled only from the nested lotteryCard JSON value or setLotteryCard, and not carried
     * through SaveUserBean.
     */
    private LotteryCard lotteryCard;

    public LotteryCard getLotteryCard() {
        return lotteryCard;
    }

    public void setLotteryCard(LotteryCard lotteryCard) {
        this.lotteryCard = lotteryCard;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares id only, so two objects for the same user with different counters or names are
        // equal.
        return obj instanceof User && ((User) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        // Returns id directly, matching equals; changing id while the object sits in a hash-based
        // set or map leaves it under the old hash.
        return id;
    }

    public boolean isFollowed() {
        // True for codes 1 and 3 only; 0, 2 and every other value give false.
        return follow_type == 1 || follow_type == 3;
    }

    public boolean isFollowEach() {
        // Depends on the tag value carried by UserFollowType.FOCUS_EACH, not on a number written
        // here.
        return follow_type == UserFollowType.FOCUS_EACH.getTag();
    }

    public boolean isIs_invited() {
        return is_invited;
    }

    public boolean getIs_invited() {
        return is_invited;
    }

    public void setIs_invited(boolean is_invited) {
        this.is_invited = is_invited;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getFrameName() {
        return frameName;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public int getFrameLevel() {
        return frameLevel;
    }

    public void setFrameLevel(int frameLevel) {
        this.frameLevel = frameLevel;
    }

    public int getFrameScore() {
        return frameScore;
    }

    public void setFrameScore(int frameScore) {
        this.frameScore = frameScore;
    }

    public boolean isCanChat() {
        // Both conditions must hold: a frameScore of 350 with inBlackHouse false gives true, but
        // the same score with inBlackHouse true, or a score of 299, gives false.
        return frameScore >= MIN_CHAT_SCORE && !isInBlackHouse();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLorreroId() {
        return lorreroId;
    }

    public void setLorreroId(String lorreroId) {
        this.lorreroId = lorreroId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        // A null avatar is reported as "" without changing the stored field.
        return avatar == null ? "" : avatar;
    }

    public String getSmallAvatar() {
        // Passes the stored avatar field, not the null-defaulted value from getAvatar, to
        // UpYunHelper together with its WIDTH200 value to build the sized URL.
        return UpYunHelper.INSTANCE.getVersionUrl(avatar, UpYunHelper.INSTANCE.getWIDTH200());
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZone() {
        if (zone == null) {
            // A null zone becomes "86" and is stored, so later reads and convert2SaveUserBeann
            // also see "86".
            zone = "86";
        } else if (zone.startsWith("+")) {
            // Strips one leading plus sign and stores the result: "+852" becomes "852", while
            // "++1" becomes "+1".
            zone = zone.substring(1);
        }
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public String getWx_union_id() {
        return wx_union_id;
    }

    public void setWx_union_id(String wx_union_id) {
        this.wx_union_id = wx_union_id;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    private boolean hasPwd = false;

    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    private boolean inBlackHouse = false;

    public boolean isInBlackHouse() {
        return inBlackHouse;
    }

    public void setInBlackHouse(boolean inBlackHouse) {
        this.inBlackHouse = inBlackHouse;
    }

    private int achievement_count = 0;

    private int favorite_num = 0;

    public int getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(int favorite_num) {
        this.favorite_num = favorite_num;
    }

    public int getAchievement_count() {
        return achievement_count;
    }

    public void setAchievement_count(int achievement_count) {
        this.achievement_count = achievement_count;
    }

    public int getDraft_num() {
        return draft_num;
    }

    public void setDraft_num(int draft_num) {
        this.draft_num = draft_num;
    }

    private int isOnlyFriendView = 0;

    //是否设置仅好友可查看、仅好友可互动
    public boolean isOnlyFriendView() {
        // Stored as an int so it can round-trip through SaveUserBean and JSON; only exactly 1
        // counts as true, so a value of 2 from either source reads as false.
        return isOnlyFriendView == 1;
    }

    public void setOnlyFriendView(boolean onlyFriendView) {
        // The setter writes only 1 or 0, so values set here always read back as the same boolean.
        isOnlyFriendView = onlyFriendView ? 1 : 0;
    }

    public int getTotoalFeedCount() {
        // Sum of the ordinary and pgc post counts, for example 4 + 2 = 6; int addition wraps if
        // the sum passes Integer.MAX_VALUE.
        return forum_post_pgc_num + forum_posts_num;
    }

    /**
     * Overwrites every field it names from userBean; hotDegree, rank, description, forumPosts and
     * lotteryCard keep their current values, and a null userBean throws NullPointerException at
     * the first getter.
     */
    public void fillInSaveUserBean(SaveUserBean userBean) {
        id = userBean.getId();
        lorreroId = userBean.getLorreroId();
        locked = userBean.getLocked();
        type = userBean.getType();
        nickname = userBean.getNickname();
        avatar = userBean.getAvatar();
        phone = userBean.getPhone();
        // Copied as stored in the bean; any leading plus is stripped only when getZone is later
        // called.
        zone = userBean.getZone();
        wx_open_id = userBean.getWx_open_id();
        wx_union_id = userBean.getWx_union_id();
        wechat_id = userBean.getWechat_id();
        level = userBean.getLevel();
        sid = userBean.getSid();
        status = userBean.getStatus();
        sex = userBean.getSex();
        location = userBean.getLocation();
        intro = userBean.getIntro();
        created_at = userBean.getCreated_at();
        follow_num = userBean.getFollow_num();
        fans_num = userBean.getFans_num();
        car_num = userBean.getCar_num();
        is_invited = userBean.isIs_invited();
        frameName = userBean.getFrameName();
        frameLevel = userBean.getFrameLevel();
        frameScore = userBean.getFrameScore();
        created_time = userBean.getCreated_time();
        follow_type = userBean.getFollow_type();
        cover = userBean.getCover();
        carName = userBean.getCarName();
        is_rong_cloud_valid = userBean.getIs_rong_cloud_valid();

        forum_posts_num = userBean.getForum_posts_num();
        forum_post_pgc_num = userBean.getForum_post_pgc_num();
        /**
         * 用户主体关联的投产作品数
         */
        product_num = userBean.getProduct_num();
        /**
         * 加入的圈子总数
         */
        joined_tribe_num = userBean.getJoined_tribe_num();
        /**
         * 用户主页获赞总数
         */
        total_like_num = userBean.getTotal_like_num();

        /**
         * 用户帖子点赞总数
         */
        forum_post_like_num = userBean.getForum_post_like_num();
        hasPwd = userBean.isHasPwd();
        inBlackHouse = userBean.isInBlackHouse();
        // Lists and garage take whatever the bean's getters return, null included; a null cars is
        // only replaced once getCars runs.
        cars = userBean.getCars();
        userRoles = userBean.getUserRoles();
        garage = userBean.getGarage();
        imageArray = userBean.getImageArray();
        draft_num = userBean.getDraft_num();
        /**
         * 用户收藏总数
         */
        favorite_num = userBean.getFavorite_num();
        achievement_count = userBean.getAchievement_count();
        /**
         * 是否仅好友可见或互动
         */
        isOnlyFriendView = userBean.getIs_only_friend_view();
        // Overwrites the default of 1, so a bean holding 0 turns personalisation off.
        personalizationOn = userBean.getPersonalization_on();
    }

    /**
     * Creates a new bean on each call with the same field set that fillInSaveUserBean reads.
     */
    public SaveUserBean convert2SaveUserBeann() {
        SaveUserBean bean = new SaveUserBean();
        bean.setId(id);
        bean.setLorreroId(lorreroId);
        bean.setLocked(locked);
        bean.setType(type);
        bean.setNickname(nickname);
        bean.setAvatar(avatar);
        bean.setPhone(phone);
        // Writes the zone field directly, not through getZone, so a leading plus or null remains
        // unless getZone ran earlier.
        bean.setZone(zone);
        bean.setWx_open_id(wx_open_id);
        bean.setWx_union_id(wx_union_id);
        bean.setWechat_id(wechat_id);
        bean.setLevel(level);
        bean.setSid(sid);
        bean.setStatus(status);
        bean.setSex(sex);
        bean.setLocation(location);
        bean.setIntro(intro);
        bean.setCreated_at(created_at);
        bean.setFollow_num(follow_num);
        bean.setFans_num(fans_num);
        bean.setCar_num(car_num);
        bean.setIs_invited(is_invited);
        bean.setFrameName(frameName);
        bean.setFrameLevel(frameLevel);
        bean.setFrameScore(frameScore);
        bean.setCreated_time(created_time);
        bean.setFollow_type(follow_type);
        bean.setCover(cover);
        bean.setCarName(carName);
        bean.setIs_rong_cloud_valid(is_rong_cloud_valid);

        bean.setForum_posts_num(forum_posts_num);
        bean.setForum_post_pgc_num(forum_post_pgc_num);
        /**
         * 用户主体关联的投产作品数
         */
        bean.setProduct_num(product_num);
        /**
         * 加入的圈子总数
         */
        bean.setJoined_tribe_num(joined_tribe_num);
        /**
         * 用户主页获赞总数
         */
        bean.setTotal_like_num(total_like_num);

        /**
         * 用户帖子点赞总数
         */
        bean.setForum_post_like_num(forum_post_like_num);
        bean.setCars(cars);
        bean.setUserRoles(userRoles);
        bean.setGarage(garage);
        bean.setImageArray(imageArray);

        bean.setHasPwd(hasPwd);
        bean.setInBlackHouse(inBlackHouse);
        bean.setDraft_num(draft_num);
        bean.setFavorite_num(favorite_num);
        bean.setAchievement_count(achievement_count);
        // The raw int is passed, not the boolean from isOnlyFriendView.
        bean.setIs_only_friend_view(isOnlyFriendView);
        bean.setPersonalization_on(personalizationOn);
        return bean;
    }

    @Override
    protected User convertJsonObjectToThis(JsonObject jo) throws InstantiationException, IllegalAccessException {
        id = JsonUtil.getIntValue(jo, "id");
        lorreroId = JsonUtil.getStringValue(jo, "lorreroId");
        locked = JsonUtil.getIntValue(jo, "locked");
        type = JsonUtil.getIntValue(jo, "type");
        nickname = JsonUtil.getStringValue(jo, "nickname");
        avatar = JsonUtil.getStringValue(jo, "avatar");
        phone = JsonUtil.getStringValue(jo, "phone");
        zone = JsonUtil.getStringValue(jo, "zone");
        wx_open_id = JsonUtil.getStringValue(jo, "wx_open_id");
        wx_union_id = JsonUtil.getStringValue(jo, "wx_union_id");
        wechat_id = JsonUtil.getStringValue(jo, "wechat_id");
        level = JsonUtil.getIntValue(jo, "level");
        sid = JsonUtil.getStringValue(jo, "sid");
        status = JsonUtil.getIntValue(jo, "status");
        sex = JsonUtil.getIntValue(jo, "sex");
        location = JsonUtil.getStringValue(jo, "location");
        intro = JsonUtil.getStringValue(jo, "intro");
        created_at = JsonUtil.getStringValue(jo, "created_at");
        follow_num = JsonUtil.getIntValue(jo, "follow_num");
        fans_num = JsonUtil.getIntValue(jo, "fans_num");
        car_num = JsonUtil.getIntValue(jo, "car_num");
        is_invited = JsonUtil.getBooleanValue(jo, "is_invited");
        frameName = JsonUtil.getStringValue(jo, "frameName");
        frameLevel = JsonUtil.getIntValue(jo, "frameLevel");
        frameScore = JsonUtil.getIntValue(jo, "frameScore");
        // created_time is read as a long, unlike the int counters around it.
        created_time = JsonUtil.getLongValue(jo, "created_time");
        follow_type = JsonUtil.getIntValue(jo, "follow_type");
        cover = JsonUtil.getStringValue(jo, "cover");
        carName = JsonUtil.getStringValue(jo, "carName");
        is_rong_cloud_valid = JsonUtil.getIntValue(jo, "is_rong_cloud_valid");
        forum_posts_num = JsonUtil.getIntValue(jo, "forum_posts_num");
        forum_post_pgc_num = JsonUtil.getIntValue(jo, "forum_post_pgc_num");
        product_num = JsonUtil.getIntValue(jo, "product_num");
        joined_tribe_num = JsonUtil.getIntValue(jo, "joined_tribe_num");
        forum_post_like_num = JsonUtil.getIntValue(jo, "forum_post_like_num");
        total_like_num = JsonUtil.getIntValue(jo, "total_like_num");
        hotDegree = JsonUtil.getIntValue(jo, "hotDegree");
        rank = JsonUtil.getIntValue(jo, "rank");
        description = JsonUtil.getStringValue(jo, "description");
        hasPwd = JsonUtil.getBooleanValue(jo, "hasPwd");
        inBlackHouse = JsonUtil.getBooleanValue(jo, "inBlackHouse");
        achievement_count = JsonUtil.getIntValue(jo, "achievement_count");
        isOnlyFriendView = JsonUtil.getIntValue(jo, "isOnlyFriendView");
        // The JSON key is isPersonalization, not the field name.
        personalizationOn = JsonUtil.getIntValue(jo, "isPersonalization");

        // Nested values are first fetched as text with getStringValue and then parsed by JsonUtil
        // into typed lists or objects; what a missing key yields depends on those JsonUtil
        // methods.
        cars = JsonUtil.jsonStr2InstanceList(JsonUtil.getStringValue(jo, "cars"), GarageCar.class);
        userRoles = JsonUtil.jsonStr2InstanceList(JsonUtil.getStringValue(jo, "userRoles"), UserRoleBean.class);
        garage = JsonUtil.jsonStr2Instance(JsonUtil.getStringValue(jo, "garage"), GarageBean.class);
        imageArray = JsonUtil.jsonStr2InstanceList(JsonUtil.getStringValue(jo, "imageArray"), String.class);
        draft_num = JsonUtil.getIntValue(jo, "draft_num");
        favorite_num = JsonUtil.getIntValue(jo, "favorite_num");
        // The only place lotteryCard is filled, apart from setLotteryCard.
        lotteryCard = JsonUtil.jsonStr2Instance(JsonUtil.getStringValue(jo, "lotteryCard"), LotteryCard.class);

        // The forumPosts array is handled directly; when the key gives no array, the previous
        // forumPosts list is kept instead of being cleared.
        JsonArray ja = JsonUtil.getJsonArray(jo, "forumPosts");
        if(null != ja) {
            List<FeedBean> list = new ArrayList<>();
            int size = ja.size();
            for (int i = 0; i < size; i++) {
                // Each element must be a JSON object, since Gson's getAsJsonObject throws
                // IllegalStateException for other element types; the object is turned back into
                // text and parsed as a FeedBean.
                list.add(CustomConvertBean.jsonObjStringToInstance(ja.get(i).getAsJsonObject().toString(), FeedBean.class));
            }
            // The field is replaced only after every element has converted, so an exception
            // partway through leaves the old list in place.
            forumPosts = list;
        }


        return this;
    }

    public boolean isMe() {
        // Matches on id alone against the current session user, so a User whose id is still 0
        // matches a session user whose id is also 0.
        return getId() == UserSession.getInstance().getCurrentUser().getId();
    }

    /**
     * Defaults to 1, so a User built without JSON or a bean reports personalisation as on.
     */
    private int personalizationOn = 1;

    public boolean isPersonalizationOn() {
        // Only exactly 1 counts as on; any other stored int reads as off.
        return personalizationOn == 1;
    }

    public void setPersonalizationOn(boolean personalizationOn) {
        this.personalizationOn = personalizationOn ? 1 : 0;
    }

    /**
     * Plain holder for lottery totals and a viewer flag, reached through User's lotteryCard field;
     * its fields start at 0 and false until set.
     */
    public static class LotteryCard {
        private int total_card_count;
        private int total_season_count;
        private boolean viewer_is_active;

        public int getTotal_card_count() {
            return total_card_count;
        }

        public int getTotal_season_count() {
            return total_season_count;
        }

        public boolean isViewer_is_active() {
            return viewer_is_active;
        }

        public void setTotal_card_count(int total_card_count) {
            this.total_card_count = total_card_count;
        }

        public void setTotal_season_count(int total_season_count) {
            this.total_season_count = total_season_count;
        }

        public void setViewer_is_active(boolean viewer_is_active) {
            this.viewer_is_active = viewer_is_active;
        }
    }


}
