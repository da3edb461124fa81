/*
 * Turns a notice list into single-line children of a ViewFlipper, which shows one child at a time.
 * Each line's click listener captures its own notice, so a tap reports that notice's url. Only
 * with two or more notices are the slide animations set and automatic flipping started.
 */
package com.renmedor.baselib.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renmedor.baselib.entity.NoticeEntity;
import com.renmedor.baselib.utils.Verifier;

import java.util.List;

/**
 * Notice bar: one line per notice, the lines rolling upwards one after another every 3 seconds.
 * A tap on a line passes that notice's url to the click listener.
 */
public class MarqueeTextView extends ViewFlipper {

    /**
     * Milliseconds each line stays shown, longer than the 500 ms slide so a line rests before the
     * next one rolls in.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown notices with these and starts rolling when there is more than one.
     */
    public void initMarqueeTextView(List<NoticeEntity> data, final MarqueeTextViewClickListener listener) {
        // Stopping before removing means a new list of zero or one notice does not keep flipping
        // from an earlier, longer list.
        stopFlipping();
        removeAllViews();
        for (final NoticeEntity entity : data) {
            TextView textView = new TextView(getContext());
            textView.setText(Verifier.existence(entity.getContent()));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(entity.getUrl());
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // An empty list leaves the flipper blank; a single notice shows statically.
        if (data.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            setFlipInterval(FLIP_INTERVAL);
            startFlipping();
        }
    }

    /**
     * The offsets are fractions of the view's own height. In a 40 px tall bar, the incoming line
     * starts at y 40 and slides to 0 while the outgoing one moves from 0 to −40, both over 500 ms,
     * so the lines roll upwards.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }
}
