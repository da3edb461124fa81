/*
 * Shows a form for adding or editing a shipping address and sends it to the server. The "type"
 * intent extra picks the mode: 0 adds, and any other value edits the "bean" entity and pre-fills
 * the form from it. Province and city come from an AddressPickerView in a bottom sheet, which
 * getLocation fills from LocationCodeApi on every tap. The picker, or the edited entity, sets
 * mProvince, mCity and their ids, and onAdd or onUpdate reads them when the next button is
 * pressed. A successful request shows a toast and closes the screen.
 */
package com.renmedor.me.ui.addres;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.entity.YwpAddressBean;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.AddressPickerView;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.me.R;
import com.renmedor.me.entity.addres.ShippingAddresEntity;
import com.renmedor.me.entity.location.MeCityEntity;
import com.renmedor.me.entity.location.MeProvinceEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.AddReceiverApi;
import com.renmedor.me.network.api.LocationCodeApi;
import com.renmedor.me.network.api.UpdateReceiverApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 **/

@Route(path = "/me/AddShippingAddresActivity")
public class AddShippingAddresActivity extends BaseActivity {

    @BindView(R.id.me_add_shipping_addres_sheetlayout)
    BottomSheetLayout mSheetlayout;
    @BindView(R.id.me_add_shipping_addres_name)
    EditText mName;
    @BindView(R.id.me_add_shipping_addres_phone)
    EditText mPhone;
    @BindView(R.id.me_add_shipping_addres_addres)
    TextView mAddres;
    @BindView(R.id.me_add_shipping_addres_content)
    EditText mContent;
    @BindView(R.id.me_add_shipping_addres_default)
    Switch mDefault;
    @BindView(R.id.me_add_shipping_addres_next)
    TextView mNext;

    private AddressPickerView mAddresLayout;
    /**
     * 0 means add mode, which is also the default when the extra is missing. Any other value means
     * edit mode, in which entity is read.
     */
    private int type;
    private ShippingAddresEntity entity;

    private String mProvince;
    private String mCity;
    /**
     * Both ids stay 0 until the picker or the edited entity sets them.
     */
    private int mProvinceId = 0;
    private int mCityId = 0;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_add_shipping_addres;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // This branch uses type and entity, which onInitData reads from the intent.
        if (type == 0) {
            initTitle("添加收货地址");
        } else {
            initTitle("编辑收货地址");
            mName.setText(Verifier.existence(entity.getReceiverName()));
            mPhone.setText(Verifier.existence(entity.getReceiverPhone()));
            mProvinceId = entity.getProvinceId();
            mProvince = entity.getProvince();
            mCityId = entity.getCityId();
            mCity = entity.getCity();
            mAddres.setText(entity.getProvince() + "," + entity.getCity());
            mContent.setText(Verifier.existence(entity.getReceiverAddress()));
            // The switch is on for "1" and off for "0". Any string ending in 1, such as "11", also
            // turns it on.
            mDefault.setChecked(entity.getIsDefault().endsWith("1") ? true : false);
        }

        // The picker is built and configured only once, then reused for every address tap.
        if (mAddresLayout == null) {
            mAddresLayout = new AddressPickerView(this);
            mAddresLayout.setmTitle("所在地区")
                    .setmTabLayout("省", "市");

            mAddresLayout.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
                @Override
                public void onClickProvince(String string, String countrieId) {

                }

                @Override
                public void onClickCity(String string, String provinceId, String cityString, String cityId) {
                    mAddres.setText(string + "," + cityString);
                    mProvince = string;
                    mCity = cityString;
                    // The ids arrive as strings and are parsed back to ints. A non-numeric id
                    // throws NumberFormatException here.
                    mProvinceId = Integer.parseInt(provinceId);
                    mCityId = Integer.parseInt(cityId);
                    // The sheet is open at this point, so this call dismisses it instead of
                    // reopening it.
                    showBottomSheet(mAddresLayout);

                }

                @Override
                public void onClickDistrict(String proviceString, String provinceId, String cityString, String cityId, String districtString, String districtId) {

                }
            });
        }
    }

    @Override
    protected void onInitData() {
        type = getIntent().getIntExtra("type", 0);
        entity = (ShippingAddresEntity) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.me_add_shipping_addres_addres, R.id.me_add_shipping_addres_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.me_add_shipping_addres_addres) {
            // Each tap on the address field fetches the region list again before the picker is
            // shown.
            getLocation(mAddresLayout);
        } else if (id == R.id.me_add_shipping_addres_next) {
            if (type == 0) {
                onAdd();
            } else {
                onUpdate();
            }
        }
    }

    private void showBottomSheet(View view) {
        // The soft keyboard is hidden first so that it does not sit over the sheet.
        KeyboardUtils.hideSoftInput(this);

        // This method toggles the sheet. An open sheet is dismissed, otherwise the given view is
        // shown in it.
        if (mSheetlayout.isSheetShowing()) {
            mSheetlayout.dismissSheet();
        } else {
            mSheetlayout.invalidate();
            mSheetlayout.showWithSheetView(view);
        }
    }

    private void onAdd() {
        // In add mode mAddres only gets text from the picker. A non-empty check therefore also
        // means a province and city were chosen.
        if (onTextViewIsEmpty(mName, mPhone, mAddres, mContent)){
            ToastUtils.showShort("内容不可为空");
            return;
        }
        // The loading indicator is shown here and hidden again in the callback's onComplete.
        onShowLoading();
        String name = onGetTextViewContent(mName);
        String phone = onGetTextViewContent(mPhone);
        String addres = onGetTextViewContent(mContent);
        AddReceiverApi addReceiverApi = new AddReceiverApi(this);
        addReceiverApi.setName(name);
        addReceiverApi.setPhone(phone);
        addReceiverApi.setProvince(mProvince);
        addReceiverApi.setProvinceId(mProvinceId);
        addReceiverApi.setCity(mCity);
        addReceiverApi.setCityId(mCityId);
        addReceiverApi.setAddres(addres);
        // The switch state is sent as 1 for on and 0 for off.
        addReceiverApi.setIsDefault(mDefault.isChecked() ? 1 : 0);
        addReceiverApi.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object object) {
                ToastUtils.showShort("添加成功");
                finish();
            }
        }).ToHttp();
    }

    private void onUpdate() {
        if (onTextViewIsEmpty(mName, mPhone, mAddres, mContent)){
            ToastUtils.showShort("内容不可为空");
            return;
        }
        onShowLoading();

        String name = onGetTextViewContent(mName);
        String phone = onGetTextViewContent(mPhone);
        String addres = onGetTextViewContent(mContent);

        UpdateReceiverApi updateReceiverApi = new UpdateReceiverApi(this);
        // The edited entity's id tells the server which address to change. This path runs only in
        // edit mode, where entity comes from the intent.
        updateReceiverApi.setId(entity.getId());
        updateReceiverApi.setName(name);
        updateReceiverApi.setPhone(phone);
        updateReceiverApi.setProvince(mProvince);
        updateReceiverApi.setProvinceId(mProvinceId);
        updateReceiverApi.setCity(mCity);
        updateReceiverApi.setCityId(mCityId);
        updateReceiverApi.setAddres(addres);
        updateReceiverApi.setIsDefault(mDefault.isChecked() ? 1 : 0);
        updateReceiverApi.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object object) {
                ToastUtils.showShort("编辑成功");
                finish();
            }
        }).ToHttp();
    }

    /**
     * This holder object is created once and reused. Its province and city lists are replaced on
     * every fetch.
     */
    private YwpAddressBean ywpAddressBea;

    //地址
    public void getLocation(final AddressPickerView mAddresLayout) {
        onShowLoading();
        new LocationCodeApi(this).setBaseCallBack(new MeCallBack<List<MeProvinceEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<MeProvinceEntity> data) {

                if (ywpAddressBea == null) {
                    ywpAddressBea = new YwpAddressBean();
                }

                // Regions are flattened into one province list and one city list covering all
                // provinces.
                List<YwpAddressBean.AddressItemBean> province = new ArrayList<>();
                List<YwpAddressBean.AddressItemBean> city = new ArrayList<>();

                for (MeProvinceEntity entity : data) {
                    YwpAddressBean.AddressItemBean provinceBean = new YwpAddressBean.AddressItemBean();
                    provinceBean.setN(entity.getProvinceName());
                    provinceBean.setI(entity.getProvinceId() + "");
                    provinceBean.setP(entity.getProvinceId() + "");
                    province.add(provinceBean);

                    for (MeCityEntity entity1 : entity.getCityList()) {
                        YwpAddressBean.AddressItemBean cityBean = new YwpAddressBean.AddressItemBean();
                        cityBean.setN(entity1.getCityName());
                        cityBean.setI(entity1.getCityId() + "");
                        // P holds the id of the province that owns the city. In the flat city list
                        // this is the only link between a city and its province.
                        cityBean.setP(entity1.getProvinceId() + "");
                        city.add(cityBean);
                    }
                }

                ywpAddressBea.setProvince(province);
                ywpAddressBea.setCity(city);
                mAddresLayout.initData(ywpAddressBea);
                // The sheet opens only after the data has loaded. If the sheet is already open,
                // this call dismisses it.
                showBottomSheet(mAddresLayout);
            }
        }).ToHttp();

    }
}
