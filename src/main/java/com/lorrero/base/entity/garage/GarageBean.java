/*
 * Holds one user's garage entry: the car it shows, its owner, its review and sale status,
 * counters, an engine sound, and tuning parts. The status and sale fields are plain ints, read
 * through isAuthored and isSell, which compare them with the GarageAuthorType and SaleType tags.
 * The cover getters fall back to the car series image when no cover is set. The car object and
 * carId are separate fields, and only fillInCarBean keeps them in step.
 */
package com.lorrero.base.entity.garage;

import android.text.TextUtils;

import com.lorrero.base.entity.garage.enumType.GarageAuthorType;
import com.lorrero.base.entity.garage.enumType.SaleType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.db.Object2JsonConverter;

import java.util.List;

public class GarageBean {
    private int id;
    private String title = "";
    private String cover = "";
    private int isSaled;
    /**
     * Kept as a raw Object, so callers must check its runtime type before using it.
     */
    private Object saledTime;
    private int userId;
    private int carId;
    private int colorId;
    private String updated_at = "";
    private int status;
    private int hot;
    private int isRecommend;
    private int viewCount;
    private int likeCount;
    private int carFriendsCount;
    private int albumsCount;
    private int tuningPartsCount;
    private int tuningPartsCost;
    private int rank;
    private int sort;
    private int seriesId;//汽车系列
    private String engineSoundUrl = "";
    private int engineSoundPlayCount = 0;
    private boolean isLike;
    private User user;
    private CarBean car;
    /**
     * An unchecked element type; GarageTuningBean carries the typed TuningPartBean list.
     */
    private List<?> tuningParts;
    private CarFriendBean carFriend;

    /**
     * Stores the car and copies its id into carId, which setCar does not do. A null bean throws on
     * getId() after car has already been overwritten.
     */
    public void fillInCarBean(CarBean bean) {
        this.car = bean;
        this.carId = bean.getId();
    }

    public int getAlbumsCount() {
        return albumsCount;
    }

    public CarBean getCar() {
        return car;
    }

    public CarFriendBean getCarFriend() {
        return carFriend;
    }

    public int getCarFriendsCount() {
        return carFriendsCount;
    }

    public int getCarId() {
        return carId;
    }

    public int getColorId() {
        return colorId;
    }

    public String getCover() {
        return cover;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For an empty cover it returns the series image
     * when both car and its series exist. Otherwise it returns cover unchanged, which may still be
     * empty or null.
     */
    public String getDefaultCover() {
        if (TextUtils.isEmpty(cover)) {
            if (car != null && car.getSeries() != null) {
                return car.getSeries().getImage();
            }
        }
        return cover;
    }

    /**
     * Uses the same fallback as getDefaultCover but without the null checks, so car and its series
     * must be set whenever cover is empty.
     */
    public String getDisplayCoverUrl() {
        return TextUtils.isEmpty(getCover()) ? getCar().getSeries().getImage() : getCover();
    }

    public int getEngineSoundPlayCount() {
        return engineSoundPlayCount;
    }

    public String getEngineSoundUrl() {
        return engineSoundUrl;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsSaled() {
        return isSaled;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getRank() {
        return rank;
    }

    public Object getSaledTime() {
        return saledTime;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<?> getTuningParts() {
        return tuningParts;
    }

    public int getTuningPartsCost() {
        return tuningPartsCost;
    }

    public int getTuningPartsCount() {
        return tuningPartsCount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * True only when status equals the AUTHON_GARAGE tag (2). For example, status 1
     * (INREVIEW_GARAGE) or 3 (REJECT_GARAGE) gives false.
     */
    public boolean isAuthored() {
        return status == GarageAuthorType.AUTHON_GARAGE.getTag();
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Any non-zero value counts, so both 1 and 2 give true.
     */
    public boolean isRecommendGarage() {
        return isRecommend != 0;
    }

    /**
     * True only for the SALED_TYPE tag (1); 0 and the unsupported value -1 both give false.
     */
    public boolean isSell() {
        return isSaled == SaleType.SALED_TYPE.getTag();
    }

    public void setAlbumsCount(int albumsCount) {
        this.albumsCount = albumsCount;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public void setCarFriend(CarFriendBean carFriend) {
        this.carFriend = carFriend;
    }

    public void setCarFriendsCount(int carFriendsCount) {
        this.carFriendsCount = carFriendsCount;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEngineSoundPlayCount(int engineSoundPlayCount) {
        this.engineSoundPlayCount = engineSoundPlayCount;
    }

    public void setEngineSoundUrl(String engineSoundUrl) {
        this.engineSoundUrl = engineSoundUrl;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsSaled(int isSaled) {
        this.isSaled = isSaled;
    }

    /**
     * Sets the viewer's like flag only; likeCount is not changed here.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSaledTime(Object saledTime) {
        this.saledTime = saledTime;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTuningParts(List<?> tuningParts) {
        this.tuningParts = tuningParts;
    }

    public void setTuningPartsCost(int tuningPartsCost) {
        this.tuningPartsCost = tuningPartsCost;
    }

    public void setTuningPartsCount(int tuningPartsCount) {
        this.tuningPartsCount = tuningPartsCount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Specializes Object2JsonConverter for GarageBean, with an empty body, so all conversion
     * behaviour comes from the base class.
     */
    public static class GarageBeanConverter extends Object2JsonConverter<GarageBean> {
    }
}
