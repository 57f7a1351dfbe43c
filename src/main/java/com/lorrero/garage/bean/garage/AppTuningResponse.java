package com.lorrero.garage.bean.garage;

/**
 * Answer of adding or changing a tuning part: the part's id on the server.
 */
public class AppTuningResponse {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
