/*
 * Builds a popup from the me_view_subsidieswindow layout on top of BasePopupWindow. It supplies
 * only the content view and the view that dismisses it on click, and both animation hooks return
 * null.
 */
package com.renmedor.me.widget.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.me.R;

public class SubsidiesPopupWindow extends BasePopupWindow {
	public SubsidiesPopupWindow(Activity context) {
		super(context);

	}

	@Override
	public View getPopupView() {
		// Inflated with a null parent, so the root element's layout params are not applied against
		// any container.
		View popieView = LayoutInflater.from(mContext).inflate(R.layout.me_view_subsidieswindow,null);
		return popieView;
	}
	@Override
	public View getAnimaView() {
		return null;
	}

	@Override
	protected View getClickToDismissView() {
		// Reads mPopupView, so that field must already hold the inflated view; if it were still
		// null, findViewById would throw.
		return mPopupView.findViewById(R.id.me_subsidies_rootlayout);
	}

	@Override
	protected Animation getShowAnimation() {
		return null;
	}
}
