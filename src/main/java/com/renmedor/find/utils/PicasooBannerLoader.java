/*
 * displayImage casts the banner's path to String, so any other type throws ClassCastException. It
 * then hands the path to FindPicassoLoader.load.
 */
package com.renmedor.find.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Shows one banner picture (its url) with Picasso.
 */
public class PicasooBannerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FindPicassoLoader.load((String) path, imageView);
    }
}
