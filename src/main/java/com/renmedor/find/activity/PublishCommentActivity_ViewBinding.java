/*
 * Finds the image grid, the comment edit text and the publish button by id in a root view and
 * stores them in the fields of PublishCommentActivity, then sets them back to null on unbind. The
 * one-argument constructor uses the window decor view, so the layout must be set first, and a
 * missing or wrongly typed view makes the lookup throw. A second unbind throws
 * IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PublishCommentActivity target;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    // Binds against the whole window content, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_add_photos_publish, "field 'mRecyclerView'", RecyclerView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.find_edit_publish, "field 'ed_content'", EditText.class);
    target.tx_publish = Utils.findRequiredViewAsType(source, R.id.find_publish_btn, "field 'tx_publish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mRecyclerView = null;
    target.ed_content = null;
    target.tx_publish = null;
  }
}
