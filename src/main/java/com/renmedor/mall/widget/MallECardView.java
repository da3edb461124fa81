/*
 * Header view for the e-card section: a banner image and an action text, inflated into a vertical
 * layout. Callers load the banner and attach click handlers to the image and the action text
 * through the setters.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.mall.R;

/**
 * e卡的头
 */
public class MallECardView extends LinearLayout {

    private ImageView image;
    private TextView immediately;

    /**
     * The same drawable serves as placeholder and error image, so a failed load still shows the
     * default banner. Each call replaces the image's click listener.
     */
    public void setOnImageUrl(Context context, String imageUrl,OnClickListener listener){
        ImageLoader.with(context)
                .url(imageUrl)
                .placeHolder(R.mipmap.mall_ic_home_hotebg)
                .error(R.mipmap.mall_ic_home_hotebg)
                .into(image);
        image.setOnClickListener(listener);
    }

    public void setOnClickImmediatelyListenter(OnClickListener listener){
        immediately.setOnClickListener(listener);
    }

    public MallECardView(Context context) {
        this(context,null);
    }

    public MallECardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MallECardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the constructor chain, so image and immediately are set before any setter can be
     * called.
     */
    private void initView(){
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_ecard, this);
        image = findViewById(R.id.mall_ecard_eimage);
        immediately = findViewById(R.id.mall_ecard_immediately);
    }

    public void setOnClickTestDriveListenter(OnClickListener listener){

    }


}
