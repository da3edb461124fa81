package com.renmedor.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part of a process start that Robolectric leaves out: a phone creates the manifest's
 * content providers when the process starts (Picasso.get() reads PicassoProvider's context);
 * Robolectric only when one is first asked for. And the system's answer to a permission request.
 */
public final class Host {
    @SuppressWarnings("unchecked")
    public static void createProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo p : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    private static final List<String> STORAGE =
            Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    /**
     * Answers the screen's last permission request with 允许 as the system does: it grants what
     * was asked and, for an app targeting below 26 (O), the rest of each asked permission's group.
     */
    public static void allowAsked(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        List<String> granted = new ArrayList<>(Arrays.asList(asked.requestedPermissions));
        if (screen.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O) {
            for (String p : asked.requestedPermissions) {
                if (STORAGE.contains(p)) granted.addAll(STORAGE);
            }
        }
        shadowOf(screen.getApplication()).grantPermissions(granted.toArray(new String[0]));
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    private Host() {}
}
