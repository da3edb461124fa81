/*
 * Binds each question post to a row: the author's name and icon, the title, a relative time built
 * from the post's millisecond timestamp, and the answer and like counts. The like button only
 * displays state, and the follow text is hidden on the signed-in user's own posts. Taps on the
 * author area, the like area and the follow text are reported as child clicks for the screen to
 * handle.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.find.R;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;
import com.renmedor.find.utils.ParseUtils;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

/**
 * A question of the 问答 tab: asker, question, time, answers and likes, like and follow buttons.
 */
public class FindAnswerAdapter extends BaseQuickAdapter<PostsListEntity, BaseViewHolder> {
    public FindAnswerAdapter(int layoutResId, @Nullable List<PostsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsListEntity item) {
        helper.setText(R.id.find_user, item.getNicename());
        helper.setText(R.id.find_title, item.getPostTitle());
        // postModified is in milliseconds. It goes through ParseUtils.stampToDate first, and then
        // FormatCurrentData.getTimeRange formats the result.
        helper.setText(R.id.find_time, FormatCurrentData.getTimeRange(ParseUtils.stampToDate(item.getPostModified())));
        helper.setText(R.id.find_comment_num, String.valueOf(item.getCommentCount()));
        helper.setText(R.id.find_praise_num, String.valueOf(item.getPostLike()));
        FindPicassoLoader.loadIcon(item.getIcon(), helper.getView(R.id.find_user_img));
        helper.addOnClickListener(R.id.find_layout_user);
        ShineButton img = helper.getView(R.id.find_praise_img);
        // Made non-clickable so taps fall to find_praise_layout, whose child click is registered
        // below. setChecked only mirrors hasDianzan.
        img.setClickable(false);
        img.setChecked(item.isHasDianzan());
        helper.addOnClickListener(R.id.find_praise_layout);
        // equals is called on longUid, so it must not be null.
        if (item.getLongUid().equals(ConfigUtil.getTdcUserId())) {
            helper.getView(R.id.find_follow_text).setVisibility(android.view.View.GONE);
        } else {
            helper.getView(R.id.find_follow_text).setVisibility(android.view.View.VISIBLE);
            // Text and color are set on both branches because rows are recycled and would
            // otherwise keep the previous post's state.
            if (!item.isHasFollowAuthor()) {
                helper.setText(R.id.find_follow_text, "+ 关注")
                        .setTextColor(R.id.find_follow_text, mContext.getResources().getColor(R.color.find_hard_color));
            } else {
                helper.setText(R.id.find_follow_text, "已关注")
                        .setTextColor(R.id.find_follow_text, mContext.getResources().getColor(R.color.find_main_font_999999));
            }
            helper.addOnClickListener(R.id.find_follow_text);
        }
    }
}
