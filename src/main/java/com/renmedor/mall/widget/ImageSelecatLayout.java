/*
 * Switches between two states: an image with a clear button, or a hint text with an add icon.
 * setImage loads a URL and shows the image state. The clear button and both setHint variants
 * return to the hint state by blanking the image. The uploaded-image URL is held in a separate
 * field that callers read and write themselves.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

public class ImageSelecatLayout extends FrameLayout {

    private LinearLayout mImageLayout;
    private ImageView mImage;
    private ImageView mImageClear;
    private LinearLayout mHintLayout;
    private TextView mHintText;
    private ImageView mHintAdd;

    /**
     * Not updated by setImage or by the clear button, so it can differ from the image that is
     * shown.
     */
    private String mUpLoadImageUrl;
    public String getmImageUrl() {
        return mUpLoadImageUrl;
    }
    public void setmImageUrl(String url){
        mUpLoadImageUrl=url;
    }

    public void setImage(String url) {
        ImageLoader.with(getContext())
                .url(Verifier.existence(url))
                .placeHolder(R.mipmap.mall_ic_buycar_def)
                .into(mImage);
        // The clear listener is set again on every call, and clearing leaves mUpLoadImageUrl
        // unchanged.
        mImageClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mImage.setImageDrawable(null);
                mHintLayout.setVisibility(VISIBLE);
                mImageLayout.setVisibility(GONE);
            }
        });
        mImageLayout.setVisibility(VISIBLE);
        mHintLayout.setVisibility(GONE);
    }

    /**
     * The listener is attached to both the hint text and the add icon, so tapping either one fires
     * it.
     */
    public void setHint(String text, OnClickListener listener) {
        mHintText.setText(Verifier.existence(text));
        mHintText.setOnClickListener(listener);
        mHintAdd.setOnClickListener(listener);
        mImage.setImageDrawable(null);
        mHintLayout.setVisibility(VISIBLE);
        mImageLayout.setVisibility(GONE);
    }
    /**
     * Keeps whatever listeners an earlier call set on the hint text and add icon.
     */
    public void setHint(String text) {
        mHintText.setText(Verifier.existence(text));
        mImage.setImageDrawable(null);
        mHintLayout.setVisibility(VISIBLE);
        mImageLayout.setVisibility(GONE);
    }

    public ImageSelecatLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImageSelecatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every construction path inflates the layout.
     */
    public ImageSelecatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with this view as parent and attaches the result, so the child lookups below
        // find the inflated views.
        LayoutInflater.from(getContext())
                .inflate(R.layout.mall_view_imageselect, this);
        mImageLayout = findViewById(R.id.mall_imageselect_imagelayout);
        mImage = findViewById(R.id.mall_imageselect_image);
        mImageClear = findViewById(R.id.mall_imageselect_imageclear);
        mHintLayout = findViewById(R.id.mall_imageselect_hintlayout);
        mHintText = findViewById(R.id.mall_imageselect_hinttext);
        mHintAdd = findViewById(R.id.mall_imageselect_hintadd);
    }

}
