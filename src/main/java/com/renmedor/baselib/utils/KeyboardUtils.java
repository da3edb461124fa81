/*
 * Hides and shows the soft keyboard through InputMethodManager, which hides by a view's window
 * token and shows for a focused view.
 */
package com.renmedor.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Hides the keyboard of the activity's focused view, if any.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies the same window's token, so the
            // keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must hold focus for showSoftInput to act, hence the focus calls above;
        // SHOW_FORCED keeps the keyboard up even though the user did not open it.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
