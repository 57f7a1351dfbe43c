/*
 * Wraps the album images the server returns once a batch of garage album uploads has been
 * submitted.
 */
package com.lorrero.garage.bean.garage;

import com.lorrero.base.entity.garage.GarageAlbumBean;

import java.util.List;

public class UploadGarageAblumResponse {
    private List<GarageAlbumBean> images;

    public List<GarageAlbumBean> getImages() {
        return images;
    }

    public void setImages(List<GarageAlbumBean> images) {
        this.images = images;
    }
}
