package com.renmedor.newterritory.widget.guide;

import android.view.View;

import com.renmedor.newterritory.widget.guide.highlight.IHighlight;
import com.renmedor.newterritory.widget.guide.position.IPosition;

/**
 * One element of a guide step: a target (a point, or the centre of a view), an optional
 * highlight cut out around it, and an optional view placed beside it by its position.
 */
public class Guide {

    private int x;
    private int y;
    private View point;
    private IPosition position;
    private IHighlight highlight;
    private View view;

    private Guide(Builder builder) {
        x = builder.x;
        y = builder.y;
        point = builder.point;
        position = builder.position;
        highlight = builder.highlight;
        view = builder.view;
    }

    /**
     * The target in the coordinates of the given guider view: {centre x, centre y, width, height}.
     * A view target is read now, so it must be laid out; its size is that of the highlight if
     * there is one, else the view's. A point target has the highlight's size or none.
     */
    int[] getTarget(View guiderView) {
        int[] target = new int[4];
        if (point != null) {
            int[] location = new int[2];
            int[] origin = new int[2];
            point.getLocationOnScreen(location);
            guiderView.getLocationOnScreen(origin);
            target[0] = location[0] - origin[0] + point.getWidth() / 2;
            target[1] = location[1] - origin[1] + point.getHeight() / 2;
            target[2] = point.getWidth();
            target[3] = point.getHeight();
        } else {
            target[0] = x;
            target[1] = y;
        }
        if (highlight != null) {
            target[2] = highlight.getWidth();
            target[3] = highlight.getHeight();
        }
        return target;
    }

    IPosition getPosition() {
        return position;
    }

    IHighlight getHighlight() {
        return highlight;
    }

    View getView() {
        return view;
    }

    public static class Builder {
        private int x;
        private int y;
        private View point;
        private IPosition position;
        private IHighlight highlight;
        private View view;

        /**
         * A target point in screen pixels.
         */
        public Builder setPoint(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * A target view; its centre is the target point.
         */
        public Builder setPoint(View view) {
            this.point = view;
            return this;
        }

        public Builder setPosition(IPosition position) {
            this.position = position;
            return this;
        }

        public Builder setHighlight(IHighlight highlight) {
            this.highlight = highlight;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Guide build() {
            return new Guide(this);
        }
    }
}
