/*
 * Binds a feed's vote into a VoteItemListView inside a detail list row and carries the user's
 * picked option across rebinds. Each bind first saves the widget's current selection onto the item
 * it held before. It then pushes the new item's feed, its saved option and its vote into the same
 * widget.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import com.lorrero.feed.widget.feedDetail.VoteItemListView

class FeedDetailVoteVH(parent : ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailVoteVH.VoteItemBean>(layoutInflater.inflate(R.layout.item_feed_detail_vote_container_layout,parent,false)){



    override fun bindView(baseItemBean: VoteItemBean) {

        // keep the option the user picked on the previously bound item
        if (getObject() != null) {
            // This read must come before the assignment below, which overwrites the widget's
            // userVotedOption with the new item's value.
            getObject().userVotedOption = itemView.findViewById<VoteItemListView>(R.id.voteitemlistview).userVotedOption
        }

        super.bindView(baseItemBean)

        itemView.findViewById<VoteItemListView>(R.id.voteitemlistview).currentFeed =  baseItemBean.objectBean
        //给子控件 设置投票结果
        itemView.findViewById<VoteItemListView>(R.id.voteitemlistview).userVotedOption = baseItemBean.userVotedOption
        itemView.findViewById<VoteItemListView>(R.id.voteitemlistview).setVote(baseItemBean.objectBean.vote)



    }



    class VoteItemBean( feedBean : FeedBean,  feedItemType : FeedType2) : BaseHolderItem<FeedBean, FeedType2>(feedBean, feedItemType){

        /**
         * Null until an option is captured from the widget on a later rebind; it is passed back to
         * the widget each time this item is bound.
         */
        var userVotedOption : VoteBean.VotedOption? = null

    }


}
