package com.lorrero.base.widget.stickey;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;

import java.util.List;

/**
 * A CommonRVAdapterV2 whose StickyItemV2 rows marked head stay on top of the list while their
 * section scrolls (with a StickHeaderItemDecoration on this adapter). The sticky copy is inflated
 * from the layout given to addHeadLayout and bound by a new instance of the given HeadVH class.
 */
public class StickyRecyclerViewAdapterV2 extends CommonRVAdapterV2 implements StickHeaderItemDecoration.StickyHeaderInterface {

    @LayoutRes
    private final int headLayout;
    private final Class<? extends HeadVH> headVHClass;

    protected StickyRecyclerViewAdapterV2(Builder builder) {
        super(builder);
        this.headLayout = builder.headLayout;
        this.headVHClass = builder.headVHClass;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends CommonRVAdapterV2.Builder<StickyRecyclerViewAdapterV2> {
        private int headLayout;
        private Class<? extends HeadVH> headVHClass;

        protected Builder(Context context) {
            super(context);
        }

        /**
         * @param headVHClass needs a public constructor taking the header's View
         */
        public Builder addHeadLayout(@LayoutRes int headLayout, Class<? extends HeadVH> headVHClass) {
            this.headLayout = headLayout;
            this.headVHClass = headVHClass;
            return this;
        }

        @Override
        public StickyRecyclerViewAdapterV2 createAdapter() {
            return new StickyRecyclerViewAdapterV2(this);
        }
    }

    /**
     * Holder of a header row; subclasses bind the item's data.
     */
    public static class HeadVH<T> extends CommonViewHolder<StickyItemV2<T>> {
        public HeadVH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        List<Object> data = getData();
        if (itemPosition < 0 || itemPosition >= data.size()) {
            return false;
        }
        Object item = data.get(itemPosition);
        return item instanceof StickyItemV2 && ((StickyItemV2) item).isHead();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        for (int position = Math.min(itemPosition, getData().size() - 1); position >= 0; position--) {
            if (isHeader(position)) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getHeaderLayout(Integer headerPosition) {
        return headLayout;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        if (headVHClass == null || !isHeader(headerPosition)) {
            return;
        }
        try {
            HeadVH headVH = headVHClass.getConstructor(View.class).newInstance(header);
            headVH.bindView(getData().get(headerPosition));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(headVHClass.getName() + " needs a public (View) constructor", e);
        }
    }
}
