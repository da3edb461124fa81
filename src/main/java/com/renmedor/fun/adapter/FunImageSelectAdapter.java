/*
 * Binds the picked pictures and the add cell in one list, where a null path marks the add cell.
 * Only picture rows show a delete button and register it as a child click.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.item.ImageItem;
import com.renmedor.fun.utils.FunPicassoLoader;

import java.util.List;

/**
 * The pictures picked for a comment; the item without a path is the add cell.
 */
public class FunImageSelectAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public FunImageSelectAdapter(int layoutResId, @Nullable List<ImageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        // Both branches set the delete button's visibility, because rows are recycled. Without the
        // GONE in this branch, an add cell drawn into a former picture row would still show a
        // delete button.
        if (item.getPath() == null) {
            helper.setImageResource(R.id.fun_img_select, R.drawable.find_ic_add_image);
            helper.getView(R.id.fun_btn_delete_image).setVisibility(View.GONE);
        } else {
            FunPicassoLoader.load("file://" + item.getPath(), helper.getView(R.id.fun_img_select), false);
            helper.getView(R.id.fun_btn_delete_image).setVisibility(View.VISIBLE);
            // The delete child click is registered only on picture rows, so the add cell never
            // reports a delete tap.
            helper.addOnClickListener(R.id.fun_btn_delete_image);
        }
    }
}
