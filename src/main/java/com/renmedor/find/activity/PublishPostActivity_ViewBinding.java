/*
 * Wires the publish-post screen's views into the fields of PublishPostActivity, then releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches under any given root. Each view is looked up by id and is required, so
 * a missing view or one of the wrong class makes binding fail at once. unbind must run at most
 * once: it nulls its own target reference first, so a second call throws IllegalStateException,
 * and then it clears every field it set.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  @UiThread
  public PublishPostActivity_ViewBinding(PublishPostActivity target) {
    // Delegates to the two-argument constructor, so both paths bind the same fields. The
    // activity's content view must already be set, or the required lookups under the decor view
    // cannot succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPostActivity_ViewBinding(PublishPostActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle_publish_edit, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerCategory = Utils.findRequiredViewAsType(source, R.id.find_recycle_category, "field 'mRecyclerCategory'", RecyclerView.class);
    target.btn_publich = Utils.findRequiredViewAsType(source, R.id.find_btn_publish, "field 'btn_publich'", TextView.class);
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.find_edit_title_publish, "field 'ed_title'", EditText.class);
    target.tx_typeDetail = Utils.findRequiredViewAsType(source, R.id.find_text_type_detail, "field 'tx_typeDetail'", TextView.class);
    // These three ids are bound as plain View with no class check, so any view type placed at them
    // is accepted.
    target.lay_smeta = Utils.findRequiredView(source, R.id.find_layout_smeta, "field 'lay_smeta'");
    target.lay_add_smeta = Utils.findRequiredView(source, R.id.find_layout_add_smeta, "field 'lay_add_smeta'");
    target.lay_smeta_img = Utils.findRequiredView(source, R.id.find_layout_post_smeta_img, "field 'lay_smeta_img'");
    target.img_smeta = Utils.findRequiredViewAsType(source, R.id.find_post_smeta_img, "field 'img_smeta'", ImageView.class);
    target.btn_add_text = Utils.findRequiredViewAsType(source, R.id.find_btn_add_text, "field 'btn_add_text'", TextView.class);
    target.btn_add_image = Utils.findRequiredViewAsType(source, R.id.find_btn_add_image, "field 'btn_add_image'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    // Guards against a repeat call; the reference is nulled before any field is cleared, so a
    // retry after this point always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerCategory = null;
    target.btn_publich = null;
    target.ed_title = null;
    target.tx_typeDetail = null;
    target.lay_smeta = null;
    target.lay_add_smeta = null;
    target.lay_smeta_img = null;
    target.img_smeta = null;
    target.btn_add_text = null;
    target.btn_add_image = null;
  }
}
