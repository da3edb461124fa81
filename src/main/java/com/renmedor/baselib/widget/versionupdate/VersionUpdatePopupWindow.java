/*
 * Shows the update prompt as a popup with release notes, download size, and "now" and "later"
 * buttons. UpdateChecker fills in the text, picks the forced or normal button layout, and installs
 * an updateType callback. onClick routes clicks on either button to that callback.
 */
package com.renmedor.baselib.widget.versionupdate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renmedor.baselib.R;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;

public class VersionUpdatePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Looked up from mPopupView in the constructor; the setters below rely on that.
     */
    private TextView content, now, later, size;

    private updateType onUpdateType;

    public interface updateType {
        void onLater();

        void onNow();
    }

    public VersionUpdatePopupWindow setContent(String content) {
        // The text is parsed as HTML, so markup in the release notes renders as formatted text.
        this.content.setText(Html.fromHtml(Verifier.existence(content)));
        return this;
    }

    public VersionUpdatePopupWindow setSize(String size) {
        this.size.setText(Html.fromHtml(Verifier.existence(size)));
        return this;
    }

    /**
     * Counterpart of setForcedUpdate: restores the later button and outside-touch dismissal when a
     * reused popup was previously forced.
     */
    public VersionUpdatePopupWindow setNormalUpdate() {
        now.setVisibility(View.VISIBLE);
        later.setVisibility(View.VISIBLE);
        mPopupWindow.setOutsideTouchable(true);
        return this;
    }

    public VersionUpdatePopupWindow setForcedUpdate() {
        now.setVisibility(View.VISIBLE);
        // GONE removes the later button from the layout, leaving now as the only choice.
        later.setVisibility(View.GONE);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        return this;
    }

    public VersionUpdatePopupWindow(Activity context) {
        super(context);
        content = (TextView) mPopupView.findViewById(R.id.version_content);
        now = (TextView) mPopupView.findViewById(R.id.version_now);
        later = (TextView) mPopupView.findViewById(R.id.version_later);
        size  = (TextView) mPopupView.findViewById(R.id.version_size);

        now.setOnClickListener(this);
        later.setOnClickListener(this);
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.version_later);
    }

    @Override
    public View getPopupView() {
        // Inflated without a parent view.
        return LayoutInflater.from(mContext).inflate(R.layout.view_version_update, null);
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    public Animator getShowAnimator() {
        return null;
    }

    @Override
    public Animator getExitAnimator() {
        // getAnimaView always returns null here, so API 11 and above yields an empty AnimatorSet
        // and older APIs yield null.
        AnimatorSet set = null;
        if (Build.VERSION.SDK_INT >= 11) {
            set = new AnimatorSet();
            if (getAnimaView() != null) {
                set.playTogether(
                        ObjectAnimator.ofFloat(getAnimaView(), "translationY", 0, 250).setDuration(400),
                        ObjectAnimator.ofFloat(getAnimaView(), "alpha", 1f, 0.4f).setDuration(375)
                );
            }
        }
        return set;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.version_later) {
            // Clicks made before setOnUpdateType is called are ignored.
            if (onUpdateType != null) {
                onUpdateType.onLater();
            }
        } else if (id == R.id.version_now) {
            if (onUpdateType != null) {
                onUpdateType.onNow();
            }
        }
    }

    public void setOnUpdateType(updateType onUpdateType) {
        this.onUpdateType = onUpdateType;
    }

}
