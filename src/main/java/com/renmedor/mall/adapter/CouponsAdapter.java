/*
 * Binds each coupon to a selectable card in a list. Tapping the card or its checkbox flips the
 * item's check flag and reports the change through onClickItemListenter. The rest of convert fills
 * in the validity overlay, face value, status badge, texts and validity dates. The check state
 * lives on each CouponsEntity, so a recycled row is rebuilt from its item every time it is bound.
 */
package com.renmedor.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.coupons.CouponsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠券
 */

public class CouponsAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {

    /**
     * Receiver of check changes; it may stay null, in which case taps only update the item.
     */
    public onClickItemListenter listenter;

    public CouponsAdapter(@Nullable List<CouponsEntity> data) {
        super(R.layout.mall_item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponsEntity item) {
        LinearLayout mall_item_coupons_rootlayout = helper.getView(R.id.mall_item_coupons_rootlayout);
        final CheckBox mall_item_coupons_checkbox = helper.getView(R.id.mall_item_coupons_checkbox);
        ImageView mall_item_coupons_ucheck = helper.getView(R.id.mall_item_coupons_ucheck);
        final LinearLayout status_layout = helper.getView(R.id.mall_item_status);
        mall_item_coupons_rootlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setChecked fires the checked-change listener, which records and reports the tap.
                mall_item_coupons_checkbox.setChecked(!mall_item_coupons_checkbox.isChecked());
            }
        });

        // The recycled checkbox's old listener is dropped before it takes this item's state, so
        // binding reports nothing.
        mall_item_coupons_checkbox.setOnCheckedChangeListener(null);
        mall_item_coupons_checkbox.setChecked(item.isCheck());
        mall_item_coupons_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing the state back onto the item lets a later bind restore it through
                // setChecked(item.isCheck()).
                item.setCheck(isChecked);
                if (listenter != null) {
                    // The position is read at tap time rather than captured during bind, so it
                    // follows the row if items move after binding.
                    listenter.onClickCheckBox(item, helper.getAdapterPosition(), isChecked);
                }
            }
        });
        // Only isValid 0 shows the overlay; its touch listener returns true, so the overlay
        // consumes every touch that reaches it.
        if (item.getIsValid() == 0) {
            mall_item_coupons_ucheck.setVisibility(View.VISIBLE);
            mall_item_coupons_ucheck.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        } else if (item.getIsValid() == 1) {
            mall_item_coupons_ucheck.setVisibility(View.GONE);
        }

        TextView mall_item_coupons_price = helper.getView(R.id.mall_item_coupons_price);
        //0：折扣
        if (item.getType() == 0) {
            // String.valueOf gives the double's decimal text, and the regex drops the digits
            // before the point together with the point, keeping only the fraction digits. For
            // example, 0.85 gives "85" and 8.5 gives "5", each followed by 折.
            String replace = String.valueOf(item.getValue()).replaceAll("\\d+\\.", "") + "折";
            SpannableStringBuilder textStyle = new SpannableStringBuilder(replace);
            // Shrinks only the last character, the appended 折, to 40% of the text size.
            textStyle.setSpan(new RelativeSizeSpan(0.4f), replace.length() - 1, replace.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mall_item_coupons_price.setText(textStyle);
        } else {
            // The int cast truncates toward zero, so a value of 20.9 shows as ¥20; the span below
            // shrinks the leading ¥ to 40%.
            String s = "¥" + (int) item.getValue();
            SpannableStringBuilder textStyle = new SpannableStringBuilder(s);
            textStyle.setSpan(new RelativeSizeSpan(0.4f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mall_item_coupons_price.setText(textStyle);
        }
        //优惠券状态
        if (item.getStatus() == 1) {
            status_layout.setBackgroundResource(R.mipmap.mall_ic_coupons_read);
            if (TextUtils.isEmpty(item.getCountdown())) {
                status_layout.setVisibility(View.GONE);
            } else {
                status_layout.setVisibility(View.VISIBLE);
            }
        } else if (item.getStatus() == 6) {
            status_layout.setBackgroundResource(R.mipmap.mall_ic_coupons_unread);
            if (TextUtils.isEmpty(item.getCountdown())) {
                status_layout.setVisibility(View.GONE);
            } else {
                status_layout.setVisibility(View.VISIBLE);
            }
        } else {
            status_layout.setVisibility(View.GONE);
        }
        // The date range is two millisecond timestamps, each formatted with TimeUtils.YMD_FORMAT
        // and joined by a hyphen.
        helper.setText(R.id.mall_item_coupons_pricehint, Verifier.existence(item.getDescription()))
                .setText(R.id.mall_item_coupons_name, Verifier.existence(item.getName()))
                .setText(R.id.mall_item_statustext, Verifier.existence(item.getCountdown()))
                .setText(R.id.mall_item_coupons_time, TimeUtils.millis2String(item.getStartTime(), TimeUtils.YMD_FORMAT)
                        + "-" + TimeUtils.millis2String(item.getEndTime(), TimeUtils.YMD_FORMAT));
    }

    public void setListenter(onClickItemListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * Implemented by the host to hear checkbox changes, together with the item and its adapter
     * position.
     */
    public interface onClickItemListenter {
        void onClickCheckBox(CouponsEntity entity, int position, boolean isChecked);
    }
}
