/*
 * Shows a receiver's name, phone and address, or a hint view when there is no receiver. onInitData
 * fills the fields, hides the hint and shows the content. onClear empties the fields and swaps the
 * two views back. The click listener is set on the root frame, so it fires in either state. The
 * getters read the displayed text back.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

public class ReceiverLayout extends LinearLayout{

    /**
     * Name and address are stored with their label prefixes, so their getters return the prefixed
     * text.
     */
    TextView mName, mPhone, mAddres;

    RelativeLayout mContentLayout;

    TextView mHintLayout;

    FrameLayout mRootLaytout;

    public String getmName() {
        // After onInitData this includes the "收货人：" prefix, and after onClear it is an empty
        // string.
        return mName.getText().toString().trim();
    }

    public String getmPhone() {
        return mPhone.getText().toString().trim();
    }

    public String getmAddres() {
        return mAddres.getText().toString().trim();
    }

    public ReceiverLayout setOnClickListenter(View.OnClickListener onClickListenter){
        // The listener is set on the outer frame that holds both the hint and the content views.
        mRootLaytout.setOnClickListener(onClickListenter);
        return this;
    }

    public ReceiverLayout onInitData(String name, String phone, String addres){
        mName.setText("收货人："+Verifier.existence(name));
        mPhone.setText(Verifier.existence(phone));
        mAddres.setText("收货地址："+Verifier.existence(addres));
        // Hint and content are always toggled together, so exactly one of them is visible after
        // this call or onClear.
        mHintLayout.setVisibility(GONE);
        mContentLayout.setVisibility(VISIBLE);
        return this;
    }

    public ReceiverLayout onClear(){
        mName.setText("");
        mPhone.setText("");
        mAddres.setText("");
        mHintLayout.setVisibility(VISIBLE);
        mContentLayout.setVisibility(GONE);
        return this;
    }

    public ReceiverLayout(Context context) {
        this(context,null);
    }

    public ReceiverLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ReceiverLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_receiver,this);
        mRootLaytout = (FrameLayout) findViewById(R.id.mall_receiver_rootlayout);
        mHintLayout = (TextView) findViewById(R.id.mall_receiver_hintview);
        mContentLayout = (RelativeLayout) findViewById(R.id.mall_receiver_contentview);
        mName = (TextView) findViewById(R.id.mall_receiver_name);
        mPhone = (TextView) findViewById(R.id.mall_receiver_phone);
        mAddres = (TextView) findViewById(R.id.mall_receiver_addres);

    }
}
