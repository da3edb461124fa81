/*
 * Shows the comment-history layout; apart from naming that layout, each hook here is empty, so
 * this fragment loads and binds no data.
 */
package com.renmedor.find.fragment.userIndex;

import android.view.View;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.find.R;

public class CommentHistoryFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_post_comment;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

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
    protected void DestroyViewAndThing() {

    }
}
