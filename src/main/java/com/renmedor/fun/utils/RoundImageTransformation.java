/*
 * Used as a Picasso transformation that redraws the source into a new bitmap of the same size and
 * config, with corners rounded by the given pixel radius. The round rect is filled by a shader
 * over the source pixels. key includes the radius, so Picasso caches each radius as a separate
 * result.
 */
package com.renmedor.fun.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * @类名称： 圆角图片 (corners of the given radius in pixels)
 */
public class RoundImageTransformation implements Transformation {

    private final int radius;

    public RoundImageTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source's own pixels wherever the round rect is drawn. The rect
        // matches the bitmap size exactly, so CLAMP never stretches the edge pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // Only the pixels inside the rounded rect are drawn, so the corner areas keep the new
        // bitmap's initial empty pixels. For example, with radius 8 each corner loses an 8-pixel
        // arc.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso's Transformation contract requires recycling the source when a different bitmap
        // is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // For a radius of 8 this gives "roundImageTransformation(8)".
        return "roundImageTransformation(" + radius + ")";
    }
}
