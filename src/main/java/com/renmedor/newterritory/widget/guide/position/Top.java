/*
 * Puts the box's bottom edge on the anchor's top edge, horizontally centred on the anchor centre.
 */
package com.renmedor.newterritory.widget.guide.position;

public class Top implements IPosition {

    @Override
    public int left(int anchorX, int anchorW, int w) {
        return anchorX-w/2;
    }

    @Override
    public int top(int anchorY, int anchorH, int h) {
        return anchorY-anchorH/2-h;
    }
}
