package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A circle whose diameter is the larger of the padded width and height.
 */
public class CircleHighlight implements IHighlight {

    public int width;
    public int height;
    public int padding;

    /**
     * Leaves all sizes at zero and skips init. Set the fields, then call init.
     */
    public CircleHighlight() {}

    public CircleHighlight(int width, int height) {
        this(width, height, 0);
    }

    public CircleHighlight(int width, int height, int padding) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        init();
    }

    @Override
    public void init() {
        width = width + padding * 2;
        height = height + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        canvas.drawCircle(x, y, getMax() / 2, paint);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int offX) {
        // The radius grows with offX up to the full circle.
        canvas.drawCircle(x, y, Math.min(offX, getMax() / 2), paint);
    }

    @Override
    public void setWidth(int w) {
        width = w;
    }

    @Override
    public void setHeight(int h) {
        height = h;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getMax() {
        return Math.max(width, height);
    }
}
