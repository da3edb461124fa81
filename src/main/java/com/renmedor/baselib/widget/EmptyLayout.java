/*
 * Builds a vertical layout that fills its parent, is centred and has 40 dp of padding, holding an
 * image and then a grey 14 sp text line. The image starts hidden, so only the text shows until
 * setImage is called, and setContent fills the text.
 */
package com.renmedor.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-list view: an optional picture above a line of text, centred.
 */
public class EmptyLayout extends LinearLayout {

    private ImageView mImage;
    private TextView mContent;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The 40 dp is converted to pixels by screen density: at density 2 the padding is 80 px,
        // and the text's top margin below is a quarter of that, 20 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        mImage = new ImageView(context);
        // GONE rather than INVISIBLE, so an absent picture takes no room and the text sits alone
        // in the centre.
        mImage.setVisibility(View.GONE);
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#999999"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setGravity(Gravity.CENTER);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = padding / 4;
        addView(mContent, contentParams);
    }

    /**
     * Shows the picture above the text.
     */
    public void setImage(int resId) {
        mImage.setImageResource(resId);
        // Nothing here hides the image again, so a later call only swaps the picture.
        mImage.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }
}
