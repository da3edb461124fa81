/*
 * Connects EvaluationActivity's five view fields and its next button to the views in a layout, and
 * undoes those links on unbind.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Kept so that unbind can detach the click listener from the next button.
   */
  private View view2131493165;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these IDs fails here instead of leaving
    // a null field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTagrecycler = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_tagrecycler, "field 'mTagrecycler'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_content, "field 'mContent'", EditText.class);
    target.mFirstStarTv = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_firstStar_tv, "field 'mFirstStarTv'", TextView.class);
    target.mFirstStar = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_firstStar, "field 'mFirstStar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.mall_evaluation_next, "method 'onViewClicked'");
    view2131493165 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener drops this object's and the activity's references to
    // the views.
    target.mRecycler = null;
    target.mTagrecycler = null;
    target.mContent = null;
    target.mFirstStarTv = null;
    target.mFirstStar = null;

    view2131493165.setOnClickListener(null);
    view2131493165 = null;
  }
}
