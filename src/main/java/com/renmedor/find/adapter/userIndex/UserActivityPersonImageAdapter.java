/*
 * Shows each string in the list as an avatar image URL. It registers the image as a child-click
 * target, so the owning adapter's child-click listener receives the tap with the row position.
 */
package com.renmedor.find.adapter.userIndex;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.find.R;
import com.renmedor.find.utils.FindPicassoLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserActivityPersonImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserActivityPersonImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.find_item_person_icon);
        FindPicassoLoader.loadIcon(item, imageView);
        helper.addOnClickListener(R.id.find_item_person_icon);

    }
}
