/*
 * Loads authors from the REST service in pages of 20, keeps the offset of the next page, and
 * allows one request at a time. Replies go to the attached view and are dropped after onDetach.
 */
package com.lorrero.lorrero.author.list;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.entity.video.AuthorInfo;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.AuthorService;

import java.util.List;

import retrofit2.Call;

class AuthorListPresenter implements AuthorListContract.Presenter {

    private AuthorListContract.View view;
    private AuthorService authorService;
    /**
     * Request in flight, or null when idle; getAuthorList does nothing while it is set.
     */
    private Call<Base<List<AuthorInfo>>> call;
    /**
     * Offset of the next page, advanced by the number of rows the server returned.
     */
    private int start = 0;
    /**
     * Offset saved by refresh and put back by onRefreshFailure.
     */
    private int restore;

    AuthorListPresenter(AuthorListContract.View view) {
        this.view = view;
        this.authorService = RestClient.getInstance().createRESTfulService(AuthorService.class);
    }

    @Override
    public void onAttach(AuthorListContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void getAuthorList() {
        if(call == null) {
            call = authorService.getAuthors(start, 20);
            call.enqueue(new RestCallback<>(new BaseCallback<List<AuthorInfo>>() {
                @Override
                public void onError(String msg) {
                    // Cleared before the view is told, so a retry started from onError can send a
                    // new request.
                    call = null;
                    if(view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(List<AuthorInfo> authorInfos) {
                    call = null;
                    if(view != null) {
                        // Advanced before the filter below removes an item, so the offset counts
                        // server rows. For example, 20 received and 19 shown still moves start by
                        // 20. The loop removes only the first match.
                        start += authorInfos.size();
                        // the author with id 3 is left out of the list
                        for(int i = 0; i < authorInfos.size(); i++) {
                            if(authorInfos.get(i).getId() == 3) {
                                authorInfos.remove(i);
                                break;
                            }
                        }
                        view.showAuthorList(authorInfos);
                    }

                }
            }));

        }
    }

    @Override
    public void refresh() {
        // Saves the offset so a failed refresh can keep paging where the list left off.
        restore = start;
        start = 0;
        // A pending page is cancelled so its reply cannot append to the list being refreshed.
        if(call != null) {
            call.cancel();
            call = null;
        }
        getAuthorList();
    }

    @Override
    public void onRefreshFailure() {
        start = restore;
    }
}
