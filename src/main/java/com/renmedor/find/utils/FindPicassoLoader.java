/*
 * Each string loader first maps its url through getImageUrl, except load with isLocal true, then
 * asks Picasso to load it into the ImageView over the default placeholder. The resource-id loaders
 * skip the url step, and load(int, ImageView) has no placeholder.
 */
package com.renmedor.find.utils;

import android.widget.ImageView;

import com.renmedor.find.R;
import com.squareup.picasso.Picasso;

/**
 * Loads the find module's images with Picasso; a path without a scheme is on the forum's host.
 */
public class FindPicassoLoader {
    /**
     * This is a mutable static shared by every caller. It is joined with no separator, so a
     * relative path should not start with a slash.
     */
    private static String baseUrl = "http://bbs.forum.example/";

    public static String getImageUrl(String iconUrl) {
        // Null or an empty string gives null. Picasso then makes no request and shows the
        // placeholder.
        if (iconUrl == null || iconUrl.isEmpty()) {
            return null;
        }
        if (iconUrl.startsWith("http://") || iconUrl.startsWith("https://") || iconUrl.startsWith("file://")) {
            return iconUrl;
        }
        return baseUrl + iconUrl;
    }

    public static void loadIcon(String iconUrl, ImageView iv) {
        Picasso.get()
                .load(getImageUrl(iconUrl))
                .placeholder(R.drawable.find_ic_def)
                .centerCrop()
                .fit()
                .into(iv);
    }

    public static void loadIcon(int resId, ImageView iv) {
        Picasso.get()
                .load(resId)
                .placeholder(R.drawable.find_ic_def)
                .fit()
                .into(iv);
    }

    public static void load(String url, ImageView iv) {
        Picasso.get()
                .load(getImageUrl(url))
                .placeholder(R.drawable.find_ic_def)
                .centerCrop()
                .fit()
                .into(iv);
    }

    /**
     * Style 2 keeps the picture's whole width (list cover); any other style crops like load.
     */
    public static void load(String url, ImageView iv, int style) {
        // Without fit or centerCrop, Picasso decodes the whole picture and the ImageView's own
        // scale type decides how it is shown.
        if (style == 2) {
            Picasso.get()
                    .load(getImageUrl(url))
                    .placeholder(R.drawable.find_ic_def)
                    .into(iv);
        } else {
            load(url, iv);
        }
    }

    /**
     * A local path ("file://…") goes to Picasso as it is.
     */
    public static void load(String url, ImageView iv, boolean isLocal) {
        // The url skips getImageUrl here, so a relative path is not prefixed.
        if (isLocal) {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.find_ic_def)
                    .centerCrop()
                    .fit()
                    .into(iv);
        } else {
            load(url, iv);
        }
    }

    /**
     * No placeholder and no resizing, unlike loadIcon(int, ImageView).
     */
    public static void load(int resId, ImageView iv) {
        Picasso.get()
                .load(resId)
                .into(iv);
    }
}
