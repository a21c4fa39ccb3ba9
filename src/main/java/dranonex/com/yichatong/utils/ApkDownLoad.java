/*
 * Downloads an APK through the system DownloadManager into a fixed file under the app's external
 * Downloads files directory. When that download completes with any status other than failed, it
 * opens the package installer on the file. execute enqueues the request and registers a receiver
 * that matches the completion broadcast by download id, then calls install. install builds a
 * content URI on API 24 and above and a file URI below. Only the application context is stored, so
 * the receiver is registered on it rather than on the caller's context.
 */
package dranonex.com.yichatong.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 用系统下载管理器下载新版安装包，下载完成后打开安装界面
 */
public class ApkDownLoad {
    /**
     * A fixed name, so each download replaces the file left by the previous one.
     */
    private static final String APK_NAME = "yichatong.apk";
    private final Context context;
    private final String url;
    private final String title;
    private final String desc;

    public ApkDownLoad(Context context, String url, String title, String desc) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.title = title;
        this.desc = desc;
    }

    public void execute() {
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // Any existing file is removed first so the new download can be written under the same
        // name.
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apk));
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is used both to filter the completion broadcast and to query the
        // download's status.
        final long downloadId = manager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every download on the device. Other
                // ids, and a missing extra (-1), are ignored, and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering on the first matching broadcast makes the receiver fire once for
                // this download.
                context.unregisterReceiver(this);
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                // Any status other than STATUS_FAILED counts as success. A null or empty cursor
                // counts as failure, and nothing is installed.
                boolean successful = cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED;
                if (cursor != null) {
                    cursor.close();
                }
                if (successful) {
                    install(apk);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from the application context, not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
