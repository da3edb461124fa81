/*
 * Binds each drawable resource id in the list as the image of one row, with no text and no child
 * clicks.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;

import java.util.List;

/**
 * The app store page's pictures (drawable ids).
 */
public class FunAppStoreAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public FunAppStoreAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The Integer is unboxed here, so a null entry in the list throws a NullPointerException
        // during binding.
        helper.setImageResource(R.id.fun_fragment_img, item);
    }
}
