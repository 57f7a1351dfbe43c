/*
 * RecyclerView row in an article detail that shows the garage car attached to the article: its
 * cover image, name, owner name and owner avatar. bindView passes the item's ArticleContentBean to
 * bindCarInfo, which either fills the row or collapses it. A tap on the row opens the car page
 * through LorreroRouter, keyed by the garage id.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.ArticleContentBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;

public class FeedArticleDetailCarVH extends FeedLinearItemBaseVH<FeedArticleDetailCarVH.CarItem> implements View.OnClickListener {

    LoadUriSimpleDraweeView carPic;
    TextView carName;
    TextView carOwner;
    UserSimpleDraweeView carOwnerAvatar;
    /**
     * 8dp converted to pixels once in the constructor, then applied as the top and bottom margin
     * of a shown row.
     */
    int margin;

    public FeedArticleDetailCarVH(ViewGroup viewGroup, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_car, viewGroup, false));
        margin = (int) DensityUtils.dp2px(8.0F);
        carPic = (LoadUriSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_car_pic);
        carName = (TextView) itemView.findViewById(R.id.textview_car_name);
        carOwner = (TextView) itemView.findViewById(R.id.textview_car_owner);
        carOwnerAvatar = (UserSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_car_owner);
        // The whole row is the click target; onClick rereads carinfo at tap time instead of
        // keeping it from the bind.
        itemView.setOnClickListener(this);
    }

    public UserSimpleDraweeView getCarOwnerAvatar() {
        return carOwnerAvatar;
    }

    /**
     * Also called from bindView. The cast below needs itemView's LayoutParams to be
     * RecyclerView.LayoutParams.
     */
    public void bindCarInfo(ArticleContentBean articleContentBean) {
        final GarageBean garageBean = articleContentBean.getCarinfo();
        // When carinfo is null the row is hidden and its margins are cleared.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (null != garageBean) {
            itemView.setVisibility(View.VISIBLE);
            carOwnerAvatar.setUser(garageBean.getUser());
            carOwner.setText(AppContextHolder.getContext().getString(R.string.feed_article_garage_user, garageBean.getUser().getNickname()));
            carName.setText(garageBean.getCar().getName());
            carPic.setImageSize640Webp(garageBean.getCover());

            // Margins are set on both branches because holders are recycled; a row collapsed to 0
            // would otherwise keep 0 when it is reused for an article that has a car.
            layoutParams.topMargin = layoutParams.bottomMargin = margin;
            itemView.setLayoutParams(layoutParams);
        } else {
            itemView.setVisibility(View.GONE);
            layoutParams.topMargin = layoutParams.bottomMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindView(FeedArticleDetailCarVH.CarItem object) {
        super.bindView(object);
        ArticleContentBean articleContentBean = object.getObjectBean();
        bindCarInfo(articleContentBean);
    }

    @Override
    public void onClick(View v) {
        // Returns without routing when carinfo is null, the same case in which bindCarInfo
        // collapses the row.
        GarageBean garageBean = getObject().getObjectBean().getCarinfo();
        if (null == garageBean) {
            return;
        }
        new LorreroRouter()
                .build("car")
                .with("car_garages_id", garageBean.getId())
                .go(itemView.getContext());
    }

    /**
     * Pairs an ArticleContentBean with its FeedType2 row type for this holder.
     */
    public static class CarItem extends BaseHolderItem<ArticleContentBean, FeedType2> {

        public CarItem(ArticleContentBean objectBean, FeedType2 itemType) {
            super(objectBean, itemType);
        }
    }
}
