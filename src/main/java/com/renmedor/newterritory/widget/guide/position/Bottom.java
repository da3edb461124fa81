/*
 * Centres the box horizontally on the anchor centre, with its top on the anchor's bottom edge.
 */
package com.renmedor.newterritory.widget.guide.position;

public class Bottom implements IPosition {

    @Override
    public int left(int anchorX, int anchorW, int w) {
        return anchorX - w/2;
    }

    @Override
    public int top(int anchorY, int anchorH, int h) {
        return anchorY+anchorH/2;
    }
}
