package com.lorrero.base.event;

import com.lorrero.base.entity.tribe.TribeBean;

/**
 * Event carrying an updated tribe bean, which can be swapped later with the setter.
 */
public class UpDateTribeEvent extends BaseLiveDataEvent {

    private TribeBean tribeBean;

    public UpDateTribeEvent(TribeBean tribeBean) {
        this.tribeBean = tribeBean;
    }

    public TribeBean getTribeBean() {
        return tribeBean;
    }

    public void setTribeBean(TribeBean tribeBean) {
        this.tribeBean = tribeBean;
    }
}
