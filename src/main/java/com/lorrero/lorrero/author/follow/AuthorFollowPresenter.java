/*
 * Follows and unfollows authors over REST and reports each outcome to an attached view, while the
 * shared AuthorRepo holds the set of followed ids. Login state is captured at construction and
 * rechecked in onAttach, which refetches followed ids after a sign-in. Each follow or unfollow
 * request is tracked per author id until its callback runs, so repeated taps on the same author
 * send one request at a time. The view is held from onAttach until onDetach, and callbacks skip UI
 * updates once it is null.
 */
package com.lorrero.lorrero.author.follow;

import android.util.SparseArray;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.repository.AuthorRepo;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.AuthorService;

import java.util.HashSet;

import retrofit2.Call;

public class AuthorFollowPresenter implements AuthorFollowContract.Presenter {

    private AuthorFollowContract.View view;
    private AuthorRepo authorRepo;
    /**
     * Snapshot of the login state, compared with DataCenter in onAttach to detect a change since
     * the last attach.
     */
    private boolean isLogin;
    private AuthorService authorService;
    /**
     * Pending follow or unfollow calls keyed by author id. The map is created together with
     * authorService in check(), so it is null until the first request.
     */
    private SparseArray<Call<Base<Object>>> callArray;

    public AuthorFollowPresenter(AuthorFollowContract.View view) {
        this.view = view;
        authorRepo = AuthorRepo.getInstance();
        isLogin = DataCenter.getInstance().isLogin();
    }

    @Override
    public void onAttach(AuthorFollowContract.View view) {
        this.view = view;
        // Only a change triggers work. After a login the followed ids are fetched again so the
        // view can mark them; after a logout isFollowed returns false.
        if (isLogin != DataCenter.getInstance().isLogin()) {
            isLogin = DataCenter.getInstance().isLogin();
            if (isLogin) fetchFollowingIds();
        }
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public boolean isFollowed(int authorId) {
        if (!isLogin) return false;
        // While the repo has not been fetched, each call starts a fetch and returns the repo's
        // current answer at once. The fetched result arrives later through onFollowedAuthor.
        if (!authorRepo.isFetched()) {
            fetchFollowingIds();
        }
        return authorRepo.isFollowed(authorId);
    }

    @Override
    public void followAuthor(final int authorId) {
        if (!isLogin) {
            view.gotoLogin();
            return;
        }

        check();
        // If a call for this id is already pending, whether follow or unfollow, this tap does
        // nothing.
        if (callArray.get(authorId) == null) {
            Call<Base<Object>> call = authorService.follow(authorId);
            call.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    callArray.remove(authorId);
                    if (view != null) {
                        view.onFollowedFailure(authorId);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    callArray.remove(authorId);
                    // The repo is updated before the view is told, so a later isFollowed for this
                    // id returns true.
                    AuthorRepo.getInstance().follow(authorId);
                    if (view != null) {
                        view.onFollowedAuthor(authorId, true);
                    }
                }
            }));
            // Stored after enqueue. Both callbacks remove the entry, which frees the id for the
            // next request.
            callArray.put(authorId, call);
        }
    }

    @Override
    public void unFollowAuthor(final int authorId) {
        if (!isLogin) {
            view.gotoLogin();
            return;
        }

        check();
        if (callArray.get(authorId) == null) {
            Call<Base<Object>> call = authorService.unfollow(authorId);
            call.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    callArray.remove(authorId);
                    if (view != null) {
                        view.onFollowedFailure(authorId);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    callArray.remove(authorId);
                    AuthorRepo.getInstance().unfollow(authorId);
                    if (view != null) {
                        view.onFollowedAuthor(authorId, false);
                    }
                }
            }));
            callArray.put(authorId, call);
        }
    }

    @Override
    public void fetchFollowingIds() {
        authorRepo.fetchFollowingIds(new BaseCallback<HashSet<Integer>>() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(HashSet<Integer> integers) {
                // Each followed id is reported one by one. onError is empty, so a failed fetch
                // leaves the view unchanged.
                if (view != null) {
                    for (Integer i : integers) {
                        view.onFollowedAuthor(i, true);
                    }
                }
            }
        });
    }

    /**
     * Creates the service and the call map together on the first follow or unfollow.
     */
    private void check() {
        if (authorService == null) {
            authorService = RestClient.getInstance().createRESTfulService(AuthorService.class);
            callArray = new SparseArray<>();
        }
    }
}
