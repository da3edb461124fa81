/*
 * Builder that collects options in fields and only starts the Glide request in into(ImageView).
 * The source is whichever of url or res was called last, as recorded by fromRes. The private
 * generic into applies each option only when it is set, where zero or null means unset, and then
 * hands the request to Glide. For rounded corners, the dp radius is converted to pixels and
 * applied through RoundCornerTransformation, whose id includes the radius.
 */
package com.renmedor.baselib.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片加载（Glide）：ImageLoader.with(context).url(..)/res(..) 选图源，
 * 可选 placeHolder / error / diskCacheStrategy / rectRoundCorner，最后 into(imageView)。
 */
public class ImageLoader {

    private final Context context;
    private String url;
    private int resId;
    /**
     * The last call to url or res wins. If neither was called, fromRes is false and the null url
     * is loaded.
     */
    private boolean fromRes;
    /**
     * 0 means unset, so a resource id of 0 can never be used here or in error.
     */
    private int placeHolder;
    private int error;
    private DiskCacheStrategy diskCacheStrategy;
    /**
     * Stored in dp and converted to pixels only in into; 0 or a negative value means square
     * corners.
     */
    private int roundCorner;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * 网络图片地址
     */
    public ImageLoader url(String url) {
        this.url = url;
        this.fromRes = false;
        return this;
    }

    /**
     * 本地资源图片
     */
    public ImageLoader res(int resId) {
        this.resId = resId;
        this.fromRes = true;
        return this;
    }

    /**
     * 加载中显示的图片
     */
    public ImageLoader placeHolder(int resId) {
        this.placeHolder = resId;
        return this;
    }

    /**
     * 加载失败显示的图片
     */
    public ImageLoader error(int resId) {
        this.error = resId;
        return this;
    }

    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    /**
     * 圆角矩形，半径单位 dp
     */
    public ImageLoader rectRoundCorner(int radiusDp) {
        this.roundCorner = radiusDp;
        return this;
    }

    public void into(ImageView imageView) {
        if (fromRes) {
            into(Glide.with(context).load(resId), imageView);
        } else {
            into(Glide.with(context).load(url), imageView);
        }
    }

    /**
     * T is the model type, a String or Integer, so both sources share one option-applying path.
     */
    private <T> void into(DrawableRequestBuilder<T> request, ImageView imageView) {
        if (placeHolder != 0) {
            // Each builder call's result is reassigned, so later options go onto the builder that
            // was returned.
            request = request.placeholder(placeHolder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        if (diskCacheStrategy != null) {
            request = request.diskCacheStrategy(diskCacheStrategy);
        }
        if (roundCorner > 0) {
            // For example, 4 dp on a screen with density 2.0 gives a radius of 8 px.
            float radius = roundCorner * context.getResources().getDisplayMetrics().density;
            request = request.bitmapTransform(new RoundCornerTransformation(context, radius));
        }
        request.into(imageView);
    }

    /**
     * 把位图画成圆角矩形
     */
    private static class RoundCornerTransformation extends BitmapTransformation {

        private final float radius;

        RoundCornerTransformation(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // A pooled bitmap of the source size is reused when one is available. The output keeps
            // the source's width and height and ignores outWidth and outHeight.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The rectangle matches the source size, so the shader draws the image unscaled, and
            // only the rounded outline clips it.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide makes this id part of the cache key, so a 4 dp result and an 8 dp result of
            // the same image do not share a cache entry.
            return "RoundCornerTransformation" + radius;
        }
    }
}
