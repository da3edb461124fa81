/*
 * A CardView showing a voucher description and a price, where the price can be hidden. Every
 * constructor runs initView, which inflates the layout and caches both text views before
 * setContent can use them.
 */
package com.renmedor.me.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.me.R;

public class MeVoucherCardView extends CardView {

    private TextView mPrice;

    private TextView mContent;


    public void setContent(String word, String price, boolean pricevisiable) {
        // Both strings go through Verifier.existence rather than being set raw.
        mContent.setText(
                Verifier.existence(word));
        mPrice.setText(Verifier.existence(price));
        // GONE is used rather than INVISIBLE, so a hidden price takes no layout space; its text is
        // still updated either way.
        mPrice.setVisibility(pricevisiable ? VISIBLE : GONE);

    }


    public MeVoucherCardView(@NonNull Context context) {
        this(context, null);
    }

    public MeVoucherCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeVoucherCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_view_voucher_cardview, this);
        mPrice = (TextView) findViewById(R.id.me_view_voucher_price);
        mContent = (TextView) findViewById(R.id.me_view_voucher_content);
    }

}
