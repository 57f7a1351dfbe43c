/*
 * Backs the profile edit screen by changing the user's avatar, location and sex on the server and
 * mirroring each accepted change into UserManager before telling the view. For the avatar, the
 * local image is uploaded first, and the returned host plus path is sent to the avatar endpoint in
 * a single Rx chain. The result is handled on the main thread, where it also updates RongIM's
 * current user info. Location and sex use enqueued Retrofit calls, and a non-null call field means
 * a request is still running, so further requests are dropped until its callback clears the field.
 * onDetach drops the view and stops pending work, so no callback reaches a detached screen.
 */
package com.lorrero.lorrero.module.user.infoedit;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.base.utils.EasyAES;

import app.user.api.UserSettingsApi;

import io.reactivex.ObservableSource;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;

import io.reactivex.functions.Function;

import retrofit2.Call;

import app.user.UserManager;

import app.context.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import observer.ResultObserver;

class InfoEditPresenter implements InfoEditContract.Presenter {


    /**
     * Written inside the flatMap step and read later in onNext, so the URL that was sent to the
     * server is the same one stored locally and passed to the view.
     */
    private String avatarUrl = "";

    private InfoEditContract.View view;

    /**
     * Kept only so that onDetach can dispose the upload chain. Each call to uploadAvatar
     * overwrites it with the newest subscription.
     */
    private ResultObserver<Base<Boolean>> avatarDisposable;
    private Call<Base<Boolean>> avatarCall;
    /**
     * While a request is running this holds it, which blocks a second request of the same kind.
     * Both callbacks reset it to null.
     */
    private Call<Base<Boolean>> sexCall;
    private Call<Base<Boolean>> locationCall;


    private UserSettingsApi userService;

    InfoEditPresenter(InfoEditContract.View view) {
        this.view = view;
        userService = new LorreroApiRepo().create(UserSettingsApi.class);
    }

    @Override
    public void onAttach(InfoEditContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
        // Disposing stops the upload and the follow-up API call, so onNext never runs after the
        // screen has gone.
        if(avatarDisposable != null) {
            avatarDisposable.dispose();
            avatarDisposable = null;
        }

        if(avatarCall != null) {
            avatarCall.cancel();
        }

        if(sexCall != null) {
            sexCall.cancel();
        }

        if(locationCall != null) {
            locationCall.cancel();
        }
    }

    private void uploadAvatar(String path) {
        LorreroUploadUtil uploadUtil = new LorreroUploadUtil();
        // The upload and the flatMap run on worker executors. The second observeOn moves only the
        // final result to the main thread, because the subscriber changes UserManager, RongIM and
        // the view.
        avatarDisposable = uploadUtil.getUploadUserAvatarImageObservable(path, null)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .flatMap(new Function<ImageUploadResult, ObservableSource<Base<Boolean>>>() {
                    @Override
                    public ObservableSource<Base<Boolean>> apply(ImageUploadResult imageUploadResult) throws Exception {
                        // The full URL is the plain concatenation of the upload host and the
                        // returned path, with nothing inserted between them.
                        avatarUrl = imageUploadResult.getUpyunHost() + imageUploadResult.getUrl();
                        return userService.updateAvatar(UserManager.getInstance().getUserId(), avatarUrl);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> result) {
                        if(result.getData()) {
                            // UserManager is updated before the user is read back, so the RongIM
                            // info on the next lines already carries the new avatar.
                            UserManager.getInstance().setAvatar(avatarUrl);
                            User user = UserManager.getInstance().getUser();
                            // RongIM gets the user id as an EasyAES-encrypted string, not the raw
                            // numeric id.
                            UserInfo info = new UserInfo(EasyAES.encryptString(String.valueOf(user.getId())), user.getNickname(), Uri.parse(user.getAvatar()));
                            RongIM.getInstance().setCurrentUserInfo(info);
                            if(view != null) view.onAvatarUpdated(avatarUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a ResponseException passes its message to the view. Any other
                        // failure is reported with an empty string.
                        if(view != null) view.onError(e instanceof ResponseException ? e.getMessage() : "");
                    }
                });
    }

    @Override
    public void updateAvatar(String imagePath) {
        // The path must be non-empty and must name a file that exists. Anything else is rejected
        // before any network work starts.
        if(!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
            uploadAvatar(imagePath);
        } else {
            view.onError("请选择头像");
        }
    }

    @Override
    public void updateLocation(final String location) {
        // Calls made while an update is running are ignored, not queued. Their location value is
        // discarded.
        if(locationCall == null) {
            locationCall = userService.updateLocation(location);
            locationCall.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    // The field is cleared before the view is notified, so the view can start
                    // another update from inside its callback.
                    locationCall = null;
                    UserManager.getInstance().setLocation(location);
                    if(view != null) view.onUpdateLocationSuccess();
                }

                @Override
                public void onError(String error) {
                    locationCall = null;
                    if(view != null) view.onUpdateLocationFailed();
                }
            }));
        }
    }

    @Override
    public void updateSex(String sex) {
        if(sexCall == null) {
            final int value;
            // Only an exact match with the localized male string gives 1. Any other text,
            // including null, is sent as 2.
            if(TextUtils.equals(sex, AppContextHolder.getContext().getString(com.lorrero.ucrop.R.string.male_text))) {
                value = 1;
            } else {
                value = 2;
            }
            sexCall = userService.updateSex(value);
            sexCall.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    sexCall = null;
                    // The local sex is changed only after the server accepts it, and it uses the
                    // same numeric value that was sent.
                    UserManager.getInstance().setSex(value);
                    if(view != null) view.onUpdateSexSuccess();
                }

                @Override
                public void onError(String error) {
                    sexCall = null;
                    if(view != null) view.onUpdateSexFailed();
                }
            }));
        }
    }
}
