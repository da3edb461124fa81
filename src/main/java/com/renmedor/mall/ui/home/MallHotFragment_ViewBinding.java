/*
 * Looks up the fragment's root list and refresh layout by id in the given view and assigns them to
 * its bound fields. unbind later nulls those fields and drops the target.
 */
package com.renmedor.mall.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallHotFragment_ViewBinding implements Unbinder {

  private MallHotFragment target;

  @UiThread
  public MallHotFragment_ViewBinding(MallHotFragment target, View source) {
    this.target = target;

    target.mRootRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_hot_rootrecyclerview, "field 'mRootRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mall_hot_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHotFragment target = this.target;
    // A null target means the bindings were already released, so a second unbind call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootRecyclerview = null;
    target.mRefreshlayout = null;
  }
}
