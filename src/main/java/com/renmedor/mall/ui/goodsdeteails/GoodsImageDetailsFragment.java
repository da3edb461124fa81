/*
 * Shows a product's detail images as ImageViews inside mall_goods_imagedetails_rootlayout.
 * initViewsAndEvents reads the image list from the "image" argument. onFirstUserVisible then adds
 * one ImageView per entry, in list order, each loading its URL.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.periphery.MallProductImageEntity;

import java.util.List;

@Route(path = "/mall/GoodsImageDetailsFragment")
public class GoodsImageDetailsFragment extends BaseFragment {

    @BindView(R.id.mall_goods_imagedetails_rootlayout)
    LinearLayout mRootlayout;


    List<MallProductImageEntity> lists;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_goods_imagedetails;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // The "image" argument must hold a List of MallProductImageEntity. Without it, lists stays
        // null and the loop in onFirstUserVisible throws.
        lists = (List<MallProductImageEntity>) getArguments().getSerializable("image");
    }

    @Override
    protected void onFirstUserVisible() {

        for (MallProductImageEntity entity : lists) {
            addImageview(entity.getUrl());
        }
    }

    private void addImageview(String url) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches the image to the view's bounds, and mall_ic_buycar_def is shown until
        // the URL loads.
        ImageLoader.with(getContext()).url(url).placeHolder(R.mipmap.mall_ic_buycar_def).into(imageView);
        mRootlayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void DestroyViewAndThing() {

    }
}
