/*
 * Lists result hooks for garage car operations as empty methods, so a subclass overrides only the
 * outcomes it handles and the rest do nothing. Most operations have a success hook and a failure
 * hook. Failures usually carry the Throwable, and some list loads also pass back a page number or
 * id. onLoadNextCarSuccess has no failure partner, and the tuning hooks repeat the signatures in
 * GarageTuningView.
 */
package com.lorrero.garage.view;

import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.entity.user.User;

import java.util.List;

public abstract class GarageCarView {

    public void onloadAuthorMsgListFail(Throwable t) {
    }

    public void onloadAuthorMsgListSuc(List<String> result) {
    }

    public void onDeleteAblumFail(Throwable t) {
    }

    public void onDeleteAblumSuc(List<Integer> garageIds) {
    }

    public void onUploadGarageAblumFail(Throwable t) {
    }

    public void onUploadGarageAblumSuc(List<GarageAlbumBean> result) {
    }

    /**
     * Both album list hooks carry the same int id, so a success or failure can be matched to the
     * load it answers.
     */
    public void onLoadGarageAblumListFail(Throwable t, int id) {
    }

    public void onLoadGarageAblumListSuc(List<GarageAlbumBean> data, int id) {
    }

    /**
     * Engine sound add results report an int code instead of a Throwable, and success also passes
     * the link.
     */
    public void onAddEngineSoundFail(int code) {
    }

    public void onAddEngineSoundSuc(int code, String linkUrl) {
    }

    public void onAddGarageSuc() {
    }

    public void onAddGarageFail(Throwable t) {
    }

    public void onUploadLicenceCertificateSuc(String cdnUrl) {
    }

    public void onUploadLicenceCertificateFail(Throwable t) {
    }

    public void onUploadEngineSoundSuc(String cdnUrl) {
    }

    public void onUploadEngineSoundFail() {
    }

    public void onChangeGarageCoverSuc(int garageId) {
    }

    public void onChangeGarageCoverFail(int garageId) {
    }

    public void onSortGarageSuc() {
    }

    public void onSortGarageFail() {
    }

    public void onDeleteGarageSuccess(int garageId) {
    }

    public void onDeleteGarageFail(Throwable t) {
    }

    /**
     * Sell results, like cover changes, report only the garage id, with no error detail on
     * failure.
     */
    public void setCarSellSuc(int garageId) {
    }

    public void setCarSellFail(int garageId) {
    }

    public void onloadCarFriendListSuc(List<User> data, int pageNo) {
    }

    public void onloadCarFriendListFail(Throwable t, int pageNo) {
    }

    public void onloadGarageTuningSuc(GarageTuningBean result) {
    }

    public void onloadGarageTuningFail(Throwable t) {
    }

    public void onLoadNextCarSuccess(GarageBean garageBean) {
    }

    public void onloadRecomGarageListSuc(List<GarageBean> garageBeanList, int pageNo) {
    }

    public void onloadRecomGarageListFail(Throwable t, int pageNo) {
    }

    public void onLoadGarageTagListSuc(List<TagBean> tagBeanList) {
    }

    public void onLoadGarageTagListFail(Throwable t) {
    }

    /**
     * The car list, recommended list and car friend hooks pass the page number on both outcomes.
     */
    public void onLoadGarageCarListSuccess(List<GarageBean> data, int pageNo) {
    }

    public void onLoadGarageCarListFail(Throwable t, int pageNo) {
    }

    public void onloadGarageDetailSuc(GarageBean bean) {
    }

    public void onloadGarageDetailFail(Throwable t) {
    }

}
