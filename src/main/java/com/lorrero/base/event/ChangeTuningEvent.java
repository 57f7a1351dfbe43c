/*
 * Event describing a change to one tuning part of one garage category. operation should be one of
 * the three constants below, but nothing here checks that. The part, garage id and category id are
 * fixed by the constructor but can still be replaced through setters.
 */
package com.lorrero.base.event;

import com.lorrero.base.entity.garage.PartBean;

/**
 * 改装件变化
 */
public class ChangeTuningEvent extends BaseLiveDataEvent {

    public static final int ADD_OPERATION = 1;
    public static final int REMOVE_OPERATION = 2;
    public static final int CHANGE_OPERATION = 3;

    private int operation;
    private PartBean partBean;

    private int garageId;
    private int categoryId;

    public ChangeTuningEvent(int operation, int garageId, int categoryId, PartBean partBean) {
        this.operation = operation;
        this.garageId = garageId;
        this.categoryId = categoryId;
        this.partBean = partBean;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public PartBean getPartBean() {
        return partBean;
    }

    public void setPartBean(PartBean partBean) {
        this.partBean = partBean;
    }

    public int getGarageId() {
        return garageId;
    }

    public void setGarageId(int garageId) {
        this.garageId = garageId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
