/*
 * Loads each picture url of a comment into the row's image view through FindPicassoLoader.load.
 * The list holds plain url strings, one per row, and the rows register no clicks.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.find.R;
import com.renmedor.find.utils.FindPicassoLoader;

import java.util.List;

/**
 * The pictures of a comment (urls).
 */
public class FindImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FindImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FindPicassoLoader.load(item, helper.getView(R.id.find_img_comment));
    }
}
