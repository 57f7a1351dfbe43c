/*
 * Row holder for a feed's extra info: a vote marker and a location title. Each part is shown only
 * when the data item lists that type and the feed has the matching bean. ExtraInfoData fixes the
 * allowed types at creation and computes hasExtraInfo with the same test that bindView uses, and
 * getHasExtraInfo exposes the result. Tapping the row opens the feed detail.
 */
package com.lorrero.feed.ui.feed.list.holder;

import com.lorrero.feed.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.LocationBean;
import com.lorrero.base.entity.feed.VoteBean;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;

import app.feedtype.FeedType2;

import java.util.Arrays;
import java.util.List;

public class FeedExtraInfoVH extends FeedLinearItemBaseVH<FeedExtraInfoVH.ExtraInfoData> implements View.OnClickListener{

    LinearLayout voteContainer;
    LinearLayout locationContainer;
    TextView locationText;

    public FeedExtraInfoVH(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_extra_info, viewGroup, false));

        voteContainer = itemView.findViewById(R.id.item_feed_extra_info_vote_container);
        locationContainer = itemView.findViewById(R.id.item_feed_extra_info_location_container);
        locationText = itemView.findViewById(R.id.item_feed_extra_info_location_tv);

        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(ExtraInfoData object) {
        super.bindView(object);

        // Both parts are hidden first because the recycled holder may have shown them for another
        // feed.
        voteContainer.setVisibility(View.GONE);
        locationContainer.setVisibility(View.GONE);


        FeedBean feedBean = object.getObjectBean();

        VoteBean voteBean = feedBean.getVote();
        LocationBean locationBean = feedBean.getLocation();

        if(object.infoTypes.contains(ExtraInfoData.ExtraInfoType.VoteMark) && voteBean != null){
            voteContainer.setVisibility(View.VISIBLE);
        }

        if(object.infoTypes.contains(ExtraInfoData.ExtraInfoType.Location) && locationBean != null){
            locationContainer.setVisibility(View.VISIBLE);
            // Only the location gets text; the vote part just toggles its visibility.
            locationText.setText(locationBean.getTitle());
        }


    }

    @Override
    public void onClick(View v) {
        getObject().getObjectBean().gotoFeedDetail(v.getContext());
    }


    public static class ExtraInfoData extends PaddedFeedHolder<FeedBean, FeedType2>{

        private List<ExtraInfoType> infoTypes;
        private boolean hasExtraInfo;

        public ExtraInfoData(FeedBean object, FeedType2 feedType2, @Nullable List<ExtraInfoType> infoTypes) {
            super(object, feedType2);

            // A null list means every type, so null becomes [VoteMark, Location], a fixed-size
            // list from Arrays.asList.
            if(infoTypes == null){
                infoTypes = Arrays.asList(ExtraInfoType.values());
            }

            this.infoTypes = infoTypes;

            // This is computed once from the feed's beans at creation and does not follow later
            // changes to the vote or location.
            this.hasExtraInfo = (infoTypes.contains(ExtraInfoType.VoteMark) && object.getVote() != null)
                    || (infoTypes.contains(ExtraInfoType.Location) && object.getLocation() != null);
        }

        public boolean getHasExtraInfo() {
            return hasExtraInfo;
        }

        /**
         * Each type carries an int tag through IntTagEnum: 1 for VoteMark and 2 for Location.
         */
        public enum ExtraInfoType implements IntTagEnum {

            VoteMark(1),
            Location(2);

            int tag;
            ExtraInfoType(int tag) {
                this.tag = tag;
            }

            @Override
            public int getTag() {
                return tag;
            }
        }
    }
}
