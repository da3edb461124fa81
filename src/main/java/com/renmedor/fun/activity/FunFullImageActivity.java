/*
 * Shows one image full screen with the status bar hidden, and closes when the image is tapped. The
 * imageUrl route parameter is injected from the intent and appended to a fixed base address, then
 * Picasso loads it with a default drawable shown until it arrives.
 */
package com.renmedor.fun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.fun.R;
import com.squareup.picasso.Picasso;

@Route(path = "/fun/FunFullImageActivity")
public class FunFullImageActivity extends BaseActivity {

    @Autowired
    String imageUrl;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_full_image;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStatusBarVisibility(false);
        // Injection must come before the load below, or imageUrl is still null when the address is
        // built.
        ARouter.getInstance().inject(this);
        ImageView view = findViewById(R.id.fun_full_img);

        Picasso.get().load("http://forum.example/" + imageUrl)
                .placeholder(R.drawable.fun_ic_def)
                .into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image behaves like the back key and returns to the previous screen.
                onBackPressed();
            }
        });
    }



    @Override
    protected void onInitData() {

    }
}
