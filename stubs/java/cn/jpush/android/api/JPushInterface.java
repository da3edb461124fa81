// Stand-in for the JPush Android SDK 3.x (cn.jpush.android.api), not served by the registry: only
// the members this app calls. No push server is reached.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push switch and alias, kept in memory: push starts running; resumePush runs it again; setAlias
 * keeps the alias (readable by tests through {@link #getAlias()}).
 */
public class JPushInterface {

    private static boolean stopped;
    private static String alias;

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** sequence: the caller's number for this request (answered by no server here). */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** Stand-in only, for tests: the alias set last, or null. */
    public static String getAlias() {
        return alias;
    }
}
