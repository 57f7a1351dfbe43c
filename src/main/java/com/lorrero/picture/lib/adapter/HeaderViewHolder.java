/*
 * Builds the view holder for the header row of the media grid, labelling it according to the
 * configured selection type. The constructor caches the shared config, the header view and its
 * title text view, then sets the title once.
 */
package com.lorrero.picture.lib.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    TextView tv_title_camera;
    View headerView;
    PictureSelectionConfig config;

    public HeaderViewHolder(View headerView, PictureSelectionConfig config) {
        super(headerView);
        this.config = config;
        this.headerView = headerView;
        this.tv_title_camera = headerView.findViewById(R.id.tv_title_camera);
        // Only the audio type gets the recording label; every other mime type falls back to the
        // take-picture text.
        String title = config.mimeType == PictureMimeType.ofAudio()
                ? headerView.getContext().getString(R.string.picture_tape)
                : headerView.getContext().getString(R.string.picture_take_picture);
        tv_title_camera.setText(title);
    }
}
