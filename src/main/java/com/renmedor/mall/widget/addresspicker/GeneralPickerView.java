/*
 * Builds a titled list from the shared picker layout and leaves the rows to an adapter supplied
 * later through init; setTitle may be called at any time after construction.
 */
package com.renmedor.mall.widget.addresspicker;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

/**
 * A bottom-sheet list with a title; the caller's adapter draws the rows and handles the taps.
 */
public class GeneralPickerView extends LinearLayout {

    private TextView mTitle;
    private RecyclerView mRecycler;

    public GeneralPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Attaching to this view puts the layout's children inside it, so the findViewById lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.mall_view_picker, this, true);
        mTitle = (TextView) findViewById(R.id.mall_picker_title);
        mRecycler = (RecyclerView) findViewById(R.id.mall_picker_list);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setTitle(String title) {
        mTitle.setText(Verifier.existence(title));
    }

    /**
     * Until this runs the list has no adapter and shows no rows.
     */
    public void init(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }
}
