package com.renmedor.newterritory.widget.guide.position;

/**
 * The anchor coordinates are the target's center, since implementations offset them by half the
 * anchor size.
 */
public interface IPosition {

    /**
     * 目标的 X,Y 以及宽 和高，新的宽和高 确定新的位置(基于确定的left,top 偏移)
     *
     * @param anchorX 目标的 x
     * @param anchorW 目标的 width
     * @param newW 新的 width
     * @return
     */
    int left(int anchorX, int anchorW, int newW);

    /**
     * 目标的 X,Y以及宽 和高，新的宽和高 确定新的位置(基于确定的left,top 偏移)
     *
     * @param anchorY 目标的 y
     * @param anchorH 目标的 height
     * @param newH 新的 height
     * @return
     */
    int top(int anchorY, int anchorH, int newH);

}
