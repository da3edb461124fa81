package com.renmedor.testsupport;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a process start that Robolectric leaves out: a phone creates the manifest's
 * content providers when the process starts (Picasso.get() reads PicassoProvider's context);
 * Robolectric only when one is first asked for.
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

    private Host() {}
}
