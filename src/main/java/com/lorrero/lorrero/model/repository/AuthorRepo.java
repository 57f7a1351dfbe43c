/*
 * Keeps the set of author ids the logged-in user follows, fetched from the server as one
 * comma-separated string and then changed locally by follow and unfollow. Callers read it through
 * fetchFollowingIds. While a request is in flight, later callers join a pending list, and all of
 * them are answered together with the same shared set when that single call finishes. clear,
 * called on logout, cancels the in-flight call and resets everything so the next login fetches
 * again.
 */
package com.lorrero.lorrero.model.repository;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.AuthorService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public class AuthorRepo {
    private AuthorService authorService;
    /**
     * This live set, not a copy, is handed to callbacks, so later follow and unfollow changes are
     * visible to anyone holding it.
     */
    private HashSet<Integer> followingIds;
    private boolean fetched;
    /**
     * A non-null call marks a request in flight. It blocks duplicate requests, and responses
     * compare against it to detect that they have been superseded.
     */
    private Call<Base<String>> call;
    private final List<BaseCallback<HashSet<Integer>>> pendingCallbacks = new ArrayList<>();

    private static class SingletonHolder {
        private static final AuthorRepo INSTANCE = new AuthorRepo();
    }

    public static AuthorRepo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AuthorRepo() {
        followingIds = new HashSet<>();
        fetched = false;
        // Starts a fetch at creation; it does nothing when no user is logged in.
        fetchFollowingIds(null);
    }


    public void fetchFollowingIds(final BaseCallback<HashSet<Integer>> callback) {
        if (DataCenter.getInstance().isLogin()) {
            // The cached set is returned only when a callback is given. A null callback with
            // fetched true falls through and starts a new request, which adds the ids into the
            // existing set and never removes any.
            if (fetched && callback != null) {
                callback.onSuccess(followingIds);
            } else {
                if (authorService == null) {
                    authorService = RestClient.getInstance().createRESTfulService(AuthorService.class);
                }
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                // Only one request runs at a time; callers arriving while it is in flight just
                // wait in pendingCallbacks.
                if (call == null) {
                    final Call<Base<String>> requestCall = authorService.getFollowingAuthors();
                    call = requestCall;
                    call.enqueue(new RestCallback<>(new BaseCallback<String>() {
                        @Override
                        public void onSuccess(String followingAuthorIds) {
                            // If clear() has reset call to null, or a newer request has replaced
                            // it, this stale response is dropped.
                            if (call != requestCall) {
                                return;
                            }
                            fetched = true;
                            call = null;
                            // For example, "3,7,x" adds 3 and 7 and skips "x". An empty string
                            // yields one empty token that fails to parse, which leaves the set
                            // unchanged.
                            String[] ids = followingAuthorIds.split(",");
                            for (String id : ids) {
                                try {
                                    followingIds.add(Integer.parseInt(id));
                                } catch (NumberFormatException e) {
                                }
                            }
                            // Waiters are copied and the list is cleared before any is called, so
                            // a waiter that registers again during the loop does not disturb the
                            // iteration.
                            List<BaseCallback<HashSet<Integer>>> waiting = new ArrayList<>(pendingCallbacks);
                            pendingCallbacks.clear();
                            for (BaseCallback<HashSet<Integer>> waiter : waiting) {
                                waiter.onSuccess(followingIds);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (call != requestCall) {
                                return;
                            }
                            // fetched stays false so the next fetchFollowingIds call retries, and
                            // every waiter receives the error message.
                            fetched = false;
                            call = null;
                            List<BaseCallback<HashSet<Integer>>> waiting = new ArrayList<>(pendingCallbacks);
                            pendingCallbacks.clear();
                            for (BaseCallback<HashSet<Integer>> waiter : waiting) {
                                waiter.onError(msg);
                            }
                        }
                    }));
                }
            }
        }
    }

    public void clear() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        pendingCallbacks.clear();
        followingIds.clear();
        fetched = false;
    }

    public boolean isFetched() {
        return fetched;
    }

    public boolean isFollowed(int id) {
        return followingIds != null && followingIds.contains(id);
    }

    /**
     * follow and unfollow change only the local set and send nothing to the server.
     */
    public void follow(Integer id) {
        if (followingIds == null) {
            followingIds = new HashSet<>();
        }
        followingIds.add(id);
    }

    public void unfollow(Integer id) {
        if (followingIds != null) {
            followingIds.remove(id);
        }
    }
}
