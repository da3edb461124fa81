/*
 * Binds each signed-up member to one row by setting the nickname text and loading the face with
 * FunPicassoLoader.loadIcon. It registers no child clicks, so taps on a row reach only the
 * adapter's item-click listener.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.MembersVos;
import com.renmedor.fun.utils.FunPicassoLoader;

import java.util.List;

/**
 * The members signed up for an activity: face and nickname.
 */
public class FunActivityMembersAdapter extends BaseQuickAdapter<MembersVos, BaseViewHolder> {
    public FunActivityMembersAdapter(int layoutResId, @Nullable List<MembersVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersVos item) {
        helper.setText(R.id.fun_user, item.getNickname());
        // The icon url is handed on as received, and the loader takes whatever is set for a
        // missing url.
        FunPicassoLoader.loadIcon(item.getIcon(), helper.getView(R.id.fun_user_img));
    }
}
