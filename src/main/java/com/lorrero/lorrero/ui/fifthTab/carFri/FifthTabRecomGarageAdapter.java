/*
 * Card-style RecyclerView adapter for a list of garages: updateGarages replaces the whole list,
 * wrapping each GarageBean in a GarageItem with a null tag, and every row is drawn by a
 * FifthTabRecomGarageHolder that receives the item at its position.
 */
package com.lorrero.lorrero.ui.fifthTab.carFri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class FifthTabRecomGarageAdapter extends  CardAdapter  {
    private LayoutInflater inflater ;

    private List<BaseHolderItem> garages = new ArrayList<>();

    public FifthTabRecomGarageAdapter(Context context){
        inflater  = LayoutInflater.from(context);
    }

    /**
     * Clears first, so each call replaces rather than appends; an empty list leaves the adapter
     * with no rows, and notifyDataSetChanged redraws every row.
     */
    public void updateGarages(List<GarageBean> garageBeans){
        garages.clear();
        for(GarageBean garageBean : garageBeans){
            garages.add( new FifthTabRecomGarageHolder.GarageItem(garageBean,null)) ;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return garages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseVH)holder).setBaseItemBean(garages.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FifthTabRecomGarageHolder(parent,inflater);
    }
}
