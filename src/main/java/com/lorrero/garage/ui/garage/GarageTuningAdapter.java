/*
 * Turns one garage's tuning data into three kinds of rows (total, part, part detail), each created
 * by its own holder class. loadTuning replaces the row list from GarageCellNode, and the garage
 * and user ids set on the adapter are pushed into detail rows as they bind.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.ui.garage.holder.tuning.GarageTningPartDetailHolder;
import com.lorrero.garage.ui.garage.holder.tuning.GarageTningPartHolder;
import com.lorrero.garage.ui.garage.holder.tuning.GarageTningTotalHolder;

import com.lorrero.garage.presenter.helper.GarageCellNode;

import com.lorrero.garage.ui.typeEnum.GaragrTuningPartItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one garage's tuning as a flat list built by TuningItemBuilder. Each item's GaragrTuningPartItemType
 * tag is its view type.
 */
public class GarageTuningAdapter extends RecyclerView.Adapter<BaseVH> {


    /**
     * Rebuilt wholesale on every loadTuning call, never edited in place.
     */
    private List<BaseHolderItem> items = new ArrayList<>();
    /**
     * Read at bind time, so setGarageId and setUserId affect rows bound after they are called.
     */
    private int garageId;
    private int userId;

    private GarageTuningBean tuningBean;

    private LayoutInflater inflater;

    public GarageTuningAdapter(Activity context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setGarageId(int garageId) {
        this.garageId = garageId;
    }

    public void loadTuning(GarageTuningBean bean) {
        this.tuningBean = bean;
        // GarageCellNode flattens the bean into rows in display order.
        List<BaseHolderItem> list = new GarageCellNode().getGarageTuningItemList(tuningBean);
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item's enum type must be a GaragrTuningPartItemType, or this cast throws.
        GaragrTuningPartItemType type = (GaragrTuningPartItemType) items.get(position).getEnumType();
        return type.getTag();
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        BaseHolderItem item = items.get(position);
        // Detail rows get the garage id as category id and the user id as owner id on every bind,
        // so they always reflect the latest setter values.
        if (item instanceof GarageTningPartDetailHolder.TuningPartDetailItem) {
            GarageTningPartDetailHolder.TuningPartDetailItem tuningPartDetailItem = (GarageTningPartDetailHolder.TuningPartDetailItem) item;
            tuningPartDetailItem.setCategoryId(garageId);
            tuningPartDetailItem.setOwnerId(userId);
        }
        holder.setBaseItemBean(item);
    }

    @Override
    public BaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the holder class, and the three tags match the
        // three item kinds.
        if (viewType == GaragrTuningPartItemType.TUNING_TOTAL_TYPE.getTag()) {
            return new GarageTningTotalHolder(parent, inflater);
        } else if (viewType == GaragrTuningPartItemType.TUNING_PART_TYPE.getTag()) {
            return new GarageTningPartHolder(parent, inflater);
        } else if (viewType == GaragrTuningPartItemType.TUNING_PART_DETAIL_TYPE.getTag()) {
            return new GarageTningPartDetailHolder(parent, inflater);
        }
        return null;
    }


}
