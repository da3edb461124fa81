/*
 * Provides a quantity picker with minus and plus buttons around an editable number. The buttons
 * only rewrite the text. The text watcher does all the clamping: it lifts empty or "0" text to 1,
 * caps values at `mMaxNumber`, enables or disables the buttons, and reports the new count to
 * `onNumberUpListenter`. A maximum of 0 disables the whole control.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.StringUtil;
import com.renmedor.mall.R;

public class MallShopNumberView extends LinearLayout implements View.OnClickListener {

    public interface onNumberUpListenter {
        void onNumberUp(int position);
    }

    private TextView reduction, add;
    private EditText number;
    /**
     * Defaults to 1. A value of 0 switches the watcher into the branch that disables the field and
     * both buttons.
     */
    private int mMaxNumber = 1;

    public void setmMaxNumber(int maxnumber) {
        mMaxNumber = maxnumber;
    }

    public void setNumber(int number) {
        this.number.setText(number + "");
    }

    public int getNumber() {
        String toString = number.getText().toString().trim();
        // Blank text yields 0. Text that is not a decimal integer makes `Integer.valueOf` throw
        // `NumberFormatException`.
        return Integer.valueOf(TextUtils.isEmpty(toString) ? "0" : toString);
    }

    public MallShopNumberView(Context context) {
        this(context, null);
    }

    public MallShopNumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallShopNumberView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_shaopnumber, this);
        reduction = (TextView) findViewById(R.id.mall_shopnumber_reduction);
        add = (TextView) findViewById(R.id.mall_shopnumber_add);
        number = (EditText) findViewById(R.id.mall_shopnumber_number);
        reduction.setOnClickListener(this);
        add.setOnClickListener(this);
        number.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        String trim = number.getText().toString().trim();
        if (!StringUtil.isEmpty(trim)) {
            // This local shadows the `number` field, so the `EditText` is reached as
            // `this.number`.
            int number = Integer.valueOf(trim);
            int id = v.getId();
            if (id == R.id.mall_shopnumber_reduction) {
                // There is no bound check here, because the watcher corrects the result. For
                // example, 1 minus 1 writes "0", and the watcher immediately rewrites it as "1".
                this.number.setText(String.valueOf(--number));
            } else if (id == R.id.mall_shopnumber_add) {
                this.number.setText(String.valueOf(++number));
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs whenever the text changes, including changes made by `setText` in the
            // buttons, in `setNumber`, or in this method itself.
            if (mMaxNumber != 0) {
                number.setEnabled(true);
                String trim = number.getText().toString().trim();
                if (StringUtil.isEmpty(trim) || "0".equals(trim)) {
                    // Calling `setText` here re-enters the watcher with the corrected value, and
                    // that nested call sets the button states. For example, with a maximum of 5,
                    // typing 7 becomes "5": the plus button is disabled and the minus button is
                    // enabled.
                    number.setText("1");
                } else if (Integer.valueOf(trim) > mMaxNumber) {
                    number.setText(mMaxNumber + "");
                } else if (Integer.valueOf(trim) == mMaxNumber) {
                    reduction.setEnabled(Integer.valueOf(trim) >= 2);
                    add.setEnabled(false);
                } else {
                    if (Integer.valueOf(trim) >= 2) {
                        reduction.setEnabled(true);
                    } else {
                        reduction.setEnabled(false);
                    }
                    add.setEnabled(true);
                }
                // After a nested correction the listener has already fired inside that call, so
                // the corrected count is reported twice.
                if (onNumberUpListenter != null) {
                    onNumberUpListenter.onNumberUp(getNumber());
                }
            } else {
                number.setEnabled(false);
                add.setEnabled(false);
                reduction.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The listener stays null until set, and `onTextChanged` skips the callback while it is null.
     */
    public onNumberUpListenter onNumberUpListenter;

    public void setOnNumberUpListenter(onNumberUpListenter onNumberUpListenter) {
        this.onNumberUpListenter = onNumberUpListenter;
    }
}
