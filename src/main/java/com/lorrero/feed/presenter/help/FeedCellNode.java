/*
 * Turns one feed post into the ordered list of row items that a feed list shows, and works out
 * display sizes for media. getFeedListItemList builds the rows from top to bottom: an optional
 * retweet header, the author, then either a deleted placeholder or the description, extra info,
 * media from addMediaItem, comments, rating, products, shop, the interaction bar and two
 * separators. The order of the rows on screen follows the order of the add calls. getMediaShowSize
 * picks a fixed height band from a media aspect ratio, and getGridFeedItem sizes a grid tile from
 * the post type and its first image, video or thumbnail.
 */
package com.lorrero.feed.presenter.help;

import app.context.AppContextHolder;
import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.entity.feed.VideoBean;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.store.offline.OffLineShop;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.feed.ui.feed.list.holder.CommentVH;
import com.lorrero.feed.ui.feed.list.holder.DeleteVH;
import com.lorrero.feed.ui.feed.list.holder.FeedExtraInfoVH;
import com.lorrero.feed.ui.feed.list.holder.FeedProductGuideVH;
import com.lorrero.feed.ui.feed.list.holder.FeedShopSocreVH;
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
import com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType;
import app.feedtype.FeedType2;
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder;

import java.util.ArrayList;
import java.util.List;

public class  FeedCellNode{


    /**
     * Returns a raw List that mixes several item classes. The retweet row and the interaction row
     * are built from the outer bean, and every other row from the displayed post.
     */
    public List getFeedListItemList(FeedBean bean,
                                     boolean hasLikes,
                                     boolean isSingleDetail,
                                     boolean hasFilter ,
                                     boolean hideExtraDispayArea,
                                     boolean showFeedFromtag){


        ArrayList feedListItemList = new ArrayList<>();

        // 如果存在被转发的原帖，则使用原帖，否则使用当前feed
        FeedBean feedBeanCell = bean.getFw() != null ? bean.getFw() : bean;
        if (bean.getFw() != null){
            ReTweetInfoVH.ReTweetInfoItem itemBean = new ReTweetInfoVH.ReTweetInfoItem(bean);
            feedListItemList.add(itemBean);
        }


        // The author row always follows the optional retweet row, even when the post is deleted,
        // so a deleted post still shows its author.
        LinearFeedUserVH.FeedUserItem linearFeedUserItemBean = new LinearFeedUserVH.FeedUserItem(feedBeanCell);

        linearFeedUserItemBean.setFromTag(showFeedFromtag);
        feedListItemList.add(linearFeedUserItemBean);

        // 如果当前帖子已被删除
        if(feedBeanCell.getDel_flag() != 0){
            addDeleteItem(feedListItemList,feedBeanCell);
            return feedListItemList;
        }

        NormalDescVH.NormalDescItem normalDescItemBean = new NormalDescVH.NormalDescItem(feedBeanCell);
        feedListItemList.add(normalDescItemBean);
        // The extra-info row is built first and added only when it reports that it has extra info,
        // so an empty one takes no place in the list.
        FeedExtraInfoVH.ExtraInfoData extraItem = new FeedExtraInfoVH.ExtraInfoData(feedBeanCell,FeedType2.EXTRA_INFO_TYPE , null);
        if( extraItem.getHasExtraInfo()){
            feedListItemList.add(extraItem);
        }


        // 添加媒体内容
        addMediaItem(feedListItemList, feedBeanCell, false);


        // A comment row appears only when the post carries at least one comment.
        if(feedBeanCell.getComments().size() > 0 ){

            feedListItemList.add(new CommentVH.CommentData(feedBeanCell, FeedType2.COMMENT_TYPE));

        }


           // Only a positive star rating adds the rating row; zero or a negative value adds
           // nothing.
           if(feedBeanCell.getRating_star() > 0){
            feedListItemList.add(new UserRateShopVH.RateShopItemBean(feedBeanCell));
        }

        // 商品导购
        if(feedBeanCell.getProducts() != null && feedBeanCell.getProducts().size() > 0){
            feedListItemList.add(new FeedProductGuideVH.ProductGuideBean(feedBeanCell));
        }

        OffLineShop offLineShop = feedBeanCell.getShop();

        if(offLineShop != null){

            feedListItemList.add(new FeedShopSocreVH.ShopScoreBean(offLineShop));
        }

        if(hasLikes){
            // The interaction row takes the outer bean rather than the displayed original, so on a
            // retweet it reflects the retweeting post.
            feedListItemList.add(new InteractVH.InteractItem(bean, FeedType2.INTERACT_TYPE));
        }

        // last separator
        SeparatorVH.SeparatorItem separatorBean = new SeparatorVH.SeparatorItem(feedBeanCell, FeedType2.SEPARATOR_TYPE);
        // Two separators close each post: the first is set to color 0 and height 10, and the
        // second keeps the item's defaults.
        separatorBean.setColor(0);
        separatorBean.setHeight(10);
        feedListItemList.add(separatorBean);
        feedListItemList.add(new SeparatorVH.SeparatorItem(feedBeanCell, FeedType2.SEPARATOR_TYPE));


        return feedListItemList;
    }

    /**
     * Adds at most one media row, chosen by the post type, and a type matched by no branch adds
     * nothing. isSingleDetail lifts the image limit and sets video margins to null.
     */
    public static void addMediaItem(List feedCellItemList, FeedBean feedBean, boolean isSingleDetail){

        int feedType = feedBean.getType();

        // An unsupported type gets a placeholder row in place of any media.
        if(feedType == FeedType.UNSUPPORT_TYPE.getTag()){

            UnSupportVH.UnSupportItem unSupportItemBean = new UnSupportVH.UnSupportItem(feedBean, FeedType2.UNSUPPORT_TYPE);
            feedCellItemList.add(unSupportItemBean);


        }else if(feedType == FeedType.TAG_PIC_TYPE.getTag() ||
                feedType == FeedType.ARTICLE_TYPE.getTag() ||
                feedType == FeedType.TUNING_CASE_TYPE.getTag() ||
                feedType == FeedType.VOTE_TYPE.getTag()||
                feedType == FeedType.DISCUSS_TYPE.getTag()||
                feedType == FeedType.SPORT_EVENT_TYPE.getTag()){

            String articleTitle = null;

            // Only articles and tuning cases pass their feed name as a title to the image row; the
            // other image types pass null.
            if(feedType == FeedType.ARTICLE_TYPE.getTag() ||
                    feedType == FeedType.TUNING_CASE_TYPE.getTag() ){

                articleTitle = feedBean.getFeedName();
            }

            // isTagPicType is true for each type in this branch except TAG_PIC_TYPE, and false for
            // TAG_PIC_TYPE itself.
            Boolean isTagPicType = feedType != FeedType.TAG_PIC_TYPE.getTag();

            // 对多图的处理
            NormalFeedImagesVH.NormalFeedImagesItem normalFeedImagesBean = new NormalFeedImagesVH.NormalFeedImagesItem(feedBean,
                    3,
                    isSingleDetail ? Integer.MAX_VALUE : 3,
                    articleTitle,
                    isTagPicType,
                    (float)160);

            // The image row is added only if it produced at least one image setting. The limit
            // passed to it is 3 in list mode and Integer.MAX_VALUE in detail mode.
            if (normalFeedImagesBean.getImageSettings().size() > 0){
                feedCellItemList.add(normalFeedImagesBean);
            }
        }else if(feedType == FeedType.VIDEO_TYPE.getTag()){

            VideoVH.VideoItemBean videoItemBean = new VideoVH.VideoItemBean(feedBean, isSingleDetail);
            // In detail mode the item's margin insets are set to null; list mode keeps whatever
            // the constructor set.
            if(isSingleDetail)
                videoItemBean.setMarginInsets(null);
            feedCellItemList.add(videoItemBean);

        }
        else if(feedType == FeedType.PGC_VIDEO_TYPE.getTag()){

            // A PGC video post that has no video object adds no media row at all.
            VideoItem video = feedBean.getVideo();
            if(video != null){
                PGCVideoVH.PgcVideoItem pgcVideoItemBean = new PGCVideoVH.PgcVideoItem(feedBean, isSingleDetail);
                if(isSingleDetail)
                    pgcVideoItemBean.setMarginInsets(null);

                feedCellItemList.add(pgcVideoItemBean);

            }

        }
    }




    /**
     * Builds the placeholder row that stands in for a deleted post's content.
     */
    private void addDeleteItem(List list, FeedBean feedBean){
        DeleteVH.DeleteHolderItemBean deleteHolderItemBean = new DeleteVH.DeleteHolderItemBean(feedBean, FeedItemType.DELETE_FEED_TYPE);
        list.add(deleteHolderItemBean);
    }
	
    /**
     * Height falls into one of three dp bands and width keeps the media aspect ratio. Example:
     * 1080x1920 gives a ratio of 1.78, which is above 1.05, so the height is 225dp and the width
     * is 225dp*1080/1920, about 126dp. Ratios in (0.95, 1.05] get 180dp, and anything lower gets
     * 150dp.
     */
    public static Size getMediaShowSize(int mediaWidth, int mediaHeight ) {

        int showHeight =0;
        int showWidth = 0;

        // A zero dimension leaves no usable ratio, so a 150dp square is returned instead.
        if(mediaHeight == 0 || mediaWidth == 0){
            showHeight = showWidth = (int) DensityUtils.dp2px(150);
            return new Size(showWidth, showHeight);
        }

        double dradio = ((float) mediaHeight / mediaWidth);

        if(dradio >1.05){

            showHeight = (int) DensityUtils.dp2px(225);
        }else if(dradio>0.95){

            showHeight = (int) DensityUtils.dp2px(180);
        }else{

            showHeight = (int) DensityUtils.dp2px(150);
        }

        // Width is scaled by the same factor as height, which keeps the original aspect ratio.
        showWidth = (int)((float)(showHeight * mediaWidth)/(float)mediaHeight);
        return new Size(showWidth, showHeight);

    }


    /**
     * 获取moment的在列表中显示图片的大小
     * @param feedBean
     * @param itemWidth
     * @return
     */
    public ProfileSuipaiHolder.ProfileSuipaiItem getGridFeedItem(FeedBean feedBean, int itemWidth){
        // Sizes a grid tile: the width stays -1 and each case sets only the height. Heights from
        // images, videos and parsed thumbnails are capped at 7/5 of itemWidth. Example: a 600x1200
        // first image with itemWidth 300 gives 600, a ratio of 2.0, so the height becomes 420.
        int screenWith = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        Size showSize = new Size(-1, itemWidth);
        ProfileSuipaiHolder.ProfileSuipaiItem profileSuipaiItemBean = null;
        // A type that matches no case leaves the item null, and the method returns null.
        FeedType feedType = FeedType.typeWithTag(feedBean.getType());
        switch (feedType){
            case TAG_PIC_TYPE:
                List<ForumAlbumBean> media = feedBean.getForum_albums();
                int height = 0;
                if(media != null && media.size() > 0){
                    ForumAlbumBean firstmedia = media.get(0);
                    // Only the first image decides the tile height; a post with no images gets a
                    // square tile.
                    float ratio = (float)firstmedia.getHeight() /(float) firstmedia.getWidth();
                    height  =(int)  (ratio*itemWidth);
                }else{
                    height = itemWidth;
                }
                // 7/5 equals 1.4, so any tile taller than 1.4 times itemWidth is cut to that
                // height. The math is integer, so itemWidth 301 gives 421.
                if(((float)height / (float)itemWidth) > 1.4){
                    height = itemWidth * 7/5;
                }
                showSize.setHeight(height);
                profileSuipaiItemBean = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, showSize);
                break;
            case VIDEO_TYPE:
                VideoBean videoBean = feedBean.getContentVideo();
                // Without a content video the fallback is the full screen width. The clamp below
                // cuts it to 7/5 of itemWidth whenever the screen is more than 1.4 times wider
                // than the tile.
                int videoHeight = screenWith;
                if(videoBean != null ){
                    float videoRatio =   (float)(videoBean.getHeight() * itemWidth) / (float) videoBean.getWidth();
                    videoHeight =(int)  videoRatio;


                }

                if(((float)videoHeight / (float)itemWidth) > 1.4){
                    videoHeight = itemWidth * 7/5;
                }

                showSize.setHeight(videoHeight);
                profileSuipaiItemBean = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, showSize);

                break;
            case PGC_VIDEO_TYPE:
                // PGC videos always use a 16:9 tile, so itemWidth 320 gives 180.
                showSize.setHeight((int) (itemWidth / (16 / 9.0)));
                profileSuipaiItemBean = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, showSize);
                break;

            case ARTICLE_TYPE:
            case TUNING_CASE_TYPE:
            case VOTE_TYPE:
            case SPORT_EVENT_TYPE:
                String articleThumbnail = feedBean.getArticle_thumbnail();
                // parseImageUrl works from the thumbnail URL string alone, and isDimensionParsed
                // tells whether a width and height were found.
                ImageUtilsV2.ImageInfo imageInfo = ImageUtilsV2.parseImageUrl(articleThumbnail);

                int articleHeight = 0;
                if (imageInfo.isDimensionParsed()) {
                    // Example: a parsed 400x300 thumbnail at itemWidth 300 gives a height of 225.
                    float articleRatio = itemWidth * imageInfo.getHeight() / (float) (imageInfo.getWidth());
                    articleHeight = (int) articleRatio;

                    if (articleHeight / (float) itemWidth > 1.4) {
                        articleHeight = itemWidth * 7 / 5;
                    }

                } else {
                    // 如果无法提取出真实的图片大小，则按默认宽高比进行推算
                    if (feedType == FeedType.SPORT_EVENT_TYPE) {
                        // Sport events default to 4:3 (itemWidth 300 gives 225) and other types to
                        // 7:5 (300 gives 214). Both defaults are wider than tall, so they need no
                        // 1.4 clamp.
                        articleHeight = (int) (itemWidth / (4.0 / 3.0));
                    } else {
                        articleHeight = (int) (itemWidth / (7.0 / 5.0));
                    }

                }

                showSize.setHeight(articleHeight);
                profileSuipaiItemBean = new ProfileSuipaiHolder.ProfileSuipaiItem(feedBean, showSize);
                break;

        }

        return profileSuipaiItemBean;
    }
}
