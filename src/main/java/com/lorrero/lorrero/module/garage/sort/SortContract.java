/*
 * Defines the car-sort contract: the presenter sends the garage ids as a bracketed,
 * comma-separated string, and the view hears success or an error message.
 */
package com.lorrero.lorrero.module.garage.sort;

import com.lorrero.base.ui.ErrorCallback;

import com.lorrero.lorrero.base.BasePresenter;

public interface SortContract {

    interface View extends ErrorCallback {

        /**
         * sort my cars done.
         */
        void onSortSuccess();

        @Override
        void onError(String errcorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * @param garageids [33,52]
         */
        void sortMyCars(String garageids);
    }

}
