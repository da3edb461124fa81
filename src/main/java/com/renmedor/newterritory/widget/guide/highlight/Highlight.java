/*
 * Static factories for the highlight shapes, each overload passing its width, height, padding and,
 * for the rounded rectangle, radius straight to the matching constructor. For OvalHighlight the
 * overloads differ in effect: oval() skips init, so its sizes stay zero and no padding is applied,
 * while oval(w, h) and oval(w, h, p) store the sizes with padding added on each side, so oval(100,
 * 60, 10) reports 120 by 80.
 */
package com.renmedor.newterritory.widget.guide.highlight;

public class Highlight {

    public static CircleHighlight circle() {
        return new CircleHighlight();
    }

    public static CircleHighlight circle(int width, int height) {
        return new CircleHighlight(width, height);
    }

    public static CircleHighlight circle(int width, int height, int padding) {
        return new CircleHighlight(width, height, padding);
    }


    public static OvalHighlight oval() {
        return new OvalHighlight();
    }

    public static OvalHighlight oval(int width, int height) {
        return new OvalHighlight(width, height);
    }

    public static OvalHighlight oval(int width, int height, int padding) {
        return new OvalHighlight(width, height, padding);
    }

    public static RectHighlight rect() {
        return new RectHighlight();
    }

    public static RectHighlight rect(int width, int height) {
        return new RectHighlight(width, height);
    }

    public static RectHighlight rect(int width, int height, int padding) {
        return new RectHighlight(width, height, padding);
    }

    public static RoundRectHighlight roundRect() {
        return new RoundRectHighlight();
    }

    public static RoundRectHighlight roundRect(int width, int height) {
        return new RoundRectHighlight(width, height);
    }

    public static RoundRectHighlight roundRect(int width, int height, int padding) {
        return new RoundRectHighlight(width, height, padding);
    }

    public static RoundRectHighlight roundRect(int width, int height, int padding, int radius) {
        return new RoundRectHighlight(width, height, padding,radius);
    }
}
