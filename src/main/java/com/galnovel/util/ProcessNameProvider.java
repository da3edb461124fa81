package com.galnovel.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * @file com.galnovel.util.ProcessNameProvider Handy tool to get the process name which this app is currently running.
 */
public class ProcessNameProvider {

    private ActivityManager activityManager;

    public ProcessNameProvider(Context context){
        this.activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    /**
     * Get the process name which this app is running in.
     * @return the name of the process which this app is currently running, or an empty string if it is not found.
     */
    public String getProcessName(){

        // The pid of this process is matched against each running process entry to find its name.
        final int pid = android.os.Process.myPid();
        try {

            List<ActivityManager.RunningAppProcessInfo> processInfos = this.activityManager.getRunningAppProcesses();
            // A null process list is treated like no match and yields the empty string.
            if (processInfos == null){
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.pid == pid){
                    return processInfo.processName;
                }
            }
        } catch(Exception e) {
            // Any failure is logged and falls through to the empty-string result.
            AnalysisLog.errorWithCause("com.galnovel.AS", "获取进程名称出错。", e);
        }
        return "";
    }
}
