// Stand-in for BadgeView 1.1.x (q.rorbin.badgeview), not served by the registry: only the members
// this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A red rounded badge with a white number, drawn over its target view (in the target's overlay, so
 * the target stays where it is in its layout). bindTarget replaces a badge bound to the same
 * target before. The badge cannot be dragged away here, so the drag listener is never called.
 */
public class QBadgeView extends View implements Badge {

    /** The badge bound to each target. */
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final BadgeDrawable drawable = new BadgeDrawable();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View targetView;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float padding;
    private float offsetX;
    private float offsetY;
    private OnDragStateChangedListener onDragStateChangedListener;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(toPx(11, TypedValue.COMPLEX_UNIT_SP));
        padding = toPx(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
        offsetY = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    public Badge bindTarget(View targetView) {
        QBadgeView previous = BOUND.put(targetView, this);
        if (previous != null) {
            targetView.getOverlay().remove(previous.drawable);
        }
        this.targetView = targetView;
        targetView.getOverlay().add(drawable);
        invalidateBadge();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        this.badgeNumber = badgeNum;
        invalidateBadge();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidateBadge();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? toPx(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        invalidateBadge();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? toPx(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidateBadge();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? toPx(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? toPx(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidateBadge();
        return this;
    }

    /** No shadow is drawn either way. */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateBadge();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        this.onDragStateChangedListener = l;
        return this;
    }

    private float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private void invalidateBadge() {
        if (targetView != null) {
            targetView.invalidate();
        }
    }

    /** Draws the badge inside the target's bounds, placed by the gravity and offsets. */
    private class BadgeDrawable extends Drawable {

        @Override
        public void draw(Canvas canvas) {
            // Any number of zero or below hides the badge in this stub, while the library's
            // QBadgeView shows a plain dot with no number for a negative value.
            if (badgeNumber <= 0 || targetView == null) {
                return;
            }
            // The number is always drawn in full here, while the library's QBadgeView, unless set
            // to exact mode, shows 99+ for any number above 99.
            String text = String.valueOf(badgeNumber);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            float height = textHeight + padding;
            float width = Math.max(height, textPaint.measureText(text) + padding * 2);
            Rect container = new Rect((int) offsetX, (int) offsetY,
                    targetView.getWidth() - (int) offsetX, targetView.getHeight() - (int) offsetY);
            Rect badge = new Rect();
            Gravity.apply(badgeGravity, (int) width, (int) height, container, badge, targetView.getLayoutDirection());
            RectF rect = new RectF(badge);
            canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
            canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
