/*
 * Lists insurance plans as InsurancePlanLayout rows and keeps one selection in each entity's check
 * flag. A checkbox change only reports the row position to the listener. The highlighted row moves
 * only when onUpdateCheck clears every flag, marks one and redraws. Sub-option picks inside a row
 * are written into that row's entity, and the updated entity is passed on through onChangChile.
 */
package com.renmedor.mall.adapter.insurance;

import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.InsurancePlanListEntity;
import com.renmedor.mall.widget.insurance.InsurancePlanLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsurancePlanAdapter extends BaseQuickAdapter<InsurancePlanListEntity, BaseViewHolder> {

    public InsurancePlanAdapter(@Nullable List<InsurancePlanListEntity> data) {
        super(R.layout.mall_item_insurance_plan, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final InsurancePlanListEntity item) {
        InsurancePlanLayout layout = helper.getView(R.id.mall_insurance_plan_insurancelayout);
        // The checkbox state is set both before and after setEntity, so item.isCheck() is the last
        // value applied to it.
        layout.setmTitle(item.getName())
                .setCheckboxChecked(item.isCheck())
                .setOnCheckBoxChangListenter(new InsurancePlanLayout.onCheckBoxChangListenter() {
                    @Override
                    public void onChang(boolean check) {
                        // The position is read when the click happens, not when the row is bound,
                        // so the index follows the row's current place in the list.
                        if (onCheckBoxChangListenter != null)
                            onCheckBoxChangListenter.onChang(helper.getAdapterPosition());
                    }

                    @Override
                    public void onCheckChile(int type, int p,String planString) {
                        // The callback's type argument is stored as chileId, p is stored as type
                        // and planString as the name. All of this is written before the listener
                        // gets the entity.
                        item.setChileId(type);
                        item.setType(p);
                        item.setChileNmae(planString);
                        if (onCheckBoxChangListenter != null)
                            onCheckBoxChangListenter.onChangChile(item);
                    }
                })
                .setEntity(item, item.isCheck())
                .setCheckboxChecked(item.isCheck());
    }

    /**
     * Keeps a single selection. All flags are cleared, then the flag at poistion is set. For
     * example, 3 items with poistion 1 give false, true, false. A poistion out of range makes
     * List.get throw, after every flag has already been cleared.
     */
    public void onUpdateCheck(int poistion) {
        for (InsurancePlanListEntity item : getData()) {
            item.setCheck(false);
        }
        getData().get(poistion).setCheck(true);
        // Rebinds all rows, so each checkbox picks up its new flag.
        notifyDataSetChanged();
    }

    public interface onCheckBoxChangListenter {
        void onChang(int poistion);//选中切换

        void onChangChile(InsurancePlanListEntity item);//保险详细信息
    }

    /**
     * Optional: both callbacks are skipped while this is null.
     */
    private onCheckBoxChangListenter onCheckBoxChangListenter;

    public void setOnCheckBoxChangListenter(onCheckBoxChangListenter onCheckBoxChangListenter) {
        this.onCheckBoxChangListenter = onCheckBoxChangListenter;
    }
}
