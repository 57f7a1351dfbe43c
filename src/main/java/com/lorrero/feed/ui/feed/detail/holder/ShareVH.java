/*
 * Shows a share row with three icons, each of which shares the bound FeedBean to one target. Each
 * share method builds a fresh ShareTool share from the currently bound bean and the item's
 * context, then triggers one platform action. onClick maps the tapped view's id to one of these
 * methods.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.share.ShareTool;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import app.feedtype.FeedType2;

public class ShareVH extends FeedLinearItemBaseVH<ShareVH.ShareItem> implements View.OnClickListener {
    ImageView sinaShareView;
    ImageView wechatShareView;
    ImageView wechatFriendShareView;
    /**
     * All three icons use this holder as their click listener, and onClick tells them apart by
     * view id.
     */
    public ShareVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_detail_share, parent, false));
        sinaShareView=(ImageView)itemView.findViewById(R.id.imageview_sina_share);
        wechatShareView=(ImageView)itemView.findViewById(R.id.imageview_wechat_share);
        wechatFriendShareView=(ImageView)itemView.findViewById(R.id.imageview_wechat_firend_share);
        sinaShareView.setOnClickListener(this);
        wechatShareView.setOnClickListener(this);
        wechatFriendShareView.setOnClickListener(this);
    }

    public void shareToSina(){
        // The bean is read at click time, so the share always uses the item bound at that moment.
        ShareTool.shareFeed(getObject().getObjectBean())
                .build(itemView.getContext())
                .onSinaWeiboClick();
    }

    public void shareToWechatMoment(){
        ShareTool.shareFeed(getObject().getObjectBean())
                .build(itemView.getContext())
                .onWechatMoment();
    }
    public void shareToWechatFriend(){
        ShareTool.shareFeed(getObject().getObjectBean())
                .build(itemView.getContext())
                .onWechatFriendClkick();
    }

    @Override
    public void onClick(View view) {
         // imageview_wechat_share calls shareToWechatFriend and imageview_wechat_firend_share
         // calls shareToWechatMoment. Any other id is ignored.
         if(view.getId() == R.id.imageview_sina_share){
                shareToSina();
        }else if (view.getId() == R.id.imageview_wechat_share){
            shareToWechatFriend();
        }else if(view.getId() == R.id.imageview_wechat_firend_share){
            shareToWechatMoment();
        }
    }


    /**
     * Only carries the FeedBean that the share methods pass to ShareTool.
     */
    public static class ShareItem extends BaseHolderItem<FeedBean,FeedType2>{
        public ShareItem(FeedBean object, FeedType2 type) {
            super(object, type);
        }
    }
}
