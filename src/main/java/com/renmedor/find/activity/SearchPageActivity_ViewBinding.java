/*
 * Binds SearchPageActivity's seven views to its fields by id, and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view and the two-argument one
 * searches under the given root. Every lookup is required, so a missing view or one of the wrong
 * class fails at once. unbind nulls its target reference before the fields, so a second call
 * throws IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;

public class SearchPageActivity_ViewBinding implements Unbinder {
  private SearchPageActivity target;

  @UiThread
  public SearchPageActivity_ViewBinding(SearchPageActivity target) {
    // The activity's content view must be set before this runs, or the required lookups under the
    // decor view cannot succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPageActivity_ViewBinding(SearchPageActivity target, View source) {
    this.target = target;

    target.userRecycler = Utils.findRequiredViewAsType(source, R.id.find_recycle_user_search, "field 'userRecycler'", RecyclerView.class);
    target.postRecycler = Utils.findRequiredViewAsType(source, R.id.find_recycle_post_search, "field 'postRecycler'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.find_edit_search, "field 'edit_search'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.find_text_search, "field 'btn_search'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.find_scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Bound as plain View with no class check, since the activity only toggles its visibility.
    target.lay_user_search = Utils.findRequiredView(source, R.id.find_layout_user_search, "field 'lay_user_search'");
    target.img_back = Utils.findRequiredViewAsType(source, R.id.find_search_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRecycler = null;
    target.postRecycler = null;
    target.edit_search = null;
    target.btn_search = null;
    target.scrollView = null;
    target.lay_user_search = null;
    target.img_back = null;
  }
}
