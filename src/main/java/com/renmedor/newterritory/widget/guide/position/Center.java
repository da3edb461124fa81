/*
 * Centres the box on the anchor centre: anchor (100,50), box 40 by 20 gives left 80, top 40.
 */
package com.renmedor.newterritory.widget.guide.position;

public class Center implements IPosition {

    @Override
    public int left(int anchorX, int anchorW, int w) {
        return anchorX-w/2;
    }

    @Override
    public int top(int anchorY, int anchorH, int h) {
        return anchorY-h/2;
    }
}
