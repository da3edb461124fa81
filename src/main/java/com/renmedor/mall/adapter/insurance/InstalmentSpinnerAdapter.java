/*
 * Backs a spinner with a list: getCount reports the list size, or 0 when it is null, and getView
 * inflates mall_item_spinner only when no recycled row is given, then fills its text view with
 * textOf for the entry, so subclasses supply only textOf.
 */
package com.renmedor.mall.adapter.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedor.mall.R;

import java.util.List;

/**
 * An instalment spinner: one row per entry, showing the text textOf gives.
 */
public abstract class InstalmentSpinnerAdapter<T> extends BaseAdapter {

    private List<T> lists;
    private Context context;

    protected InstalmentSpinnerAdapter(List<T> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the spinner shows the new entries
     * only after that is called or it redraws.
     */
    public void setLists(List<T> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so with a null list this throws; getCount returns 0 then, so
        // the spinner asks for no items.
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
        ((TextView) convertView.findViewById(R.id.mall_spinner_text)).setText(textOf(lists.get(position)));
        return convertView;
    }

    protected abstract String textOf(T item);
}
