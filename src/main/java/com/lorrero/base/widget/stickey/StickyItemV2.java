package com.lorrero.base.widget.stickey;

/**
 * A row of a StickyRecyclerViewAdapterV2 list; with head set it is a sticky header.
 */
public class StickyItemV2<T> {
    private T data;
    private boolean head;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }
}
