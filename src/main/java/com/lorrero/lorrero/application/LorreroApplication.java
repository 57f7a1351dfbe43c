package com.lorrero.lorrero.application;

import android.app.Application;

import com.chenenyu.router.Configuration;
import com.chenenyu.router.Router;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorrero.base.Device;
import com.lorrero.base.module.rest.RestClient;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.base.widget.slideback.ActivityHelper;
import com.lorrero.carseries.rpc.CarSeriesRPCImp;
import com.lorrero.feed.rpc.FeedRPCImpl;
import com.lorrero.lorrero.rpc.MainRPCImpl;
import com.lorrero.lorrero.rpc.SelectPicRPCImpl;
import com.lorrero.rongyun.rpc.RongYunRPCImpl;
import com.lorrero.tribe.rpc.TribeRPCInterImpl;
import com.lorrero.user.rpc.UserRpcImpl;
import com.lorrero.video.Rpc.VideoRpcImpl;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import app.context.AppContextHolder;
import config.BuildConfig;

/**
 * The application: sets up what every screen relies on (the context holder, the REST client,
 * the router's tables, the module interfaces in RpcService, the crash handler and Fresco) when
 * the process starts, and the SDKs that may only start once the user has accepted the agreement
 * in {@link #doAfterUserAgreementConfirm(boolean)}, which the launch screen calls.
 */
public class LorreroApplication extends Application {

    /** Modules whose generated tables the router loads (com.chenenyu.router.apt.&lt;Module&gt;RouteTable). */
    static final String[] ROUTER_MODULES = {
            "app", "lib_base", "lib_user", "lib_video", "lib_feed", "lib_garage", "lib_tribe",
            "lib_store", "lib_carseries", "lib_sportevent", "lib_map", "rongyun"
    };

    static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    static final String CHANNEL = "official";

    private static LorreroApplication application;
    /** The crash handler keeps the handler it replaces, so it is set once per process. */
    private static boolean crashHandlerSet;

    private boolean sdksStarted;

    public static LorreroApplication getApplication() {
        return application;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    public static FirebaseCrashlytics getFirebaseCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public Device getDevice() {
        return Device.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppContextHolder.init(this);
        if (!crashHandlerSet) {
            crashHandlerSet = true;
            AppCrashHandler.getInstance().init(this);
        }
        RestClient.getInstance().init(this);
        com.lorrero.lorrero.model.rest.RestClient.getInstance().init(this);
        Router.initialize(Configuration.builder()
                .setDebuggable(BuildConfig.DEBUG)
                .registerModules(ROUTER_MODULES)
                .build());
        registerModuleApis();
        ActivityHelper.Companion.get().init(this);
        FrescoUtil.getInstance().initFresco(this);
        UMConfigure.preInit(this, UMENG_APP_KEY, CHANNEL);
    }

    /**
     * Each module's implementation of its interface in com.lorrero.base.rpc, under the key that
     * RpcService's getter reads.
     */
    private void registerModuleApis() {
        RpcService.addApi(RpcService.MAIN_MODULE_AUTHORITY, new MainRPCImpl());
        RpcService.addApi(RpcService.USER_MODULE_AUTHORITY, new UserRpcImpl());
        RpcService.addApi(RpcService.VIDEO_AUTHORITY, new VideoRpcImpl());
        RpcService.addApi(RpcService.CAR_SERIES_AUTHORITY, new CarSeriesRPCImp());
        RpcService.addApi(RpcService.FEED_AUTHORITY, new FeedRPCImpl());
        RpcService.addApi(RpcService.SELECT_PIC_AUTHORITY, new SelectPicRPCImpl());
        RpcService.addApi(RpcService.RONG_YUN_AUTHORITY, new RongYunRPCImpl());
        RpcService.addApi(RpcService.STORE_AUTHORITY, new com.lorrero.store.rpc.StoreRPCImpl());
        RpcService.addApi(RpcService.SPORT_EVENT_AUTHORITY, new com.lorrero.sportevent.rpc.SportEventRpcImpl());
        RpcService.addApi(RpcService.TRIBE_AUTHORITY, new TribeRPCInterImpl());
    }

    /**
     * Starts the SDKs that collect data, once the user agreement is accepted (agreed); they start
     * once per process, however often the launch screen calls.
     */
    public void doAfterUserAgreementConfirm(boolean agreed) {
        UMConfigure.submitPolicyGrantResult(this, agreed);
        if (!agreed || sdksStarted) {
            return;
        }
        sdksStarted = true;
        UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        CrashReport.initCrashReport(this, BUGLY_APP_ID, BuildConfig.DEBUG);
        getFirebaseAnalytics();
        getFirebaseCrashlytics();
    }
}
