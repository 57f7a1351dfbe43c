/*
 * Models one feed post decoded from a JSON object, and answers display and permission questions
 * about it. convertJsonObjectToThis fills the fields through the setters. It resolves the feed
 * type first, because that type decides how format_content is parsed. Display helpers (title,
 * cover, text, image list, height-to-width ratio) switch on feedType, while permission helpers
 * such as canLike, canShare and reEditable combine the unavailability state with whether the
 * attached user is the current one. Setters keep two pairs in step: feedType with the deprecated
 * type code, and unavailableType with del_flag.
 */
package com.lorrero.base.entity.feed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.R;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.feed.enumType.FeedUnavailableType;
import com.lorrero.base.entity.garage.SerieBean;
import com.lorrero.base.entity.sportEvent.SportEventBean;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.entity.store.offline.OffLineShop;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import session.UserSession;

/**
 * Equality and hashing follow the server id once it is non-zero; otherwise the superclass versions
 * decide.
 */
public class FeedBean extends CustomConvertBean<FeedBean> {
    /**
     * Zero means no server id has been decoded; equals and hashCode then defer to the superclass
     * instead of comparing ids.
     */
    private int id = 0;
    private int uid;
    private int author_id;
    /**
     * Mirror of unavailableType's tag; only setUnavailableType writes it, so assign the state
     * through that setter to keep both in step.
     */
    private int del_flag;
    private FeedType feedType;
    /**
     * Starts as NONE and is replaced during decoding from del_flag; every viewable, share and
     * re-edit check reads this state.
     */
    private FeedUnavailableType unavailableType = FeedUnavailableType.NONE;
    private String openid = "";
    private int check_status;
    private int weight;
    private String start_recommend_time = "";
    private String end_recommend_time = "";
    private int recommend;
    private String rec_time = "";
    private String fw_post_id = "";
    private int forum_id;
    private String tribe_name = "";
    private int add_time;
    private int update_time;
    private int xaxis;
    private int yaxis;
    private int rec_tag_id;
    /**
     * Read as a flag: isAddLike is true only for the exact value 1, so any other number counts as
     * not liked.
     */
    private int liked;
    /**
     * Same flag rule as liked: isCollected is true only for 1.
     */
    private int favorites;
    /**
     * Stored as 1 or 0 by setTagChosen, but setTag_choice accepts any int; isTagChosen treats only
     * 1 as chosen.
     */
    private int tag_choice;
    /**
     * Written as 1 or 0 by setTagSticky during decoding; isTagSticky treats only 1 as sticky.
     */
    private int tag_sticky;
    private int reply_count;
    private int like_count;
    private int view_count;
    private int last_timestamp;
    /**
     * Kept equal to feedType's tag by setFeedType; getType reads feedType rather than this field.
     */
    @Deprecated
    private int type;
    private String content = "";
    private String format_content = "";
    private int follow_type;
    private String desc = "";
    private String article_thumbnail = "";
    private String addr = "";
    /**
     * Extra images from post_images; feedImageStrs appends them right after the cover for
     * long-form and tuning-case feeds.
     */
    private List<String> otherImagesInFeed = new ArrayList();
    private int shop_id;
    private OffLineShop shop;
    private int rating_star;
    private String topic_tag;
    private String title = "";
    private LocationBean location;
    /**
     * Forwarded post for retweets; null marks an original post in isOriginal, and feedImageStrs
     * takes a retweet's images from here.
     */
    private FeedBean fw;
    private User user;
    private FavriateFolderBean favriFolder;
    private FeedCaseBean car_tuning_example;
    private VideoBean contentVideo;
    private SportEventBean sport_event;
    private String[] tags;
    private TagBean topicTagObj;
    /**
     * Set from the tribe JSON during decoding; when that leaves it null, getTribe may build and
     * cache one from forum_id and tribe_name.
     */
    private TribeBean tribe;
    private VideoItem video;
    private VoteBean vote;
    /**
     * Order matters: the first album supplies the TAG_PIC_TYPE cover and the height-to-width
     * ratio, and isPureTextFeed reads its size.
     */
    private List<ForumAlbumBean> forum_albums = new ArrayList();
    private List<CommentBean> comments = new ArrayList();
    private List<ProductBean> products = new ArrayList();
    /**
     * Filled from format_content only for article, discuss, vote and sport-event feeds; other
     * types keep the empty default.
     */
    private List<ArticleContentBean> articleContentList = new ArrayList();
    private List<String> follow_tags = new ArrayList();
    private List<SerieBean> carSeries = new ArrayList();

    /**
     * getTribe may create and cache a TribeBean here as a side effect, so even this check can
     * change the bean's state.
     */
    public boolean canBeManagedInTribe() {
        return viewable()
                && getTribe() != null
                && getTribe().iamLeader();
    }

    /**
     * Owner-only: viewable() switches to owner rules exactly when the user is the current one, so
     * both conditions describe the author's view.
     */
    public boolean canDelete() {
        return viewable()
                && getUser() != null
                && getUser().isMe();
    }

    /**
     * Questions can never be liked, whatever their availability.
     */
    public boolean canLike() {
        return viewable()
                && feedType != FeedType.QUESTION_TYPE;
    }

    /**
     * Uses viewableByOther rather than viewable, so even the author cannot share a post that only
     * its owner may see.
     */
    public boolean canShare() {
        return viewableByOther()
                && feedType != FeedType.QUESTION_TYPE;
    }

    /**
     * Retweets and questions can never be marked; other types only need to be viewable.
     */
    public boolean canToggleMark() {
        return viewable()
                && feedType != FeedType.RETWEET_TYPE
                && feedType != FeedType.QUESTION_TYPE;
    }

    /**
     * Returns a color resource id, not a color value: UNDER_REVIEW gets one resource and every
     * other state, NONE included, gets the other.
     */
    public int colorForViewableInfo() {
        int color;
        switch (this.unavailableType) {
            case UNDER_REVIEW:
                color = R.color.color_FFAF38;
                break;
            default:
                color = R.color.color_CF7575;
                break;
        }
        return color;
    }

    /**
     * Joins an optional title and the content with a newline. Long-form types trim the content;
     * short-post types keep it whole. Example: an article titled T with 100-character content
     * yields T, a newline, its first 40 characters and three dots. A type outside both case groups
     * contributes only the title.
     */
    public String displayContentForFollowFeed() {
        List<String> result = new ArrayList<>();

        String title = displayTitle();
        if (!title.isEmpty()) {
            result.add(title);
        }

        switch (this.feedType) {
            case ALL_TYPE:
            case UNSUPPORT_TYPE:
            case TAG_PIC_TYPE:
            case VIDEO_TYPE:
            case RETWEET_TYPE:
            case QUESTION_TYPE:
                result.add(getContent());
                break;
            case VOTE_TYPE:
            case DISCUSS_TYPE:
            case ARTICLE_TYPE:
            case TUNING_CASE_TYPE:
            case SPORT_EVENT_TYPE:
            case PGC_VIDEO_TYPE:
                // The cut counts UTF-16 units: content of exactly 40 units is kept whole without
                // dots, while 41 or more becomes the first 40 plus three dots.
                String shortContent = getContent().length() > 40 ? getContent().substring(0, 40) + "..." : getContent();
                result.add(shortContent);
                break;
        }

        return TextUtils.join("\n", result);
    }

    /**
     * Falls back to the raw content when getShareTitle is empty, for example an article with an
     * empty title.
     */
    public String displayContentForWaterfall() {
        String shareTitle = getShareTitle();
        return shareTitle.isEmpty() ? getContent() : shareTitle;
    }

    /**
     * Unlike getShareTitle there is no content fallback, so unlisted types return an empty string.
     * TUNING_CASE_TYPE always gets a fixed label prefix, so its result is never empty even with an
     * empty title.
     */
    public String displayTitle() {
        String titleStr = "";
        if (this.feedType == FeedType.ARTICLE_TYPE || this.feedType == FeedType.DISCUSS_TYPE || this.feedType == FeedType.VOTE_TYPE || this.feedType == FeedType.SPORT_EVENT_TYPE) {
            titleStr = getTitle();
        } else if (this.feedType == FeedType.PGC_VIDEO_TYPE) {
            if (this.video != null) {
                titleStr = this.video.getTitle();
            }
        } else if (this.feedType == FeedType.TUNING_CASE_TYPE) {
            titleStr = "案例｜" + getTitle();
        }

        return titleStr;
    }

    /**
     * Two beans with non-zero ids are equal exactly when the ids match, whatever their other
     * fields hold; if either id is zero the superclass comparison decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FeedBean) {
            if (this.id == 0 || ((FeedBean) obj).id == 0) {
                return super.equals(obj);
            }

            return this.id == ((FeedBean) obj).id;
        }

        return super.equals(obj);
    }

    /**
     * Matches equals: a non-zero id is its own hash. Changing the id while the bean is a key in a
     * hash map or set would leave it filed under the old hash.
     */
    @Override
    public int hashCode() {
        if (this.id == 0) {
            return super.hashCode();
        }

        return this.id;
    }

    /**
     * Collects image URLs by feed type, then removes duplicates keeping first-seen order and drops
     * empty strings. Example: an empty cover with post_images [a, b, a] yields [a, b]. Video and
     * question feeds, and types reaching the default branch, yield an empty list.
     */
    @NonNull
    public List<String> feedImageStrs() {
        List<String> result = new ArrayList();
        switch (this.feedType) {
            case ALL_TYPE:
            case UNSUPPORT_TYPE:
            default:
                break;
            case ARTICLE_TYPE:
            case DISCUSS_TYPE:
            case VOTE_TYPE:
            case SPORT_EVENT_TYPE:
                // The cover may be an empty string when no thumbnail was decoded; the final filter
                // removes it.
                result.add(getCoverImageUrlString());
                result.addAll(getOtherImagesInFeed());
                // Only IMAGE blocks with a non-empty url are added; text blocks carry no image,
                // and order follows the block list.
                if (articleContentList.size() > 0) {
                    for (ArticleContentBean articleContentBean : articleContentList) {
                        if (articleContentBean.getType() == ArtilcleContentType.IMAGE_CONTENT_TYPE.getTag() && !articleContentBean.getUrl().isEmpty()) {
                            result.add(articleContentBean.getUrl());
                        }
                    }
                }
                break;
            // Walks the case object in order: images from the car_info blocks first, then each
            // tuning part's content blocks, each list in its own order.
            case TUNING_CASE_TYPE:
                result.add(getCoverImageUrlString());
                result.addAll(getOtherImagesInFeed());
                FeedCaseBean car_tuning_example = getCar_tuning_example();
                if (car_tuning_example != null) {
                    FeedCaseBean.CarInfoBean car_info = car_tuning_example.getCar_info();
                    if (car_info != null) {
                        List<FeedCaseBean.ContentBean> carInfoContentBeans = car_info.getInfo();
                        if (carInfoContentBeans != null && carInfoContentBeans.size() > 0) {
                            for (FeedCaseBean.ContentBean carInfoContentBean : carInfoContentBeans) {
                                List<FeedCaseBean.ImageBean> images = carInfoContentBean.getImages();
                                for (FeedCaseBean.ImageBean image : images) {
                                    if (!image.getSrc().isEmpty()) {
                                        result.add(image.getSrc());
                                    }
                                }
                            }
                        }
                    }

                    List<FeedCaseBean.TuningPartBean> tuningPartBeans = car_tuning_example.getTuning_parts();
                    for (FeedCaseBean.TuningPartBean tuningPartBean : tuningPartBeans) {
                        List<FeedCaseBean.ContentBean> tuningPartContentBeans =
                                tuningPartBean.getContent();
                        for (FeedCaseBean.ContentBean tuningPartContentBean :
                                tuningPartContentBeans) {
                            List<FeedCaseBean.ImageBean> tuningPartImageBeans =
                                    tuningPartContentBean.getImages();
                            for (FeedCaseBean.ImageBean tuningPartImageBean :
                                    tuningPartImageBeans) {
                                if (!tuningPartImageBean.getSrc().isEmpty()) {
                                    result.add(tuningPartImageBean.getSrc());
                                }
                            }
                        }
                    }
                }
                break;
            case TAG_PIC_TYPE:
                // Each non-empty album URL is added in album order; the cover is not added
                // separately because for this type it is the first album.
                for (ForumAlbumBean albumBean : forum_albums) {
                    if (albumBean.getAlbum().length() > 0) {
                        result.add(albumBean.getAlbum());
                    }
                }
                break;
            case RETWEET_TYPE:
                FeedBean feedBean = getFw();
                if (feedBean != null) {
                    // Replaces the list with the forwarded post's images, which that call has
                    // already deduplicated; the retweet's own cover and post_images are not
                    // included.
                    result = feedBean.feedImageStrs();
                }
                break;
            case VIDEO_TYPE:
                break;
            case QUESTION_TYPE:
                break;
        }

        // 顺序去重、过滤空字符串
        Set<String> s = new LinkedHashSet<String>(result);
        // Clearing is possible because the set was filled from result before this line; the loop
        // below refills result in the set's first-seen order.
        result.clear();

        for (String string : s) {
            // Empty strings come from missing covers, thumbnails or image sources collected above.
            if (string.isEmpty()) {
                continue;
            }

            result.add(string);
        }

        return result;
    }

    public int getAdd_time() {
        return add_time;
    }

    public String getAddr() {
        return addr;
    }

    public List<ArticleContentBean> getArticleContentList() {
        return articleContentList;
    }

    public String getArticle_thumbnail() {
        return article_thumbnail;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public List<SerieBean> getCarSeries() {
        return carSeries;
    }

    public FeedCaseBean getCar_tuning_example() {
        return car_tuning_example;
    }

    public int getCheck_status() {
        return check_status;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public VideoBean getContentVideo() {
        return contentVideo;
    }

    /**
     * Starts from article_thumbnail, so types without their own branch (discuss, sport event,
     * retweet, question, unsupported) return the thumbnail. TAG_PIC_TYPE uses the first album,
     * VIDEO_TYPE the content video's cover and PGC_VIDEO_TYPE the video item's cover, each only
     * when that source exists; otherwise the thumbnail stays.
     */
    public String getCoverImageUrlString() {
        String imageStr = getArticle_thumbnail();

        if (this.feedType == FeedType.UNSUPPORT_TYPE) {
        } else if (this.feedType == FeedType.TAG_PIC_TYPE) {
            if (getForum_albums() != null && getForum_albums().size() > 0) {
                imageStr = getForum_albums().get(0).getAlbum();
            }
        } else if (this.feedType == FeedType.VIDEO_TYPE) {
            if (getContentVideo() != null) {
                imageStr = getContentVideo().getCover();
            }
        } else if (this.feedType == FeedType.ARTICLE_TYPE || this.feedType == FeedType.TUNING_CASE_TYPE) {
            imageStr = getArticle_thumbnail();
        } else if (this.feedType == FeedType.VOTE_TYPE) {
            imageStr = getArticle_thumbnail();
        } else if (this.feedType == FeedType.PGC_VIDEO_TYPE) {
            if (this.video != null) {
                imageStr = this.video.getCover();
            }
        }

        return imageStr;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnd_recommend_time() {
        return end_recommend_time;
    }

    public int getFavorites() {
        return favorites;
    }

    public FavriateFolderBean getFavriFolder() {
        return favriFolder;
    }

    /**
     * Maps the feed type to a short label; retweet, question, unsupported and any other unlisted
     * type get an empty string.
     */
    public String getFeedName() {
        String name = "";
        if (this.feedType == FeedType.TAG_PIC_TYPE) {
            name = "随拍";
        } else if (this.feedType == FeedType.VIDEO_TYPE || this.feedType == FeedType.PGC_VIDEO_TYPE) {
            name = "视频";
        } else if (this.feedType == FeedType.ARTICLE_TYPE) {
            name = "文章";
        } else if (this.feedType == FeedType.VOTE_TYPE) {
            name = "投票";
        } else if (this.feedType == FeedType.DISCUSS_TYPE) {
            name = "讨论";
        } else if (this.feedType == FeedType.SPORT_EVENT_TYPE) {
            name = "活动";
        } else if (this.feedType == FeedType.TUNING_CASE_TYPE) {
            name = "案例";
        }

        return name;
    }

    public FeedType getFeedType() {
        return feedType;
    }

    public List<String> getFollow_tags() {
        return follow_tags;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public String getFormat_content() {
        return format_content;
    }

    public List<ForumAlbumBean> getForum_albums() {
        return forum_albums;
    }

    public int getForum_id() {
        return forum_id;
    }

    public FeedBean getFw() {
        return fw;
    }

    public String getFw_post_id() {
        return fw_post_id;
    }

    public int getId() {
        return id;
    }

    public int getLast_timestamp() {
        return last_timestamp;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getLiked() {
        return liked;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getOpenid() {
        return openid;
    }

    public List<String> getOtherImagesInFeed() {
        return otherImagesInFeed;
    }

    /**
     * A PGC video prefers its author's non-empty name; in every other case the attached user's
     * nickname is used, and the result stays empty when there is no user.
     */
    public String getPgcVideoUserName() {
        String userName = "";
        if (feedType == FeedType.PGC_VIDEO_TYPE && video != null
                && video.getAuthor() != null && !TextUtils.isEmpty(video.getAuthor().getName())) {
            userName = video.getAuthor().getName();
        } else if (user != null) {
            userName = user.getNickname();
        }
        return userName;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public int getRating_star() {
        return rating_star;
    }

    public int getRec_tag_id() {
        return rec_tag_id;
    }

    public String getRec_time() {
        return rec_time;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getReply_count() {
        return reply_count;
    }

    /**
     * Uses the same type grouping as getFeedName, each label with a fixed prefix; unlisted types
     * again get an empty string.
     */
    public String getRetweetDefaultContent() {
        String name = "";
        if (this.feedType == FeedType.TAG_PIC_TYPE) {
            name = "转发随拍";
        } else if (this.feedType == FeedType.VIDEO_TYPE || this.feedType == FeedType.PGC_VIDEO_TYPE) {
            name = "转发视频";
        } else if (this.feedType == FeedType.ARTICLE_TYPE) {
            name = "转发文章";
        } else if (this.feedType == FeedType.VOTE_TYPE) {
            name = "转发投票";
        } else if (this.feedType == FeedType.DISCUSS_TYPE) {
            name = "转发讨论";
        } else if (this.feedType == FeedType.SPORT_EVENT_TYPE) {
            name = "转发活动";
        } else if (this.feedType == FeedType.TUNING_CASE_TYPE) {
            name = "转发案例";
        }

        return name;
    }

    /**
     * Same as displayTitle for the titled types; any other type falls back to the non-empty
     * content, so a short post shares its own text.
     */
    public String getShareTitle() {
        String titleStr = "";
        if (this.feedType == FeedType.ARTICLE_TYPE || this.feedType == FeedType.DISCUSS_TYPE || this.feedType == FeedType.VOTE_TYPE || this.feedType == FeedType.SPORT_EVENT_TYPE) {
            titleStr = getTitle();
        } else if (this.feedType == FeedType.PGC_VIDEO_TYPE) {
            if (this.video != null) {
                titleStr = this.video.getTitle();
            }
        } else if (this.feedType == FeedType.TUNING_CASE_TYPE) {
            titleStr = "案例｜" + getTitle();
        } else {
            if (!TextUtils.isEmpty(getContent())) {
                titleStr = getContent();
            }
        }

        return titleStr;
    }

    public OffLineShop getShop() {
        return shop;
    }

    public int getShop_id() {
        return shop_id;
    }

    public SportEventBean getSport_event() {
        return sport_event;
    }

    public String getStart_recommend_time() {
        return start_recommend_time;
    }

    public int getTag_choice() {
        return tag_choice;
    }

    public int getTag_sticky() {
        return tag_sticky;
    }

    public String[] getTags() {
        return tags;
    }

    /**
     * Article and sport-event feeds take the desc of the first TEXT block only; later text blocks
     * are ignored and an empty list gives an empty string. Tuning cases use the string form of the
     * case's describe content, PGC video its description; unsupported and unlisted types return
     * empty.
     */
    public String getTextContent() {
        String contentStr = "";
        if (this.feedType == FeedType.UNSUPPORT_TYPE) {
        } else if (this.feedType == FeedType.VIDEO_TYPE) {
            contentStr = getContent();
        } else if (this.feedType == FeedType.TAG_PIC_TYPE) {
            contentStr = getContent();
        } else if (this.feedType == FeedType.ARTICLE_TYPE || this.feedType == FeedType.SPORT_EVENT_TYPE) {
            if (!getArticleContentList().isEmpty()) {
                Iterator<ArticleContentBean> iterator = getArticleContentList().iterator();

                while (iterator.hasNext()) {
                    ArticleContentBean articleContentBean = iterator.next();
                    if (articleContentBean.getType().equals(ArtilcleContentType.TEXT_CONTENT_TYPE.getTag())) {
                        contentStr = articleContentBean.getDesc();
                        break;
                    }
                }
            }
        } else if (this.feedType == FeedType.DISCUSS_TYPE) {
            contentStr = getContent();
        } else if (this.feedType == FeedType.PGC_VIDEO_TYPE) {
            if (this.video != null) {
                contentStr = this.video.getDescription();
            }
        } else if (this.feedType == FeedType.TUNING_CASE_TYPE) {
            if (this.car_tuning_example != null) {
                contentStr = this.car_tuning_example.getDescribeContent().toString();
            }
        }

        return contentStr;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The plain topic_tag string wins over the tag object's name when both are present; empty when
     * neither is set.
     */
    public String getTopicTagName() {
        String name = "";
        if (!TextUtils.isEmpty(getTopic_tag())) {
            name = getTopic_tag();
        } else if (getTopicTagObj() != null) {
            name = getTopicTagObj().getName();
        }
        return name;
    }

    public TagBean getTopicTagObj() {
        return topicTagObj;
    }

    public String getTopic_tag() {
        return topic_tag;
    }

    /**
     * Builds and caches a TribeBean when decoding left tribe null. Both a non-zero forum_id and a
     * non-empty tribe_name are needed; otherwise null is returned and nothing is cached, so a
     * later call after both are set can still succeed.
     */
    public TribeBean getTribe() {
        if (tribe != null) {
            return tribe;
        }

        if (this.forum_id == 0 || TextUtils.isEmpty(this.tribe_name)) {
            return null;
        }

        tribe = new TribeBean();
        tribe.setId(this.forum_id);
        tribe.setTribe_name(this.tribe_name);
        return tribe;
    }

    public String getTribe_name() {
        return tribe_name;
    }

    /**
     * Reads the tag from feedType, so it throws a NullPointerException if feedType was never set.
     */
    @Deprecated
    public int getType() {
        return this.feedType.getTag();
    }

    public int getUid() {
        return uid;
    }

    public FeedUnavailableType getUnavailableType() {
        return unavailableType;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public User getUser() {
        return user;
    }

    public VideoItem getVideo() {
        return video;
    }

    public int getView_count() {
        return view_count;
    }

    public VoteBean getVote() {
        return vote;
    }

    public int getWeight() {
        return weight;
    }

    public int getXaxis() {
        return xaxis;
    }

    public int getYaxis() {
        return yaxis;
    }

    public void gotoFeedDetail(Context activity) {
        gotoFeedDetail(activity, false);
    }

    /**
     * showProducts is unboxed, so it must not be null. With true, a showSub entry with value
     * products goes into the params handed to openFeedDetail together with this bean and the
     * context.
     */
    public void gotoFeedDetail(Context activity, Boolean showProducts) {
        HashMap<String, Object> params = new HashMap<>();

        if (showProducts) {
            params.put("showSub", "products");
        }

        UserSession.getInstance().openFeedDetail(this, params, activity);
    }

    /**
     * Returns height divided by width for sizing the feed image, 0.75 for types not listed. PGC
     * video is fixed at 0.5625, which is 9/16. Example: a first album 1000 wide and 3000 high
     * gives 3.0, which the TAG_PIC_TYPE cap lowers to 1.4.
     */
    public float imageRatioHWForFeed() {
        float ratioHW = 0.75f;
        switch (this.feedType) {
            case SPORT_EVENT_TYPE:
                ratioHW = 1.4f;
                break;
            case VIDEO_TYPE:
                if (getContentVideo() != null) {
                    VideoBean videoBean = getContentVideo();
                    // The content video's own height over width is used without a cap, for example
                    // 1920 over 1080 gives about 1.78.
                    ratioHW = (float) videoBean.getHeight() / videoBean.getWidth();
                } else {
                    ratioHW = 1.0f;
                }
                break;
            case TAG_PIC_TYPE: {
                if (forum_albums.size() > 0) {
                    ForumAlbumBean albumBean = forum_albums.get(0);
                    ratioHW = (float) (albumBean.getHeight() / albumBean.getWidth());
                    // Tall album images are capped at 1.4, the same value fixed for sport events.
                    if (ratioHW > 1.4f) {
                        ratioHW = 1.4f;
                    }
                } else {
                    ratioHW = 1.0f;
                }
            }
            break;
            case PGC_VIDEO_TYPE:
                ratioHW = 0.5625f;
                break;
        }

        return ratioHW;
    }

    public boolean isAddLike() {
        return this.liked == 1;
    }

    /**
     * Retweeting is never offered: the result is false whatever the type or state.
     */
    public boolean isCanRetweet() {
        return false;
    }

    public boolean isCollected() {
        return this.favorites == 1;
    }

    /**
     * Compared against FollowSource tags: 2 means from a tag here, 3 means from a tribe in
     * isFromTribe.
     */
    public boolean isFromTag() {
        return this.follow_type == FollowSource.FROM_TAG.getTag();
    }

    public boolean isFromTribe() {
        return this.follow_type == FollowSource.FROM_TRIBE.getTag();
    }

    public boolean isOriginal() {
        return fw == null;
    }

    public boolean isPgcVideoFeed() {
        return feedType == FeedType.PGC_VIDEO_TYPE;
    }

    /**
     * Discussions always count as text-only; a TAG_PIC_TYPE post counts only when its album list
     * is empty.
     */
    public boolean isPureTextFeed() {
        return this.feedType == FeedType.DISCUSS_TYPE
                || (this.feedType == FeedType.TAG_PIC_TYPE
                && forum_albums.size() <= 0);
    }

    public boolean isTagChosen() {
        return this.tag_choice == 1;
    }

    public boolean isTagSticky() {
        return this.tag_sticky == 1;
    }

    public boolean isTopicTagFeed() {
        return !TextUtils.isEmpty(getTopic_tag()) || getTopicTagObj() != null;
    }

    /**
     * Non-null only for UNDER_REVIEW and VIOLATED, which share one notice address; NONE and any
     * other state give null.
     */
    @Nullable
    public String jumpUrlForViewableInfo() {
        String jumpUrl = null;

        switch (this.unavailableType) {
            case UNDER_REVIEW:
            case VIOLATED:
                jumpUrl = "https://www.feedsite.example/postNotice";
                break;
            default:
                break;
        }

        return jumpUrl;
    }

    /**
     * Uses the same rule as viewable(), so the author keeps posts that other users are not shown.
     */
    public boolean notBeFilteredForApi() {
        return viewable();
    }

    /**
     * All four must hold: a user is attached, that user is the current one, the feed type allows
     * re-editing and the unavailability state does too.
     */
    public boolean reEditable() {
        return this.getUser() != null
                && this.getUser().isMe()
                && feedType.reEditable()
                && unavailableType.reEditable();
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArticleContentList(List<ArticleContentBean> articleContentList) {
        this.articleContentList = articleContentList;
    }

    public void setArticle_thumbnail(String article_thumbnail) {
        this.article_thumbnail = article_thumbnail;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setCarSeries(List<SerieBean> carSeries) {
        this.carSeries = carSeries;
    }

    public void setCar_tuning_example(FeedCaseBean car_tuning_example) {
        this.car_tuning_example = car_tuning_example;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentVideo(VideoBean contentVideo) {
        this.contentVideo = contentVideo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd_recommend_time(String end_recommend_time) {
        this.end_recommend_time = end_recommend_time;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setFavriFolder(FavriateFolderBean favriFolder) {
        this.favriFolder = favriFolder;
    }

    /**
     * Keeps the deprecated type field in step; feedType must not be null because its tag is read
     * here.
     */
    public void setFeedType(FeedType feedType) {
        this.feedType = feedType;
        this.type = feedType.getTag();
    }

    public void setFollow_tags(List<String> follow_tags) {
        this.follow_tags = follow_tags;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public void setFormat_content(String format_content) {
        this.format_content = format_content;
    }

    public void setForum_albums(List<ForumAlbumBean> forum_albums) {
        this.forum_albums = forum_albums;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public void setFw(FeedBean fw) {
        this.fw = fw;
    }

    public void setFw_post_id(String fw_post_id) {
        this.fw_post_id = fw_post_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_timestamp(int last_timestamp) {
        this.last_timestamp = last_timestamp;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOtherImagesInFeed(List<String> otherImagesInFeed) {
        this.otherImagesInFeed = otherImagesInFeed;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setRating_star(int rating_star) {
        this.rating_star = rating_star;
    }

    public void setRec_tag_id(int rec_tag_id) {
        this.rec_tag_id = rec_tag_id;
    }

    public void setRec_time(String rec_time) {
        this.rec_time = rec_time;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setShop(OffLineShop shop) {
        this.shop = shop;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setSport_event(SportEventBean sport_event) {
        this.sport_event = sport_event;
    }

    public void setStart_recommend_time(String start_recommend_time) {
        this.start_recommend_time = start_recommend_time;
    }

    /**
     * Maps the boolean onto the 1/0 convention that isTagChosen reads.
     */
    public void setTagChosen(boolean tagChosen) {
        if (tagChosen) {
            this.tag_choice = 1;
        } else {
            this.tag_choice = 0;
        }
    }

    /**
     * Same 1/0 mapping for the sticky flag read by isTagSticky.
     */
    public void setTagSticky(boolean isSticky) {
        if (isSticky) {
            this.tag_sticky = 1;
        } else {
            this.tag_sticky = 0;
        }
    }

    public void setTag_choice(int tag_choice) {
        this.tag_choice = tag_choice;
    }

    public void setTag_sticky(int tag_sticky) {
        this.tag_sticky = tag_sticky;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicTagObj(TagBean topicTagObj) {
        this.topicTagObj = topicTagObj;
    }

    public void setTopic_tag(String topic_tag) {
        this.topic_tag = topic_tag;
    }

    public void setTribe(TribeBean tribe) {
        this.tribe = tribe;
    }

    public void setTribe_name(String tribe_name) {
        this.tribe_name = tribe_name;
    }

    /**
     * Goes through setFeedType so feedType and the deprecated field change together.
     */
    @Deprecated
    public void setType(int type) {
        FeedType feedType = FeedType.typeWithTag(type);
        setFeedType(feedType);
    }

    public void setUid(int uid) {
        // Every uid is logged at debug level, including the one set during each decode.
        LogUtils.d("setUid ==>" + uid);
        this.uid = uid;
    }

    public int getDel_flag() {
        return del_flag;
    }

    /**
     * del_flag is derived from the new state here, so decoding sets the state through this setter.
     */
    public void setUnavailableType(FeedUnavailableType unavailableType) {
        this.unavailableType = unavailableType;
        this.del_flag = unavailableType.getTag();
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVideo(VideoItem video) {
        this.video = video;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setXaxis(int xaxis) {
        this.xaxis = xaxis;
    }

    public void setYaxis(int yaxis) {
        this.yaxis = yaxis;
    }

    /**
     * An empty common title becomes null, so callers only need a null test to decide whether to
     * show the notice.
     */
    @Nullable
    public String titleForViewableInfo() {
        String title = this.unavailableType.commonTitle();
        if (title.length() <= 0) {
            title = null;
        }

        return title;
    }

    /**
     * Availability is checked first: a post others cannot view reports that, with the state's
     * short title appended after a colon only when non-empty. A viewable unsupported post gets a
     * separate message, and null means sharing is allowed.
     */
    @Nullable
    public String unSharableReason() {
        if (!viewableByOther()) {
            String reason = this.unavailableType.shortTitle();
            return "该内容不支持分享" + (reason.length() > 0 ? ": " + reason : "");
        } else if (this.feedType == FeedType.UNSUPPORT_TYPE) {
            return "暂不支持分享该内容";
        } else {
            return null;
        }
    }

    /**
     * The owner rules apply when the attached user is the current user; otherwise, including when
     * no user is attached, the rules for other users apply.
     */
    public boolean viewable() {
        return this.getUser() != null && this.getUser().isMe() ? viewableByOwner() : viewableByOther();
    }

    public boolean viewableByOther() {
        return unavailableType.viewableByOthers();
    }

    public boolean viewableByOwner() {
        return unavailableType.viewableByOwner();
    }

    /**
     * Decodes into this instance and returns it, or returns null for a null object. The type is
     * resolved before format_content is parsed, because that parse depends on it.
     */
    @Override
    protected FeedBean convertJsonObjectToThis(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        setId(JsonUtil.getIntValue(jsonObject, "id"));
        setUid(JsonUtil.getIntValue(jsonObject, "uid"));
        setAuthor_id(JsonUtil.getIntValue(jsonObject, "author_id"));
        setOpenid(JsonUtil.getStringValue(jsonObject, "openid"));


        // Stays UNSUPPORT_TYPE when type is missing or cannot be read as an int, since the
        // exception is swallowed.
        FeedType feedType = FeedType.UNSUPPORT_TYPE;
        try {
            JsonElement typeElement = jsonObject.get("type");
            if (typeElement != null) {
                this.unavailableType = FeedUnavailableType.UNKNOWN;
                feedType = FeedType.typeWithTag(typeElement.getAsInt());
            }
        } catch (Exception localException) {
        }
        setFeedType(feedType);

        setTitle(JsonUtil.getStringValue(jsonObject, "title"));
        setArticle_thumbnail(JsonUtil.getStringValue(jsonObject, "article_thumbnail"));
        // post_images replaces the default empty list only when the array is present and its text
        // is non-empty.
        JsonElement feedImgList = JsonUtil.getJsonArray(jsonObject, "post_images");
        if (feedImgList != null && !TextUtils.isEmpty(feedImgList.toString())) {
            setOtherImagesInFeed(JsonUtil.jsonStr2InstanceList(feedImgList.toString(), String.class));
        }
        setAddr(JsonUtil.getStringValue(jsonObject, "addr"));

        setXaxis(JsonUtil.getIntValue(jsonObject, "xaxis"));
        setYaxis(JsonUtil.getIntValue(jsonObject, "yaxis"));
        setLike_count(JsonUtil.getIntValue(jsonObject, "like_count"));
        setReply_count(JsonUtil.getIntValue(jsonObject, "reply_count"));
        setView_count(JsonUtil.getIntValue(jsonObject, "view_count"));
        setRec_tag_id(JsonUtil.getIntValue(jsonObject, "rec_tag_id"));
        setRecommend(JsonUtil.getIntValue(jsonObject, "recommend"));
        setCheck_status(JsonUtil.getIntValue(jsonObject, "check_status"));
        setWeight(JsonUtil.getIntValue(jsonObject, "weight"));

        // Defaults to NONE when del_flag is missing. UNKNOWN is assigned before the lookup, so a
        // del_flag that cannot be read as an int leaves UNKNOWN rather than NONE.
        FeedUnavailableType unavailableType = FeedUnavailableType.NONE;
        try {
            JsonElement typeElement = jsonObject.get("del_flag");
            if (typeElement != null) {
                unavailableType = FeedUnavailableType.UNKNOWN;
                unavailableType = FeedUnavailableType.getEnum(typeElement.getAsInt());
            }
        } catch (Exception localException) {
        }
        setUnavailableType(unavailableType);


        setStart_recommend_time(JsonUtil.getStringValue(jsonObject, "start_recommend_time"));
        setEnd_recommend_time(JsonUtil.getStringValue(jsonObject, "end_recommend_time"));
        setRec_time(JsonUtil.getStringValue(jsonObject, "rec_time"));
        setAdd_time(JsonUtil.getIntValue(jsonObject, "add_time"));
        setForum_id(JsonUtil.getIntValue(jsonObject, "forum_id"));
        setTribe_name(JsonUtil.getStringValue(jsonObject, "tribe_name"));
        setLiked(JsonUtil.getIntValue(jsonObject, "liked"));
        setFavorites(JsonUtil.getIntValue(jsonObject, "favorites"));
        setTag_choice(JsonUtil.getIntValue(jsonObject, "tag_choice"));
        // Sticky comes from the boolean isTopicTopPost key, not from an integer tag_sticky, and is
        // stored as 1 or 0.
        setTagSticky(JsonUtil.getBooleanValue(jsonObject, "isTopicTopPost"));
        setLast_timestamp(JsonUtil.getIntValue(jsonObject, "last_timestamp"));
        setContent(JsonUtil.getStringValue(jsonObject, "content"));
        setFollow_type(JsonUtil.getIntValue(jsonObject, "follow_type"));
        setDesc(JsonUtil.getStringValue(jsonObject, "desc"));
        setShop_id(JsonUtil.getIntValue(jsonObject, "shop_id"));
        setRating_star(JsonUtil.getIntValue(jsonObject, "rating_star"));
        setTopic_tag(JsonUtil.getStringValue(jsonObject, "topic_tag"));

        // The folder is decoded only from a non-empty JSON string, so favriFolder stays null
        // otherwise.
        String favFolderString = JsonUtil.getStringValue(jsonObject, "favriFolder");
        if (!TextUtils.isEmpty(favFolderString)) {
            setFavriFolder(JsonUtil.jsonStr2Instance(favFolderString, FavriateFolderBean.class));
        }

        JsonObject fwJsonObject = JsonUtil.getJsonObject(jsonObject, "fw");
        // A missing fw object hands null to the converter; otherwise the nested object's JSON text
        // is converted to a FeedBean.
        setFw(jsonObjStringToInstance(fwJsonObject == null ? null : fwJsonObject.toString(), FeedBean.class));

        JsonObject userJsonObject = JsonUtil.getJsonObject(jsonObject, "user");
        if (userJsonObject != null) {
            // The level is read as a string with quotes stripped; a non-numeric level is removed
            // from the user object before conversion, so the User is built without it.
            String level = JsonUtil.getStringValue(userJsonObject, "level").toString().replaceAll("\"", "");
            if (!StringUtils.isNumeric(level)) {
                userJsonObject.remove("level");
            }

            setUser(jsonObjStringToInstance(userJsonObject.toString(), User.class));
        }

        String tagJson = JsonUtil.getStringValue(jsonObject, "tags");
        // tags arrives as one comma-separated string: a,b,c becomes three entries, while an empty
        // string leaves tags null.
        if (tagJson != null && tagJson.length() > 0) {
            setTags(tagJson.split(","));
        }

        String tribeJson = JsonUtil.getStringValue(jsonObject, "tribe");
        setTribe(JsonUtil.jsonStr2Instance(tribeJson, TribeBean.class));

        // Read after setFeedType ran, so this is the resolved type: UNSUPPORT_TYPE when the JSON
        // type was missing or unreadable.
        FeedType finalFeedType = this.feedType;
        String formatContent = JsonUtil.getStringValue(jsonObject, "format_content");
        setFormat_content(formatContent);
        // Long-form types parse format_content as a list of content blocks and VIDEO_TYPE as a
        // single VideoBean; every other type keeps it only as the raw string.
        if (finalFeedType != FeedType.ARTICLE_TYPE
                && finalFeedType != FeedType.DISCUSS_TYPE
                && finalFeedType != FeedType.VOTE_TYPE
                && finalFeedType != FeedType.SPORT_EVENT_TYPE) {
            if (finalFeedType == FeedType.VIDEO_TYPE) {
                VideoBean videoBean = jsonObjStringToInstance(formatContent, VideoBean.class);
                setContentVideo(videoBean);
            } else {
                // types not found among the known values fall back to UNSUPPORT_TYPE
                boolean flag = false;
                for (FeedType ft : FeedType.values()) {
                    if (ft == finalFeedType && finalFeedType != FeedType.UNSUPPORT_TYPE) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    setFeedType(FeedType.UNSUPPORT_TYPE);
                }
            }
        } else {
            List<ArticleContentBean> articleContentList = jsonArrayStringToInstanceList(formatContent, ArticleContentBean.class);
            setArticleContentList(articleContentList);
        }

        LocationBean locationBean = jsonObjStringToInstance(unescapeString(JsonUtil.getStringValue(jsonObject, "location")), LocationBean.class);
        setLocation(locationBean);

        // Comments, albums, vote, video, products, sport event and shop are set from whatever the
        // converters return, with no presence check beforehand.
        List<CommentBean> comments = JsonUtil.jsonStr2InstanceList(JsonUtil.getStringValue(jsonObject, "forum_reply"), CommentBean.class);
        setComments(comments);

        // Album order is kept, so its first entry drives the TAG_PIC_TYPE cover and
        // height-to-width ratio.
        List<ForumAlbumBean> forumAlbums = jsonArrayStringToInstanceList(JsonUtil.getStringValue(jsonObject, "forum_albums"), ForumAlbumBean.class);
        setForum_albums(forumAlbums);

        String voteStr = JsonUtil.getStringValue(jsonObject, "vote");
        VoteBean voteBean = JsonUtil.jsonStr2Instance(voteStr, VoteBean.class);
        setVote(voteBean);

        JsonObject videoJsonObject = JsonUtil.getJsonObject(jsonObject, "video");
        VideoItem videoObj = JsonUtil.jsonObj2Instance(videoJsonObject, VideoItem.class);
        setVideo(videoObj);

        String productsStr = JsonUtil.getStringValue(jsonObject, "products");
        List<ProductBean> products = JsonUtil.jsonStr2InstanceList(productsStr, ProductBean.class);
        setProducts(products);

        JsonObject sportsJsonObject = JsonUtil.getJsonObject(jsonObject, "sport_event");
        SportEventBean sportEventBean = JsonUtil.jsonObj2Instance(sportsJsonObject, SportEventBean.class);
        setSport_event(sportEventBean);

        JsonObject shopJsonObject = JsonUtil.getJsonObject(jsonObject, "shop");
        OffLineShop offLineShop = JsonUtil.jsonObj2Instance(shopJsonObject, OffLineShop.class);
        setShop(offLineShop);

        // Like post_images, follow_tags and carSeries keep their default empty lists when their
        // arrays are absent.
        JsonElement tags = JsonUtil.getJsonArray(jsonObject, "follow_tags");
        if (tags != null && !TextUtils.isEmpty(tags.toString())) {
            List<String> tagList = JsonUtil.jsonStr2InstanceList(tags.toString(), String.class);
            setFollow_tags(tagList);
        }

        JsonElement carSeries = JsonUtil.getJsonArray(jsonObject, "carSeries");
        if (carSeries != null && !TextUtils.isEmpty(carSeries.toString())) {
            List<SerieBean> series = JsonUtil.jsonStr2InstanceList(carSeries.toString(), SerieBean.class);
            setCarSeries(series);
        }

        String topicTagStr = JsonUtil.getStringValue(jsonObject, "topicTagObj");
        TagBean tagBean = JsonUtil.jsonStr2Instance(topicTagStr, TagBean.class);
        setTopicTagObj(tagBean);


        String caseObjStr = JsonUtil.getStringValue(jsonObject, "car_tuning_example");
        FeedCaseBean caseBean = JsonUtil.jsonStr2Instance(caseObjStr, FeedCaseBean.class);
        setCar_tuning_example(caseBean);

        return this;
    }

    /**
     * Separately decodable holder for two lists: text tags and product tags, each converted from
     * its own JSON array.
     */
    public static class Extend extends CustomConvertBean<Extend> {
        List<AblumTextTag> tags = new ArrayList();
        List<AblumProductTag> tag_products = new ArrayList();


        public List<AblumProductTag> getTag_products() {
            return tag_products;
        }

        public List<AblumTextTag> getTags() {
            return tags;
        }

        public void setTag_products(List<AblumProductTag> tag_products) {
            this.tag_products = tag_products;
        }

        public void setTags(List<AblumTextTag> tags) {
            this.tags = tags;
        }

        @Override
        protected Extend convertJsonObjectToThis(JsonObject jsonObject)
                throws InstantiationException, IllegalAccessException {
            // A missing array passes null to the converter instead of JSON text; the same applies
            // to tag_products below.
            JsonElement tagsArray = JsonUtil.getJsonArray(jsonObject, "tags");
            setTags(jsonArrayStringToInstanceList(tagsArray == null ? null : tagsArray.toString(), AblumTextTag.class));

            JsonElement tagProductArray = JsonUtil.getJsonArray(jsonObject, "tag_products");
            setTag_products(jsonArrayStringToInstanceList(tagProductArray == null ? null : tagProductArray.toString(), AblumProductTag.class));
            return this;
        }
    }

    /**
     * Integer codes compared with follow_type: 1 for user, 2 for tag, 3 for tribe; Lombok
     * generates the tag getter that IntTagEnum asks for.
     */
    enum FollowSource implements IntTagEnum {
        FROM_USER(1),
        FROM_TAG(2),
        FROM_TRIBE(3);

        @Getter
        int tag;

        FollowSource(int tagInt) {
            this.tag = tagInt;
        }
    }
}
