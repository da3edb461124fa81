/*
 * Puts the box's right edge on the anchor's left edge and its top on the anchor's bottom edge.
 */
package com.renmedor.newterritory.widget.guide.position;

public class BottomLeft implements IPosition {

    @Override
    public int left(int anchorX, int anchorW, int w) {
        return anchorX-anchorW/2 -w;
    }

    @Override
    public int top(int anchorY, int anchorH, int h) {
        return anchorY + anchorH/2;
    }
}
