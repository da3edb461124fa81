package com.renmedor.baselib.widget.versionupdate.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class IOUtils {

    /**
     * Deletes an earlier download of the named apk from the app's external downloads folder (the
     * folder DownloadService downloads to).
     */
    public static void clearApk(Context context, String apkName) {
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }
}
