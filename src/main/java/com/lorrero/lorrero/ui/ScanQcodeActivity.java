/*
 * Scans QR codes with a camera view, or from a picture picked through the top bar, and acts on the
 * decoded text. Camera and vibrate permissions are requested each time the activity starts, and
 * spotting begins only once they are granted. The camera stops in onStop. Text starting with http
 * is routed by its host, and any other text goes to PostArticleLoginPresenter as an edit-login
 * check; the activity finishes when that check succeeds.
 */
package com.lorrero.lorrero.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.feed.presenter.help.PostArticleLoginPresenter;
import com.lorrero.picture.lib.help.PictureSelectorHelp;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import app.callback.CarSerieFeedListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 扫描二维码
 */
@Route("scan_qcode")
public class ScanQcodeActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Bound in onCreate. Its camera start, stop and destroy calls follow this activity's lifecycle
     * callbacks.
     */
    ZXingView zxingviewSannerQcode;

    private PostArticleLoginPresenter postArticleLoginPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492978);
        setTopBarTitle("扫描二维码");
        zxingviewSannerQcode = (ZXingView) findViewById(2131299503);
        Router.injectParams(this);
        zxingviewSannerQcode.setDelegate(this);
        zxingviewSannerQcode.startCamera();
        zxingviewSannerQcode.showScanRect();

        // Failures are toasted only when they are a ResponseException, using its message; other
        // errors get only the superclass handling.
        postArticleLoginPresenter = new PostArticleLoginPresenter(new CarSerieFeedListener(){
            @Override
            public void onLoginArticleEditFail(Throwable throwable) {
                super.onLoginArticleEditFail(throwable);
                if(throwable instanceof ResponseException){
                    ToastUtils.showLong( throwable.getMessage());
                }
            }

            @Override
            public void onLoginArticleEditSuc() {
                super.onLoginArticleEditSuc();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tears down the camera view before the base destroy and the presenter detach.
        zxingviewSannerQcode.onDestroy();
        super.onDestroy();
        if(postArticleLoginPresenter!=null){
            postArticleLoginPresenter.onDetch();
            postArticleLoginPresenter = null;
        }
    }

    private void getPermission() {
        // RxPermissions emits one combined boolean for both permissions. Only true starts
        // spotting; otherwise a toast is shown.
        new RxPermissions(this).request("android.permission.CAMERA", "android.permission.VIBRATE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {

                            zxingviewSannerQcode.startSpotAndShowRect();
                        } else {
                            Toast.makeText(ScanQcodeActivity.this, getString(2131821177), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingviewSannerQcode.startCamera();
        // Runs on every start, so returning to the activity checks the permissions again and
        // restarts spotting.
        getPermission();
    }

    @Override
    protected void onStop() {
        zxingviewSannerQcode.stopCamera();
        super.onStop();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.d("扫描成功 ==》" + result);
        // Empty decodes are ignored.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The prefix test matches both http and https.
        if (result.startsWith("http")) {
            String host = Uri.parse(result).getHost();
            // A url that parses without a host is dropped.
            if(TextUtils.isEmpty(host)){
                return;
            }
            // Hosts containing one particular substring, compared in lower case, go to a dedicated
            // route with the full url. All other hosts are opened through URLRouter with no
            // callback.
            if (host.toLowerCase().contains("youzan")) {
                new LorreroRouter().build("you_zan")
                        .with("url", result)
                        .go(this);
            } else {
                URLRouter.openUrl(result, this, null);
            }
        }else{
            // Non-url text is treated as a code for the edit-login check. On success, the listener
            // set in onCreate finishes the activity.
            postArticleLoginPresenter.checkArticleEditLogin(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showLong("打开相机出错");
    }

    @Override
    public void onTopBarRightClick() {
        super.onTopBarRightClick();
        PictureSelectorHelp pictureSelectorHelp = new PictureSelectorHelp();
        // Picks a single picture; the choice comes back in onActivityResult.
        pictureSelectorHelp.selectSinglePic(this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureSelectorHelp pictureSelectorHelp = new PictureSelectorHelp();
        // getSingleOriginaPicFile may return null, so only an existing file is passed to the
        // scanner view's decodeQRCode.
        File pictureFile = pictureSelectorHelp.getSingleOriginaPicFile(requestCode, data);
        if (pictureFile != null && pictureFile.exists()) {
            zxingviewSannerQcode.decodeQRCode(pictureFile.getAbsolutePath());
        }

    }
}
