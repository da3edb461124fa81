/*
 * Binds the twelve views of the activity detail screen to fields on ActivityDetailActivity and
 * clears them again. The constructor looks each view up by resource id inside a source view, which
 * defaults to the window's decor view, and throws when a view is absent. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.fun.R;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
    private ActivityDetailActivity target;

    @UiThread
    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the given class; the
        // quoted text names the field in that error.
        target.tx_title = Utils.findRequiredViewAsType(source, R.id.fun_activity_title, "field 'tx_title'", TextView.class);
        target.img_title = Utils.findRequiredViewAsType(source, R.id.fun_image_title, "field 'img_title'", ImageView.class);
        target.tx_want = Utils.findRequiredViewAsType(source, R.id.fun_text_want_num, "field 'tx_want'", TextView.class);
        target.tx_watch = Utils.findRequiredViewAsType(source, R.id.fun_watch_num, "field 'tx_watch'", TextView.class);
        target.tx_praiseNum = Utils.findRequiredViewAsType(source, R.id.fun_praise_num, "field 'tx_praiseNum'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.fun_activity_web, "field 'webView'", X5WebView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fun_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerIcon = Utils.findRequiredViewAsType(source, R.id.fun_recycle_activity_icon, "field 'mRecyclerIcon'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_recycle_activity_post, "field 'mRecyclerView'", RecyclerView.class);
        // v_praise is bound as a plain View, so no type check is made for it.
        target.v_praise = Utils.findRequiredView(source, R.id.fun_praise_layout, "field 'v_praise'");
        target.btn_want = Utils.findRequiredViewAsType(source, R.id.fun_want_img, "field 'btn_want'", ShineButton.class);
        target.tx_next = Utils.findRequiredViewAsType(source, R.id.fun_sign_btn, "field 'tx_next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDetailActivity target = this.target;
        // A second call to unbind ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what lets the check above catch a repeated
        // call.
        this.target = null;

        target.tx_title = null;
        target.img_title = null;
        target.tx_want = null;
        target.tx_watch = null;
        target.tx_praiseNum = null;
        target.webView = null;
        target.mRefreshLayout = null;
        target.mRecyclerIcon = null;
        target.mRecyclerView = null;
        target.v_praise = null;
        target.btn_want = null;
        target.tx_next = null;
    }
}
