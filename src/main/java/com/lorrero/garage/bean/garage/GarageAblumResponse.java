/*
 * Holds one page of album pictures as the list call returns them.
 */
package com.lorrero.garage.bean.garage;

import com.lorrero.base.entity.garage.GarageAlbumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a garage's album (garageAlbums/list).
 */
public class GarageAblumResponse {
    /**
     * Starts as an empty list; setAlbums stores the given list itself, so a null passed in
     * replaces it.
     */
    private List<GarageAlbumBean> albums = new ArrayList<>();

    public List<GarageAlbumBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<GarageAlbumBean> albums) {
        this.albums = albums;
    }
}
