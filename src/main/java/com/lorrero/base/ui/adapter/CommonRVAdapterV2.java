/*
 * RecyclerView adapter for several row types, built through Builder: each registered class gets a
 * view type id from 1000 upward, tied to a layout and a ViewHolderCreator, and a footer row
 * follows the data. getItemViewType maps a class name to its id, onCreateViewHolder turns the id
 * into a holder, and onBindViewHolder binds a data row or sizes and labels the footer. footHeight
 * and footText carry footer state from the list-editing calls to the next bind.
 */
package com.lorrero.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.util.DensityUtils;
import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CommonRVAdapterV2 extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * View type id to layout and creator, holding every registered type plus FOOT_TYPE.
     */
    private SparseArray<ItemType> typeArray;
    /**
     * Class name to view type id, so typing goes by a row's exact runtime class.
     */
    private HashMap<String, Integer> typeMap;
    private LayoutInflater layoutInflater;
    /**
     * Footer holder kept from creation so append can post delayed work on its view.
     */
    private BottomViewHolder bottomViewHolder;
    /**
     * Most recently bound data-row holder; append reads its height when no custom footer height is
     * set.
     */
    private CommonViewHolder lastHolder;

    public interface AdapterListener {
        void onItemBind(CommonViewHolder holder, int position);
        void onViewHolderCreated(CommonViewHolder holder);
        void onItemViewType(int pos);
        void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView);
    }

    private List<Object> data;
    private Object extra;
    private boolean showFoot;
    private String empty_text;
    @Nullable
    private AdapterListener mOnAttachedToRecyclerViewListener;
    //底部间隔
    private int default_bottom_heigh = (int) DensityUtils.dp2px(80.0F);
    private int footHeight;
    /**
     * Footer height from the builder; negative means use the last bound row's height.
     */
    private int customerBottomHeight = -1;
    private String footText;

    /**
     * A null builder list becomes an empty ArrayList; a given list is kept by reference, so
     * adapter edits change the caller's list.
     */
    protected CommonRVAdapterV2(Builder builder) {
        this.typeArray = builder.typeArray;
        this.typeMap = builder.typeMap;
        this.showFoot = builder.showFootView;
        this.empty_text = builder.emptyText;
        this.layoutInflater = builder.layoutInflater;
        this.customerBottomHeight = builder.getBottomFootHeight();
        data = builder.data;
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    /**
     * TYPE_UNKNOWN has no typeArray entry, so unregistered classes get an error row.
     */
    private static final int TYPE_UNKNOWN = 0;
    private static final int FOOT_TYPE = 999999;
    private static final int TYPE_DATA_BASE = 1000;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder<T extends CommonRVAdapterV2> {

        private Context context;
        private LayoutInflater layoutInflater;
        private List<Object> data;
        private int footView = 0;
        private ViewHolderCreator footCreator = null;
        private SparseArray<ItemType> typeArray = new SparseArray<>();
        private HashMap<String, Integer> typeMap = new HashMap<>();
        private int base = TYPE_DATA_BASE;
        private boolean showFootView = true;
        private String emptyText;
        private int bottomFootHeight = -1;
        private ViewHolderCreator bottomCreator = new ViewHolderCreator() {
            @Override
            public CommonViewHolder createVH(View itemView) {
                return new BottomViewHolder(itemView);
            }
        };

        protected Builder(Context context) {
            emptyText = AppContextHolder.getContext().getString(R.string.no_data);
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        public Builder setEmptyText(String text) {
            this.emptyText = text;
            return this;
        }

        /**
         * Each call takes the next id, e.g. the first gets 1000 and the second 1001;
         * re-registering a class points its name at the newer id.
         */
        public Builder addItemType(Class clazz, int layoutRes, ViewHolderCreator viewHolderCreator) {
            typeArray.put(base, new ItemType(layoutRes, viewHolderCreator));
            typeMap.put(clazz.getName(), base);
            base++;
            return this;
        }

        /**
         * Layout 0 means nothing is inflated, so the creator's createVH(parent, inflater) form
         * builds the holder.
         */
        public Builder addItemType(Class clazz, ViewHolderCreator viewHolderCreator) {
            return addItemType(clazz, 0, viewHolderCreator);
        }

        private void checkAndSetDefault() {
            // A non-positive footView falls back to footer_layout, which onCreateViewHolder
            // recognises by id as the footer.
            if (footView <= 0) {
                footView = R.layout.footer_layout;
            }
            if (footCreator == null) {
                footCreator = bottomCreator;
            }
        }

        public Context getContext() {
            return context;
        }

        protected void addStateType() {
            checkAndSetDefault();
            typeArray.put(FOOT_TYPE, new ItemType(footView, footCreator));
        }

        public Builder setData(List<Object> data) {
            this.data = data;
            return this;
        }

        public Builder setShowFootView(boolean show) {
            showFootView = show;
            return this;
        }

        public Builder setBottomFootHeight(int bottomFootHeight) {
            this.bottomFootHeight = bottomFootHeight;
            return this;
        }

        public int getBottomFootHeight() {
            return bottomFootHeight;
        }

        /**
         * Use build rather than createAdapter alone: it registers FOOT_TYPE, without which the
         * footer gets the error row.
         */
        public T build() {
            addStateType();
            return createAdapter();
        }

        public T createAdapter() {
            return (T) new CommonRVAdapterV2(this);
        }

    }

    public int getDataCount() {
        int count;
        if (data == null) {
            count = 0;
        } else {
            count = data.size();
        }
        return count;
    }

    private static class ItemType {
        int layoutRes;
        ViewHolderCreator creator;

        private ItemType(int layoutRes, ViewHolderCreator creator) {
            this.layoutRes = layoutRes;
            this.creator = creator;
        }
    }

    /**
     * Override at least one form: the View form is tried when the type has a layout, the
     * parent/inflater form otherwise or when it returns null.
     */
    public static abstract class ViewHolderCreator {

        @Nullable
        public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
            return null;
        };

        @Nullable
        public CommonViewHolder createVH(View itemView) {
            return null;
        }
    }

    /**
     * Null or empty input means the end of the list: with rows present it toasts, collapses the
     * footer, then a second later redraws it at the last row's or the custom height; with no rows
     * it shows empty_text at default height.
     */
    public void append(Object[] moreVideo) {

        // Cleared first so an earlier end or empty message does not stay on the footer.
        footText = "";

        if (moreVideo == null || moreVideo.length <= 0) {
            if (data.size() > 0) {

                ToastUtils.showLong(R.string.list_footer_end);

                footHeight = 0;
                notifyItemChanged(data.size());

                if (showFoot && bottomViewHolder != null) {
                    // The delayed height read happens only while a footer holder exists and the
                    // footer is shown.
                    bottomViewHolder.itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lastHolder != null && showFoot) {
                                // E.g. customerBottomHeight -1 and a 240 px last row give a 240 px
                                // footer; the value also replaces default_bottom_heigh.
                                default_bottom_heigh = (customerBottomHeight < 0) ? lastHolder.itemView.getHeight() : customerBottomHeight;
                                footHeight = default_bottom_heigh;
                            }
                            notifyItemChanged(data.size());
                        }
                    }, 1000);
                }
            } else {
                footHeight = default_bottom_heigh;
                footText = empty_text;
                notifyDataSetChanged();
            }
            return;
        }

        int oldSize = data.size();
        int moreSize = moreVideo.length;

        Collections.addAll(data, moreVideo);

        // From empty the whole list refreshes, footer included; otherwise, e.g. 10 added to 20
        // inserts positions 20 to 29 and the footer moves to 30.
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, moreSize);
        }
    }

    public List<Object> getData() {
        return data;
    }

    public LayoutInflater getInflater() {
        return layoutInflater;
    }

    /**
     * Position must be a data row, 0 to data.size() - 1, or the list throws.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(int position, int itemCount) {
        // Clearing the subList view removes the range from data itself, e.g. remove(2, 3) drops
        // rows 2 to 4.
        List<Object> subList = data.subList(position, position + itemCount);
        subList.clear();
        notifyItemRangeRemoved(position, itemCount);
    }

    public void resetData(Object[] data) {
        // Cleared without a notify; the append below sends the refresh, and an empty array shows
        // empty_text.
        this.data.clear();
        if (showFoot) {
            footHeight = default_bottom_heigh;
        } else {
            footHeight = 0;
        }
        append(data);
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, so the count is at least 1 even with no data.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mOnAttachedToRecyclerViewListener != null) {
            mOnAttachedToRecyclerViewListener.onItemViewType(position);
        }
        if (position == data.size()) {
            return FOOT_TYPE;
        }
        // Exact class name lookup: a subclass of a registered class gets TYPE_UNKNOWN unless
        // registered itself.
        Integer type = typeMap.get(data.get(position).getClass().getName());
        if (type == null) {
            return TYPE_UNKNOWN;
        }
        return type;
    }

    public void insert(int position, Object[] moreVideo) {
        // Rows go in before position, shifting later ones; position data.size() adds them just
        // before the footer.
        final ArrayList<Object> list = new ArrayList<>(moreVideo.length);
        Collections.addAll(list, moreVideo);
        data.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid the footer spans every column, e.g. all 3 of 3 spans, and each data row one.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            final int spanCount = manager.getSpanCount();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return FOOT_TYPE == getItemViewType(position) ? spanCount : 1;
                }
            });
        }

        if (mOnAttachedToRecyclerViewListener != null) {
            mOnAttachedToRecyclerViewListener.onAttachedToRecyclerView(recyclerView);
        }
    }

    public void setOnAttachedToRecyclerViewListener(AdapterListener onAttachedToRecyclerViewListener) {
        mOnAttachedToRecyclerViewListener = onAttachedToRecyclerViewListener;
    }

    public void setFootText(String footText) {
        this.footText = footText;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holderL, int position) {
        if (position < data.size()) {
            holderL.bindView(data.get(position));
            lastHolder = holderL;
        } else {
            holderL.bindView(extra);
            // Only a BottomViewHolder footer is sized and labelled; its layout needs a TextView
            // with id view_foot.
            if (holderL instanceof BottomViewHolder) {
                ViewGroup.LayoutParams lp = holderL.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                View viewFoot = holderL.itemView.findViewById(R.id.view_foot);
                lp = viewFoot.getLayoutParams();
                lp.height = footHeight;
                viewFoot.setLayoutParams(lp);

                TextView footView = (TextView) viewFoot;
                footView.setText(footText);

            }
        }

        // Runs after every bind, data rows included, so a height set by append or resetData
        // reaches the footer only if it is bound next.
        if (showFoot) {
            footHeight = default_bottom_heigh;
        } else {
            footHeight = 0;
        }

        if (mOnAttachedToRecyclerViewListener != null) {
            mOnAttachedToRecyclerViewListener.onItemBind(holderL, position);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemType holderInfo = typeArray.get(viewType);
        CommonViewHolder viewHolder;
        // Types missing from typeArray, such as TYPE_UNKNOWN, get a red error text row instead of
        // throwing.
        if (holderInfo == null) {
            TextView textView = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            textView.setText("Error!!! Unknown type!!!");
            textView.setTextColor(Color.parseColor("#ff0000"));
            viewHolder = new CommonViewHolder(textView);
        } else {
            viewHolder = null;
            if (holderInfo.layoutRes != 0) {
                View view = inflater.inflate(holderInfo.layoutRes, parent, false);
                // Hidden footers have view_foot shrunk to 0 by 1 px; the creator must return a
                // BottomViewHolder, returned before onViewHolderCreated is called.
                if (holderInfo.layoutRes == R.layout.footer_layout) {
                    if (!showFoot) {
                        View footer = view.findViewById(R.id.view_foot);
                        footer.getLayoutParams().height = 0;
                        footer.getLayoutParams().width = 1;
                    }
                    bottomViewHolder = (BottomViewHolder) holderInfo.creator.createVH(view);
                    return bottomViewHolder;
                }
                viewHolder = holderInfo.creator.createVH(view);
            }

            // This form gets the adapter's builder-context inflater, not one from the parent.
            if (viewHolder == null) {
                viewHolder = holderInfo.creator.createVH(parent, layoutInflater);
            }

        }
        if (mOnAttachedToRecyclerViewListener != null) {
            mOnAttachedToRecyclerViewListener.onViewHolderCreated(viewHolder);
        }
        return viewHolder;
    }
}
