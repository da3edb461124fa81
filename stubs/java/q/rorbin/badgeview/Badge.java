// Stand-in for BadgeView 1.1.x (q.rorbin.badgeview), not served by the registry: only the members
// this app calls.
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn over a target view; the setters return the badge for chaining. */
public interface Badge {

    /** 0 (or less) hides the badge. */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeGravity(int gravity);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
