package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A rectangle of the padded width and height, centred on the point.
 */
public class RectHighlight implements IHighlight {

    public int width;
    public int height;
    public int padding;

    /**
     * Leaves all sizes at zero and skips init. Set the fields, then call init.
     */
    public RectHighlight() {}

    public RectHighlight(int width, int height) {
        this(width, height, 0);
    }

    public RectHighlight(int width, int height, int padding) {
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
        canvas.drawRect(new RectF(x - width / 2, y - height / 2, x + width / 2, y + height / 2), paint);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int offX) {
        canvas.drawRect(clip(x, y, offX), paint);
    }

    /**
     * A square of half-side offX around the point, clipped to the rectangle.
     */
    RectF clip(int x, int y, int offX) {
        int left = Math.max(x - offX, x - width / 2);
        int top = Math.max(y - offX, y - height / 2);
        int right = Math.min(x + offX, x + width / 2);
        int bottom = Math.min(y + offX, y + height / 2);
        return new RectF(left, top, right, bottom);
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
