// Stand-in for ImageSelector 2.x (com.yuyh.library.imgsel), not served by the registry: only the
// members this app calls.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture file into an ImageView for the picker. */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
