/*
 * Binds a user's garage into a discover-list card: cover image, car name and year, owner nickname,
 * a counts line, avatar, follow button and an engine-sound marker. The constructor looks up every
 * view once and wires a click on the whole card. That click routes to the "car" page using the
 * bound user's garage id and car series id. setBaseItemBean fills all views from the User held in
 * CarFriendItem, and the click handler reads that same stored item, so a card must be bound before
 * it is tapped.
 */
package com.lorrero.garage.ui.garage.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.garage.R;
import com.lorrero.garage.ui.typeEnum.GarageDiscoverItemType;

/**
 * 车友
 */
public class GarageCarFriendHolder extends BaseVH<GarageCarFriendHolder.CarFriendItem> {
    LoadUriSimpleDraweeView coverView;
    TextView nameView;
    TextView yearView;
    TextView userNameView;
    TextView msgView;
    UserSimpleDraweeView userView;
    FocusBtnView focusBtnView;
    View engineSoundIcon;

    public GarageCarFriendHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_garage_carfriend, parent, false));
        coverView = (LoadUriSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_garage_cover);
        nameView = (TextView) itemView.findViewById(R.id.textview_garage_name);
        yearView = (TextView) itemView.findViewById(R.id.textview_garage_year);
        userNameView = (TextView) itemView.findViewById(R.id.textview_garage_user_name);
        msgView = (TextView) itemView.findViewById(R.id.textview_garage_msg);
        userView = (UserSimpleDraweeView) itemView.findViewById(R.id.usersimpledraweeview_series_rec_user);
        focusBtnView = (FocusBtnView) itemView.findViewById(R.id.focusbtnview_series_rec_user);
        engineSoundIcon = itemView.findViewById(R.id.icon_engine_sound_in_car_fir);
        // The follow button text is set once at creation and is not changed on each bind.
        focusBtnView.setGoToFocusText("去关注TA");
        //go to car detail page
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are read from the stored item at click time, so a recycled card opens
                // the garage it was last bound to.
                new LorreroRouter()
                        .build("car")
                        .with("car_garages_id", baseItemBean.getObjectBean().getGarage().getId())
                        .with("car_series_id", baseItemBean.getObjectBean().getGarage().getCar().getSeriesId())
                        .go(itemView.getContext());
            }
        });
    }

    @Override
    public void setBaseItemBean(CarFriendItem item) {
        super.setBaseItemBean(item);
        User user = item.getObjectBean();
        // Falls back to the car series image when the garage has no cover; for example, a null
        // cover shows the series picture instead.
        String garageCoverUrl = user.getGarage().getCover() == null ? user.getGarage().getCar().getSeries().getImage() : user.getGarage().getCover();
        coverView.setImageSize640Webp(garageCoverUrl);
        nameView.setText(user.getGarage().getCar().getName());
        yearView.setText(user.getGarage().getCar().getYear());
        userNameView.setText(user.getNickname());
        Context context = itemView.getContext();
        // The string resource is filled with the album count first and the tuning part count
        // second.
        msgView.setText(context.getString(R.string.carfriend_garage_msg, user.getGarage().getAlbumsCount(), user.getGarage().getTuningPartsCount()));
        userView.setUser(item.getObjectBean());
        focusBtnView.setUser(item.getObjectBean());
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // cards with and without an engine sound.
        if (user.getGarage() != null && !TextUtils.isEmpty(user.getGarage().getEngineSoundUrl())) {
            engineSoundIcon.setVisibility(View.VISIBLE);
        } else {
            engineSoundIcon.setVisibility(View.INVISIBLE);
        }
    }

    public static class CarFriendItem extends BaseHolderItem<User, GarageDiscoverItemType> {
        public CarFriendItem(User objectBean, GarageDiscoverItemType baseContext) {
            super(objectBean, baseContext);
        }
    }
}
