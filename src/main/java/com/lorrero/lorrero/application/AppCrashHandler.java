/*
 * Catches uncaught exceptions and classifies them. A known category gets an optional toast and is
 * swallowed. An unknown one is passed to the previous default handler, sometimes after an app
 * restart is scheduled. init must run first: it creates the main-thread toast handler, saves the
 * prior default handler, installs this instance, and routes Cockroach callbacks into
 * uncaughtException, recording which callback fired in lastStage. For unknown crashes, a persisted
 * crash_count alternates between 0 and 1, so only every other such crash schedules a restart.
 */
package com.lorrero.lorrero.application;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.exception.ServiceException;
import com.lorrero.base.module.rest.exception.SessionException;
import com.lorrero.base.module.rest.interceptor.CommonParaInterceptor;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.share.ShareException;
import com.lorrero.lorrero.Utils.crash.Cockroach;
import com.lorrero.lorrero.Utils.crash.DebugSafeModeUI;
import com.lorrero.lorrero.Utils.crash.ExceptionHandler;
import com.lorrero.lorrero.ui.main.MainActivityV2;

import app.context.AppContextHolder;
import app.user.UserManager;

import io.reactivex.exceptions.UndeliverableException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import session.UserSession;

import retrofit2.adapter.rxjava2.HttpException;

public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AppCrashHandler instance;
    /**
     * Default handler captured in init just before this instance replaces it; unknown crashes are
     * forwarded here.
     */
    private Thread.UncaughtExceptionHandler systemHandler;
    /**
     * Name of the last Cockroach callback that fired, appended to each crash detail. It is static
     * and never reset, so a later crash reports the previous stage.
     */
    private static String lastStage = "";
    /**
     * Main-looper handler created in init, so a toast can be shown from a crash on any thread by
     * posting a what=1 message.
     */
    public Handler toastHandler;

    private AppCrashHandler() {

    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from both constructing.
     */
    public static AppCrashHandler getInstance() {
        if (instance == null) {
            synchronized (AppCrashHandler.class) {
                if (instance == null){
                    instance = new AppCrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 通过反射拿到当前的activity
     * @return
     */
    private BaseActivity getCurrentActivity() {
        BaseActivity baseActivity=null;
        try {

            // Reads the hidden ActivityThread.mActivities map by reflection; any failure in this
            // chain is swallowed and yields null.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentActivityThread");
            Object currentActivityThread = method.invoke(null);//获取currentActivityThread 对象
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            ArrayMap activities = (ArrayMap) mActivitiesField.get(currentActivityThread);//获取 mActivities
            LogUtils.e("______reflectActivity____");
            Activity activity=null;
            if(activities!=null&&activities.size()>0) {
                // The record at index 0 is the first candidate; its activity field is read from
                // the client record object.
                Object activityRecord = activities.valueAt(0);
                Class activityRecordClass = activityRecord.getClass();
                Field activityFiled = activityRecordClass.getDeclaredField("activity");
                activityFiled.setAccessible(true);
                Object o = activityFiled.get(activityRecord);
                System.out.println(o);
                activity = (Activity) o;
                // 获取减一才是上一个Activity
                if(activity instanceof MainActivityV2 && activities.size()>1){
                    Object record = activities.valueAt(activities.size() - 1);//获取ArrayMap中的ActivityClientRecord 对象
                    Class recordClass = record.getClass();
                    Field activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Object objectrecord = activityField.get(record);
                    System.out.println(objectrecord);
                    activity = (Activity) objectrecord;
                }

            }
            // Only BaseActivity instances are returned, because the caller needs
            // getActivityBundle; any other activity gives null.
            if(activity!=null&&activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            }
        }catch (Throwable ignored){

        }
        return baseActivity;

    }

    /**
     * handled means the throwable is swallowed; message is the toast text and stays null when no
     * branch sets it.
     */
    class CrashResult{
        private boolean handled;
        private String message;

        public void setHandled(boolean handled) {
            this.handled = handled;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
    /**
     * The checks are separate ifs, not else-if, so one throwable can match several; a later
     * setMessage overwrites an earlier one, and handled never returns to false.
     */
    private CrashResult buildCrashResult(Throwable ex){
        CrashResult crashResult = new CrashResult();
        // The RxJava wrapper is unwrapped and its cause classified recursively, so every field
        // comes from the inner throwable.
        if (ex instanceof UndeliverableException) {
            return buildCrashResult(ex.getCause());
        }
        // A message naming that package marks the crash handled with no toast text.
        if(!TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().contains("com.huawei.android.hms.agent.common")) {
            crashResult.setHandled(true);
        }
        if (ex instanceof ResponseException) {
            crashResult.setMessage(ex.getMessage());
            crashResult.setHandled(true);
        }

        // A logged-in user gets a toast and a cleared session; otherwise an empty register draft
        // clears the session silently, and a non-empty one opens the register route. All three
        // cases are handled.
        if (ex instanceof SessionException) {
            if(UserManager.getInstance().isLoggedIn()){
                crashResult.setMessage("登录过期");
                UserSession.getInstance().clearSession();
            }else if(UserManager.RegisterDraft.getInstance().isBeanEmpty()){
                UserSession.getInstance().clearSession();
            }else {
                new LorreroRouter().build("register_path").go(AppContextHolder.getContext());
            }
            crashResult.setHandled(true);
        }


        if (ex instanceof HttpException || ex instanceof SocketTimeoutException) {
            // On the main thread a toast is shown at once; the message is also set, so
            // uncaughtException posts it as well.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                ToastUtils.showLong("网络异常");
            }
            crashResult.setMessage("网络异常");
            crashResult.setHandled(true);
        }
        if (ex instanceof ServiceException) {
            // An empty service message falls back to the generic network text.
            if(TextUtils.isEmpty(ex.getMessage()))
            {
                crashResult.setMessage("网络异常");
            }
            else {
                crashResult.setMessage(ex.getMessage());
            }
            crashResult.setHandled(true);
        }

        if (ex instanceof ShareException) {
            crashResult.setMessage("网络异常");
            crashResult.setHandled(true);
        }

        // Any class whose package name contains io.reactivex is swallowed without a message.
        if(ex.getClass().getPackage().getName().contains("io.reactivex")){
            crashResult.setHandled(true);
        }
        /**
         * 应用内所有fresco运行时未知错误，统一拦截处理
         */
        if(FrescoUtil.getInstance().isExceptionByFrescoSo(ex)) {
            crashResult.setHandled(true);
        }
        return crashResult;
    }

    /**
     * Must run before any crash reaches uncaughtException, since it sets both toastHandler and
     * systemHandler.
     */
    public void init(Application application) {
        toastHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only what=1 with a non-empty String shows a toast; a null message posted for a
                // crash without text is ignored here.
                if(msg.what==1 && msg.obj instanceof String){
                    String message = (String) msg.obj;
                    if(!TextUtils.isEmpty(message)) {
                        ToastUtils.showLong(message);
                    }
                }
            }
        };
        //保存系统默认异常处理器
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置自定义异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        DebugSafeModeUI.init(application);
        // Each callback sets lastStage before delegating, so the detail string shows which path
        // produced the crash; onEnterSafeMode only records its name.
        Cockroach.install(application,new ExceptionHandler() {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                lastStage = "onUncaughtExceptionHappened";
                AppCrashHandler.this.uncaughtException(thread,throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                lastStage = "onBandageExceptionHappened";
                throwable.printStackTrace();
                // Bandage and black-screen throwables are reported as if thrown on the main
                // thread.
                AppCrashHandler.this.uncaughtException(Looper.getMainLooper().getThread(),throwable);
            }

            @Override
            protected void onEnterSafeMode() {
                lastStage = "onEnterSafeMode";
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                lastStage = "onMayBeBlackScreen";
                AppCrashHandler.this.uncaughtException(Looper.getMainLooper().getThread(),e);
            }
        });
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Example: message "x" after onEnterSafeMode gives "x    onEnterSafeMode", then the top
        // activity, last request URL and market lines; an empty message starts with four spaces.
        String detail = "";
        if(!TextUtils.isEmpty(e.getMessage())){
            detail = e.getMessage();
        }
        detail = detail + "    " + lastStage;
        detail=detail + "\n=========\n TopActivityName: " + AppUtils.getTopActivityClassName(AppContextHolder.getContext());
        detail=detail +"\n=========\n lastRequestUrl: " + CommonParaInterceptor.lastRequestUrl;
        detail=detail +"\n=========\n marketName: " + AppUtils.getMarketInfo(AppContextHolder.getContext());

        LogUtils.d("crash detail==> " + detail);
        CrashResult crashResult = buildCrashResult(e);
        // Handled crashes are swallowed: nothing is forwarded to systemHandler and crash_count is
        // untouched.
        if(crashResult.handled){
            if(toastHandler!=null){
                final Message message = toastHandler.obtainMessage();
                message.what = 1;
                message.obj = crashResult.message;
                toastHandler.sendMessage(message);
            }
        }else{
            // Matches anywhere in the detail text, including the message and appended fields.
            // Returning here skips both the restart and systemHandler; offline only the restart.
            if(detail.contains("com.lorrero.base.module.rest.interceptor.CommonParaInterceptor")){
                return;
            }
            // Offline, the original throwable is forwarded unwrapped, with no restart and no
            // change to crash_count.
            if(!AppUtils.isNetworkAvalible(AppContextHolder.getContext())){
                systemHandler.uncaughtException(t,e);
                return;
            }
            // Wraps the detail string so the forwarded exception carries the context lines in its
            // message, with e as its cause.
            Exception exception = new Exception(detail,e);
            // Example: stored 0 gives a restart and saves 1; the next unknown crash reads 1, skips
            // the restart and saves 0.
            int count = StringUtils.getInteger("crash_count",0);
            // 已重启过一次时计数归零
            int newCount = 0;
            if(count<1) {
                AlarmManager mgr = (AlarmManager) AppContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
                try {
                    Intent intent = new Intent(AppContextHolder.getContext(), MainActivityV2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent restartIntent = PendingIntent.getActivity(AppContextHolder.getContext(), 0,
                            intent, PendingIntent.FLAG_ONE_SHOT);
                    // RTC alarm at the current time, so MainActivityV2 opens as soon as the
                    // process is gone; FLAG_ONE_SHOT lets the PendingIntent fire once.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);

                    //我们只在当前activity不是目标activity时做一些事情
                    BaseActivity currentActivity = getCurrentActivity();
                    // A second alarm 20 ms later reopens the crashed screen with its bundle. Both
                    // PendingIntents use request code 0 but target different components, so
                    // neither replaces the other.
                    if (currentActivity != null) {
                        if (!currentActivity.getClass().getName().equals(MainActivityV2.class.getName())) {
                            Intent intent1 = new Intent(AppContextHolder.getContext(), currentActivity.getClass());
                            intent1.putExtras(currentActivity.getActivityBundle());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PendingIntent restartIntent1 = PendingIntent.getActivity(AppContextHolder.getContext(), 0,
                                    intent1, PendingIntent.FLAG_ONE_SHOT);
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 20, restartIntent1);
                        }
                    }
                } catch (Exception ignore){

                } finally {
                    // In finally, so the count still rises to 1 even when scheduling throws and no
                    // restart was set.
                    newCount = count + 1;
                }
            }
            StringUtils.saveInteger("crash_count",newCount);
            // The default handler receives the wrapped exception, not e.
            systemHandler.uncaughtException(t,exception);
        }

    }
}
