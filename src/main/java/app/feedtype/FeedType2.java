/*
 * Lists the feed item kinds, each tagged with an integer read from an app integer resource instead
 * of written in code. Every constant calls AppContextHolder.getContext() while the enum class
 * initializes, which happens once, on the first use of any constant, values() or valueOf(). The
 * holder must already give a usable context at that moment. If initialization throws, Java's
 * class-loading rules make later uses of the enum fail with NoClassDefFoundError. Callers then
 * read the resolved number through getTag.
 */
package app.feedtype;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.feed.R;

import app.context.AppContextHolder;

/**
 * Declaration order sets only ordinal() and the order of values(), with no link to the tags.
 * Reordering or inserting constants leaves every getTag result unchanged but moves ordinals. The
 * commented groups (article detail, product evaluation, question head) only arrange the source.
 */
public enum FeedType2 implements IntTagEnum {
    /**
     * 不支持类型
     */
    UNSUPPORT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.unSupport_type)),
    /**
     * 添加自定义评论
     */
    ADD_COMMENT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_add_comment_type)),
    /**
     * 文章类型
     */
    ARTICLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_type)),

    /**
     * 用户品论
     */
    COMMENT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_comment_type)),

    /**
     * 删除feed动态
     */
    DELETE_FEED_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_delete_feed_type)),

    /**
     * 车库车型
     */
    GARAGE_CAR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_garage_car_type)),

    /**
     * 交互信息：
     */
    INTERACT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_interact_type)),

    /**
     * feed描述
     */
    NORMAL_DESC_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_normal_desc_type)),

    /**
     * 话题
     */
    DISCUSS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_discuss_type)),


    /**
     * 投票
     */
    VOTE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_vote_type)),
    /**
     * 爆料，玩法
     */
    EXTRA_INFO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_extra_info_type)),
    /**
     * 时间，位置
     */
    TIME_LOCATION_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_time_location_type)),
    /**
     * 转发
     */
    RETWEET_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_retweet_type)),

    /**
     * 分隔符
     */
    SEPARATOR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_separator_type)),


    /**
     * 标签,图片或者视频底部的标签信息，比如车型，词条等
     */
    TAG_PIC_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_tag_pic_type)),
    /**
     * 用户信息
     */
    USER_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_user_type)),
    /**
     * 视频
     */
    VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_video_type)),
    /**
     * 广告类型
     */
    ADS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_ads_type)),

    /**
     * 动态详情页分享按钮
     */
    DETAIL_SHARE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_share_type)),

    /**
     * 广告类型
     */
    REC_FEED_ADVERT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_rec_feed_advert_type)),

    /**
     * 推荐关注用户列表
     */
    REC_USER_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_rec_user_list_type)),
    /**
     * 推荐话题列表
     */
    REC_TAG_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_rec_tag_list_type)),
    /**
     * 用户部落动态
     */
    TRIBE_NAME_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_tribe_name_type)),
    /**
     * pgc视频
     */
    PGC_VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_pgc_video_type)),

    /**
     * PGC视频的交互
     */
    PGC_VIDEO_INTERACT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_pgc_video_interact_type)),

    /**
     * 商品测评
     */
    PRODUCT_GUIDE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_product_guide_type)),

    /*---文章类型-----*/
    /**
     * 文章汽车头部
     */
    ARTICLE_DETAIL_CAR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_car_type)),
    /**
     * 文章描述
     */
    ARTICLE_DETAIL_DESC_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_desc_type)),
    /**
     * 文章head
     */
    ARTICLE_DETAIL_HEAD_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_head_type)),
    /**
     * feed详情文章中的图片或者是全景图
     */
    ARTICLE_DETAIL_CONTENT_IMAGE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_content_image_type)),
    /**
     * feed文章的词条
     */
    ARTICLE_DETAIL_TAGS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_tags_type)),
    /**
     * feed详情文章中的文本信息
     */
    ARTICLE_DETAIL_CONTENT_TEXT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_content_text_type)),
    /**
     * 文章feed的阅读量，创建时间
     */
    ARTICLE_DETAIL_READ_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_read_type)),
    /**
     * 文章feed的标题
     */
    ARTICLE_DETAIL_TITLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_title_type)),
    /**
     * 文章feed的用户
     */
    ARTICLE_DETAIL_USER_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_user_type)),
    /**
     * 文章feed的视频
     */
    ARTICLE_DETAIL_VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_vidoe_type)),

    /**
     * feed文章的投票
     */
    ARTICLE_DETAIL_VOTE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_article_detail_vote_type)),


    /*----------------------商品测评类型-start----------------*/
    /**
     * 商品测评component
     */
    DETAIL_PRODUCT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_product_guide_type)),

    /**
     * 商品测评标题
     */
    DETAIL_PRODUCT_TITLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_product_guide_title_type)),

    /*----------------------商品测评类型-end-----------------*/


    /*提问居类型----*/
    /**
     * 问答头部
     */
    DETAIL_QUESTION_HEAD_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.feed_detail_question_head_type));



    /**
     * Holds the resolved resource integer. It is set only in the constructor, so it stays fixed
     * for the process even if the resource would resolve differently under a later configuration.
     * Nothing here checks that the tags are distinct, so equal integers in the resources would
     * give two constants the same tag.
     */
    private int tagValue;

    /**
     * Runs once per constant during class initialization, in declaration order. data is the
     * integer already fetched from resources, and the constructor only stores it.
     */
    FeedType2(int data) {
        this.tagValue = data;
    }

    @Override
    public int getTag() {
        // Returns the resource value, not the ordinal. For example, ARTICLE_TYPE has ordinal 2 but
        // returns whatever R.integer.feed_article_type holds.
        return tagValue;
    }
}
