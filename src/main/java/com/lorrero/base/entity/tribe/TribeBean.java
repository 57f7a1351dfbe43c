/*
 * Holds one tribe's data as plain fields with getters and setters, plus nested enums that give int
 * tags for the user's relation to the tribe, its privacy and the user's application status. The
 * level field carries the relation tag, and the membership checks and the ordering all read it.
 * getLastPostTime reads a per-tribe int from the store that SharedPresUtil.getDefault() returns.
 * compareTo puts tribes the user leads first, then orders by that time with the larger value
 * first. getPostLimitDesc builds the posting-requirement sentence from seriesNum and
 * frame_score_limit.
 */
package com.lorrero.base.entity.tribe;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.util.SharedPresUtil;

import java.util.ArrayList;
import java.util.List;

public class TribeBean implements Comparable<TribeBean> {

    // -1: 未加入, 0: 成员, 1: 群主
    public enum TribeRelationType implements IntTagEnum {
        /**
         * Each constant carries its tag, and isTribeMember, isNotInTribe and iamLeader compare
         * level against these values.
         */
        NORMAL(-1),MEMBER(0),LEADER(1);
        private int tag;
        TribeRelationType(int tag) {
            this.tag = tag;
        }

        @Override
        public int getTag() {
            return tag;
        }

        /**
         * Changes the tag on the shared constant, so every later check against this constant
         * anywhere in the app uses the new value.
         */
        public void setTag(int tag) {
            this.tag = tag;
        }
    }

    /**
     * Holds the current user's relation to this tribe as one of the TribeRelationType tags: -1, 0
     * or 1.
     */
    private int level;
    private int id;
    private int frame_score_limit; // 声望要求
    private String cover=""; //封面
    private String avatar="";//头像
    private String title=""; // 标题
    private String tribe_name = "";//圈子名称
    private int have_series;
    private String tribe_des = ""; //圈子介绍
    private String add_time = ""; //圈子添加时间
    private String associated_tags = ""; //关联标签
    private int total_forum_post;//发帖总数
    private int total_member; //圈子人数
    /**
     * The leader and members lists start empty, but their setters store whatever list they are
     * given, null included.
     */
    private List<User> leader= new ArrayList<>(); //圈主
    private int type;
    private int applyer_count;//申请人数
    private int tribe_coefficient; //圈子系数
    private int sort;
    private Object category_id;
    private String tribe_name_pinyin;

    private int is_ban_post;

    public enum TribeAttrType implements IntTagEnum { //0 公开 1 私密
        PUBLIC(0),PRIVATE(1);
        private int tag;
        TribeAttrType(int tag) {
            this.tag = tag;
        }
        @Override
        public int getTag() {
            return tag;
        }

        /**
         * Rewrites the shared constant in the same way as the relation enum's setter.
         */
        public void setTag(int tag) {
            this.tag = tag;
        }
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getApply_status() {
        return apply_status;
    }

    public enum ApplyStatu implements IntTagEnum {
        NOT_APPLY(-1),
        APPLY_ING(0),
        APPLY_PASS(1),
        APPLY_REJECT(2);
        private int tag;

        ApplyStatu(int tag) {
            this.tag = tag;
        }

        @Override
        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    };


    /**
     * Starts at the NOT_APPLY tag, -1, so a bean whose status is never set reads as not applied
     * rather than as 0, which is APPLY_ING.
     */
    private int apply_status = ApplyStatu.NOT_APPLY.tag;
    private String location = "";
    private List<User> members = new ArrayList<>();

    private String rongcloud_group_id = "";

    /**
     * getPostLimitDesc reads this count, and any value above zero counts as a car-series
     * requirement.
     */
    private int seriesNum;

    public int getApplyer_count() {
        return applyer_count;
    }

    public String getAssociated_tags() {
        return associated_tags;
    }

    public String getAvatar() {
        return avatar;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public String getCover() {
        return cover;
    }

    public int getFrame_score_limit() {
        return frame_score_limit;
    }

    public int getHave_series() {
        return have_series;
    }

    public int getId() {
        return id;
    }

    public int getIs_ban_post() {
        return is_ban_post;
    }

    public List<User> getLeader() {
        return leader;
    }

    public int getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public List<User> getMembers() {
        return members;
    }

    public int getLastPostTime() {
        // Reads the int stored under "post_to_tribe" plus the id, passing 0 as the default; for id
        // 12 the key is "post_to_tribe12". Each call goes to the store, so compareTo reads it once
        // for each side of every comparison.
        return SharedPresUtil.getDefault().getInt("post_to_tribe" + getId(),0);
    }

    /**
     * 圈子发帖限制描述
     * @return
     */
    public String getPostLimitDesc() {
        // With seriesNum 2 and frame_score_limit 100 the result is 相关车系认证车主或达到100声望. With only the
        // limit set to 50 it is 达到50声望, and with both at zero it is empty.
        String des = "";
        // Any positive seriesNum adds the certified-owner clause.
        if(TribeBean.this.seriesNum > 0) {
            des += "相关车系认证车主";
        }
        // The joining word goes in only when both clauses apply, so a single clause stands alone.
        if(TribeBean.this.frame_score_limit > 0 && TribeBean.this.seriesNum > 0 ) {
            des += "或";
        }
        if(TribeBean.this.frame_score_limit > 0) {
            des += "达到"+TribeBean.this.frame_score_limit+"声望";
        }
        return des;
    }

    public String getRongcloud_group_id() {
        return rongcloud_group_id;
    }

    public int getSeriesNum() {
        return seriesNum;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_forum_post() {
        return total_forum_post;
    }

    public int getTotal_member() {
        return total_member;
    }

    public int getTribe_coefficient() {
        return tribe_coefficient;
    }

    public String getTribe_des() {
        return tribe_des;
    }

    public double getTribe_index() {
        return tribe_index;
    }

    public String getTribe_name() {
        return tribe_name;
    }

    public String getTribe_name_pinyin() {
        return tribe_name_pinyin;
    }

    public int getType() {
        return type;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    private double tribe_index;



    public void setApplyer_count(int applyer_count) {
        this.applyer_count = applyer_count;
    }

    public void setAssociated_tags(String associated_tags) {
        this.associated_tags = associated_tags;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }



    public void setFrame_score_limit(int frame_score_limit) {
        this.frame_score_limit = frame_score_limit;
    }

    public void setHave_series(int have_series) {
        this.have_series = have_series;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_ban_post(int is_ban_post) {
        this.is_ban_post = is_ban_post;
    }

    public void setLeader(List<User> leader) {
        this.leader = leader;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMembers(List<User> members) {
        this.members = members;
    }

    public void setRongcloud_group_id(String rongcloud_group_id) {
        this.rongcloud_group_id = rongcloud_group_id;
    }

    public void setSeriesNum(int seriesNum) {
        this.seriesNum = seriesNum;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_forum_post(int total_forum_post) {
        this.total_forum_post = total_forum_post;
    }

    public void setTotal_member(int total_member) {
        this.total_member = total_member;
    }

    public void setTribe_coefficient(int tribe_coefficient) {
        this.tribe_coefficient = tribe_coefficient;
    }

    public void setTribe_des(String tribe_des) {
        this.tribe_des = tribe_des;
    }

    public void setTribe_index(double tribe_index) {
        this.tribe_index = tribe_index;
    }

    public void setTribe_name(String tribe_name) {
        this.tribe_name = tribe_name;
    }

    public void setTribe_name_pinyin(String tribe_name_pinyin) {
        this.tribe_name_pinyin = tribe_name_pinyin;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True only for level 0; a leader has level 1, so this returns false for the tribe's leader.
     */
    public boolean isTribeMember() {
        return this.level == TribeRelationType.MEMBER.getTag();
    }

    /**
     * True only for level -1, the not-joined tag.
     */
    public boolean isNotInTribe() {
        return this.level == TribeRelationType.NORMAL.getTag();
    }

    /**
     * Turns the leader flags into 0 or 1 so that compareTo can test them for equality.
     */
    private int boolean2Int (boolean b) {
        return b ? 1 : 0;
    }

    public boolean iamLeader () {
        return  getLevel() == TribeRelationType.LEADER.getTag();
    }


    @Override
    public int compareTo(TribeBean o) {
        // When both tribes or neither is led by the current user, the time order decides;
        // otherwise leadership alone decides.
        if(boolean2Int(iamLeader()) == boolean2Int(o.iamLeader())) {
            // Times are compared as numbers. For 9 and 10, the tribe with 10 sorts first.
            return Integer.compare(o.getLastPostTime(), getLastPostTime());
        } else {
            // Returning -1 puts this tribe before o, so the tribes the user leads come ahead of
            // all the others.
            return iamLeader() ? -1 : 1;
        }
    }
}
