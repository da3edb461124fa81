/*
 * Implements two callbacks from the Glide package: the first passes PREFER_ARGB_8888 and a
 * disk-cache object to the builder, the second does nothing.
 */
package com.renmedor.newterritory.Glide;

import android.content.Context;

import com.renmedor.newterritory.utils.AppInitUtils;
import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.b.b.f;

public class RenmeDorGlideMoudle implements com.bumptech.glide.d.a_2 {
    @Override
    public void a(Context context, j builder) {
        builder.a(com.bumptech.glide.load.a_2.PREFER_ARGB_8888);
        // 100 * 1024 * 1024 evaluates to 104,857,600, passed with the context and
        // AppInitUtils.getDiskCacheDir() to the constructor of f.
        builder.a(new f(context, AppInitUtils.getDiskCacheDir(), 100 * 1024 * 1024));
    }

    @Override
    public void a(Context context, i registry) {

    }
}
