/*
 * Carries the single GarageBean from the garage detail request, which loadGarageDetail checks for
 * null.
 */
package com.lorrero.garage.bean.garage;

import com.lorrero.base.entity.garage.GarageBean;

public class GarageDetailResponse {
    private GarageBean garage;

    public GarageBean getGarage() {
        return garage;
    }

    public void setGarage(GarageBean garage) {
        this.garage = garage;
    }
}
