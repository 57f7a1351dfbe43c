/*
 * Shows the author row of an article. The avatar, name and car name all come from the user info on
 * the content bean. Tapping anywhere on the row opens "user_profile" with that user's id. bindUser
 * updates the three views from any given User, so a caller can refresh the row with a newer User
 * without rebinding the item. getAvatarView exposes the avatar for outside use.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.feed.ArticleContentBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import app.feedtype.FeedType2;

public class FeedArticleDetailUserVH extends FeedLinearItemBaseVH<FeedArticleDetailUserVH.UserItem> {
    UserSimpleDraweeView avatarView;
    UserNameTextView nameView;
    TextView carNameView;
    /**
     * Public so other code can refer to the same layout that this holder inflates.
     */
    public static final int layoutRes =R.layout.item_feed_article_detail_user;

    public FeedArticleDetailUserVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(layoutRes, parent, false));
        avatarView=(UserSimpleDraweeView)itemView.findViewById(R.id.simpledraweeview_user_face);
        nameView=(UserNameTextView)itemView.findViewById(R.id.textview_user_name);
        carNameView=(TextView)itemView.findViewById(R.id.textview_car_name);
        // The user id is read at click time from whatever item is bound at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LorreroRouter().build("user_profile").with("uid",getObject().getObjectBean().getUserinfo().getId()).go(itemView.getContext());
            }
        });
        // 8dp padding on every side of the row.
        itemView.setPadding((int) DensityUtils.dp2px(8),(int)DensityUtils.dp2px(8),(int)DensityUtils.dp2px(8),(int)DensityUtils.dp2px(8));
    }

    @Override
    public void bindView(UserItem object) {
        super.bindView(object);
        carNameView.setText(object.getObjectBean().getUserinfo().getCarName());
        nameView.setUser(object.getObjectBean().getUserinfo());
        avatarView.setUser(object.getObjectBean().getUserinfo());
        bindUser(object.getObjectBean().getUserinfo());
    }

    public UserSimpleDraweeView getAvatarView(){
        return avatarView;
    }

    /**
     * Sets the car name, name and avatar from the same User. A caller can use it directly to
     * refresh the row.
     */
    public void bindUser(User user){
        carNameView.setText(user.getCarName());
        nameView.setUser(user);
        avatarView.setUser(user);
    }

    /**
     * The wrapped ArticleContentBean must have non-null user info, because both bindView and the
     * click handler read it without a check.
     */
    public static class UserItem extends BaseHolderItem<ArticleContentBean, FeedType2>{
        public UserItem(ArticleContentBean object, FeedType2 type) {
            super(object, type);
        }

    }
}
