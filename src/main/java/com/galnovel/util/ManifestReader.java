package com.galnovel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * @file com.galnovel.util.ManifestReader Read manifest meta data from android manifest.xml.
 */
public class ManifestReader {

    /**
     * Read the analysis meta data of the application.
     * @param context the application context.
     * @return {ANALYSIS_APPKEY value, ANALYSIS_CHANNEL value}, or {"null", "null"} if they cannot be read.
     */
    public static String[] readAppMetadata(Context context) {

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data in the manifest, metaData is null and the caught exception returns
            // the fallback. A single missing key gives a Java null entry instead.
            return new String[]{appInfo.metaData.getString("ANALYSIS_APPKEY"), appInfo.metaData.getString("ANALYSIS_CHANNEL")};
        } catch (Exception e) {

            AnalysisLog.errorWithCause("Analysis.Manifest", "获取应用信息失败，请检查Manifest，确保设置ANALYSIS_APPKEY和ANALYSIS_CHANNEL", e);
            // The fallback holds the literal strings "null", not Java nulls.
            return new String[]{"null", "null"};
        }
    }
}
