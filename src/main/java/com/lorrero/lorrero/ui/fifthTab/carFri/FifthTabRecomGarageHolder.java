/*
 * Garage card holder that shows a cover image, title, car name and an engine-sound marker, and
 * opens the car route for that garage when tapped. setBaseItemBean stores the GarageItem and fills
 * the views, while the click listener made in the constructor reads that stored item only at click
 * time, so a tap uses the garage bound most recently.
 */
package com.lorrero.lorrero.ui.fifthTab.carFri;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.lorrero.R;

public class FifthTabRecomGarageHolder extends BaseVH<FifthTabRecomGarageHolder.GarageItem> {
    LoadUriSimpleDraweeView coverView = itemView.findViewById(R.id.img_cover_fifth_tab_garage);
    TextView titleView = itemView.findViewById(R.id.text_title_fifth_tab_garage);
    TextView carNameView = itemView.findViewById(R.id.text_car_name_fifth_tab);
    View engineSoundView = itemView.findViewById(R.id.layout_engine_sound_holder_garage);

    public FifthTabRecomGarageHolder(ViewGroup viewGroup, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.holder_garage,viewGroup,false));
        // Passes the garage id as car_garages_id and the series id of the garage's car as
        // car_series_id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LorreroRouter().build("car")
                        .with("car_garages_id",baseItemBean.getObjectBean().getId())
                        .with("car_series_id",baseItemBean.getObjectBean().getCar().getSeriesId())
                        .go(itemView.getContext());
            }
        };
        // The same listener serves the cover and the whole card, so a tap on either opens the same
        // screen.
        coverView.setOnClickListener(onClickListener);
        itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void setBaseItemBean(GarageItem baseItemBean) {
        super.setBaseItemBean(baseItemBean);
        GarageBean garageBean = baseItemBean.getObjectBean();
        coverView.setImageSize640Webp(garageBean.getCover());
        titleView.setText(garageBean.getTitle());
        carNameView.setText(garageBean.getCar().getName());
        // INVISIBLE rather than GONE keeps the marker's space, so the card layout does not shift
        // between garages with and without an engine sound URL; a null or empty URL hides it.
        if(TextUtils.isEmpty(garageBean.getEngineSoundUrl())){
            engineSoundView.setVisibility(View.INVISIBLE);
        }else{
            engineSoundView.setVisibility(View.VISIBLE);
        }
    }

    public static class GarageItem extends BaseHolderItem<GarageBean,Object> {

        public GarageItem(GarageBean objectBean, Object tag) {
            super(objectBean, tag);
        }
    }
}
