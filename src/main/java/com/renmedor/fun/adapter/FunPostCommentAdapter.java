/*
 * Each Comment wraps a top-level PostCommentEntity from getCommentVo together with its reply list.
 * The comment's author, time, text, likes and avatar fill the main row. Only the first reply is
 * shown in the nested child layout, which is hidden when there are no replies. Child clicks are
 * registered for the comment's praise layout and the reply button on every row, and for the
 * reply's praise layout only while that layout is shown.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.Comment;
import com.renmedor.fun.entity.PostCommentEntity;
import com.renmedor.fun.utils.FormatCurrentData;
import com.renmedor.fun.utils.FunPicassoLoader;

import java.util.List;

/**
 * The comments of an activity: author, time, text and likes, with the first reply under each.
 */
public class FunPostCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public FunPostCommentAdapter(int layoutResId, @Nullable List<Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // getCommentVo is dereferenced without a check, so every Comment in the list must carry
        // one.
        PostCommentEntity comment = item.getCommentVo();
        helper.setText(R.id.fun_user, comment.getFullName())
                .setText(R.id.fun_time, FormatCurrentData.getTimeRange(comment.getCreatetime()))
                .setText(R.id.fun_text_content, comment.getContent())
                .setText(R.id.fun_praise_num, String.valueOf(comment.getDing()));
        FunPicassoLoader.loadIcon(comment.getIcon(), helper.getView(R.id.fun_user_img));
        // The like icon is set from hasding on each bind, so a recycled row cannot show the
        // previous comment's like state.
        FunPicassoLoader.load(comment.isHasding() ? R.drawable.icon_common_like_select : R.drawable.icon_common_like, helper.getView(R.id.fun_praise_img));
        helper.addOnClickListener(R.id.fun_praise_layout);
        // The reply button is registered on every row, whether or not replies exist.
        helper.addOnClickListener(R.id.fun_chid_publish_comment);
        // A null list and an empty list are both treated as having no replies and take the else
        // branch.
        if (item.getReplyCommentsList() != null && !item.getReplyCommentsList().isEmpty()) {
            // Only index 0 is shown. For example, with three replies the row shows just the first.
            PostCommentEntity reply = item.getReplyCommentsList().get(0);
            helper.getView(R.id.fun_chid_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.fun_chid_user, reply.getFullName())
                    .setText(R.id.fun_chid_text_content, reply.getContent())
                    .setText(R.id.fun_chid_praise_num, String.valueOf(reply.getDing()));
            FunPicassoLoader.load(reply.isHasding() ? R.drawable.icon_common_like_select : R.drawable.icon_common_like, helper.getView(R.id.fun_chid_praise_img));
            // This child click is registered only when a reply is bound, so tapping it always
            // refers to reply index 0.
            helper.addOnClickListener(R.id.fun_chid_praise_layout);
        } else {
            // Hiding the layout explicitly stops a recycled row from showing the previous
            // comment's reply.
            helper.getView(R.id.fun_chid_layout).setVisibility(View.GONE);
        }
    }
}
