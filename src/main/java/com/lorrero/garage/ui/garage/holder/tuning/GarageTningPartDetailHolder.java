/*
 * Shows one tuning part row with its description and cost, and lets the garage owner edit it in a
 * dialog. The item carries the part, its parent tuning category, and the owner and category ids,
 * which the list code sets through setters after construction. A tap compares the current session
 * user with the owner id. Only on a match does it open FillTuningDialog, prefilled with the part.
 */
package com.lorrero.garage.ui.garage.holder.tuning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.garage.PartBean;
import com.lorrero.base.entity.garage.TuningPartBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;
import com.lorrero.garage.widget.FillTuningDialog;

import com.lorrero.garage.ui.typeEnum.GaragrTuningPartItemType;

import session.UserSession;

public class GarageTningPartDetailHolder extends BaseVH<GarageTningPartDetailHolder.TuningPartDetailItem> implements View.OnClickListener {
    TextView nameView;
    TextView costView;

    public GarageTningPartDetailHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_garage_tuning_part_detail, parent, false));
        nameView = (TextView) itemView.findViewById(R.id.textview_tuning_part_name);
        costView = (TextView) itemView.findViewById(R.id.textview_tuning_part_cost);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setBaseItemBean(TuningPartDetailItem item) {
        super.setBaseItemBean(item);
        PartBean partBean = item.getObjectBean();
        nameView.setText(partBean.getContent());
        // A cost of zero or less hides the price but keeps its space; for example, cost 0 shows
        // nothing, while cost 1500 shows the formatted price string.
        if (partBean.getCost() > 0) {
            costView.setVisibility(View.VISIBLE);
            costView.setText(itemView.getContext().getString(R.string.garage_tuning_detail_price, partBean.getCost()));
        } else {
            costView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // 不是当事用户
        if (UserSession.getInstance().getCurrentUser().getId() != baseItemBean.getOwnerId()) {
            return;
        }
        // The dialog gets the item's own category id when it is constructed, and the tuning part's
        // category id along with the bean; these are two separate values.
        FillTuningDialog fillTuningDialog = new FillTuningDialog(v.getContext(), getBaseItemBean().getCategoryId());
        fillTuningDialog.setFillTuningBean(getBaseItemBean().tuningPart.getCategoryId(), getBaseItemBean().getObjectBean());
        fillTuningDialog.show();
    }

    public static class TuningPartDetailItem extends BaseHolderItem<PartBean, GaragrTuningPartItemType> {
        private TuningPartBean tuningPart;
        /**
         * ownerId and categoryId stay 0 unless their setters are called, and the tap check
         * compares the current user against ownerId.
         */
        private int ownerId;
        private int categoryId;

        public TuningPartDetailItem(TuningPartBean tuningPart, PartBean objectBean, GaragrTuningPartItemType baseContext) {
            super(objectBean, baseContext);
            this.tuningPart = tuningPart;

        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }
    }
}
