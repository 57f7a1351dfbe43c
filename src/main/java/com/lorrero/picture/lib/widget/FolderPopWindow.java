/*
 * Popup holding a RecyclerView of folders, each row showing a name, a count and a first image
 * loaded with Glide. bindFolder replaces the list that the adapter shares with getFolders. Tapping
 * a row marks it as the only checked folder, closes the popup and passes the folder's name and
 * images to the listener. The arrow on the title view follows the popup state: showAsDropDown sets
 * the up arrow and dismiss sets the down arrow. Nothing appears on the title until
 * setPictureTitleView has been called.
 */
package com.lorrero.picture.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.entity.LocalMediaFolder;
import com.lorrero.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the media folders under the picker's title; the title's arrow points up while
 * it is open.
 */
public class FolderPopWindow extends PopupWindow {
    private final Context context;
    private final FolderAdapter adapter = new FolderAdapter();
    private Drawable drawableUp;
    private Drawable drawableDown;
    private TextView pictureTitleView;
    private OnItemClickListener onItemClickListener;

    public FolderPopWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 60% of the screen height, for example 1200 px on a 2000 px screen.
        setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.6));
        // Focusable and outside-touchable, with the background set below, let a touch outside or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        RecyclerView folderList = contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(adapter);
        // Default arrows; the setters below can replace them.
        drawableUp = context.getResources().getDrawable(R.drawable.arrow_up);
        drawableDown = context.getResources().getDrawable(R.drawable.arrow_down);
    }

    public void setDrawableUp(Drawable drawableUp) {
        this.drawableUp = drawableUp;
    }

    public void setDrawableDown(Drawable drawableDown) {
        this.drawableDown = drawableDown;
        // Puts the new down arrow on the title right away.
        showArrow(drawableDown);
    }

    public void setPictureTitleView(TextView pictureTitleView) {
        this.pictureTitleView = pictureTitleView;
        // The title gets whichever arrow matches the popup's current state.
        showArrow(isShowing() ? drawableUp : drawableDown);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void bindFolder(List<LocalMediaFolder> folders) {
        // null becomes an empty list; any other list is kept by reference, so getFolders returns
        // that same list.
        adapter.folders = folders == null ? new ArrayList<LocalMediaFolder>() : folders;
        adapter.notifyDataSetChanged();
    }

    public List<LocalMediaFolder> getFolders() {
        return adapter.folders;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // The arrow flips only after the popup is shown.
        showArrow(drawableUp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every close that goes through dismiss, including a row click, restores the down arrow.
        showArrow(drawableDown);
    }

    private void showArrow(Drawable arrow) {
        // Does nothing until both the title view and the arrow are present.
        if (pictureTitleView == null || arrow == null) {
            return;
        }
        // Bounds are required by setCompoundDrawables; the intrinsic size is used.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        // Replaces all four compound drawables, leaving only the arrow on the right.
        pictureTitleView.setCompoundDrawables(null, null, arrow, null);
    }

    public interface OnItemClickListener {
        void onItemClick(String folderName, List<LocalMedia> images);
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        /**
         * Shared with the outer class through bindFolder and getFolders.
         */
        List<LocalMediaFolder> folders = new ArrayList<>();

        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.picture_album_folder_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            final LocalMediaFolder folder = folders.get(position);
            holder.name.setText(folder.getName());
            holder.num.setText("(" + folder.getImageNum() + ")");
            // The selected state lets the row's background show the checked folder.
            holder.itemView.setSelected(folder.isChecked());
            // Loads with the popup's context and shows the placeholder while the first image
            // loads.
            Glide.with(context).load(folder.getFirstImagePath())
                    .apply(new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop())
                    .into(holder.firstImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks by identity, so exactly the tapped folder stays checked, even if
                    // another has the same name.
                    for (LocalMediaFolder each : folders) {
                        each.setChecked(each == folder);
                    }
                    // The order is refresh, then close, then report, so the listener already sees
                    // the updated checked flags.
                    notifyDataSetChanged();
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(folder.getName(), folder.getImages());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    private static class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView firstImage;
        final TextView name;
        final TextView num;

        FolderHolder(View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.first_image);
            name = itemView.findViewById(R.id.tv_folder_name);
            num = itemView.findViewById(R.id.image_num);
        }
    }
}
