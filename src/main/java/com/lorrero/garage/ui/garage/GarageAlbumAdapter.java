/*
 * Backs the album grid with two lists that must stay index-aligned: the raw GarageAlbumBean list
 * and the holder items GarageCellNode builds from it. Binding reads holder items by position, and
 * the item count comes from their size, so every change is applied to both lists in the same
 * order.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.garage.ui.garage.holder.GarageAlbumHolder;

import com.lorrero.garage.presenter.helper.GarageCellNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GarageAlbumAdapter extends LoadMoreAdapter<BaseVH> {

    /**
     * Returned as is by getAlbums. The fragment uses its size as the load-more count and
     * serializes it for the delete screen.
     */
    private List<GarageAlbumBean> albums = new ArrayList<>();

    private List<GarageAlbumHolder.GarageAlbumItem> albumItems = new ArrayList<>();

    private LayoutInflater inflater;

    public GarageAlbumAdapter(Activity activity){
        super(activity);
        inflater = LayoutInflater.from(activity);
    }

    public void addAlbums(List<GarageAlbumBean> newAlbums){
        insertAlbums(newAlbums, null);
    }

    /**
     * A null or empty list does nothing. A non-null index inserts into both lists at that position
     * and redraws everything. A null index appends, e.g. 20 albums plus 5 new gives
     * notifyItemRangeInserted(20, 5).
     */
    public void insertAlbums(List<GarageAlbumBean> newAlbums,Integer index){
        if (newAlbums != null && newAlbums.size() > 0){

            if (index != null) {
                albums.addAll(index, newAlbums);

                GarageCellNode holderItemFactory = new GarageCellNode();
                // This local list shadows the field, so the size used in the append branch is the
                // count of new items only.
                List<GarageAlbumHolder.GarageAlbumItem> albumItems = holderItemFactory.getGarageAlbumItemList(newAlbums);
                this.albumItems.addAll(index, albumItems);
                notifyDataSetChanged();
            }else {
                int start = albums.size();
                albums.addAll(newAlbums);

                GarageCellNode holderItemFactory = new GarageCellNode();
                List<GarageAlbumHolder.GarageAlbumItem> albumItems = holderItemFactory.getGarageAlbumItemList(newAlbums);
                this.albumItems.addAll(albumItems);

                notifyItemRangeInserted(start, albumItems.size());
            }
        }
    }

    public List<GarageAlbumBean> getAlbums() {
        return albums;
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseVH holder, int position) {
        BaseHolderItem albumItem = albumItems.get(position);
        // Every album item is handed the whole albums list, not just its own bean.
        if(albumItem instanceof GarageAlbumHolder.GarageAlbumItem){
            ((GarageAlbumHolder.GarageAlbumItem)albumItem).setAlbumList(albums);
        }

        holder.setBaseItemBean(albumItem);
    }

    @Override
    public BaseVH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GarageAlbumHolder(parent,inflater);
    }

    @Override
    public int getItemViewCount() {
        return albumItems.size();
    }

    @Override
    public int getItemType(int position) {
        // The view type is the tag of the item's enum. The cast assumes getEnumType returns an
        // IntTagEnum.
        return ((IntTagEnum)albumItems.get(position).getEnumType()).getTag();
    }

    /**
     * Removes every album whose id is in ids from both lists, duplicates included, then redraws
     * the whole list. ids must not be null, since contains is called on it.
     */
    public void removeAlbumsByIds(List<Integer> ids){
        Iterator<GarageAlbumBean> albumIterator = albums.iterator();
        while (albumIterator.hasNext()){
            GarageAlbumBean ablumItem = albumIterator.next();
            if(ids.contains(ablumItem.getId())){
                albumIterator.remove();
            }
        }

        Iterator<GarageAlbumHolder.GarageAlbumItem> albumItemIterator = albumItems.iterator();

        while (albumItemIterator.hasNext()){
            GarageAlbumHolder.GarageAlbumItem ablumItem = albumItemIterator.next();
            GarageAlbumBean tempAlbum = ablumItem.getObjectBean();
            if(ids.contains(tempAlbum.getId())){
                albumItemIterator.remove();
            }
        }

        notifyDataSetChanged();

    }
}
