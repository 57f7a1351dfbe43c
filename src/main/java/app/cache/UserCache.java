/*
 * Caches user records keyed by an encrypted id string, with a local database and a profile REST
 * call behind the in-memory map. Database lookups and network requests both first decrypt the key
 * to a numeric user id, and they skip keys that don't decrypt to an integer. fetchUser follows the
 * same duplicate-guard pattern as the group cache: pendingIds and pendingCalls mark an outstanding
 * request. On success it stores the user in memory and in the database, then notifies the
 * listener. The constructor seeds the logged-in user, and putLocalUser adds placeholder users that
 * exist only in memory.
 */
package app.cache;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.db.dao.SaveUserDao;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.utils.EasyAES;

import app.user.UserManager;
import app.user.api.UserQueryApi;

import observer.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserCache {
    /**
     * Access-ordered map from encrypted id (or a local placeholder key) to user; each get or put
     * moves the key to the end of iteration order.
     */
    private Map<String, User> userCache = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Observers of outstanding profile requests, keyed by encrypted id.
     */
    private Map<String, ResultObserver<Base<User>>> pendingCalls = new HashMap<String, ResultObserver<Base<User>>>();

    /**
     * Marks an id as requested before the observer is stored in pendingCalls.
     */
    private ArrayList<String> pendingIds = new ArrayList<String>();
    private SaveUserDao userDao = new SaveUserDao();
    private UserQueryApi api = new LorreroApiRepo().create(UserQueryApi.class);

    private static class SingletonHolder {
        private static final UserCache INSTANCE = new UserCache();
    }

    public static UserCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Decrypts the key and queries the DAO only when the result parses as an integer; a null or
     * non-numeric result gives null without touching the database.
     */
    private User queryUserFromDb(String encryptedId) {
        String userId = EasyAES.decryptString(encryptedId);
        if (userId != null && StringUtils.isInt(userId)) {
            return userDao.queryUser(Integer.valueOf(userId));
        } else {
            return null;
        }
    }

    private void saveUserToDb(User user) {
        // Users for which isMe() is true are kept in memory only, never written through the DAO.
        if (!user.isMe()) {
            userDao.saveUser(user);
        }
    }

    /**
     * A database hit is copied into memory; a miss returns null and is not remembered.
     */
    public User getUser(String encryptedId) {
        User user = userCache.get(encryptedId);
        if (user == null) {
            user = queryUserFromDb(encryptedId);
            if (user != null) {
                userCache.put(encryptedId, user);
            }
        }
        return user;
    }

    public void fetchUser(final String encryptedId, final BaseCallback<User> listener) {
        if (pendingCalls.get(encryptedId) != null || pendingIds.contains(encryptedId)) {
            return;
        }


        // Keys that don't decrypt to an integer end the call silently: no request is made and the
        // listener is never called.
        String userId = EasyAES.decryptString(encryptedId);
        if (userId == null || !StringUtils.isInt(userId)) {
            return;
        }
        pendingIds.add(encryptedId);
        // The decrypted numeric id is sent, not the encrypted key; the result is delivered on the
        // main thread.
        ResultObserver<Base<User>> resultObserver = api.getUserProfile(userId, null)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver<Base<User>>(){
            @Override
            public void onNext(Base<User> base) {
                User user = base.getData();
                // The result is cached under the encrypted key that was requested, so a later
                // getUser with that key finds it in memory.
                pendingCalls.remove(encryptedId);
                userCache.put(encryptedId, user);
                saveUserToDb(user);

                if (listener != null) {
                    listener.onSuccess(user);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing both markers lets a later fetchUser retry this id.
                pendingCalls.remove(encryptedId);
                pendingIds.remove(encryptedId);
                if (listener != null) {
                    listener.onError(e.toString());
                }
            }
        });
        pendingCalls.put(encryptedId, resultObserver);
    }


    // 用于存本地的模拟user, 还没有id
    public void putLocalUser(String rongcloudId, String nickname, String avatar) {
        // The placeholder carries only a nickname and avatar, and it is not saved to the database,
        // so only getUser with this exact key returns it.
        User user = new User();
        user.setNickname(nickname);
        user.setAvatar(avatar);
        userCache.put(rongcloudId, user);
    }

    private UserCache() {
        // When someone is logged in, their user is stored under the encrypted form of their
        // numeric id, so getUser for that key is answered from memory.
        if (UserManager.getInstance().isLoggedIn()) {
            User user = UserManager.getInstance().getUser();
            userCache.put(EasyAES.encryptString(String.valueOf(user.getId())), user);
        }
    }


}
