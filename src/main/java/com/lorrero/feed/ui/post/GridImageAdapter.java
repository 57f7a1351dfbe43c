/*
 * Shows picked media as grid cells, followed by one add cell while fewer than maxCount items are
 * held. getItemCount and getItemViewType decide where that add cell sits, and onBindViewHolder
 * wires it to OnAddMediaListener. onBindViewHolder also fills each media cell with a thumbnail, a
 * duration label and a delete button. Each media holder gets a reference to the adapter and to the
 * same list the adapter holds. A delete tap therefore removes the item from that shared list,
 * reports it through OnItemActionListener and then notifies the adapter itself.
 */
package com.lorrero.feed.ui.post;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.feed.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.tools.DateUtils;
import com.lorrero.picture.lib.tools.StringUtils;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends
        RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by reference with every bound ViewHolder, so removals made by the holders show up
     * here too.
     */
    private List<LocalMedia> mediaList = new ArrayList<LocalMedia>();
    /**
     * Upper bound on media items; once the list reaches it, the add cell is no longer counted.
     */
    private int maxCount = 9;
    private OnAddMediaListener addListener;

    public GridImageAdapter(Context context,OnAddMediaListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addListener = listener;
        // Built once and reused by loadImage: thumbnails are center-cropped, show a plain color
        // until loaded, and Glide keeps both source and transformed data in its disk cache.
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
    /**
     * The add cell is the slot just past the last media item, e.g. with 3 items it is position 3.
     * At maxCount no such position is counted, so it never appears.
     */
    private boolean isAddItem(int position){
        return position == (mediaList.size()==0 ? 0: mediaList.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Type 1 is the add cell, and any other type is a media cell.
        int viewType = getItemViewType(position);
        if(viewType == 1){
            holder.imageView.setImageResource(R.drawable.add_media_placeholder);
            // Only the image view of the add cell opens the picker, through the listener passed to
            // the constructor.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addListener.onAddMediaClick();
                }
            });
            // Holders are recycled between the two kinds, so the delete button has to be hidden
            // here and shown again in the media branch.
            holder.deleteButton.setVisibility(View.GONE);
        }else{
            // The holder keeps these references so its own onClick can remove the item and notify
            // the adapter without calling back into this class.
            holder.adapter = this;
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.mediaList = mediaList;
            LocalMedia media = mediaList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()){
                String compressPath = media.getCompressPath();
                File file = new File(compressPath);
                String media_img_size = file.length() / 1024 + "k";
                String media_img_url = compressPath;

            }
            {
                String media_img_url = media.getPath();
            }
            int mediaMimeType = media.getMimeType();

            if (media.isCut()) {
                String media_cut_url = media.getCutPath();
            }
            // 视频
            long duration = media.getDuration();

            // The label is first shown only for mime type 2; audio then forces it visible just
            // below.
            holder.durationView.setVisibility(mediaMimeType == 2
                    ? View.VISIBLE : View.GONE);
            // The drawable beside the label is the audio icon for audio and the video icon for
            // every other type.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            // Audio has no picture, so a fixed placeholder is used; video shows its cover image
            // instead of the path chosen above.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else if (mimeType == PictureMimeType.ofVideo() ) {
                loadImage(media.getVideoCoverPath(),holder);
            } else {
                loadImage(path,holder);
            }
            // Copied on every bind, so a listener set later through setItemListener reaches a
            // holder only at its next bind.
            holder.listener = itemListener;
        }
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new GridImageAdapter.ViewHolder(layout);
    }

    /**
     * Keeps the caller's list rather than a copy, so later deletes by the holders remove items
     * from that list. It must not be null, because getItemCount calls size() on it.
     */
    public void setMediaList(List<LocalMedia> mediaList){
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;

        LinearLayout deleteButton;
        TextView durationView;

        /**
         * Replaced by the adapter's own list in onBindViewHolder; the initial empty list is never
         * read for a bound media cell.
         */
        List<LocalMedia> mediaList = new ArrayList<LocalMedia>();

        /**
         * Used after a delete to recount items and send change notifications.
         */
        RecyclerView.Adapter adapter;

        RelativeLayout mediaContainer;

        OnItemActionListener listener;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
            mediaContainer = itemView.findViewById(R.id.relativelayout_media_container);
            // The holder handles clicks for both the whole cell and the delete button, and onClick
            // tells them apart by view id.
            itemView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            // When the context is a lifecycle owner, destroying it drops the holder's references
            // to the listener, list and adapter. One observer is registered for each holder
            // created.
            if(itemView.getContext() instanceof LifecycleOwner){
                ((LifecycleOwner) itemView.getContext()).getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public void destory(LifecycleOwner owner){
                        close();
                    }
                });
            }
        }

        private void close(){
            listener = null;
            mediaList = null;
            adapter = null;
        }
        /**
         * A delete removes the item at the holder's current adapter position and reports it before
         * any notification. The count is read before and after the removal. With 3 of 9 items, the
         * count drops from 4 to 3, so the row is removed. With 9 of 9, the count stays at 9
         * because the add cell comes back, so the cells from that position on are rebound and the
         * last one becomes the add cell.
         */
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.ll_del){
                int position = getAdapterPosition();
                // NO_POSITION means the holder is not currently tied to a row, so the tap is
                // ignored.
                if (position != RecyclerView.NO_POSITION){
                    int oldCount = adapter != null ? adapter.getItemCount() : 0;
                    LocalMedia media =  mediaList.remove(position);
                    if (listener != null){
                        listener.onDeleteMedia(media);
                    }
                    if (adapter != null) {
                        if (adapter.getItemCount() < oldCount) {
                            adapter.notifyItemRemoved(position);
                            // The following cells are rebound so each holder reads its new
                            // position.
                            adapter.notifyItemRangeChanged(position, mediaList.size());
                        } else {
                            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
                        }
                    }
                }
            }else{
                if (listener != null) {
                    // Taps elsewhere on the cell report the holder's current adapter position.
                    int position = getAdapterPosition();
                    listener.onItemClick(position, view);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: with the default maxCount of 9, 4 items give 5 cells and 9 items give 9 cells.
        if(mediaList.size()<maxCount) {
            return mediaList.size() + 1;
        }else {
            return mediaList.size();
        }
    }
    @Override
    public int getItemViewType(int position) {
        return isAddItem(position)?1:2;
    }

    protected OnItemActionListener itemListener;

    /**
     * Sends no change notification, so set it before the list is shown or follow it with a data
     * change.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private RequestOptions requestOptions;

    /**
     * Glide is bound to the cell's context, and the requestOptions built in the constructor are
     * applied to every load.
     */
    protected void loadImage(String url, GridImageAdapter.ViewHolder viewHolder){
        Glide.with(viewHolder.itemView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(viewHolder.imageView);
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * onDeleteMedia receives the item that has already been removed from the shared list.
     */
    public interface OnItemActionListener {
        void onItemClick(int position, View v);
        void onDeleteMedia(LocalMedia media);
    }

    public interface  OnAddMediaListener{
        void onAddMediaClick();
    }
}
