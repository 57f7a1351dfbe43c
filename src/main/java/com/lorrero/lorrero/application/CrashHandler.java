/*
 * Catches uncaught exceptions for the whole app and decides whether to swallow them or let the
 * process die. init keeps the previous default handler, installs this one, and routes the
 * Cockroach callbacks into the same uncaughtException path, tagging each crash with the callback's
 * name. handleException classifies the throwable; matched types are swallowed, with at most a
 * toast posted to the main thread. Other errors are wrapped with context text and forwarded to the
 * saved handler, and a stored counter decides whether a restart is scheduled first.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.context.AppContextHolder;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.exception.ServiceException;
import com.lorrero.base.module.rest.exception.SessionException;
import com.lorrero.base.module.rest.interceptor.CommonParaInterceptor;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.share.ShareException;
import com.lorrero.lorrero.Utils.crash.Cockroach;
import com.lorrero.lorrero.Utils.crash.DebugSafeModeUI;
import com.lorrero.lorrero.Utils.crash.ExceptionHandler;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.user.model.UserProfileDataCenter;

import io.reactivex.exceptions.UndeliverableException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * UncaughtException处理类
 * 
 * 当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误日志
 * 
 * 需要在Application中注册，为了要在程序启动器就监控整个程序。
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Storage key for the restart counter; this code only ever stores 0 or 1 under it.
	 */
	private static final String CRASH_COUNT = "crash_count";
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile CrashHandler instance;
	/**
	 * The handler that was installed before init; crashes that are not swallowed are forwarded to
	 * it.
	 */
	private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;
	/**
	 * Stays null until init runs; while it is null, uncaughtException skips posting toasts.
	 */
	public Handler mHandler;
	/**
	 * Name of the last Cockroach callback that fired. It is appended to every crash text and kept
	 * until another callback overwrites it.
	 */
	private static String Cockroach_MethorName = "";


	public static CrashHandler getInstance() {
		if (instance == null) {
			synchronized (CrashHandler.class) {
				if (instance == null) {
					instance = new CrashHandler();
				}
			}
		}
		return instance;
	}

	private CrashHandler() {
	}

	/**
	 * The old default handler is read before this object replaces it, so forwarding reaches the
	 * earlier handler instead of looping back here.
	 */
	public void init(Application application) {
		mHandler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					Object obj = msg.obj;
					if (obj instanceof String) {
						String toastMsg = (String) obj;
						if (!TextUtils.isEmpty(toastMsg)) {
							ToastUtils.showLong(toastMsg);
						}
					}
				}
			}
		};
		mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);

		DebugSafeModeUI.init(application);

		// Each callback records its name, and all but onEnterSafeMode feed the throwable into
		// uncaughtException; callbacks without a thread pass the main thread.
		Cockroach.install(application, new ExceptionHandler() {
			@Override
			protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
				Cockroach_MethorName = "onUncaughtExceptionHappened";
				uncaughtException(thread, throwable);
			}

			@Override
			protected void onBandageExceptionHappened(Throwable throwable) {
				Cockroach_MethorName = "onBandageExceptionHappened";
				throwable.printStackTrace();
				uncaughtException(Looper.getMainLooper().getThread(), throwable);
			}

			@Override
			protected void onEnterSafeMode() {
				Cockroach_MethorName = "onEnterSafeMode";
			}

			@Override
			protected void onMayBeBlackScreen(Throwable e) {
				Cockroach_MethorName = "onMayBeBlackScreen";
				uncaughtException(Looper.getMainLooper().getThread(), e);
			}
		});
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Example: a message "timeout" after onMayBeBlackScreen gives "timeout
		// onMayBeBlackScreen", followed by the top activity, last request URL and market sections.
		// A null or empty message becomes "".
		String exception = ex.getMessage();
		if (TextUtils.isEmpty(exception)){
			exception = "";
		}
		exception += "    "+Cockroach_MethorName;

		exception += "\n=========\n TopActivityName: "+ AppUtils.getTopActivityClassName(AppContextHolder.getContext());
		exception += "\n=========\n lastRequestUrl: "+ CommonParaInterceptor.lastRequestUrl;
		exception += "\n=========\n marketName: "+ AppUtils.getMarketInfo(AppContextHolder.getContext());

		LogUtils.d("crash detail==> "+exception);

		// A handled exception is swallowed here and the default handler is never called. The
		// posted toast shows only when handleException supplied a non-empty text.
		CrashHandlerResult crashHandlerResult = handleException(ex);
		if (crashHandlerResult.isHandle){
			if (mHandler!=null){
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = crashHandlerResult.getToastMsg();
				mHandler.sendMessage(msg);
			}
			return;
		}

		// If the text names the interceptor class, the exception is dropped without reaching the
		// default handler. With no network it reaches the default handler but no restart is set.
		if (!(exception.contains("com.lorrero.base.module.rest.interceptor.CommonParaInterceptor"))
				&& AppUtils.isNetworkAvalible(AppContextHolder.getContext())){
			// The wrapper carries the collected context text as its message and keeps the original
			// exception as its cause.
			ex = new Exception(exception,ex);
			// Example: a count of 0 schedules a restart and stores 1. The next such crash reads 1,
			// schedules nothing and stores 0, so restarts alternate between crashes.
			int crashCount = StringUtils.getInteger(CRASH_COUNT, 0);
			// the count goes back to 0 after a crash that did not schedule a restart
			int nextCrashCount = 0;
			if(crashCount < 1) {
				int mStartActivityDelay = 20;
				AlarmManager mgr = (AlarmManager) AppContextHolder.getContext()
						.getSystemService(Context.ALARM_SERVICE);
				try {

					Intent launchIntent = new Intent(AppContextHolder.getContext(), MainActivityV2.class);
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent mRestartIntent = PendingIntent.getActivity(AppContextHolder.getContext(), 0,
							launchIntent, PendingIntent.FLAG_ONE_SHOT);

					// MainActivityV2 is scheduled to open right away; RTC uses wall-clock time and
					// does not wake the device.
					mgr.set(AlarmManager.RTC, System.currentTimeMillis(), mRestartIntent);

					// When the top screen is a BaseActivity other than MainActivityV2, it is
					// reopened with its bundle, scheduled 20 ms after the main screen.
					BaseActivity topActivity = getTopActivity();

					if (topActivity != null&&!topActivity.getClass().getName().equals(MainActivityV2.class.getName())) {
						Intent i = new Intent(AppContextHolder.getContext(), topActivity.getClass());
						i.putExtras(topActivity.getActivityBundle());
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						PendingIntent restartIntent = PendingIntent.getActivity(AppContextHolder.getContext(), 0,
								i, PendingIntent.FLAG_ONE_SHOT);

						mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mStartActivityDelay, restartIntent);
					}
				} catch (Exception e) {
				}
				// Any failure while scheduling is ignored, and the count still advances.
				nextCrashCount = crashCount + 1;
			}
			StringUtils.saveInteger(CRASH_COUNT, nextCrashCount);
			mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
		} else if (!(exception.contains("com.lorrero.base.module.rest.interceptor.CommonParaInterceptor"))) {
			mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
		}

	}

	/**
	 * The checks are independent rather than else-if, so one throwable can match several, and a
	 * later toast text replaces an earlier one. If nothing matches, isHandle stays false.
	 */
	private CrashHandlerResult handleException(Throwable ex) {
		CrashHandlerResult crashHandlerResult = new CrashHandlerResult();

		// RxJava wraps errors it could not deliver; this recursion means the whole result comes
		// from the inner cause.
		if (ex instanceof UndeliverableException) {
			Throwable cause = ex.getCause();
			return handleException(cause);
		}
		if (!TextUtils.isEmpty(ex.getMessage())&&ex.getMessage().contains("com.huawei.android.hms.agent.common")) {
			crashHandlerResult.setHandle(true);
		}

		if (ex instanceof ResponseException) {
			crashHandlerResult.setToastMsg(ex.getMessage());
			crashHandlerResult.setHandle(true);
		}
		if (ex instanceof SessionException) {
			//Token失效或过期
			if (UserProfileDataCenter.getInstance().isLogin()) {
				crashHandlerResult.setToastMsg("\u767b\u5f55\u8fc7\u671f");
				RpcService.getMainRPC().userLoginOut();
			} else {
				// When the user is not logged in, the register helper flag decides between logging
				// out and opening the register route; neither branch sets a toast.
				if (UserProfileDataCenter.RegisterHelper.getInstance().isNoRegisterMsg()){
					RpcService.getMainRPC().userLoginOut();
				}else {
					new LorreroRouter().build("register_path").go(AppContextHolder.getContext());
				}
			}
			crashHandlerResult.setHandle(true);
		}
		if (ex instanceof HttpException || ex instanceof SocketTimeoutException) {
			// The toast is shown directly only on the main thread. Otherwise the text is returned
			// for posting through mHandler.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				ToastUtils.showLong("\u7f51\u7edc\u5f02\u5e38");
			} else {
				crashHandlerResult.setToastMsg("\u7f51\u7edc\u5f02\u5e38");
			}
			crashHandlerResult.setHandle(true);
		}

		// Shows the server's message, or the same fixed text used for HTTP errors when that
		// message is empty.
		if (ex instanceof ServiceException) {
			//后台报的错,本地toast
			if (TextUtils.isEmpty(ex.getMessage())) {
				crashHandlerResult.setToastMsg("\u7f51\u7edc\u5f02\u5e38");
			} else {
				crashHandlerResult.setToastMsg(ex.getMessage());
			}
			crashHandlerResult.setHandle(true);
		}

		if (ex instanceof ShareException) {
			//网络异常.
			crashHandlerResult.setToastMsg("\u7f51\u7edc\u5f02\u5e38");
			crashHandlerResult.setHandle(true);

		}

		// Any other exception class from an io.reactivex package, for example one under
		// io.reactivex.exceptions, is swallowed with no toast.
		Package pkgRxjava = ex.getClass().getPackage();
		if (pkgRxjava.getName().contains("io.reactivex")) {
			//Rxjava 日常无法处理.
			crashHandlerResult.setHandle(true);
		}

		if (FrescoUtil.getInstance().isExceptionByFrescoSo(ex)){
			crashHandlerResult.setHandle(true);
		}
		return crashHandlerResult;
	}


	/**
	 * isHandle decides whether the crash is swallowed, and toastMsg, possibly null, is what gets
	 * posted to the main-thread handler.
	 */
	class CrashHandlerResult {
		private String toastMsg;
		private boolean isHandle;

		public String getToastMsg() {
			return toastMsg;
		}

		public void setToastMsg(String toastMsg) {
			this.toastMsg = toastMsg;
		}

		public boolean isHandle() {
			return isHandle;
		}

		public void setHandle(boolean handle) {
			isHandle = handle;
		}
	}

	/**
	 * Reads ActivityThread.mActivities by reflection. It prefers the record whose class matches the
	 * top activity name, else takes the first record, or the last one when the first is
	 * MainActivityV2. It returns null on any failure or when that activity is
	 * not a BaseActivity.
	 */
	private BaseActivity getTopActivity() {
		BaseActivity activity = null;
		try {
			Application application = (Application) AppContextHolder.getContext();
			// ActivityThread is not public API, so it is reached by name; any missing class,
			// method or field throws into the catch and yields null.
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Method method = activityThreadClass.getMethod("currentActivityThread");
			Object currentActivityThread = method.invoke(null);//获取currentActivityThread 对象
			Field field = activityThreadClass.getDeclaredField("mActivities");
					//获取currentActivityThread的 mActivities 变量
			field.setAccessible(true);

			// mActivities maps activity tokens to client records whose activity field holds the
			// instance. valueAt order follows the ArrayMap's hash order, not launch order.
			ArrayMap activities = (ArrayMap) field.get(currentActivityThread);
			Activity activity1 = null;
			LogUtils.e("______reflectActivity____");
			if (null != activities && activities.size() > 0) {
				Object activityClientRecord = activities.valueAt(0);
						//获取Activity木桶里装的 ActivityClientRecord， 这个record里有我们要的activity
				Class activityClientRecordClass = activityClientRecord.getClass();
				Field activityField = activityClientRecordClass.getDeclaredField("activity");
				activityField.setAccessible(true);//获取到变量activity
				Object o = activityField.get(activityClientRecord);
				System.out.println(o);
				activity1 = (Activity) o;

				if(activity1 instanceof MainActivityV2){
					if(activities.size()>1){
						Object s = activities.valueAt(activities.size() - 1);
						Class sClass = s.getClass();
						Field field1 = sClass.getDeclaredField("activity");
						field1.setAccessible(true);//获取到变量activity
						Object o1 = field1.get(s);
						System.out.println(o1);
						activity1 = (Activity) o1;
					}
				}
				// A name match found by this loop overrides the first/last pick, which is kept
				// only as a fallback.
				String topName = AppUtils.getTopActivityClassName(AppContextHolder.getContext());
				for (int i = 0; i < activities.size(); i++) {
					Object record = activities.valueAt(i);
					Field recordField = record.getClass().getDeclaredField("activity");
					recordField.setAccessible(true);
					Object candidate = recordField.get(record);
					if (candidate != null && candidate.getClass().getName().equals(topName)) {
						activity1 = (Activity) candidate;
						break;
					}
				}
			}
			// An activity that does not extend BaseActivity yields null, because the restart path
			// needs getActivityBundle.
			if (activity1 != null){
				if (activity1 instanceof BaseActivity){
					activity = (BaseActivity) activity1;
				}
			}
		} catch (Throwable ex) {
		}
		return activity;
	}
}
