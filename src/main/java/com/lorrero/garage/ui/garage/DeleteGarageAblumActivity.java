/*
 * Shows a three-column grid of a garage's album photos, passed in as a JSON string. The user ticks
 * photos and presses the top bar's right button to delete them through GarageCarPresenter.
 * Selection lives in SelectableAlbum wrappers owned by the adapter, so a holder's toggle writes
 * straight into the adapter's list, which getSelectedAlbums later reads. After a successful delete
 * the returned ids are removed from the grid, and the screen closes once none remain. Tapping a
 * photo instead opens the photo viewer at that position.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

import app.context.AppContextHolder;

import com.lorrero.garage.view.GarageCarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(value = "garage_ablum_delete")
public class DeleteGarageAblumActivity extends BaseActivity {
    /**
     * Filled from the "garage_ablum_list" extra by the generated injector, then parsed into
     * GarageAlbumBean objects in onCreate.
     */
    @InjectParam(key = "garage_ablum_list")
    String garageAblumListStr;

    @InjectParam(key = "garage_id")
    int garageId;

    RecyclerView recyclerviewDeleteGarageAblum;

    private DeleteAlbumAdapter deleteGarageAblumAdapter;

    private List<GarageAlbumBean> garageAlbumBeanList;

    private GarageCarPresenter garageCarPresenter;

    /**
     * Pairs an album bean with a mutable tick state. setAlbums always creates these unselected, so
     * a fresh list starts with nothing ticked.
     */
    static class SelectableAlbum {
        private GarageAlbumBean bean;
        private boolean selected;

        public SelectableAlbum(GarageAlbumBean bean, boolean selected) {
            this.bean = bean;
            this.selected = selected;
        }

        public GarageAlbumBean getBean() {
            return bean;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    static interface DeleteAlbumClickListener{
        void onItemClick(Context context, SelectableAlbum album, int position);
    }

    static class DeleteAlbumAdapter extends RecyclerView.Adapter<DeleteAlbumViewHolder> {
        private int itemWidth;
        private LayoutInflater inflater;
        private List<SelectableAlbum> items = new ArrayList<>();

        public DeleteAlbumAdapter(Activity activity) {
            inflater = activity.getLayoutInflater();
            // One third of the screen width, using integer division. A 1080px screen gives 360px
            // cells, which fill the three-column grid exactly.
            itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) / 3;
        }

        private DeleteAlbumClickListener clickListener = new DeleteAlbumClickListener() {
            @Override
            public void onItemClick(Context context, SelectableAlbum album, int position) {
                // Builds the viewer list from every item, not just the ticked ones, so the
                // holder's adapter position indexes the same sequence the viewer receives.
                List<LorreroMutilPhotoDragActivityV2.PhotoInfo> photoInfoList = new ArrayList<>();
                for(SelectableAlbum selectableAlbum : items) {
                    GarageAlbumBean bean = selectableAlbum.getBean();
                    LorreroMutilPhotoDragActivityV2.PhotoInfo photoInfo = new LorreroMutilPhotoDragActivityV2.PhotoInfo();
                    photoInfo.setImage(bean.getImage());
                    photoInfo.setWidth(bean.getWidth());
                    photoInfo.setHeight(bean.getHeight());
                    photoInfoList.add(photoInfo);
                }
                new LorreroRouter().build("photo_view")
                        .with("photo_info", JsonUtil.instance2JsonStr(photoInfoList))
                        .with("photo_posotion", position)
                        .go(context);
            }
        };

        @NonNull
        @Override
        public DeleteAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_delete_garage_ablum_layout, parent, false);
            // Width and height are both itemWidth, so every cell is square no matter what size the
            // inflated layout declares.
            view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
            return new DeleteAlbumViewHolder(view, clickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull final DeleteAlbumViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list with fresh unselected wrappers and redraws everything, so any
         * earlier ticks are discarded.
         */
        public void setAlbums(List<GarageAlbumBean> albums) {
            List<SelectableAlbum> selectableAlbumList = new ArrayList<>();
            for(GarageAlbumBean albumBean : albums) {
                selectableAlbumList.add(new SelectableAlbum(albumBean, false));
            }
            items.clear();
            items.addAll(selectableAlbumList);
            notifyDataSetChanged();
        }

        /**
         * Returns beans in grid order. The list is empty, never null, when nothing is ticked, and
         * onTopBarRightClick checks for that case.
         */
        public List<GarageAlbumBean> getSelectedAlbums() {
            List<GarageAlbumBean> beanList = new ArrayList<>();
            for(SelectableAlbum selectableAlbum : items) {
                if(selectableAlbum.isSelected()) {
                    beanList.add(selectableAlbum.getBean());
                }
            }
            return beanList;
        }

        public void removeAlbums(List<Integer> ids) {
            // Removing through the iterator lets items shrink while it is being traversed without
            // a ConcurrentModificationException. Matching uses List.contains, that is equals, on
            // each bean's id.
            Iterator<SelectableAlbum> iterator = items.iterator();
            while (iterator.hasNext()) {
                SelectableAlbum item = iterator.next();
                if(ids.contains(item.getBean().getId())) {
                    iterator.remove();
                }
            }
            notifyDataSetChanged();
        }
    }

    static class DeleteAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        LoadUriSimpleDraweeView imageView;
        ImageView selectView;
        private SelectableAlbum item;

        private DeleteAlbumClickListener listener;

        public DeleteAlbumViewHolder(View itemView, DeleteAlbumClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpledraweeview_garage_ablum);
            selectView = itemView.findViewById(R.id.imageview_select);
            imageView.setOnClickListener(this);
            selectView.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * Flips the view's selected state and the wrapper's flag together. This stays consistent
         * only because bind first copies the wrapper's flag into the view.
         */
        public void toggleSelect() {
            boolean selected = selectView.isSelected();
            selectView.setSelected(!selected);
            item.setSelected(!selected);
        }

        public void notifyItemClick() {
            if(listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION while the holder is not tied
                // to an adapter item, and that value is passed on unchanged.
                listener.onItemClick(itemView.getContext(), item, getAdapterPosition());
            }
        }

        public void bind(SelectableAlbum item) {
            this.item = item;
            // The selection is reapplied on every bind, so a recycled holder never shows the tick
            // of the item it displayed before.
            selectView.setSelected(item.isSelected());
            imageView.setImageSize320Webp(item.getBean().getImage());
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The image and the tick box share one listener. The view id decides whether the tap
            // opens the viewer or toggles selection.
            if(id == R.id.simpledraweeview_garage_ablum) {
                notifyItemClick();
            } else if(id == R.id.imageview_select) {
                toggleSelect();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_garage_ablum);
        recyclerviewDeleteGarageAblum = findViewById(R.id.recyclerview_delete_garage_ablum);
        // Must run before the JSON parse below, since it is what fills garageAblumListStr.
        Router.injectParams(this);
        garageAlbumBeanList = JsonUtil.jsonStr2InstanceList(garageAblumListStr, GarageAlbumBean.class);
        deleteGarageAblumAdapter = new DeleteAlbumAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerviewDeleteGarageAblum.setLayoutManager(gridLayoutManager);
        recyclerviewDeleteGarageAblum.setAdapter(deleteGarageAblumAdapter);
        deleteGarageAblumAdapter.setAlbums(garageAlbumBeanList);
        // Created after the adapter exists, because the success callback removes items from it and
        // checks its count.
        garageCarPresenter = new GarageCarPresenter(new GarageCarView() {
            @Override
            public void onDeleteAblumFail(Throwable ex) {
                super.onDeleteAblumFail(ex);
                dismissMiddleView();
                ToastUtils.showShort(R.string.delete_fail);
            }

            @Override
            public void onDeleteAblumSuc(List<Integer> albumsIds) {
                super.onDeleteAblumSuc(albumsIds);
                dismissMiddleView();
                ToastUtils.showShort(R.string.delete_sucess);
                deleteGarageAblumAdapter.removeAlbums(albumsIds);
                // Once the last album is deleted, there is nothing left to manage, so the activity
                // closes.
                if(deleteGarageAblumAdapter.getItemCount() == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onTopBarRightClick() {
        super.onTopBarRightClick();
        // This local shadows the field of the same name and holds only the ticked albums, not the
        // full list.
        List<GarageAlbumBean> garageAlbumBeanList = deleteGarageAblumAdapter.getSelectedAlbums();
        if(garageAlbumBeanList.size() == 0) {
            ToastUtils.showShort(R.string.choose_at_least_one_ablum);
            return;
        }
        // The progress view shown here is hidden by dismissMiddleView in both the success and
        // failure callbacks.
        showProgress(getString(R.string.deleting));
        garageCarPresenter.deleteGarageAlbums(garageId, garageAlbumBeanList);
    }
}
