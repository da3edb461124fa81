/*
 * Shows one labelled value row: a name with a full-width colon appended, and a value. Both setters
 * return `this`, so they can be chained as `setName(..).setPrice(..)`.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

public class MallItemDetailView extends LinearLayout {
    private TextView name, price;

    public MallItemDetailView setName(String name) {
        // The name is passed through Verifier.existence before the colon is appended.
        this.name.setText(Verifier.existence(name) + "：");
        return this;
    }

    /**
     * Despite the setter's name, any string is shown as given after `Verifier.existence`, with no
     * currency formatting.
     */
    public MallItemDetailView setPrice(String str) {
        this.price.setText(Verifier.existence(str));
        return this;
    }

    public MallItemDetailView(Context context) {
        this(context, null);
    }

    public MallItemDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallItemDetailView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The two text views exist only after the layout has been inflated into this view, so
     * inflation has to come first.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_itemdetail, this);
        name = (TextView) findViewById(R.id.mall_itemdetail_name);
        price = (TextView) findViewById(R.id.mall_itemdetail_price);
    }
}
