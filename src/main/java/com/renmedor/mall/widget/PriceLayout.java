/*
 * Builds a product price block from an inflated layout: name, tag chips, and either a plain price
 * or a discounted price with a struck-through original price and a countdown. setPreferential
 * picks which price view is visible. setTime stores the start and end timestamps and decides the
 * phase: before start, during the sale, or ended. It reports that phase to the optional
 * onProductListenter and starts the CountdownView toward the next boundary. When a countdown ends,
 * its listener calls setTime again with the stored timestamps, so the view moves on by itself from
 * "before start" to "running" to "ended".
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.FlowRadioGroup;
import com.renmedor.mall.R;

import java.util.Date;
import java.util.List;

public class PriceLayout extends LinearLayout{

    /**
     * Plain price, shown only when setPreferential is called without a countdown.
     */
    private TextView mPrice;

    private TextView mName;

    /**
     * Holds the tag chips; setTags rebuilds its children on each call.
     */
    private FlowRadioGroup mGroup;

    //商品优惠布局
    private LinearLayout mCountdownLayout;

    //倒计时价格
    private TextView mCountdownPrice;

    //倒计时原价
    private TextView CuntdownOriginal;

    private TextView mhint;

    private CountdownView countdownView;

    /**
     * Kept so the countdown end listener can re-run setTime; both stay null until setTime is first
     * called, and both are unboxed there, so neither may be null.
     */
    Long starttime,endtime;

    //价格
    private double price;

    //原价
    private double originalPrice;

    /**
     * isCuntdown is true only while the sale is running, and the hint is the matching action
     * label.
     */
    public interface onProductListenter{
        void onTime(boolean isCuntdown, String hint);
    }

    public onProductListenter onProductListenter;

    public void setOnProductListenter(PriceLayout.onProductListenter onProductListenter) {
        this.onProductListenter = onProductListenter;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    /**
     * 设置商品优惠显示
     * @param isCountdown
     * @param countdownPrice
     * @param orginaoldown
     * @return
     */
    public PriceLayout setPreferential(boolean isCountdown, double countdownPrice, double orginaoldown){
        // Only one of the two price views is visible at a time.
        if (isCountdown){
            mCountdownLayout.setVisibility(VISIBLE);
            mPrice.setVisibility(GONE);
            mCountdownPrice.setText(TextUtils.format2Decimals(countdownPrice));
            CuntdownOriginal.setText("¥"+TextUtils.format2Decimals(orginaoldown));
            // Only this branch updates originalPrice; the other branch leaves the field as it was.
            setOriginalPrice(orginaoldown);
        }else {
            mCountdownLayout.setVisibility(GONE);
            mPrice.setVisibility(VISIBLE);
            // Without a countdown, orginaoldown is shown as the regular price and countdownPrice
            // is ignored.
            mPrice.setText("¥"+TextUtils.format2Decimals(orginaoldown));
        }
        return this;
    }

    public void setTime(Long starttime, Long endtime){
        this.starttime=starttime;
        this.endtime=endtime;
        // Example: start = now + 10 s and end = now + 70 s counts 10 s to the start. The end
        // listener then calls setTime again, the start check fails and the end check passes, so
        // the view counts the remaining ~60 s.
        if (compare_date(starttime)){
            mhint.setText("距开始还剩");
            if (onProductListenter != null) {
                onProductListenter.onTime(false,"即将开放");
            }
            countdownView.start(plantime(starttime));
        }else if (compare_date(endtime)){
            mhint.setText("距结束还剩");
            if (onProductListenter != null) {
                onProductListenter.onTime(true,"立即购买");
            }
            // Reached when the start is not in the future but the end is, so the sale is running.
            countdownView.start(plantime(endtime));
        }else {
            mhint.setText("活动已结束");
            if (onProductListenter != null) {
                onProductListenter.onTime(false,"活动已结束");
            }
            // Both times have passed, so no countdown is started and the view is hidden.
            countdownView.setVisibility(GONE);
        }
    }

    /**
     * Milliseconds from now until end_time. This is positive here because setTime calls it only
     * after compare_date returned true for the same value.
     */
    private long plantime(Long end_time){
        Date day=new Date();
        return end_time-day.getTime();
    }

    /**
     * True only if the time is strictly after the current clock, so a time equal to now counts as
     * already reached.
     */
    private boolean compare_date(Long time){
        Date day=new Date();
        if(time>day.getTime())
            return true;
        return false;
    }


    public PriceLayout setmName(String name) {
        mName.setText(Verifier.existence(name));
        return this;
    }

    public String getmName(){
        // Returns the trimmed displayed text, not the raw value passed to setmName.
        return mName.getText().toString().trim();
    }

    /**
     * 设置标签
     * @param list
     * @return
     */
    public PriceLayout setTags(List<String> list){
        // Clearing first means repeated calls replace the tags instead of adding to them; the list
        // must be non-null for the loop.
        mGroup.removeAllViews();
        TextView button;
        for (String s : list) {
            button= onInitButton(s);
            mGroup.addView(button);
        }
        return this;
    }

    public PriceLayout(Context context) {
        this(context,null);
    }

    public PriceLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PriceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain into this one, so the views are always inflated and bound before
        // any setter can run.
        initView();
    }

    public void initView(){
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_pricelayout,this);
        mCountdownLayout = (LinearLayout) findViewById(R.id.mall_pricelayout_countdown);
        mCountdownPrice = (TextView) findViewById(R.id.mall_pricelayout_countdown_price);
        CuntdownOriginal = (TextView) findViewById(R.id.mall_pricelayout_countdown_original);
        // setFlags replaces the paint's existing flags with strike-through only; it does not add
        // to them.
        CuntdownOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        mhint = (TextView) findViewById(R.id.mall_pricelayout_countdown_hint);
        countdownView = (CountdownView) findViewById(R.id.mall_pricelayout_countdown_view);
        mPrice = (TextView) findViewById(R.id.mall_pricelayout_price);
        mName = (TextView) findViewById(R.id.mall_pricelayout_name);
        mGroup = (FlowRadioGroup) findViewById(R.id.mall_pricelayout_tablayout);

        // Re-running setTime with the stored times advances the phase once the current countdown
        // reaches zero.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                setTime(starttime,endtime);

            }
        });
    }

    private TextView onInitButton(String s){
        TextView button=new TextView(getContext());
        button.setText(Verifier.existence(s));
        button.setTextSize(DisplayUtil.dip2px(getContext(),3));
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.mall_shape_eclass_gray);
        button.setPadding(DisplayUtil.dip2px(getContext(),5),DisplayUtil.dip2px(getContext(),2),
                DisplayUtil.dip2px(getContext(),5),DisplayUtil.dip2px(getContext(),2));
        button.setTextColor(getResources().getColor(R.color.mall_font_CCCCCC));
        // RadioGroup params are used because the chip is added to a FlowRadioGroup; the margins
        // give 5 dp top and right spacing.
        RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,DisplayUtil.dip2px(getContext(),5),DisplayUtil.dip2px(getContext(),5),0);
        button.setLayoutParams(params);
        return button;
    }
}
