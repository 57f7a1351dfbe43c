/*
 * Top row of an article detail, showing a header picture whose height is three quarters of the
 * screen width, plus the vote count and deadline when the feed is a vote. bindView sizes the
 * picture from article_thumbnail and then calls bindVote. A forum_post_vote LiveDataBus observer,
 * registered in the constructor, copies the event's vote state into the bound FeedBean when the
 * feed id matches and rebinds the vote views. Tapping the picture opens the photo viewer at
 * position 0, with the thumbnail converted to a one-entry photo list.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.context.AppContextHolder;
import app.event.VoteEvent;
import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.VoteBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import com.lorrero.picture.lib.tools.AttrsUtils;

import com.lorrero.base.ui.preview.MultiAlbumConvertHelper;

public class FeedArticleDetailHeadPicVH extends FeedLinearItemBaseVH<FeedArticleDetailHeadPicVH.HeadPicItem> implements View.OnClickListener {

    LoadUriSimpleDraweeView headPic;
    TextView voteCount;
    TextView voteFinishTime;
    LinearLayout voteIcon;
    View divider;
    /**
     * Screen width times 3 / 4 in pixels, computed once per holder; for example, a width of 1080
     * gives 810.
     */
    private int picHeight;

    public FeedArticleDetailHeadPicVH(ViewGroup viewGroup, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_head, viewGroup, false));
        //colorPrimaryDark
        int bgColor = AttrsUtils.getTypeValueColor(viewGroup.getContext(),  R.attr.colorPrimaryDark);
        headPic = (LoadUriSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_article_detail_head_pic);
        // The theme color shows wherever the image does not cover the view.
        headPic.setBackgroundColor(bgColor);
        voteFinishTime = (TextView) itemView.findViewById(R.id.textview_vote_finish_time);
        voteCount = (TextView) itemView.findViewById(R.id.textview_vote_count);
        voteIcon = (LinearLayout) itemView.findViewById(R.id.imageview_vote);
        divider = itemView.findViewById(R.id.view_devide);
        picHeight = ScreenUtils.getScreenWidth(itemView.getContext()) * 3 / 4;

        // Registered with the parent's Context, once for each holder created. It reads getObject()
        // at event time, so it acts on whichever item the holder is bound to when the event
        // arrives.
        LiveDataBus.observe(viewGroup.getContext(), "forum_post_vote", VoteEvent.class, new BaseLiveObserver<VoteEvent>() {
            @Override
            public void onEventReceived(@Nullable VoteEvent voteEvent) {
                if (null != voteEvent
                        && null != getObject()
                        && null != getObject().getObjectBean()) {
                    FeedBean feedBean = getObject().getObjectBean();
                    // Counts are copied only when the feed id matches and a vote exists, but
                    // bindVote runs for any bound bean and redraws from that bean's current state.
                    if (feedBean.getId() == voteEvent.getFeedId()
                            && null != feedBean.getVote()) {
                        feedBean.getVote().setVotedOption(voteEvent.getVotedOption());
                        feedBean.getVote().setTotalVotes(voteEvent.getTotalVote());
                    }
                    bindVote(feedBean);
                }
            }
        });
    }

    private void bindVote(FeedBean feedBean) {
        // The vote block is shown only for VOTE_TYPE feeds that carry a VoteBean; otherwise only
        // voteIcon is hidden.
        if (feedBean.getType() == FeedType.VOTE_TYPE.getTag()
                && null != feedBean.getVote()) {
            voteIcon.setVisibility(View.VISIBLE);
            VoteBean voteBean = feedBean.getVote();
            // The count and its divider are shown or hidden together, so with 0 votes neither is
            // visible.
            if(voteBean.getTotalVotes() > 0){
                divider.setVisibility(View.VISIBLE);
                voteCount.setVisibility(View.VISIBLE);
                voteCount.setText(AppContextHolder.getContext().getResources().getString(R.string.grid_vote_people_count, voteBean.getTotalVotes()));
            }else {
                divider.setVisibility(View.GONE);
                voteCount.setVisibility(View.GONE);
            }

            // endTime is multiplied by 1000L, which turns seconds into milliseconds in long
            // arithmetic before comparing with the clock; for example, endTime 2000 becomes
            // 2,000,000 ms.
            if ((voteBean.getEndTime() * 1000L) > System.currentTimeMillis()){
                voteFinishTime.setText(AppContextHolder.getContext().getResources()
                        .getString(R.string.vote_finish_time, voteBean.getEndTimeDistanceStr()));
            } else {
                voteFinishTime.setText(R.string.vote_time_out);
            }

        } else {
            voteIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(HeadPicItem object) {
        super.bindView(object);
        ViewGroup.LayoutParams layoutParams = headPic.getLayoutParams();
        String url = object.getObjectBean().getArticle_thumbnail();

        // An empty or null url collapses the picture to height 0 and removes the click listener;
        // otherwise the picture gets picHeight and this holder as its listener. Both branches run
        // on every bind because holders are recycled.
        if (TextUtils.isEmpty(url)) {
            if (null != layoutParams) {
                layoutParams.height = 0;
            }
            headPic.setOnClickListener(null);
        } else {
            if (null != layoutParams) {
                layoutParams.height = picHeight;
            }
            headPic.setOnClickListener(this);
            headPic.setImageWebp(url);
        }
        headPic.setLayoutParams(layoutParams);

        bindVote(object.getObjectBean());
    }

    @Override
    public void onClick(View v) {
        // The id check limits the viewer to taps on the header picture.
        if (v.getId() == R.id.simpledraweeview_article_detail_head_pic) {
            String attachjson = JsonUtil.instance2JsonStr(MultiAlbumConvertHelper.convertPicUrl2photoList(getObject().getObjectBean().getArticle_thumbnail()));
            new LorreroRouter()
                    .build("photo_view")
                    .with("photo_info", attachjson)
                    .with("photo_posotion", 0)
                    .go(v.getContext());
        }
    }

    public static class HeadPicItem extends BaseHolderItem<FeedBean, FeedType2> {

        public HeadPicItem(FeedBean objectBean, FeedType2 itemType) {
            super(objectBean, itemType);
            // Parses the thumbnail url as soon as the item is created, before any holder binds it.
            ImageUtilsV2.parseImageUrl(objectBean.getArticle_thumbnail());
        }
    }
}
