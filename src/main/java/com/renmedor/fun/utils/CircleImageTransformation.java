/*
 * A Picasso transformation that cuts the largest centered square out of a bitmap and draws it as a
 * circle. The constant key lets Picasso cache the circular result separately from the plain image.
 */
package com.renmedor.fun.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * @类名称： 圆形图片
 */

public class CircleImageTransformation implements Transformation {

    private static final String KEY = "circleImageTransformation";
    @Override
    public Bitmap transform(Bitmap source){
        // The circle's diameter is the shorter side; for a 200×100 source, size is 100, x is 50
        // and y is 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x= (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting the shader by (-x, -y) makes the canvas origin line up with the top-left of the
        // centered square, so a 200×100 source shows columns 50 to 149.
        matrix.setTranslate((float) -x,(float) -y);
        shader.setLocalMatrix(matrix);
        Paint imgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imgPaint.setShader(shader);
        Bitmap bitmap = Bitmap.createBitmap(size,size,source.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawOval(new RectF(0,0,size,size),imgPaint);
        // Picasso expects the source to be recycled when a new bitmap is returned; it must not be
        // used after this line.
        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        return KEY;
    }
}
