/*
 * Runs the in-app update flow: picks the version record that applies to the current user, shows an
 * update dialog and, once the user confirms, obtains a verified APK and posts its path on the
 * "install_app_package" channel. Before downloading, the check step fetches the published MD5 JSON
 * and reuses any file in the download directory whose MD5 and signing certificates match.
 * Otherwise every old file is deleted, and the MD5 JSON and the APK are fetched together through
 * Observable.zip, written to a timestamped file and checked the same way. Download progress moves
 * from ProgressInterceptor's counting source over the "down_load_apk_progress" channel to an
 * observer that updates one notification. The notification manager and builders are shared state
 * that createDownloadNotification must fill before sendProgress or dismissProgress can have any
 * effect.
 */
package com.lorrero.base.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.context.AppContextHolder
import app.event.DownloadProgressEvent
import app.event.UpdateEvent

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.version.UpdataApkMsgBean
import com.lorrero.base.entity.version.UpdateVersionBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.version.VersionService
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ThreadManager

import io.reactivex.Observable

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import observer.ResultObserver

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

import retrofit2.Retrofit

import session.UserSession

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient

import java.io.File
import java.util.Locale

class UpdataVersionUtil {
    /**
     * Set by createDownloadNotification, which also reads it in dismissProgress and sendProgress;
     * it stays null if that method returns early.
     */
    var mNotificationManager: NotificationManager? = null
    /**
     * Only one of the two builders is set by createDownloadNotification, depending on SDK level;
     * sendProgress checks this one first.
     */
    var mNotificationBuilder: Notification.Builder? = null
    var mNotificationCompatBuilder: NotificationCompat.Builder? = null
    /**
     * Built once and reused by every getVersionService call, so ProgressInterceptor wraps every
     * response, the MD5 JSON included.
     */
    private var mClient: OkHttpClient? = null

    companion object {
        @JvmStatic
        val TAG: String = this::class.java.simpleName
        /**
         * notify and cancel must use the same id so each progress update replaces the last one and
         * dismissProgress removes it.
         */
        val NOTIFY_ID = 5246
        /**
         * Progress scale: bytes read over content length is multiplied by this to give a whole
         * percent.
         */
        val MAX_PROGRESS = 100
    }

    /**
     * 解析版本号
     */
    fun parseVersionBean(updateVersionBean: UpdateVersionBean, context: Context) {
        // The results of these permission checks are not used.
        if (ContextCompat.checkSelfPermission(
                AppContextHolder.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                AppContextHolder.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        }

        val realBean = getRealBean(updateVersionBean)
        // When there is no new version nothing is shown.
        if (realBean.isHaveNewVersion) {
            // autoDismiss is false, so the positive handler must dismiss the dialog itself.
            val materialDialogBuilder = MaterialDialog.Builder(context)
                .title("检测到新版本")
                .content(realBean.feature)
                .positiveText("立即更新")
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    beginDownloadProcedure(context, realBean)
                }
                .autoDismiss(false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
            // For a forced update there is no cancel button, and back presses and outside touches
            // do not close the dialog; otherwise these flags are turned back on.
            if (!realBean.isForceUpdata) {
                materialDialogBuilder.negativeText("取消")
                    .onNegative { dialog, which -> dialog.dismiss() }
                    .autoDismiss(true)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
            }
            val materialDialog = materialDialogBuilder.build()
            materialDialog.show()
        }
    }

    /**
     * Returns the alpha record only when the logged-in user id is in assignUidList and the alpha's
     * latest_version is higher. Example: base 10, alpha 12, user listed gives the alpha; alpha 9
     * gives the base. A null or empty list returns the input unchanged.
     */
    fun getRealBean(updateVersionBean: UpdateVersionBean): UpdateVersionBean {
        var updateVersionBean=updateVersionBean
        val assignUidList = updateVersionBean.assignUidList
        val mid = UserSession.getUserManager().getUserId()
        if (assignUidList == null || assignUidList.size == 0) {
            return updateVersionBean
        }
        for (uid in assignUidList) {
            // Null entries and other users' ids are skipped.
            if (uid == null || uid != mid) {
                continue
            }
            // If the user matches but the alpha is not newer, the loop goes on and the base record
            // is returned.
            if (updateVersionBean.alphaUpdataVersion != null && updateVersionBean.alphaUpdataVersion!!.latest_version > updateVersionBean.latest_version) {
                updateVersionBean = updateVersionBean.alphaUpdataVersion as UpdateVersionBean
                break
            }
        }
        return updateVersionBean
    }

    /**
     * 开始下载流程
     */
    private fun beginDownloadProcedure(context: Context, bean: UpdateVersionBean ) {
        ToastUtils.showLong("后台下载新版本")
        checkLastInstallPackageExisted(bean, context)
    }

    /**
     * 检查是否已经存在被下载的文件
     */
    private fun checkLastInstallPackageExisted(updateVersionBean: UpdateVersionBean, context: Context) {
        // Only the parent directory of this path is scanned, so any file there can be reused,
        // whatever its name.
        val updataApkFile = FileUtils.getUpdataApkFile()
        val parent = updataApkFile.parentFile
        if (parent.exists() && parent.isDirectory) {
            val listFiles = parent.listFiles()
            if (listFiles.isNotEmpty()) {
                // Fetches only the MD5 JSON here; the APK itself is downloaded only if no local
                // file matches.
                getVersionService()
                    .downloadFileWithDynamicUrl(updateVersionBean.updataMd5Url)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .map(object : Function<ResponseBody, File> {

                        // Runs on an executor thread and hashes each file in the directory in
                        // turn, returning the first that matches both the MD5 and the installed
                        // app's signatures.
                        override fun apply(t: ResponseBody): File {
                            val md5Bean: UpdataApkMsgBean =
                                JsonUtil.jsonStr2Instance(t.string(), UpdataApkMsgBean::class.java)
                            LogUtils.d(
                                TAG,
                                "更新包MD5 信息 ==>" + md5Bean.md5
                            )

                            for (lastFile in parent.listFiles()) {
                                // Both sides are uppercased so the hash comparison ignores case;
                                // md5!! throws when the JSON has no md5, which routes to onError.
                                if (FileUtils.getFileMD5(lastFile).uppercase(Locale.getDefault()) == md5Bean.md5!!.uppercase(
                                        Locale.getDefault()
                                    ) && hasSameSignature(context, lastFile)
                                ) {
                                    return lastFile
                                }
                            }

                            // A File with no path marks "no match" for onNext.
                            return File("")
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<File>() {

                        // Only delegates to ResultObserver; no download is started from this path.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNext(t: File) {
                            if(t.path.isNullOrEmpty()){
                                downLoadApkFile(updateVersionBean, context)
                            }else{
                                // The same channel key is used in downLoadApkFile; the observer
                                // that acts on the event lies outside this class.
                                var channel = LiveDataBus.getInstance().getTypedChannel("install_app_package", UpdateEvent::class.java)
                                channel.postValue(
                                    UpdateEvent(
                                        t.absolutePath,
                                        updateVersionBean.isForceUpdata,
                                        updateVersionBean
                                    )
                                )
                            }
                        }
                    })
            } else {
                // The directory exists but holds no files, so there is nothing to reuse.
                downLoadApkFile(updateVersionBean, context)
            }
        } else {
            downLoadApkFile(updateVersionBean, context)
        }
    }

    private fun downLoadApkFile(updateVersionBean: UpdateVersionBean, context: Context ) {
        // Creating the notification first means a builder exists before progress events arrive.
        createDownloadNotification(context)
        val updataApkFile = FileUtils.getUpdataApkFile()

        val parent = updataApkFile.parentFile
        parent.mkdirs()
        // Clears every earlier package so the directory holds only the new download; orEmpty
        // covers a null listing.
        for (lastFile in parent.listFiles().orEmpty() ){
            if (lastFile.exists())
            lastFile.delete()
        }

        // The timestamp prefix gives each download a new name, e.g. millis 1234 and name
        // update.apk give 1234update.apk.
        val newUpdataApkPath = File(parent, "" + System.currentTimeMillis() + updataApkFile.name)
        if (!newUpdataApkPath.exists()) {
            newUpdataApkPath.createNewFile()
        }

        val netFileMD5 = getVersionService().downloadFileWithDynamicUrl(updateVersionBean.updataMd5Url)
        val mNetFileApk = getVersionService().downloadFileWithDynamicUrl(updateVersionBean.updataApkUrl)

        val subscriber = Observable
            .zip(netFileMD5, mNetFileApk, object : BiFunction<ResponseBody, ResponseBody, String> {
                override fun apply(md5Response: ResponseBody, apkResponse: ResponseBody): String {
                    Thread.sleep(5000)
                    // The MD5 check and the signature check run only if the whole body was written
                    // to disk.
                    if (FileUtils.writeResponseBodyToDisk(apkResponse, newUpdataApkPath)) {
                        LogUtils.d(TAG, "下载更新包成功")
                        val computeMD5 = FileUtils.getFileMD5(newUpdataApkPath)
                            .uppercase(Locale.getDefault())
                        LogUtils.d(TAG, "更新包MD5 ==> $computeMD5")
                        val md5Bean =
                            JsonUtil.jsonStr2Instance(
                                md5Response.string(),
                                UpdataApkMsgBean::class.java
                            )
                        LogUtils.d(TAG, "更新包MD5 信息 ==>" + md5Bean.md5)

                        // Returns the path only when the computed MD5 equals the published one,
                        // ignoring case, and the signatures match; a null md5 never matches.
                        return if (computeMD5 == md5Bean.md5?.uppercase(Locale.getDefault())
                            && hasSameSignature(context, newUpdataApkPath)
                        ) {
                            newUpdataApkPath.absolutePath
                        } else {
                            ""
                        }
                    }
                    // Reached only when writing the APK failed.
                    md5Response.close()
                    return ""
                }
            })
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<String>() {
                // An error also cancels the progress notification.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgress()
                }

                override fun onNext(filePath: String) {
                    dismissProgress()
                    // An empty path means the download failed or the check failed; the
                    // notification is cleared and no install event is posted.
                    if (filePath.length > 0) {
                        LiveDataBus.getInstance().getTypedChannel("install_app_package", UpdateEvent::class.java).postValue(
                            UpdateEvent(
                                filePath,
                                updateVersionBean.isForceUpdata,
                                updateVersionBean
                            )
                        )
                    }
                }

            })
    }

    /**
     * True only when the archive parses, declares this app's package name, has at least one
     * signature, and its signature set equals the installed app's set, in any order. A file that
     * cannot be parsed, or has null signatures, gives false.
     */
    private fun hasSameSignature(context: Context, apk: File): Boolean {
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val archive = pm.getPackageArchiveInfo(apk.absolutePath, PackageManager.GET_SIGNATURES) ?: return false
        @Suppress("DEPRECATION")
        val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        @Suppress("DEPRECATION")
        val archiveSignatures = archive.signatures ?: return false
        @Suppress("DEPRECATION")
        val installedSignatures = installed.signatures ?: return false
        return archive.packageName == context.packageName &&
            archiveSignatures.isNotEmpty() &&
            archiveSignatures.toSet() == installedSignatures.toSet()
    }

    private fun createDownloadNotification(context: Context) {

        // Without a lifecycle owner it returns before the manager is set, so no progress is shown
        // and dismissProgress does nothing.
        val lifecycleOwner = AppUtils.findContextLifeOwner(context) ?: return
        val packageName = context.packageName
        val iconResId = UserSession.getMainRPC().getLauchIconId()
        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, and the platform builder below is bound to it;
            // low importance keeps the notification quiet.
            var channel = NotificationChannel(packageName, "应用通知", NotificationManager.IMPORTANCE_LOW)
            mNotificationManager!!.createNotificationChannel(channel)
            mNotificationBuilder = Notification.Builder(context)
                .setContentTitle("示例应用正在更新...")
                .setSmallIcon(iconResId)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, iconResId))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setAutoCancel(false)
                .setContentText("下载进度:0%")
                .setProgress(MAX_PROGRESS, 0, false)
                .setChannelId(packageName)
        } else {
            // Below API 26 the compat builder is used, with maximum priority and marked ongoing.
            mNotificationCompatBuilder = NotificationCompat.Builder(context)
                .setContentTitle("示例应用正在更新...")
                .setSmallIcon(iconResId)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, iconResId))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentText("下载进度:0%")
                .setProgress(MAX_PROGRESS, 0, false)
                .setOngoing(true)
                .setChannelId(packageName)
        }

        // Bound to the owner's lifecycle; each call registers another observer on the same key.
        LiveDataBus.observeOwner(
            lifecycleOwner,
            "down_load_apk_progress",
            DownloadProgressEvent::class.java,
            object : BaseLiveObserver<DownloadProgressEvent>() {
                override fun onEventReceived(t: DownloadProgressEvent) {
                    // A zero or unknown (-1) length is skipped, which also avoids dividing by
                    // zero.
                    if (t.contentLength <= 0) return
                    val progressFloat = t.bytesReaded.toDouble() / t.contentLength
                    // Example: 512 of 2048 bytes gives 0.25, times 100, so 25%.
                    val progress = (progressFloat * MAX_PROGRESS).toInt()
                    sendProgress(progress, MAX_PROGRESS)
                }
            }
        )
    }

    private fun dismissProgress() {
        mNotificationManager?.cancel(NOTIFY_ID)
    }

    /**
     * Updates whichever builder exists, rebuilds the notification and posts it under NOTIFY_ID; if
     * neither builder is set nothing is posted.
     */
    private fun sendProgress(progress: Int, maxProgress: Int) {

        var notification: Notification? = null
        if (mNotificationBuilder != null) {
            mNotificationBuilder?.let {
                it.setContentText("下载进度： $progress%")
                    .setProgress(maxProgress, progress, false)
            }

            mNotificationBuilder?.let {
                notification = it.build()
            }

        } else if (mNotificationCompatBuilder != null) {
            mNotificationCompatBuilder?.let {
                it.setContentText("下载进度： $progress%")
                    .setProgress(maxProgress, progress, false)
            }

            mNotificationCompatBuilder?.let {
                notification = it.build()
            }
        }

        notification?.let {
            mNotificationManager?.notify(NOTIFY_ID, it)
        }
    }

    /**
     * A new Retrofit instance is built on each call, but it always wraps the shared client.
     */
    private fun getVersionService(): VersionService {
        val client: OkHttpClient = provideClient()
        val retrofit: Retrofit = provideRetrofit(client)
        return retrofit.create(VersionService::class.java)
    }

    private fun provideClient(): OkHttpClient {
        if (mClient == null) {
            mClient = OkHttpClient.Builder()
                .addInterceptor(ProgressInterceptor())
                .build()
        }
        return mClient!!
    }

    private fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl("http://update.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Replaces every non-null response body with a counting wrapper, so each read reports
     * progress.
     */
    class ProgressInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse: Response = chain.proceed(chain.request())
            val originalBody = originalResponse.body
            if (originalBody == null) {
                return originalResponse
            }
            val responseBody = DownLoadResponseBody()
            responseBody.setResponseBody(originalBody)
            return originalResponse.newBuilder()
                .body(responseBody)
                .build()
        }

    }

    /**
     * Delegates length and type to the wrapped body; source() wraps it only once, so one byte
     * counter runs across all reads of a response.
     */
    class DownLoadResponseBody : ResponseBody() {
        private var mResponseBody: ResponseBody? = null
        var mBufferedSource: BufferedSource? = null
        fun setResponseBody(responseBody: ResponseBody) {
            mResponseBody = responseBody
        }

        override fun contentLength(): Long {
            // With no wrapped body the length is 0, which the progress observer ignores.
            return if (mResponseBody == null) 0 else mResponseBody!!.contentLength()
        }

        override fun contentType(): MediaType? {
            return if (mResponseBody == null) null else mResponseBody!!.contentType()
        }

        override fun source(): BufferedSource {
            if (mBufferedSource == null) {
                if (mResponseBody != null) {
                    val source = mResponseBody!!.source()
                    mBufferedSource = source(source).buffer()
                }
            }
            // Throws if setResponseBody was never called, because no source can be built.
            return mBufferedSource!!
        }

        private fun source(source: Source): Source {
            return object : ForwardingSource(source) {
                /**
                 * Running total for this one response, kept across read calls.
                 */
                var bytesReaded: Long = 0
                override fun read(sink: Buffer, byteCount: Long): Long {
                    var tempReaded = super.read(sink, byteCount)
                    // At end of stream read returns -1, which adds nothing, but a final event with
                    // the full total is still posted.
                    bytesReaded = bytesReaded + (if (tempReaded == -1L) 0 else tempReaded)
                    // Posted from the network thread on every read; postValue hands the value to
                    // the main thread. Events from the MD5 request go to the same channel.
                    LiveDataBus.getInstance().getChannel("down_load_apk_progress").postValue(
                        DownloadProgressEvent(
                            contentLength(),
                            bytesReaded
                        )
                    )
                    return tempReaded
                }
            }
        }
    }


}
