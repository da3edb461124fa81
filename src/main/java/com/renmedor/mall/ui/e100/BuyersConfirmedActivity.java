/*
 * Shows the buyer-confirmation layout through BaseActivity's hooks; the view and data hooks are
 * empty, so nothing else is set up.
 */
package com.renmedor.mall.ui.e100;

import android.os.Bundle;

import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.mall.R;

public class BuyersConfirmedActivity extends BaseActivity {

  @Override
  protected int setContentLayout(Bundle savedInstanceState) {
    return R.layout.mall_activity_buyers_confirmed;
  }

  @Override
  protected void onInitView(Bundle savedInstanceState) {

  }

  @Override
  protected void onInitData() {

  }
}
