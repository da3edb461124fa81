/*
 * Binds each reply under a comment to a row with its author, its relative time from
 * FormatCurrentData.getTimeRange, its text, its like count and its avatar. The like icon and the
 * count both come from the entity on each bind, so the row redraws once hasding and ding change
 * and the position is notified.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.PostCommentEntity;
import com.renmedor.fun.utils.FormatCurrentData;
import com.renmedor.fun.utils.FunPicassoLoader;

import java.util.List;

/**
 * The replies under a comment: author, time, text and likes.
 */
public class FunChildrenCommentAdapter extends BaseQuickAdapter<PostCommentEntity, BaseViewHolder> {
    public FunChildrenCommentAdapter(int layoutResId, @Nullable List<PostCommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostCommentEntity item) {
        helper.setText(R.id.fun_user, item.getFullName())
                .setText(R.id.fun_time, FormatCurrentData.getTimeRange(item.getCreatetime()))
                .setText(R.id.fun_text_content, item.getContent())
                .setText(R.id.fun_praise_num, String.valueOf(item.getDing()));
        FunPicassoLoader.loadIcon(item.getIcon(), helper.getView(R.id.fun_user_img));
        // The icon is picked from hasding on every bind, so a recycled row never keeps the
        // previous reply's like state. For example, hasding true gives icon_common_like_select.
        FunPicassoLoader.load(item.isHasding() ? R.drawable.icon_common_like_select : R.drawable.icon_common_like, helper.getView(R.id.fun_praise_img));
        // Taps on the whole praise layout, not just its icon, go to the adapter's item-child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.fun_praise_layout);
    }
}
