/*
 * Holds update metadata and drives the prompt-then-download flow for a new app version. Callers
 * fill the shared VersionEntity through the chained setters on the getInstance singleton, then
 * call checkForDialog. When the installed version name differs, that call shows a
 * VersionUpdatePopupWindow. Choosing "now" either installs an apk already on disk or asks the
 * bound DownloadService to fetch the link. Creating the singleton starts and binds that service,
 * and the binder is usable only after the connection callback has run.
 */
package com.renmedor.baselib.widget.versionupdate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.URLUtil;

import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.entity.VersionEntity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.versionupdate.utils.InstallUtil;

import java.util.Arrays;
import java.util.HashSet;

public class UpdateChecker {

    /**
     * Static, so values set through the setters persist for the process and are read by
     * checkForDialog and the popup callbacks.
     */
    private static VersionEntity entity = new VersionEntity();
    private static UpdateChecker updateChecker;

    private VersionUpdatePopupWindow updatePopupWindow;
    private Activity popupActivity;
    private DownloadService.DownloadBinder mDownloadBinder;

    public UpdateChecker setSize(String size) {
        entity.setSize(size);
        return this;
    }

    public UpdateChecker setId(int id) {
        entity.setId(id);
        return this;
    }

    public UpdateChecker setContent(String content) {
        entity.setContent(content);
        return this;
    }

    public UpdateChecker setLink(String link) {
        entity.setLink(link);
        return this;
    }

    public UpdateChecker setName(String name) {
        entity.setName(name);
        return this;
    }

    public UpdateChecker setPlatform(int platform) {
        entity.setPlatform(platform);
        return this;
    }

    public UpdateChecker setStyle(String style) {
        entity.setStyle(style);
        return this;
    }

    public UpdateChecker setVersion(String version) {
        entity.setVersion(version);
        return this;
    }


    /**
     * startService keeps the service running independently of the binding. bindService hands over
     * the binder asynchronously to mConnection. Both use the application instance rather than an
     * activity.
     */
    UpdateChecker() {
        Intent intent = new Intent(BaseApplication.getsInstance(), DownloadService.class);
        BaseApplication.getsInstance().startService(intent);
        BaseApplication.getsInstance().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The null check runs under the class lock, so only one instance is ever created and every
     * caller gets it.
     */
    public static UpdateChecker getInstance() {
        synchronized (UpdateChecker.class) {
            if (updateChecker == null) {
                updateChecker = new UpdateChecker();
            }
        }
        return updateChecker;
    }


    /**
     * Reuses any existing popup even if it was built for another activity, and shows it without
     * setting content, size or callbacks.
     */
    public void show(Activity activity) {
        if (updatePopupWindow == null) {
            updatePopupWindow = new VersionUpdatePopupWindow(activity);
        }
        updatePopupWindow.showPopupWindow();
    }

    public void checkForDialog(Activity activity) {
        // The version is recorded before the comparison, whether or not the popup is shown.
        ConfigUtil.setHistoricVersion(entity.getVersion());
        // Uses plain string equality, so any differing name opens the popup, for example installed
        // "1.2" against entity "1.2.0", or an older entity version.
        if (!AppUtils.getVersionName(activity).equals(
                Verifier.existence(entity.getVersion()))) {
            showUpdatePopupWindow(activity, entity);
        }
    }

    private void showUpdatePopupWindow(final Activity context, final VersionEntity versionEntity) {
        // A new popup is built when none exists or the activity has changed; otherwise the earlier
        // window and its settings are reused.
        if (updatePopupWindow == null || popupActivity != context) {
            updatePopupWindow = new VersionUpdatePopupWindow(context);
            popupActivity = context;
        }
        updatePopupWindow.setContent(Verifier.existence(versionEntity.getContent()));
        updatePopupWindow.setSize(Verifier.existence(versionEntity.getSize()));


        // Only these two style values change the buttons; any other style keeps whatever state a
        // reused popup already had.
        if (Verifier.existence(versionEntity.getStyle()).equals("强制更新")) {
            updatePopupWindow.setWindowOutsideTouchable(false);
            updatePopupWindow.setBackPressEnable(false);
            updatePopupWindow.setForcedUpdate();
        } else if (Verifier.existence(versionEntity.getStyle()).equals("建议更新")) {
            updatePopupWindow.setNormalUpdate();
        }

        updatePopupWindow.setOnUpdateType(new VersionUpdatePopupWindow.updateType() {
            @Override
            public void onLater() {
                ConfigUtil.setVersionUpdate(true);
                updatePopupWindow.dismiss();
            }

            @Override
            public void onNow() {
                // Only the suggested style dismisses here; with the forced style the popup stays
                // up while the download runs.
                if (Verifier.existence(versionEntity.getStyle()).equals("建议更新")) {
                    updatePopupWindow.dismiss();
                }
                ToastUtils.showShort("安装文件下载中");
                goToDownload(context, versionEntity);
            }
        });
        updatePopupWindow.showPopupWindow();
    }

    private void goToDownload(Context context, VersionEntity entity) {
        // Same folder and file name that DownloadService writes to, so a download finished in an
        // earlier attempt is found here.
        String apkPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/com.renmedor.newterritory.apk";
        PackageInfo packageInfo = getApkInfo(context, apkPath);
        if (packageInfo == null) {
            onToDownload(entity);
        } else {
            // Reuses a file already on disk only if its versionCode is newer than the installed one
            // and its signatures match; otherwise it downloads again.
            if (packageInfo.versionCode > AppUtils.getVersionCode(context)
                    && hasOwnSignature(context, apkPath)) {
                InstallUtil.install(context, apkPath);
            } else {
                onToDownload(entity);
            }
        }
    }

    private void onToDownload(VersionEntity entity) {
        if (URLUtil.isNetworkUrl(Verifier.existence(entity.getLink()))) {
            // mDownloadBinder is non-null only between onServiceConnected and
            // onServiceDisconnected.
            mDownloadBinder.startDownload(entity);
        } else {
            ToastUtils.showShort("安装文件链接出错!");
        }
    }

    /**
     * Returns null when the file is absent or cannot be parsed as a package.
     */
    private static PackageInfo getApkInfo(Context context, String archiveFilePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo apkInfo = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        if (apkInfo != null) {
            return apkInfo;
        }
        return null;
    }

    /**
     * Same check as in DownloadService: equal sets of signing certificates, and false on any
     * missing data or failed lookup.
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

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDownloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mDownloadBinder = null;
        }
    };
}
