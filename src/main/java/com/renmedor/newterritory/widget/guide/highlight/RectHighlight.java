package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A rectangle of the padded width and height, centred on the point.
 */
public class RectHighlight extends OvalHighlight {

    /**
     * Leaves all sizes at zero and skips init. Set the fields, then call init.
     */
    public RectHighlight() {}

    public RectHighlight(int width, int height) {
        super(width, height);
    }

    public RectHighlight(int width, int height, int padding) {
        super(width, height, padding);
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
}
