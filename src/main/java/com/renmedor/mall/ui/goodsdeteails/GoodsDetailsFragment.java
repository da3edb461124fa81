/*
 * Fragment that lists product images vertically from mdata. initViewsAndEvents creates the adapter
 * over mdata and shows it at once. One onRefresh overload appends URLs from product image
 * entities; the other replaces mdata with a list parsed from JSON. Both then push mdata to the
 * adapter, and the visibility callbacks do nothing.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.ImageAdapter;
import com.renmedor.mall.entity.car.ImageEntity;
import com.renmedor.mall.entity.periphery.MallProductImageEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsFragment extends BaseFragment {
    @BindView(R.id.mall_goodsdetails_recyclerview)
    RecyclerView mRecyclerview;
    private List<ImageEntity> mdata = new ArrayList<>();
    /**
     * Null until initViewsAndEvents runs; both onRefresh overloads check for that, but onNewData
     * does not, so it must only be called once the view is set up.
     */
    private ImageAdapter imageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_goodsdetails;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        imageAdapter = new ImageAdapter(mdata);
        mRecyclerview.setAdapter(imageAdapter);
        onNewData(mdata);
    }

    @Override
    protected void DestroyViewAndThing() {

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

    public void onRefresh(List<MallProductImageEntity> entities) {
        if (entities.size() > 0) {
            for (MallProductImageEntity entity : entities) {
                // Appends without clearing, so two calls with the same two entities leave four
                // entries.
                mdata.add(new ImageEntity(entity.getUrl()));
            }
            if (mdata.size() > 0 && imageAdapter != null) {
                imageAdapter.setNewData(mdata);
            }
        }
    }

    public void onRefresh(String module) {
        if (TextUtils.isEmpty(module)) {
            return;
        }
        // Replaces mdata with a new list; input "[]" yields size 0 and leaves the adapter as it
        // was.
        mdata = new Gson().fromJson(module, new TypeToken<List<ImageEntity>>() {
        }.getType());

        if (mdata.size() > 0 && imageAdapter != null) {
            imageAdapter.setNewData(mdata);
        }
    }

    public void onNewData(List<ImageEntity> newsdata) {
        if (newsdata.size() > 0) {
            imageAdapter.setNewData(newsdata);
        }
    }
}
