/*
 * Shows a fixed single-column list built from drawable resource ids, with no network, refresh or
 * click handling. initViewsAndEvents fills the list in initData and then hands it to the adapter
 * in initAdapter.
 */
package com.renmedor.fun.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.fun.R;
import com.renmedor.fun.adapter.FunAppStoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * App Store
 */
public class FunAppStoreFragment extends BaseFragment {

    @BindView(R.id.fun_recycle_activity)
    RecyclerView mRecyclerView;
    private FunAppStoreAdapter funAdapter;
    /**
     * Holds drawable resource ids, one per row, rather than entity objects.
     */
    private List<Integer> mDataList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fun_fragment_app_store;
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
        initData();
        initAdapter();
    }


    private void initData() {

       // The same drawable is added three times, which gives three identical rows.
       mDataList.add(R.drawable.fun_ic_def);
       mDataList.add(R.drawable.fun_ic_def);
       mDataList.add(R.drawable.fun_ic_def);

    }

    private void initAdapter() {
        funAdapter = new FunAppStoreAdapter(R.layout.fun_item_app_store, mDataList);
        funAdapter.openLoadAnimation(4);

        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(funAdapter);
    }

    @Override
    protected void DestroyViewAndThing() {

    }
}
