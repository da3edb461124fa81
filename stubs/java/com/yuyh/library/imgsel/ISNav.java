// Stand-in for ImageSelector 2.x (com.yuyh.library.imgsel), not served by the registry: only the
// members this app calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Opens the picture picker ({@link ISListActivity}): the picked path comes back to the caller's
 * onActivityResult(requestCode, RESULT_OK, data) as data.getStringArrayListExtra("result").
 */
public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The picker lists file names, so it has no use for the loader; it is kept. */
    public void init(ImageLoader loader) {
        this.imageLoader = loader;
    }

    /** source: the Activity that gets the result. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Activity activity = (Activity) source;
        activity.startActivityForResult(new Intent(activity, ISListActivity.class), requestCode);
    }
}
