/*
 * Runs a two-stage search for parking and charging resources around a point passed in the
 * launching intent, filling one paged list. Pressing the keyboard's search action resets paging
 * and calls onSearch, which pages through the backend equipment API by name. Once a backend page
 * comes back short or the request fails, isLoadPoi switches further load-more requests to
 * onSearchPoi, an AMap keyword POI search around the same point. Both sources wrap results in
 * SearchPoiEntity rows (type 1 for equipment, type 2 for POIs), and tapping a row opens
 * PoiMapActivity at its coordinates.
 */
package com.renmedor.car.ui.equipment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.car.R;
import com.renmedor.car.adapter.SearchEquipmentAdapter;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.entity.equipment.SearchPoiEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.equipment.LikeEquipmentApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, the same routing used to open the map screen on item
 * clicks.
 */
@Route(path = "/car/SearchEquipmentActivity")
public class SearchEquipmentActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    EditText mContent;
    PoiSearch mPoiSearch;
    PoiSearch.Query mQuery;
    @BindView(R.id.car_search_qeuipment_recyclerview)
    RecyclerView mRecyclerView;
    private static final int LEFT_MUENU_ONE = 1;
    /**
     * Centre of the POI search area, read from the launching intent in onInitData.
     */
    private double lat, lng;
    private List<SearchPoiEntity> mList;
    private SearchEquipmentAdapter mAdapter;
    /**
     * Backend page counter; only onLoadMoreRequested increments it and the search action resets it
     * to 1.
     */
    private Integer pageNum = 1;
    /**
     * POI page counter, handled the same way as pageNum.
     */
    private Integer mPoiPageNum = 1;
    /**
     * Chooses the source for the next load-more request: false means backend equipment, true means
     * AMap POIs.
     */
    private boolean isLoadPoi = false;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_search_equipment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        addTitle(getSearchEdittext());
        addBack();
        addTextMenu(LEFT_MUENU_ONE, "取消", this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SearchEquipmentAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested once the list scrolls to within 5 items of its
        // end.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setPreLoadNumber(5);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onInitData() {
        mList = new ArrayList<>();
        // Both coordinates default to 0 when the extras are absent.
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
    }

    private EditText getSearchEdittext() {
        Drawable drawable = getResources().getDrawable(R.mipmap.car_ic_map_search);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mContent = new EditText(SearchEquipmentActivity.this);
        // Takes three fifths of the screen width, e.g. 1080 px gives 648 px.
        mContent.setWidth(DisplayUtil.getScreenWidth(this) * 3 / 5);
        mContent.setBackground(getResources().getDrawable(R.drawable.car_shape_search));
        mContent.setCompoundDrawables(drawable, null, null, null);
        mContent.setTextColor(getResources().getColor(R.color.car_color_cccccc));
        mContent.setCompoundDrawablePadding(10);
        mContent.setTextSize(12);
        mContent.setHint("搜索目的地附近的停车充电资源");
        mContent.setPadding(DisplayUtil.dip2px(this, 10f), DisplayUtil.dip2px(this, 10f),
                DisplayUtil.dip2px(this, 10f), DisplayUtil.dip2px(this, 10f));
        mContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mContent.setInputType(InputType.TYPE_CLASS_TEXT);
        mContent.setSingleLine(true);
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A new search restarts both sources at page 1 and goes back to backend results
                // first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPoiPageNum = 1;
                    pageNum = 1;
                    isLoadPoi = false;
                    onSearch();
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });
        return mContent;
    }

    private void onSearch() {
        // Text is trimmed, so input made only of spaces is rejected as empty.
        String str = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("搜索内容不可为空");
            return;
        }

        //开始上报埋点
        try {
            JSONObject obj = new JSONObject();
            obj.put("页面分类", "停车充电");
            obj.put("触发页面", "使用搜索功能");
            obj.put("触发位置", "停车充电-使用搜索");
            obj.put("事件编号", "13");
            Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-使用搜索", obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //结束上报埋点

        mContent.clearFocus();
        // The keyboard is hidden on every call, including load-more pages.
        KeyboardUtils.hideSoftInput(this);
        LikeEquipmentApi api = new LikeEquipmentApi(this);
        api.setPageNum(pageNum);
        api.setPageSize(10);
        api.setChargeName(str);
        api.setBaseCallBack(new CarCallBack<List<NEquipmentEntity>>() {
                    @Override
                    protected void onFail(String message) {
                        // A failure on the first page clears old results; on later pages, rows
                        // already loaded stay and POI rows are appended after them.
                        if (pageNum == 1) {
                            mAdapter.setNewData(new ArrayList<SearchPoiEntity>());
                        }
                        // After a backend failure the code moves to POI results and starts that
                        // search at once.
                        isLoadPoi = true;
                        onSearchPoi();
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        // Ends the adapter's loading state whether the request succeeded or
                        // failed.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(List<NEquipmentEntity> nEquipmentEntities) {
                        // Page 1 replaces the whole list; later pages append to it.
                        if (pageNum == 1) {
                            mAdapter.setNewData(new ArrayList<SearchPoiEntity>());
                        }
                        for (NEquipmentEntity nEquipmentEntity : nEquipmentEntities) {
                            SearchPoiEntity mSearchPoiEntity = new SearchPoiEntity();
                            mSearchPoiEntity.setEquipment(nEquipmentEntity);
                            mSearchPoiEntity.setItemType(1);
                            mAdapter.addData(mSearchPoiEntity);
                        }
                        // A page with fewer than 10 items is taken as the last backend page, so
                        // later load-more requests go to POIs.
                        if (nEquipmentEntities.size() < 10) {
                            isLoadPoi = true;
                            // The POI search starts at once only when the list is still empty,
                            // e.g. 0 backend results on page 1; otherwise it waits for the next
                            // load-more request.
                            if (mAdapter.getData().size() == 0) {
                                onSearchPoi();
                            }
                        }
                    }
                }).ToHttp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case LEFT_MUENU_ONE:
                mContent.setText("");
                mContent.clearFocus();
                // Empties the adapter's list in place, then redraws the view; the page counters
                // are not reset here but on the next search action.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page of whichever source is currently active.
        if (isLoadPoi) {
            mPoiPageNum++;
            onSearchPoi();
        } else {
            pageNum++;
            onSearch();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchPoiEntity mSearchPoiEntity = (SearchPoiEntity) adapter.getData().get(position);
        // Type 1 rows hold backend equipment; type 2 rows hold an AMap PoiItem.
        if (mSearchPoiEntity.getItemType() == 1) {
            NEquipmentEntity item = mSearchPoiEntity.getEquipment();
            // Station coordinates come as strings and are parsed here, so non-numeric values throw
            // NumberFormatException.
            double lat = Double.valueOf(item.getStationLat());
            double lng = Double.valueOf(item.getStationLng());
            String title = item.getStationName();
            ARouter.getInstance()
                    .build("/car/PoiMapActivity")
                    .withDouble("lat", lat)
                    .withDouble("lng", lng)
                    .withString("title", title)
                    .withSerializable("type", 1)
                    .withSerializable("equipment", mSearchPoiEntity.getEquipment())
                    .navigation();
        } else if (mSearchPoiEntity.getItemType() == 2) {
            PoiItem item = mSearchPoiEntity.getPoiItem();
            double lat = Double.valueOf(item.getLatLonPoint().getLatitude());
            double lng = Double.valueOf(item.getLatLonPoint().getLongitude());
            String title = item.getTitle();
            ARouter.getInstance()
                    .build("/car/PoiMapActivity")
                    .withDouble("lat", lat)
                    .withDouble("lng", lng)
                    .withString("title", title)
                    .withSerializable("type", 2)
                    .withParcelable("poi", mSearchPoiEntity.getPoiItem())
                    .navigation();
        }
    }

    private void onSearchPoi() {
        String str = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("搜索内容不可为空");
            return;
        }
        // Empty category and city arguments, so only the keyword and the bound below restrict the
        // query.
        mQuery = new PoiSearch.Query(str, "", "");
        mQuery.setPageSize(10);// 设置每页返回多少条数据
        mQuery.setPageNum(mPoiPageNum);// 设置查询页码
        mPoiSearch = new PoiSearch(this, mQuery);
        // Limits results to 10000 metres around the intent coordinates.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 10000));
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Clears the loading state before the result code is checked.
                mAdapter.loadMoreComplete();
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    LogUtils.d(poiResult.getPois().toString());
                    for (PoiItem poiItem : poiResult.getPois()) {
                        SearchPoiEntity mSearchPoiEntity = new SearchPoiEntity();
                        mSearchPoiEntity.setPoiItem(poiItem);
                        mSearchPoiEntity.setItemType(2);
                        mAdapter.addData(mSearchPoiEntity);
                    }
                    // A page shorter than the page size of 10 ends paging; any error code ends it
                    // as well.
                    if (poiResult.getPois().size() < 10) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        mPoiSearch.searchPOIAsyn();
    }
}
