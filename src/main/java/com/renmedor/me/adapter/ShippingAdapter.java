/*
 * Binds each shipping address to a row. The row shows an avatar bitmap drawn from the first
 * character of the receiver name, the name and phone, and the address, with a red tag prefix for
 * the default address. Clicks on the edit view, me_shipping_right and me_shipping_content are
 * registered, so the adapter's child-click listener receives them.
 */
package com.renmedor.me.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.me.R;
import com.renmedor.me.entity.addres.ShippingAddresEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收货地址管理适配器
 */

public class ShippingAdapter extends BaseQuickAdapter<ShippingAddresEntity, BaseViewHolder> {

    public ShippingAdapter(@Nullable List<ShippingAddresEntity> data) {
        super(R.layout.me_item_shipping, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddresEntity item) {
        ImageView imageView = helper.getView(R.id.me_item_shipping_image);
        String str = Verifier.existence(item.getReceiverName());
        // Only a non-empty checked name gets a new avatar. With an empty name no image is set, so
        // a reused row keeps its earlier avatar.
        if (str.length() >= 1) {
            // The avatar is 47dp square, converted to pixels for the current density.
            imageView.setImageBitmap(getNewBitMap(mContext, "" + item.getReceiverName().toCharArray()[0], DisplayUtil.dip2px(mContext, 47), DisplayUtil.dip2px(mContext, 47)));
        }
        TextView addres = helper.getView(R.id.me_item_shipping_addres);
        helper.setText(R.id.me_item_shipping_name, item.getReceiverName()).setText(R.id.me_item_shipping_phone, item.getReceiverPhone());
        // isDefault "0" shows the plain address and "1" adds the tag. Any other value, or null,
        // sets no address text, so the previous bind's text stays.
        if ("0".equals(item.getIsDefault())) {
            helper.setText(R.id.me_item_shipping_addres, item.getReceiverAddress());
        } else if ("1".equals(item.getIsDefault())) {
            String str2 = " [默认] " + item.getReceiverAddress();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str2);
            // In " [默认] addr", "[" is at 1 and "]" at 4, so red covers "[默认" and stops before "]".
            // indexOf finds the tag's own brackets first, so brackets inside the address do not move this range.
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), str2.indexOf("["), str2.indexOf("]"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            addres.setText(spannableString);
        }
        helper.addOnClickListener(R.id.me_item_shipping_edit).addOnClickListener(R.id.me_shipping_right).addOnClickListener(R.id.me_shipping_content);
    }


    /**
     * 根据传入的String类型 生成bitmap
     */
    public Bitmap getNewBitMap(Context context, String text, int width, int height) {
        // Builds the avatar bitmap, which is filled with me_color_D1D1D1 and has the text drawn
        // over it.
        Bitmap bg = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bg);
        canvas.drawBitmap(bg, 0, 0, null);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // The text size is two thirds of the width in integer math. At 141px (47dp at density 3)
        // that is 94px.
        textPaint.setTextSize(width *2/3);
        textPaint.setColor(Color.BLACK);
        // The layout width equals the bitmap width with ALIGN_CENTER, so a single character sits
        // centred horizontally. It uses no extra line spacing and no font padding.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, bg.getWidth(),
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        // Shifts the text down by a tenth of the width, 14px for 141px, to move it toward the
        // vertical middle.
        canvas.translate(0, width / 10);
        // The fill comes before staticLayout.draw so the text lands on top. drawColor fills the
        // whole clip, so the translate does not shift it.
        canvas.drawColor(context.getResources().getColor(R.color.me_color_D1D1D1));
        staticLayout.draw(canvas);
        return bg;
    }

}
