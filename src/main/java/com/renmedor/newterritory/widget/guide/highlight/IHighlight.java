package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Width and height reported here include padding once init has run.
 */
public interface IHighlight {

    /**
     * 初始化 width,height(包含padding)
     */
    void init();

    /**
     * 绘制
     *
     * @param canvas
     * @param paint
     * @param x
     * @param y
     */
    void draw(Canvas canvas, Paint paint, int x, int y);

    /**
     * @param canvas
     * @param paint
     * @param x
     * @param y
     * @param offX
     */
    void draw(Canvas canvas, Paint paint, int x, int y, int offX);

    /**
     * Setters replace the padded size outright, and padding is not added back.
     */
    void setWidth(int w);

    void setHeight(int h);

    int getWidth();

    int getHeight();

    int getMax();
}
