/*
 * Backs the media picker grid: getItemCount and getItemViewType put an optional camera cell at
 * position 0 and shift every media cell by one. Each bind sets the image, the check state taken
 * from selectImages, and click handlers. A click either asks the listener to preview or toggles
 * the pick through changeCheckboxState. Every pick change renumbers the picked media, redraws the
 * whole grid and reports the pick to OnPhotoSelectChangedListener, which also receives camera-cell
 * clicks.
 */
package com.lorrero.picture.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.tools.AttrsUtils;
import com.lorrero.picture.lib.tools.ToastManage;
import com.lorrero.picture.lib.tools.VoiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: an optional camera cell first, then one cell per media. It keeps the pick
 * within the settings' limits (single mode swaps the pick, multi mode stops at maxSelectNum).
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    protected final Context context;
    protected final PictureSelectionConfig config;
    private final LayoutInflater inflater;
    /**
     * Read from the theme attribute; when true, each picked cell shows its pick number instead of
     * only a selected state.
     */
    private final boolean checkNumMode;
    /**
     * While true, every media sits one position after its list index.
     */
    private boolean showCamera;
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * The order of this list gives the pick numbers shown in the grid.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private OnPhotoSelectChangedListener imageSelectChangedListener;

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        this.inflater = LayoutInflater.from(context);
        this.showCamera = config.isCamera;
        this.checkNumMode = AttrsUtils.getTypeValueBoolean(context, R.attr.picture_checkNumMode);
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void bindImagesData(List<LocalMedia> images) {
        // A null list is stored as an empty one, so getItemCount and binding never see null.
        this.images = images == null ? new ArrayList<LocalMedia>() : images;
        notifyDataSetChanged();
    }

    /**
     * Marks these media as picked (a copy of the list is kept) and reports the new pick.
     */
    public void bindSelectImages(List<LocalMedia> images) {
        List<LocalMedia> selection = new ArrayList<>();
        if (images != null) {
            selection.addAll(images);
        }
        this.selectImages = selection;
        // Writes num and checked on the picked media objects themselves, which may also sit in
        // images.
        renumber();
        notifyDataSetChanged();
        onSelectImagesChange(selectImages, -1);
    }

    public List<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        this.imageSelectChangedListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // With 10 media and the camera shown, the grid has 11 cells.
        return showCamera ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            View view = inflater.inflate(R.layout.picture_item_camera, parent, false);
            return new HeaderViewHolder(view, config);
        }
        return new ViewHolder(parent, inflater, config);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.onTakePhoto();
                    }
                }
            });
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // With the camera shown, adapter position 3 binds images[2].
        final LocalMedia media = images.get(showCamera ? position - 1 : position);
        viewHolder.setImage(media);
        showSelected(viewHolder, media);
        viewHolder.setOnItemClickListener(new ViewHolder.OnItemClickListener() {
            @Override
            public void onCheckBtnClicked(ViewHolder holder, LocalMedia imageModel, int position) {
                changeCheckboxState(holder, imageModel);
            }

            @Override
            public void onItemClicked(ViewHolder holder, LocalMedia imageModel, int position) {
                int index = showCamera ? position - 1 : position;
                int mimeType = PictureMimeType.parsePictureType(imageModel.getPictureType());
                // In single mode (selectionMode 1), video and audio always open a preview; images
                // need enablePreview in either mode. A click on media that is not previewable
                // toggles its pick instead.
                boolean previewable = (mimeType == PictureMimeType.ofImage() && config.enablePreview)
                        || (mimeType == PictureMimeType.ofVideo() && (config.enPreviewVideo || config.selectionMode == 1))
                        || (mimeType == PictureMimeType.ofAudio() && (config.enablePreviewAudio || config.selectionMode == 1));
                if (previewable) {
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.onPictureClick(imageModel, index);
                    }
                } else {
                    changeCheckboxState(holder, imageModel);
                }
            }
        });
    }

    public boolean isSelected(LocalMedia media) {
        return indexOfSelected(media) >= 0;
    }

    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            LocalMedia selected = selectImages.get(i);
            // Picks are matched by path, not by object, so a picked media with a null path never
            // matches.
            if (selected.getPath() != null && TextUtils.equals(selected.getPath(), media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void showSelected(ViewHolder holder, LocalMedia media) {
        int index = indexOfSelected(media);
        holder.check.setSelected(index >= 0);
        // The third picked media shows "3" in number mode; unpicked cells show no text.
        holder.check.setText(checkNumMode && index >= 0 ? String.valueOf(index + 1) : "");
    }

    /**
     * Picks or unpicks media. A new pick in single mode replaces the earlier one; in multi mode it
     * is refused once maxSelectNum media are picked.
     */
    public void changeCheckboxState(ViewHolder holder, LocalMedia media) {
        int index = indexOfSelected(media);
        if (index >= 0) {
            selectImages.remove(index);
        } else {
            // Single mode drops the earlier pick before adding, so at most one media stays picked.
            if (config.selectionMode == 1) {
                selectImages.clear();
            } else if (selectImages.size() >= config.maxSelectNum) {
                boolean video = PictureMimeType.parsePictureType(media.getPictureType()) == PictureMimeType.ofVideo();
                ToastManage.show(context, context.getString(video
                        ? R.string.picture_message_video_max_num
                        : R.string.picture_message_max_num, config.maxSelectNum));
                return;
            }
            selectImages.add(media);
            if (config.openClickSound) {
                VoiceUtils.playVoice(context, true);
            }
        }
        // Renumbering after a removal closes the gap: removing the first of three picks makes the
        // others 1 and 2.
        renumber();
        notifyDataSetChanged();
        // A null holder, as from a caller without a cell, is reported as position -1.
        onSelectImagesChange(selectImages, holder == null ? -1 : holder.getAdapterPosition());
    }

    private void renumber() {
        for (int i = 0; i < selectImages.size(); i++) {
            LocalMedia media = selectImages.get(i);
            // Numbers are 1-based to match the text shown in number mode.
            media.setNum(i + 1);
            media.setChecked(true);
        }
    }

    /**
     * Called after every change of the pick; selectedIndex is the adapter position of the cell
     * that changed it (-1 when the whole pick was set).
     */
    protected void onSelectImagesChange(List<LocalMedia> list, int selectedIndex) {
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onChange(list, selectedIndex);
        }
    }

    public interface OnPhotoSelectChangedListener {
        void onTakePhoto();

        void onChange(List<LocalMedia> selectImages, int position);

        void onPictureClick(LocalMedia media, int position);
    }
}
