/*
 * Submits a new car order to the car service and reports back to the view. One request runs at a
 * time: the pending call is held in a field and cleared in both callbacks. The view is checked for
 * null because onDetach clears it.
 */
package com.lorrero.lorrero.module.garage.sort;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;

import carapi.CarService;

import retrofit2.Call;

public class SortPresenter implements SortContract.Presenter {

    private SortContract.View view;
    private CarService service;
    private Call<Base<Boolean>> call;

    public SortPresenter(SortContract.View view) {
        this.view = view;
        LorreroApiRepo lorreroApiRepo = new LorreroApiRepo();
        service = lorreroApiRepo.create(CarService.class);
    }

    @Override
    public void onAttach(SortContract.View view) {
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void sortMyCars(String value) {
        // A sort requested while one is in flight is ignored.
        if (call == null) {
            call = service.sortCars(value);
            call.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    call = null;
                    if (view != null) {
                        // A false result from the server goes to onError with the fixed message
                        // "error".
                        if (data) {
                            view.onSortSuccess();
                        } else {
                            view.onError("error");
                        }
                    }
                }

                @Override
                public void onError(String errCause) {
                    call = null;
                    if (view != null) {
                        // Passes the request's error cause to the view unchanged.
                        view.onError(errCause);
                    }
                }
            }));
        }

    }
}
