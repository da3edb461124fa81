/*
 * A labelled row that shows a name and a content value with a hint, with an inner layout that can
 * take a click listener; its chained setters pass text through Verifier.existence.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

public class MallGoodsAttributeSelectView extends LinearLayout {
    private TextView mName, mContent;
    private LinearLayout layout_2;

    public MallGoodsAttributeSelectView setmName(String name) {
        mName.setText(Verifier.existence(name));
        return this;
    }

    public MallGoodsAttributeSelectView setmHint(String hint) {
        mContent.setHint(Verifier.existence(hint));
        return this;
    }

    public MallGoodsAttributeSelectView setmContent(String content) {
        mContent.setText(Verifier.existence(content));
        return this;
    }

    /**
     * The text is trimmed, so text of only spaces comes back empty. A hint shown in place of text
     * is not returned.
     */
    public String getmContent() {
        return mContent.getText().toString().trim();
    }

    /**
     * The listener goes on the inner layout, not on this view itself.
     */
    public MallGoodsAttributeSelectView setmMoreListenter(OnClickListener l) {
        layout_2.setOnClickListener(l);
        return this;
    }

    public MallGoodsAttributeSelectView setContentDrawableLeft(@DrawableRes int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so those bounds are set to
        // its minimum size first; without them it would not show. Passing null for the other three
        // sides removes any drawables set there before.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mContent.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public MallGoodsAttributeSelectView(Context context) {
        this(context, null);
    }

    public MallGoodsAttributeSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallGoodsAttributeSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 添加视图
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_goods_attribute_select, this);
        layout_2 = (LinearLayout) findViewById(R.id.mall_goods_attribute_layout);
        mName = (TextView) findViewById(R.id.mall_goods_attribute_name);
        mContent = (TextView) findViewById(R.id.mall_goods_attribute_content);
    }
}
