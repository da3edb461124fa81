/*
 * Application entry point. On create it first sets up ARouter and then the Bugly crash reporter,
 * limiting crash uploads to the main process, whose name it reads from /proc. Both logout
 * overloads wipe everything in the SPUtils store and route to the login screen by its ARouter
 * path. One navigates plainly; the other starts it for a result on the given activity.
 */
package com.renmedor.newterritory.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class RenmeDorApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter has to be initialised before any build(...).navigation() call, such as the ones
        // in both logout methods.
        ARouter.init(this);
        initBugly();
    }

    public void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only upload crash reports from the main process
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, strategy);
    }

    @Override
    public void logout(Activity activity) {
        SPUtils.getInstance().clear();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
    }


    @Override
    public void logout(Activity activity, int requestCode) {
        SPUtils.getInstance().clear();
        ARouter.getInstance().build("/app/LoginActivity").navigation(activity, requestCode);
    }

    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name padded with NUL characters and no
            // newline. readLine returns the whole padded string, and trim strips the NULs because
            // it removes every character at or below a space, e.g. "com.renmedor.newterritory\0\0"
            // becomes "com.renmedor.newterritory".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; initBugly treats this null as the main process.
        return null;
    }

}
