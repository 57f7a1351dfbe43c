package com.lorrero.carseries.model.rest.services;

import com.lorrero.base.entity.car.CarBrand;
import com.lorrero.base.entity.garage.GarageResult;
import com.lorrero.base.module.rest.Base;
import com.lorrero.carseries.bean.CarSeriesListResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Car brands and series, and putting a car of a series into the user's garage (main API).
 */
public interface CarService {

    @GET("car/brands")
    Call<Base<List<CarBrand>>> getCarBrands();

    /**
     * The series of one brand, or with isHot 1 the popular series of all brands; a null argument
     * is left out of the query.
     */
    @GET("car/series")
    Observable<Base<CarSeriesListResponse>> getCarSeries(@Query("brandId") Integer brandId, @Query("isHot") Integer isHot);

    @GET("garage/add")
    Observable<Base<GarageResult>> addGarage(@Query("carId") int carId);

    /**
     * Adds the car as the user's next car; the answer is the new garage id.
     */
    @GET("garage/addNextCar")
    Observable<Base<Integer>> addNextCar(@Query("carId") int carId);
}
