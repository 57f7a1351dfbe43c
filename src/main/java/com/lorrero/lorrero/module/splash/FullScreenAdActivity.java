/*
 * Runs the launch screen: it gates everything behind a user-agreement dialog, then initializes app
 * services, runs a permission step, and routes to login, to a URL from a VIEW intent, straight to
 * main, or to a launch advert. An advert shows an image or a muted video while an Rx interval
 * counts down on the skip button, and completion, error or a skip tap all lead to gotoMain. The
 * isResumGoMain flag is shared by the countdown, normalProcess and onResume, and decides whether
 * coming back to this screen should leave it. Tapping the advert opens its detail and reports a
 * statistic.
 */
package com.lorrero.lorrero.module.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.user.UserManager;

import app.ad.AdDataManager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorrero.base.entity.advert.AdvertBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.presenter.ad.AdvertPresenter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.preview.largeImage.LargeImageView;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.utils.upYun.UpYunHelper;
import com.lorrero.base.widget.slideback.ActivityHelper;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.ucrop.R;
import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.RouteStatus;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

import app.callback.AdvertLoadCallback;
import app.callback.AgreementDialog;

import app.context.AppContextHolder;

import io.reactivex.disposables.Disposable;

import app.event.ChatIntentEvent;

import im.ImUserInfoUpdater;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResultObserver;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.im.IMManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import session.UserSession;

import tcking.github.com.giraffeplayer.IjkVideoView;

import com.bumptech.glide.request.transition.Transition;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FullScreenAdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to the system settings page; onActivityResult reruns normalProcess only for this
     * code.
     */
    private static final int SETTING_REQUEST_CODE = 9999;

    public static final String TAG = FullScreenAdActivity.class.getSimpleName();

    /**
     * Countdown subscription, null until startCount runs; it is disposed when going to login, when
     * skipping the advert, and in onDestroy.
     */
    ResultObserver<Long> simpleObserver;
    LargeImageView simpledraweeview_advert;
    TextView skipAdBtn;
    View adIcon;
    View bottomLogo;
    private AdvertPresenter mAdvertPresenter;
    private AdvertBean advertBean;
    FrameLayout mediaContainer;
    private IjkVideoView mIjkVideoView;
    /**
     * False while the countdown has not ticked; once set, onResume leaves the screen instead of
     * resuming the video.
     */
    private boolean isResumGoMain;
    /**
     * Fixed in onCreate from judgeIsLaunch; when false, leaving only finishes this activity
     * instead of starting the main activity.
     */
    protected boolean isLaunch = false;

    /**
     * The Parcelable under this key reaches the main activity only if it is a MainActivityV2.Tab.
     */
    public static String ExtraKeyToSelectTabInMain = "ExtraKeyToSelectTabInMain";
    public static String ExtraRongIMIntentInfo = "ExtraRongIMIntentInfo";
    /**
     * When true, normalProcess goes straight to main without loading an advert.
     */
    public static String ExtraKeySkipAD = "ExtraKeySkipAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.d(TAG, "FullScreenAdActivity");
        super.onCreate(savedInstanceState);
        // Called before setContentView, so an override must not touch views.
        isLaunch = judgeIsLaunch();
        setContentView(R.layout.activity_splash);
        hideStatusBar(true, false);
        initView();
        // Service init, permissions and routing all wait for the agreement to be accepted.
        if (UserManager.isUserAgreementOk()) {
            doAfterUserAgreementConfirm();
        } else {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setListener(confirmed -> {
                if (confirmed) {
                    UserManager.setUserAgreementOk();
                    MobSDK.submitPolicyGrantResult(true, null);
                    doAfterUserAgreementConfirm();
                } else {
                    // Declining ends the whole app process; no other screen is shown.
                    Process.killProcess(Process.myPid());
                }
            });
            dialog.show();
        }
    }

    private boolean isGrantedWRPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // storage permissions are granted.
        int value = ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return value == 0;
    }

    /**
     * Starts the login route and stops the countdown; this activity is not finished here.
     */
    private void gotoLogin() {
        LogUtils.d("SplashActivity  gotologin");
        LorreroRouter routerUrlHolder = new LorreroRouter();
        routerUrlHolder.build("login")
                .go(this);
        if (simpleObserver != null) {
            simpleObserver.dispose();
        }
    }

    private void initView() {
        simpledraweeview_advert = findViewById(R.id.simpledraweeview_advert);
        skipAdBtn = findViewById(R.id.skip_splash_ad_btn);
        mediaContainer = findViewById(R.id.advert_container);
        adIcon = findViewById(R.id.ad_icon);
        bottomLogo = findViewById(R.id.bottom_logo);
        skipAdBtn.setOnClickListener(this);
    }

    private void loadAd() {
        // A null advert means there is nothing to show, so control goes straight to main.
        mAdvertPresenter = new AdvertPresenter(new AdvertLoadCallback() {
            @Override
            public void onAdvertSelected(AdvertBean advert) {
                super.onAdvertSelected(advert);
                if (advert != null) {
                    setAdBean(advert);
                } else {
                    gotoMain();
                }
            }
        });
        mAdvertPresenter.loadLaunchAd();
    }

    private void startCount(final int seconds) {
        // The timer emits 0 to seconds-1, with the first value after one second and one value per
        // second after that, then completes. With seconds = 4, onStart shows 3, the ticks show 3,
        // 2, 1, 0, and onComplete calls gotoMain after about four seconds.
        simpleObserver = Observable.interval(1, 1, TimeUnit.SECONDS).take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        skipAdBtn.setText((seconds - value - 1) + "秒|跳过");
                        // After any tick, leaving the app and returning exits this screen.
                        isResumGoMain = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isResumGoMain = true;
                        gotoMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isResumGoMain = true;
                        gotoMain();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        skipAdBtn.setText(seconds - 1 + "秒|跳过");
                        isResumGoMain = false;
                    }
                });
    }

    private void confirmWithPermissions(String[] permissions) {
        // Stores a "confirmed" flag for the storage or phone-state group of each requested
        // permission; any other permission is only logged.
        for (String s : permissions) {
            if(s.equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    || s.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                UserManager.setErwPermissionConfirmed();
            }else if(s.equals(android.Manifest.permission.READ_PHONE_STATE)){
                UserManager.setImeiPermissionConfirmed();
            }else{
                LogUtils.w("Requesting unhandled permission: " + s);
            }
        }
    }

    private void requestPressionAndGoNormalProcess() {
        List<String> permlist = new ArrayList<>();

        // The checks run, but no permission is added to the list
        UserManager.isErwPermissionConfirmed();
        UserManager.isImeiPermissionConfirmed();

        // With nothing to request, routing continues at once.
        if(permlist.isEmpty()){
            normalProcess();
            return;
        }

        final String[] permissions = permlist.toArray(new String[permlist.size()]);

        final RxPermissions permissionRequest = new RxPermissions(this);
        // This emits a single Boolean that is true only if every requested permission was granted.
        // The flags are recorded whatever the user chose.
        permissionRequest.request(permissions)
                .subscribe(new Observer<Boolean>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        confirmWithPermissions(permissions);
                        if (granted) {
                            // Storage is checked again on its own because the request list need
                            // not contain it.
                            if(isGrantedWRPermission()){
                                normalProcess();
                            }else{
                                showWRPremessionDialog();
                            }
                        } else {
                            showWRPremessionDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(throwable);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.v("onComplete");
                    }
                });
    }

    public void normalProcess(){
        // Order of choices: not logged in goes to login; a VIEW intent opens its URL; the skip
        // extra goes to main; otherwise an advert is loaded.
        if (UserManager.getInstance().isLoggedIn()) {
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                // Set before routing so that returning to this screen leaves it instead of waiting
                // on an advert.
                isResumGoMain = true;
                // Expects the VIEW intent to carry a data URI, because toString is called on it.
                Uri uri = getIntent().getData();
                ActivityHelper.Companion.get().setBackToShowAd(false);
                URLRouter.openUrl(uri.toString(), FullScreenAdActivity.this, new RouteCallback() {
                    @Override
                    public void callback(RouteStatus routeStatus, Uri uri, String extra) {
                    }
                });
            } else {
                ImUserInfoUpdater.update();

                if (getIntent().getBooleanExtra(ExtraKeySkipAD, false)) {
                    if (simpleObserver != null) {
                        simpleObserver.dispose();
                    }
                    gotoMain();
                } else {
                    skipAdBtn.setVisibility(View.VISIBLE);
                    loadAd();
                }

            }
        } else {
            gotoLogin();
        }
    }

    protected boolean judgeIsLaunch() {
        // The base class asks ActivityHelper; SplashActivity overrides this to always return true.
        return ActivityHelper.Companion.get().isLaunch();
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    @Override
    protected int getStatuBarColor() {
        return 2131100254;
    }

    private void setAdBean(AdvertBean advertBean) {
        // The presenter callback can arrive after the activity is gone, so nothing is started
        // then.
        if (isDestroyed()) {
            return;
        }
        this.advertBean = advertBean;
        // For this advert type the countdown length comes from the advert's data; every other
        // advert gets 4 seconds.
        if (advertBean.isBcAdvert()) {
            startCount(this.advertBean.getBcData().second);
        } else {
            startCount(4);
        }

        // Resizes the container to the image's aspect ratio. For a 1080x1920 bitmap, height 0 with
        // ratio "1080:1920" lets the ConstraintLayout derive the height from the width. The skip
        // button's bottom is then pinned to the container's bottom.
        SimpleTarget<Bitmap> bitmapTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!isDestroyed() && mediaContainer != null) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // A zero-sized bitmap leaves the layout unchanged, but the image is still set
                    // below.
                    if (width != 0 && height != 0) {
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mediaContainer.getLayoutParams();

                        lp.height = 0;
                        lp.dimensionRatio = width + ":" + height;
                        mediaContainer.setLayoutParams(lp);
                        ConstraintLayout.LayoutParams bottomBtnParams = (ConstraintLayout.LayoutParams) skipAdBtn.getLayoutParams();
                        bottomBtnParams.bottomToBottom = mediaContainer.getId();
                        skipAdBtn.setLayoutParams(bottomBtnParams);
                    }
                }
                simpledraweeview_advert.setImage(resource);
            }
        };
        if (this.advertBean.isBcAdvert()) {
            // The show is reported when the advert is set, before its media has loaded.
            AdDataManager.Companion.getInstance().reportShow(this.advertBean.getBcData());
            if (this.advertBean.isVideoAdvert()) {
                // The video view is added invisible and centred vertically, with a height of 9/16
                // of the screen width. On a 1080 px screen that is 1080*9/16 = 607 px with integer
                // division.
                mIjkVideoView = new IjkVideoView(this);
                mIjkVideoView.setUsingAndroidPlayer(true);
                mIjkVideoView.setVisibility(View.INVISIBLE);
                mediaContainer.addView(mIjkVideoView);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIjkVideoView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ScreenUtils.getScreenWidth(this) * 9 / 16;
                lp.gravity = Gravity.CENTER_VERTICAL;
                mIjkVideoView.setLayoutParams(lp);
                mIjkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer mp) {
                        // Plays muted and appears 500 ms after starting. The delayed task checks
                        // for destruction and a null view because onDestroy clears the field.
                        mp.setVolume(0, 0);
                        mp.start();
                        mIjkVideoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed() || mIjkVideoView == null) {
                                    return;
                                }
                                mIjkVideoView.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    }
                });
                mIjkVideoView.setVideoPath(this.advertBean.getVideoUrl());
            }

            // The cover image loads for video adverts too, so something is shown before the video
            // appears.
            Glide.with(this).asBitmap()
                    .load(this.advertBean.getAdCoverUrl())
                    .into(bitmapTarget);
            adIcon.setVisibility(View.VISIBLE);
        } else {
            UpYunHelper upYunHelper = UpYunHelper.INSTANCE;
            // Other adverts load a WebP variant of the image URL.
            Glide.with(this).asBitmap()
                    .load(upYunHelper.getVersionUrl(advertBean.getImage(), upYunHelper.getWEBP()))
                    .into(bitmapTarget);
        }
        // Taps on the container do nothing until an advert is set.
        mediaContainer.setOnClickListener(this);
        skipAdBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advert_container:
                // On launch, the main activity is started first so it stays under the advert
                // detail.
                if (isLaunch) {
                    startActivity(new Intent(this, MainActivityV2.class));
                }
                if (advertBean != null) {
                    advertBean.gotoDetail(this);
                    // mAdvertPresenter is non-null here, because advertBean is only set through
                    // its callback.
                    mAdvertPresenter.reportAdStatistics(null, advertBean.getId());
                }
                finish();
                break;
            case R.id.skip_splash_ad_btn:
                onSkipClick();
        }
    }

    public void onSkipClick() {
        gotoMain();
    }

    private void gotoMain() {
        // Acts only when this exact class, in this package, is the top activity. Otherwise it
        // posts a ChatIntentEvent with null on the "go_to_message_page" channel and stays open.
        String topActivityClassName = AppUtils.getTopActivityClassName(this);
        if (topActivityClassName.equals(getClass().getName())
                && topActivityClassName.contains(getPackageName())) {
            if (isLaunch) {
                Intent intent = new Intent(this, MainActivityV2.class);
                Parcelable parcelableExtra = getIntent().getParcelableExtra(ExtraKeyToSelectTabInMain);
                if(parcelableExtra!=null){
                    if(parcelableExtra instanceof MainActivityV2.Tab){
                        intent.putExtra(MainActivityV2.ExtraKeyToSelectTab, parcelableExtra);
                    }
                }
                // The IM intent info is forwarded as is, possibly null.
                intent.putExtra(MainActivityV2.ExtraKeyToRongIMIntentInfo, (Parcelable) getIntent().getParcelableExtra(ExtraRongIMIntentInfo));
                startActivity(intent);
            }
            // Finishes whether or not the main activity was started.
            finish();
        } else {
            LiveDataBus.getInstance().getTypedChannel("go_to_message_page", ChatIntentEvent.class).postValue(new ChatIntentEvent(null));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pauses the advert video while the screen is in the background; onResume restarts it.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // After a countdown tick or a routed URL, resuming leaves the screen: on launch through
        // gotoMain, otherwise by finishing.
        if (isResumGoMain) {
            if (isLaunch) {
                gotoMain();
            } else {
                finish();
            }
        } else {
            if (mIjkVideoView != null) {
                mIjkVideoView.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late onComplete from calling gotoMain. Nulling the video view makes
        // the pending show-task return early.
        if (simpleObserver != null) {
            simpleObserver.dispose();
            simpleObserver = null;
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.stopPlayback();
            mIjkVideoView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing continues whatever the user changed in settings.
        if(requestCode == SETTING_REQUEST_CODE){
            normalProcess();
        }
    }


    /**
     * The dialog cannot be dismissed without a choice. "去开启" opens system settings and returns
     * through onActivityResult; "取消" continues routing without the permission.
     */
    public void showWRPremessionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        String msg_with_system_settings = "您目前还没有授权 EXAMPLEAPP 应用 读写手机存储权限或获取设备型号权限，会导致 EXAMPLEAPP 应用 不能正常使用， 建议开启该权限";
        builder.setMessage(msg_with_system_settings);
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FullScreenAdActivity.this.simpleSetting(SETTING_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        normalProcess();
                    }
                });

        AlertDialog dialog = builder.show();
        //强制用户点击弹出对话框中的按钮
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void simpleSetting(int requestCode){
        AppUtils.gotoSystemSettingPage(this, requestCode);
    }

    private void doAfterUserAgreementConfirm() {
        // Order matters: the application hook, then service init, then the permission step that
        // leads to routing.
        LorreroApplication.getApplication().doAfterUserAgreementConfirm(true);
        initThirdPartySDKsIfNeeded();
        requestPressionAndGoNormalProcess();
    }

    private void initThirdPartySDKsIfNeeded() {
        // Initializes the session, the advert data manager and background push setup.
        UserSession.getInstance().init();
        AdDataManager.Companion.getInstance().init(null);
        IMManager.initUPushInBackground(AppContextHolder.getContext());
    }
}
