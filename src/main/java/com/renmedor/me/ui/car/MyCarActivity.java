/*
 * Shows the user's vehicle details. onInitView starts two independent requests. One fetches
 * vehicle info, fills plate, type, VIN and dates, then chains a VIN-based request that fills the
 * electricity field. The other fetches insurance contacts and fills the company name. Only the
 * first request shows and dismisses the loading indicator.
 */
package com.renmedor.me.ui.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.entity.car.CarDetailEntity;
import com.renmedor.me.entity.car.CarInfoEntity;
import com.renmedor.me.entity.car.InsuranceEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.InsuranceTelephoneApi;
import com.renmedor.me.network.api.QueryCarApi;
import com.renmedor.me.network.api.py.GetvehicleInfoByPhoneApi;

import java.util.List;

/**
 * 我的车辆
 */
@Route(path = "/me/MyCarActivity")
public class MyCarActivity extends BaseActivity {

    @BindView(R2.id.me_mycar_electricity)
    TextView mElectricity;
    @BindView(R2.id.me_mycar_plate)
    TextView mPlate;
    @BindView(R2.id.me_mycar_type)
    TextView mType;
    @BindView(R2.id.me_mycar_vin)
    TextView mVin;
    @BindView(R2.id.me_mycar_buytime)
    TextView mBuytime;
    @BindView(R2.id.me_mycar_bindtime)
    TextView mBindtime;
    @BindView(R2.id.me_mycar_company)
    TextView mCompany;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_my_car;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("我的车辆");
        // The two calls do not wait for each other, so the insurance result may arrive before or
        // after the vehicle info.
        onGetCarInfo();
        onInsuranceTelephone();
    }

    @Override
    protected void onInitData() {
    }

    /**
     * 获取车辆详情
     */
    private void onGetCarInfo() {
        // The loading indicator covers only this request; onComplete dismisses it, and the chained
        // VIN query runs without one.
        onShowLoading();
        GetvehicleInfoByPhoneApi api = new GetvehicleInfoByPhoneApi(this);
        api.setBaseCallBack(new MeCallBack<CarInfoEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CarInfoEntity carInfoEntity) {
                mPlate.setText(Verifier.existence(carInfoEntity.getPlate()));
                // Only type 1 shows "标配"; every other value, including 0, shows "高配".
                mType.setText(carInfoEntity.getType() == 1 ? "标配" : "高配");
                mVin.setText(Verifier.existence(carInfoEntity.getVin()));
                mBuytime.setText(Verifier.existence(carInfoEntity.getBoughtTime()));
                mBindtime.setText(Verifier.existence(carInfoEntity.getBindTime()));
                // The detail query needs the VIN from this response, so it can only start here; if
                // this request fails, the electricity field is never filled.
                onQueryCar(carInfoEntity.getVin());
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        });
        api.ToHttp();
    }

    /**
     * 获取车辆详情
     */
    private void onQueryCar(String vin) {
        QueryCarApi api = new QueryCarApi(this);
        api.setVin(vin);
        api.setBaseCallBack(new MeCallBack<CarDetailEntity>() {
            @Override
            protected void onSuccess(CarDetailEntity o) {
                // The electricity text comes from a field nested inside the response body of the
                // detail entity.
                mElectricity.setText(o.getRspBody().getSydl());
            }
        });
        api.ToHttp();
    }

    private void onInsuranceTelephone() {
        InsuranceTelephoneApi api = new InsuranceTelephoneApi(this);
        api.setBaseCallBack(new MeCallBack<List<InsuranceEntity>>() {
            @Override
            protected void onSuccess(List<InsuranceEntity> insuranceEntities) {
                // Only the first entry is used, and only when the list is non-empty and that
                // entry's company mobile is non-empty; the check is on the mobile but the name is
                // shown, and otherwise the view keeps its layout text.
                if (insuranceEntities.size() > 0 && !TextUtils.isEmpty(insuranceEntities.get(0).getCompanyMobile())) {
                    mCompany.setText(insuranceEntities.get(0).getCompanyName());
                }
            }
        });
        api.ToHttp();
    }
}
