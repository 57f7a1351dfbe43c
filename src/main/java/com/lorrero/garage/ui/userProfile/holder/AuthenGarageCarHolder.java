/*
 * Renders a verified garage card on a user profile and provides GarageCarViewHelper, the card
 * binder shared with the in-review and unverified holders. The helper finds the cover, name, year,
 * friend count, avatar list and friend container once, binds a GarageBean into them, and keeps
 * that bean for clicks. A cover tap opens the car page for that garage and series; a tap on the
 * friend area opens the garage discover list for the series. This holder adds only the
 * engine-sound marker on top of the helper.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.widget.UserAvatarListView;
import com.lorrero.garage.R;
import com.lorrero.garage.widget.MyGarageCoverView;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

//已认证车库
public class AuthenGarageCarHolder extends BaseVH<AuthenGarageCarHolder.AuthenGarageCarItem> {

    private GarageCarViewHelper garageCardHelper;
    private View engineSoundIcon;

    public AuthenGarageCarHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_profile_user_garage_authon, parent, false));
        garageCardHelper = new GarageCarViewHelper(itemView);
        engineSoundIcon = itemView.findViewById(R.id.icon_engine_sound_in_author_garage);
    }

    @Override
    public void setBaseItemBean(AuthenGarageCarItem item) {
        super.setBaseItemBean(item);
        GarageBean garage = item.getObjectBean();
        garageCardHelper.bindGarage(garage);
        // An empty or null sound url hides the icon with INVISIBLE, which keeps its space; any
        // other value shows the icon.
        if (TextUtils.isEmpty(item.getObjectBean().getEngineSoundUrl())) {
            engineSoundIcon.setVisibility(View.INVISIBLE);
        } else {
            engineSoundIcon.setVisibility(View.VISIBLE);
        }
    }

    public static class GarageCarViewHelper implements View.OnClickListener {
        MyGarageCoverView coverView;
        TextView nameView;
        TextView yearView;
        TextView friendCountView;
        UserAvatarListView avatarListView;
        RelativeLayout friendContainer;
        /**
         * bindGarage must run before any click, because onClick reads this field.
         */
        private GarageBean garage;
        private View itemView;

        public GarageCarViewHelper(View itemView) {
            this.itemView = itemView;
            coverView = (MyGarageCoverView) itemView.findViewById(R.id.simpledraweeview_garage_cover);
            nameView = (TextView) itemView.findViewById(R.id.textview_garage_name);
            yearView = (TextView) itemView.findViewById(R.id.textview_garage_year);
            friendCountView = (TextView) itemView.findViewById(R.id.textview_garage_friend_count);
            avatarListView = (UserAvatarListView) itemView.findViewById(R.id.useravatarlistview_garage_authon);
            friendContainer = (RelativeLayout) itemView.findViewById(R.id.relativelayout_garage_fri_container);
            // The helper is the listener for both targets and tells them apart by view id in
            // onClick.
            coverView.setOnClickListener(this);
            friendContainer.setOnClickListener(this);
        }



        public void bindGarage(GarageBean garage) {
            this.garage = garage;
            coverView.setGarageBean(garage);
            nameView.setText(garage.getCar().getName());
            yearView.setText(garage.getCar().getYear());
            // The count is turned into plain text; for example, a count of 12 shows as "12".
            friendCountView.setText(String.valueOf(garage.getCarFriendsCount()));
            avatarListView.setGarage(garage);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.simpledraweeview_garage_cover) {
                new LorreroRouter()
                        .build("car")
                        .with("car_garages_id", garage.getId())
                        .with("car_series_id", garage.getCar().getSeriesId())
                        .go(itemView.getContext());
            } else if (v.getId() == R.id.relativelayout_garage_fri_container) {
                // Uses the clicked view's context, while the cover branch uses the stored card
                // view's context; both views belong to the same card.
                new LorreroRouter()
                        .build("garage_discover")
                        .with("car_series_id", garage.getCar().getSeriesId())
                        .go(v.getContext());
            }
        }
    }

    /**
     * Verified, in-review and unverified cards each have their own item class, even though each
     * wraps a single GarageBean.
     */
    public static class AuthenGarageCarItem extends BaseHolderItem<GarageBean, ProfileGarageItemType> {

        public AuthenGarageCarItem(GarageBean objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }


}
