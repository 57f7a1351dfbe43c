/*
 * Builds ShareSDK params for Sina Weibo, always as an image share, and starts the share off the
 * calling thread. shareForResult first asks overrideImagePath for a replacement image on a
 * background executor and applies it when non-empty. It then passes shareParams to the base
 * class's shareForResult(ShareParams). A subclass can therefore produce the image off the main
 * thread just before sharing.
 */
package com.lorrero.base.util.share;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.lorrero.base.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

public class WeiboShare extends SharePlatform {
    protected WeiboShare() {
        super(SinaWeibo.NAME);
        shareParams = new Platform.ShareParams();
    }

    /**
     * This short form passes an empty image URL and an empty link.
     */
    public WeiboShare(String text, String imagePath) {
        this(text, imagePath, "", "");
    }

    public WeiboShare(String text, String imagePath, String imageUrl, String url) {
        this();
        setImageParams(shareParams, imagePath);
        shareParams.setImageUrl(imageUrl);
        shareParams.setText(text);
        // The type is set to image whatever the arguments, even when imagePath is empty.
        shareParams.setShareType(Platform.SHARE_IMAGE);
        shareParams.setUrl(url);
    }

    public WeiboShare(Platform.ShareParams shareParams) {
        this(shareParams.getText(), null, shareParams.getImagePath(), shareParams.getUrl());
    }

    @Override
    public Observable<Integer> shareForResult() {
        // The single item only triggers the chain; subscribeOn runs the image lookup and the share
        // start on a new executor from ThreadManager.
        return Observable.just(0)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer itemValue) throws Exception {
                        String imagePath = overrideImagePath();
                        // An empty result keeps the image already set in shareParams.
                        if(!TextUtils.isEmpty(imagePath)) {
                            setImageParams(shareParams, imagePath);
                        }
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer integer) throws Exception {
                        // This runs after doOnNext, so the share sees any replaced image.
                        return shareForResult(shareParams);
                    }
                });
    }

    /**
     * 衍生类可重载此方法，在后台线程中返回要分享的图片路径；返回空则不修改图片
     */
    protected String overrideImagePath() {
        return "";
    }
}
