/*
 * Fragment that shows a vertical list of images fed from JSON strings. initViewsAndEvents creates
 * the adapter over the shared lists field. onGoodsRefresh and onRefresh fill lists from JSON and
 * push it to the adapter, and each time the fragment becomes visible onNewData pushes lists again.
 * Empty input, or a parsed list with no entries, leaves the adapter untouched.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.ImageAdapter;
import com.renmedor.mall.entity.car.GoodImageEntity;
import com.renmedor.mall.entity.car.ImageEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/GoodsConfigFragment")
public class GoodsConfigFragment extends BaseFragment {

    @BindView(R.id.mall_goodsconfig_recyclerview)
    RecyclerView mRecyclerview;

    private List<ImageEntity> lists = new ArrayList<>();
    /**
     * Non-null from construction, so the imageAdapter != null checks below already pass before
     * initViewsAndEvents replaces it with an adapter over lists.
     */
    private ImageAdapter imageAdapter = new ImageAdapter(null);
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_goodsconfig;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        imageAdapter = new ImageAdapter(lists);
        mRecyclerview.setAdapter(imageAdapter);
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Re-sends whatever lists holds, so data parsed before the fragment became visible is
        // shown once it is.
        onNewData(lists);
    }

    @Override
    protected void onUserVisible() {
        onNewData(lists);
    }

    @Override
    protected void onUserInvisible() {

    }

    public void onNewData(List<ImageEntity> newsdata) {
        // An empty list is ignored, so this never clears what the adapter already shows.
        if (newsdata.size() > 0 && imageAdapter != null) {
            imageAdapter.setNewData(newsdata);
        }
    }

    /**
     * Replaces the images with the parsed list, so calling it again shows each image once.
     */
    public void onGoodsRefresh(String module) {
        if (TextUtils.isEmpty(module)) {
            return;
        }
        List<GoodImageEntity> mdata = new Gson().fromJson(module, new TypeToken<List<GoodImageEntity>>() {
        }.getType());
        // Each parsed GoodImageEntity is reduced to a new ImageEntity holding only its URL; for
        // example a JSON array of three objects yields three entries.
        lists.clear();
        for (GoodImageEntity entity:mdata){
            lists.add(new ImageEntity(entity.getUrl()));
        }

        if (lists.size() > 0 && imageAdapter != null) {
            imageAdapter.setNewData(lists);
        }
    }

    /**
     * Replaces lists with the parsed list, as onGoodsRefresh does with its own entries.
     */
    public void onRefresh(String module) {
        if (TextUtils.isEmpty(module)) {
            return;
        }
        // Assigns a new list object instead of refilling the existing one, and later visibility
        // calls send this new list. For input "[]" the size is 0 and the adapter is not updated.
        lists = new Gson().fromJson(module, new TypeToken<List<ImageEntity>>() {
        }.getType());

        if (lists.size() > 0 && imageAdapter != null) {
            imageAdapter.setNewData(lists);
        }
    }
}
