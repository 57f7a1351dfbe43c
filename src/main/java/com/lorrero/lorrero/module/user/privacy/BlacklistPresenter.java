/*
 * Fetches the blacklist in pages of 20 on a worker executor and delivers each page on the main
 * thread. The offset `start` grows by the size of each delivered page, so each getBlacklist call
 * continues where the last one stopped. Failures go to onBlacklistRemoved with the exception
 * message. Each subscription is registered with addTask, and onDetch drops the callback.
 */
package com.lorrero.lorrero.module.user.privacy;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.rongyun.bean.BlacklistUser;

import java.util.List;

import io.reactivex.functions.Function;

import app.contract.BlacklistCallback;

import com.lorrero.rongyun.rest.services.BlockService;

import retrofit2.Call;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ResultObserver;

public class BlacklistPresenter extends BasePresenterImpl {

    private BlacklistCallback view;
    private Call<Base<List<BlacklistUser>>> call;
    private BlockService service;
    /**
     * The offset of the next page. For example, pages of 20 and then 7 move it from 0 to 20 and
     * then to 27.
     */
    private int start = 0;

    public BlacklistPresenter(BlacklistCallback view) {
        this.view = view;
        service = new LorreroApiRepo().create(BlockService.class);
    }

    public void getBlacklist() {
        ResultObserver<Base<List<BlacklistUser>>> disposable = service.getBlacklist(start, 20)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Base<List<BlacklistUser>>, Base<List<BlacklistUser>>>() {
                    @Override
                    public Base<List<BlacklistUser>> apply(Base<List<BlacklistUser>> listBase) throws Exception {
                        return listBase;
                    }
                })
                .subscribeWith(new ResultObserver<Base<List<BlacklistUser>>>() {
                    @Override
                    public void onNext(Base<List<BlacklistUser>> listBase) {
                        // The offset moves only when a view is attached, so a page received after
                        // detach will be requested again later.
                        if(view != null) {
                            List<BlacklistUser> users = listBase.getData();
                            start += users.size();
                            view.onBlacklistLoaded(users);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null) {
                            view.onBlacklistRemoved(e.getMessage());
                        }
                    }
                });
        // Registered with the base presenter's task list, so the request belongs to the
        // presenter's lifecycle instead of being kept in a local field.
        addTask(disposable);
    }

    @Override
    public void onDetch() {
        super.onDetch();
        // Cleared after the base detach, so callbacks that arrive afterwards see null and do
        // nothing.
        this.view = null;
    }
}
