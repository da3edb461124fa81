package com.renmedor.find.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.find.R;
import com.renmedor.find.utils.FindPicassoLoader;

/**
 * Shows the photo given in the extra "imageUrl".
 */
@Route(path = "/find/DragPhotoActivity")
public class DragPhotoActivity extends BaseActivity {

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
        FindPicassoLoader.load(getIntent().getStringExtra("imageUrl"), image);
    }
}
