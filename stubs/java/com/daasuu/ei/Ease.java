// Stand-in for EasingInterpolator (com.daasuu.ei), a dependency of ShineButton 0.1.7 that the
// registry does not serve: only the members ShineButton's bytecode uses.
package com.daasuu.ei;

/** Easing curves. */
public enum Ease {
    /** Quartic ease-out: 1 - (1 - t)^4. */
    QUART_OUT
}
