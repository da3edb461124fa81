/*
 * Nothing is loaded during data setup; the source is chosen when the view is built, where a
 * non-null imageFile wins over imageUrl.
 */
package com.renmedor.find.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.find.R;
import com.renmedor.find.utils.FindPicassoLoader;

/**
 * One picture full screen: extra "imageFile" (a local path) or "imageUrl".
 */
@Route(path = "/find/FindFullImageActivity")
public class FindFullImageActivity extends BaseActivity {

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_full_image;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        addBack();
        ImageView image = findViewById(R.id.find_img_full);
        String imageFile = getIntent().getStringExtra("imageFile");
        if (imageFile != null) {
            FindPicassoLoader.load("file://" + imageFile, image, false);
        } else {
            // With neither extra present, this passes null to the loader.
            FindPicassoLoader.load(getIntent().getStringExtra("imageUrl"), image);
        }
    }
}
