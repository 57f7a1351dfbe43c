/*
 * Asks the server for the latest app version data under the key "android_version". The request
 * runs on an executor from ThreadManager and its result is delivered on the main thread. The raw
 * data is posted to the LiveDataBus "update_version" channel, and a bean converted by
 * UpdataVersionUtil goes to the callback. addTask registers the subscription with the base
 * presenter.
 */
package com.lorrero.lorrero.presenter;

import app.callback.UpdateVersionCallback;

import com.lorrero.base.entity.version.UpdateVersionBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.module.rest.services.version.VersionService;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.utils.UpdataVersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class UpdatePresenter extends BasePresenterImpl {

  UpdateVersionCallback view;
  VersionService versionService;

  public UpdatePresenter(UpdateVersionCallback view) {
    this.view = view;
    // The service is built once per presenter from LorreroWxApiRepo.
    versionService = new LorreroWxApiRepo().create(VersionService.class);
  }

  public void checkUpdate() {
    addTask(versionService.getUpdateVersionMsg("android_version")
        .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ResultObserver<Base<UpdateVersionBean>>() {
          @Override public void onNext(Base<UpdateVersionBean> bean) {
            // Posted before the null check, so channel observers receive the data even when there
            // is no callback.
            LiveDataBus.getInstance().getChannel("update_version").postValue(bean.getData());
            if (view != null) {
              view.onUpdateVersion(new UpdataVersionUtil().getRealBean(bean.getData()));
            }
          }
        }));
  }
}
