/*
 * Receives the results of tribe operations, where each success callback has a matching fail
 * callback. Every body is empty and the class is abstract, so it is used through a subclass that
 * overrides only the callbacks it needs. The rest stay no-ops.
 */
package com.lorrero.tribe.view;

import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.entity.tribe.TribeCategoryBean;

import java.util.List;

public abstract class TribeView {
    public void onLoadCategorySuccess(List<TribeCategoryBean> tribeCategoryBeans){

    }

    public void onLoadCategoryFail(Throwable e){

    }

    public void onLoadCategoryTribeListSuccess (List<TribeBean> tribeList) {

    }

    public void onLoadCategoryTribeListFail (Throwable e){

    }

    public void onJoinTribeSuccess(int tribeId) {

    }

    /**
     * Fail callbacks that carry the tribe id, user id or start value let the view tell which
     * request failed.
     */
    public void onJoinTribeFail (Throwable e, int tribeId) {

    }

    public void onLeaderRemoveUserSuc(int tribeId, int userID){

    }

    public void onLeaderRemoveUserFail(int tribeID, int userId, Throwable e){

    }

    public void onLoadTribeInfoSuc (TribeBean tribeBean) {

    }

    public void onLoadTribeInfoFail (Throwable e, int tribeID) {

    }

    public void quitTribeSuc (TribeBean tribeBean) {

    }

    public void quitTribeFail (Throwable e) {

    }

    public void onLoadTribeListSuccess (List<TribeBean> tribeBeans, int start){

    }

    public void onLoadTribeListFail (Throwable e, int start){

    }

    public void onLoadUserTribeListSuc(List<TribeBean> list){

    }

    public void onLoadUserTribeListFail (Throwable e){

    }
    /**
     * Receives the tribe together with the answer, whereas checkifCanPost returns only a Boolean.
     */
    public void onCheckIfCanPostSuccess(TribeBean tribe, Boolean canPost) {

    }

    public void onCheckIfCanPostFail(Throwable e){

    }

    public void onRemoveFeedFromTribeSuc (int feedId, int tribeId) {

    }

    /**
     * Unlike the other fail callbacks, this one gets no Throwable, only the feed and tribe ids.
     */
    public void onRemoveFeedFromTribeFail (int feedId, int tribeId) {

    }

}
