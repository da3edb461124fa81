/*
 * A radio group that reports the chosen sex to an optional listener as a numeric code plus a
 * display title. initView, run by every constructor, inflates the layout and registers this class
 * as the group's change listener, so selections arrive in onCheckedChanged.
 */
package com.renmedor.me.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.renmedor.me.R;

public class SexPickerLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;

    public onClickSexListenter onClickSexListenter;


    public SexPickerLayout(@NonNull Context context) {
        this(context, null);
    }

    public SexPickerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SexPickerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_view_six_picker, this);
        radioGroup = (RadioGroup) findViewById(R.id.me_sex_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // me_sex_man maps to code 1 with 先生, and me_sex_sm maps to 2 with 女士. Any other checked
        // id, including -1 when the check is cleared, is ignored.
        if (checkedId == R.id.me_sex_man) {
            if (onClickSexListenter != null) {
                onClickSexListenter.onClickSex(1, "先生");
            }
        } else if (checkedId == R.id.me_sex_sm) {
            if (onClickSexListenter != null) {
                onClickSexListenter.onClickSex(2, "女士");
            }
        }


    }


    /**
     * Replaces any earlier listener; selections made before one is set are not replayed.
     */
    public void setOnClickSexListenter(onClickSexListenter onClickSexListenter) {
        this.onClickSexListenter = onClickSexListenter;
    }


    public interface onClickSexListenter {
        void onClickSex(int sex, String title);
    }
}
