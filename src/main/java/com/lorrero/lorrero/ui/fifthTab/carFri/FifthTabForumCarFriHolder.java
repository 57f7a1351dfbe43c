/*
 * Row holder that shows one user's avatar, name, car name and follow button, and opens that user's
 * profile when the row is tapped. The adapter calls setBaseItemBean to bind a CarFriItem, and
 * onClick reads the same stored item, so a tap uses whichever user was bound last.
 */
package com.lorrero.lorrero.ui.fifthTab.carFri;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.lorrero.R;

public class FifthTabForumCarFriHolder extends BaseVH<FifthTabForumCarFriHolder.CarFriItem>  implements View.OnClickListener{
    /**
     * Field initializers run after the super constructor has set itemView, so these lookups find
     * views inside the inflated holder_recommend_car_fri layout.
     */
    UserSimpleDraweeView avatarView = itemView.findViewById(R.id.image_avatar_fifth_tab);
    UserNameTextView userNameView = itemView.findViewById(R.id.text_user_name_fifth_tab);
    TextView carNameView = itemView.findViewById(R.id.text_car_name_fifth_tab);
    FocusBtnView followButton = itemView.findViewById(R.id.button_follow_fifth_tab);


    public FifthTabForumCarFriHolder(ViewGroup viewGroup, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.holder_recommend_car_fri,viewGroup,false));
        itemView.setOnClickListener(this);
    }

    @Override
    public void setBaseItemBean(CarFriItem baseItemBean) {
        super.setBaseItemBean(baseItemBean);
        User user = baseItemBean.getObjectBean();
        avatarView.setUser(user);
        userNameView.setUser(user);
        carNameView.setText(user.getCarName());
        followButton.setUser(user);
    }

    @Override
    public void onClick(View v) {
        // Opens the user_profile route with the bound user's id passed as uid, started from the
        // row's own context.
        new LorreroRouter().build("user_profile")
                .with("uid", baseItemBean.getObjectBean().getId())
                .go(itemView.getContext());
    }

    public static class CarFriItem extends BaseHolderItem<User,Object>{
        protected CarFriItem() {
            super(null, null);
        }
    }
}
