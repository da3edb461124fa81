/*
 * Shows one coupon's details, fetched by the "id" intent extra, together with a single action
 * button. getDetail fills the title and text fields and stores the response's status in the status
 * field. onViewClicked reads that field: status 2 opens a mall screen, anything else closes this
 * screen. Until the response arrives, status stays 0, so a tap closes the activity.
 */
package com.renmedor.me.ui.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.entity.coupons.CouponsEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.QueryCouponsDetailApi;

/**
 * 卡券详情
 */
@Route(path = "/me/CouponDetailsActivity")
public class CouponDetailsActivity extends BaseActivity {


    @BindView(R2.id.me_coupons_detail_name)
    TextView mName;
    @BindView(R2.id.me_coupons_detail_price)
    TextView mPrice;
    @BindView(R2.id.me_coupons_detail_time)
    TextView mTime;
    @BindView(R2.id.me_coupons_detail_type)
    TextView mType;
    @BindView(R2.id.me_coupons_detail_use)
    TextView mUse;
    @BindView(R2.id.me_coupons_detail_matters)
    TextView mMatters;
    @BindView(R2.id.me_coupons_detail_btnlayout)
    LinearLayout mBtnlayout;
    @BindView(R2.id.me_coupons_detail_next)
    TextView mNext;

    private int id;
    /**
     * Copied from the response in onSuccess; 2 turns the button into "use now" navigation, and any
     * other value makes it close the screen.
     */
    public int status = 0;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_coupon_details;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        getDetail();
    }

    @Override
    protected void onInitData() {
        // A missing extra gives 0, which is still sent to the detail API as is.
        id = getIntent().getIntExtra("id", 0);

    }

    private void getDetail() {
        onShowLoading();
        QueryCouponsDetailApi api = new QueryCouponsDetailApi(this);
        api.setId(id);
        api.setBaseCallBack(new MeCallBack<CouponsEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CouponsEntity couponsEntity) {
                // The screen title is set from the coupon name only after the response, so it is
                // empty while loading.
                initTitle(couponsEntity.getName());
                mName.setText(couponsEntity.getName());
                mPrice.setText("优惠价格：" + couponsEntity.getValueStr());
                // Start and end are both formatted with YMD_FORMAT and joined by "-", giving
                // "有效期至：<start>-<end>".
                mTime.setText("有效期至：" + TimeUtils.millis2String(couponsEntity.getStartTime(), TimeUtils.YMD_FORMAT) + "-" +TimeUtils.millis2String(couponsEntity.getEndTime(), TimeUtils.YMD_FORMAT));

                // Types 0 to 3 each map to a label; any other type leaves the type view with its
                // layout text.
                if (couponsEntity.getType() == 0) {
                    mType.setText("优惠券类型：折扣");
                } else if (couponsEntity.getType() == 1) {
                    mType.setText("优惠券类型：单台优惠");
                } else if (couponsEntity.getType() == 2) {
                    mType.setText("优惠券类型：活动优惠价");
                } else if (couponsEntity.getType() == 3) {
                    mType.setText("优惠券类型：满减");
                }
                // Status 6 hides the whole button row. The button text below is still set, but it
                // is not visible.
                if (couponsEntity.getStatus() == 6) {
                    mBtnlayout.setVisibility(View.GONE);
                }
                mUse.setText("使用条件：" + couponsEntity.getUseRule());
                mMatters.setText("注意事项：" + couponsEntity.getMatters());

                status = couponsEntity.getStatus();
                // Only status 2 gets the "立即使用" label; every other status gets "返回", which matches
                // the finish branch in onViewClicked.
                if (couponsEntity.getStatus() == 2) {
                    mNext.setText("立即使用");
                } else {
                    mNext.setText("返回");
                }

            }
        }).ToHttp();
    }

    @OnClick(R2.id.me_coupons_detail_next)
    public void onViewClicked() {
        if (status == 2) {
            // Navigates without passing the coupon id or any other extra.
            ARouter.getInstance().build("/mall/EDetailsActivity")
                    .navigation();
        } else {
            finish();
        }
    }


}
