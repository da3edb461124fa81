/*
 * Builds the goods-selection panel: a picture, a price, an inventory count, a name, a close
 * button, a quantity picker and a content area that holds option sections. Callers set the display
 * values through chained setters, and `setMaxNumber` caps the quantity picker and shows the
 * inventory. The caller chooses each option with a `FlowRadioGroup`. Each group gets one
 * `RadioButton` per entry, and the button's id is the entry's list index. The group and its
 * section are tagged with the section title, so a shared `OnCheckedChangeListener` can tell which
 * section fired.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.FlowRadioGroup;
import com.renmedor.mall.R;

import java.util.List;

public class MallGoodsSelectLayout extends LinearLayout {
    private LinearLayout mNumberLayout;
    private LinearLayout mContent;
    private ImageView mImage;
    private TextView mPirce;
    private TextView mInventory;
    private TextView mName;
    private ImageView mClose;
    private MallShopNumberView numberView;
    /**
     * Holds the last url given to `setmImage`. It stays null until that setter runs.
     */
    private String imageurl;
    /**
     * Mirrors the last value given to `setMaxNumber`, so `getInventory` reports what the label
     * shows.
     */
    private int inventory;

    public String getImageurl() {
        return imageurl;
    }

    public int getInventory() {
        return inventory;
    }

    /**
     * Changes only the label text. The `inventory` field is assigned separately by `setMaxNumber`.
     */
    private void setInventory(int inventory) {
        this.mInventory.setText("库存:" + inventory);
    }

    public void setmCloseListenter(View.OnClickListener clicls) {
        mClose.setOnClickListener(clicls);
    }

    /**
     * The new cap takes effect in the number view's text watcher on the next edit, because the
     * current count is not clamped here. For example, if the count is 8 and this is called with 5,
     * the field keeps 8 until its text next changes.
     */
    public void setMaxNumber(int maxnumber) {
        numberView.setmMaxNumber(maxnumber);
        setInventory(maxnumber);
        inventory = maxnumber;
    }

    public void setNumberUpListenter(MallShopNumberView.onNumberUpListenter onNumberUpListenter) {
        numberView.setOnNumberUpListenter(onNumberUpListenter);
    }

    /**
     * Delegates to the number view, which returns 0 when the field is blank.
     */
    public int getNumber() {
        return numberView.getNumber();
    }

    public MallGoodsSelectLayout setmPirce(double price) {
        mPirce.setText("¥" + TextUtils.format2Decimals(price));
        return this;
    }

    public MallGoodsSelectLayout setmName(String name) {
        mName.setText(name);
        return this;
    }

    public MallGoodsSelectLayout setmImage(String url) {
        // The url is stored before the load starts, so `getImageurl` returns it even if the image
        // never loads.
        this.imageurl = url;
        ImageLoader.with(getContext())
                .url(url)
                .placeHolder(R.mipmap.mall_ic_buycar_def)
                .rectRoundCorner(9)
                .into(mImage);
        return this;
    }

    /**
     * Takes a `View` visibility constant such as `VISIBLE` or `GONE` for the quantity row.
     */
    public MallGoodsSelectLayout setmNumberLayout(int visibility) {
        mNumberLayout.setVisibility(visibility);
        return this;
    }

    public LinearLayout getmContent() {
        return mContent;
    }


    public MallGoodsSelectLayout(Context context) {
        this(context, null);
    }

    public MallGoodsSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallGoodsSelectLayout(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated into `this` before the `findViewById` calls. Until then those
     * lookups return null, and every setter would fail.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_goods_select_layout, this);
        mImage = (ImageView) findViewById(R.id.mall_goods_select_image);
        mPirce = (TextView) findViewById(R.id.mall_goods_select_price);
        mInventory = (TextView) findViewById(R.id.mall_goods_select_inventory);
        mName = (TextView) findViewById(R.id.mall_goods_select_name);
        mClose = (ImageView) findViewById(R.id.mall_goods_select_close);
        mContent = (LinearLayout) findViewById(R.id.mall_goods_select_content);
        mNumberLayout = (LinearLayout) findViewById(R.id.mall_goods_select_numberlayout);
        numberView = (MallShopNumberView) findViewById(R.id.mall_goods_select_numberview);
    }

    /**
     * Rebuilds a caller-owned section in place and does not add it to `mContent`, so the caller
     * decides where it sits. Entries are not null-checked here. For example, with entries
     * ["S","M","L"] and `strPosition` "M", button id 1 is checked. With "XL", which matches
     * nothing, button id 0 is checked.
     */
    public void addEView(LinearLayout linearLayout, String titleStr, List<String> str, String strPosition, RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        // Clearing first makes a repeated call replace the old title and buttons rather than
        // append a second copy.
        linearLayout.removeAllViews();
        linearLayout.setTag(titleStr);

        linearLayout.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10),
                DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView eTitle = new TextView(getContext());
        eTitle.setTextColor(getResources().getColor(R.color.mall_font_333333));
        eTitle.setTextSize(18);
        eTitle.setText(titleStr);

        FlowRadioGroup flowRadioGroup = new FlowRadioGroup(getContext());
        flowRadioGroup.setTag(titleStr);
        flowRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        RadioButton radioButton;
        // Each entry that equals `strPosition` gets `setChecked(true)`, so a duplicate value is
        // checked once per occurrence.
        if (str.contains(strPosition)) {
            for (int i = 0; i < str.size(); i++) {
                if (str.get(i).equals(strPosition)) {
                    radioButton = onInitButton(str.get(i), i, true);
                    flowRadioGroup.addView(radioButton);
                    radioButton.setChecked(true);
                } else {
                    flowRadioGroup.addView(onInitButton(str.get(i), i, true));
                }
            }
        } else {
            // When `strPosition` is not in the list, the first entry is preselected. An empty list
            // produces a title with an empty group.
            for (int i = 0; i < str.size(); i++) {
                if (i == 0) {
                    radioButton = onInitButton(str.get(i), i, true);
                    flowRadioGroup.addView(radioButton);
                    radioButton.setChecked(true);
                } else {
                    flowRadioGroup.addView(onInitButton(str.get(i), i, true));
                }
            }
        }
        linearLayout.addView(eTitle);
        linearLayout.addView(flowRadioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    /**
     * Null-tolerant variant that builds a new section, appends it to `mContent` and returns it.
     * Calling it twice with the same title adds two sections.
     */
    public LinearLayout addEView(String titleStr, List<String> str, String strPosition, RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10),
                DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView eTitle = new TextView(getContext());
        eTitle.setTextColor(getResources().getColor(R.color.mall_font_333333));
        eTitle.setTextSize(18);
        eTitle.setText(Verifier.existence(titleStr));

        FlowRadioGroup flowRadioGroup = new FlowRadioGroup(getContext());
        flowRadioGroup.setTag(Verifier.existence(titleStr));
        flowRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        RadioButton radioButton;
        if (str.size() > 0) {
            if (str.contains(Verifier.existence(strPosition))) {
                for (int i = 0; i < str.size(); i++) {
                    // A null entry is skipped, but the loop index is still used as the button id,
                    // so ids can have gaps. For example, ["S", null, "L"] yields ids 0 and 2.
                    if (str.get(i) != null) {
                        if (str.get(i).equals(Verifier.existence(strPosition))) {
                            radioButton = onInitButton(str.get(i), i, true);
                            flowRadioGroup.addView(radioButton);
                            radioButton.setChecked(true);
                        } else {
                            flowRadioGroup.addView(onInitButton(str.get(i), i, true));
                        }
                    }
                }
            } else {
                for (int i = 0; i < str.size(); i++) {
                    if (str.get(i) != null) {
                        // Only index 0 is preselected in this branch. If the first entry is null,
                        // no button starts checked.
                        if (i == 0) {
                            radioButton = onInitButton(str.get(i), i, true);
                            flowRadioGroup.addView(radioButton);
                            radioButton.setChecked(true);
                        } else {
                            flowRadioGroup.addView(onInitButton(str.get(i), i, true));
                        }
                    }
                }
            }
        }
        linearLayout.addView(eTitle);
        linearLayout.addView(flowRadioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContent.addView(linearLayout);
        return linearLayout;
    }

    /**
     * The id is the entry's list position, which is the `checkedId` the section listener receives.
     * Every caller here passes `true` for `isEnabled`.
     */
    private RadioButton onInitButton(String text, int position, boolean isEnabled) {
        RadioButton button = new RadioButton(getContext());
        button.setId(position);
        button.setEnabled(isEnabled);
        button.setText(Verifier.existence(text));
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.mall_selector_eclass_btn);
        button.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 5),
                DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 5));
        // Removing the button drawable leaves the background selector and the text colour state
        // list as the only signs of which option is checked.
        button.setButtonDrawable(null);
        button.setTextColor(getResources().getColorStateList(R.color.mall_selector_eclass_tv));
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin is 10dp on the top and right only, which spaces the buttons apart as they
        // wrap in the flow group.
        params.setMargins(0, DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10), 0);
        button.setLayoutParams(params);
        return button;
    }
}
