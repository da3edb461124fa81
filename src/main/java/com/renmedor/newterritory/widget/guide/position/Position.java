/*
 * Each factory call builds a new Center or BottomLeft, so no position object is shared between
 * callers.
 */
package com.renmedor.newterritory.widget.guide.position;

/**
 * Static factories for guide positions.
 */
public class Position {

    public static Center center() {
        return new Center();
    }

    public static BottomLeft bottomLeft() {
        return new BottomLeft();
    }
}
