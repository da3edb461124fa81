/*
 * Binds post search results: the title with the search keyword highlighted, the hit count, a
 * relative modification time and an optional thumbnail. The keyword is read on every bind from the
 * "search" SPUtils store under the key "edit". Whatever saves the query must write it there before
 * results are bound.
 */
package com.renmedor.find.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.find.R;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;
import com.renmedor.find.utils.ParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchPostAdapter extends BaseQuickAdapter<PostsListEntity, BaseViewHolder> {

    public SearchPostAdapter(int layoutResId, @Nullable List<PostsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsListEntity item) {
        SPUtils spUtils = SPUtils.getInstance("search");
        // highlight the searched keyword in the title
        helper.setText(R.id.find_text_post_title, ParseUtils.addFontColor(item.getPostTitle(), spUtils.getString("edit")));
        helper.setText(R.id.find_watch_num, String.valueOf(item.getPostHits()));
        helper.setText(R.id.find_time, FormatCurrentData.getTimeRange(ParseUtils.stampToDate(item.getPostModified())));
        ImageView imageView = (ImageView) helper.getView(R.id.find_img_post);
        // The thumbnail is hidden when getSmeta returns an empty string or the post type is 2;
        // otherwise it is shown and loaded.
        String smeta = ParseUtils.getSmeta(item.getSmeta());
        if (smeta.equals("") || item.getPostsType() == 2) {
            // Both branches set visibility, so a recycled row doesn't keep the previous post's
            // image state.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            FindPicassoLoader.load(smeta, imageView, 2);
        }

    }
}
