/*
 * Looks up the five views of the order-evaluation screen by id, assigns them to the activity's
 * fields, and clears them on unbind. Every lookup is required, so a missing id or a view of the
 * wrong type fails while the binding is built rather than leaving a null field.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class QueryOrderEvaluationActivity_ViewBinding implements Unbinder {
  private QueryOrderEvaluationActivity target;

  @UiThread
  public QueryOrderEvaluationActivity_ViewBinding(QueryOrderEvaluationActivity target) {
    // Binding an activity without an explicit root searches its window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryOrderEvaluationActivity_ViewBinding(QueryOrderEvaluationActivity target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mFirstStarTv = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_firstStar_tv, "field 'mFirstStarTv'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_firstStar, "field 'mStar'", RatingBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_content, "field 'mContent'", TextView.class);
    target.mTagrecycler = Utils.findRequiredViewAsType(source, R.id.mall_evaluation_tagrecycler, "field 'mTagrecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryOrderEvaluationActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mFirstStarTv = null;
    target.mStar = null;
    target.mContent = null;
    target.mTagrecycler = null;
  }
}
