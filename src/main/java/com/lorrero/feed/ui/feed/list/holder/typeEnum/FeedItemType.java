/*
 * Enumerates the kinds of rows a feed list or feed detail screen can show, giving each kind an int
 * tag read from the app's integer resources instead of a literal. Each constant resolves its tag
 * through AppContextHolder's context during enum class initialization, the constructor stores it,
 * and getTag hands it out through IntTagEnum so callers can compare or dispatch on plain ints.
 * Because the numbers live in resources, two constants get different tags only if their resource
 * values differ; nothing here checks that.
 */
package com.lorrero.feed.ui.feed.list.holder.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.feed.R;

/**
 * Constants fall into two groups: list rows first, then the rows of a video or article detail page
 * after the detail marker comment. values() and ordinal() follow this declaration order, not the
 * tag values.
 */
public enum  FeedItemType implements IntTagEnum {
    /**
     * All tags are resolved while the enum class initializes. AppContextHolder must already
     * supply a context with resources before FeedItemType is first touched. Otherwise class
     * initialization fails and every later use of the enum also fails.
     */
    UNSUPPORT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.unSupport_type)),
    ADD_COMMENT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_add_comment_type)),
    ARTICLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_type)),
    COMMENT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_comment_type)),
    DELETE_FEED_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_delete_feed_type)),
    GARAGE_CAR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_garage_car_type)),
    INTERACT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_interact_type)),
    NORMAL_DESC_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_normal_desc_type)),
    DISCUSS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_discuss_type)),
    VOTE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_vote_type)),
    EXTRA_INFO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_extra_info_type)),
    TIME_LOCATION_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_time_location_type)),
    RETWEET_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_retweet_type)),
    SEPARATOR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_separator_type)),
    TAG_PIC_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_tag_pic_type)),
    USER_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_user_type)),
    VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_video_type)),
    ADS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_ads_type)),
    DETAIL_SHARE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_share_type)),
    REC_FEED_ADVERT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_rec_feed_advert_type)),
    /**
     * REC_USER_TYPE and REC_TAG_TYPE read resources whose names end in _list_type, so searching
     * resources by the constant name alone will not find them.
     */
    REC_USER_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_rec_user_list_type)),
    REC_TAG_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_rec_tag_list_type)),
    TRIBE_NAME_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_tribe_name_type)),
    PGC_VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_pgc_video_type)),
    PGC_VIDEO_INTERACT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_pgc_video_interact_type)),
    PRODUCT_GUIDE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_product_guide_type)),
    /*########视频、图文详情#############*/
    ARTICLE_DETAIL_CAR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_car_type)),
    ARTICLE_DETAIL_DESC_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_desc_type)),
    ARTICLE_DETAIL_HEAD_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_head_type)),
    ARTICLE_DETAIL_CONTENT_IMAGE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_content_image_type)),
    ARTICLE_DETAIL_TAGS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_tags_type)),
    ARTICLE_DETAIL_CONTENT_TEXT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_content_text_type)),
    ARTICLE_DETAIL_READ_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_read_type)),
    ARTICLE_DETAIL_TITLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_title_type)),
    ARTICLE_DETAIL_USER_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_user_type)),
    ARTICLE_DETAIL_VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_vidoe_type)),
    ARTICLE_DETAIL_VOTE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_vote_type)),
    /**
     * DETAIL_PRODUCT_TYPE and DETAIL_PRODUCT_TITLE_TYPE read the detail product-guide resources,
     * which are separate entries from the feed_product_guide_type used by PRODUCT_GUIDE_TYPE, so
     * list and detail product rows may carry different tags.
     */
    DETAIL_PRODUCT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_product_guide_type)),
    DETAIL_PRODUCT_TITLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_product_guide_title_type)),


    /**
     * The semicolon closes the constant list; a new constant must go before it and needs its own
     * integer resource in the feed module's R.
     */
    DETAIL_QUESTION_HEAD_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_question_head_type));

    /**
     * Holds the resolved resource value; the constructor is the only place in this enum that
     * writes it, once per constant.
     */
    private int tag;
    /**
     * Runs once for each constant, in declaration order, while the class initializes; i is
     * whatever getInteger returned for that constant's resource.
     */
    FeedItemType(int i) {
        this.tag = i;
    }
    /**
     * Returns the stored tag without reading resources again, so once class initialization has
     * succeeded this call no longer depends on the context.
     */
    @Override
    public int getTag() {
        return tag;
    }
}
