package com.renmedor.fun.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.FunActivityEntity;
import com.renmedor.fun.utils.FunPicassoLoader;
import com.renmedor.fun.utils.ParseUtils;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

/**
 * The activities list: cover, title, views and how many signed up; the follow (want) button is a
 * child click.
 */
public class FunActivityAdapter extends BaseQuickAdapter<FunActivityEntity, BaseViewHolder> {
    public FunActivityAdapter(int layoutResId, @Nullable List<FunActivityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunActivityEntity item) {
        helper.setText(R.id.fun_activity_title, item.getPostTitle())
                .setText(R.id.fun_watch_num, String.valueOf(item.getPostHits()))
                .setText(R.id.fun_text_want_num, String.valueOf(item.getSignActNumber()));
        FunPicassoLoader.load(ParseUtils.getSmeta(item.getSmeta()), helper.getView(R.id.fun_image_title), 2);
        ShineButton want = helper.getView(R.id.fun_want_img);
        // the button hands taps on only once it knows its activity
        want.init((Activity) helper.itemView.getContext());
        want.setChecked(item.isCollection());
        helper.addOnClickListener(R.id.fun_want_img);
    }
}
