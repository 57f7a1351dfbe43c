/*
 * Builds and shows the rows of a feed detail page, one adapter that handles every kind of post.
 * setFeedDetail picks a builder by feed type: article-like, question, tuning case, or a catch-all
 * for other feeds. Each builder turns the feed, or the forwarded feed for a repost, into row data
 * objects. setFeedDetail then adds car series, share, product and margin rows, and finally the
 * single comment row. Related feeds can be appended below later, page by page.
 * createAdapterBuilder maps each data class to the holder that draws it, and onHolderBound decides
 * which rows span the full width of a staggered grid.
 */
package com.lorrero.feed.ui.feed.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.ArticleContentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.FeedCaseBean;
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.garage.SerieBean;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.entity.store.offline.OffLineShop;
import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.ui.comment.MultiCommentAdapter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.util.StringUtils;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailCarVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailDescVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailHeadPicVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailImageVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTagsVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTextVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailUserVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailCommentVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailMarginTopVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailQuestionHeadVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailRecCarSeriesVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailRelvantTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailSportEventVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailUserAnswerTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailVideoVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailVoteVH;
import com.lorrero.feed.ui.feed.detail.holder.ShareVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailCaseSummaryVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningParamVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningQAVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningTitleVH;
import com.lorrero.feed.ui.feed.list.FeedItemAdapter;
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment;
import com.lorrero.feed.ui.feed.list.holder.FeedExtraInfoVH;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import com.lorrero.feed.ui.feed.list.holder.FeedShopSocreVH;
import com.lorrero.feed.ui.feed.list.holder.NormalDescVH;
import com.lorrero.feed.ui.feed.list.holder.PostTimeVH;
import com.lorrero.feed.ui.feed.list.holder.ReTweetInfoVH;
import com.lorrero.feed.ui.feed.list.holder.TagPicVH;
import com.lorrero.feed.ui.feed.list.holder.TribeOrChannelTagVH;
import com.lorrero.feed.ui.feed.list.holder.UnSupportVH;
import com.lorrero.feed.ui.feed.list.holder.UserRateShopVH;
import com.lorrero.feed.ui.feed.list.holder.UserVH;
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;

import app.context.AppContextHolder;
import app.feed.layout.FeedHolderFactory;
import app.feed.layout.ImageSizeCalculator;
import com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType;
import app.feedtype.FeedType2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are plain data objects in one list, and the builder registry picks each row's holder by the
 * object's class. Because of that, every row class added by a build method needs a matching
 * addItemType entry in createAdapterBuilder.
 */
public class FeedDetailAdapter extends FeedLinearItemAdapterContainer {
    /**
     * The feed last given to setFeedDetail. createArticleContentVH reads it, so that method only
     * works after setFeedDetail has assigned it.
     */
    private FeedBean feed;
    /**
     * Related feeds received so far, reset when appendRelevantFeeds gets page 0. getRelevantCount
     * reports its size.
     */
    private List<FeedBean> relevantFeeds = new ArrayList<>();
    /**
     * One comment row object, reused for the adapter's whole life. updateComments finds it in the
     * list by identity, and buildQuestionItems changes its title and input flags.
     */
    private FeedDetailCommentVH.CommentData commentItem;
    /**
     * Index of the comment row, counted from the start of the list that setFeedDetail inserts at
     * position 0.
     */
    private int commentPosition = 0;
    private boolean marginTopEnabled = false;
    private MultiCommentAdapter.OnCommentClickListener commentClickListener;
    /**
     * Converts related feeds into grid rows and registers their holder types on this adapter's
     * builder.
     */
    private BaseGirdFeedListFragment.FeedAdapterContainer feedAdapterContainer;

    /**
     * The comment row starts with no feed and no comments, with its title and input flags both
     * true. setFeedDetail and updateComments fill it in later.
     */
    public FeedDetailAdapter(Activity context) {
        super(context);
        // createAdapterBuilder also creates this container when it is still null. Whichever of the
        // two runs first creates it, and the other reuses the same instance.
        if (feedAdapterContainer == null) {
            feedAdapterContainer = new BaseGirdFeedListFragment.FeedAdapterContainer(context);
        }
        commentItem = new FeedDetailCommentVH.CommentData(null, null, true, true);
    }

    /**
     * Maps one article content block to a row by comparing its type string with the known tags. A
     * type with no match gives an unsupported row holding null, so one unknown block does not stop
     * the rest of the article from showing. Image rows get the whole content list along with their
     * own block.
     */
    private BaseHolderItem createArticleContentVH(ArticleContentBean bean, List<ArticleContentBean> content) {
        String type = bean.getType();
        if (type.equals(ArtilcleContentType.CAR_CONTENT_TYPE.getTag())) {
            return new FeedArticleDetailCarVH.CarItem(bean, FeedType2.ARTICLE_DETAIL_CAR_TYPE);
        } else if (type.equals(ArtilcleContentType.TEXT_CONTENT_TYPE.getTag())) {
            FeedArticleDetailTextVH.TextItem textItem = new FeedArticleDetailTextVH.TextItem(bean, FeedType2.ARTICLE_DETAIL_CONTENT_TEXT_TYPE);
            // Checks the field feed, not a forwarded feed. For a repost, the outer post's type
            // decides this padding.
            if (feed.getType() == FeedType.DISCUSS_TYPE.getTag() || feed.getType() == FeedType.VIDEO_TYPE.getTag()) {
                // Discussion and video posts get 4dp of vertical padding on their text blocks.
                // Other types keep the text item's default padding.
                textItem.setVerticalPadding((int) DensityUtils.dp2px(4));
            }
            return textItem;
        } else if (type.equals(ArtilcleContentType.IMAGE_CONTENT_TYPE.getTag())) {
            return new FeedArticleDetailImageVH.ImageItem(bean, FeedType2.ARTICLE_DETAIL_CONTENT_IMAGE_TYPE,
                    content, 0);
        } else if (type.equals(ArtilcleContentType.USER_CONTENT_TYPE.getTag())) {
            return new FeedArticleDetailUserVH.UserItem(bean, FeedType2.ARTICLE_DETAIL_USER_TYPE);
        } else if (type.equals(ArtilcleContentType.VIDEO_CONTENT_TYPE.getTag())) {
            return new FeedDetailVideoVH.VideoItemData(bean, FeedType2.ARTICLE_DETAIL_VIDEO_TYPE);
        }
        return new UnSupportVH.UnSupportItem(null, FeedType2.UNSUPPORT_TYPE);
    }

    //文章，讨论，投票，竞猜共用data
    private List buildArticleItems(FeedBean feed) {
        List data = new ArrayList();
        // For a repost, a repost-info row and the original author's row come first. The local feed
        // is then replaced by the forwarded one, so every later row describes the original post.
        if (!feed.isOriginal()) {
            FeedBean fw = feed.getFw();
            data.add(new ReTweetInfoVH.ReTweetInfoItem(feed));
            data.add(new UserVH.UserItem(fw));
            feed = fw;
        }
        //体育竞猜
        if(feed.getType() == FeedType.SPORT_EVENT_TYPE.getTag()) {
            data.add(new FeedDetailSportEventVH.SportEventItemData(feed));
        }else {
            data.add(new FeedArticleDetailHeadPicVH.HeadPicItem(feed, FeedType2.ARTICLE_DETAIL_HEAD_TYPE));
            data.add(new FeedArticleDetailTitleVH.TitleItem(feed, FeedType2.ARTICLE_DETAIL_TITLE_TYPE));
            data.add(new UserVH.UserItem(feed));
            data.add(new FeedArticleDetailTagsVH.TagsItem(feed, FeedType2.ARTICLE_DETAIL_TAGS_TYPE));
            data.add(new FeedArticleDetailDescVH.DescItem(feed, FeedType2.ARTICLE_DETAIL_DESC_TYPE));
        }
        // Content blocks follow in server order, each converted by createArticleContentVH.
        List<ArticleContentBean> contents = feed.getArticleContentList();
        for (ArticleContentBean bean : contents) {
            data.add(createArticleContentVH(bean, contents));
        }

        // The vote row goes after the content, so the body is read before voting.
        if (feed.getType() == FeedType.VOTE_TYPE.getTag()) {
            data.add(new FeedDetailVoteVH.VoteItemBean(feed, FeedType2.ARTICLE_DETAIL_VOTE_TYPE));
        }
        //评分
        OffLineShop shop = feed.getShop();
        if (shop != null) {
            data.add(new FeedShopSocreVH.ShopScoreBean(shop));
        }
        // A rating row is added only for a star count above zero.
        if (feed.getRating_star() > 0) {
            data.add(new UserRateShopVH.RateShopItemBean(feed));
        }
        return data;
    }

    /**
     * Turns one list of tuning content entries into rows. The entries are grouped by name first,
     * and then emitted in a fixed order: one combined parameter row, then description text rows,
     * then image rows. An entry named "cost" is skipped, and so is any entry whose name is not
     * listed. Empty or null content gives an empty list.
     */
    private List buildTuningParts(List<FeedCaseBean.ContentBean> content, List<ProductBean> products) {
        List data = new ArrayList();
        if (content == null || content.size() == 0) {
            return data;
        }
        List<FeedCaseBean.ContentBean> params = new ArrayList<>();
        List<FeedCaseBean.ContentBean> brands = new ArrayList<>();
        List<FeedCaseBean.ContentBean> descs = new ArrayList<>();
        List<ProductBean> mProducts = new ArrayList<>();
        List<FeedCaseBean.ContentBean> sounds = new ArrayList<>();
        List<FeedCaseBean.ContentBean> images = new ArrayList<>();
        for (FeedCaseBean.ContentBean bean : content) {
            if ("cost".equals(bean.getName())) {
                continue;
            } else if ("parameter".equals(bean.getName())) {
                params.add(bean);
            } else if ("brand".equals(bean.getName())) {
                brands.add(bean);
            } else if ("product".equals(bean.getName())) {
                // The value holds comma-separated product ids. Each numeric id is matched against
                // every product passed in, and non-numeric parts are ignored. For example,
                // "12,x,34" with products 12 and 34 adds both, and a repeated id adds its product
                // twice.
                String proIds = bean.getValue();
                String[] ids = proIds.split(",");
                for (String id : ids) {
                    if (StringUtils.isNumeric(id)) {
                        Long pid = Long.valueOf(id);
                        for (ProductBean product : products) {
                            if (product.getId() == pid.longValue()) {
                                mProducts.add(product);
                            }
                        }
                    }
                }
            } else if ("description".equals(bean.getName())) {
                descs.add(bean);
            } else if ("images".equals(bean.getName())) {
                images.add(bean);
            } else if ("engine_sound".equals(bean.getName())) {
                sounds.add(bean);
            }
        }
        // The parameter row is added only when at least one of brands, parameters, matched
        // products or sounds is present. It holds all four lists together.
        if (brands.size() > 0 || params.size() > 0 || mProducts.size() > 0 || sounds.size() > 0) {
            FeedDetailTuningParamVH.TuningParamBean info = new FeedDetailTuningParamVH.TuningParamBean(brands, params, mProducts, sounds);
            data.add(info);
        }
        // Each description becomes an ordinary article text row, so it is drawn the same way as
        // article text.
        for (FeedCaseBean.ContentBean desc : descs) {
            ArticleContentBean bean = new ArticleContentBean();
            bean.fillTextContent(desc.getValue());
            data.add(new FeedArticleDetailTextVH.TextItem(bean, FeedType2.ARTICLE_DETAIL_CONTENT_TEXT_TYPE));
        }
        // Shared by every image row in this call. Each row is given the list while it is still
        // growing, so at the end they all refer to the full set of images.
        List<ArticleContentBean> articleContentList = new ArrayList<>();
        // Image rows are sized to the full screen width, read once per call.
        int width = ScreenUtils.getFullScreenWidth(AppContextHolder.getContext());
        for (FeedCaseBean.ContentBean image : images) {
            List<FeedCaseBean.ImageBean> aImages = image.getImages();
            for (FeedCaseBean.ImageBean aImage : aImages) {
                // Images with an empty source are skipped and do not enter the shared list.
                if (TextUtils.isEmpty(aImage.getSrc())) {
                    continue;
                }
                // keep the aspect ratio at full screen width
                int height = width;
                // With both sizes known, the height keeps the image's aspect ratio. For example,
                // 1200x800 at a width of 1080 gives 800*1080/1200 = 720. If either size is zero,
                // the image is shown square at the full width.
                if (aImage.getWidth() != 0 && aImage.getHeight() != 0) {
                    height = aImage.getHeight() * width / aImage.getWidth();
                }
                ArticleContentBean bean = new ArticleContentBean();
                bean.fillImageContent(aImage.getSrc(), aImage.getDesc(), width, height);
                articleContentList.add(bean);
                // Case images pass a base-padding value in place of the 0 that article images use,
                // and they get 6dp rounded corners.
                FeedArticleDetailImageVH.ImageItem imageItem = new FeedArticleDetailImageVH.ImageItem(bean,
                        FeedType2.ARTICLE_DETAIL_CONTENT_IMAGE_TYPE, articleContentList, (int) AppContextHolder.getContext().getResources().getDimension(R.dimen.base_padding));
                imageItem.setRadius(DensityUtils.dp2px(6));
                data.add(imageItem);
            }
        }
        return data;
    }

    /**
     * Stores the new comments on the shared comment row, then redraws only that row. It finds the
     * row by identity, not by equals, so it refreshes the actual shared object. If the row is not
     * in the list yet, the data is kept but nothing is redrawn.
     */
    public void updateComments(List<CommentBean> comments) {
        commentItem.setCommentList(comments);
        List<Object> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == commentItem) {
                getAdapter().notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Builds the whole detail list for a feed and inserts it at position 0. The order is: body
     * rows, recommended car series, share, product title and products, and then the comment row
     * last. A margin row goes at the very top for some types.
     */
    public void setFeedDetail(FeedBean feedDetail) {
        this.feed = feedDetail;
        List listData;
        int feedType = feed.getType();
        // Articles, discussions, votes and sport events use the same builder. Questions and tuning
        // cases have their own, and every other type falls through to the normal builder.
        if (feedType == FeedType.ARTICLE_TYPE.getTag() || feedType ==
                FeedType.DISCUSS_TYPE.getTag() || feedType == FeedType.VOTE_TYPE.getTag()
                || feedType == FeedType.SPORT_EVENT_TYPE.getTag()) {
            //文章，讨论类型共用data
            listData = buildArticleItems(feed);
        } else if (feedType == FeedType.QUESTION_TYPE.getTag()) {
            listData = buildQuestionItems(feed);
        } else if (feedType == FeedType.TUNING_CASE_TYPE.getTag()) {
            listData = buildTuningCaseItems(feed);
        } else {
            listData = buildNormalItems(feed);
        }

        // The car series row needs a non-empty list, and it also carries the feed name.
        List<SerieBean> cars = feedDetail.getCarSeries();
        if (cars != null
                && cars.size() > 0) {
            listData.add(new FeedDetailRecCarSeriesVH.SeriesItem(cars, feedDetail.getFeedName()));
        }
        // Every type except a question gets a share row.
        if (feedDetail.getType() != FeedType.QUESTION_TYPE.getTag()) {
            listData.add(new ShareVH.ShareItem(feedDetail, FeedType2.DETAIL_SHARE_TYPE));
        }
        List<ProductBean> products = feedDetail.getProducts();
        // The product title row is added only when at least one product follows it.
        if (products != null && products.size() > 0) {
            //增加“相关产品标题”
            listData.add(new FeedDetailProductTitleVH.TitleItem(feedDetail, FeedType2.DETAIL_PRODUCT_TITLE_TYPE));
            for (ProductBean item : products) {
                listData.add(new FeedDetailProductVH.ProductItem(item, FeedType2.DETAIL_PRODUCT_TYPE));
            }
        }
        // The top margin row is used for every type except article, question, tuning case and
        // vote. For example, a discussion gets it, and an article does not.
        marginTopEnabled = feedType != FeedType.ARTICLE_TYPE.getTag() && feedType != FeedType.QUESTION_TYPE.getTag() && feedType != FeedType.TUNING_CASE_TYPE.getTag() && feedType != FeedType.VOTE_TYPE.getTag();
        if (marginTopEnabled) {
            // Inserted at index 0 before the comment row is added, so the commentPosition computed
            // below already counts it.
            listData.add(0, new FeedDetailMarginTopVH.MarginTopItem());
        }

        // The comment row is always added last, and it is linked to the outer feed, not a
        // forwarded one.
        commentItem.setFeed(feedDetail);
        listData.add(commentItem);
        commentPosition = listData.size() - 1;
        // Inserts the rows at 0, ahead of any related-feed rows already appended.
        insertItems(0, listData.toArray());
        notifyDataChanged();
    }

    /**
     * Adds a page of related feeds below the existing rows. Page 0 clears the stored list and adds
     * a title row only if the page is not empty. Other pages are simply added after it. A null
     * list is treated as empty, so the stored count stays as it was.
     */
    public void appendRelevantFeeds(List<FeedBean> rFeeds, int api) {
        if (rFeeds == null) {
            rFeeds = new ArrayList<>();
        }
        List items = new ArrayList();
        if (api == 0) {
            relevantFeeds.clear();
            if (rFeeds.size() > 0) {
                items.add(new FeedDetailRelvantTitleVH.RelevantTitleItem());
            }
        }
        // The grid container builds the rows for the feeds, using the types registered in
        // createAdapterBuilder.
        items.addAll(feedAdapterContainer.convertToItems(rFeeds));
        // Rows are appended to the end of the list. They are not removed when page 0 arrives
        // again; only the stored feed list is cleared.
        getAdapter().append(items.toArray());
        relevantFeeds.addAll(rFeeds);
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public FeedBean getFeed() {
        return feed;
    }

    /**
     * Body rows for all remaining feed types. These are a description that cannot be collapsed,
     * extra info, post time and location, and the media rows from the holder factory. Rating,
     * shop, tag and vote rows follow them.
     */
    public List<BaseHolderItem> buildNormalItems(FeedBean feed) {
        List data = new ArrayList();
        if (!feed.isOriginal()) {
            FeedBean fw = feed.getFw();
            data.add(new ReTweetInfoVH.ReTweetInfoItem(feed));
            data.add(new UserVH.UserItem(fw));
            feed = fw;
        }

        // The text rows are collected apart from the media rows so their order can be switched for
        // videos below.
        List others = new ArrayList<>();
        NormalDescVH.NormalDescItem descItem = new NormalDescVH.NormalDescItem(feed);
        descItem.setCollapseUnable(true);
        others.add(descItem);
        //local data shows
        List<FeedExtraInfoVH.ExtraInfoData.ExtraInfoType> infoTypes = new ArrayList<>();
        // Takes every extra-info type except the vote mark, because a vote gets its own row at the
        // end.
        for (FeedExtraInfoVH.ExtraInfoData.ExtraInfoType type : FeedExtraInfoVH.ExtraInfoData.ExtraInfoType.values()) {
            if (!type.equals(FeedExtraInfoVH.ExtraInfoData.ExtraInfoType.VoteMark)) {//vote displays below
                infoTypes.add(type);
            }
        }
        FeedExtraInfoVH.ExtraInfoData extraData = new FeedExtraInfoVH.ExtraInfoData(feed, FeedType2.EXTRA_INFO_TYPE, infoTypes);
        // The extra-info row is added only when the feed has something to show for the chosen
        // types.
        if (extraData.getHasExtraInfo()) {
            others.add(extraData);
        }
        //发布时间与位置
        others.add(new PostTimeVH.PostTimeItem(feed, FeedType2.TIME_LOCATION_TYPE));
        // For video posts, the media rows from the factory come before the text rows. For all
        // other posts, the text comes first and the media follows.
        if (feed.getType() == FeedType.VIDEO_TYPE.getTag() || feed.getType() == FeedType.PGC_VIDEO_TYPE.getTag()) {
            FeedHolderFactory.addFeedHolders(data, feed, true);
            data.addAll(others);
        } else {
            data.addAll(others);
            FeedHolderFactory.addFeedHolders(data, feed, true);
        }
        //评分
        if (feed.getRating_star() > 0) {
            data.add(new UserRateShopVH.RateShopItemBean(feed));
        }

        //Local简版门店信息展示
        OffLineShop shop = feed.getShop();
        if (shop != null) {
            data.add(new FeedShopSocreVH.ShopScoreBean(shop));
        }

        //tag Shows
        data.add(new TribeOrChannelTagVH.TagItemBean(feed, false));
        //投票
        if (feed.getVote() != null) {
            data.add(new FeedDetailVoteVH.VoteItemBean(feed, FeedType2.ARTICLE_DETAIL_VOTE_TYPE));
        }
        return data;
    }

    //问答类型动态
    public List<BaseHolderItem> buildQuestionItems(FeedBean feed) {
        // These flags are set on the shared comment row, so they stay switched off for any later
        // feed shown by this adapter. Nothing in this class sets them back to true.
        commentItem.setShowCommentTitle(false);
        commentItem.setShowCommnetInput(false);
        List<BaseHolderItem> data = new ArrayList<>();
        if (!feed.isOriginal()) {
            FeedBean fw = feed.getFw();
            data.add(new ReTweetInfoVH.ReTweetInfoItem(feed));
            data.add(new UserVH.UserItem(fw));
            feed = fw;
        }
        //门店信息（如果存在）
        if (feed.getShop() != null) {
            data.add(new FeedDetailQuestionHeadVH.ShopItem(feed.getShop(), FeedType2.DETAIL_QUESTION_HEAD_TYPE));
        }

        //用户信息
        data.add(new UserVH.UserItem(feed));

        //描述
        NormalDescVH.NormalDescItem descItem = new NormalDescVH.NormalDescItem(feed);
        descItem.setCollapseUnable(true);
        data.add(descItem);
        //图片
        ImageSizeCalculator calculator = new ImageSizeCalculator(feed, 0);
        if (calculator.getSizes() != null && calculator.getSizes().size() > 0) {
            TagPicVH.TagPicItem picsData = new TagPicVH.TagPicItem(feed, calculator);
            // A 60dp leading padding, 10dp trailing padding and 10dp spacing. The pictures scroll
            // page by page and have 6dp rounded corners.
            picsData.setPadding((int) DensityUtils.dp2px(60));
            picsData.setEndPadding((int) DensityUtils.dp2px(10));
            picsData.setSpace((int) DensityUtils.dp2px(10));
            picsData.setPageable(true);
            picsData.setRadius(DensityUtils.dp2px(6));
            data.add(picsData);
        }
        //回答标题
        data.add(new FeedDetailUserAnswerTitleVH.AnswerTitleItemData(feed.getReply_count()));
        return data;
    }

    //调校详情
    public List<BaseHolderItem> buildTuningCaseItems(FeedBean feed) {
        List data = new ArrayList<>();
        FeedCaseBean content = feed.getCar_tuning_example();
        if (content == null) {
            return data;
        }
        // The case data is read from the outer feed. For a repost, the head, title, tags and
        // author rows are then built from the forwarded feed.
        if (!feed.isOriginal()) {
            FeedBean fw = feed.getFw();
            data.add(new ReTweetInfoVH.ReTweetInfoItem(feed));
            data.add(new UserVH.UserItem(fw));
            feed = fw;
        }
        data.add(new FeedArticleDetailHeadPicVH.HeadPicItem(feed, FeedType2.ARTICLE_DETAIL_HEAD_TYPE));
        data.add(new FeedArticleDetailTitleVH.TitleItem(feed, FeedType2.ARTICLE_DETAIL_TITLE_TYPE));
        data.add(new FeedArticleDetailTagsVH.TagsItem(feed, FeedType2.ARTICLE_DETAIL_TAGS_TYPE));
        data.add(new UserVH.UserItem(feed));
        //调校展示
        data.add(new FeedDetailCaseSummaryVH.CaseSummaryBean(content));
        // The overall section appears only when the car info has entries. Its title uses the
        // total-text string with an empty price.
        if (content.getCar_info() != null) {
            List<FeedCaseBean.ContentBean> infos = content.getCar_info().getInfo();
            if(infos != null && infos.size()> 0) {
                data.add(new FeedDetailTuningTitleVH.TuningTitleBean(AppContextHolder.getContext().getResources().getString(R.string.tuning_total_text), ""));
                data.addAll(buildTuningParts(infos, feed.getProducts()));
            }
        }
        //调校细节
        for (FeedCaseBean.TuningPartBean part : content.getTuning_parts()) {
            // Parts with a zero or negative cost get an empty price. A positive cost is shown
            // after the currency string and a full-width colon.
            String moneyStr = "";
            if (part.getCost() > 0) {
                moneyStr = AppContextHolder.getContext().getString(R.string.dollar_str)+"："+ StringUtils.getCostString(part.getCost());
            }
            data.add(new FeedDetailTuningTitleVH.TuningTitleBean(part.getName(), moneyStr));
            // Every part's entries are matched against the products of the feed in use at this
            // point.
            data.addAll(buildTuningParts(part.getContent(), feed.getProducts()));
        }
        //问答
        List<FeedCaseBean.QuestionBean> questionBeans = content.getQuestions();
        if (questionBeans != null && questionBeans.size() > 0) {
            // The Q&A section title is a fixed literal string, and one row is added per question.
            data.add(new FeedDetailTuningTitleVH.TuningTitleBean( "问答", ""));
            for (FeedCaseBean.QuestionBean ques : questionBeans) {
                data.add(new FeedDetailTuningQAVH.QaBean(ques));
            }
        }
        return data;
    }

    public int getRelevantCount() {
        return relevantFeeds.size();
    }

    /**
     * Returns the list index of the first tuning title row whose title equals the part's name, or
     * -1 if none does. The overall section and Q&A titles use the same row class, so a part named
     * like one of them matches that row instead. The index counts all rows from the top, including
     * header rows.
     */
    public int indexOfTuningPart(FeedCaseBean.TuningPartBean tuningPart) {
        int index = 0;
        for (Object data : getItems()) {
            if (data instanceof FeedDetailTuningTitleVH.TuningTitleBean) {
                String title = ((FeedDetailTuningTitleVH.TuningTitleBean) data).getTitle();
                if (title.equals(tuningPart.getName())) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    /**
     * Returns the list index of the first Q&A row whose question id matches the given question, or
     * -1 if there is none.
     */
    public int indexOfQuestion(FeedCaseBean.QuestionBean question) {
        int index = 0;
        for (Object data : getItems()) {
            if (data instanceof FeedDetailTuningQAVH.QaBean) {
                FeedDetailTuningQAVH.QaBean bean = (FeedDetailTuningQAVH.QaBean) data;
                // Compares the ids with ==.
                if (bean.getQuestionBean().getId() == question.getId()) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    /**
     * True when setFeedDetail put the margin row at the top of the list.
     */
    public boolean isMarginTopEnabled() {
        return marginTopEnabled;
    }

    /**
     * The listener is read only when a comment holder is created. Set it before the list creates
     * that holder, or the holder keeps the earlier value.
     */
    public void setCommentClickListener(MultiCommentAdapter.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }


    /**
     * Clears the current video on the video helper, if there is a helper.
     */
    public void resetVideoDelegate() {
        if (getVideoHelper() != null) {
            getVideoHelper().setCurrentVideo(null);
        }
    }

    @NonNull
    @Override
    public FeedItemAdapter.FeedItemAdapterBuilder createAdapterBuilder(@NonNull Context context) {
        // Starts from the parent's builder, so its row types stay registered, and adds the detail
        // page's own row types to it.
        FeedItemAdapter.FeedItemAdapterBuilder builder = super.createAdapterBuilder(context);

        // Each entry links one data class to a creator that inflates its holder. When the list
        // needs a holder for a row, it uses the entry registered for that row's class.
        FeedItemAdapter.FeedItemAdapterBuilder holders = (FeedItemAdapter.FeedItemAdapterBuilder) builder.addItemType(ShareVH.ShareItem.class,
                new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new ShareVH(parent, layoutInflater);
                    }
                })
                // 相关产品
                .addItemType(FeedDetailProductVH.ProductItem.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailProductVH(parent, inflater);
                            }
                        })
                // 相关产品
                .addItemType(FeedDetailProductTitleVH.TitleItem.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailProductTitleVH(parent, inflater);
                            }
                        })
                //分享
                .addItemType(ShareVH.ShareItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new ShareVH(parent, layoutInflater);
                    }
                })
                //文章车型卡片
                .addItemType(FeedArticleDetailCarVH.CarItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailCarVH(parent, layoutInflater);
                    }
                })
                //文章描述
                .addItemType(FeedArticleDetailDescVH.DescItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailDescVH(parent, layoutInflater);
                    }
                })
                //文章头图
                .addItemType(FeedArticleDetailHeadPicVH.HeadPicItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailHeadPicVH(parent, layoutInflater);
                    }
                })
                //文章图片
                .addItemType(FeedArticleDetailImageVH.ImageItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailImageVH(parent, layoutInflater);
                    }
                })
                //文章标签
                .addItemType(FeedArticleDetailTagsVH.TagsItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailTagsVH(parent, layoutInflater);
                    }
                })
                //文章文字
                .addItemType(FeedArticleDetailTextVH.TextItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailTextVH(parent, layoutInflater);
                    }
                })
                //文章标题
                .addItemType(FeedArticleDetailTitleVH.TitleItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailTitleVH(parent, layoutInflater);
                    }
                })
                //文章作者信息
                .addItemType(FeedArticleDetailUserVH.UserItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedArticleDetailUserVH(parent, layoutInflater);
                    }
                })
                //用户信息
                .addItemType(UserVH.UserItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new UserVH(parent, layoutInflater);
                    }
                })
                //投票
                .addItemType(FeedDetailVoteVH.VoteItemBean.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedDetailVoteVH(parent, layoutInflater);
                    }
                })
                //视频
                .addItemType(FeedDetailVideoVH.VideoItemData.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedDetailVideoVH(parent, layoutInflater);
                    }
                })
                // 相关产品
                .addItemType(FeedDetailProductTitleVH.TitleItem.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailProductTitleVH(parent, inflater);
                            }
                        })
                // 相关产品
                .addItemType(FeedDetailProductVH.ProductItem.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailProductVH(parent, inflater);
                            }
                        })

                .addItemType(FeedDetailCommentVH.CommentData.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        FeedDetailCommentVH commentVH = new FeedDetailCommentVH(parent, layoutInflater);
                        commentVH.getCommentListView().setOnCommentClickListener(commentClickListener);
                        return commentVH;
                    }
                })
                //竞猜
                .addItemType(FeedDetailSportEventVH.SportEventItemData.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedDetailSportEventVH(parent, layoutInflater);
                    }
                })
                //unsupported
                .addItemType(UnSupportVH.UnSupportItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new UnSupportVH(parent, layoutInflater);
                    }
                })
                //page top margin holder
                .addItemType(FeedDetailMarginTopVH.MarginTopItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedDetailMarginTopVH(parent, layoutInflater);
                    }
                })
                //rec car series
                .addItemType(FeedDetailRecCarSeriesVH.SeriesItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedDetailRecCarSeriesVH(parent, layoutInflater);
                    }
                })
                //相关文章标题
                .addItemType(FeedDetailRelvantTitleVH.RelevantTitleItem.class, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                        return new FeedDetailRelvantTitleVH(parent, layoutInflater);
                    }
                })
                .addItemType(FeedDetailQuestionHeadVH.ShopItem.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                                return new FeedDetailQuestionHeadVH(parent, layoutInflater);
                            }
                        })
                .addItemType(FeedDetailUserAnswerTitleVH.AnswerTitleItemData.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater layoutInflater) {
                                return new FeedDetailUserAnswerTitleVH(parent, layoutInflater);
                            }
                        })
                //问答解答
                .addItemType(FeedDetailTuningQAVH.QaBean.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailTuningQAVH(parent, inflater);
                            }
                        })
                //调校信息
                .addItemType(FeedDetailCaseSummaryVH.CaseSummaryBean.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailCaseSummaryVH(parent, inflater);
                            }
                        })
                //调校参数
                .addItemType(FeedDetailTuningParamVH.TuningParamBean.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailTuningParamVH(parent, inflater);
                            }
                        })
                //调校细节
                .addItemType(FeedDetailTuningTitleVH.TuningTitleBean.class,
                        new CommonRVAdapterV2.ViewHolderCreator() {
                            @Override
                            public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
                                return new FeedDetailTuningTitleVH(parent, inflater);
                            }
                        });
        // Creates the container here if the constructor has not done so yet. It must exist before
        // it registers its own types on this builder.
        if (feedAdapterContainer == null) {
            feedAdapterContainer = new BaseGirdFeedListFragment.FeedAdapterContainer(context);
        }
        // Registers the grid row types for related feeds on this same builder, so rows from
        // convertToItems can be drawn.
        feedAdapterContainer.registerItemTypes(holders);
        return holders;
    }


    @Override
    public void onHolderBound(@NonNull CommonViewHolder<?> holder, int position) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (holder instanceof FeedLinearItemBaseVH) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            } else {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
            }
            itemView.setLayoutParams(lp);
        }
    }

    @Override
    public void playVideo(final int pos) {
        // The parent's play logic runs first, and this method then links detail video rows to the
        // helper's player manager.
        super.playVideo(pos);

        final List<Object> realPlayerItems = getAdapter().getData();

        // Returns early for a position past the end of the data, which would otherwise throw.
        if (pos >= realPlayerItems.size()) return;

        Object item = realPlayerItems.get(pos);
        // Only the detail page's own video rows get the player manager here. Other video rows are
        // left to the parent.
        if (item instanceof FeedDetailVideoVH.VideoItemData) {
            if (getVideoHelper() != null) {
                ((FeedDetailVideoVH.VideoItemData) item).getListItemDelegate().videoPlayerManager = getVideoHelper().getPlayerManager();
            }
        }
    }
}
