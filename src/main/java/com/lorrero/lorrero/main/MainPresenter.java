/*
 * Binds the main screen to the video and user services and keeps no data of its own beyond the
 * requests in flight. Every callback checks view, because onDetach sets it to null while requests
 * may still answer, and onAttach can set a new one. Changing the avatar takes two steps: the file
 * is uploaded on an io thread, and only the resulting address is then saved to the user service.
 * Both the avatar and the nickname are written to DataCenter after the server accepts them and
 * before the view is told.
 */
package com.lorrero.lorrero.main;

import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.video.Category;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.lorrero.model.rest.service.UserService;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

/**
 * Presenter of the old main screen: loads the video categories for the tabs and changes the
 * user's avatar (upload, then user/updateAvatar) and nickname (user/updateNickname).
 */
class MainPresenter implements MainContract.Presenter {
    private MainContract.View view;
    private final VideoService videoService;
    private final UserService userService;
    /**
     * Non-null only while a category request is outstanding; it guards against a second request.
     */
    private Call<Base<List<Category>>> categoryCall;
    /**
     * Only the upload is held, so onDetach can dispose it; the later save request is not kept.
     */
    private Disposable uploadTask;

    MainPresenter(MainContract.View view) {
        this.view = view;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
        userService = RestClient.getInstance().createRESTfulService(UserService.class);
    }

    @Override
    public void onAttach(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
        // Disposing stops the upload and its callbacks. Category, avatar-save and nickname
        // requests still answer, and their callbacks then see the null view.
        if (uploadTask != null) {
            uploadTask.dispose();
        }
    }

    @Override
    public void getVideoCategories() {
        // Calls made while a request is pending are dropped. Both callbacks clear the field, so
        // after either result the next call, such as a retry, starts a new request.
        if (categoryCall == null) {
            categoryCall = videoService.getCategories();
            categoryCall.enqueue(new RestCallback<>(new BaseCallback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> categories) {
                    categoryCall = null;
                    if (view != null) {
                        view.showCategories(categories);
                    }
                }

                @Override
                public void onError(String msg) {
                    categoryCall = null;
                    if (view != null) {
                        view.showRetryView();
                    }
                }
            }));
        }
    }

    @Override
    public void updateAvatar(File file) {
        if (view != null) {
            view.showUploadingProgress();
        }
        // The observable runs on the io scheduler and delivers on the main thread, where
        // saveAvatar and the view calls happen. Each call replaces uploadTask.
        uploadTask = new LorreroUploadUtil().getUploadUserAvatarImageObservable(file.getAbsolutePath(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageUploadResult>() {
                    @Override
                    public void accept(ImageUploadResult result) {
                        // The saved address is the host string followed directly by the returned
                        // path; nothing is inserted between them.
                        saveAvatar(result.getUpyunHost() + result.getUrl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (view != null) {
                            // An upload failure gives a fixed message, while a failure of the
                            // later save passes on the server's message.
                            view.onError("头像上传失败");
                        }
                    }
                });
    }

    private void saveAvatar(final String url) {
        userService.updateAvatar(DataCenter.getInstance().getUID(), url)
                .enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        // DataCenter is updated before the view, so anything the view reads from
                        // it already has the new avatar.
                        DataCenter.getInstance().updateUserAvatar(url);
                        if (view != null) {
                            view.onAvatarUpdated(url);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.onError(msg);
                        }
                    }
                }));
    }

    @Override
    public void updateNickname(final String nickname) {
        // Sends the nickname unchanged; NicknameDialog trims it and checks its length before
        // calling.
        userService.updateNickname(DataCenter.getInstance().getUID(), nickname)
                .enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        DataCenter.getInstance().updateUserName(nickname);
                        if (view != null) {
                            view.onNicknameUpdated(nickname);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.onError(msg);
                        }
                    }
                }));
    }
}
