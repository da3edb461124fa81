/*
 * Shows service rating bars for one order and either submits new ratings or displays the ones
 * already stored. initView reads the order type, order code and status from the launching intent.
 * initListener then picks the visible rating panel from the type, and from the status it either
 * enables submit or locks the buttons and fetches the saved scores. Type 2 submits six ratings
 * through evaluateService and type 3 submits three through evaluateRepair. A successful submit
 * returns RESULT_OK and closes the screen.
 */
package com.renmedor.newterritory.ui.server;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.OrderApi;
import com.renmedor.newterritory.http.HttpCallback;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.model.vo.ScoreVo;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.ToastUtils;

public class EvaluateActivity extends BaseActivity{

    /**
     * Containers for the two rating panels; which one is shown depends on the intent's type.
     */
    RelativeLayout faultLayout, kxLayout;

    /**
     * Nine bars in three groups of attitude, speed and quality. The pickup and return groups are
     * used for type 2, and the repair group for type 3.
     */
    RatingBar pickupAttitudeBar, pickupSpeedBar, pickupQualityBar,
            returnAttitudeBar, returnSpeedBar, returnQualityBar, repairAttitudeBar,
            repairSpeedBar, repairQualityBar;
    TextView submitFaultView,submitKxView;

    /**
     * Both default to -1 when the intent lacks them, and orderCode is then null, which makes
     * either submit stop with a toast.
     */
    int type, status;
    String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        faultLayout = findViewById(R.id.rlt_gz);
        kxLayout = findViewById(R.id.rlt_kx);

        pickupAttitudeBar = findViewById(R.id.rb_quche_attitude);
        pickupSpeedBar = findViewById(R.id.rb_quche_speed);
        pickupQualityBar = findViewById(R.id.rb_quche_quality);

        returnAttitudeBar = findViewById(R.id.rb_huanche_attitude);
        returnSpeedBar = findViewById(R.id.rb_huanche_speed);
        returnQualityBar = findViewById(R.id.rb_huanche_quality);

        repairAttitudeBar = findViewById(R.id.rb_weixiu_attitude);
        repairSpeedBar = findViewById(R.id.rb_weixiu_speed);
        repairQualityBar = findViewById(R.id.rb_weixiu_quality);

        submitFaultView = findViewById(R.id.tv_submit_gz);
        submitKxView  = findViewById(R.id.tv_submit_kx);


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", -1);
        orderCode = getIntent().getStringExtra("order_code");
        status = getIntent().getIntExtra("status", -1);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("服务评价", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluateActivity.this.finish();
            }
        }, null);
        // For type 2 only the fault panel is visible and only its submit button is wired. A type
        // other than 2 or 3 leaves both panels at their layout visibility and neither button
        // wired.
        if (type == 2) {
            faultLayout.setVisibility(View.VISIBLE);
            kxLayout.setVisibility(View.GONE);
            submitFaultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitFaultEvaluation();
                }
            });
        }
        if (type == 3) {
            faultLayout.setVisibility(View.GONE);
            kxLayout.setVisibility(View.VISIBLE);
            submitKxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitKxEvaluation();
                }
            });
        }
        // Status 21 or anything above 37 (for example 38) locks both buttons as already rated and
        // loads the saved scores. Any other status, such as 37 or 20, leaves them enabled for a
        // new rating. Both buttons are updated whichever panel is visible.
        if (status == 21 || status > 37) {
            submitKxView.setEnabled(false);
            submitKxView.setText("已评价");
            submitFaultView.setEnabled(false);
            submitFaultView.setText("已评价");
            loadScores();
        } else {
            submitKxView.setEnabled(true);
            submitKxView.setText("提交评价");
            submitFaultView.setEnabled(true);
            submitFaultView.setText("提交评价");
        }
    }

    /**
     * Fetches the stored scores for this user and order and copies them into the bars of the
     * visible panel.
     */
    private void loadScores() {
        User user = GApplication.getInstance().loadUser();
        Long uid = user.getUid();
        addDisposable(OrderApi.getOrderScore(new HttpCallback<HttpResult<ScoreVo>>(EvaluateActivity.this) {
            @Override
            public void onNext(HttpResult<ScoreVo> result) {
                // onNext forwards to onSuccess, so the base callback's onSuccess runs before the
                // bars are filled.
                onSuccess(result);
            }

            @Override
            public void onError(String msg, int statusCode) {
                super.onError(msg, statusCode);
            }

            @Override
            public void onSuccess(HttpResult<ScoreVo> result) {
                super.onSuccess(result);
                // Type 3 fills only the repair bars, from the get part. Every other type fills the
                // pickup bars from get and the return bars from send. Each score is cast to float
                // for the rating bars.
                if(type == 3){
                    repairAttitudeBar.setRating((float) result.getContent().getGet().getAttitudeScore());
                    repairSpeedBar.setRating((float) result.getContent().getGet().getRateScore());
                    repairQualityBar.setRating((float) result.getContent().getGet().getQualityScore());
                }else {
                    pickupQualityBar.setRating((float) result.getContent().getGet().getQualityScore());
                    pickupSpeedBar.setRating((float) result.getContent().getGet().getRateScore());
                    pickupAttitudeBar.setRating((float) result.getContent().getGet().getAttitudeScore());
                    returnAttitudeBar.setRating((float) result.getContent().getSend().getAttitudeScore());
                    returnSpeedBar.setRating((float) result.getContent().getSend().getRateScore());
                    returnQualityBar.setRating((float) result.getContent().getSend().getQualityScore());
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        },uid,orderCode));
    }

    private void submitFaultEvaluation() {
        // A null or empty order code stops the submit with a toast, and no request is sent.
        if (TextUtils.isEmpty(orderCode)) {
            ToastUtils.show("订单信息未找到");
        } else {
            User user = GApplication.getInstance().loadUser();
            // The loading indicator shown here is cleared in onFinish, whether the request
            // succeeds or fails.
            showLoading();
            // The ratings are read when the request is built, so they are the bar values at the
            // moment submit is tapped. They are passed as attitude, speed and quality for pickup,
            // then the same three for return.
            addDisposable(OrderApi.evaluateService(new HttpCallback<HttpResult<Object>>(EvaluateActivity.this) {
                @Override
                public void onNext(HttpResult<Object> result) {
                    onSuccess(result);
                }

                @Override
                public void onError(String msg, int statusCode) {
                    super.onError(msg, statusCode);
                }

                @Override
                public void onSuccess(HttpResult<Object> result) {
                    super.onSuccess(result);
                    ToastUtils.show("评价成功");
                    // RESULT_OK tells the launching screen the rating was accepted; the screen
                    // then closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            }, user.getUid(), orderCode, pickupAttitudeBar.getRating(),
                    pickupSpeedBar.getRating(), pickupQualityBar.getRating(), returnAttitudeBar.getRating(),
                    returnSpeedBar.getRating(), returnQualityBar.getRating()));

        }
    }

    /**
     * Follows the same flow as submitFaultEvaluation, but sends only the three repair ratings
     * through evaluateRepair.
     */
    private void submitKxEvaluation() {
        if (TextUtils.isEmpty(orderCode)) {
            ToastUtils.show("订单信息未找到");
        } else {
            User user = GApplication.getInstance().loadUser();
            showLoading();
            addDisposable(OrderApi.evaluateRepair(new HttpCallback<HttpResult<Object>>(EvaluateActivity.this) {
                @Override
                public void onNext(HttpResult<Object> result) {
                    onSuccess(result);
                }

                @Override
                public void onError(String msg, int statusCode) {
                    super.onError(msg, statusCode);
                }

                @Override
                public void onSuccess(HttpResult<Object> result) {
                    super.onSuccess(result);
                    ToastUtils.show("评价成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            }, user.getUid(), orderCode, repairAttitudeBar.getRating(), repairSpeedBar.getRating(), repairQualityBar.getRating()));
        }
    }

}
