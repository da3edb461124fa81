/*
 * Binds user search results: the nickname with the search keyword highlighted, plus an avatar. An
 * item whose icon field is "more" gets a bundled drawable instead of a loaded image.
 */
package com.renmedor.find.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.find.R;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.ParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<MembersVos, BaseViewHolder> {

    public SearchUserAdapter(int layoutResId, @Nullable List<MembersVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersVos item) {
        // Uses the same "search" store and "edit" key as the post results, so both lists highlight
        // the same keyword.
        SPUtils spUtils = SPUtils.getInstance("search");
        helper.setText(R.id.find_text_search_username, ParseUtils.addFontColor(item.getNickname(), spUtils.getString("edit")));

        ImageView imageView = ((ImageView) helper.getView(R.id.find_img_search_user));
        // "more" marks the placeholder entry that opens the full user list
        if (item.getIcon().equals("more")) {
            FindPicassoLoader.loadIcon(R.drawable.ic_search_user_more, imageView);
        } else {
            FindPicassoLoader.loadIcon(item.getIcon(), imageView);
        }
    }
}
