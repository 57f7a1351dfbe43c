/*
 * Lists feed kinds with their integer tags. typeWithTag turns a raw tag back into a kind, and
 * reEditable reports which kinds can be edited again after posting.
 */
package com.lorrero.base.entity.feed.enumType;

public enum  FeedType {
    //unsupport
    UNSUPPORT_TYPE(-1),
    //视频 或 随拍
    VIDEO_TYPE (5),
    //标签图片 或 图集
    TAG_PIC_TYPE (1),
    //文章
    ARTICLE_TYPE (2),
    //转发文字
    RETWEET_TYPE (3),
    //讨论(投票 问答 车展会议)
    DISCUSS_TYPE (7),
    //专业视频(PGC)
    PGC_VIDEO_TYPE (8),
    //投票
    VOTE_TYPE (9),
    //赛车赛事
    SPORT_EVENT_TYPE (10),
    //问答
    QUESTION_TYPE (11),
    //客户案例（改装案例
    TUNING_CASE_TYPE (12),
    //全部
    ALL_TYPE (999);



    private int tag;

    FeedType(int tag) {
        this.tag = tag;
    }




    public int getTag() {
        return tag;
    }

    /**
     * Scans values() in declaration order. An unknown tag such as 4 or 6 returns UNSUPPORT_TYPE
     * instead of null.
     */
    public static FeedType typeWithTag(int tag){
        FeedType type = UNSUPPORT_TYPE;
        for (FeedType enumType:values()){
            if (enumType.tag == tag) {
                type = enumType;
                break;
            }
        }
        return type;
    }



    /**
     * Only VOTE_TYPE, ARTICLE_TYPE and TUNING_CASE_TYPE return true, and every other kind,
     * including ALL_TYPE, returns false.
     */
    public boolean reEditable() {
        boolean ret = false;
        switch (this) {
            case VOTE_TYPE:
            case ARTICLE_TYPE:
            case TUNING_CASE_TYPE:
                ret = true;
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }
}
