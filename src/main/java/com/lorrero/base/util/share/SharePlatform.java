/*
 * Base for share targets: it holds a ShareSDK Platform and its ShareParams, and turns one platform
 * share into an Observable. shareForResult(params) sets a listener on subscribe and starts the
 * share on a ThreadManager executor. The listener maps the platform's complete, cancel and error
 * callbacks onto the emitter, with results delivered on the main thread. Subclasses fill
 * shareParams in their constructors and implement the no-argument shareForResult; share subscribes
 * and only logs the state.
 */
package com.lorrero.base.util.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import observer.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public abstract class SharePlatform implements IShare {
    /**
     * 分享平台
     */
    Platform platform;

    /**
     * 分享实际同类型参数
     */
    protected Platform.ShareParams shareParams;

    public SharePlatform(Platform platform) {
        this.platform = platform;
    }

    public SharePlatform(String platformName) {
        this.platform = ShareSDK.getPlatform(platformName);
    }

    public String getImagePath(){
        // Only non-web image values end up here, since setImageParams stores those starting with
        // http as an image URL instead.
        return shareParams.getImagePath();
    }


    public void setImageBitmap(Bitmap imageBitmap){
        shareParams.setImageData(imageBitmap);
    }

    protected void setImageParams(Platform.ShareParams shareParams, String imageUrl) {
        // Example: a value starting with https also matches http and goes to setImageUrl, while a
        // file path goes to setImagePath; null or empty leaves the parameters unchanged.
        if(TextUtils.isEmpty(imageUrl)){
            //图片为空
            return;
        }else if(imageUrl.startsWith("http")){
            //网络图片
            shareParams.setImageUrl(imageUrl);
        }else{
            shareParams.setImagePath(imageUrl);
        }
    }

    public void share() {
        shareForResult().subscribe(new ResultObserver<Integer>() {
            @Override
            public void onNext(Integer s) {
                LogUtils.d("分享状态state：" + s);
            }
        });
    }

    protected Observable<Integer> shareForResult(final Platform.ShareParams shareParams) {
        return  Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) {
                // A new listener wrapping this emitter is installed before each share starts, so
                // results reach the current subscriber.
                platform.setPlatformActionListener(new SubscribeActionListener(emitter));
                platform.share(shareParams);
            }
        }).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public abstract Observable<Integer> shareForResult();

    protected class SubscribeActionListener implements PlatformActionListener {
        ObservableEmitter<Integer> simpleObserver;

        public SubscribeActionListener(ObservableEmitter<Integer> simpleObserver) {
            this.simpleObserver = simpleObserver;
        }

        @Override
        public void onCancel(Platform platform, int state) {
            simpleObserver.onError(new ShareException(ShareException.ACTION_CANCEL, state, "分享cancel,state=" + state));
        }

        @Override
        public void onComplete(Platform platform, int states, HashMap<String, Object> hashMap) {
            // A successful share emits the platform state once and completes; cancel and error end
            // the stream with a ShareException instead.
            simpleObserver.onNext(states);
            simpleObserver.onComplete();
        }

        @Override
        public void onError(Platform platform, int state, Throwable throwable) {
            simpleObserver.onError(new ShareException(ShareException.ACTION_ERROR, state, throwable));
        }
    }


}
