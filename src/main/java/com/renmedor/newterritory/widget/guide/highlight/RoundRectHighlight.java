/*
 * Draws the same rectangles as RectHighlight, either whole or limited to the square that clip
 * returns, but with rounded corners. Both draw methods pass the radius field as the x and y corner
 * radius.
 */
package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A rectangle with rounded corners; the corner radius is 20 px unless given.
 */
public class RoundRectHighlight extends RectHighlight {

    public int radius = 20;

    public RoundRectHighlight() {}

    public RoundRectHighlight(int width, int height) {
        super(width, height);
    }

    public RoundRectHighlight(int width, int height, int padding) {
        super(width, height, padding);
    }

    public RoundRectHighlight(int width, int height, int padding, int radius) {
        super(width, height, padding);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        // The rectangle spans width by height around the point: with width 100 at x = 200 it runs
        // from 150 to 250.
        RectF rect = new RectF(x - width / 2, y - height / 2, x + width / 2, y + height / 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int offX) {
        // As offX grows, the clipped rectangle widens until it fills the whole rounded rectangle.
        canvas.drawRoundRect(clip(x, y, offX), radius, radius, paint);
    }
}
