/*
 * Builds titled groups of single-choice text buttons from lists of strings. Each onInit call
 * inflates one block and fills its FlowRadioGroup with one button per string. It then appends the
 * block below any earlier ones. Checking a disabled button triggers a short toast.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.FlowRadioGroup;
import com.renmedor.mall.R;

import java.util.List;

public class MallGoodsFlowlayout extends LinearLayout{
    public MallGoodsFlowlayout(Context context) {
        this(context, null);
    }

    public MallGoodsFlowlayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallGoodsFlowlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 添加视图
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void onInit(String title, List<String> list) {
        addEView(title, list);
    }

    /**
     * 添加EORDER视图
     */
    private void addEView(String title, List<String> list) {
        // The block is inflated with no parent, so the XML root's layout parameters are not
        // applied. addView below gives the block default parameters instead.
        View e_view = LayoutInflater.from(getContext()).inflate(R.layout.mall_view_goods_flow_layout, null);
        TextView t = (TextView) e_view.findViewById(R.id.mall_eclass_name);
        t.setText(title);
        FlowRadioGroup flowRadioGroup = (FlowRadioGroup) e_view.findViewById(R.id.mall_eclass_radiogroup);
        // Button ids are the list indices 0 to n-1, so blocks added by later onInit calls reuse
        // the same ids.
        for (int j = 0; j < list.size(); j++) {
            String string = list.get(j);
            flowRadioGroup.addView(onInitButton(string, j, j != 1));
        }
        addView(e_view);
        flowRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The lookup searches only this group, so the same ids in other blocks do not
                // interfere.
                if (!radioGroup.findViewById(i).isEnabled()) {
                    ToastUtils.showShort("天啦噜，宝贝库存不足辣！！！");
                }
            }
        });
    }

    /**
     * 初始化爆米花EorderMenu属性
     *
     * @param name
     * @param id
     * @param b
     * @return
     */
    private RadioButton onInitButton(String name, int id, boolean b) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setId(id);
        radioButton.setEnabled(b);
        radioButton.setText(Verifier.existence(name));
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setBackgroundResource(R.drawable.mall_selector_eclass_btn);
        // Padding is 10 dp on the sides and 5 dp top and bottom, converted to pixels by
        // DisplayUtil.dip2px.
        radioButton.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 5), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 5));
        // With the radio circle removed, the background selector and the text colour selector show
        // which button is checked.
        radioButton.setButtonDrawable(null);
        radioButton.setTextColor(getResources().getColorStateList(R.color.mall_selector_eclass_tv));
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 10 dp above and to the right space neighbouring buttons apart.
        layoutParams.setMargins(0, DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10), 0);
        radioButton.setLayoutParams(layoutParams);
        return radioButton;
    }
}
