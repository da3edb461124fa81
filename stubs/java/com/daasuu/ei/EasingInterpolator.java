// Stand-in for EasingInterpolator (com.daasuu.ei), a dependency of ShineButton 0.1.7 that the
// registry does not serve: only the members ShineButton's bytecode uses.
package com.daasuu.ei;

import android.view.animation.Interpolator;

/** An interpolator following an {@link Ease} curve (QUART_OUT, the only one here). */
public class EasingInterpolator implements Interpolator {

    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        float t = 1f - input;
        return 1f - t * t * t * t;
    }
}
