/*
 * Caches user profiles keyed by an encrypted user id (the rongId). Lookups go to memory, then the
 * local DAO, then a profile request. To reach the DAO or the server, EasyAES.decryptString turns
 * the key back into a numeric id, and any key that does not decrypt to an integer gets no disk or
 * network lookup. The constructor seeds memory with the logged-in user under EasyAES.encryptString
 * of that user's id. saveSystemUser adds entries that exist only in memory. As in the group cache,
 * callMap tracks requests in flight, and refreshIdList stops an id from being fetched again unless
 * its last request failed.
 */
package com.lorrero.rongyun.rest;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.db.dao.SaveUserDao;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.SimpleObserver;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.user.model.UserProfileDataCenter;
import com.lorrero.user.model.rest.services.UserServiceV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserRepo {
    private Map<String, User> userMap;
    private Map<String, SimpleObserver<Base<User>>> callMap;
    private ArrayList<String> refreshIdList;

    private SaveUserDao saveUserDao;
    private UserServiceV2 userService;

    private static class SingletonHolder {
        private static final UserRepo INSTANCE = new UserRepo();
    }

    private UserRepo() {
        // Access-ordered map: reads move an entry to the end of iteration order; nothing here
        // evicts entries.
        userMap = new LinkedHashMap<>(0, 0.75f, true);
        callMap = new HashMap<>();
        refreshIdList = new ArrayList<>();
        saveUserDao = new SaveUserDao();
        userService = new LorreroApiRepo().create(UserServiceV2.class);
        // The current user is put only into memory, because saveUserInfoToHawk never writes the
        // "me" user to disk.
        if (UserProfileDataCenter.getInstance().isLogin()) {
            User user = UserProfileDataCenter.getInstance().getUser();
            userMap.put(EasyAES.encryptString(String.valueOf(user.getId())), user);
        }
    }

    public static UserRepo getInstance() {
        return UserRepo.SingletonHolder.INSTANCE;
    }

    private User getUserInfoFromDisk(String rongId) {
        // Example: a key that decrypts to "42" queries user 42; a null or non-integer result
        // returns null without touching the DAO.
        String encryptId = EasyAES.decryptString(rongId);
        if (encryptId != null && StringUtils.isInt(encryptId)) {
            return saveUserDao.queryUser(Integer.valueOf(encryptId));
        }
        return null;
    }

    private void saveUserInfoToHawk(User user) {
        // Skips the current user; any other user is written through to the DAO.
        if (!user.isMe()) {
            saveUserDao.saveUser(user);
        }
    }

    /**
     * Adds or overwrites a memory-only entry with just a nickname and an avatar; it is not
     * persisted, so it must be added again after a process restart.
     */
    public void saveSystemUser(String rongId, String userName, String avator) {
        User user = new User();
        user.setNickname(userName);
        user.setAvatar(avator);
        userMap.put(rongId, user);
    }

    public void getUserInfoFromNet(final String rongId, final BaseCallback<User> callback) {
        SimpleObserver<Base<User>> userObservable = callMap.get(rongId);
        // An id that fails to decrypt to an integer is never added to refreshIdList, so the method
        // returns without calling the callback.
        if (userObservable == null && !refreshIdList.contains(rongId)) {
            String encryptId = EasyAES.decryptString(rongId);
            if (encryptId != null && StringUtils.isInt(encryptId)) {
                refreshIdList.add(rongId);

                // The profile request sends the decrypted numeric id, not the encrypted key.
                SimpleObserver<Base<User>> sim = userService.loadUserProfile(encryptId, null)
                        .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SimpleObserver<Base<User>>() {
                            @Override
                            public void onNext(Base<User> base) {
                                User user = base.getData();
                                callMap.remove(rongId);
                                // Memory keeps the encrypted key, while the DAO record is saved
                                // and later found by its numeric id.
                                userMap.put(rongId, user);

                                // Persists before notifying, so the disk copy is already written
                                // when the callback sees the user.
                                saveUserInfoToHawk(user);

                                if (null != callback) {
                                    callback.onSuccess(user);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callMap.remove(rongId);
                                // Removing the id lets a later call try the request again.
                                refreshIdList.remove(rongId);
                                if (null != callback) {
                                    callback.onError(e.toString());
                                }
                            }
                        });
                callMap.put(rongId, sim);
            }
        }
    }


    /**
     * Returns null when neither memory nor disk has the user; fetching from the network is left to
     * getUserInfoFromNet.
     */
    public User getUserInfoFromCache(String userId) {
        User user = userMap.get(userId);
        if (user == null) {
            user = getUserInfoFromDisk(userId);
            if (user != null) {
                userMap.put(userId, user);
            }
        }
        return user;


    }

}
