/*
 * A CardView showing one line of order text with an icon that switches between two states.
 * initView, reached from every constructor, inflates the layout and caches the text and image
 * views that setContent then updates.
 */
package com.renmedor.me.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.me.R;

public class MeOrderCardView extends CardView {

    private TextView content;

    private ImageView image;

    public void setContent(String txt, boolean flag) {
        // The text goes through Verifier.existence instead of being set raw.
        content.setText(Verifier.existence(txt));
        // true selects me_ic_order_look and false selects me_ic_order_look_u. Each call replaces
        // the previous image.
        image.setImageResource(flag ? R.mipmap.me_ic_order_look : R.mipmap.me_ic_order_look_u);

    }


    public MeOrderCardView(@NonNull Context context) {
        this(context, null);
    }

    public MeOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_view_order_cardview, this);
        content = (TextView) findViewById(R.id.me_order_cardview_content);
        image = (ImageView) findViewById(R.id.me_order_cardview_image);
    }

}
