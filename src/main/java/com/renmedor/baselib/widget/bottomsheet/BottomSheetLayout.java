package com.renmedor.baselib.widget.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content and shows a sheet view from the bottom over a dimmed backdrop. A tap
 * on the backdrop dismisses the sheet.
 */
public class BottomSheetLayout extends FrameLayout {

    private View mDimView;
    private View mSheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDimView = new View(context);
        mDimView.setBackgroundColor(Color.parseColor("#80000000"));
        mDimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }

    /**
     * Shows the view as the sheet (a view already showing as sheet is replaced). The view is taken
     * from any parent it still has, so one view can be shown again and again.
     */
    public void showWithSheetView(View sheetView) {
        if (mSheetView != null) {
            removeView(mSheetView);
        } else {
            addView(mDimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (sheetView.getParent() != null) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        mSheetView = sheetView;
        // taps on the sheet stay on the sheet instead of reaching the backdrop
        sheetView.setClickable(true);
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Removes the sheet and the backdrop.
     */
    public void dismissSheet() {
        if (mSheetView == null) {
            return;
        }
        removeView(mSheetView);
        removeView(mDimView);
        mSheetView = null;
    }
}
