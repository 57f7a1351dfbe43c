/*
 * Binds a User into a follower list row and opens that user's profile when the row is tapped.
 * bindView fills the avatar, name, gender icon, car and location line and follow button, and keeps
 * the item in a field. onClick later reads that field, so the route always uses whichever user was
 * bound last to this recycled row.
 */
package com.lorrero.lorrero.ui.main.notification.fans;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.ucrop.R;

public class FansVH extends CommonViewHolder<User> implements View.OnClickListener {
    private UserSimpleDraweeView avatarView;
    private UserNameTextView nameView;
    private ImageView genderIcon;
    private TextView infoView;
    private FocusBtnView focusButton;
    private User user;

    public FansVH(View container) {
        super(container);
        initViews();
    }

    private void initViews() {
        avatarView = (UserSimpleDraweeView) itemView.findViewById(R.id.img_avatar);
        nameView = (UserNameTextView) itemView.findViewById(R.id.tv_nickname);
        genderIcon = (ImageView) itemView.findViewById(R.id.img_gender);
        infoView = (TextView) itemView.findViewById(R.id.tv_car_info);

        focusButton = itemView.findViewById(R.id.cdv_focus);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(User item) {
        // Stored before the views are filled so the click handler routes to this item even if a
        // setter below throws.
        this.user = item;
        try {
            avatarView.setUser(item);
            nameView.setUser(item);
            // Only sex 1 selects the male icon; every other value, including 0 or an unset one,
            // shows the female icon.
            if (item.getSex() == 1) {
                genderIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_male));
            } else {
                genderIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_female));
            }

            // Builds the info line from car name and location, joined by " ∙ " only when both are
            // present: car "X" and location "Y" give "X ∙ Y", location alone gives "Y", neither
            // hides the line.
            String dataStr = "";
            if (!TextUtils.isEmpty(item.getCarName())) {
                dataStr = item.getCarName();
            }
            if (!TextUtils.isEmpty(item.getLocation())) {
                if (TextUtils.isEmpty(dataStr)) {
                    dataStr = dataStr + item.getLocation();
                } else {
                    dataStr = dataStr + " ∙ " + item.getLocation();
                }
                infoView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(dataStr)) {
                infoView.setVisibility(View.GONE);
            } else {
                infoView.setVisibility(View.VISIBLE);
                infoView.setText(dataStr);
            }
            focusButton.setUser(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The "uid" extra carries the id of the user bound in bindView.
        new LorreroRouter().build("user_profile")
                .with("uid", user.getId()).go(itemView.getContext());

    }
}
