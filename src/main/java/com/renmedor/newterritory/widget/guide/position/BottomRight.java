/*
 * Puts the box's left edge on the anchor's right edge and its top on the anchor's bottom edge.
 */
package com.renmedor.newterritory.widget.guide.position;

public class BottomRight implements IPosition {

    @Override
    public int left(int anchorX, int anchorW, int w) {
        return anchorX+anchorW/2;
    }

    @Override
    public int top(int anchorY, int anchorH, int h) {
        return anchorY + anchorH/2;
    }
}
