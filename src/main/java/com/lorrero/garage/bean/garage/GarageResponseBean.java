/*
 * Holds one page of garages and a separate next car, both read by the garage list request's
 * success callback.
 */
package com.lorrero.garage.bean.garage;

import com.lorrero.base.entity.garage.GarageBean;

import java.util.ArrayList;
import java.util.List;

public class GarageResponseBean {

    /**
     * Starts as an empty list, but setGarages can replace it with any value, including null.
     */
    private List<GarageBean> garages = new ArrayList<>();
    private GarageBean nextCar;

    public List<GarageBean> getGarages() {
        return garages;
    }

    public GarageBean getNextCar() {
        return nextCar;
    }

    public void setGarages(List<GarageBean> garages) {
        this.garages = garages;
    }

    public void setNextCar(GarageBean nextCar) {
        this.nextCar = nextCar;
    }
}
