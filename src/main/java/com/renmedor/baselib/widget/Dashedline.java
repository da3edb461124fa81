package com.renmedor.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal dashed line across the view's width, through its vertical centre.
 */
public class Dashedline extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public Dashedline(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStrokeWidth(density);
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 2 * density}, 0));
        // dash effects on paths are drawn in software
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Colour of the dashes (an ARGB colour value).
     */
    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        mPath.reset();
        mPath.moveTo(getPaddingLeft(), y);
        mPath.lineTo(getWidth() - getPaddingRight(), y);
        canvas.drawPath(mPath, mPaint);
    }
}
