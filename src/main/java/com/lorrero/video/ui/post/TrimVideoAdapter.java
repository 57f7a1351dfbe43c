/*
 * Shows a list of video thumbnails that grows one item at a time through addItem. Each thumbnail
 * is loaded with Glide from its url into an image whose width is fixed by the caller. Items are
 * only appended, so each insertion notifies just the last position.
 */
package com.lorrero.video.ui.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.util.DensityUtils;
import com.lorrero.feed.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrero.videocompress.model.ThumbItem;

import java.util.ArrayList;
import java.util.List;


public class TrimVideoAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<ThumbItem> items = new ArrayList<>();
    /**
     * Width in pixels applied to every thumbnail image when its holder is created.
     */
    private int itemWidth;
    private RequestOptions options;

    public TrimVideoAdapter(Context context, int itemWidth) {
        inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
        int imageSize = (int) DensityUtils.dp2px(39.0F);
        int imageHeight = (int) DensityUtils.dp2px(62.0F);
        // Glide decodes every thumbnail at a fixed 39 × 62 dp, converted to pixels once here
        // instead of per bind.
        options = new RequestOptions().override(imageSize, imageHeight);
    }

    public void addItem(ThumbItem item) {
        items.add(item);
        // The new item is always at index size − 1; for example, the third addItem notifies
        // position 2.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
        // Loads the item's url with the shared size options into the holder's image, using the
        // constructor's context for Glide.
        Glide.with(inflater.getContext()).load(items.get(position).url).apply(options).into(thumbViewHolder.thumb);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbViewHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    private final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        ThumbViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.thumb);
            // The cast requires the thumb's parent in the item layout to be a LinearLayout; only
            // the width changes, and the height stays as laid out.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumb.getLayoutParams();
            params.width = itemWidth;
            thumb.setLayoutParams(params);
        }
    }
}
