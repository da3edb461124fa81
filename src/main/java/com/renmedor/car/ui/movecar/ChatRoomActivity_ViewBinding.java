/*
 * Connects a ChatRoomActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It also routes taps on the send button and on both quick-reply
 * views to onViewClicked. The three clickable views are kept in fields so that unbind can later
 * detach their listeners and clear the activity fields, which it does only once.
 */
package com.renmedor.car.ui.movecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  private View view2131493287;

  private View view2131493240;

  private View view2131493241;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or if the view has a
    // different type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_chatroom_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.car_chatroom_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
    view2131493287 = view;
    // The debouncing listener stops rapid repeated taps from all being forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_one, "method 'onViewClicked'");
    view2131493240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_two, "method 'onViewClicked'");
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mInput = null;
    target.mSend = null;

    view2131493287.setOnClickListener(null);
    view2131493287 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
  }
}
