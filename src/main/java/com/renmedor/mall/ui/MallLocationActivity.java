/*
 * Lets the user pick a province and then a city, and returns both to the calling activity. One
 * RecyclerView switches between ProvinceAdapter and CityAdapter. onInitData creates both adapters
 * with empty lists, so it must run before onInitView, which attaches the province adapter and
 * starts getLocation to fill it. Tapping a province loads that province's cities into the city
 * adapter, shows them and records the province. Tapping a city records it, puts both names and
 * codes in the result Intent with RESULT_OK and finishes. The province header resets the screen to
 * the province list.
 */
package com.renmedor.mall.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.location.CityAdapter;
import com.renmedor.mall.adapter.location.ProvinceAdapter;
import com.renmedor.mall.entity.location.MallCityEntity;
import com.renmedor.mall.entity.location.MallProvinceEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.location.QueryLocationCodeApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换地点（省、市选择）
 */
@Route(path = "/mall/MallLocationActivity")
public class MallLocationActivity extends BaseActivity {
    public static final int BACK_MALL_LOCATION_ACTIVITY = 1;
    /**
     * Extra key under which the chosen city name is returned. The codes and the province name use
     * their own literal keys.
     */
    public static final String REQUEST_MALL_LOCATION_ACTIVITY = "LOCATION";
    @BindView(R.id.mall_location_province)
    TextView mProvince;
    @BindView(R.id.mall_location_city)
    TextView mCity;
    @BindView(R.id.mall_location_recyclerview)
    RecyclerView mRecyclerview;
    private List<MallProvinceEntity> lists;

    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    /*省份*/
    private int mProvinceCode;
    /**
     * The province code and name are kept from the province tap so that the city tap can return
     * them together.
     */
    private String mProvinceName;
    /*市*/
    private int mCityCode;
    private String mCityName;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_location;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("切换地点");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The province list is shown first. It stays empty until the getLocation callback calls
        // setNewData.
        mRecyclerview.setAdapter(mProvinceAdapter);
        getLocation();
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setBounds is needed because setCompoundDrawables draws nothing for a drawable
                // without bounds. The checked icon marks this header as chosen.
                Drawable drawable = getResources().getDrawable(R.mipmap.mall_ic_checkbox);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                String provinceName = mProvinceAdapter.getData().get(position).getProvinceName();
                // Fills the city adapter with the tapped province's cities and then swaps it into
                // the RecyclerView, so the next row tap reaches the city listener.
                mCityAdapter.setNewData(mProvinceAdapter.getData().get(position).getCityList());
                mRecyclerview.setAdapter(mCityAdapter);
                mProvince.setText("请选择（省）：" + provinceName);
                mProvince.setTextColor(getResources().getColor(R.color.mall_main_font_28cc82));
                mProvince.setCompoundDrawables(null, null, drawable, null);
                // Both values are read from the adapter's current data at the same position, so
                // they match the row just tapped.
                mProvinceCode = mProvinceAdapter.getData().get(position).getProvinceId();
                mProvinceName = mProvinceAdapter.getData().get(position).getProvinceName();

            }
        });
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same bounds rule as in the province listener: without setBounds the icon would
                // not be drawn.
                Drawable drawable = getResources().getDrawable(R.mipmap.mall_ic_checkbox);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                String cityName = mCityAdapter.getData().get(position).getCityName();
                mCity.setText("请选择（市）：" + cityName);
                mCity.setTextColor(getResources().getColor(R.color.mall_main_font_28cc82));
                mCity.setCompoundDrawables(null, null, drawable, null);
                // The city listener is reached only after a province tap has switched the adapter,
                // so the province fields are already set here.
                mCityCode = mCityAdapter.getData().get(position).getCityId();
                mCityName = mCityAdapter.getData().get(position).getCityName();
                // The caller reads the city name under LOCATION, and the province and city codes
                // and names under the four literal keys, with exactly these strings.
                Intent intent = new Intent();
                intent.putExtra(REQUEST_MALL_LOCATION_ACTIVITY, cityName);
                intent.putExtra("mProvinceCode", mProvinceCode);
                intent.putExtra("mProvinceName", mProvinceName);
                intent.putExtra("mCityCode", mCityCode);
                intent.putExtra("mCityName", mCityName);
                setResult(RESULT_OK, intent);
                // finish right after setResult returns the Intent to the caller, and the screen
                // closes after one city pick.
                finish();

            }
        });
    }

    @Override
    protected void onInitData() {
        lists = new ArrayList<>();
        mProvinceAdapter = new ProvinceAdapter(lists);
        mCityAdapter = new CityAdapter(new ArrayList<MallCityEntity>());

    }

    /**
     * Handles clicks on both header TextViews, told apart by view id.
     */
    @OnClick({R.id.mall_location_province, R.id.mall_location_city})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mall_location_province) {
            // The unchecked icon and the default colour put both headers back to their bare
            // prompts while the province list is shown again.
            Drawable drawable = getResources().getDrawable(R.mipmap.mall_ic_checkbox_u);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRecyclerview.setAdapter(mProvinceAdapter);
            mProvince.setText("请选择（省）：");
            mProvince.setTextColor(getResources().getColor(R.color.mall_font_333333));
            mProvince.setCompoundDrawables(null, null, drawable, null);
            mCity.setText("请选择（市）：");
            mCity.setTextColor(getResources().getColor(R.color.mall_font_333333));
            mCity.setCompoundDrawables(null, null, drawable, null);
        } else if (id == R.id.mall_location_city) {
            // The trimmed text equals the bare prompt after a reset, and then the user is asked to
            // pick a province first. Otherwise a city-header click does nothing, because the city
            // list is shown by the province tap.
            if ("请选择（省）：".equals(mProvince.getText().toString().trim())) {
                ToastUtils.showShort("请选择省份");
            }
        }
    }

    /**
     * 获取地址信息
     */
    private void getLocation() {
        // Requests the provinces, each carrying its own city list. Only onSuccess is overridden
        // here, and it replaces the province adapter's data with the response.
        new QueryLocationCodeApi(this).setBaseCallBack(
                new MallCallBack<List<MallProvinceEntity>>() {
                    @Override
                    protected void onSuccess(List<MallProvinceEntity> listResponse) {
                        mProvinceAdapter.setNewData(listResponse);
                    }
                }

        ).ToHttp();
    }
}
