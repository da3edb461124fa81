package com.renmedor.baselib.widget.swipemenu;

/**
 * Neither side item is shown; the menu rests closed.
 */
public enum  State {
    /**
     * left item is show
     */
    LEFTOPEN,
    /**
     * right item is show
     */
    RIGHTOPEN,
    CLOSE
}
