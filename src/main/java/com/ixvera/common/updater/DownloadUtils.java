/*
 * Starts an APK download through DownloadManager from the constructor and listens for the
 * completion broadcast to open the installer. The receiver filters by the ID that enqueue returned
 * and unregisters itself on the first matching broadcast. It then launches ACTION_VIEW on the URI
 * that DownloadManager gives for the finished file.
 */
package com.ixvera.common.updater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * 用系统 DownloadManager 下载 APK，下载完成后打开安装界面
 */
public class DownloadUtils {

    private final Context mContext;
    private final DownloadManager mDownloadManager;
    private final long mDownloadId;

    public DownloadUtils(Context context, String url, String name) {
        // The application context keeps the receiver and the install launch independent of the
        // calling screen. This is also why the install intent needs FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the app-specific external Downloads directory; for example, the name "app"
        // becomes app.apk there.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        mDownloadId = mDownloadManager.enqueue(request);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Android 13 added the export flag for runtime receivers; exported lets the system's
        // completion broadcast reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    /**
     * Field initializers run before the rest of the constructor body, so mReceiver is already set
     * when registerReceiver is called.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that carries no ID reads as -1; it, and any broadcast for another
            // download, leaves the receiver registered.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mDownloadId) {
                return;
            }
            mContext.unregisterReceiver(this);
            // getUriForDownloadedFile returns null when the file is not available, and in that
            // case no installer is opened.
            Uri apk = mDownloadManager.getUriForDownloadedFile(mDownloadId);
            if (apk == null) {
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            // The read grant lets the installer open the URI returned by DownloadManager.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(install);
        }
    };
}
