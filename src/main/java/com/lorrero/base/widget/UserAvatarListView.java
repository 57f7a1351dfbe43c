/*
 * Shows up to three circular user avatars in a horizontal row, each a UserSimpleDraweeView with a
 * white border and a placeholder image. The three slots are built once in the constructor.
 * setUserList and setGarage first hide all three, then show and bind one slot per user, up to
 * three.
 */
package com.lorrero.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrero.base.R;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.util.DensityUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户头像列表
 * 包括车
 */

public class UserAvatarListView extends LinearLayout {
    /**
     * Always three views, in display order, created in init.
     */
    private List<UserSimpleDraweeView> userSimpleDraweeViews = new ArrayList<>();
    private int avatorRadius;
    private int avatorMargin;
    private int borderWidth;

    public UserAvatarListView(Context context) {
        this(context, null);
    }

    public UserAvatarListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvatarListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarListView);
        // Used as both the width and the height of each avatar; defaults to dp2px(24).
        avatorRadius = (int) a.getDimension(R.styleable.UserAvatarListView_avator_radius,
                (int) DensityUtils.dp2px(24));

        // A negative default margin makes each later avatar overlap the one before it.
        avatorMargin = (int) a.getDimension(R.styleable.UserAvatarListView_avator_margin,
                DensityUtils.dp2px(-6));

        // The default 3 is used as a raw pixel value, with no dp conversion.
        borderWidth = (int) a.getDimension(R.styleable.UserAvatarListView_borfer_width,
                3);

        a.recycle();
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            UserSimpleDraweeView userSimpleDraweeView = createSimpleDraweeView(context);
            addView(userSimpleDraweeView);
            // addView has just given the child the LinearLayout's default params, so the cast
            // holds and the writes below change the params it will be laid out with.
            LayoutParams params = (LayoutParams) userSimpleDraweeView.getLayoutParams();
            params.height = params.width = avatorRadius;
            // The first avatar gets no left margin, so only the gaps between avatars overlap.
            if (i != 0) {
                params.leftMargin = avatorMargin;
            }
            userSimpleDraweeViews.add(userSimpleDraweeView);
        }
    }

    private UserSimpleDraweeView createSimpleDraweeView(Context context) {
        UserSimpleDraweeView userSimpleDraweeView = new UserSimpleDraweeView(context);
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());
        RoundingParams control = new RoundingParams();
        control.setRoundAsCircle(true);
        control.setBorderWidth(borderWidth);
        control.setBorderColor(getResources().getColor(R.color.color_FFFFFF));
        builder.setRoundingParams(control);
        builder.setPlaceholderImage(R.drawable.pic_userhead_60);
        userSimpleDraweeView.setHierarchy(builder.build());
        return userSimpleDraweeView;
    }

    public void setAvatorUnClick() {
        for (UserSimpleDraweeView userSimpleDraweeView : userSimpleDraweeViews) {
            // Each avatar registers itself as its own click listener, which makes it clickable;
            // clearing that flag stops taps from opening a profile.
            userSimpleDraweeView.setClickable(false);
        }
    }

    /**
     * garageBean must not be null. Without car-friend data, all avatars stay hidden.
     */
    public void setGarage(GarageBean garageBean) {
        for (UserSimpleDraweeView userSimpleDraweeView : userSimpleDraweeViews) {
            userSimpleDraweeView.setVisibility(INVISIBLE);
        }
        if (garageBean.getCarFriend() != null) {
            setUserList(garageBean.getCarFriend().getUsers());
        }
    }

    public void setUserList(List<User> users) {
        for (UserSimpleDraweeView userSimpleDraweeView : userSimpleDraweeViews) {
            userSimpleDraweeView.setVisibility(INVISIBLE);
        }
        // users must not be null. An empty list leaves all three slots hidden, and users beyond
        // the third are ignored; for example, five users show the first three.
        int userNumber = users.size();
        if (userNumber >= 3) {
            userNumber = 3;
        }
        for (int i = 0; i < userNumber; i++) {
            User user = users.get(i);
            UserSimpleDraweeView userSimpleDraweeView = userSimpleDraweeViews.get(i);
            userSimpleDraweeView.setVisibility(VISIBLE);
            userSimpleDraweeView.setUser(user);
        }
    }
}
