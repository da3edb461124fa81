package com.renmedor.baselib.widget.versionupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded apk to the system installer, or installs it silently through su.
 */
public class InstallUtil {

    /**
     * With isRoot the apk is installed with "pm install -r" in a su shell; if that does not exit
     * with 0 (or isRoot is false) the system installer is opened.
     */
    public static void install(Context context, String apkPath, boolean isRoot) {
        if (isRoot && SystemManager.RootCommand("pm install -r " + apkPath) == 0) {
            return;
        }
        install(context, apkPath);
    }

    /**
     * Opens the system installer for the apk. From Android 7 on the file is shared through the
     * app's FileProvider ("<package>.fileprovider").
     */
    public static void install(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
