/*
 * Binds a user's post cards: author name, title, relative modification time, hit, comment and like
 * counts, the author avatar, an optional content image and a like indicator. The indicator mirrors
 * the post's like flag, and the follow text is always hidden in this list.
 */
package com.renmedor.find.adapter.userIndex;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.find.R;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;
import com.renmedor.find.utils.ParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

public class UserPostAdapter extends BaseQuickAdapter<PostsListEntity, BaseViewHolder> {
    public UserPostAdapter(int layoutResId, @Nullable List<PostsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsListEntity item) {
        helper.setText(R.id.find_user, item.getNicename());
        helper.setText(R.id.find_title, item.getPostTitle());
        helper.setText(R.id.find_time, FormatCurrentData.getTimeRange(ParseUtils.stampToDate(item.getPostModified())));
        helper.setText(R.id.find_watch_num, String.valueOf(item.getPostHits()));
        helper.setText(R.id.find_comment_num, String.valueOf(item.getCommentCount()));
        helper.setText(R.id.find_praise_num, String.valueOf(item.getPostLike()));
        FindPicassoLoader.loadIcon(item.getIcon(), (ImageView) helper.getView(R.id.find_user_img));
        // The content image is shown only when getSmeta returns a non-empty string. Visibility is
        // set in both branches for recycled rows.
        String smeta = ParseUtils.getSmeta(item.getSmeta());
        if (!smeta.equals("")) {
            helper.getView(R.id.find_content_img).setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) helper.getView(R.id.find_content_img);
            // Caps the height at 0.518 of the screen width minus 40dp; on a 1080px screen at
            // density 3 that is (1080 - 120) * 0.518 = 497px after truncation.
            imageView.setMaxHeight((int) ((Utils.getScreenWidth(mContext) - Utils.dp2px(mContext, 40)) * 0.518));
            FindPicassoLoader.load(smeta, imageView, 2);

        } else {
            helper.getView(R.id.find_content_img).setVisibility(View.GONE);
        }

        // clicks are handled by the surrounding praise layout
        ShineButton shineButton = (ShineButton) helper.getView(R.id.find_praise_img);
        shineButton.setClickable(false);
        // The checked state is reapplied from isHasDianzan on every bind, so a recycled card
        // doesn't keep another post's like state.
        if (item.isHasDianzan()) {
            shineButton.setChecked(true);
        } else {
            shineButton.setChecked(false);
        }

        helper.addOnClickListener(R.id.find_praise_layout);
        helper.getView(R.id.find_follow_text).setVisibility(View.GONE);
    }
}
