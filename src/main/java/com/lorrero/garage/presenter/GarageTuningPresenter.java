/*
 * Connects the garage tuning screen to GarageService. Each public method starts one request,
 * registers its subscription through addTask, and reports the result to the GarageTuningView
 * passed to the constructor. Requests run on executors obtained from ThreadManager, and results
 * reach the view on the Android main thread. A successful save or delete also posts a
 * ChangeTuningEvent on the change_tuning_part LiveDataBus channel, so other observers see the
 * change. onDetch drops the view reference after the base class detaches.
 */
package com.lorrero.garage.presenter;

import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.entity.garage.PartBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.garage.bean.garage.AppTuningResponse;

import com.lorrero.garage.model.rest.services.GarageService;

import com.lorrero.garage.view.GarageTuningView;

import com.lorrero.base.event.ChangeTuningEvent;
import observer.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GarageTuningPresenter extends BasePresenterImpl {

    private GarageTuningView view;
    private GarageService api;

    public GarageTuningPresenter(GarageTuningView view) {
        this.view = view;
        // The service proxy is created once per presenter and shared by all three requests.
        api = new LorreroApiRepo().create(GarageService.class);
    }

    public void loadTuning(final int garageId) {
        // The map step unwraps the Base envelope so the view receives only the data payload. It
        // runs on the second executor, and the later observeOn moves onNext and onError to the
        // main thread.
        addTask(api.loadGarageTuning(garageId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<GarageTuningBean>, GarageTuningBean>() {
                    @Override
                    public GarageTuningBean apply(Base<GarageTuningBean> garageTuningBeanBase) throws Exception {
                        return garageTuningBeanBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<GarageTuningBean>() {
                    @Override
                    public void onNext(GarageTuningBean tuningBean) {
                        view.onloadGarageTuningSuc(tuningBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs before the view is notified, so
                        // ResultObserver's own error handling always happens first.
                        super.onError(e);
                        view.onloadGarageTuningFail(e);
                    }

                }));

    }

    /**
     * A part id of 0 means a new part and calls addTuningPart. Any other id calls changeTuningPart
     * with that id. For example, id 0 adds and id 42 updates part 42.
     */
    public void saveTuningPart(final int garageId, final int category, final PartBean part) {
        // The flag is captured before the request because onNext writes a new id into the part.
        // Rechecking the id afterwards would report an add as an update.
        final boolean isUpdate = part.getId() != 0;
        addTask((isUpdate
                ? api.changeTuningPart(garageId, category, part.getContent(), part.getCost(), part.getId())
                : api.addTuningPart(garageId, category, part.getContent(), part.getCost()))
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<AppTuningResponse>>() {
                    @Override
                    public void onNext(Base<AppTuningResponse> response) {
                        int updateId = response.getData().getId();
                        // Only a positive id from the server counts as success. Otherwise neither
                        // the view nor the bus is told, and the part keeps its old id. After an
                        // add, the stored id makes the next save of the same part take the update
                        // path.
                        if (updateId > 0) {
                            part.setId(updateId);
                            // event type: 1 added, 2 deleted, 3 updated
                            if (isUpdate) {
                                view.onModifyTuningPartSuc(part);
                                LiveDataBus.getInstance().getTypedChannel("change_tuning_part", ChangeTuningEvent.class)
                                        .postValue(new ChangeTuningEvent(3, garageId, category, part));
                            } else {
                                view.onAddTuningPartSuc(part);
                                LiveDataBus.getInstance().getTypedChannel("change_tuning_part", ChangeTuningEvent.class)
                                        .postValue(new ChangeTuningEvent(1, garageId, category, part));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isUpdate) {
                            view.onModifyTuningPartFail(e);
                        } else {
                            view.onAddTuningPartFail(e);
                        }
                    }
                }));
    }

    public void deleteTuningPart(final int garageId, final PartBean part) {
        // Deletion needs only the part id. garageId is used only in the broadcast event.
        addTask(api.removeTuningPart(part.getId())
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> result) {
                        // The view and the bus are told only when the server answers true. A false
                        // answer produces no view callback at all.
                        if (result.getData()) {
                            view.onRemoveTuningPartSuc(part);
                            LiveDataBus.getInstance().getTypedChannel("change_tuning_part", ChangeTuningEvent.class)
                                    .postValue(new ChangeTuningEvent(2, garageId, 0, part));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The part is passed back so the view knows which entry failed to delete.
                        view.onRemoveTuningPartFail(e, part);
                    }
                }));
    }

    @Override
    public void onDetch() {
        super.onDetch();
        this.view = null;
    }
}
