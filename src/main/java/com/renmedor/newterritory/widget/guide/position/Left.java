/*
 * Puts the box's right edge on the anchor's left edge, vertically centred on the anchor centre.
 */
package com.renmedor.newterritory.widget.guide.position;

public class Left implements IPosition {

    @Override
    public int left(int anchorX, int anchorW, int w) {
        return anchorX - anchorW/2 - w;
    }

    @Override
    public int top(int anchorY, int anchorH, int h) {
        return anchorY -h/2;
    }
}
