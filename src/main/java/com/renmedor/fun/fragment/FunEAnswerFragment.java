/*
 * Displays one static drawable in fun_fragment_img through Picasso. fit() waits until the
 * ImageView has been measured and then resizes the image to its bounds. The lifecycle hooks do
 * nothing.
 */
package com.renmedor.fun.fragment;

import android.view.View;
import android.widget.ImageView;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.fun.R;
import com.squareup.picasso.Picasso;

/**
 *问答题
 */
public class FunEAnswerFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fun_fragment_eanswer;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(View view) {
        Picasso.get()
                .load(R.drawable.ic_fragment_eda)
                .fit()
                .into((ImageView) getView().findViewById(R.id.fun_fragment_img));
    }

    @Override
    protected void DestroyViewAndThing() {

    }
}
