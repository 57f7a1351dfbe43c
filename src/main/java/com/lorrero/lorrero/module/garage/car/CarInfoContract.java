package com.lorrero.lorrero.module.garage.car;

import com.lorrero.base.entity.car.CarFriend;
import com.lorrero.base.entity.car.GarageCarInfo;
import com.lorrero.base.ui.ErrorCallback;

import com.lorrero.lorrero.base.BasePresenter;

/**
 * Contract between the car-detail screen and its presenter. Car-friend failures go to
 * onCarFriendsError, not onError, so they can be handled apart from the car-info load.
 */
public interface CarInfoContract {

    interface View extends ErrorCallback {

        /**
         * show my car info for onec view
         * @param info car detail
         */
        void showCarInfo(GarageCarInfo info);

        /**
         * show car friends
         * @param data
         * @param loadMore
         */
        void showCarFriends(CarFriend data, boolean loadMore);

        /**
         * Reports only getCarFriends failures, separately from the general onError.
         */
        void onCarFriendsError(String errorCause);

        @Override
        void onError(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * get my car detail
         * @param garageId
         */
        void getCarInfo(int garageId);


        /**
         * get car friends list
         * @param page
         */
        void getCarFriends(String page, String userId);

    }

}
