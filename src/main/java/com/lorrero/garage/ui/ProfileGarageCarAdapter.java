/*
 * Turns a garage list into flat BaseHolderItem rows for a RecyclerView. GarageCellNode supplies
 * the garage rows, followed by one add-next-car row and, in profile mode, a first-garage row when
 * the list is empty or an add-garage row otherwise. updateGarages rebuilds every row, while
 * setNextCarGarage replaces only the add-next-car row. Each row's ProfileGarageItemType tag is its
 * view type, and GarageHolderFactory builds the matching holder.
 */
package com.lorrero.garage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.garage.ui.holder.AddNextCarViewHolder;
import com.lorrero.garage.ui.holder.FirstAddGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.AddGarageHolder;

import com.lorrero.garage.presenter.helper.GarageCellNode;
import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProfileGarageCarAdapter extends RecyclerView.Adapter<BaseVH> {

    private LayoutInflater inflater;
    private GarageHolderFactory viewHolderFactory;
    /**
     * Holds its own copy of the elements passed to updateGarages. getGarages returns this list
     * itself.
     */
    private List<GarageBean> garages = new ArrayList<>();
    private List<BaseHolderItem> items = new ArrayList<>();
    /**
     * Copied into every new add-next-car row, so a value set earlier survives the next
     * updateGarages.
     */
    private GarageBean nextCarGarage;
    private boolean profileMode;

    public ProfileGarageCarAdapter(Context context, boolean profileMode) {
        this.inflater = LayoutInflater.from(context);
        this.profileMode = profileMode;
        viewHolderFactory = new GarageHolderFactory();
    }

    public void updateGarages(List<GarageBean> gs) {
        items.clear();
        garages.clear();
        garages.addAll(gs);
        List<BaseHolderItem> gItems = new GarageCellNode().getProfileGarageItemList(gs, profileMode);
        // The add-next-car entry is always appended after the garages. setNextCarGarage later
        // replaces it in the same place.
        gItems.add(new AddNextCarViewHolder.AddNextCarItemBean(nextCarGarage, profileMode, ProfileGarageItemType.ADD_NEXT_CAR));
        // Example: in profile mode an empty list yields add-next-car and then first-garage. A
        // non-empty list yields the GarageCellNode rows, add-next-car, then add-garage.
        if (profileMode) {
            if (gs.isEmpty()) {
                gItems.add(new FirstAddGarageHolder.FirstAddGarageItemBean(null, ProfileGarageItemType.FIRST_ADD_GARAGE_CAR));
            } else {
                gItems.add(new AddGarageHolder.AddGarageItem(null, ProfileGarageItemType.ADD_GARAGE));
            }
        }
        items.addAll(gItems);
        notifyDataSetChanged();
    }

    public List<GarageBean> getGarages() {
        return garages;
    }

    public GarageBean getNextCarGarage() {
        return nextCarGarage;
    }

    public void setNextCarGarage(GarageBean nextCarGarage) {
        this.nextCarGarage = nextCarGarage;
        // Removes every existing add-next-car entry so that exactly one remains, where the first one was.
        Iterator<BaseHolderItem> iterator = items.iterator();
        // position stays -1 when no add-next-car row exists, and the new row is then appended at
        // the end.
        int position = -1;
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next() instanceof AddNextCarViewHolder.AddNextCarItemBean) {
                iterator.remove();
                if (position < 0) {
                    position = index;
                }
            } else {
                // index advances only for rows that are kept, so position is an index into the
                // list after removal. For rows [garage, next, add], next is removed at 1 and
                // reinserted at 1.
                index++;
            }
        }
        items.add(position < 0 ? items.size() : position, new AddNextCarViewHolder.AddNextCarItemBean(nextCarGarage, profileMode, ProfileGarageItemType.ADD_NEXT_CAR));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item's enum type must be a ProfileGarageItemType or the cast throws. Its tag is the
        // view type, which createHolder receives as viewType.
        return ((ProfileGarageItemType) items.get(position).getEnumType()).getTag();
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        holder.setBaseItemBean(items.get(position));
        if (holder instanceof AddGarageHolder) {
            // Outside profile mode, an add-garage row with no object bean is hidden. Any other
            // add-garage row is shown, since recycled holders may carry an earlier visibility.
            if (((AddGarageHolder) holder).getBaseItemBean().getObjectBean() == null && !profileMode) {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.requestLayout();
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.requestLayout();
            }
        }
    }

    @Override
    public BaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createHolder(parent, viewType, inflater);
    }
}
