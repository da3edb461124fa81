// Stand-in for the Umeng U-Share SDK (com.umeng.socialize), not served by the registry: only the
// members this app calls.
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * The application context. Nothing in the app hands it to the SDK, so it is the process's current
 * Application (android.app.ActivityThread.currentApplication()).
 */
public class ContextUtil {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
