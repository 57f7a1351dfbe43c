/*
 * Represents one block of an article, such as text, an image, a video or an embedded user or car,
 * with shared display fields and fields specific to each type. convertJsonObjectToThis fills every
 * field from a JsonObject, reads size according to the parsed type, and builds the nested tag,
 * user, car and quality objects. fillImageContent and fillTextContent set up image and text blocks
 * directly. getPicWidth and getPicHeigh work out the size used to lay out an image, and
 * getWidthHeightRatio derives the aspect ratio from them.
 */
package com.lorrero.base.entity.feed;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.video.QualityBean;
import com.lorrero.base.module.db.ObjectList2JsonConverter;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ArticleContentBean extends CustomConvertBean<ArticleContentBean> {

    //通用参数部分
    private int id;
    private String value = "";
    private String src = "";
    /**
     * Holds an ArtilcleContentType tag string. Its value decides how convertJsonObjectToThis reads
     * size.
     */
    private String type = "";// text, image, video
    private boolean isbanner;
    private int width;
    private int height;
    //编辑参数
    private int editWidth;
    /**
     * A non-zero editWidth or editHeight takes priority over width and height in getPicWidth and
     * getPicHeigh, and zero counts as unset.
     */
    private int editHeight;
    //video
    private String url = "";//地址
    private double duration;//时长
    private String cover = "";//封面
    private String link = "";//链接
    //文字相关
    private String size = "";//文本尺寸
    //图片描述
    private String desc = "";//图片描述
    /**
     * Image tags parsed from the tags JSON array. setTags can replace this list with whatever
     * jsonArrayStringToInstanceList returns.
     */
    private List<AblumTextTag> tags = new ArrayList<>();//图片标签
    private User userinfo;
    private GarageBean carinfo;
    private List<QualityBean> qualities = new ArrayList<>();

    /**
     * Turns this block into an image block with the given source, description and edit dimensions.
     * width, height, value and the other fields keep their current values.
     */
    public void fillImageContent(String imageSrc, String description, int editWidth, int editHeight) {
        setType(ArtilcleContentType.IMAGE_CONTENT_TYPE.getTag());
        setSrc(imageSrc);
        setDesc(description);
        setEditWidth(editWidth);
        setEditHeight(editHeight);
    }

    /**
     * Turns this block into a text block. size is left as it is, so getTextSize still follows any
     * earlier h1 or h2 value.
     */
    public void fillTextContent(String value) {
        setType(ArtilcleContentType.TEXT_CONTENT_TYPE.getTag());
        setValue(value);
    }

    public GarageBean getCarinfo() {
        return carinfo;
    }
    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public double getDuration() {
        return duration;
    }

    public int getEditHeight() {
        return editHeight;
    }

    public int getEditWidth() {
        return editWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    /**
     * Falls back in order: editHeight if it is non-zero, else height if it is non-zero, else the
     * screen width, not the screen height. For example, editHeight 0 and height 600 gives 600, and
     * both at 0 gives the screen width.
     */
    public int getPicHeigh(){
        return getEditHeight()==0?(getHeight() == 0 ? ScreenUtils.getScreenWidth():getHeight()):getEditHeight();
    }
    /**
     * Uses the same fallback as getPicHeigh: editWidth, then width, then the screen width when
     * both are 0.
     */
    public int getPicWidth(){
        return getEditWidth()==0?(getWidth()==0?ScreenUtils.getScreenWidth():getWidth()):getEditWidth();
    }
    public List<QualityBean> getQualities() {
        return qualities;
    }

    public String getSize() {
        return size;
    }

    public String getSrc() {
        return src;
    }

    public List<AblumTextTag> getTags() {
        return tags;
    }

    /**
     * Compares size without regard to case: h1 gives 20, h2 gives 18, and anything else, including
     * an empty or null size, gives 16.
     */
    public int getTextSize() {
        if ("h1".equalsIgnoreCase(size))return 20;
        if ("h2".equalsIgnoreCase(size))return 18;
        return 16;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public User getUserinfo() {
        return userinfo;
    }

    public String getValue() {
        return value;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Divides the resolved width by the resolved height, so 1080 by 720 gives 1.5, and a block
     * with no stored sizes falls back to screen width on both sides, giving 1. If either side is
     * zero it returns 1, which avoids an infinite or NaN float ratio.
     */
    public float getWidthHeightRatio(){
        if(getPicHeigh() == 0 || getPicWidth() == 0) return 1;
        return (float) getPicWidth() / getPicHeigh();
    }
    public boolean isIsbanner() {
        return isbanner;
    }

    public void setCarinfo(GarageBean carinfo) {
        this.carinfo = carinfo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEditHeight(int editHeight) {
        this.editHeight = editHeight;
    }

    public void setEditWidth(int editWidth) {
        this.editWidth = editWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsbanner(boolean isbanner) {
        this.isbanner = isbanner;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setQualities(List<QualityBean> qualities) {
        this.qualities = qualities;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTags(List<AblumTextTag> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserinfo(User userinfo) {
        this.userinfo = userinfo;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Fills this instance in place and returns it. type is read before size because video blocks
     * carry size as a number, which is read with getIntValue and turned into a string, so 1024
     * becomes "1024". Other blocks read size as a string such as h1.
     */
    @Override
    protected ArticleContentBean convertJsonObjectToThis(JsonObject jsonObject) throws IllegalAccessException, InstantiationException {
        setId(JsonUtil.getIntValue(jsonObject, "id"));
        setValue(JsonUtil.getStringValue(jsonObject, "value"));
        setSrc(JsonUtil.getStringValue(jsonObject, "src"));
        setType(JsonUtil.getStringValue(jsonObject, "type"));
        setIsbanner(JsonUtil.getBooleanValue(jsonObject, "isbanner"));
        setWidth(JsonUtil.getIntValue(jsonObject, "width"));
        setHeight(JsonUtil.getIntValue(jsonObject, "height"));
        setEditWidth(JsonUtil.getIntValue(jsonObject, "editWidth"));
        setEditHeight(JsonUtil.getIntValue(jsonObject, "editHeight"));
        setUrl(JsonUtil.getStringValue(jsonObject, "url"));
        setDuration(JsonUtil.getDoubleValue(jsonObject, "duration"));
        setCover(JsonUtil.getStringValue(jsonObject, "cover"));
        setLink(JsonUtil.getStringValue(jsonObject, "link"));
        if (getType().equals(ArtilcleContentType.VIDEO_CONTENT_TYPE.getTag())) {
            setSize("" + JsonUtil.getIntValue(jsonObject, "size"));
        } else {
            setSize(JsonUtil.getStringValue(jsonObject, "size"));
        }
        setDesc(JsonUtil.getStringValue(jsonObject, "desc"));
        // tags is read as a JSON array. A null element becomes a null string before it is passed
        // to jsonArrayStringToInstanceList.
        JsonElement jsonElement = JsonUtil.getJsonArray(jsonObject, "tags");
        String tags = jsonElement == null ? null : jsonElement.toString();
        setTags(jsonArrayStringToInstanceList(tags, AblumTextTag.class));
        // userinfo, carinfo and qualities are fetched as string values and then parsed a second
        // time by JsonUtil into a User, a GarageBean and a QualityBean list.
        setUserinfo(JsonUtil.jsonStr2Instance(JsonUtil.getStringValue(jsonObject, "userinfo"), User.class));
        setCarinfo(JsonUtil.jsonStr2Instance(JsonUtil.getStringValue(jsonObject, "carinfo"), GarageBean.class));
        setQualities(JsonUtil.jsonStr2InstanceList(JsonUtil.getStringValue(jsonObject, "qualities"), QualityBean.class));

        return this;
    }
    
    /**
     * Binds the generic ObjectList2JsonConverter to ArticleContentBean and adds no members of its
     * own.
     */
    public static class ArticleContentList2StringConverter extends ObjectList2JsonConverter<ArticleContentBean> {
    }
}
