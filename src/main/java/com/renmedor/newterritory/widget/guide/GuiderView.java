package com.renmedor.newterritory.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renmedor.newterritory.widget.guide.highlight.IHighlight;

/**
 * The full-screen overlay of one Guider: dims the window, cuts each Guide's highlight out of the
 * dimming, and places each Guide's view at its position beside the target. It takes every touch,
 * so the screen below cannot be used while it is shown.
 */
public class GuiderView extends ViewGroup {

    private static final int DIM_COLOR = Color.parseColor("#B3000000");

    private Guider guider;
    private Paint clearPaint;

    public GuiderView(Context context, Guider guider) {
        super(context);
        this.guider = guider;
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        for (Guide guide : guider.getGuides()) {
            if (guide.getView() != null) {
                addView(guide.getView());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Guide views are inflated without a parent, so they take their own content size.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(unspecified, unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (Guide guide : guider.getGuides()) {
            View view = guide.getView();
            if (view == null) {
                continue;
            }
            int[] target = guide.getTarget(this);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int left = guide.getPosition().left(target[0], target[2], w);
            int top = guide.getPosition().top(target[1], target[3], h);
            view.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dimming and the cut-outs go to a layer of their own, so CLEAR opens holes in the
        // dimming only and the screen below shows through.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM_COLOR);
        for (Guide guide : guider.getGuides()) {
            IHighlight highlight = guide.getHighlight();
            if (highlight != null) {
                int[] target = guide.getTarget(this);
                highlight.draw(canvas, clearPaint, target[0], target[1]);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (guider.getMode() == 1) {
                guider.next();
            }
        }
        return true;
    }
}
