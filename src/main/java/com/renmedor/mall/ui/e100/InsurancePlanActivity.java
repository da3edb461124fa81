/*
 * Lets the user pick one insurance plan for a product and returns it to the caller as an activity
 * result. The city, product and payment type arrive as intent extras and go into a
 * FindInsuranceParamsApi request; its result preselects the first plan and fills
 * InsurancePlanAdapter. The adapter calls back when a plan's check state changes, and the activity
 * swaps the agreement label on the consent check box to match the plan type. The next button
 * requires that consent box, validates the checked plans, and packs the chosen one's type, id,
 * price and names into the result intent.
 */
package com.renmedor.mall.ui.e100;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.insurance.InsurancePlanAdapter;
import com.renmedor.mall.entity.car.installment.InsurancePlanListEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.ecar.instalment.FindInsuranceParamsApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets this screen be opened by path through ARouter instead of by class.
 */
@Route(path = "/mall/InsurancePlanActivity")

public class InsurancePlanActivity extends BaseActivity {

    @BindView(R.id.mall_insurance_plan_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mall_insurance_plan_next)
    TextView mNext;
    @BindView(R.id.mall_insurance_plan_check)
    CheckBox mCheck;
    private InsurancePlanAdapter planAdapter;
    private List<InsurancePlanListEntity> lists;

    /**
     * Filled from the launching intent; missing extras leave 0, 0 and -1, and these go straight
     * into the request.
     */
    private int cityid, productId,paytype;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_insurance_plan;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("选择保险方案");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(planAdapter);
    }


    /**
     * The span is set, the text applied, then a colour span over the same range is added and the
     * text applied again; LinkMovementMethod is what makes the ClickableSpan react to taps.
     */
    private void settext(CheckBox textView, String strValue, ClickableSpan span, int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(strValue);
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mall_main_font_28cc82)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb);
    }

    @Override
    protected void onInitData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            cityid = intent.getIntExtra("mCityId", 0);
            productId = intent.getIntExtra("mProductId", 0);
            paytype = intent.getIntExtra("paytype", -1);
        }
        // The adapter is created here over an empty list and refilled by onFindData's callback.
        lists = new ArrayList<>();
        planAdapter = new InsurancePlanAdapter(lists);

        onFindData();

        planAdapter.setOnCheckBoxChangListenter(new InsurancePlanAdapter.onCheckBoxChangListenter() {
            @Override
            public void onChangChile(InsurancePlanListEntity currentInsuranceEntiy) {

                    // Offsets 4 to 16 span the bracketed title after the four-character lead-in;
                    // the 16-character label ends there, so the whole title becomes the link. For
                    // type 2 the 13-character label uses 4 to 13 the same way. Other types leave
                    // the label unchanged.
                    if (currentInsuranceEntiy.getType() == 1) {
                        settext(mCheck, "我已阅读《E出行无忧服务包须知》", new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                BaseWebViewActivity.onStartWebView(InsurancePlanActivity.this, "E出行无忧服务包须知", "https://agreements.example/agreement/E100.html");
                            }
                        }, 4, 16);
                    } else if (currentInsuranceEntiy.getType() == 2) {
                        settext(mCheck, "我已阅读《代缴保费授权书》", new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                BaseWebViewActivity.onStartWebView(InsurancePlanActivity.this, "代缴保费授权书", "https://agreements.example/protocol/accredit.html");
                            }
                        }, 4, 13);
                    }
            }

            @Override
            public void onChang(int position) {
                // The check update runs only while the list is idle and not in layout, since
                // changing adapter data during a layout pass is rejected by RecyclerView; a change
                // arriving then is dropped.
                if (mRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerview.isComputingLayout()) {
                    planAdapter.onUpdateCheck(position);
                }
            }
        });
    }

    public void onFindData() {
        FindInsuranceParamsApi detailsPlanApi = new FindInsuranceParamsApi(this);
        detailsPlanApi.setCityId(cityid);
        detailsPlanApi.setProductId(productId);
        detailsPlanApi.setContractType(paytype);
        detailsPlanApi.setBaseCallBack(new MallCallBack<List<InsurancePlanListEntity>>() {
            @Override
            protected void onSuccess(List<InsurancePlanListEntity> o) {
                // The first plan is preselected so one option is always checked on a non-empty
                // list; an empty result just clears the adapter.
                if (o.size() > 0) {
                    o.get(0).setCheck(true);
                }
                planAdapter.setNewData(o);
            }

        }).ToHttp();
    }

    @OnClick(R.id.mall_insurance_plan_next)
    public void onViewClicked() {
        // Without consent the toast repeats the check box's own label, which names the agreement
        // to read.
        if (!mCheck.isChecked()){
            ToastUtils.showShort(mCheck.getText().toString());
            return;
        }
        for (InsurancePlanListEntity data : planAdapter.getData()) {
            if (data.isCheck()) {
                // A checked plan with neither a sub-plan id nor an insurance text is skipped with
                // a prompt and the loop moves on.
                if (data.getChileId() == 0&&TextUtils.isEmpty(data.getInsur())) {
                    ToastUtils.showShort("请选择保险套餐");
                    continue;
                }
                // For type 2 plans under payment type 2 a sub-plan is mandatory, and this case
                // stops the whole click.
                if(data.getType()==2&&paytype==2&&data.getChileId() == 0){
                    ToastUtils.showShort("请选择一个保障套餐");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("type", data.getType());
                intent.putExtra("id", data.getChileId());
                intent.putExtra("price", data.getInsurPrice());
                //保险产品套餐名称
                intent.putExtra("insurancename", data.getChileNmae());
                // The result's insur text joins the sub-plan name and insurance text, leaving out
                // empty ones.
                List<String> strs=new ArrayList<>();
                if (!TextUtils.isEmpty(data.getChileNmae())) {
                    strs.add(data.getChileNmae());
                }
                if (!TextUtils.isEmpty(data.getInsur())) {
                    strs.add(data.getInsur());
                }
                intent.putExtra("insur",getStr(strs));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }
    /**
     * 转换字符串
     */
    public static String  getStr(List<String> strs){
        // For ["A", "B"] the loop builds " A , B ," and the trailing comma is cut to give " A , B
        // "; a null or empty list returns the empty string.
        String result="";
        if(strs!=null&&strs.size()>0){
            for(int i=0;i<strs.size();i++){
                result=result+" "+strs.get(i)+" ,";
            }
            result= result.substring(0,result.length()-1);
        }
        return result;
    }
}
