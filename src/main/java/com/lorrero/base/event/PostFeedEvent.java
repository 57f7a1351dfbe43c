/*
 * Event raised for a posted feed. Until setters change them, the shop id is "" and the
 * share-dialog flag is true, so listeners that read the flag will show the dialog by default.
 */
package com.lorrero.base.event;

public class PostFeedEvent extends BaseLiveDataEvent {

    private int feedId;
    private String shopEncodeId = "";
    private boolean isShowShareDialog = true;

    public PostFeedEvent(int feedId) {
        this.feedId = feedId;
    }

    public int getFeedId() {
        return feedId;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public String getShopEncodeId() {
        return shopEncodeId;
    }

    public void setShopEncodeId(String shopEncodeId) {
        this.shopEncodeId = shopEncodeId;
    }

    public boolean isShowShareDialog() {
        return isShowShareDialog;
    }

    public void setShowShareDialog(boolean showShareDialog) {
        isShowShareDialog = showShareDialog;
    }
}
