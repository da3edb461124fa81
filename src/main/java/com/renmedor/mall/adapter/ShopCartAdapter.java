/*
 * Binds shopping-cart lines: each ShopCarProductEntity shows its image, name, spec text, price and
 * pick-up type. A checkbox writes the selection back onto the item, and a MallShopNumberView edits
 * the quantity up to the stock. Selection changes call onNumberChanged, and real quantity changes
 * call onNumberUp with the item id, both on the listener set through setmAdapterchanged. Lines
 * with allowBuy 0 are shown as not purchasable and forced unchecked.
 */
package com.renmedor.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.shopcar.ShopCarProductEntity;
import com.renmedor.mall.widget.MallShopNumberView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCarProductEntity, BaseViewHolder> {


    /**
     * Optional host callback; every use checks it for null first.
     */
    public onAdapternotifyDataSetChanged mAdapterchanged;

    public ShopCartAdapter(@Nullable List<ShopCarProductEntity> data) {
        super(R.layout.mall_item_shopcart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCarProductEntity item) {
        ImageView mall_shopcar_image = helper.getView(R.id.mall_shopcar_image);
        final MallShopNumberView mall_shopcar_numberview = helper.getView(R.id.mall_shopcar_numberview);
        TextView mall_item_shopcart_allowbuy = helper.getView(R.id.mall_item_shopcart_allowbuy);
        ImageLoader.with(mContext)
                .url(item.getImageUrl())
                .placeHolder(R.mipmap.mall_ic_buycar_def)
                .into(mall_shopcar_image);
        helper.setText(R.id.mall_item_shopcart_name, item.getProductName())
                .setText(R.id.mall_shopcar_hint, item.getItemStr())
                .setText(R.id.mall_shopcar_price, "¥" + TextUtils.format2Decimals(item.getPrice()));
        final CheckBox mall_shopcar_checkbox = helper.getView(R.id.mall_shopcar_checkbox);
        // The listener is attached before the bound state is set below. When that setChecked
        // changes a recycled box's state, it therefore also rewrites the item's check flag and
        // calls onNumberChanged.
        mall_shopcar_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                if (mAdapterchanged != null) {
                    mAdapterchanged.onNumberChanged();
                }
            }
        });
        // Unbuyable lines hide the quantity control with INVISIBLE so the row keeps its layout
        // space. They also disable the checkbox and clear the item's flag, so the setChecked below
        // renders them unchecked.
        if (item.getAllowBuy() == 0) {
            mall_item_shopcart_allowbuy.setVisibility(View.VISIBLE);
            mall_shopcar_numberview.setVisibility(View.INVISIBLE);
            mall_shopcar_checkbox.setEnabled(false);
            item.setCheck(false);
        } else {
            mall_item_shopcart_allowbuy.setVisibility(View.GONE);
            mall_shopcar_numberview.setVisibility(View.VISIBLE);
            mall_shopcar_checkbox.setEnabled(true);
            mall_shopcar_numberview.setmMaxNumber(item.getInventory());
            mall_shopcar_numberview.setOnNumberUpListenter(new MallShopNumberView.onNumberUpListenter() {
                @Override
                public void onNumberUp(int number) {
                    // changed is taken before setQuantity overwrites the old value. Reporting the
                    // same number, e.g. 3 when the quantity is already 3, updates the item but
                    // sends no onNumberUp.
                    boolean changed = item.getQuantity() != number;
                    item.setCheckNumber(number);
                    item.setQuantity(number);
                    if (mAdapterchanged != null && changed) {
                        mAdapterchanged.onNumberUp(item.getId(), number);
                    }
                }
            });
            // Set after the listener is attached, so any callback from setNumber goes through the
            // comparison above.
            mall_shopcar_numberview.setNumber(item.getQuantity());
        }
        mall_shopcar_checkbox.setChecked(item.isCheck());
        //提货类型 1.仅限邮寄 2.仅限自提
        if (Verifier.existence(item.getPickType()).equals("1")) {
            helper.setText(R.id.mall_shopcar_picktype, "仅限邮寄");
        } else if (Verifier.existence(item.getPickType()).equals("2")) {
            helper.setText(R.id.mall_shopcar_picktype, "仅限自提");
        } else {
            // The empty text for other pick types clears whatever a recycled row showed before.
            helper.setText(R.id.mall_shopcar_picktype, "");
        }
        helper.addOnClickListener(R.id.mall_shopcar_right)
                .addOnClickListener(R.id.mall_shopcar_content);
    }

    public interface onAdapternotifyDataSetChanged {
        void onNumberChanged();

        void onNumberUp(int id, int number);
    }

    public void setmAdapterchanged(onAdapternotifyDataSetChanged mAdapterchanged) {
        this.mAdapterchanged = mAdapterchanged;
    }
}
