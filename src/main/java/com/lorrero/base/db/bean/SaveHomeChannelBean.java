/*
 * Mirrors the fields of a HomeChannelBean next to a selected flag and a Long dataId.
 * fillHomeChannel copies a HomeChannelBean in and sets the flag; convert2HomeChannel builds a new
 * HomeChannelBean from the stored fields. Neither direction carries dataId or isSelect across, so
 * those two live only in this bean. The all-fields constructor and the setters set the same state
 * directly.
 */
package com.lorrero.base.db.bean;

import com.lorrero.base.entity.tag.CarSeriesConfig;
import com.lorrero.base.entity.tag.FeaturedTag;
import com.lorrero.base.entity.tag.HomeChannelBean;
import com.lorrero.base.entity.tag.HomeChannelCategoryBean;
import com.lorrero.base.entity.tag.MainFeed;
import com.lorrero.base.entity.tag.TopicTagCategory;

import java.util.ArrayList;
import java.util.List;

// 保存首页频道 有个标志是否被选中
public class SaveHomeChannelBean {
    /**
     * Untouched by fillHomeChannel, so refilling an existing bean keeps its key;
     * convert2HomeChannel does not pass it on.
     */
    private Long dataId;
    String id_str = "";
    /**
     * Defaults to true, so a bean made with the no-arg constructor counts as selected until told
     * otherwise.
     */
    boolean isSelect = true;
    String app_ver_min = "" ;
    String app_ver_max = "";
    String name = "" ; //频道名字
    boolean pinned = false ;
    String jingangqu = "";
    String banner_ad = "";
    TopicTagCategory topic_tag_category = null;
    FeaturedTag featured_tag = null;
    MainFeed main_feeds = null;
    /**
     * Starts empty, but the constructor, the setter and fillHomeChannel store whatever they are
     * given, null included.
     */
    List<HomeChannelCategoryBean> categoryList = new ArrayList<>();
    CarSeriesConfig carSeriesConfig = null;

    public SaveHomeChannelBean(){

    }

    /**
     * Assigns each argument as given; no value is checked or defaulted, so null strings or a null
     * list replace the empty defaults.
     */
    public SaveHomeChannelBean(Long dataId, String id_str, boolean isSelect, String app_ver_min,
            String app_ver_max, String name, boolean pinned, String jingangqu, String banner_ad,
            TopicTagCategory topic_tag_category, FeaturedTag featured_tag, MainFeed main_feeds,
            List<HomeChannelCategoryBean> categoryList, CarSeriesConfig carSeriesConfig) {
        this.dataId = dataId;
        this.id_str = id_str;
        this.isSelect = isSelect;
        this.app_ver_min = app_ver_min;
        this.app_ver_max = app_ver_max;
        this.name = name;
        this.pinned = pinned;
        this.jingangqu = jingangqu;
        this.banner_ad = banner_ad;
        this.topic_tag_category = topic_tag_category;
        this.featured_tag = featured_tag;
        this.main_feeds = main_feeds;
        this.categoryList = categoryList;
        this.carSeriesConfig = carSeriesConfig;
    }

    /**
     * Returns a fresh HomeChannelBean on each call; isSelect and dataId have no counterpart in it
     * and are dropped.
     */
    public HomeChannelBean convert2HomeChannel(){
        HomeChannelBean channelBean = new HomeChannelBean();
        channelBean.setId_str(id_str);
        channelBean.setApp_ver_max(app_ver_max) ;
        channelBean.setApp_ver_min(app_ver_min);
        channelBean.setName(name);
        channelBean.setPinned(pinned);
        channelBean.setBanner_ad(banner_ad);
        channelBean.setFeatured_tag(featured_tag);
        channelBean.setMain_feeds(main_feeds);
        channelBean.setJingangqu(jingangqu);
        channelBean.setTopic_tag_category(topic_tag_category);
        channelBean.setCategoryList(categoryList);
        // The stored carSeriesConfig goes to the car_series property of HomeChannelBean under its
        // different name.
        channelBean.setCar_series(carSeriesConfig);
        return  channelBean;
    }

    /**
     * Overwrites every content field from channelBean, so none of the old values survive a refill.
     * channelBean must be non-null, or the first getter call throws a NullPointerException.
     */
    public void fillHomeChannel(HomeChannelBean channelBean , boolean select){
        id_str = channelBean.getId_str();
        name = channelBean.getName();
        pinned = channelBean.getPinned();
        banner_ad = channelBean.getBanner_ad();
        featured_tag  = channelBean.getFeatured_tag() ;
        topic_tag_category = channelBean.getTopic_tag_category();
        main_feeds = channelBean.getMain_feeds();
        app_ver_min = channelBean.getApp_ver_min();
        app_ver_max = channelBean.getApp_ver_max();
        jingangqu = channelBean.getJingangqu();
        categoryList = channelBean.getCategoryList();
        carSeriesConfig = channelBean.getCar_series();
        // The selected state comes from the caller, not from channelBean.
        isSelect = select ;
    }

    public CarSeriesConfig getCarSeriesConfig() {
        return this.carSeriesConfig;
    }

    public void setCarSeriesConfig(CarSeriesConfig carSeriesConfig) {
        this.carSeriesConfig = carSeriesConfig;
    }

    public TopicTagCategory getTopic_tag_category() {
        return topic_tag_category;
    }

    public void setTopic_tag_category(TopicTagCategory topic_tag_category) {
        this.topic_tag_category = topic_tag_category;
    }

    public FeaturedTag getFeatured_tag() {
        return this.featured_tag;
    }

    public void setFeatured_tag(FeaturedTag featured_tag) {
        this.featured_tag = featured_tag;
    }

    public MainFeed getMain_feeds() {
        return main_feeds;
    }

    public void setMain_feeds(MainFeed main_feeds) {
        this.main_feeds = main_feeds;
    }

    public String getId_str() {
        return this.id_str;
    }

    public void setId_str(String id_str) {
        this.id_str = id_str;
    }

    public String getApp_ver_min() {
        return this.app_ver_min;
    }

    public void setApp_ver_min(String app_ver_min) {
        this.app_ver_min = app_ver_min;
    }

    public String getApp_ver_max() {
        return this.app_ver_max;
    }

    public void setApp_ver_max(String app_ver_max) {
        this.app_ver_max = app_ver_max;
    }

    public boolean getPinned() {
        return this.pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getBanner_ad() {
        return this.banner_ad;
    }

    public void setBanner_ad(String banner_ad) {
        this.banner_ad = banner_ad;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public Long getDataId() {
        return this.dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public List<HomeChannelCategoryBean> getCategoryList() {
        return this.categoryList;
    }

    public void setCategoryList(List<HomeChannelCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public String getName() {
        return this.name;
    }

    public String getJingangqu() {
        return this.jingangqu;
    }

    public void setJingangqu(String jingangqu) {
        this.jingangqu = jingangqu;
    }

    public void setName(String name) {
        this.name = name;
    }
}
