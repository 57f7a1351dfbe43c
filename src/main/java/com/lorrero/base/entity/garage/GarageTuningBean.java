/*
 * Carries a garage's tuning parts together with their total count and cost. Both totals are stored
 * values, set separately and never computed from the list.
 */
package com.lorrero.base.entity.garage;

import java.util.ArrayList;
import java.util.List;

public class GarageTuningBean {
    private int tuningPartsCost;
    private int tuningPartsCount;
    /**
     * Starts as an empty list, so reads are non-null until setTuningParts stores null.
     */
    private List<TuningPartBean> tuningParts = new ArrayList<>();

    public List<TuningPartBean> getTuningParts() {
        return tuningParts;
    }

    public int getTuningPartsCost() {
        return tuningPartsCost;
    }

    public int getTuningPartsCount() {
        return tuningPartsCount;
    }

    public void setTuningParts(List<TuningPartBean> tuningParts) {
        this.tuningParts = tuningParts;
    }

    public void setTuningPartsCost(int tuningPartsCost) {
        this.tuningPartsCost = tuningPartsCost;
    }

    public void setTuningPartsCount(int tuningPartsCount) {
        this.tuningPartsCount = tuningPartsCount;
    }
}
