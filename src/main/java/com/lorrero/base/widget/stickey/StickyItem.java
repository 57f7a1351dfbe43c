package com.lorrero.base.widget.stickey;

/**
 * One row of a StickyRecyclerViewAdapter: its data and its type. A row whose type equals the
 * adapter's header type is a sticky header.
 */
public class StickyItem<T> {
    private T data;
    private int type;

    public StickyItem(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
