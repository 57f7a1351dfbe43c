/*
 * Drives the garage car screens: most public methods start one RxJava request or upload through
 * GarageService or LorreroUploadUtil, run it on an executor scheduler from ThreadManager, and
 * report the outcome to GarageCarView on the Android main thread. Successful changes also post
 * events on LiveDataBus channels such as "garage_change", "add_like", "update_garage_cover" and
 * "delete_garage_ablum" for other listeners. Uploads chain into server calls: certificate images
 * feed loadCertificate, album images are gathered and then submitted, engine audio feeds
 * addEngineSound, and a cover image feeds changeGarageCover. Each Rx subscription is handed to
 * addTask, and onDetch drops the view and detaches the nested add-garage presenter. The
 * engineSoundUrl field is shared between uploadEngineSound and the success report in
 * addEngineSound.
 */
package com.lorrero.garage.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.feed.post.AudioUploadResult;
import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageResult;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.garage.bean.UploadGarageAblumBean;
import com.lorrero.garage.bean.garage.GarageAblumResponse;
import com.lorrero.garage.bean.garage.GarageAuthorMsgResponse;
import com.lorrero.garage.bean.garage.GarageCarFriResponse;
import com.lorrero.garage.bean.garage.GarageDetailResponse;
import com.lorrero.garage.bean.garage.GarageResponseBean;
import com.lorrero.garage.bean.garage.UploadGarageAblumResponse;

import app.event.CarInfo;
import com.lorrero.base.event.DeleteGarageAblumEvent;
import app.event.GarageChangeEvent;
import com.lorrero.base.event.UpdataGarageEvent;
import com.lorrero.base.event.OnLikeEvent;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import com.lorrero.garage.model.rest.services.GarageService;

import com.lorrero.garage.view.GarageCarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ResultObserver;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import com.lorrero.base.rpc.CarSeriesRPCInter;
import session.UserSession;

import io.reactivex.disposables.Disposable;

import com.lorrero.base.util.upyun.LorreroUploadUtil.UpProgressListener;
import com.lorrero.base.util.upyun.LorreroUploadUtil.UpCompleteListener;

public class GarageCarPresenter extends BasePresenterImpl {

    /**
     * Set to null by onDetch; callbacks that check it for null do nothing after that.
     */
    private GarageCarView view;
    /**
     * Created once in the constructor through LorreroApiRepo and used by each server request here
     * except adding a car, which goes through the car-series RPC.
     */
    private GarageService api;
    /**
     * Presenter returned by the car-series RPC when a car is added, kept so a repeated addGarage
     * or onDetch can detach the earlier request.
     */
    private BasePresenterImpl addGaragePresenter;
    /**
     * URL of the last uploaded engine sound, reset to empty at the start of each
     * uploadEngineSound; addEngineSound reports this field, not its own argument, to the view.
     */
    String engineSoundUrl = "";

    public GarageCarPresenter(GarageCarView view) {
        this.view = view;
        LorreroApiRepo lorreroApiRepo = new LorreroApiRepo();
        api = lorreroApiRepo.create(GarageService.class);
    }

    /**
     * Sends the collected album image descriptions as one JSON string for the garage, then hands
     * the server's list of stored images to the view. It is called from uploadGarageAlbumImages
     * once every upload has finished.
     */
    private void submitGarageAlbum(int garageId, List<UploadGarageAblumBean> results) {
        Disposable taskHandle = api.addGarageAblum(garageId, JsonUtil.instance2JsonStr(results))
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<UploadGarageAblumResponse>>() {
                    @Override
                    public void onNext(Base<UploadGarageAblumResponse> base) {
                        if (view != null) {
                            view.onUploadGarageAblumSuc(base.getData().getImages());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.onUploadGarageAblumFail(t);
                        }
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Uploads the front and back certificate images in parallel, each with its own progress
     * listener from multiProgress, then registers both URLs for garageId. Worked example: results
     * with host H and paths /f.jpg and /b.jpg give the array {"H/f.jpg", "H/b.jpg"}.
     */
    private void uploadLicenceCertificate(String frontPicture, String backPicture, int garageId, final LorreroUploadUtil.MultiProgress multiProgress) {
        LorreroUploadUtil uploadUtil = new LorreroUploadUtil();
        Observable<ImageUploadResult> frontUpload = uploadUtil.getUploadCarCertificateImageObservable(frontPicture, multiProgress.createUpProgressListener());
        Observable<ImageUploadResult> backUpload = new LorreroUploadUtil().getUploadCarCertificateImageObservable(backPicture, multiProgress.createUpProgressListener());
        // zip waits for one result from each upload and pairs them in front/back order; an error
        // from either upload ends the chain in onError without calling loadCertificate.
        Disposable taskHandle = Observable.zip(frontUpload, backUpload, new BiFunction<ImageUploadResult, ImageUploadResult, String[]>() {
            @Override
            public String[] apply(ImageUploadResult s, ImageUploadResult s2) throws Exception {
                return new String[]{s.getUpyunHost() + s.getUrl(), s2.getUpyunHost() + s2.getUrl()};
            }
        })
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .concatMap(new Function<String[], ObservableSource<Base<String>>>() {
                    // concatMap subscribes to loadCertificate only after the pair arrives;
                    // strings[0] is the front URL and strings[1] the back URL.
                    @Override
                    public ObservableSource<Base<String>> apply(String[] strings) throws Exception {

                        return api.loadCertificate(strings[0], strings[1], garageId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<String>>() {
                    // Posts a garage_change event for this garage and the current user first, then
                    // passes the server's returned string to the view.
                    @Override
                    public void onNext(Base<String> stringBase) {
                        GarageChangeEvent event = new GarageChangeEvent(garageId, UserSession.getInstance().getUserId());
                        LiveDataBus.getInstance()
                                .getTypedChannel("garage_change", GarageChangeEvent.class)
                                .postValue(event);
                        view.onUploadLicenceCertificateSuc(stringBase.getData());
                    }

                    // Failures from either upload and from loadCertificate all arrive here.
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        view.onUploadLicenceCertificateFail(error);
                    }
                });

        addTask(taskHandle);

    }

    /**
     * Loads one page of recommended garages; pageIndex is passed back in both callbacks so the
     * view knows which page succeeded or failed.
     */
    public void loadRecomGarageList(int type, int pageIndex, int pageSize) {
        Disposable taskHandle = api.loadRecommendGarageList(type, pageIndex, pageSize)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<GarageBean>>, List<GarageBean>>() {
                    // Unwraps the list from the Base envelope on the worker thread, before the
                    // switch to the main thread.
                    @Override
                    public List<GarageBean> apply(Base<List<GarageBean>> listBase) throws Exception {
                        return listBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<GarageBean>>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onloadRecomGarageListFail(t, pageIndex);
                    }

                    @Override
                    public void onNext(List<GarageBean> garageBeans) {
                        view.onloadRecomGarageListSuc(garageBeans, pageIndex);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Marks the garage as sold through sellCar with a fixed second argument of 1; on success it
     * posts garage_change for this garage and then tells the view.
     */
    public void setCarSell(final int garageId) {
        Disposable taskHandle = api.sellCar(garageId, 1).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.setCarSellFail(garageId);
                        }
                    }

                    @Override
                    public void onNext(Base<Object> objectBase) {
                        LiveDataBus.getInstance()
                                .getTypedChannel("garage_change", GarageChangeEvent.class)
                                .postValue(new GarageChangeEvent(garageId, UserSession.getInstance().getUserId()));
                        if (view != null) {
                            view.setCarSellSuc(garageId);
                        }

                    }
                });
        addTask(taskHandle);
    }

    /**
     * Removes the garage's engine sound without reporting to the view; ids of zero or below return
     * before any request is made.
     */
    public void deleteEngineSound(int garageId) {
        if (garageId <= 0) {
            return;
        }
        Disposable taskHandle = api.deleteEngineSound(garageId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> objectBase) {
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Counts one play of the garage's engine sound. Ids of zero or below are ignored, and the
     * result is not passed to the view.
     */
    public void updateEngineSoundPlayCount(int garageId) {
        if (garageId <= 0) {
            return;
        }
        Disposable taskHandle = api.updateEngineSoundPlayCount(garageId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> objectBase) {
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Sends the new garage order as a bracketed, comma-separated id string in list order. Worked
     * example: ids 3, 7 and 9 give "[3,7,9]", and a single id 5 gives "[5]". An empty list leaves
     * the builder empty, so an empty string is sent rather than "[]". garages must not be null.
     */
    public void sortGarages(List<GarageBean> garages) {
        StringBuilder garageorder = new StringBuilder();
        for (int i = 0; i < garages.size(); i++) {

            // The opening bracket goes in only before the first id, and the closing bracket takes
            // the place of the comma after the last id.
            if (i == 0) {
                garageorder.append("[");
            }

            garageorder.append(garages.get(i).getId());

            if (i == garages.size() - 1) {
                garageorder.append("]");
            } else {
                garageorder.append(",");
            }
        }

        Disposable taskHandle = api.updateGarageCarSort(garageorder.toString())
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    // The view is told first; the garage_change event then carries garage id 0
                    // instead of a single garage's id.
                    @Override
                    public void onNext(Base<Object> objectBase) {
                        if (view != null) {
                            view.onSortGarageSuc();
                        }
                        LiveDataBus.getInstance()
                                .getTypedChannel("garage_change", GarageChangeEvent.class)
                                .postValue(new GarageChangeEvent(0, UserSession.getInstance().getUserId()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.onSortGarageFail();
                        }
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Handles three cases. If oldGarage is set and both certificate files exist, only the
     * certificates are uploaded for it. Otherwise, if a car was chosen, it is added through the
     * car-series RPC, and certificates follow only when both files exist. With neither, the view
     * gets a ResponseException with code 400. Both picture paths must be non-null, since new File
     * throws on null.
     */
    public void addGarage(final GarageBean oldGarage, final CarInfo chooseCar, final String frontPicture, final String backPicture, final LorreroUploadUtil.MultiProgress multiProgress) {
        File frontFile = new File(frontPicture);
        File backFile = new File(backPicture);
        // A missing path, or one that names a directory, on either side makes result false.
        boolean result = frontFile.isFile() && frontFile.exists() && backFile.isFile() && backFile.exists();
        // When oldGarage is set but a file is missing, this test fails and control falls to the
        // chosen-car branch, so a new car is added.
        if (oldGarage != null && result) {
            uploadLicenceCertificate(frontPicture, backPicture, oldGarage.getId(), multiProgress);
        } else if (chooseCar != null) {
            final boolean finalResult = result;
            // Detaches the presenter of any earlier add request before starting a new one; the new
            // presenter is stored below for onDetch.
            if (addGaragePresenter != null) {
                addGaragePresenter.onDetch();
            }
            CarSeriesRPCInter.OnAddGarageListener callback = new CarSeriesRPCInter.OnAddGarageListener() {
                // When both files were found, the certificates are uploaded under the new garage
                // id from garageResult, and the view then hears through
                // onUploadLicenceCertificateSuc instead of onAddGarageSuc; otherwise the view is
                // told right away.
                @Override
                public void onAddGarageSuc(@NonNull GarageResult garageResult) {
                    if (finalResult) {
                        uploadLicenceCertificate(frontPicture, backPicture, garageResult.getGarageId(), multiProgress);
                    } else {
                        if (view != null) {
                            view.onAddGarageSuc();
                        }
                    }

                }

                @Override
                public void onAddGarageFail(Throwable t) {
                    if (view != null) {
                        view.onAddGarageFail(t);
                    }
                }
            };
            addGaragePresenter = UserSession.getCarSeriesRPC().addCar2MyGarage(chooseCar.getCarId(), callback);

        } else {
            view.onAddGarageFail(new ResponseException("", 400));
        }
    }

    /**
     * Sets the garage's engine sound from audioPath. A garageId above 0 saves the URL to that
     * garage through addEngineSound, while 0 or below only returns the URL to the view through
     * onUploadEngineSoundSuc. An empty path sends an empty URL down the same branches, and a
     * missing path or a directory reports onUploadEngineSoundFail. Worked example: garageId 12
     * with an existing file calls addEngineSound(12, host + path) after the upload.
     */
    public void uploadEngineSound(final int garageId, String audioPath, UpProgressListener progressListener, UpCompleteListener uploadResultListener) {
        File file = new File(audioPath);
        // Reset before any branch, so the empty-path case reports "" through addEngineSound
        // instead of an older URL.
        engineSoundUrl = "";
        if (TextUtils.isEmpty(audioPath)) {
            if (view != null && garageId <= 0) {
                view.onUploadEngineSoundSuc("");
            }

            if (garageId > 0) {
                addEngineSound(garageId, "");
            }
        } else if (file.exists() && !file.isDirectory()) {
            LorreroUploadUtil lorreroUploadUtil = new LorreroUploadUtil();
            Observable<AudioUploadResult> audioUploadResult = lorreroUploadUtil.getUploadAudioObservable(audioPath, progressListener, uploadResultListener);
            // onNext runs on the main thread and stores the URL in the field before calling
            // addEngineSound, so that method's success report reads the new URL.
            Disposable taskHandle = audioUploadResult.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<AudioUploadResult>() {
                        @Override
                        public void onNext(AudioUploadResult audioUploadResult) {
                            engineSoundUrl = audioUploadResult.getUpyunHost() + audioUploadResult.getUrl();
                            if (view != null && garageId <= 0) {
                                view.onUploadEngineSoundSuc(engineSoundUrl);
                            }

                            if (garageId > 0) {
                                addEngineSound(garageId, engineSoundUrl);
                            }
                        }
                    });
            addTask(taskHandle);
        } else if (view != null) {
            view.onUploadEngineSoundFail();
        }

    }

    /**
     * Uploads every image path concurrently, builds one UploadGarageAblumBean per finished upload,
     * and submits the whole batch through submitGarageAlbum only after all uploads complete. Any
     * single upload error goes to onUploadGarageAblumFail, and nothing is submitted.
     */
    public void uploadGarageAlbumImages(final int garageId, List<String> images, LorreroUploadUtil.MultiProgressListener multiProgressListener) {
        LorreroUploadUtil lorreroUploadUtil = new LorreroUploadUtil();
        final List<Observable<ImageUploadResult>> uploadResultUserObservableList = lorreroUploadUtil.getUploadGarageImageListObservable(images, multiProgressListener);

        // Filled only from onNext on the main thread and read once in onComplete.
        final List<UploadGarageAblumBean> uploadGarageAlbumBeans = new ArrayList<>();
        // merge emits results as uploads finish, so the list follows completion order, not the
        // order of images.
        Disposable taskHandle = Observable.merge(uploadResultUserObservableList)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ImageUploadResult>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.onUploadGarageAblumFail(t);
                        }
                    }

                    @Override
                    public void onNext(ImageUploadResult imageUploadResult) {
                        // Worked example: host H, path /a.jpg and an 800 by 600 image give url
                        // "H/a.jpg", width 800 and height 600.
                        UploadGarageAblumBean result = new UploadGarageAblumBean();
                        result.setUrl(imageUploadResult.getUpyunHost() + imageUploadResult.getUrl());
                        result.setHeight(imageUploadResult.getImageheight());
                        result.setWidth(imageUploadResult.getImagewidth());
                        uploadGarageAlbumBeans.add(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        submitGarageAlbum(garageId, uploadGarageAlbumBeans);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Saves the URL on the server for garageId. The success callback reports the field
     * GarageCarPresenter.this.engineSoundUrl, not this parameter, so a direct call shows the view
     * the URL from the last uploadEngineSound. Failure reports only the garage id.
     */
    public void addEngineSound(final int garageId, String engineSoundUrl) {
        Disposable taskHandle = api.addEngineSound(garageId, engineSoundUrl).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> objectBase) {
                        if (view != null) {
                            view.onAddEngineSoundSuc(garageId, GarageCarPresenter.this.engineSoundUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.onAddEngineSoundFail(garageId);
                        }
                    }
                });
        addTask(taskHandle);
    }

    /**
     * After the base class detaches, drops the view and detaches any pending add-garage presenter;
     * callbacks that check the view for null then do nothing.
     */
    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
        if (addGaragePresenter != null) {
            addGaragePresenter.onDetch();
            addGaragePresenter = null;
        }
    }

    /**
     * Sends 1 for like and 2 for unlike. The bean changes only after the server succeeds: the like
     * flag is set and the count moves by one (5 becomes 6 on like, or 4 on unlike), then the same
     * bean is posted on add_like. Errors leave the bean unchanged and do not reach the view.
     */
    public void likeGarage(final GarageBean garageBean, final boolean like) {
        Disposable taskHandle = api.likeCar(garageBean.getId(), like ? 1 : 2)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {

                    @Override
                    public void onNext(Base<Object> objectBase) {
                        garageBean.setLike(like);
                        int result = garageBean.getLikeCount();
                        if (like) {
                            garageBean.setLikeCount(result + 1);
                        } else {
                            garageBean.setLikeCount(result - 1);
                        }
                        OnLikeEvent garageLikeEvent = new OnLikeEvent<>(garageBean);
                        LiveDataBus.getInstance()
                                .getTypedChannel("add_like", OnLikeEvent.class)
                                .postValue(garageLikeEvent);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Formats like List.toString but with no space after commas: elements 1, 2 and 3 give
     * "[1,2,3]", and an empty list gives "[]". Elements are appended as by String.valueOf, so a
     * null element shows as "null". list must not be null.
     */
    public String listToString(List<?> list) {
        Iterator<?> it = list.iterator();
        if (!it.hasNext()) {
            return "[]";
        }

        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // The loop ends only through the return after the last element, so commas go between
        // elements and never after the last one.
        for (; ; ) {
            sb.append(it.next());
            if (!it.hasNext()) {
                return sb.append(']').toString();
            }
            sb.append(',');
        }
    }

    /**
     * The upload URL is kept for this call, then sent to changeGarageCover. The view and the cover
     * event are notified only when the response data is true. A false result reports nothing.
     */
    public void changeGarageCover(final int garageId, String imagePath, UpProgressListener progressListener) {
        LorreroUploadUtil lorreroUploadUtil = new LorreroUploadUtil();
        Observable<ImageUploadResult> uploadResultUserObservable = lorreroUploadUtil.getUploadGarageImageObservable(imagePath, progressListener);
        // A one-element array lets the anonymous flatMap function store the URL despite captured
        // locals having to be effectively final; onNext reads it back for the cover event.
        final String[] uploadedCoverUrl = new String[1];
        Disposable taskHandle = uploadResultUserObservable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .flatMap(new Function<ImageUploadResult, ObservableSource<Base<Boolean>>>() {
                    // Runs on a worker thread: builds the full URL from host and path, stores it,
                    // and returns the changeGarageCover request so its Base<Boolean> becomes the
                    // stream's next item.
                    @Override
                    public ObservableSource<Base<Boolean>> apply(ImageUploadResult imageUploadResult) throws Exception {
                        uploadedCoverUrl[0] = imageUploadResult.getUpyunHost() + imageUploadResult.getUrl();
                        return api.changeGarageCover(garageId, uploadedCoverUrl[0]);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {

                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        if (booleanBase.getData()) {
                            view.onChangeGarageCoverSuc(garageId);
                            LiveDataBus.getInstance().
                                    getTypedChannel("update_garage_cover", UpdataGarageEvent.class)
                                    .postValue(new UpdataGarageEvent(uploadedCoverUrl[0], garageId));
                        }
                    }

                    // Upload failures and request failures both end here, reporting only the
                    // garage id.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onChangeGarageCoverFail(garageId);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Collects the album ids in list order and sends them through listToString; albums 12 and 15
     * give "[12,15]", and an empty input sends "[]". On success the same ids list goes to the view
     * and, inside a DeleteGarageAblumEvent, to delete_garage_ablum listeners.
     */
    public void deleteGarageAlbums(final int garageId, final List<GarageAlbumBean> imageBeanList) {
        final List<Integer> ids = new ArrayList<>();
        for (GarageAlbumBean garageAlbumBean : imageBeanList) {
            ids.add(garageAlbumBean.getId());
        }
        Disposable taskHandle = api.removeGarageAblum(garageId, listToString(ids)).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {

                    // Any response that reaches onNext is treated as success; the Boolean in it is
                    // not read.
                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        if (view != null) {
                            view.onDeleteAblumSuc(ids);
                        }

                        LiveDataBus.getInstance().getTypedChannel("delete_garage_ablum", DeleteGarageAblumEvent.class)
                                .postValue(new DeleteGarageAblumEvent(ids));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.onDeleteAblumFail(t);
                        }
                    }
                });
        addTask(taskHandle);

    }

    /**
     * Deletes the garage. Success posts a garage_change event flagged as deleted before telling
     * the view, which lets listeners tell a removal apart from other changes.
     */
    public void deleteGarage(final int garageId) {
        Disposable taskHandle = api.deleteGarageCar(garageId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.onDeleteGarageFail(t);
                        }
                    }

                    @Override
                    public void onNext(Base<Object> objectBase) {
                        GarageChangeEvent event = new GarageChangeEvent(garageId, UserSession.getInstance().getUserId());
                        event.setDeleted(true);
                        LiveDataBus.getInstance().getTypedChannel("garage_change", GarageChangeEvent.class)
                                .postValue(event);
                        if (view != null) {
                            view.onDeleteGarageSuccess(garageId);
                        }

                    }
                });
        addTask(taskHandle);
    }

    /**
     * Fetches author messages and unwraps them on the worker thread to the list of strings in the
     * response's news field.
     */
    public void loadAuthorMsgList() {
        Disposable taskHandle = api.loadAuthorMsgList()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<GarageAuthorMsgResponse>, List<String>>() {
                    @Override
                    public List<String> apply(Base<GarageAuthorMsgResponse> base) throws Exception {
                        return base.getData().getNews();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<String>>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onloadAuthorMsgListFail(t);
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        view.onloadAuthorMsgListSuc(strings);

                    }
                });
        addTask(taskHandle);
    }

    /**
     * brandId, carStatus and pageSize are boxed and passed on as given, so a null here reaches the
     * request unchanged; page is passed back to both view callbacks.
     */
    public void loadCarFriendList(int sort, Integer brandId, Integer carStatus,  int page, Integer pageSize) {
        Disposable taskHandle = api.loadCarFriendLsit(sort, brandId, carStatus, page, pageSize)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<GarageCarFriResponse>, GarageCarFriResponse>() {
                    @Override
                    public GarageCarFriResponse apply(Base<GarageCarFriResponse> base) throws Exception {
                        return base.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<GarageCarFriResponse>() {
                    // Only the users list of the response reaches the view.
                    @Override
                    public void onNext(GarageCarFriResponse garageCarFriResponse) {
                        view.onloadCarFriendListSuc(garageCarFriResponse.getUsers(), page);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onloadCarFriendListFail(t, page);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Unwraps the albums list on the worker thread; pageNo is passed back so the view can place
     * the page.
     */
    public void loadGarageAlbumList(int garageId, final int pageNo, int pageSize) {
        Disposable taskHandle = api.loadGarageAlbums(garageId, pageNo, pageSize)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<GarageAblumResponse>, List<GarageAlbumBean>>() {
                    @Override
                    public List<GarageAlbumBean> apply(Base<GarageAblumResponse> garageAblumResponseBase) throws Exception {
                        return garageAblumResponseBase.getData().getAlbums();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<GarageAlbumBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onLoadGarageAblumListFail(t, pageNo);
                    }

                    @Override
                    public void onNext(List<GarageAlbumBean> garageAlbumBeans) {
                        view.onLoadGarageAblumListSuc(garageAlbumBeans, pageNo);
                    }
                });
        addTask(taskHandle);

    }

    /**
     * Loads one page of the user's garage list filtered by status. Success calls the view twice:
     * first with the page of garages and no, then with the next car, which has no default in
     * GarageResponseBean and so is null when the response does not set it.
     */
    public void loadGarageCarList(int status, int no, int size) {

        Disposable taskHandle = api.loadUserGarageCarList(status, no, size)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<GarageResponseBean>>() {

                    // The data field is read directly here instead of through getData.
                    @Override
                    public void onNext(Base<GarageResponseBean> garageResponseBeanBase) {
                        view.onLoadGarageCarListSuccess(garageResponseBeanBase.data.getGarages(), no);
                        view.onLoadNextCarSuccess(garageResponseBeanBase.data.getNextCar());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onLoadGarageCarListFail(t, no);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Requests a garage detail for userId with a fixed second argument of 1. A response without a
     * garage becomes a ResponseException with code 0 inside map, so it reaches
     * onloadGarageDetailFail the same way a network error does.
     */
    public void loadGarageDetail(int userId) {
        Disposable taskHandle = api.loadUserGarageCarDetail(userId, 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<GarageDetailResponse>, GarageBean>() {
                    @Override
                    public GarageBean apply(Base<GarageDetailResponse> base) throws Exception {
                        if (base.getData().getGarage() != null) {
                            return base.getData().getGarage();
                        } else {
                            throw new ResponseException("该车不存在", 0);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<GarageBean>() {
                    @Override
                    public void onNext(GarageBean garageBean) {
                        view.onloadGarageDetailSuc(garageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onloadGarageDetailFail(e);
                    }
                });
        addTask(taskHandle);
    }

    /**
     * Loads the tag list and passes the Base data to the view unchanged.
     */
    public void loadGarageTagList() {
        Disposable taskHandle = api.loadTaglist()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<TagBean>>>() {
                    @Override
                    public void onNext(Base<List<TagBean>> listBase) {
                        if (view != null) {
                            view.onLoadGarageTagListSuc(listBase.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onLoadGarageTagListFail(e);
                        }
                    }
                });
        addTask(taskHandle);
    }
}
