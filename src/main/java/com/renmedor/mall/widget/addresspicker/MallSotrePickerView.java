/*
 * Shows store names from a list in the shared picker layout and reports a tapped store through an
 * optional listener. Its own adapter reads mLists on every bind and count, so setLists swaps the
 * data and refreshes all rows; the listener is read at tap time, so it can be set before or after
 * the list.
 */
package com.renmedor.mall.widget.addresspicker;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.location.MallStoreEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Store picker for a bottom sheet: the stores of the chosen city, one row each; a tap reports the
 * store to the listener.
 */
public class MallSotrePickerView extends LinearLayout {

    /**
     * Starts empty so the adapter reports zero rows before setLists runs.
     */
    private List<MallStoreEntity> mLists = new ArrayList<>();
    private onClickStoreListenter mListenter;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public interface onClickStoreListenter {
        void onClickStore(MallStoreEntity entity);
    }

    public MallSotrePickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.mall_view_picker, this, true);
        ((TextView) findViewById(R.id.mall_picker_title)).setText(R.string.mall_store_picker_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mall_picker_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass; the row layout's
                // root must be a TextView for the cast in onBindViewHolder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.baselib_item_address_picker, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final MallStoreEntity entity = mLists.get(position);
                ((TextView) holder.itemView).setText(Verifier.existence(entity.getStoreName()));
                // A fresh listener on every bind, because holders are recycled and each must
                // capture the store now at its position.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListenter != null) {
                            mListenter.onClickStore(entity);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mLists.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy; the list must not be null, since
     * getItemCount calls size on it.
     */
    public void setLists(List<MallStoreEntity> lists) {
        mLists = lists;
        mAdapter.notifyDataSetChanged();
    }

    public void setStoreListenter(onClickStoreListenter listenter) {
        mListenter = listenter;
    }
}
