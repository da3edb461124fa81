/*
 * Application subclass that stores itself as a static instance on start-up and then runs a fixed
 * sequence of set-up steps: HTTP client, image loading, push, local data stores and database, X5
 * web core, Bugly crash reporting and one more SDK call. The static instance is what isDebug and
 * getInstance read, so it must be set before any step that calls them. It also holds per-process
 * session state: the current Order, whose timer is closed when it is replaced, and a User rebuilt
 * from preferences on each loadUser. logout stops push, clears the stored login flags and token,
 * unregisters the event bus and opens the login screen.
 */
package com.renmedor.newterritory;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.renmedor.newterritory.network.http.HttpConfig;
import com.renmedor.newterritory.network.http.HttpManager;
import com.renmedor.newterritory.entity.GreenDaoManager;
import com.renmedor.newterritory.model.Order;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.ui.main.LoginActivity;
import com.renmedor.newterritory.utils.AppInitUtils;
import com.renmedor.newterritory.utils.EventBusHelper;
import com.renmedor.newterritory.utils.PrefUtils;
import com.bumptech.glide.i;
import com.g.a.a_2;
import com.i.a.b_2;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 自定义的Application
 */
public class GApplication extends MultiDexApplication {

    /**
     * Set in onCreate and null until then, so getInstance and isDebug cannot be used before the
     * application is created.
     */
    private static GApplication instance;
    private User user;
    private Order order;
    /**
     * Built once by initHttp; the null check there keeps a second call from initialising
     * HttpManager again.
     */
    private HttpConfig httpConfig;

    /**
     * Reads the IS_DEBUG boolean resource through the static instance, so calling it before
     * onCreate assigns the instance throws a NullPointerException.
     */
    public static boolean isDebug() {
        return GApplication.getInstance().getResources().getBoolean(R.bool.IS_DEBUG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: isDebug on the next line and initUmeng both reach the application
        // through getInstance.
        instance = this;
        a_2.a(isDebug());
        initHttp();
        initGlide();
        initJPush();
        initDataStores();
        initX5();
        initCrashReport();
        initUmeng();
    }

    private void initHttp() {
        if (httpConfig == null) {
            httpConfig = new HttpConfig.HttpConfigBuilder()
                    .setConnectTimeout(30L)
                    .setReadTimeout(30L)
                    .setWriteTimeout(30L)
                    .build();
            HttpManager.init(this, httpConfig);
        }
    }

    /**
     * 初始化 initJPush
     */
    private void initJPush() {
        JPushInterface.setDebugMode(isDebug());
        JPushInterface.init(this);
    }

    /**
     * 初始化 Bugly
     */
    public void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reporting is enabled when the process name cannot be read (null) or equals the package
        // name, which is the name of the app's default process; any other process of the app gets
        // false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, strategy);
    }

    /**
     * 初始化 initUmeng
     */
    public void initUmeng() {
        // Passes the static instance rather than this; both refer to the same object once onCreate
        // has run.
        b_2.a(GApplication.getInstance(), b_2.a_2.E_UM_NORMAL);
    }

    private void initGlide() {
        i.b(this);
    }

    private void initDataStores() {
        AppInitUtils.init();
        AppInitUtils.initLocal();
        GreenDaoManager.getInstance();// 初始化数据库
    }

    private void initX5() {
        // The callback only logs the view-init result; onCoreInitFinished does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean result) {
                // X5內核加載完成
                a_2.a("app", " onViewInitFinished is " + result);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public static GApplication getInstance() {
        return instance;
    }

    /**
     * 获取当前登录用户信息
     *
     * @return User
     */
    public User loadUser() {
        // A new User is made on each call and replaces the cached field; when U_ID is absent the
        // uid stays unset, and a stored value that is not a decimal long makes Long.valueOf throw
        // NumberFormatException.
        user = new User();
        String uid = PrefUtils.getValue(String.class, "U_ID");
        if (uid != null) {
            user.setUid(Long.valueOf(uid));
        }
        return user;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        // Closes the previous order's timer before replacing it; passing the same instance again
        // closes its own timer and keeps it, and passing null just clears the field.
        if (this.order != null) {
            this.order.closeTimer();
        }
        this.order = order;
    }

    public void logout(Context context) {
        JPushInterface.stopPush(GApplication.getInstance());
        PrefUtils.setLoggedIn(false);
        PrefUtils.remove("TOKEN");
        PrefUtils.setPushEnabled(false);
        b_2.a();
        EventBusHelper.getInstance().unregister();
        // The Intent is built on the application but started through the caller's context.
        context.startActivity(new Intent(this, LoginActivity.class));
    }

    // 读取进程名
    private String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // The cmdline file holds the process arguments separated by NUL characters with no
            // newline, so readLine returns the whole content; trim then strips leading and
            // trailing characters at or below U+0020, which includes NUL padding.
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; initCrashReport treats this null as the default
        // process.
        return null;
    }
}
