/*
 * Holds empty success and failure hooks for loading a tuning record and for removing, modifying or
 * adding a part; a subclass overrides only the ones it needs.
 */
package com.lorrero.garage.view;

import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.entity.garage.PartBean;

public abstract class GarageTuningView {

    public void onloadGarageTuningSuc(GarageTuningBean result) {
    }

    public void onloadGarageTuningFail(Throwable t) {
    }

    public void onRemoveTuningPartSuc(PartBean partBean) {
    }

    /**
     * Only this failure hook also receives the PartBean involved.
     */
    public void onRemoveTuningPartFail(Throwable t, PartBean partBean) {
    }

    public void onModifyTuningPartSuc(PartBean partBean) {
    }

    public void onModifyTuningPartFail(Throwable t) {
    }

    public void onAddTuningPartSuc(PartBean partBean) {
    }

    public void onAddTuningPartFail(Throwable t) {
    }

}
