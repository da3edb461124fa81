/*
 * Binds the comment list, its refresh layout and the publish button of a PostCommentActivity by
 * resource id. It searches the decor view unless another root is given. unbind clears all three
 * fields and the stored target, and because the target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  @UiThread
  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentActivity_ViewBinding(PostCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type, and the error names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_comment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.find_publish_btn, "field 'btn_publish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btn_publish = null;
  }
}
