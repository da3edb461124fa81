/*
 * Binds each reply to a row: the author's name and icon, a relative time from the createtime
 * string, the text and the ding count, with the like icon chosen from hasding. Taps on the like
 * area are reported as a child click for the screen to handle.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.find.R;
import com.renmedor.find.entity.PostCommentEntity;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;

import java.util.List;

/**
 * The replies under a comment: author, time, text and likes.
 */
public class FindChildrenCommentAdapter extends BaseQuickAdapter<PostCommentEntity, BaseViewHolder> {
    public FindChildrenCommentAdapter(int layoutResId, @Nullable List<PostCommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostCommentEntity item) {
        helper.setText(R.id.find_user, item.getFullName())
                .setText(R.id.find_time, FormatCurrentData.getTimeRange(item.getCreatetime()))
                .setText(R.id.find_text_content, item.getContent())
                .setText(R.id.find_praise_num, String.valueOf(item.getDing()));
        FindPicassoLoader.loadIcon(item.getIcon(), helper.getView(R.id.find_user_img));
        ImageView praise = helper.getView(R.id.find_praise_img);
        // The like drawable is picked on every bind, so recycled rows show this reply's state
        // rather than the previous one's.
        FindPicassoLoader.load(item.isHasding() ? R.drawable.icon_common_like_select : R.drawable.icon_common_like, praise);
        helper.addOnClickListener(R.id.find_praise_layout);
    }
}
