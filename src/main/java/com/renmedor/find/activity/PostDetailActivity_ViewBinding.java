/*
 * Looks up each widget of the post-detail screen by id in a root view and stores it in the
 * matching field of the given PostDetailActivity, then sets those fields back to null on unbind.
 * The one-argument constructor uses the activity's window decor view as the root, so the layout
 * must already be set when it runs. Each required lookup throws if the id is missing, and the
 * typed lookups also throw if the view has another class, so dropping or retyping one of these
 * views in the layout fails at bind time.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private PostDetailActivity target;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // Binds against the whole window content, so setContentView must already have been called on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.find_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_post_comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_recommend_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.find_image_title, "field 'img_title'", ImageView.class);
    target.tx_username = Utils.findRequiredViewAsType(source, R.id.find_user, "field 'tx_username'", TextView.class);
    target.tx_date = Utils.findRequiredViewAsType(source, R.id.find_time, "field 'tx_date'", TextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.find_user_img, "field 'img_user'", ImageView.class);
    target.lay_comment = Utils.findRequiredViewAsType(source, R.id.find_layout_comment, "field 'lay_comment'", LinearLayout.class);
    target.tx_watchNum = Utils.findRequiredViewAsType(source, R.id.find_watch_num, "field 'tx_watchNum'", TextView.class);
    target.tx_commentNum = Utils.findRequiredViewAsType(source, R.id.find_comment_num, "field 'tx_commentNum'", TextView.class);
    target.tx_praiseNum = Utils.findRequiredViewAsType(source, R.id.find_praise_num, "field 'tx_praiseNum'", TextView.class);
    target.tx_Title = Utils.findRequiredViewAsType(source, R.id.find_post_title, "field 'tx_Title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.find_content_webview, "field 'webView'", X5WebView.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.find_publish_btn, "field 'btn_publish'", TextView.class);
    // lay_praise is fetched as a plain View with no type check, so any view class under this id is
    // accepted.
    target.lay_praise = Utils.findRequiredView(source, R.id.find_praise_layout, "field 'lay_praise'");
    target.tx_follow = Utils.findRequiredViewAsType(source, R.id.find_follow_text, "field 'tx_follow'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.find_fab_top, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; code that reads these
    // fields after unbind gets null.
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.img_title = null;
    target.tx_username = null;
    target.tx_date = null;
    target.img_user = null;
    target.lay_comment = null;
    target.tx_watchNum = null;
    target.tx_commentNum = null;
    target.tx_praiseNum = null;
    target.tx_Title = null;
    target.webView = null;
    target.btn_publish = null;
    target.lay_praise = null;
    target.tx_follow = null;
    target.fab = null;
  }
}
