/*
 * Shows a vertical list of images in a RecyclerView, and its buy view opens a detail screen
 * through ARouter. mdata is the shared list: initViewsAndEvents builds ImageAdapter around it. The
 * two onRefresh overloads fill it either by appending entity URLs or by replacing it with a list
 * parsed from a JSON string. Both push data to the adapter only once it exists, that is, after
 * initViewsAndEvents has run.
 */
package com.renmedor.mall.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.ImageAdapter;
import com.renmedor.mall.entity.car.ImageEntity;
import com.renmedor.mall.entity.periphery.MallProductImageEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CarShowFragment extends BaseFragment {

    private ImageAdapter imageAdapter;
    /**
     * This is the list object handed to ImageAdapter. onRefresh(String) swaps in a new list, which
     * the adapter then receives only through setNewData.
     */
    private List<ImageEntity> mdata = new ArrayList<>();
    @BindView(R.id.mall_carshow_recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_carshow;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {//创建数据源
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        imageAdapter = new ImageAdapter(mdata);
        // A zero change duration stops image rows from cross-fading when items are updated.
        mRecyclerview.getItemAnimator().setChangeDuration(0);
        mRecyclerview.setAdapter(imageAdapter);
        // Shows entries that onRefresh added before the view existed. An empty mdata makes this
        // call a no-op.
        onNewData(mdata);
    }

    /**
     * Appends one ImageEntity per URL to the existing mdata and does not clear it first. Two calls
     * with 2 items each leave 4 entries. An empty list changes nothing.
     */
    public void onRefresh(List<MallProductImageEntity> lists) {
        if (lists.size() > 0) {
            for (MallProductImageEntity mallProductImageEntity : lists) {
                mdata.add(new ImageEntity(mallProductImageEntity.getUrl()));
            }
            // The adapter check lets this run before initViewsAndEvents. The entries stay in mdata
            // and are shown once the view is set up.
            if (mdata.size() > 0 && imageAdapter != null) imageAdapter.setNewData(mdata);
        }
    }


    public void onRefresh(String url) {
        Gson gson = new Gson();
        // Parses a JSON array of ImageEntity objects and replaces mdata with the result,
        // discarding earlier entries.
        mdata = gson.fromJson(url, new TypeToken<List<ImageEntity>>() {
        }.getType());
        // Gson returns null for a null or empty string, so an empty list is used instead.
        if (mdata == null) mdata = new ArrayList<>();
        if (mdata.size() > 0 && imageAdapter != null) imageAdapter.setNewData(mdata);
    }

    /**
     * A non-empty list goes straight to imageAdapter, so it must already exist. An empty list
     * leaves the adapter's current data in place.
     */
    public void onNewData(List<ImageEntity> lists) {
        if (lists.size() > 0) {
            imageAdapter.setNewData(lists);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }


    @OnClick(R.id.mall_carshow_buy)
    public void onViewClicked() {
        // The path must match the @Route path declared on the target activity.
        ARouter.getInstance().build("/mall/EDetailsActivity").navigation();
    }
}
