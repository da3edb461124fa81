/*
 * A CardView holding a fixed inflated layout with no data binding. Every constructor path ends in
 * the three-argument one, which inflates the layout once.
 */
package com.renmedor.me.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.renmedor.me.R;

public class MeMyBBSCardView extends CardView {

    public MeMyBBSCardView(@NonNull Context context) {
        this(context, null);
    }

    public MeMyBBSCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeMyBBSCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Attaching to this makes the inflated views children of the card, so nothing else has to
        // add them; a repeated call would add a duplicate set.
        LayoutInflater.from(getContext()).inflate(R.layout.me_view_mybbs_cardview, this);
    }
}
