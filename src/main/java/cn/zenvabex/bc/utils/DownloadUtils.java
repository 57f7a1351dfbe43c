/*
 * Starts one DownloadManager download per instance from its constructor and registers a receiver
 * for download-complete broadcasts. When a broadcast carries this instance's id, the receiver asks
 * DownloadManager for the file's uri, opens the package installer with read permission on that
 * uri, and unregisters itself. The download id and the receiver are the state shared between the
 * constructor and the receiver. A null manager or a blank url leaves the instance idle with no
 * receiver, and clear() is then a no-op.
 */
package cn.zenvabex.bc.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads an app package from an ad page with the system DownloadManager and opens the
 * installer when it is done. clear() stops listening for the end of the download.
 */
public class DownloadUtils {
    private final Context mContext;
    private long mDownloadId = -1;
    private BroadcastReceiver mReceiver;

    public DownloadUtils(Context context, String url, String fileName) {
        // The application context lets the receiver outlive the calling screen, and clear()
        // unregisters from the same context that registered it.
        mContext = context.getApplicationContext();
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || StringUtils.getInstance().isNullOrEmpty(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        mDownloadId = manager.enqueue(request);

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The completion broadcast arrives for every download in the system; ones with
                // other ids are ignored and leave the receiver registered.
                if (id != mDownloadId) {
                    return;
                }
                Uri uri = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                        .getUriForDownloadedFile(id);
                if (uri != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(install);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unregisters even when no uri came back, so a download that failed also stops the
                // listening.
                clear();
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void clear() {
        if (mReceiver != null) {
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            mReceiver = null;
        }
    }
}
