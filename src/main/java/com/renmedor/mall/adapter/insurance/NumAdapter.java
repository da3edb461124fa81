package com.renmedor.mall.adapter.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.NumEntity;

import java.util.List;

/**
 * Second instalment spinner: one row per term-count entry, showing its numStr.
 */
public class NumAdapter extends BaseAdapter {

    private List<NumEntity> lists;
    private Context context;

    public NumAdapter(List<NumEntity> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    public void setLists(List<NumEntity> lists) {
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
        ((TextView) convertView.findViewById(R.id.mall_spinner_text)).setText(lists.get(position).getNumStr());
        return convertView;
    }
}
