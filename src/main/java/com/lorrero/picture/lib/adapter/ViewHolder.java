/*
 * Binds one LocalMedia entry to a cell of the picture grid and routes taps on it. setImage must
 * run before any tap, because it stores the media, sets the GIF, long-image and duration badges,
 * loads the thumbnail with Glide (or shows a fixed audio placeholder) and registers this holder as
 * the click listener. onClick first checks that the media file still exists and shows a toast if
 * it does not; otherwise it forwards the tap to the OnItemClickListener. When the host lifecycle
 * is destroyed, the config and listener references are dropped.
 */
package com.lorrero.picture.lib.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.tools.DateUtils;
import com.lorrero.picture.lib.tools.StringUtils;
import com.lorrero.picture.lib.tools.ToastManage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;



public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    PictureSelectionConfig pictureSelectionConfig;
    private OnItemClickListener onItemClickListener;
    private LocalMedia mImage;
    ImageView iv_picture;
    TextView check;
    LinearLayout ll_check;
    TextView tv_duration;
    TextView tv_isGif;
    TextView tv_long_chart;
    View coverView;
    View contentView;
    /**
     * Glide options owned by this holder; setImage changes them in place, so settings applied on
     * one bind stay for later binds of the same holder.
     */
    private RequestOptions options;

    public ViewHolder(ViewGroup parent, LayoutInflater layoutInflater, PictureSelectionConfig pictureSelectionConfig) {
         // attachToRoot is false because RecyclerView attaches item views itself.
         super(layoutInflater.inflate(R.layout.picture_image_grid_item, parent, false));

        contentView =itemView;
        iv_picture=itemView.findViewById(R.id.iv_picture);
        check=itemView.findViewById(R.id.check);
        ll_check=itemView.findViewById(R.id.ll_check);
        tv_duration=itemView.findViewById(R.id.tv_duration);
        tv_isGif=itemView.findViewById(R.id.tv_isGif);
        tv_long_chart=itemView.findViewById(R.id.tv_long_chart);
        coverView=itemView.findViewById(R.id.view_click_cover);

        // swallows clicks on the cover so they do not reach the item below
        coverView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

    	this.pictureSelectionConfig = pictureSelectionConfig;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .clone();


        Context context=parent.getContext();
        // Cleanup happens only when the context is a LifecycleOwner; otherwise nothing here ever
        // calls close.
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                @SuppressWarnings("unused")
                void destory(LifecycleOwner owner){
                    close();
                }
            });
        }
    }

    /**
     * After this runs, onClick's null check skips the callback instead of calling a released
     * listener.
     */
    private void close(){
        pictureSelectionConfig =null;
        onItemClickListener =null;
    }

    public View getCoverView() {
        return coverView;
    }

    public LocalMedia getImage() {
        return mImage;
    }

    @Override
    public void onClick(View view) {

        // Both branches rely on mImage having been set by setImage before the tap.
        if (view.getId() == R.id.squarerelativelayout_item_container) {
            // click on item
            if (!new File(mImage.getPath()).exists()) {
                int mimeType = mImage.getMimeType();
                ToastManage.show(itemView.getContext(),
                        PictureMimeType.toastMessageFor(itemView.getContext(), mimeType));
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(this, mImage, getAdapterPosition());
            }
        } else if (view.getId() == R.id.ll_check) {
            // click on checkbox
            if (!new File(mImage.getPath()).exists()) {
                int mimeType = mImage.getMimeType();
                ToastManage.show(itemView.getContext(),
                        PictureMimeType.toastMessageFor(itemView.getContext(), mimeType));
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onCheckBtnClicked(this, mImage, getAdapterPosition());
            }
        }

    }

    public void setImage(LocalMedia localMedia) {
        this.mImage = localMedia;
        // The adapter position can be RecyclerView.NO_POSITION (-1) if the holder's position is
        // not known yet when binding.
        localMedia.position = getAdapterPosition();

        final String path = mImage.getPath();
        String pictureType = mImage.getPictureType();
        final int mimeType = PictureMimeType.parsePictureType(pictureType);
        boolean isGif = PictureMimeType.isGif(pictureType);
        tv_isGif.setVisibility(isGif?View.VISIBLE:View.GONE);

        Drawable drawable;
        // In audio mode every item shows the duration with an audio icon; otherwise the video icon
        // is used and the duration shows only for the video type.
        if (pictureSelectionConfig.mimeType == PictureMimeType.ofAudio()) {
            tv_duration.setVisibility(View.VISIBLE);
            drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.picture_audio);
            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
        } else {
            drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.video_icon);
            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
            // 2 is the video picture type
            tv_duration.setVisibility(mimeType == 2
                    ? View.VISIBLE : View.GONE);
        }

        boolean isLongImg = PictureMimeType.isLongImg(mImage);
        tv_long_chart.setVisibility(isLongImg ? View.VISIBLE: View.GONE);

        // The text is set even when the badge is hidden, so a recycled holder never shows an old
        // duration.
        long duration = mImage.getDuration();
        tv_duration.setText(DateUtils.timeParse(duration));
        // Audio items skip Glide entirely and show a fixed placeholder.
        if (pictureSelectionConfig.mimeType == PictureMimeType.ofAudio()) {
            iv_picture.setImageResource(R.drawable.audio_placeholder);
        } else {
            int overrideWidth = pictureSelectionConfig.overrideWidth;
            int overrideHeight = pictureSelectionConfig.overrideHeight;
            // Either positive dimension selects a fixed override size; only when both are zero or
            // negative are thumbnails scaled by sizeMultiplier instead.
            if (overrideWidth > 0 || overrideHeight > 0) {
                options.override(overrideWidth, overrideHeight);
            } else {
                options.sizeMultiplier(pictureSelectionConfig.sizeMultiplier);
            }
            Glide.with(itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(iv_picture);
        }

        // Gallery item
        if (pictureSelectionConfig.enablePreview
                || pictureSelectionConfig.enPreviewVideo
                || pictureSelectionConfig.enablePreviewAudio) {
            ll_check.setOnClickListener(this);
        } else {
           ll_check.setOnClickListener(null);
        }

        // Item click

        contentView.setOnClickListener(this);
	}

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The position passed is getAdapterPosition at tap time, which can differ from the position
     * stored on the media during setImage.
     */
    public interface OnItemClickListener {
        void onCheckBtnClicked(ViewHolder viewHolder, LocalMedia imageModel, int position);
        void onItemClicked(ViewHolder viewHolder, LocalMedia imageModel, int position);
    }



}
