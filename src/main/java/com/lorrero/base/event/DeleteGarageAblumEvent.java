package com.lorrero.base.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Event carrying the ids of deleted garage albums.
 */
public class DeleteGarageAblumEvent extends BaseLiveDataEvent {

    private List<Integer> deleteAblumIds = new ArrayList<>();

    public DeleteGarageAblumEvent(List<Integer> deleteAblumIds) {
        // This replaces the default empty list with the caller's list as given, so a null argument
        // makes the getter return null.
        this.deleteAblumIds = deleteAblumIds;
    }

    public List<Integer> getDeleteAblumIds() {
        return deleteAblumIds;
    }
}
