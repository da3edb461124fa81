/*
 * Binds ten view fields of the comment detail activity to views looked up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup throws if the id is missing or the view has the wrong type, and the
 * quoted field name appears in the error message.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound; unbind sets it to null so that a second call can be
     * detected.
     */
    private ActivityCommentDetailActivity target;

    @UiThread
    public ActivityCommentDetailActivity_ViewBinding(ActivityCommentDetailActivity target) {
        // This needs the activity's content already set, since the views are searched for under
        // the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCommentDetailActivity_ViewBinding(ActivityCommentDetailActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_child_comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fun_comment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.img_user = Utils.findRequiredViewAsType(source, R.id.fun_user_img, "field 'img_user'", ImageView.class);
        target.tx_user = Utils.findRequiredViewAsType(source, R.id.fun_user, "field 'tx_user'", TextView.class);
        target.tx_time = Utils.findRequiredViewAsType(source, R.id.fun_time, "field 'tx_time'", TextView.class);
        target.lay_praise = Utils.findRequiredViewAsType(source, R.id.fun_praise_layout, "field 'lay_praise'", LinearLayout.class);
        target.tx_praiseNum = Utils.findRequiredViewAsType(source, R.id.fun_praise_num, "field 'tx_praiseNum'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.fun_comment_webview, "field 'webView'", WebView.class);
        target.mRecyclerImage = Utils.findRequiredViewAsType(source, R.id.fun_recycle_img, "field 'mRecyclerImage'", RecyclerView.class);
        target.btn_publish = Utils.findRequiredViewAsType(source, R.id.fun_publish_btn, "field 'btn_publish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCommentDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views after unbind.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.img_user = null;
        target.tx_user = null;
        target.tx_time = null;
        target.lay_praise = null;
        target.tx_praiseNum = null;
        target.webView = null;
        target.mRecyclerImage = null;
        target.btn_publish = null;
    }
}
