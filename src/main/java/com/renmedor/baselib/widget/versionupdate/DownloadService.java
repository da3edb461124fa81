/*
 * Downloads an update apk through the system DownloadManager and installs it once the download
 * finishes. A client binds, calls DownloadBinder.startDownload, and gets back a download id. That
 * call enqueues a request for a fixed file in the app's external downloads folder and stores the
 * id and path in mApkPaths. A receiver registered in onCreate hears every download-complete
 * broadcast, looks the path up by id, and installs the file only when its signing certificates
 * equal the running app's. While the download runs, getProgress can be polled with the same id.
 */
package com.renmedor.baselib.widget.versionupdate;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.LongSparseArray;

import com.renmedor.baselib.R;
import com.renmedor.baselib.entity.VersionEntity;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.versionupdate.utils.IOUtils;
import com.renmedor.baselib.widget.versionupdate.utils.InstallUtil;
import com.renmedor.baselib.widget.versionupdate.utils.SystemManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class DownloadService extends Service {

    /**
     * Returned by every onBind, so all bound clients share this binder and the service's state.
     */
    private DownloadBinder mBinder = new DownloadBinder();

    /**
     * Passed to InstallUtil.install; nothing in this class changes it from false.
     */
    private boolean mIsRoot = false;
    private DownloadManager mDownloadManager;
    /**
     * Maps DownloadManager ids to the absolute apk path each download was saved to; filled in
     * startDownload and read only by the receiver.
     */
    private LongSparseArray<String> mApkPaths;
    private DownloadFinishReceiver mReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mDownloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        mApkPaths = new LongSparseArray<>();
        mReceiver = new DownloadFinishReceiver();
        // Unregistered in onDestroy, so completion broadcasts are heard only while the service
        // exists.
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }


    public class DownloadBinder extends Binder {

        public long startDownload(VersionEntity entity) {
            IOUtils.clearApk(DownloadService.this, "com.renmedor.newterritory.apk");
            DownloadManager.Request request;
            request = new DownloadManager.Request(Uri.parse(Verifier.existence(entity.getLink())));
            File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File apkFile = new File(dir, "com.renmedor.newterritory.apk");
            request.setDestinationUri(Uri.fromFile(apkFile));
            request.setTitle(getResources().getString(R.string.app_name));
            request.setDescription("v" + Verifier.existence(entity.getVersion()) + "版本更新");
            // The id returned by enqueue is the value the completion broadcast later carries in
            // EXTRA_DOWNLOAD_ID.
            long downLoadId = mDownloadManager.enqueue(request);
            Log.d("DownloadBinder", apkFile.getAbsolutePath());
            mApkPaths.put(downLoadId, apkFile.getAbsolutePath());

            return downLoadId;
        }

        public int getProgress(long id) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
            int progress = 0;
            Cursor cursor = null;
            try {
                cursor = mDownloadManager.query(query);
                // If no row matches the id, progress stays 0.
                if (cursor != null && cursor.moveToFirst()) {
                    // Multiplying by 1F makes the division floating point before scaling. For
                    // example, 512 of 2048 bytes gives 0.25 × 100 = 25, whereas integer division
                    // would give 0 until completion. The cast truncates toward zero.
                    progress = (int) (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 1F /
                            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)) * 100F);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return progress;
        }
    }


    private class DownloadFinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The fallback -1 matches no stored entry, so a broadcast without the extra takes the
            // null-path branch.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String apkPath = mApkPaths.get(id);
            Log.d("DownloadFinishReceiver", String.valueOf(apkPath));
            // downloads started elsewhere also broadcast here and have no path
            if (apkPath != null && !apkPath.isEmpty()) {
                if (!hasOwnSignature(context, apkPath)) {
                    Log.e("DownloadFinishReceiver", "apk signature does not match");
                    return;
                }
                SystemManager.setPermission(apkPath);
                InstallUtil.install(context, apkPath, mIsRoot);
            } else {
                Log.e("DownloadFinishReceiver", "apkPath is null");
            }
        }
    }

    /**
     * Returns true only when the archive and the installed app have the same set of signing
     * certificates; order is ignored and duplicates collapse. An unparsable or unsigned archive,
     * an app without signatures, or a failed lookup all return false.
     */
    private static boolean hasOwnSignature(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
