/*
 * Shows the outcome of a payment and offers a next step. onInitData reads a success flag and the
 * paying service from the intent. onInitView uses that flag to pick the success or failure image,
 * title and hint. The next button goes to the main screen for car payments and to the order screen
 * for every other case.
 */
package com.renmedor.mall.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;

/**
 * 支付结果
 */
@Route(path = "/mall/PayResultsActivity")
public class PayResultsActivity extends BaseActivity {
    @BindView(R2.id.mall_pay_results_image)
    ImageView mImage;
    @BindView(R2.id.mall_pay_results_title)
    TextView mTitle;
    @BindView(R2.id.mall_pay_results_hint)
    TextView mHint;
    @BindView(R2.id.mall_pay_results_next)
    TextView mNext;
    private boolean paySuccess;
    private Config.SERVICE mService;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_pay_results;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("支付结果");
        if (paySuccess) {
            mImage.setImageResource(R.mipmap.mall_ic_pay_results_successful);
            mTitle.setText("支付成功");
            // The retry hint is hidden on success and shown only on failure.
            mHint.setVisibility(View.GONE);
        } else {
            mImage.setImageResource(R.mipmap.mall_ic_pay_results_f);
            mTitle.setText("支付失败");
            mHint.setVisibility(View.VISIBLE);
            mHint.setText("请重新支付或联系客服");
        }
    }

    @Override
    protected void onInitData() {
        // The extra named "type" carries the success flag. When it is missing, the screen shows
        // the failure state.
        paySuccess = getIntent().getBooleanExtra("type", false);
        // The value is cast from a serializable extra and is null when the extra is absent. A null
        // value sends the next button to the order screen.
        mService = (Config.SERVICE) getIntent().getSerializableExtra("PAY_SERVICE");
    }


    @OnClick(R2.id.mall_pay_results_next)
    public void onViewClicked() {
        // Comparing with == is enough for enum constants, and it also handles a null mService
        // without throwing.
        if (mService == Config.SERVICE.CAR) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        } else {
            ARouter.getInstance().build("/mall/OrderActivity").navigation();
        }
    }
}
