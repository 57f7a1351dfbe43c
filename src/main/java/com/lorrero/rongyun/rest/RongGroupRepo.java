/*
 * Caches group records in a single app-wide instance, looking them up in three layers: a memory
 * map, then the local DAO, then a network request by group id. getGroupInfoFromCache checks memory
 * and then disk, and copies a disk hit into memory. getGroupInfoFromNet starts at most one request
 * per id. On success it stores the result in memory and in the DAO, and it reports to an optional
 * callback on the main thread. callMap holds requests still in flight, and refreshIdList holds ids
 * already requested. An id leaves refreshIdList only when its request fails, so an id that loaded
 * once is not requested again.
 */
package com.lorrero.rongyun.rest;

import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.module.db.dao.SaveRongGroupDao;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.SimpleObserver;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.rongyun.rest.services.RongGroupService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RongGroupRepo {

    /**
     * Memory layer, keyed by group id.
     */
    private Map<String,SaveRongGroupBean> groupMap;
    /**
     * Requests still in flight, keyed by group id; an entry is removed when the request delivers
     * or fails.
     */
    private Map<String, SimpleObserver<Base<SaveRongGroupBean>>> callMap;
    /**
     * Ids already requested; only a failed request takes its id out again, which allows a retry.
     */
    private ArrayList<String> refreshIdList;

    private SaveRongGroupDao saveRongGroupDao;
    private RongGroupService rongGroupService;

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * builds the instance exactly once.
     */
    private static class SingletonHolder {
        private static final RongGroupRepo INSTANCE = new RongGroupRepo();
    }

    private RongGroupRepo() {
        // With access order set to true, each get or put moves the entry to the end of the
        // iteration order; nothing in this class removes entries.
        groupMap = new LinkedHashMap<>(0, 0.75f, true);
        callMap = new HashMap<>();
        refreshIdList = new ArrayList<>();
        saveRongGroupDao = new SaveRongGroupDao();
        rongGroupService = new LorreroApiRepo().create(RongGroupService.class);
    }

    public static RongGroupRepo getInstance() {
        return RongGroupRepo.SingletonHolder.INSTANCE;
    }

    private SaveRongGroupBean getGroupInfoFromDisk(String rongGroupId) {
        return saveRongGroupDao.queryRongGroup(rongGroupId);
    }


    public void getGroupInfoFromNet(final String rongGroupId, final BaseCallback<SaveRongGroupBean> callback) {
        SimpleObserver<Base<SaveRongGroupBean>> userObservable = callMap.get(rongGroupId);
        // Both checks must pass, so repeat calls for an id made while its request is pending, or
        // after it succeeded, return without ever calling the callback.
        if (userObservable == null && !refreshIdList.contains(rongGroupId)) {
            refreshIdList.add(rongGroupId);

           SimpleObserver<Base<SaveRongGroupBean>> sim= rongGroupService.getGroupMsgByRongId(rongGroupId)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SimpleObserver<Base<SaveRongGroupBean>>() {
                        @Override
                        public void onNext(Base<SaveRongGroupBean> base) {
                            SaveRongGroupBean saveRongGroupBean = base.getData();
                            // Stamps the requested id onto the bean, so the saved record carries
                            // the same id it is looked up by.
                            saveRongGroupBean.setRongId(rongGroupId);
                            // Only callMap is cleared here; the id stays in refreshIdList, which
                            // blocks any later network refresh of this group.
                            callMap.remove(rongGroupId);
                            groupMap.put(rongGroupId, saveRongGroupBean);
                            if (null != callback) {
                                callback.onSuccess(saveRongGroupBean);
                            }

                            // Saves to disk after the callback has run, so a callback that throws
                            // skips the disk write.
                            saveRongGroupDao.saveRongGroup(saveRongGroupBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callMap.remove(rongGroupId);
                            refreshIdList.remove(rongGroupId);
                            if (null != callback) {
                                callback.onError(e.toString());
                            }
                        }
                    });
            // Registered after subscribing; the callbacks run on the main thread, so they cannot
            // remove this entry before it is put when the caller is also on the main thread.
            callMap.put(rongGroupId, sim);
        }
    }


    /**
     * Example: for an id missing from memory but present in the DAO, the first call reads the disk
     * and caches the record, and a second call is answered from memory. Returns null when both
     * layers miss; this method never goes to the network.
     */
    public SaveRongGroupBean getGroupInfoFromCache(String rongGroupId) {
        SaveRongGroupBean group = groupMap.get(rongGroupId);
        if (group == null) {
            group = getGroupInfoFromDisk(rongGroupId);
            if (group != null) {
                groupMap.put(rongGroupId, group);
            }
        }
        return group;
    }

}
