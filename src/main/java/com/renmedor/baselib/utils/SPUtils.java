package com.renmedor.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmedor.baselib.base.BaseApplication;

/**
 * SharedPreferences wrapper. getInstance() is the app's default file, the one logout clears;
 * getInstance(name) is a file of its own ("guide", "post", "search").
 */
public class SPUtils {

    private SharedPreferences sp;

    private SPUtils(String spName) {
        sp = BaseApplication.getsInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * The default file, named like the one PreferenceManager uses.
     */
    public static SPUtils getInstance() {
        return getInstance(BaseApplication.getsInstance().getPackageName() + "_preferences");
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key is missing.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * 0 when the key is missing; callers treat 0 as "not chosen".
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
