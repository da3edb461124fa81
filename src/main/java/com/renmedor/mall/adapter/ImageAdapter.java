/*
 * Shows each ImageEntity in a SubsamplingScaleImageView by having Glide download the image to a
 * local file, then handing that file's Uri to the view.
 */
package com.renmedor.mall.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.ImageEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {

    public ImageAdapter(@Nullable List<ImageEntity> data) {
        super(R.layout.mall_item_imagelayout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageEntity item) {

        final SubsamplingScaleImageView imageView = helper.getView(R.id.mall_imagelayout_image);
        // The previous Glide target is kept in the view's tag under its own id. Clearing it
        // cancels any download still pending for the item this recycled view showed before, so
        // that older result cannot replace the new image.
        Object previous = imageView.getTag(R.id.mall_imagelayout_image);
        if (previous instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<File> target = Glide.with(imageView.getContext()).load(item.getImage()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                //获取到图片
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }
        });
        // Stored so that the next bind of this view can clear it.
        imageView.setTag(R.id.mall_imagelayout_image, target);
    }
}
