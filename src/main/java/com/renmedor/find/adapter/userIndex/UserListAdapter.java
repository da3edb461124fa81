/*
 * Binds member rows with a nickname, an avatar and a follow button. The button is hidden on the
 * current user's own row. Otherwise its label and color reflect the attention flag, and taps go to
 * the host as child clicks.
 */
package com.renmedor.find.adapter.userIndex;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.find.R;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.utils.FindPicassoLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<MembersVos, BaseViewHolder> {

    public UserListAdapter(int layoutResId, @Nullable List<MembersVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersVos item) {
        helper.setText(R.id.find_text_username, item.getNickname());
        FindPicassoLoader.loadIcon(item.getIcon(), (ImageView) helper.getView(R.id.find_img_user));

        // the current user can't follow themselves
        if (item.getLongUid().equals(ConfigUtil.getTdcUserId())) {
            helper.getView(R.id.find_text_add_follow).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.find_text_add_follow).setVisibility(View.VISIBLE);

            // Only 0 means not followed; any other value, such as 1, shows the followed label in
            // grey.
            if (item.getIsAttention() == 0) {
                helper.setText(R.id.find_text_add_follow, "+ 关注").setTextColor(R.id.find_text_add_follow, mContext.getResources().getColor(R.color.find_hard_color));
            } else {
                helper.setText(R.id.find_text_add_follow, "已关注").setTextColor(R.id.find_text_add_follow, mContext.getResources().getColor(R.color.find_main_font_999999));
            }

            helper.addOnClickListener(R.id.find_text_add_follow);
        }

    }
}
