package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A circle whose diameter is the larger of the padded width and height.
 */
public class CircleHighlight extends OvalHighlight {

    /**
     * Leaves all sizes at zero and skips init. Set the fields, then call init.
     */
    public CircleHighlight() {}

    public CircleHighlight(int width, int height) {
        super(width, height);
    }

    public CircleHighlight(int width, int height, int padding) {
        super(width, height, padding);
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
}
