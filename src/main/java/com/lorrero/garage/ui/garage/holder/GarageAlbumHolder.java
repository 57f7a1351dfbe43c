/*
 * Shows one garage album photo as a list cell and opens the photo viewer when the photo is tapped.
 * The adapter builds a GarageAlbumItem carrying the photo, the cell size and the whole album list.
 * setBaseItemBean sizes the cell and loads the image. A tap on the image calls openPhotoView,
 * which serializes the whole list to JSON and routes to "photo_view" with the tapped photo's
 * index. The item must be bound before a tap, since openPhotoView reads it back.
 */
package com.lorrero.garage.ui.garage.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.garage.R;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.ui.typeEnum.GarageAblumItemType;
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper;

import java.util.List;

public class GarageAlbumHolder extends BaseVH<GarageAlbumHolder.GarageAlbumItem> implements View.OnClickListener {
    LoadUriSimpleDraweeView albumImage;

    public GarageAlbumHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_garage_ablum, parent, false));
        albumImage = (LoadUriSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_garage_ablum);
        albumImage.setOnClickListener(this);
        // Width is forced to fill the parent once, at creation; the height is set per item in
        // setBaseItemBean.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }


    public void openPhotoView() {
        // A null list means there is nothing to browse, so the tap does nothing.
        List<GarageAlbumBean> albumBeanList = getBaseItemBean().getAlbumList();
        if (albumBeanList != null) {
            String photoListStr = JsonUtil.instance2JsonStr(MultiAlbumConvertHelper.convertGarageAlbum2photoList(albumBeanList));
            // The position comes from indexOf, so the bound photo must be equal to an element of
            // the list; if it is not, -1 is sent as the position.
            new LorreroRouter()
                    .build("photo_view")
                    .with("photo_info", photoListStr)
                    .with("photo_posotion", albumBeanList.indexOf(getBaseItemBean().getObjectBean()))
                    .go(itemView.getContext());
        }

    }

    @Override
    public void setBaseItemBean(GarageAlbumItem item) {
        super.setBaseItemBean(item);
        // Height comes from the item's Size, so each cell can have its own height; for example, a
        // Size with height 300 makes this row 300 pixels tall.
        itemView.getLayoutParams().height = item.getSize().getHeight();
        albumImage.setImageSize480Webp(item.getObjectBean().getImage());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.simpledraweeview_garage_ablum) {
            openPhotoView();
        }
    }

    public static class GarageAlbumItem extends BaseHolderItem<GarageAlbumBean, GarageAblumItemType> {
        private Size size;
        private List<GarageAlbumBean> albumList;

        public GarageAlbumItem(GarageAlbumBean objectBean, GarageAblumItemType baseContext, Size size, List<GarageAlbumBean> albumList) {
            super(objectBean, baseContext);
            this.size = size;
            this.albumList = albumList;
        }

        public List<GarageAlbumBean> getAlbumList() {
            return albumList;
        }

        public Size getSize() {
            return size;
        }

        public void setAlbumList(List<GarageAlbumBean> albumList) {
            this.albumList = albumList;
        }
    }

}
