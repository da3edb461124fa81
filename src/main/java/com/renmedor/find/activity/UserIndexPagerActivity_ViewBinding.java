package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserIndexPagerActivity_ViewBinding implements Unbinder {
  private UserIndexPagerActivity target;

  @UiThread
  public UserIndexPagerActivity_ViewBinding(UserIndexPagerActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIndexPagerActivity_ViewBinding(UserIndexPagerActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type. The string names
    // the field in that error.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.find_history_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.find_history_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_user_index_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.find_img_user, "field 'img_user'", ImageView.class);
    target.text_user = Utils.findRequiredViewAsType(source, R.id.find_text_user, "field 'text_user'", TextView.class);
    target.img_userType = Utils.findRequiredViewAsType(source, R.id.find_img_user_type, "field 'img_userType'", ImageView.class);
    target.text_signature = Utils.findRequiredViewAsType(source, R.id.find_text_signature, "field 'text_signature'", TextView.class);
    target.text_follow_num = Utils.findRequiredViewAsType(source, R.id.find_text_follow_num, "field 'text_follow_num'", TextView.class);
    target.text_fan_num = Utils.findRequiredViewAsType(source, R.id.find_text_fan_num, "field 'text_fan_num'", TextView.class);
    target.img_user_sex = Utils.findRequiredViewAsType(source, R.id.find_img_user_sex, "field 'img_user_sex'", ImageView.class);
    target.lay_follow = Utils.findRequiredView(source, R.id.find_layout_follow, "field 'lay_follow'");
    target.lay_fan = Utils.findRequiredView(source, R.id.find_layout_fan, "field 'lay_fan'");
    target.btn_add_follow = Utils.findRequiredViewAsType(source, R.id.find_btn_add_follow, "field 'btn_add_follow'", TextView.class);
    target.lay_add_follow = Utils.findRequiredView(source, R.id.find_layout_add_follow, "field 'lay_add_follow'");
    target.lay_message_root = Utils.findRequiredView(source, R.id.find_layout_message_root, "field 'lay_message_root'");
    target.tx_message_num = Utils.findRequiredViewAsType(source, R.id.find_message_unread_num, "field 'tx_message_num'", TextView.class);
    target.btn_message = Utils.findRequiredViewAsType(source, R.id.find_btn_message, "field 'btn_message'", TextView.class);
    target.btn_signature_edit = Utils.findRequiredViewAsType(source, R.id.find_img_signature_edit, "field 'btn_signature_edit'", ImageView.class);
    target.lay_signature = Utils.findRequiredView(source, R.id.find_layout_signature, "field 'lay_signature'");
  }

  /**
   * Works only once. A second call throws because target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserIndexPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent even if a later step fails.
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;
    target.img_user = null;
    target.text_user = null;
    target.img_userType = null;
    target.text_signature = null;
    target.text_follow_num = null;
    target.text_fan_num = null;
    target.img_user_sex = null;
    target.lay_follow = null;
    target.lay_fan = null;
    target.btn_add_follow = null;
    target.lay_add_follow = null;
    target.lay_message_root = null;
    target.tx_message_num = null;
    target.btn_message = null;
    target.btn_signature_edit = null;
    target.lay_signature = null;
  }
}
