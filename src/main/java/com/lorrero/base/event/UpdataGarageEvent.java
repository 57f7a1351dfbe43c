package com.lorrero.base.event;

/**
 * Event carrying a garage id and url. The constructor overwrites the "" default, so passing null
 * leaves the url null.
 */
public class UpdataGarageEvent extends BaseLiveDataEvent {

    private String garageUrl = "";
    private int garageId;

    public UpdataGarageEvent(String garageUrl, int garageId) {
        this.garageUrl = garageUrl;
        this.garageId = garageId;
    }

    public String getGarageUrl() {
        return garageUrl;
    }

    public int getGarageId() {
        return garageId;
    }
}
