/*
 * Inflates mall_fragment_goodsrecommended and does nothing else. Every lifecycle hook it overrides
 * is empty, so it loads no data and binds no views.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.view.View;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.mall.R;

/**
 * 描述:推荐商品
 */
public class GoodsRecommendedFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_goodsrecommended;
    }

    @Override
    protected void initViewsAndEvents(View view) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void DestroyViewAndThing() {

    }
}
