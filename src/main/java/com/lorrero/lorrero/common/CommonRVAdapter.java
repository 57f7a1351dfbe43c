/*
 * Builder collects item types as three parallel lists (class, layout, holder factory); the
 * constructor numbers them in registration order, and that index is the view type. One footerState
 * value decides both whether the extra footer row counts in getItemCount and how it is drawn;
 * append, resetData and showLoadingFailure change it and send the matching notify calls. The list
 * given to the builder is kept and changed in place, so getData and the caller see the same rows.
 */
package com.lorrero.lorrero.common;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Paging list of the old video screens: data rows, each bound by the holder registered for its
 * exact class, then one footer row. While more pages may follow the footer shows a spinner and
 * binding it asks the OnLoadListener for the next page; after a failure it shows the message and a
 * tap calls retry(); at the end (no more expected, or an empty page) it shows the finish text
 * (unless disabled) or nothing.
 */
public class CommonRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the screen: loadNextPage is asked for from a bound loading footer, retry from
     * a tap on the failure footer.
     */
    public interface OnLoadListener {
        void retry();

        void loadNextPage();
    }

    /**
     * Builds the holder for one registered type from its inflated layout; that holder's bindView
     * then receives each row of that class.
     */
    public interface CreateViewHolder {
        CommonViewHolder createVH(View view);
    }

    /**
     * FOOTER_NONE is the only state without a footer row; any other state adds one row after the
     * data, at position data.size().
     */
    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_FAILURE = 2;
    private static final int FOOTER_FINISH = 3;

    /**
     * Negative, so it never clashes with a registered type, whose view type is its index counting
     * from 0.
     */
    private static final int TYPE_FOOTER = -1;

    private final List<Class> classes;
    private final List<Integer> layouts;
    private final List<CreateViewHolder> creators;
    /**
     * Maps the exact runtime class to its type index; a subclass of a registered class has no
     * entry of its own.
     */
    private final HashMap<Class, Integer> typeMap = new HashMap<>();
    private final OnLoadListener loadListener;
    private final boolean finishViewEnabled;
    private final List<Object> data;
    private int footerState = FOOTER_NONE;
    private String failureMessage;

    private CommonRVAdapter(Builder builder) {
        classes = builder.classes;
        layouts = builder.layouts;
        creators = builder.creators;
        for (int i = 0; i < classes.size(); i++) {
            typeMap.put(classes.get(i), i);
        }
        loadListener = builder.loadListener;
        finishViewEnabled = builder.finishViewEnabled;
        // The list handed to setData is used directly, so later appends also change the caller's
        // list.
        data = builder.data != null ? builder.data : new ArrayList<>();
        // Data given up front is treated as complete: the footer starts at finish (or none) and no
        // page is requested. Without data the list starts empty and without a footer until the
        // first append.
        if (builder.data != null) {
            footerState = finishViewEnabled ? FOOTER_FINISH : FOOTER_NONE;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Class> classes = new ArrayList<>();
        private final List<Integer> layouts = new ArrayList<>();
        private final List<CreateViewHolder> creators = new ArrayList<>();
        private OnLoadListener loadListener;
        private boolean finishViewEnabled = true;
        private List<Object> data;

        public Builder addItemType(Class clazz, int layoutRes, CreateViewHolder creator) {
            classes.add(clazz);
            layouts.add(layoutRes);
            creators.add(creator);
            return this;
        }

        public Builder setLoadListener(OnLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setFinishViewEnabled(boolean enabled) {
            this.finishViewEnabled = enabled;
            return this;
        }

        public Builder setData(List<Object> data) {
            this.data = data;
            return this;
        }

        public CommonRVAdapter build() {
            return new CommonRVAdapter(this);
        }
    }

    /**
     * Adds a page at the end; hasMore keeps the loading footer, which asks for the next page when
     * it comes into view.
     */
    public void append(Object[] items, boolean hasMore) {
        // Captured before adding, because the new rows start at the old size.
        int oldSize = data.size();
        boolean hadFooter = footerState != FOOTER_NONE;
        data.addAll(Arrays.asList(items));
        // An empty page is the end of the list, whatever the caller expected.
        setEndState(hasMore && items.length > 0);
        boolean hasFooter = footerState != FOOTER_NONE;
        // A first page redraws everything. Otherwise, e.g. with 10 rows and a loading footer, 5
        // more with hasMore insert rows 10 to 14 and rebind the footer, now at 15, which posts the
        // next page request.
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, items.length);
            if (hadFooter && hasFooter) {
                notifyItemChanged(data.size());
            } else if (hadFooter) {
                // The footer was shown but the new state is NONE (the end with the finish view
                // disabled), so it is removed from its new position.
                notifyItemRemoved(data.size());
            } else if (hasFooter) {
                notifyItemInserted(data.size());
            }
        }
    }

    /**
     * Replaces every row with the given page.
     */
    public void resetData(Object[] items, boolean hasMore) {
        data.clear();
        data.addAll(Arrays.asList(items));
        // Empty items, or hasMore false, end the list at once, as in append.
        setEndState(hasMore && items.length > 0);
        notifyDataSetChanged();
    }

    private void setEndState(boolean hasMore) {
        if (hasMore) {
            footerState = FOOTER_LOADING;
        } else {
            footerState = finishViewEnabled ? FOOTER_FINISH : FOOTER_NONE;
        }
    }

    /**
     * Shows the failure footer with msg (a default text when empty); tapping it retries.
     */
    public void showLoadingFailure(String msg) {
        // Decides between rebinding the present footer and inserting a new one at data.size();
        // failureMessage is read only when the footer binds.
        boolean had = footerState != FOOTER_NONE;
        failureMessage = msg;
        footerState = FOOTER_FAILURE;
        if (had) {
            notifyItemChanged(data.size());
        } else {
            notifyItemInserted(data.size());
        }
    }

    /**
     * remove and insert shift data rows only; footerState stays as it is, and the footer follows
     * at the new data.size().
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void insert(int position, Object[] items) {
        data.addAll(position, Arrays.asList(items));
        notifyItemRangeInserted(position, items.length);
    }

    public int size() {
        return data.size();
    }

    public List<Object> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size() + (footerState == FOOTER_NONE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past data.size() can only be the footer, since the count adds at most
        // one row.
        if (position >= data.size()) {
            return TYPE_FOOTER;
        }
        // Looked up by exact class; a row whose class was never registered throws here.
        Integer type = typeMap.get(data.get(position).getClass());
        if (type == null) {
            throw new IllegalStateException("no item type for " + data.get(position).getClass());
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterVH(inflater.inflate(R.layout.item_common_rv_footer, parent, false));
        }
        // viewType is the registration index, so the layout and the factory come from the same
        // addItemType call.
        View view = inflater.inflate(layouts.get(viewType), parent, false);
        return creators.get(viewType).createVH(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is told apart by its holder class; every other holder is cast to
        // CommonViewHolder and given its row object.
        if (holder instanceof FooterVH) {
            ((FooterVH) holder).bind();
        } else {
            ((CommonViewHolder) holder).bindView(data.get(position));
        }
    }

    private class FooterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ProgressBar progress;
        private final TextView text;

        FooterVH(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.footer_progress);
            text = itemView.findViewById(R.id.footer_text);
            itemView.setOnClickListener(this);
        }

        void bind() {
            switch (footerState) {
                case FOOTER_LOADING:
                    progress.setVisibility(View.VISIBLE);
                    text.setText(R.string.old_list_loading);
                    if (loadListener != null) {
                        // Posted: the next page must not be asked for in the middle of a layout.
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again when the post runs: by then a failure or end state
                                // may have replaced loading, and then no page is asked for. Each
                                // bind of a loading footer posts one such request.
                                if (footerState == FOOTER_LOADING) {
                                    loadListener.loadNextPage();
                                }
                            }
                        });
                    }
                    break;
                case FOOTER_FAILURE:
                    progress.setVisibility(View.GONE);
                    text.setText(TextUtils.isEmpty(failureMessage)
                            ? itemView.getContext().getString(R.string.old_list_failure) : failureMessage);
                    break;
                // FINISH lands here; NONE never binds, because the footer row is then not counted.
                default:
                    progress.setVisibility(View.GONE);
                    text.setText(R.string.old_list_finish);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Only the failure footer reacts to taps; loading and finish footers ignore them.
            if (footerState == FOOTER_FAILURE) {
                // The footer is switched to loading in place, without a notify, and retry is
                // called instead of loadNextPage, so bind posts no extra request.
                footerState = FOOTER_LOADING;
                progress.setVisibility(View.VISIBLE);
                text.setText(R.string.old_list_loading);
                if (loadListener != null) {
                    loadListener.retry();
                }
            }
        }
    }
}
