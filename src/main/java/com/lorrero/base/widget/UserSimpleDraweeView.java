/*
 * Avatar view for one user. setUser loads the avatar, or falls back to the default placeholder
 * when the user is null, and a click opens that user's profile. onDraw overlays one badge in the
 * bottom-right corner, sized in onSizeChanged: either the tribe-leader icon or an icon for the
 * user's highest-ranked role. init also listens on the update_mine_user channel and reloads the
 * avatar when an update for the same user id arrives.
 */
package com.lorrero.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrero.base.R;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.UserRoleBean;
import com.lorrero.base.entity.user.enumType.UserRoleType;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.List;

import app.event.UserUpdateEvent;

public class UserSimpleDraweeView extends LoadUriSimpleDraweeView implements View.OnClickListener {
    private User user;
    /**
     * When false, onDraw draws the avatar only, with no badge.
     */
    private boolean drawIcon = true;
    private Drawable mIconKol;//kol和商家V图标
    private Drawable mIconPhotoGrapher;//摄影师V图标
    private Drawable mIconTribeLeader;//车队队长
    private Drawable mIconBrand;//品牌
    private Rect rect;
    /**
     * Same width as the role badge but taller, in a 45:39 ratio.
     */
    private Rect tribeIcoRect;//车队icon 尺寸
    /**
     * When set, the tribe-leader badge replaces any role badge.
     */
    private boolean isShowTribeIco = false;

    public UserSimpleDraweeView(Context context) {
        super(context);
    }

    public UserSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public UserSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /**
     * 设置默认头像
     */
    private void setDefaultAvatar() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // A placeholder set by whoever built the hierarchy is kept; the grey color is only a
        // fallback.
        if (!hierarchy.hasPlaceholderImage()) {
            hierarchy.setPlaceholderImage(R.color.color_999999);
        }
        setHierarchy(hierarchy);
    }

    public User getUser() {
        return user;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Clicks go to this view's own onClick, and registering the listener makes the view
        // clickable.
        setOnClickListener(this);
        setDefaultAvatar();
        mIconKol = ContextCompat.getDrawable(getContext(), R.drawable.ico_feed_user_verified);
        mIconPhotoGrapher = ContextCompat.getDrawable(getContext(), R.drawable.icon_role_photographer);
        mIconBrand = ContextCompat.getDrawable(getContext(), R.drawable.icon_role_brand);
        mIconTribeLeader = ContextCompat.getDrawable(getContext(), R.drawable.icon_tribe_captain);
        // Matching is by user id, and only the avatar is copied over before setUser reloads it and
        // redraws.
        LiveDataBus.observe(getContext(), "update_mine_user", UserUpdateEvent.class, new BaseLiveObserver<UserUpdateEvent>() {
            @Override
            public void onEventReceived(@Nullable UserUpdateEvent userUpdateEvent) {
                if (userUpdateEvent != null && user != null) {
                    if (userUpdateEvent.getUser()!=null&&user.getId() == userUpdateEvent.getUser().getId()) {
                        user.setAvatar(userUpdateEvent.getUser().getAvatar());
                        setUser(user);
                    }
                }
            }
        });
    }

    public boolean isDrawIcon() {
        return drawIcon;
    }

    @Override
    public void onClick(View v) {
        if (user == null) {
            return;
        }
        // A user with id 0 opens nothing.
        if (user.getId() != 0) {
            new LorreroRouter().build("user_profile").with("uid", user.getId()).go(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawIcon) return;
        if (user == null) return;
        // The tribe-leader badge takes priority and returns early, so role badges are skipped.
        if (isShowTribeIco) {
            mIconTribeLeader.setBounds(tribeIcoRect);
            mIconTribeLeader.draw(canvas);
            return;
        }
        // getUserRoles must not return null, since size() is called on it; an empty list draws no
        // badge.
        List<UserRoleBean> userRoles = user.getUserRoles();
        if (userRoles.size() > 0) {
            boolean isKOL = false;
            boolean isPhotoGrapher = false;
            boolean isBrand = false;
            for (UserRoleBean userRoleBean : userRoles) {
                // Store roles share the KOL badge, and each role sets at most one flag.
                if (UserRoleType.isKOL(userRoleBean) || UserRoleType.isStore(userRoleBean)) {
                    isKOL = true;
                    continue;
                }
                if (UserRoleType.isPhotoGrapher(userRoleBean)) {
                    isPhotoGrapher = true;
                    continue;
                }
                if (UserRoleType.isBrand(userRoleBean)) {
                    isBrand = true;
                    continue;
                }
            }
            try {
                // Priority is KOL or store, then photographer, then brand; a user with both
                // photographer and brand roles gets the photographer badge. Any exception while
                // drawing the badge is swallowed, and the avatar drawn above stays.
                if (isKOL) {
                    mIconKol.setBounds(rect);
                    mIconKol.draw(canvas);
                } else if (isPhotoGrapher) {
                    mIconPhotoGrapher.setBounds(rect);
                    mIconPhotoGrapher.draw(canvas);
                } else if (isBrand) {
                    mIconBrand.setBounds(rect);
                    mIconBrand.draw(canvas);
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes come straight from the measure specs, so the view takes whatever room its
        // parent offers rather than sizing to the image.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = height;
        } else {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The badge side is 2/5 of the width, capped at 50px. A 100px view gets 40px and a 200px
        // view gets 50px. The badge is square and aligned to the bottom-right corner.
        int oW = (int) (1.0f * getWidth() / 5 * 2);
        int maxLen = 50; // icon最长不超过50
        oW = Math.min(oW, maxLen);
        rect = new Rect(getWidth() - oW, getHeight() - oW, getWidth(), getHeight());

        // The top edge rises by oW*45/39 in integer math: with oW at 39 it rises 45px, and with oW
        // at 40 it rises 46px.
        tribeIcoRect = new Rect(getWidth() - oW, getHeight() - oW * 45 / 39, getWidth(), getHeight());

    }

    /**
     * 是否绘制角色图标
     */
    public void setDrawIcon(boolean drawIcon) {
        this.drawIcon = drawIcon;
        postInvalidate();
    }

    public void setShowTribeIco(boolean showTribeIco) {
        // Doesn't trigger a redraw by itself; the badge changes on the next draw, such as the one
        // setUser requests.
        isShowTribeIco = showTribeIco;
    }

    public void setUser(User user) {
        this.user = user;
        if (user != null) {
            setImageSize200Webp(user.getAvatar());
        } else {
            setDefaultAvatar();
        }
        // Redraws so the badge matches the new user's roles.
        postInvalidate();
    }
}
