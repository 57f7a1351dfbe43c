/*
 * Holds the state of a post being composed: text, title, tribe or channel choice, shop and rating,
 * tags, products, location, mentioned users, attached media and a posting status. The tribe and
 * channel-tag setters clear each other, so a draft normally carries only one of the two choices.
 * Changing the status to saving or confirm-to-post stamps lastUpdateTime with the current time.
 * The rating is kept on one fixed scale and converted to or from a star count on request.
 */
package com.lorrero.base.db.bean;

import android.text.TextUtils;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.article.EditDraftBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.location.FeedPoiModel;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.entity.store.offline.OffLineShop;
import com.lorrero.base.entity.tag.ChannelBean;
import com.lorrero.base.entity.video.Category;

import java.util.ArrayList;
import java.util.List;

public class SaveFeedEntity {
    private Long id;
    private Long saveid = 0L; // 保存草稿时唯一标识
    private int add_media_type;
    private int userId;
    private ChannelBean channelBean;//选中的频道

    private int selected_tribe_id;
    private String selected_tribe_name = "";
    private String pres_tag_name = ""; // Tag标签
    private String post_feed_content = "";
    private EditDraftBean editDraftBean;

    private String shop_encode_id = "";
    private String shopName = "";
    private String shopAvatar = "";
    private int rating_star; // 评分
    private String selectChannelTagName = "";

    //video 参数
    private String post_title = "";
    private Category pgc_video_category;

    /**
     * Starts as the UNSUPPORT_TYPE tag until a caller sets a real feed type.
     */
    private int postFeedType = FeedType.UNSUPPORT_TYPE.getTag();

    //video 参数 & 一般feed 参数
    private List<String> select_tag_list = new ArrayList<>();

    private List<ProductBean> select_product_list = new ArrayList<>();

    private FeedPoiModel feedPoiModel; // 位置

    private List<Integer> mention_user_id_list = new ArrayList<>();

    private List<SavePostMediaBean> savePostMediaBeanList = new ArrayList<>();

    private boolean isPostInBg = true; //是否后台发布

    /**
     * The status is kept as a plain int in postStatu, so only the tags 0 to 3 of these constants
     * carry meaning; getTag exposes that int.
     */
    public enum PostStatuType implements IntTagEnum{
        DONT_POST(0),           // 不存在发布
        SAVE_STATU(1),          // 保存ing
        COMFIRM_TO_POST(2),     // 提示即将发布
        FINISH_POST(3);         // 发布完成

        PostStatuType(int tag){
            this.tag = tag;
        }
        int tag;
        @Override
        public int getTag() {
            return tag;
        }
    }

    /**
     * Holds a PostStatuType tag as an int and starts at DONT_POST (0); setPostStatu accepts any
     * int without checking it against the enum.
     */
    private int  postStatu = SaveFeedEntity.PostStatuType.DONT_POST.getTag();

   private boolean isReEdit = false; //是否重新编辑

   private Long lastUpdateTime; // 更新时间

    /**
     * Restores every field except the media list, which keeps its empty default and is filled
     * through setSavePostMediaBeanList.
     */
    public SaveFeedEntity(Long id, Long saveid, int userId, int add_media_type, int selected_tribe_id,
            String selected_tribe_name, String pres_tag_name, String post_feed_content,
            Long lastUpdateTime,
            String shop_encode_id, String shopName, String shopAvatar, int rating_star,
            String selectChannelTagName,ChannelBean channelBean,
            FeedPoiModel feedPoiModel, String post_title, Category pgc_video_category,
            int postFeedType, List<String> select_tag_list, List<ProductBean> select_product_list,
            List<Integer> mention_user_id_list,EditDraftBean editDraftBean, boolean isPostInBg, int postStatu, boolean isReEdit) {
        this.id = id;
        this.saveid = saveid;
        this.userId = userId;
        this.add_media_type = add_media_type;
        this.selected_tribe_id = selected_tribe_id;
        this.selected_tribe_name = selected_tribe_name;
        this.pres_tag_name = pres_tag_name;
        this.post_feed_content = post_feed_content;
        this.lastUpdateTime = lastUpdateTime;
        this.shop_encode_id = shop_encode_id;
        this.shopName = shopName;
        this.shopAvatar = shopAvatar;
        this.rating_star = rating_star;
        this.selectChannelTagName = selectChannelTagName;
        this.channelBean = channelBean;
        this.feedPoiModel = feedPoiModel;
        this.post_title = post_title;
        this.pgc_video_category = pgc_video_category;
        this.postFeedType = postFeedType;
        // The lists are stored as given, so passing null leaves the field null instead of the
        // empty default list.
        this.select_tag_list = select_tag_list;
        this.select_product_list = select_product_list;
        this.mention_user_id_list = mention_user_id_list;
        this.editDraftBean = editDraftBean;
        this.isPostInBg = isPostInBg;
        // Assigned directly rather than through setPostStatu, so rebuilding a draft with status 1
        // or 2 keeps the passed lastUpdateTime unchanged.
        this.postStatu = postStatu;
        this.isReEdit = isReEdit;
    }

    /**
     * Leaves all defaults in place: empty strings and lists, saveid 0, isPostInBg true, status
     * DONT_POST, and id and lastUpdateTime null.
     */
    public SaveFeedEntity(){}

    public String getShopName() {
        return this.shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return this.shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public int getRating_star() {
        return this.rating_star;
    }

    public void setRating_star(int rating_star) {
        this.rating_star = rating_star;
    }

    public String getSelectChannelTagName() {
        return this.selectChannelTagName;
    }

    public void setSelectChannelTagName(String selectChannelTagName) {
        this.selectChannelTagName = selectChannelTagName;
    }


    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getUserId() {
        return this.userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getAdd_media_type() {
        return this.add_media_type;
    }
    public void setAdd_media_type(int add_media_type) {
        this.add_media_type = add_media_type;
    }
    public int getSelected_tribe_id() {
        return this.selected_tribe_id;
    }
    public void setSelected_tribe_id(int selected_tribe_id) {
        this.selected_tribe_id = selected_tribe_id;
    }
    public String getSelected_tribe_name() {
        return this.selected_tribe_name;
    }
    public void setSelected_tribe_name(String selected_tribe_name) {
        this.selected_tribe_name = selected_tribe_name;
    }
    public String getPres_tag_name() {
        return this.pres_tag_name;
    }
    public void setPres_tag_name(String pres_tag_name) {
        this.pres_tag_name = pres_tag_name;
    }
    public String getPost_feed_content() {
        return this.post_feed_content;
    }
    public void setPost_feed_content(String post_feed_content) {
        this.post_feed_content = post_feed_content;
    }

    public Long getLastUpdateTime() {
        return this.lastUpdateTime;
    }
    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    public String getShop_encode_id() {
        return this.shop_encode_id;
    }
    public void setShop_encode_id(String shop_encode_id) {
        this.shop_encode_id = shop_encode_id;
    }
    public List<String> getSelect_tag_list() {
        return this.select_tag_list;
    }
    public void setSelect_tag_list(List<String> select_tag_list) {
        this.select_tag_list = select_tag_list;
    }
    public List<ProductBean> getSelect_product_list() {
        return this.select_product_list;
    }
    public void setSelect_product_list(List<ProductBean> select_product_list) {
        this.select_product_list = select_product_list;
    }
    public FeedPoiModel getFeedPoiModel() {
        return this.feedPoiModel;
    }
    public void setFeedPoiModel(FeedPoiModel feedPoiModel) {
        this.feedPoiModel = feedPoiModel;
    }
    public List<Integer> getMention_user_id_list() {
        return this.mention_user_id_list;
    }
    public void setMention_user_id_list(List<Integer> mention_user_id_list) {
        this.mention_user_id_list = mention_user_id_list;
    }

    public Long getSaveid() {
        return this.saveid;
    }

    public void setSaveid(Long saveid) {
        this.saveid = saveid;
    }

    public boolean getIsPostInBg() {
        return this.isPostInBg;
    }

    public void setIsPostInBg(boolean isPostInBg) {
        this.isPostInBg = isPostInBg;
    }

    /**
     * A positive id drops any channel tag name; an id of 0 or below leaves the name alone. The
     * selected ChannelBean is cleared in both cases.
     */
    public void setTribeId(int id){
        if(id > 0){
            selectChannelTagName = "";
        }
        this.selected_tribe_id = id;
        channelBean = null;
    }

    /**
     * A non-empty name (neither null nor "") drops the channel tag name; the ChannelBean is
     * cleared whatever the name.
     */
    public void setTribeName(String tribeName){
        if(!TextUtils.isEmpty(tribeName)){
            selectChannelTagName = "";
        }
        selected_tribe_name = tribeName;
        channelBean = null;
    }

    /**
     * A non-empty tag name resets the tribe to id 0 and an empty name; channelBean is not touched
     * here, unlike the tribe setters.
     */
    public void setChannelTagName(String tagName){
        if(!TextUtils.isEmpty(tagName)){
            selected_tribe_id = 0;
            selected_tribe_name = "";
        }
        selectChannelTagName = tagName;
    }

    public ChannelBean getChannelBean() {
        return this.channelBean;
    }

    /**
     * Does not clear the tribe fields, so the tribe-or-channel exclusion holds only through
     * setTribeId, setTribeName and setChannelTagName.
     */
    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public String getPost_title() {
        return this.post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public Category getPgc_video_category() {
        return this.pgc_video_category;
    }

    public void setPgc_video_category(Category pgc_video_category) {
        this.pgc_video_category = pgc_video_category;
    }

    public int getPostFeedType() {
        return this.postFeedType;
    }

    public void setPostFeedType(int postFeedType) {
        this.postFeedType = postFeedType;
    }

    public List<SavePostMediaBean> getSavePostMediaBeanList() {
        return this.savePostMediaBeanList;
    }

    public void setSavePostMediaBeanList(List<SavePostMediaBean> savePostMediaBeanList) {
        this.savePostMediaBeanList = savePostMediaBeanList;
    }

    public int getPostStatu() {
        return this.postStatu;
    }

    /**
     * Only SAVE_STATU (1) and COMFIRM_TO_POST (2) refresh lastUpdateTime; moving to 0 or 3 keeps
     * the previous time.
     */
    public void setPostStatu(int postStatu) {
        if(postStatu == PostStatuType.SAVE_STATU.getTag() || postStatu == PostStatuType.COMFIRM_TO_POST.getTag()){
            setLastUpdateTime(System.currentTimeMillis());
        }
        this.postStatu = postStatu;
    }

    public EditDraftBean getEditDraftBean() {
        return this.editDraftBean;
    }

    public void setEditDraftBean(EditDraftBean editDraftBean) {
        this.editDraftBean = editDraftBean;
    }

    public boolean getIsReEdit() {
        return this.isReEdit;
    }

    public void setIsReEdit(boolean isReEdit) {
        this.isReEdit = isReEdit;
    }

    /**
     * Converts the stored rating to a star count on a scale of size stars by dividing by gap and
     * truncating. If the range were 10 and size 5, gap is 2, so a stored 7 reads back as 3.
     */
    public int getRatingStar(int size){
        float gap = OffLineShop.Companion.getRateStarRange() / size ;
        return (int) (rating_star/gap) ;
    }

    /**
     * Inverse of getRatingStar: stores star times gap, truncated. If the range were 10 and size 5,
     * setRatingStar(3, 5) stores 6, and getRatingStar(5) returns 3 again.
     */
    public void setRatingStar(int star, int size) {
        float gap = OffLineShop.Companion.getRateStarRange() / size ;
        rating_star = (int) (star * gap);
    }
}
