package com.renmedor.newterritory.widget.guide;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of the guide: its Guides shown together in a GuiderView over the anchor activity's
 * decor view. Mode 1: a tap anywhere on the overlay goes on to the next step; in any other mode
 * the step ends only through AGuider.dismiss().
 */
public class Guider {

    private Activity anchor;
    private List<Guide> guides;
    private List<AGuiderListener.OnGuiderStartListener> startListeners;
    private List<AGuiderListener.OnGuiderStopListener> stopListeners;
    private int mode;

    private AGuider aGuider;
    private GuiderView guiderView;

    private Guider(Builder builder) {
        anchor = builder.anchor;
        guides = builder.guides;
        startListeners = builder.startListeners;
        stopListeners = builder.stopListeners;
        mode = builder.mode;
    }

    List<Guide> getGuides() {
        return guides;
    }

    int getMode() {
        return mode;
    }

    /**
     * Lays the overlay over the whole window, then calls the start listeners.
     */
    void show(AGuider aGuider) {
        this.aGuider = aGuider;
        guiderView = new GuiderView(anchor, this);
        ViewGroup decorView = (ViewGroup) anchor.getWindow().getDecorView();
        decorView.addView(guiderView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (AGuiderListener.OnGuiderStartListener listener : startListeners) {
            listener.onStart();
        }
    }

    /**
     * Takes the overlay away, then calls the stop listeners.
     */
    void dismiss() {
        ViewGroup decorView = (ViewGroup) anchor.getWindow().getDecorView();
        decorView.removeView(guiderView);
        guiderView = null;
        for (AGuiderListener.OnGuiderStopListener listener : stopListeners) {
            listener.onStop();
        }
    }

    /**
     * Called by the overlay on a tap that ends this step.
     */
    void next() {
        aGuider.next();
    }

    public static class Builder {
        private Activity anchor;
        private List<Guide> guides = new ArrayList<>();
        private List<AGuiderListener.OnGuiderStartListener> startListeners = new ArrayList<>();
        private List<AGuiderListener.OnGuiderStopListener> stopListeners = new ArrayList<>();
        private int mode;

        public Builder setAnchor(Activity anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder addGuide(Guide guide) {
            guides.add(guide);
            return this;
        }

        public Builder addOnGuidertStartListener(AGuiderListener.OnGuiderStartListener listener) {
            startListeners.add(listener);
            return this;
        }

        public Builder addOnGuidertStopListener(AGuiderListener.OnGuiderStopListener listener) {
            stopListeners.add(listener);
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Guider build() {
            return new Guider(this);
        }
    }
}
