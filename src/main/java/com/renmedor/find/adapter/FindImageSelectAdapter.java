/*
 * Displays the pictures chosen for a comment plus one add cell, told apart by a null path. A
 * picked picture loads from its local file and shows a delete button that reports a child click.
 * The add cell shows the add icon and hides that button.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.find.R;
import com.renmedor.find.entity.item.ImageItem;
import com.renmedor.find.utils.FindPicassoLoader;

import java.util.List;

/**
 * The pictures picked for a comment; the item without a path is the add cell.
 */
public class FindImageSelectAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public FindImageSelectAdapter(int layoutResId, @Nullable List<ImageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        if (item.getPath() == null) {
            // Visibility is set in both branches because a recycled row can switch between the add
            // cell and a picture.
            helper.setImageResource(R.id.find_img_select, R.drawable.find_ic_add_image);
            helper.getView(R.id.find_btn_delete_image).setVisibility(View.GONE);
        } else {
            FindPicassoLoader.load("file://" + item.getPath(), helper.getView(R.id.find_img_select), false);
            helper.getView(R.id.find_btn_delete_image).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.find_btn_delete_image);
        }
    }
}
