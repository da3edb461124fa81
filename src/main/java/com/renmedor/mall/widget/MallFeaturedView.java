/*
 * Shows three featured tiles, each an image plus two text lines. Callers fill the tiles through
 * setters that return the view, so the calls can be chained. initView runs from every constructor
 * and binds all nine child views from the inflated layout, so the setters and getters work as soon
 * as the view exists. The getters read title text back through Verifier.existence.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

/**
 * PackageName: com.renmedor.mall.widget
 * FileName:    MallFeaturedView
 */

public class MallFeaturedView extends LinearLayout {
    /**
     * The hot, choiceness and good tiles each have one image, and only the images receive click
     * listeners.
     */
    private ImageView mHotImage, mChoicenessImage, mGoodImage;//热销图，精选图，口碑图
    private TextView mHotTitle, mHotDescribe, mChoiceness, mChoicenessTitle, mGood, mGoodTitle;// 热销标题，热销描述，精选标题，精选描述,口碑标题，口碑名称

    /**
     * Returns whatever the hot title view currently shows, whether it came from setmHotTitle or
     * from the layout.
     */
    public String getmHotTitle() {
        return Verifier.existence(mHotTitle.getText().toString());
    }

    public String getmChoicenessTitle() {
        return Verifier.existence(mChoicenessTitle.getText().toString());
    }

    public String getmGoodTitle() {
        return Verifier.existence(mGoodTitle.getText().toString());
    }

    /**
     * Only the image view gets the listener. Passing null removes it.
     */
    public MallFeaturedView setHotClickListenter(OnClickListener l) {
        mHotImage.setOnClickListener(l);
        return this;
    }

    public MallFeaturedView setChoicenessClickListenter(OnClickListener l) {
        mChoicenessImage.setOnClickListener(l);
        return this;
    }

    public MallFeaturedView setGoodClickListenter(OnClickListener l) {
        mGoodImage.setOnClickListener(l);
        return this;
    }

    /**
     * Loads the url into the hot image through ImageLoader, using the caller's context rather than
     * this view's own.
     */
    public MallFeaturedView setmHotImage(Context context, String url) {
        ImageLoader.with(context).url(url).into(mHotImage);
        return this;
    }

    public MallFeaturedView setmHotTitle(String hotTitle) {
        mHotTitle.setText(hotTitle);
        return this;
    }

    public MallFeaturedView setmHotDescribe(String hotDescribe) {
        mHotDescribe.setText(hotDescribe);
        return this;
    }

    public MallFeaturedView setmChoicenessImage(Context context, String url) {
        ImageLoader.with(context).url(url).into(mChoicenessImage);
        return this;
    }

    /**
     * mChoiceness and mChoicenessTitle are separate views, and getmChoicenessTitle reads only the
     * latter.
     */
    public MallFeaturedView setmChoiceness(String choiceness) {
        mChoiceness.setText(choiceness);
        return this;
    }

    public MallFeaturedView setmChoicenessTitle(String choicenessTitle) {
        mChoicenessTitle.setText(choicenessTitle);
        return this;
    }

    public MallFeaturedView setmGoodImage(Context context, String url) {
        ImageLoader.with(context).url(url).into(mGoodImage);
        return this;
    }

    /**
     * mGood and mGoodTitle are separate views, and getmGoodTitle reads only the latter.
     */
    public MallFeaturedView setmGood(String good) {
        mGood.setText(good);
        return this;
    }

    public MallFeaturedView setmGoodTitle(String goodTitle) {
        mGoodTitle.setText(goodTitle);
        return this;
    }

    public MallFeaturedView(Context context) {
        this(context, null);
    }

    public MallFeaturedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallFeaturedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 添加视图
     */
    private void initView() {
        // Inflating with this view as root attaches the layout's views as children of this
        // vertical LinearLayout, so findViewById can bind them right away.
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_featured, this);
        mHotImage = (ImageView) findViewById(R.id.mall_featured_hotimage);
        mHotTitle = (TextView) findViewById(R.id.mall_featured_hotTitle);
        mHotDescribe = (TextView) findViewById(R.id.mall_featured_hotdescribe);
        mChoicenessImage = (ImageView) findViewById(R.id.mall_featured_choicenessimage);
        mChoicenessTitle = (TextView) findViewById(R.id.mall_featured_choicenesstitle);
        mChoiceness = (TextView) findViewById(R.id.mall_featured_choiceness);
        mGoodImage = (ImageView) findViewById(R.id.mall_featured_goodimage);
        mGoodTitle = (TextView) findViewById(R.id.mall_featured_goodtitle);
        mGood = (TextView) findViewById(R.id.mall_featured_good);
    }
}
