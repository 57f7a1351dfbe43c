package com.lorrero.base.event;

/**
 * Event naming a deleted feed by id; the shop id stays "" unless a setter gives one.
 */
public class FeedDeleteEvent extends BaseLiveDataEvent {

    private int feedId;
    private String shopEncodeId = "";

    public FeedDeleteEvent(int feedId) {
        this.feedId = feedId;
    }

    public int getFeedId() {
        return feedId;
    }

    public String getShopEncodeId() {
        return shopEncodeId;
    }

    public void setShopEncodeId(String shopEncodeId) {
        this.shopEncodeId = shopEncodeId;
    }
}
