/*
 * Shows a popup listing insurance plans as radio buttons in a header above a RecyclerView,
 * together with an agreement checkbox. The constructor builds the RecyclerView and attaches the
 * header from getTop, which also captures the radio group and checkbox. Each showPopupWindow call
 * fires FindInsuranceParamsApi with the city, product and pay type set beforehand. Its success
 * callback rebuilds one radio button per returned plan. Checking a plan of type 1 or 2 rewrites
 * the checkbox label with a clickable, coloured agreement title that opens a web view.
 */
package com.renmedor.mall.widget.popupwindow.car;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.FlowRadioGroup;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.insurance.NInsurancePlanAdapter;
import com.renmedor.mall.entity.car.installment.InsurancePlanListEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.ecar.instalment.FindInsuranceParamsApi;

import java.util.List;

/**
 * 保险方案弹窗
 */

public class InsurancePlanPopupWindow extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {

    private NInsurancePlanAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private FlowRadioGroup mGroup;
    private CheckBox mCheck;

    /**
     * These request parameters are read only when onFindData runs. Set them before
     * showPopupWindow, otherwise the request sends the int default 0.
     */
    private int cityid;
    private int productId;
    private int paytype;

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public InsurancePlanPopupWindow(Activity context) {
        super(context);
        mRecyclerView = (RecyclerView) mPopupView.findViewById(R.id.mall_view_insurance_plan_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Created with no data, and nothing in this class passes it items; the fetched plans
        // become radio buttons in the header instead.
        mAdapter = new NInsurancePlanAdapter(null);
        // getTop must run here, before any fetch, because it assigns mGroup and mCheck, which
        // onAddRadioGroup and onCheckedChanged dereference.
        mAdapter.setHeaderView(getTop());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.mall_view_insurance_plan, null);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.mall_view_insurance_plan_recycler);
    }

    @Override
    protected Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.mall_animation_popup_in);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.mall_animation_popup_out);
    }

    @Override
    protected View getClickToDismissView() {
        // Returning the root layout makes it the base class's click-to-dismiss view.
        return mPopupView.findViewById(R.id.mall_view_insurance_plan_rootlayout);
    }

    public View getTop() {
        View view = View.inflate(mContext, R.layout.mall_view_insurance_plan_top, null);
        mGroup = (FlowRadioGroup) view.findViewById(R.id.mall_item_insurance_group);
        mGroup.setOnCheckedChangeListener(this);
        mCheck = (CheckBox) view.findViewById(R.id.mall_insurance_plan_check);
        return view;
    }

    /**
     * The plan type doubles as view id and tag, so onCheckedChanged receives the type directly;
     * for example, a plan of type 2 becomes a button with id 2.
     */
    public void onAddRadioGroup(int id, String str) {
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setTag(id);
        radioButton.setId(id);
        radioButton.setText(Verifier.existence(str));
        radioButton.setPadding(
                DisplayUtil.dip2px(mContext, 10),
                DisplayUtil.dip2px(mContext, 5),
                DisplayUtil.dip2px(mContext, 10),
                DisplayUtil.dip2px(mContext, 5));
        radioButton.setGravity(Gravity.CENTER);//文字居中
        radioButton.setBackgroundResource(R.drawable.mall_selector_eclass_btn);
        // Removing the button drawable hides the radio circle, leaving the background selector to
        // show the checked state.
        radioButton.setButtonDrawable(null);
        radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.mall_selector_eclass_tv));
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 10), 0);
        radioButton.setLayoutParams(layoutParams);
        // Re-marks the button as checked when the group still reports this id as selected, so a
        // refetch keeps the earlier choice visible.
        if (mGroup.getCheckedRadioButtonId() == id) {
            radioButton.setChecked(true);
        }
        mGroup.addView(radioButton);
    }

    public void onFindData() {
        // The parameters are copied into the request at call time, so later setter calls affect
        // only the next show.
        FindInsuranceParamsApi api = new FindInsuranceParamsApi(mContext);
        api.setCityId(cityid);
        api.setProductId(productId);
        api.setContractType(paytype);
        api.setBaseCallBack(new MallCallBack<List<InsurancePlanListEntity>>() {
            @Override
            protected void onSuccess(List<InsurancePlanListEntity> data) {
                // Clearing first stops repeated shows from stacking duplicate buttons; an empty
                // list leaves the group empty.
                mGroup.removeAllViews();
                for (InsurancePlanListEntity listEntity : data) {
                    onAddRadioGroup(listEntity.getType(), listEntity.getName());
                }
            }
        }).ToHttp();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // The fetch starts after the popup is shown, so the header shows the previous buttons, or
        // none, until the response arrives.
        onFindData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other plan type leaves the checkbox label as it was.
        switch (checkedId) {
            case 1://e100
                settext(mCheck, "我已阅读《E出行无忧服务包须知》", new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        BaseWebViewActivity.onStartWebView(mContext, "E出行无忧服务包须知", "https://sixtest.carmall.example/agreement/E100.html");
                    }
                }, 4, 16);
                break;
            case 2:
                settext(mCheck, "我已阅读《代缴保费授权书》", new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        BaseWebViewActivity.onStartWebView(mContext, "代缴保费授权书", "https://sixtest.carmall.example/protocol/accredit.html");
                    }
                }, 4, 13);
                break;
        }
    }

    /**
     * 添加阅读和勾选协议内容
     */
    private void settext(CheckBox box, String title, ClickableSpan clickableSpan, int i1, int i2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title);
        // Span ends are exclusive. For the first label, 4 to 16 starts at the opening bracket
        // after the four leading characters and ends just past the closing bracket, covering the
        // whole bracketed title; the second label's 4 to 13 works the same way.
        builder.setSpan(clickableSpan, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        box.setText(builder);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mall_main_font_28cc82)), i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the title would not open
        // the web view.
        box.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again applies the builder, which now also carries the colour span.
        box.setText(builder);
    }
}
