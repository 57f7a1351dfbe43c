/*
 * Turns a feed bean into the ordered view-holder items a feed list renders, and sizes the single
 * tile used on a profile grid. buildFeedHolders resolves a forward to the feed it wraps and adds
 * user and description rows. It stops early with an unavailable row when that feed cannot be
 * viewed. Otherwise addFeedHolders supplies the media row, and comment, rating, product, shop,
 * interaction and separator rows follow. The media branch is chosen by comparing the feed's type
 * tag with FeedType tags. buildProfileHolder instead derives a tile size from the first image, the
 * video or the thumbnail dimensions, capping tall content at 1.4 times the width.
 */
package app.feed.layout;

import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.entity.feed.VideoBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.store.offline.OffLineShop;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.feed.ui.feed.list.holder.CommentVH;
import com.lorrero.feed.ui.feed.list.holder.FeedExtraInfoVH;
import com.lorrero.feed.ui.feed.list.holder.FeedProductGuideVH;
import com.lorrero.feed.ui.feed.list.holder.FeedShopSocreVH;
import com.lorrero.feed.ui.feed.list.holder.FeedUnavailableInfoVH;
import com.lorrero.feed.ui.feed.list.holder.InteractVH;
import com.lorrero.feed.ui.feed.list.holder.LinearFeedUserVH;
import com.lorrero.feed.ui.feed.list.holder.NormalDescVH;
import com.lorrero.feed.ui.feed.list.holder.NormalFeedImagesVH;
import com.lorrero.feed.ui.feed.list.holder.PGCVideoVH;
import com.lorrero.feed.ui.feed.list.holder.ReTweetInfoVH;
import com.lorrero.feed.ui.feed.list.holder.SeparatorVH;
import com.lorrero.feed.ui.feed.list.holder.UnSupportVH;
import com.lorrero.feed.ui.feed.list.holder.UserRateShopVH;
import com.lorrero.feed.ui.feed.list.holder.VideoVH;
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder;

import app.context.AppContextHolder;
import app.feedtype.FeedType2;

import java.util.ArrayList;
import java.util.List;

public class FeedHolderFactory {

    /**
     * Appends at most one media item, chosen by type tag; a type that matches no branch adds
     * nothing.
     */
    public static void addFeedHolders(List allHolders,FeedBean feedBean, boolean isDetail){
        int type = feedBean.getType();
        if(type == FeedType.UNSUPPORT_TYPE.getTag()){
            allHolders.add(new UnSupportVH.UnSupportItem(feedBean, FeedType2.UNSUPPORT_TYPE));
        }else if(type == FeedType.TAG_PIC_TYPE.getTag() || type == FeedType.ARTICLE_TYPE.getTag() || type == FeedType.TUNING_CASE_TYPE.getTag()
                || type == FeedType.VOTE_TYPE.getTag() || type == FeedType.DISCUSS_TYPE.getTag()
                || type == FeedType.SPORT_EVENT_TYPE.getTag()) {
            // Only article and tuning-case feeds pass their feed name to the image item; other
            // image types pass null.
            String feedName = (type == FeedType.ARTICLE_TYPE.getTag() || type == FeedType.TUNING_CASE_TYPE.getTag()) ? feedBean.getFeedName() : null;
            // The name is shown for every type in this branch except tag pictures.
            boolean showName = (type != FeedType.TAG_PIC_TYPE.getTag());
            // In detail mode the second count is Integer.MAX_VALUE instead of 3.
            NormalFeedImagesVH.NormalFeedImagesItem imageItem = new NormalFeedImagesVH.NormalFeedImagesItem(feedBean, 3, isDetail? Integer.MAX_VALUE : 3, feedName, showName, 160.0F);
            // An item that yields no image settings is not added, so no empty media row appears.
            if (imageItem.getImageSettings().size() > 0) {
                allHolders.add(imageItem);
            }
        }else if(type == FeedType.VIDEO_TYPE.getTag()){
            BaseHolderItem<FeedBean, FeedType2> videoItem = new VideoVH.VideoItemBean(feedBean,isDetail);
            if(isDetail){
                // Detail views clear the item's margin insets by passing null.
                videoItem.setMarginInsets(null);
            }
            allHolders.add(videoItem);
        }else if(type == FeedType.PGC_VIDEO_TYPE.getTag()){
            // A PGC video without a video object adds no row, whereas a plain video item is always
            // added.
            if(feedBean.getVideo() != null){
                BaseHolderItem<FeedBean, FeedType2> pgcVideoItem = new PGCVideoVH.PgcVideoItem(feedBean,isDetail);
                if(isDetail){
                    pgcVideoItem.setMarginInsets(null);
                }
                allHolders.add(pgcVideoItem);
            }
        }
    }

    /**
     * Marks a feed that cannot be viewed with a delete-feed type row.
     */
    private void addUnavailableHolder(List holders, FeedBean feedBean) {
        holders.add(new FeedUnavailableInfoVH.UnavailableInfoData(feedBean, FeedType2.DELETE_FEED_TYPE));
    }

    /**
     * Rows follow a fixed order: retweet header, user, description, extra info, media, comments,
     * rating, products, shop, interaction, then two separators. Example: a forward of a viewable
     * image feed with one comment and showInteract true gives retweet, user, description, images,
     * comment, interaction and two separators, plus extra info when the item reports any.
     */
    public List buildFeedHolders(FeedBean feed,boolean showInteract,boolean showSeperator,boolean isDetail, boolean isRecommend, boolean isFromFeedTag)  {
        List holders = new ArrayList();
        FeedBean drawerFeed = feed;
        // For a forward, the content rows describe the wrapped feed, while the retweet header and
        // the interaction row use the outer feed.
        if (feed.getFw() != null) {
            drawerFeed = feed.getFw();
            holders.add(new ReTweetInfoVH.ReTweetInfoItem(feed));
        }

        LinearFeedUserVH.FeedUserItem userItem = new LinearFeedUserVH.FeedUserItem(drawerFeed);
        userItem.setFromTag(isFromFeedTag);
        holders.add(userItem);
        // An unviewable feed ends the list after the user and unavailable rows, so no separators
        // follow it.
        if(!drawerFeed.viewable()){
            addUnavailableHolder(holders,drawerFeed);
            return holders;
        }
        NormalDescVH.NormalDescItem descItem = new NormalDescVH.NormalDescItem(drawerFeed);
        descItem.setCollapseUnable(false);
        holders.add(descItem);
        FeedExtraInfoVH.ExtraInfoData extraInfoData = new FeedExtraInfoVH.ExtraInfoData(drawerFeed, FeedType2.EXTRA_INFO_TYPE,null);
        // Extra info is added only when the item reports that it has some.
        if(extraInfoData.getHasExtraInfo()){
            holders.add(extraInfoData);
        }

        // Media rows are built here with isDetail false, whatever this method was given.
        addFeedHolders(holders,drawerFeed,false);
        // A comment row appears only when the feed carries at least one comment.
        if(drawerFeed.getComments().size() > 0){
            holders.add(new CommentVH.CommentData(drawerFeed, FeedType2.COMMENT_TYPE));
        }
        // Any positive star rating adds a shop-rating row.
        if(drawerFeed.getRating_star() > 0){
            UserRateShopVH.RateShopItemBean rateItem = new UserRateShopVH.RateShopItemBean(drawerFeed);
            holders.add(rateItem);
        }

        if(drawerFeed.getProducts() != null && drawerFeed.getProducts().size() > 0){
            holders.add(new FeedProductGuideVH.ProductGuideBean(drawerFeed));
        }
        OffLineShop shop = drawerFeed.getShop();
        if(shop != null){
            holders.add(new FeedShopSocreVH.ShopScoreBean(shop));
        }
        if(showInteract) {
            holders.add(new InteractVH.InteractItem(feed, FeedType2.INTERACT_TYPE));
        }

        SeparatorVH.SeparatorItem separatorItem = new SeparatorVH.SeparatorItem(drawerFeed, FeedType2.SEPARATOR_TYPE);
        // The first separator is a transparent spacer of height 10; the second keeps its default
        // settings.
        separatorItem.setColor(0x00000000);
        separatorItem.setHeight(10);
        holders.add(separatorItem);
        holders.add(new SeparatorVH.SeparatorItem(drawerFeed, FeedType2.SEPARATOR_TYPE));
        return holders;
    }

    // Heights taller than 1.4 times the width are capped at that ratio.
    public ProfileSuipaiHolder.ProfileSuipaiItem buildProfileHolder(FeedBean feedBean, int screenWidth){
        Size size = new Size(-1,screenWidth);
        FeedType type = FeedType.typeWithTag(feedBean.getType());
        // Stays null for any type the switch does not list, so callers receive null for those
        // feeds.
        ProfileSuipaiHolder.ProfileSuipaiItem profileItem = null;
        switch (type){
            case PGC_VIDEO_TYPE:
                // PGC videos use a fixed 16:9 box: a screen width of 1080 gives 1080/(16/9) = 607
                // after truncation.
                size.setHeight((int) (screenWidth/(16.0/9)));
                profileItem = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, size);
                break;
            case TAG_PIC_TYPE:
                // With no album images the tile stays square.
                int height = screenWidth;
                List<ForumAlbumBean> images = feedBean.getForum_albums();
                if(images != null && images.size() > 0){
                    ForumAlbumBean image = images.get(0);
                    // Scales the first image to the screen width: a 600x900 image at width 1080
                    // gives 1080*900/600 = 1620.
                    height  = (int) (screenWidth * ((float)image.getHeight())/image.getWidth());
                }
                // Example: 1620/1080 = 1.5 exceeds 1.4, so the height becomes 1080*7/5 = 1512.
                if (((float)height)/screenWidth > 1.4){
                    height = screenWidth * 7 / 5;
                }
                size.setHeight(height);
                profileItem = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, size);
                break;
            case VIDEO_TYPE:
                VideoBean video = feedBean.getContentVideo();
                // Without a content video, the height falls back to the device screen width read
                // through the app context rather than the screenWidth argument.
                int videoHeight =  ScreenUtils.getScreenWidth(AppContextHolder.getContext());
                if(video != null){
                    // Example: a 720x1280 video at width 1080 gives 1920, which the cap below cuts
                    // to 1512.
                    videoHeight = (int) (screenWidth * (video.getHeight()) / ((float)video.getWidth()));
                }
                if (((float)videoHeight)/screenWidth > 1.4){
                    videoHeight = screenWidth * 7 / 5;
                }
                size.setHeight(videoHeight);
                profileItem = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, size);
                break;
            case ARTICLE_TYPE:
            case TUNING_CASE_TYPE:
            case VOTE_TYPE:
            case SPORT_EVENT_TYPE:
                // These types size the tile from the thumbnail URL, using its dimensions only when
                // they can be parsed from it.
                ImageUtilsV2.ImageInfo imageInfo = ImageUtilsV2.parseImageUrl(feedBean.getArticle_thumbnail());
                if(imageInfo.isDimensionParsed()){
                    int partHeight  = (int) ((float) screenWidth * (imageInfo.getHeight()) / (imageInfo.getWidth()));
                    if ( (float)partHeight/(float)screenWidth > 1.4){
                        partHeight = screenWidth * 7 / 5;
                    }
                    size.setHeight(partHeight);
                }else{
                    // Fallback ratios are 4:3 for sport events (1080 gives 810) and 1.4 for the
                    // other types (1080 gives 771).
                    size.setHeight((int) (screenWidth / (type == FeedType.SPORT_EVENT_TYPE ? (4.0/3) : 1.4)));
                }
                profileItem = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, size);
                break;
        }
        return profileItem;
    }


}
