package com.renmedor.newterritory.widget.guide;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays its Guiders one after another: each ends on a tap, and the next one is shown after it.
 */
public class AGuider {

    private List<Guider> guiders;
    private int current;

    private AGuider(List<Guider> guiders) {
        this.guiders = guiders;
    }

    private void show() {
        current = 0;
        guiders.get(current).show(this);
    }

    /**
     * Ends the current step and shows the next one, if any.
     */
    void next() {
        guiders.get(current).dismiss();
        current++;
        if (current < guiders.size()) {
            guiders.get(current).show(this);
        }
    }

    /**
     * Ends the current step and drops the steps left.
     */
    public void dismiss() {
        if (current < guiders.size()) {
            guiders.get(current).dismiss();
        }
        current = guiders.size();
    }

    public static class Builder {
        private List<Guider> guiders = new ArrayList<>();

        public Builder addGuider(Guider guider) {
            guiders.add(guider);
            return this;
        }

        public AGuider show() {
            AGuider aGuider = new AGuider(guiders);
            aGuider.show();
            return aGuider;
        }
    }
}
