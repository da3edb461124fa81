/*
 * Supplies banner slides as ImageViews: createImageView builds a view capped to the screen width,
 * then displayImage loads the banner entity's image URL into it through ImageLoader with full disk
 * caching.
 */
package com.renmedor.mall.image;

import android.content.Context;
import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.mall.entity.home.MallHomeBannerEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        MallHomeBannerEntity entity = (MallHomeBannerEntity) path;
        // Each banner data item must be a MallHomeBannerEntity, or the cast above throws
        // ClassCastException.
        ImageLoader.with(context)
                .url(entity.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // Height is capped at screen width / 1.875, so a 1080 px wide screen allows at most 1080 x
        // 576.
        imageView.setMaxWidth(DisplayUtil.getScreenWidth(context));
        //设置图片最高高度
        imageView.setMaxHeight((int) (DisplayUtil.getScreenWidth(context)/1.875));
        return imageView;
    }
}
