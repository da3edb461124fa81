/*
 * A popup window whose content is inflated from the find_view_recycle_popup layout; it returns
 * null for its animation view, its show animation and its tap-to-dismiss view.
 */
package com.renmedor.find.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.find.R;

public class ReccycleItemPopup extends BasePopupWindow {
    public ReccycleItemPopup(Activity context) {
        super(context);

    }

    @Override
    public View getPopupView() {
        // Inflated with a null parent, so no container supplies layout parameters to the root
        // view.
        return LayoutInflater.from(mContext).inflate(R.layout.find_view_recycle_popup, null);
    }



    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }



}
