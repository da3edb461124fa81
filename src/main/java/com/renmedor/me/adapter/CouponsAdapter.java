/*
 * Binds each coupon to a row of me_item_coupons. convert first sets the price text from the coupon
 * type, then sets the check image and status bar from the status, and last fills the description,
 * name and validity range. Each status branch sets the visibility of both the check image and the
 * bar, because rows are reused for other coupons.
 */
package com.renmedor.me.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.me.R;
import com.renmedor.me.entity.coupons.CouponsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠卷
 */

public class CouponsAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {
    public CouponsAdapter(@Nullable List<CouponsEntity> data) {
        super(R.layout.me_item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity item) {
        LinearLayout layout = helper.getView(R.id.me_item_status);
        ImageView imageView = helper.getView(R.id.me_item_coupons_ucheck);
        TextView price = helper.getView(R.id.me_item_coupons_price);
        // Type 0 is shown as a discount. The integer part and its point are stripped from the
        // value's decimal form, so 0.85 gives "85折" and 0.8 gives "8折". Only the last character,
        // the appended unit, is drawn at 40% size.
        if (item.getType() == 0) {
            String str = String.valueOf(item.getValue());
            str = str.replaceAll("\\d+\\.", "");
            str += "折";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
            builder.setSpan(sizeSpan, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            price.setText(builder);
        } else {
            // Other types show a whole amount. The cast drops any fraction, so 12.9 becomes "¥12".
            // Only the yen sign at index 0 to 1 is shrunk to 40%.
            String str = "\u00a5" + (int) item.getValue();
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
            builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            price.setText(builder);
        }
        // Status 2 hides the check image and shows the countdown text on the read background. The
        // bar is shown only when the countdown is non-empty.
        if (item.getStatus() == 2) {
            imageView.setVisibility(View.GONE);
            layout.setBackgroundResource(R.mipmap.me_ic_coupons_read);
            helper.setText(R.id.me_item_statustext, Verifier.existence(item.getCountdown()));
            if (TextUtils.isEmpty(item.getCountdown())) {
                layout.setVisibility(View.GONE);
            } else
                layout.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 3) {
            // Statuses 3, 4, 6 and 7 share one layout: check image shown, unread background and
            // bar visible. Only the label text differs.
            imageView.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.mipmap.me_ic_coupons_unread);
            helper.setText(R.id.me_item_statustext, "已使用");
            layout.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            imageView.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.mipmap.me_ic_coupons_unread);
            helper.setText(R.id.me_item_statustext, "已冻结");
            layout.setVisibility(View.VISIBLE);
        }
        else if (item.getStatus() == 6) {
            imageView.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.mipmap.me_ic_coupons_unread);
            helper.setText(R.id.me_item_statustext, "已过期");
            layout.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 7) {
            imageView.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.mipmap.me_ic_coupons_unread);
            helper.setText(R.id.me_item_statustext, "已失效");
            layout.setVisibility(View.VISIBLE);
        } else {

            // Any other status shows the check image and hides the bar. The background is left as
            // it was last set, which cannot be seen while the bar is gone.
            imageView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
        // Description and name pass through Verifier.existence. The validity shows the start and
        // end millis in YMD_FORMAT, joined by a hyphen.
        helper.setText(R.id.me_item_coupons_pricehint, Verifier.existence(item.getDescription())).setText(R.id.me_item_coupons_name, Verifier.existence(item.getName())).setText(R.id.me_item_coupons_time, TimeUtils.millis2String(item.getStartTime(), TimeUtils.YMD_FORMAT) + "-" + TimeUtils.millis2String(item.getEndTime(), TimeUtils.YMD_FORMAT));

    }
}
