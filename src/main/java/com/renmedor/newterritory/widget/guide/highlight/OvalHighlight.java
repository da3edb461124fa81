/*
 * An oval highlight whose stored width and height are the full outer size, padding included,
 * centred on a given point. The two- and three-argument constructors add the padding through init;
 * the no-argument one leaves the fields at zero until the setters fill them.
 */
package com.renmedor.newterritory.widget.guide.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class OvalHighlight implements IHighlight{

    public  int width;
    public  int height;
    public  int padding;

    public OvalHighlight(){}

    public OvalHighlight(int width,int height){
        this(width, height, 0);
    }

    public OvalHighlight(int width,int height,int padding){
        this.width = width;
        this.height = height;
        this.padding = padding;
        init();
    }

    @Override
    public void init() {
        // Padding is added on both sides, so width 100 with padding 10 becomes 120. Each call adds
        // it again, so init must run only once per size.
        width = width + padding*2;
        height = height+ padding*2;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        // Integer halving drops a pixel on odd sizes: width 121 spans x-60 to x+60.
        int left = x - width/2;
        int top = y - height/2;
        int right = x + width/2;
        int bottom = y + height/2;
        RectF rect = new RectF(left, top, right, bottom);

        canvas.drawOval(rect, paint);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int offX) {

        // Draws within a square of half-side offX around the centre, clipped to the oval bounds;
        // width 120, height 80 and offX 50 give x±50 by y±40.
        int left = x - offX;
        int top = y - offX;
        int right = x + offX;
        int bottom = y + offX;

        if(left<x-width/2){
            left = x-width/2;
        }

        if(top<y-height/2){
            top = y-height/2;
        }
        if(right>width/2+x){
            right = width/2 +x;
        }

        if(bottom>height/2+y){
            bottom = y+height/2;
        }

        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawOval(rect, paint);
    }

    @Override
    public void setWidth(int w) {
        width = w;
    }

    @Override
    public void setHeight(int h) {
        height = h;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getMax() {
        return Math.max(width,height);
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
