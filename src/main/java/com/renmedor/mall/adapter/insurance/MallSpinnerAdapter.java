package com.renmedor.mall.adapter.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.InstallmentEntity;

import java.util.List;

/**
 * First instalment spinner: one row per down-payment entry, showing its headStr.
 */
public class MallSpinnerAdapter extends BaseAdapter {

    private List<InstallmentEntity> lists;
    private Context context;

    public MallSpinnerAdapter(List<InstallmentEntity> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    public void setLists(List<InstallmentEntity> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.mall_spinner_text)).setText(lists.get(position).getHeadStr());
        return convertView;
    }
}
