/*
 * Binds the move-car history screen's list, refresh layout and floating button into the activity's
 * fields, and routes button clicks to its onViewClicked method. unbind() undoes this: it clears
 * the fields and detaches the click listener.
 */
package com.renmedor.car.ui.movecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoveCarHistoryActivity_ViewBinding implements Unbinder {
    private MoveCarHistoryActivity target;

    private View fabView;

    @UiThread
    public MoveCarHistoryActivity_ViewBinding(MoveCarHistoryActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoveCarHistoryActivity_ViewBinding(final MoveCarHistoryActivity target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_movecarhistory_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.car_movecarhistory_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        View view;
        // One lookup serves both the mFab field and the click listener, so the description string
        // names both.
        view = Utils.findRequiredView(source, R.id.car_movecarhistory_fab, "field 'mFab' and method 'onViewClicked'");
        target.mFab = Utils.castView(view, R.id.car_movecarhistory_fab, "field 'mFab'", ImageView.class);
        // The button is kept here so unbind can still detach its listener after the target
        // reference has been cleared.
        fabView = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoveCarHistoryActivity target = this.target;
        // A null target marks an earlier unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshlayout = null;
        target.mFab = null;

        // The listener holds the activity, so removing it keeps the button from holding the
        // activity after unbind.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
