package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.utils.FunPicassoLoader;

import java.util.List;

/**
 * The faces of an activity's first members (icon urls); a face is a child click.
 */
public class FunPersonImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FunPersonImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FunPicassoLoader.loadIcon(item, helper.getView(R.id.fun_user_img));
        helper.addOnClickListener(R.id.fun_user_img);
    }
}
