/*
 * Caches group records by id in memory, falls back to a local database, and fetches missing ones
 * from the REST service. getGroup reads the in-memory map first and then the DAO, and copies any
 * database hit into memory. fetchGroup starts one network request per id and delivers the result
 * on the main thread. That result goes into memory, is passed to the listener, and is then written
 * to the database. pendingCalls and pendingIds are shared between fetchGroup and its callbacks to
 * stop a second request for an id whose first request is still outstanding.
 */
package app.cache;

import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.module.db.dao.SaveRongGroupDao;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.util.ThreadManager;

import com.lorrero.rongyun.rest.services.RongGroupService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RongGroupCache {
    /**
     * Access-ordered LinkedHashMap with initial capacity 0: each get or put moves that key to the
     * end of iteration order.
     */
    private Map<String, SaveRongGroupBean> groupCache = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Observer of each outstanding request, keyed by the id it asks for.
     */
    private Map<String, ResultObserver<Base<SaveRongGroupBean>>> pendingCalls = new HashMap<>();
    /**
     * Ids are added here before subscribing, which covers the gap until the observer is stored in
     * pendingCalls at the end of fetchGroup.
     */
    private ArrayList<String> pendingIds = new ArrayList<>();
    private SaveRongGroupDao groupDao = new SaveRongGroupDao();
    private RongGroupService api = new LorreroApiRepo().create(RongGroupService.class);

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final RongGroupCache INSTANCE = new RongGroupCache();
    }

    private SaveRongGroupBean queryGroupFromDb(String rongId) {
        return groupDao.queryRongGroup(rongId);
    }

    public static RongGroupCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns null when neither memory nor the database has the id; misses are not remembered, so
     * each later call queries the DAO again.
     */
    public SaveRongGroupBean getGroup(String rongId) {
        SaveRongGroupBean bean = groupCache.get(rongId);
        if (bean == null) {
            bean = queryGroupFromDb(rongId);
            if (bean != null) {
                groupCache.put(rongId, bean);
            }
        }
        return bean;
    }

    public void fetchGroup(String rongId, BaseCallback<SaveRongGroupBean> listener) {
        // Returns without calling the listener if a request for this id was already started.
        if (pendingCalls.get(rongId) != null || pendingIds.contains(rongId)) {
            return;
        }
        pendingIds.add(rongId);
        // The request runs on a new executor from ThreadManager and its callbacks run on the
        // Android main thread, so the maps are updated there.
        ResultObserver<Base<SaveRongGroupBean>> calls = api.getGroupMsgByRongId(rongId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver<Base<SaveRongGroupBean>>(){
                    @Override
                    public void onNext(Base<SaveRongGroupBean> base) {
                        SaveRongGroupBean bean = base.getData();
                        // Sets the requested id on the returned bean before it is cached, reported
                        // and saved.
                        bean.setRongId(rongId);
                        pendingCalls.remove(rongId);
                        groupCache.put(rongId, bean);
                        if (listener != null) {
                            listener.onSuccess(bean);
                        }
                        groupDao.saveRongGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both markers are cleared on failure, so a later fetchGroup for the same
                        // id can retry.
                        pendingCalls.remove(rongId);
                        pendingIds.remove(rongId);
                        if (listener != null) {
                            listener.onError(e.toString());
                        }
                    }
                });
        // Stored after subscribeWith returns; the main-thread callback that removes it runs later.
        pendingCalls.put(rongId, calls);
    }


    private RongGroupCache(){}
}
