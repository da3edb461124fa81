/*
 * Finds the activity's picture grid, comment input and publish button by id in a root view and
 * stores them in its fields, and unbind sets them back to null. The single-argument constructor
 * uses the window's decor view as the root, so the content layout must be set first. Each lookup
 * names its field, so that name appears in the error raised when the view is missing or of another
 * type.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_add_photos_publish, "field 'mRecyclerView'", RecyclerView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.fun_edit_publish, "field 'ed_content'", EditText.class);
    target.tx_publich = Utils.findRequiredViewAsType(source, R.id.fun_publish_btn, "field 'tx_publich'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    // target is cleared just below, so calling unbind a second time throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ed_content = null;
    target.tx_publich = null;
  }
}
