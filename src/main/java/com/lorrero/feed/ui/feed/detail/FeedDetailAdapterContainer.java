/*
 * Builds the RecyclerView cell list for a single feed detail screen and keeps the extra state that
 * screen needs. createAdapterBuilder registers a view-holder factory for each detail cell class,
 * and it also hands the same builder to a grid feed container so related feeds can be shown below
 * the detail. addFeed picks a per-type builder (article, question, tuning case, or picture/video)
 * that turns one FeedBean into an ordered list of holder items. It then adds car series, share,
 * products, an optional top margin and a single reused comment cell, and inserts the whole list at
 * the front of the adapter. addCommentList and addRelavantFeedList later update that comment cell
 * in place and append pages of related feeds after it.
 */
package com.lorrero.feed.ui.feed.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.context.AppContextHolder;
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
import com.lorrero.feed.presenter.help.FeedCellNode;
import com.lorrero.feed.presenter.help.FeedImagesSizeLayout;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailCarVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailCarVH.FeedArticleDetailCarItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailDescVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailDescVH.FeedArticleDetailDescItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailHeadPicVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailHeadPicVH.FeedArticleDetailHeadPicItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailImageVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailImageVH.FeedArticleDetailImageItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTagsVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTagsVH.FeedArticleDetailTagsItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTextVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTextVH.FeedArticleDetailTextItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTitleVH.FeedArticleDetailTitleItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailUserVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailUserVH.FeedArticleDetailUserItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailCommentVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailCommentVH.FeedDetailCommentItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailMarginTopVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailMarginTopVH.FeedDetailMarginTopItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductTitleVH.FeedDetailProductTitleItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductVH.FeedDetailProductItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailQuestionHeadVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailQuestionHeadVH.FeedDetailQuestionHeadItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailRecCarSeriesVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailRecCarSeriesVH.FeedDetailRecCarSeriesItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailRelvantTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailRelvantTitleVH.FeedDetailRelvantTitleItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailSportEventVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailSportEventVH.FeedDetailSportEventItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailUserAnswerTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailUserAnswerTitleVH.FeedDetailAnswerTitleItem;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailVideoVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailVideoVH.FeedDetailVideoItemBean;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailVoteVH;
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailVoteVH.FeedDetailVoteItem;
import com.lorrero.feed.ui.feed.detail.holder.ShareVH;
import com.lorrero.feed.ui.feed.detail.holder.ShareVH.ShareItem;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailCaseSummaryVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailCaseSummaryVH.FeedDetailCaseSummaryItem;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningParamVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningParamVH.FeedDetailTuningParamProductItem;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningQAVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningQAVH.FeedDetailTuningQAItem;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningTitleVH;
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningTitleVH.FeedDetailTuningTitleItem;
import com.lorrero.feed.ui.feed.list.FeedItemAdapter;
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment;
import com.lorrero.feed.ui.feed.list.holder.FeedExtraInfoVH;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import com.lorrero.feed.ui.feed.list.holder.FeedShopSocreVH.FeedShopSocreItem;
import com.lorrero.feed.ui.feed.list.holder.NormalDescVH.NormalDescItemBean;
import com.lorrero.feed.ui.feed.list.holder.PostTimeVH.PostTimeItemBean;
import com.lorrero.feed.ui.feed.list.holder.ReTweetInfoVH.ReTweetInfoItemBean;
import com.lorrero.feed.ui.feed.list.holder.TagPicVH.TagPicItemBean;
import com.lorrero.feed.ui.feed.list.holder.TribeOrChannelTagVH.TribeOrChannelTagItemBean;
import com.lorrero.feed.ui.feed.list.holder.UnSupportVH;
import com.lorrero.feed.ui.feed.list.holder.UnSupportVH.UnSupportItemBean;
import com.lorrero.feed.ui.feed.list.holder.UserRateShopVH.UserRateShopItem;
import com.lorrero.feed.ui.feed.list.holder.UserVH;
import com.lorrero.feed.ui.feed.list.holder.UserVH.UserItemBean;
import com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType;
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;

import java.util.ArrayList;
import java.util.List;

import static com.lorrero.base.entity.feed.enumType.FeedType.ARTICLE_TYPE;
import static com.lorrero.base.entity.feed.enumType.FeedType.QUESTION_TYPE;
import static com.lorrero.base.entity.feed.enumType.FeedType.TUNING_CASE_TYPE;
import static com.lorrero.base.entity.feed.enumType.FeedType.VOTE_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_CAR_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_CONTENT_IMAGE_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_CONTENT_TEXT_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_DESC_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_HEAD_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_TAGS_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_TITLE_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_USER_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_VIDEO_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.ARTICLE_DETAIL_VOTE_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.DETAIL_PRODUCT_TITLE_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.DETAIL_PRODUCT_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.DETAIL_QUESTION_HEAD_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.EXTRA_INFO_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.TIME_LOCATION_TYPE;
import static com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType.UNSUPPORT_TYPE;

/**
 * 把Adapter 封装到该类中
 */
public class FeedDetailAdapterContainer extends FeedLinearItemAdapterContainer {

   /**
    * Set by addFeed before any builder runs; getArticleContentItem reads its type to decide text
    * padding, so it must be assigned before the article list is built.
    */
   private FeedBean mFeedBean;
   /**
    * Raw related feeds appended so far; getRelavantFeedCount reports its size, which callers can
    * use as the next paging offset.
    */
   private List<FeedBean> mRelvantFeedList = new ArrayList<>();
   /**
    * Grid-feed container that converts related feeds into cells; it has no field initializer, so a
    * value assigned while the superclass constructor runs is not overwritten afterwards.
    */
   private BaseGirdFeedListFragment.FeedAdapterContainer relvantFeedAdapterContainer;
   /**
    * One comment cell reused by every addFeed call; addCommentList finds it in the adapter data by
    * reference, so it must stay the same instance.
    */
   private FeedDetailCommentItem feedDetailCommentItem;
   /**
    * Index of the comment cell inside the list addFeed inserted at position 0; it is 0 until
    * addFeed runs.
    */
   private int commentTitlePosition = 0;
   /**
    * Read each time a comment holder is created, not when the builder is set up, so setting it
    * before holders exist is enough to reach them.
    */
   private MultiCommentAdapter.OnCommentClickListener onCommentClickListener;
   /**
    * True when addFeed prepended a FeedDetailMarginTopItem to the list.
    */
   private boolean isMarginTop = false;


   /**
    * Creates the related-feed container if it does not exist yet, and creates the shared comment
    * cell with no feed and no comments; addFeed and addCommentList fill those in later.
    */
   public FeedDetailAdapterContainer(Activity activity) {
      super(activity);
      // This line runs only after super(activity) returns, so a container already created by
      // createAdapterBuilder during that call is kept rather than replaced.
      if (relvantFeedAdapterContainer == null) {
         relvantFeedAdapterContainer = new BaseGirdFeedListFragment.FeedAdapterContainer(activity);
      }
      feedDetailCommentItem = new FeedDetailCommentItem(null, null, true, true);
   }


   /**
    * Lets the superclass resolve the view type first, then attaches the shared single video player
    * manager to a detail video item before that item is used.
    */
   @Override
   public void onGetItemViewType(int position) {
      super.onGetItemViewType(position);
      // A position at or past the data size has no bean to inspect, so return once the superclass
      // has handled it.
      if(position >= getFeedItemAdapter().getData().size())
         return;
      Object bean = getFeedItemAdapter().getData().get(position);
      // Each FeedDetailVideoItemBean receives the same player manager from the video helper; with
      // no helper the item is left unchanged.
      if (bean instanceof FeedDetailVideoItemBean && getFeedVideoHelper() != null) {
         ((FeedDetailVideoItemBean) bean).getContentVideoItemBean().mVideoPlayerManager = getFeedVideoHelper().getSingleVideoPlayerManager();
      }
   }

   /**
    * Extends the superclass builder with a factory for every detail cell class that the list
    * builders below can produce, then registers the related-feed grid types on that same builder.
    */
   @Override
   public FeedItemAdapter.FeedItemAdapterBuilder createAdapterBuilder(final Context context) {
      FeedItemAdapter.FeedItemAdapterBuilder builder = (FeedItemAdapter.FeedItemAdapterBuilder) super.createAdapterBuilder(context)
            .addItemType(ShareItem.class, new CommonRVAdapterV2.CreateViewHolder<ShareVH, ShareItem>() {
               @Override
               public ShareVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new ShareVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailProductItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailProductVH, FeedDetailProductItem>() {
               @Override
               public FeedDetailProductVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailProductVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailProductTitleItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailProductTitleVH, FeedDetailProductTitleItem>() {
               @Override
               public FeedDetailProductTitleVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailProductTitleVH(viewGroup, inflater);
               }
            })
            .addItemType(ShareItem.class, new CommonRVAdapterV2.CreateViewHolder<ShareVH, ShareItem>() {
               @Override
               public ShareVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new ShareVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailCarItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailCarVH, FeedArticleDetailCarItem>() {
               @Override
               public FeedArticleDetailCarVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailCarVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailDescItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailDescVH, FeedArticleDetailDescItem>() {
               @Override
               public FeedArticleDetailDescVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailDescVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailHeadPicItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailHeadPicVH, FeedArticleDetailHeadPicItem>() {
               @Override
               public FeedArticleDetailHeadPicVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailHeadPicVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailImageItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailImageVH, FeedArticleDetailImageItem>() {
               @Override
               public FeedArticleDetailImageVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailImageVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailTagsItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailTagsVH, FeedArticleDetailTagsItem>() {
               @Override
               public FeedArticleDetailTagsVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailTagsVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailTextItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailTextVH, FeedArticleDetailTextItem>() {
               @Override
               public FeedArticleDetailTextVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailTextVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailTitleItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailTitleVH, FeedArticleDetailTitleItem>() {
               @Override
               public FeedArticleDetailTitleVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailTitleVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedArticleDetailUserItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedArticleDetailUserVH, FeedArticleDetailUserItem>() {
               @Override
               public FeedArticleDetailUserVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedArticleDetailUserVH(viewGroup, inflater);
               }
            })
            .addItemType(UserVH.UserItemBean.class, new CommonRVAdapterV2.CreateViewHolder<UserVH, UserVH.UserItemBean>() {
               @Override
               public UserVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new UserVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailVoteItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailVoteVH, FeedDetailVoteItem>() {
               @Override
               public FeedDetailVoteVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailVoteVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailVideoItemBean.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailVideoVH, FeedDetailVideoItemBean>() {
               @Override
               public FeedDetailVideoVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailVideoVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailProductTitleItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailProductTitleVH, FeedDetailProductTitleItem>() {
               @Override
               public FeedDetailProductTitleVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailProductTitleVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailProductItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailProductVH, FeedDetailProductItem>() {
               @Override
               public FeedDetailProductVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailProductVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailCommentItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailCommentVH, FeedDetailCommentItem>() {
               @Override
               public FeedDetailCommentVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  FeedDetailCommentVH holder = new FeedDetailCommentVH(viewGroup, inflater);
                  // The listener is read from the field at holder creation time, so a later
                  // setOnCommentClickListener reaches only holders created after it; destory
                  // clearing the field does not reach holders that already exist.
                  holder.getMDetailCommentListView().setOnCommentClickListener(FeedDetailAdapterContainer.this.onCommentClickListener);
                  return holder;
               }
            })
            .addItemType(FeedDetailSportEventItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailSportEventVH, FeedDetailSportEventItem>() {
               @Override
               public FeedDetailSportEventVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailSportEventVH(viewGroup, inflater);
               }
            })
            .addItemType(UnSupportItemBean.class, new CommonRVAdapterV2.CreateViewHolder<UnSupportVH, UnSupportItemBean>() {
               @Override
               public UnSupportVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new UnSupportVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailMarginTopItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailMarginTopVH, FeedDetailMarginTopItem>() {
               @Override
               public FeedDetailMarginTopVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailMarginTopVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailRecCarSeriesItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailRecCarSeriesVH, FeedDetailRecCarSeriesItem>() {
               @Override
               public FeedDetailRecCarSeriesVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailRecCarSeriesVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailRelvantTitleItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailRelvantTitleVH, FeedDetailRelvantTitleItem>() {
               @Override
               public FeedDetailRelvantTitleVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailRelvantTitleVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailQuestionHeadItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailQuestionHeadVH, FeedDetailQuestionHeadItem>() {
               @Override
               public FeedDetailQuestionHeadVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailQuestionHeadVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailAnswerTitleItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailUserAnswerTitleVH, FeedDetailAnswerTitleItem>() {
               @Override
               public FeedDetailUserAnswerTitleVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailUserAnswerTitleVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailTuningQAItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailTuningQAVH, FeedDetailTuningQAItem>() {
               @Override
               public FeedDetailTuningQAVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailTuningQAVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailCaseSummaryItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailCaseSummaryVH, FeedDetailCaseSummaryItem>() {
               @Override
               public FeedDetailCaseSummaryVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailCaseSummaryVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailTuningParamProductItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailTuningParamVH, FeedDetailTuningParamProductItem>() {
               @Override
               public FeedDetailTuningParamVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailTuningParamVH(viewGroup, inflater);
               }
            })
            .addItemType(FeedDetailTuningTitleItem.class, new CommonRVAdapterV2.CreateViewHolder<FeedDetailTuningTitleVH, FeedDetailTuningTitleItem>() {
               @Override
               public FeedDetailTuningTitleVH createVH(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FeedDetailTuningTitleVH(viewGroup, inflater);
               }
            });
      // If createAdapterBuilder is reached before the constructor body has run, the container is
      // still null here, so it is created from the context passed in.
      if (relvantFeedAdapterContainer == null) {
         relvantFeedAdapterContainer = new BaseGirdFeedListFragment.FeedAdapterContainer(context);
      }
      // Passes this builder to the related-feed container's initAdapter, so the related-feed
      // container works against the same builder as the detail cells.
      relvantFeedAdapterContainer.initAdapter(builder);
      return builder;
   }

   // 获取问答类型的详情cell
   public List<BaseHolderItem> getFeedQuestionDetailItemList(FeedBean feedBean) {
      // The comment title and input are switched off on the shared comment cell; nothing in this
      // class turns them back on, so they stay off for later addFeed calls on this container.
      feedDetailCommentItem.setShowCommentTitle(false);
      feedDetailCommentItem.setShowCommnetInput(false);
      List<BaseHolderItem> list = new ArrayList<>();
      // For a forwarded question the retweet header is built from the outer bean, and every later
      // cell is built from the forwarded bean returned by getFw.
      if (!feedBean.isOriginal()) {
         list.add(new ReTweetInfoItemBean(feedBean));
         feedBean = feedBean.getFw();
         list.add(new UserItemBean(feedBean));
      }
      // A shop-linked question gets a question header built from the shop above the user row.
      if (feedBean.getShop() != null)
         list.add(new FeedDetailQuestionHeadItem(feedBean.getShop(), DETAIL_QUESTION_HEAD_TYPE));
      list.add(new UserItemBean(feedBean));
      NormalDescItemBean desc = new NormalDescItemBean(feedBean);
      desc.setInDetail(true);
      list.add(desc);
      // Image layout for the question's media; the picture cell is added only when at least one
      // image size is computed.
      FeedImagesSizeLayout media = new FeedImagesSizeLayout(feedBean, 0);
      if (media.getImageSizes() != null && media.getImageSizes().size() > 0) {
         TagPicItemBean item = new TagPicItemBean(feedBean, media);
         // Pictures are inset 60dp at the start and 10dp at the end, with 10dp between pictures,
         // shown as pages, with 6dp corner radius.
         item.setStartPadding((int) DensityUtils.dp2px(60));
         item.setEndPadding((int) DensityUtils.dp2px(10));
         item.setPicSpace((int) DensityUtils.dp2px(10));
         item.setPage(true);
         item.setPicRadius(DensityUtils.dp2px(6));
         list.add(item);
      }
      // Closes the question block with an answer title showing the feed's reply count.
      list.add(new FeedDetailAnswerTitleItem(feedBean.getReply_count()));
      return list;
   }

   /**
    * Builds a tuning case detail: header cells, a case summary, an optional overall car-info
    * section, one titled section per tuning part, and an optional Q&A section.
    */
   public List<BaseHolderItem> getFeedTuningCaseDetailItemList(FeedBean mFeedBean) {
      List<BaseHolderItem> items = new ArrayList<>();
      FeedCaseBean feedCaseBean = mFeedBean.getCar_tuning_example();
      // With no tuning example attached the list stays empty, and addFeed still appends car
      // series, share, products and the comment cell after it.
      if (feedCaseBean == null)
         return items;
      FeedBean feedBean = mFeedBean;

      // Only the retweet header uses the outer bean; all other cells, including the product lookup
      // for the part contents, use the forwarded bean.
      if (!mFeedBean.isOriginal()) {
         feedBean = feedBean.getFw();
         items.add(new ReTweetInfoItemBean(mFeedBean));
         items.add(new UserItemBean(feedBean));
      }
      items.add(new FeedArticleDetailHeadPicItem(feedBean, ARTICLE_DETAIL_HEAD_TYPE));
      items.add(new FeedArticleDetailTitleItem(feedBean, ARTICLE_DETAIL_TITLE_TYPE));
      items.add(new FeedArticleDetailTagsItem(feedBean, ARTICLE_DETAIL_TAGS_TYPE));

      items.add(new UserItemBean(feedBean));

      items.add(new FeedDetailCaseSummaryItem(feedCaseBean));

      // The car-info section is added only when its info list is non-empty, under a title from the
      // tuning_total_text string with an empty cost text.
      if (feedCaseBean.getCar_info() != null) {
         List<FeedCaseBean.ContentBean> carInfo = feedCaseBean.getCar_info().getInfo();
         if (carInfo != null && carInfo.size() > 0) {
            items.add(new FeedDetailTuningTitleItem(AppContextHolder.getContext().getResources().getString(R.string.tuning_total_text), ""));
            items.addAll(getTuningPartShowContent(carInfo, feedBean.getProducts()));
         }
      }

      // Each part title carries the part name, and getTuningPartItemPosition later finds the
      // section by comparing its title text with that name.
      List<FeedCaseBean.TuningPartBean> partBeanList = feedCaseBean.getTuning_parts();
      for (FeedCaseBean.TuningPartBean partBean : partBeanList) {
         String costTitle = "";
         // The cost text is left empty unless the cost is positive; otherwise it is the dollar_str
         // resource, a full-width colon and the cost formatted by StringUtils.getCostString.
         if (partBean.getCost() > 0)
            costTitle = AppContextHolder.getContext().getString(R.string.dollar_str) + "：" + StringUtils.getCostString(partBean.getCost());
         items.add(new FeedDetailTuningTitleItem(partBean.getName(), costTitle));
         items.addAll(getTuningPartShowContent(partBean.getContent(), feedBean.getProducts()));
      }
      // One FeedDetailTuningQAItem is added per question under a single Q&A title;
      // getTuningQuestionItemPosition finds these items again by question id.
      List<FeedCaseBean.QuestionBean> questionBeanList = feedCaseBean.getQuestions();
      if (questionBeanList != null && questionBeanList.size() > 0) {
         items.add(new FeedDetailTuningTitleItem("问答", ""));
         BaseHolderItem questionItem;
         for (FeedCaseBean.QuestionBean question : questionBeanList) {
            questionItem = new FeedDetailTuningQAItem(question);
            items.add(questionItem);
         }

      }
      return items;
   }


   /**
    * Sorts one part's content entries by their name into groups, then emits them in a fixed order:
    * at most one parameter/product cell, then a text cell per description, then an image cell per
    * image, whatever order the input had.
    */
   private List getTuningPartShowContent(List<FeedCaseBean.ContentBean> contents, List<ProductBean> productBeans) {
      List<BaseHolderItem> items = new ArrayList<>();
      // A null or empty content list yields an empty list, so the caller adds only the section
      // title.
      if (contents == null || contents.size() == 0)
         return items;
      List<FeedCaseBean.ContentBean> parameterBeanList = new ArrayList<>();
      List<FeedCaseBean.ContentBean> engineSoundBeanList = new ArrayList<>();
      List<FeedCaseBean.ContentBean> brandBeanList = new ArrayList<>();
      List<FeedCaseBean.ContentBean> part_description = new ArrayList<>();
      List<ProductBean> parts = new ArrayList<>();
      List<FeedCaseBean.ContentBean> images = new ArrayList<>();

      // Entries named cost are skipped because the cost is already shown in the section title; any
      // name that matches none of the branches is dropped.
      for (FeedCaseBean.ContentBean content : contents) {
         if ("cost".equals(content.getName())) {
            // cost entries are not shown as content
         } else if ("parameter".equals(content.getName())) {
            parameterBeanList.add(content);
         } else if ("brand".equals(content.getName())) {
            brandBeanList.add(content);
         } else if ("product".equals(content.getName())) {
            // The value is a comma-separated list of product ids; a non-numeric piece is skipped,
            // and each numeric id adds every product in productBeans with that id, so a repeated
            // id adds the same product twice.
            String[] part_ids = content.getValue().split(",");
            Long id;
            for (String part_id : part_ids) {
               if (StringUtils.isNumeric(part_id)) {
                  id = Long.valueOf(part_id);
                  for (ProductBean part : productBeans) {
                     if (part.getId() == id.longValue()) {
                        parts.add(part);
                     }
                  }
               }
            }
         } else if ("description".equals(content.getName())) {
            part_description.add(content);
         } else if ("images".equals(content.getName())) {
            images.add(content);
         } else if ("engine_sound".equals(content.getName())) {
            engineSoundBeanList.add(content);
         }
      }
      // The combined cell is added when any one of brand, parameter, product or engine sound has
      // entries, and it receives all four lists together.
      if (brandBeanList.size() > 0 || parameterBeanList.size() > 0 || parts.size() > 0 || engineSoundBeanList.size() > 0)
         items.add(new FeedDetailTuningParamProductItem(brandBeanList, parameterBeanList, parts, engineSoundBeanList));

      // Each description string is wrapped in a text ArticleContentBean, so it is drawn by the
      // same text holder as article text.
      for (FeedCaseBean.ContentBean content : part_description) {
         ArticleContentBean descBean = new ArticleContentBean();
         descBean.fillTextContent(content.getValue());
         FeedArticleDetailTextItem descItem = new FeedArticleDetailTextItem(descBean, ARTICLE_DETAIL_CONTENT_TEXT_TYPE);
         items.add(descItem);
      }
      // Every image cell built in this call receives this same list, which grows as images are
      // added, so by the end each cell's list holds all images from this part.
      List<ArticleContentBean> imageBeanList = new ArrayList<>();
      // Images are sized to the full screen width, with the height scaled to keep the aspect
      // ratio.
      int width = ScreenUtils.getFullScreenWidth(AppContextHolder.getContext());
      for (FeedCaseBean.ContentBean content : images) {
         List<FeedCaseBean.ImageBean> imageList = content.getImages();
         ArticleContentBean contentBean;
         FeedArticleDetailImageItem articleDetailImageItem;
         int height;
         for (FeedCaseBean.ImageBean image : imageList) {
            if (TextUtils.isEmpty(image.getSrc()))
               continue;
            // A missing width or height falls back to a square: height equals the screen width.
            if (image.getWidth() == 0 || image.getHeight() == 0) {
               height = width;
            } else {
               // Integer scaling, for example with a 1080 px screen and an 800x600 image: 600 *
               // 1080 / 800 = 810.
               height = image.getHeight() * width / image.getWidth();
            }
            contentBean = new ArticleContentBean();
            contentBean.fillImageContent(image.getSrc(), image.getDesc(), width, height);
            imageBeanList.add(contentBean);
            // Image cells use the base_padding dimension as padding and a 6dp corner radius.
            articleDetailImageItem = new FeedArticleDetailImageItem(contentBean, ARTICLE_DETAIL_CONTENT_IMAGE_TYPE, imageBeanList, (int) AppContextHolder.getContext().getResources().getDimension(R.dimen.base_padding));
            articleDetailImageItem.setRadius(DensityUtils.dp2px(6));
            items.add(articleDetailImageItem);
         }

      }
      return items;
   }


   // 获取图片或视频详情cell列表
   public List<BaseHolderItem> getFeedPicOrVideoDetailItemList(FeedBean feedBean) {
      // A forwarded feed gets a retweet header from the outer bean and a user row from the
      // forwarded bean; every later cell uses the forwarded bean.
      List<BaseHolderItem> list = new ArrayList<>();
      if (!feedBean.isOriginal()) {
         list.add(new ReTweetInfoItemBean(feedBean));
         feedBean = feedBean.getFw();
         list.add(new UserItemBean(feedBean));
      }
      List<BaseHolderItem> normalTagItemList = new ArrayList<>();
      NormalDescItemBean normalDescItemBean = new NormalDescItemBean(feedBean);
      normalDescItemBean.setInDetail(true);
      normalTagItemList.add(normalDescItemBean);
      // The extra-info cell may show every display type except VoteMark, and it is added only when
      // shouldDisplay reports there is something to show.
      List<FeedExtraInfoVH.FeedExtraInfoItemBean.DisplayType> types = new ArrayList<>();
      for (FeedExtraInfoVH.FeedExtraInfoItemBean.DisplayType type : FeedExtraInfoVH.FeedExtraInfoItemBean.DisplayType.values()) {
         if (!type.equals(FeedExtraInfoVH.FeedExtraInfoItemBean.DisplayType.VoteMark))
            types.add(type);
      }
      FeedExtraInfoVH.FeedExtraInfoItemBean extraInfoItemBean = new FeedExtraInfoVH.FeedExtraInfoItemBean(feedBean, EXTRA_INFO_TYPE, types);
      if (extraInfoItemBean.shouldDisplay())
         normalTagItemList.add(extraInfoItemBean);
      normalTagItemList.add(new PostTimeItemBean(feedBean, TIME_LOCATION_TYPE));

      // Video feeds (VIDEO_TYPE or PGC_VIDEO_TYPE) place the media above the description,
      // extra-info and time block; all other feeds place it below.
      if (feedBean.getType() == FeedType.VIDEO_TYPE.getTag() || feedBean.getType() == FeedType.PGC_VIDEO_TYPE.getTag()) {
         FeedCellNode.addMediaItem(list, feedBean, true);
         list.addAll(normalTagItemList);
      } else {
         list.addAll(normalTagItemList);
         FeedCellNode.addMediaItem(list, feedBean, true);
      }

      // After the media, the cells follow this order: user rating when stars are positive, shop
      // score when a shop is attached, the tribe or channel tag, then a vote cell when the feed
      // has a vote.
      if (feedBean.getRating_star() > 0) {
         UserRateShopItem rateShopItem = new UserRateShopItem(feedBean);
         list.add(rateShopItem);
      }
      OffLineShop shop = feedBean.getShop();
      if (shop != null) {
         FeedShopSocreItem feedShopSocreItem = new FeedShopSocreItem(shop);
         list.add(feedShopSocreItem);
      }
      list.add(new TribeOrChannelTagItemBean(feedBean, false));
      if (feedBean.getVote() != null) {
         FeedDetailVoteItem voteItem = new FeedDetailVoteItem(feedBean, ARTICLE_DETAIL_VOTE_TYPE);
         list.add(voteItem);
      }
      return list;
   }

   //获取文章类型的详情cell列表
   private List getFeedArticleDetailItemList(FeedBean feedBean) {
      // For a forwarded article the retweet header uses the outer feed and all later cells use the
      // forwarded bean.
      List<BaseHolderItem> list = new ArrayList<>();
      FeedBean detailFeedBean = feedBean;
      if (!feedBean.isOriginal()) {
         detailFeedBean = feedBean.getFw();
         list.add(new ReTweetInfoItemBean(feedBean));
         list.add(new UserItemBean(detailFeedBean));
      }
      // A sport event shows one event cell in place of the head picture, title, user, tags and
      // description cells used by the other article types.
      if (detailFeedBean.getType() == FeedType.SPORT_EVENT_TYPE.getTag()) {
         FeedDetailSportEventItem item = new FeedDetailSportEventItem(detailFeedBean);
         list.add(item);
      } else {
         list.add(new FeedArticleDetailHeadPicItem(detailFeedBean, ARTICLE_DETAIL_HEAD_TYPE));
         list.add(new FeedArticleDetailTitleItem(detailFeedBean, ARTICLE_DETAIL_TITLE_TYPE));
         list.add(new UserItemBean(detailFeedBean));
         list.add(new FeedArticleDetailTagsItem(detailFeedBean, ARTICLE_DETAIL_TAGS_TYPE));
         list.add(new FeedArticleDetailDescItem(detailFeedBean, ARTICLE_DETAIL_DESC_TYPE));
      }
      List<ArticleContentBean> contentBeanList = detailFeedBean.getArticleContentList();
      // Each article content entry becomes one cell, and the full content list is passed along so
      // image cells can see all images in the article.
      for (ArticleContentBean content : contentBeanList) {
         list.add(getArticleContentItem(content, contentBeanList));
      }
      // The vote cell is added only for VOTE_TYPE and comes after the article body; the shop score
      // then comes before the user rating, the reverse of the picture/video order.
      if (detailFeedBean.getType() == FeedType.VOTE_TYPE.getTag()) {
         FeedDetailVoteItem voteItem = new FeedDetailVoteItem(detailFeedBean, ARTICLE_DETAIL_VOTE_TYPE);
         list.add(voteItem);
      }
      OffLineShop shop = detailFeedBean.getShop();
      if (shop != null) {
         FeedShopSocreItem feedShopSocreItem = new FeedShopSocreItem(shop);
         list.add(feedShopSocreItem);
      }
      if (detailFeedBean.getRating_star() > 0) {
         UserRateShopItem rateShopItem = new UserRateShopItem(detailFeedBean);
         list.add(rateShopItem);
      }
      return list;
   }

   /**
    * Maps one article content entry to a cell by its type tag: car, text, image, user or video,
    * with any other tag becoming an unsupported cell built with a null bean.
    */
   private BaseHolderItem getArticleContentItem(ArticleContentBean content, List<ArticleContentBean> contentBeanList) {
      BaseHolderItem videoItem;
      String type = content.getType();
      if (type.equals(ArtilcleContentType.CAR_CONTENT_TYPE.getTag())) {
         videoItem = new FeedArticleDetailCarItem(content, ARTICLE_DETAIL_CAR_TYPE);
      } else if (type.equals(ArtilcleContentType.TEXT_CONTENT_TYPE.getTag())) {
         FeedArticleDetailTextItem articleDetailTextItem = new FeedArticleDetailTextItem(content, ARTICLE_DETAIL_CONTENT_TEXT_TYPE);
         // The type tested here is that of mFeedBean, the feed passed to addFeed, not the
         // forwarded bean, so a forwarded discussion or video gets 4dp text padding only if the
         // outer feed has that type.
         if (mFeedBean.getType() == FeedType.DISCUSS_TYPE.getTag() || mFeedBean.getType() == FeedType.VIDEO_TYPE.getTag())
            articleDetailTextItem.setPaddingTobBottom((int) DensityUtils.dp2px(4));
         videoItem = articleDetailTextItem;
      } else if (type.equals(ArtilcleContentType.IMAGE_CONTENT_TYPE.getTag())) {
         // Article images get zero padding, unlike tuning-case images, which use base_padding.
         videoItem = new FeedArticleDetailImageItem(content, ARTICLE_DETAIL_CONTENT_IMAGE_TYPE, contentBeanList, 0);
      } else if (type.equals(ArtilcleContentType.USER_CONTENT_TYPE.getTag())) {
         videoItem = new FeedArticleDetailUserItem(content, ARTICLE_DETAIL_USER_TYPE);
      } else if (type.equals(ArtilcleContentType.VIDEO_CONTENT_TYPE.getTag())) {
         videoItem = new FeedDetailVideoItemBean(content, ARTICLE_DETAIL_VIDEO_TYPE);
      } else {
         videoItem = new UnSupportItemBean(null, UNSUPPORT_TYPE);
      }
      return videoItem;
   }

   /**
    * Adjusts span only when the layout uses a StaggeredGridLayoutManager: linear-style holders
    * take the full row and every other holder takes one column, so related grid feeds sit side by
    * side below the full-width detail cells.
    */
   @Override
   public void onBindViewHolder(CommonViewHolder<?> holder, int position) {
      View view = holder.itemView;
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
         if (holder instanceof FeedLinearItemBaseVH)
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
         else
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
         view.setLayoutParams(lp);
      }
   }


   /**
    * Appends one page of related feeds after the current adapter data; offset 0 marks the first
    * page, which clears the stored list and adds a section title when that page has feeds.
    */
   public void addRelavantFeedList(List<FeedBean> incomingFeedList, int currentOffset) {
      List<BaseHolderItem> relavantfeedList = new ArrayList<>();
      if (currentOffset == 0) {
         mRelvantFeedList.clear();
         if (incomingFeedList != null && incomingFeedList.size() > 0) {
            relavantfeedList.add(new FeedDetailRelvantTitleItem());
         }
      }
      // For example, a first call with offset 0 and 10 feeds appends the title plus their cells
      // and leaves the count at 10; a next call with offset 10 appends only cells and raises it to
      // 20.
      relavantfeedList.addAll(relvantFeedAdapterContainer.getFeedItemList(incomingFeedList));

      getFeedItemAdapter().append(relavantfeedList.toArray());
      mRelvantFeedList.addAll(incomingFeedList);
   }

   public int getRelavantFeedCount() {
      return mRelvantFeedList.size();
   }

   /**
    * Builds the full detail list for one feed, inserts it at the front of the adapter and then
    * refreshes the whole adapter.
    */
   public void addFeed(FeedBean feedBean) {
      mFeedBean = feedBean;
      int type = feedBean.getType();
      List<BaseHolderItem> tempList;
      // DISCUSS_TYPE and SPORT_EVENT_TYPE use the article builder; any type not named in these
      // branches falls back to the picture/video builder.
      if (type == ARTICLE_TYPE.getTag() || type == FeedType.DISCUSS_TYPE.getTag() || feedBean.getType() == VOTE_TYPE.getTag() || feedBean.getType() == FeedType.SPORT_EVENT_TYPE.getTag()) {
         tempList = getFeedArticleDetailItemList(mFeedBean);
      } else if (type == FeedType.QUESTION_TYPE.getTag()) {
         tempList = getFeedQuestionDetailItemList(mFeedBean);
      } else if (type == FeedType.TUNING_CASE_TYPE.getTag()) {
         tempList = getFeedTuningCaseDetailItemList(mFeedBean);
      } else {
         tempList = getFeedPicOrVideoDetailItemList(mFeedBean);
      }
      List<SerieBean> carSeries = mFeedBean.getCarSeries();
      if (carSeries != null && carSeries.size() > 0) {
         FeedDetailRecCarSeriesItem carItem = new FeedDetailRecCarSeriesItem(carSeries, mFeedBean.getFeedName());
         tempList.add(carItem);
      }
      // Every type except questions gets a share cell after the car series.
      if (feedBean.getType() != FeedType.QUESTION_TYPE.getTag())
         tempList.add(new ShareItem(feedBean, FeedItemType.DETAIL_SHARE_TYPE));
      List<ProductBean> productList = feedBean.getProducts();
      if (productList != null && productList.size() > 0) {
         tempList.add(new FeedDetailProductTitleItem(feedBean, DETAIL_PRODUCT_TITLE_TYPE));
         FeedDetailProductItem productItem;
         for (ProductBean productBean : productList) {
            productItem = new FeedDetailProductItem(productBean, DETAIL_PRODUCT_TYPE);
            tempList.add(productItem);
         }
      }
      // A top margin cell is prepended for every type except article, question, tuning case and
      // vote, so discussion, sport event and the picture/video fallback types all get it.
      if (type != ARTICLE_TYPE.getTag() && type != QUESTION_TYPE.getTag() && type != TUNING_CASE_TYPE.getTag() && type != FeedType.VOTE_TYPE.getTag())
         isMarginTop = true;
      else
         isMarginTop = false;
      if (isMarginTop)
         tempList.add(0, new FeedDetailMarginTopItem());
      // The shared comment cell is always added last; because the margin cell is inserted before
      // this line, the recorded index already counts it, so for example 8 cells plus the comment
      // give position 8.
      feedDetailCommentItem.setFeed(feedBean);
      tempList.add(feedDetailCommentItem);
      commentTitlePosition = tempList.size() - 1;
      notifyItemInserted(0, tempList.toArray());
      notifyDataSetChanged();
   }


   /**
    * Stores the comments on the shared comment cell, then scans the adapter data for that exact
    * instance and refreshes only its row; if the cell is not in the data yet, the comments are
    * only stored.
    */
   public void addCommentList(List<CommentBean> commentList) {
      feedDetailCommentItem.setCommentList(commentList);
      List<Object> dataList = getData();
      for (int i = 0; i < dataList.size(); i++) {
         if (dataList.get(i) == feedDetailCommentItem) {
            FeedItemAdapter adapter = getFeedItemAdapter();
            adapter.notifyItemChanged(i);
            break;
         }
      }
   }

   /**
    * Does nothing when there is no video helper; otherwise stops playback on the shared player
    * manager.
    */
   public void stopVideoPlay() {
      if (getFeedVideoHelper() != null)
         getFeedVideoHelper().getSingleVideoPlayerManager().stopPlayback(null);
   }

   /**
    * Returns the adapter index of the first tuning title whose text equals the part name, or -1 if
    * none matches; a car-info title with the same text would match first because it comes earlier.
    */
   public int getTuningPartItemPosition(FeedCaseBean.TuningPartBean tuningPartBean) {
      int i = 0;
      for (Object bean : getData()) {
         if (bean instanceof FeedDetailTuningTitleItem && ((FeedDetailTuningTitleItem) bean).getTitleString().equals(tuningPartBean.getName()))
            return i;
         i++;
      }
      return -1;
   }

   /**
    * Returns the adapter index of the Q&A cell whose question id equals the given id, or -1 when
    * none matches.
    */
   public int getTuningQuestionItemPosition(FeedCaseBean.QuestionBean bean) {
      int i = 0;
      for (Object o : getData()) {
         if (o instanceof FeedDetailTuningQAItem && ((FeedDetailTuningQAItem) o).getMQuestion().getId() == bean.getId())
            return i;
         i++;
      }
      return -1;
   }

   /**
    * Stops playback and clears the comment listener, so comment holders created after this call
    * get no listener.
    */
   public void destory() {
      stopVideoPlay();
      onCommentClickListener = null;
   }

   public void setOnCommentClickListener(MultiCommentAdapter.OnCommentClickListener onCommentClickListener) {
      this.onCommentClickListener = onCommentClickListener;
   }

   public FeedBean getFeed() {
      return mFeedBean;
   }

   /**
    * This is the comment cell's index in the list addFeed inserted at the front, and it is not
    * updated if rows are later inserted before it.
    */
   public int getCommentTitlePosition() {
      return commentTitlePosition;
   }


   /**
    * Reflects the most recent addFeed call and is false before any feed has been added.
    */
   public boolean isMarginTop() {
      return isMarginTop;
   }
}
