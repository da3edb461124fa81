// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by the
// registry: only the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An adapter whose rows have several layouts: each item's getItemType() is its view type, and the
 * layout of a type is the one registered with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int dataPosition) {
        return mData.get(dataPosition).getItemType();
    }

    @Override
    int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
