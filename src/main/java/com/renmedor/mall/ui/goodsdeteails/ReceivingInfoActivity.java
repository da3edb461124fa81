/*
 * Collects a receiver's details for a mall order and submits that order. onInitData copies the
 * order inputs and any earlier receiver details from the launching Intent into fields. onInitView
 * fills the form from those fields and decides which pickup modes are offered. Both radio groups
 * report to onCheckedChanged, which sets sex and pickType; pickType also decides whether tapping
 * the address row opens a province–city picker or a province–city–store picker, both filled from
 * server queries. Tapping next posts either a single-product order or a product-list order, and on
 * success passes the returned id and amount to PayActivity.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.mall.Entity.location.MallOwnCityEntity;
import com.renmedor.mall.Entity.location.MallOwnProvinceEntity;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.location.MallStoreEntity;
import com.renmedor.mall.entity.order.CreateOrderReEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.location.QueryProducOwnLocationCodeApi;
import com.renmedor.mall.network.api.location.QueryStoreByLocationApi;
import com.renmedor.mall.network.api.order.CreateListOrderApi;
import com.renmedor.mall.network.api.periphery.CreateOrderApi;
import com.renmedor.mall.network.api.product.SendSmsCodeApi;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.widget.SendVerifyButton;
import com.renmedor.mall.widget.addresspicker.AddressPickerView;
import com.renmedor.mall.widget.addresspicker.YwpAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through the router path; the activity itself is the listener for both radio groups.
 */
@Route(path = "/mall/ReceivingInfoActivity")
public class ReceivingInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Hosts whichever picker is open; showBottomSheet toggles it.
     */
    @BindView(R2.id.mall_receiving_sheetlayout)
    BottomSheetLayout sheetLayout;
    @BindView(R2.id.mall_receiving_name)
    EditText mName;
    @BindView(R2.id.mall_receiving_man)
    RadioButton mMan;
    /**
     * Sex group; its checked button sets sex through onCheckedChanged.
     */
    @BindView(R2.id.mall_receiving_six)
    RadioGroup mSix;
    @BindView(R2.id.mall_receiving_mail)
    RadioButton mMail;
    /**
     * Pickup-mode group holding mMail and picktypeSotre; its choice sets pickType.
     */
    @BindView(R2.id.mall_receiving_type)
    RadioGroup mType;
    @BindView(R2.id.mall_receiving_addreshint)
    TextView mAddreshint;
    /**
     * Shows the chosen "province,city" or store name and is the tap target that opens a picker;
     * both submit paths refuse an empty value.
     */
    @BindView(R2.id.mall_receiving_addres)
    TextView mAddres;
    @BindView(R2.id.mall_receiving_detailedaddres)
    EditText mDetailedaddres;
    @BindView(R2.id.mall_receiving_phone)
    EditText mPhone;
    @BindView(R2.id.mall_receiving_code)
    EditText mCode;
    @BindView(R2.id.mall_receiving_verifybtn)
    SendVerifyButton mVerifybtn;
    @BindView(R2.id.mall_receiving_invite)
    EditText mInvite;
    @BindView(R2.id.mall_receiving_next)
    TextView mNext;
    /**
     * Detailed-address row, hidden while store pickup is chosen.
     */
    @BindView(R2.id.mall_receiving_detailedaddreslayout)
    LinearLayout mAddreslayout;
    @BindView(R2.id.mall_receiving_hintlayout)
    TextView mHintlayout;
    @BindView(R2.id.mall_receiving_store)
    RadioButton picktypeSotre;

    private int sex = 1;//男, checked by default
    /**
     * 1 for mail delivery, 2 for store pickup; only onCheckedChanged changes it, and the value is
     * sent as the order's pick type.
     */
    private int pickType = 1;
    /**
     * Province and City start from the Intent and are overwritten by either picker; both order
     * kinds send them.
     */
    private int Province; //省
    private int City; //市
    /**
     * Store id from the store picker; stays 0 until a store is picked there.
     */
    private int store;//门店
    private AddressPickerView mAddresPickerView, mSotrePickerView;
    /**
     * Picker data holders: getLocation gives both the same province and city lists, and only
     * mStoreBea also gets the store list from getSotre.
     */
    private YwpAddressBean mAddresBea = new YwpAddressBean(), mStoreBea = new YwpAddressBean();
    /**
     * id_2, number and mSelectMap are sent only by the single-product order.
     */
    private int id_2;
    private int number;
    /**
     * An empty value selects the single-product order on submit, anything else the list order.
     */
    private String shopVoList;
    private String mReceiverName;
    private String mReceiverPhone;
    private String mReceiverAddres;
    private String mReceiverAddresDetail;
    /**
     * 1 offers only mail, 2 only store pickup, and any other value, including the Intent default
     * 0, offers both.
     */
    private int goodspicktype;
    private HashMap<String, String> mSelectMap;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_receiving_info;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("填写信息");
        // These are checked before the listeners below are attached, so they do not go through
        // onCheckedChanged: sex and pickType start at the values of these defaults.
        mMan.setChecked(true);
        mMail.setChecked(true);
        mSix.setOnCheckedChangeListener(this);
        mType.setOnCheckedChangeListener(this);
        mVerifybtn.setPhone(mPhone);
        // The button is handed mPhone and calls back with a string that onSendCode treats as the
        // phone number.
        mVerifybtn.setListenter(new SendVerifyButton.onClickBtnListenter() {
            @Override
            public void onClick(String s) {
                onSendCode(s);
            }
        });
        mAddresPickerView = new AddressPickerView(this);
        mSotrePickerView = new AddressPickerView(this);
        mAddresPickerView.setmTitle("收货地址").setmTabLayout("省份", "城市").setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onClickProvince(String provinceVull, String provinceId) {
            }

            @Override
            public void onClickCity(String provinceVull, String provinceId, String cityVull, String cityId) {
                // Runs once a city is picked: stores the ids, then showBottomSheet closes the open
                // sheet, since it toggles.
                mAddres.setText(provinceVull + "," + cityVull);
                Province = Integer.valueOf(provinceId);
                City = Integer.valueOf(cityId);
                showBottomSheet(mAddresPickerView);
            }

            @Override
            public void onClickDistrict(String provinceVull, String provinceId, String cityVull, String cityId, String districtVull, String districtId) {
            }

        });
        mSotrePickerView.setmTitle("提货门店").setmTabLayout("省份", "城市", "门店").setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onClickProvince(String provinceVull, String provinceId) {
            }

            @Override
            public void onClickCity(String provinceVull, String provinceId, String cityVull, String cityId) {
                // Picking a city only loads that city's stores into the third tab; nothing is
                // stored until a store is picked.
                getSotre(Integer.valueOf(provinceId), Integer.valueOf(cityId));
            }

            @Override
            public void onClickDistrict(String provinceVull, String provinceId, String cityVull, String cityId, String districtVull, String districtId) {
                // The third tab holds stores, so districtId is a store id and districtVull its
                // name.
                Province = Integer.valueOf(provinceId);
                City = Integer.valueOf(cityId);
                store = Integer.valueOf(districtId);
                mAddres.setText(districtVull);
                // The sheet is open here, so showBottomSheet only dismisses it and ignores the
                // view passed in.
                showBottomSheet(mAddresPickerView);
            }

        });
        mName.setText(Verifier.existence(mReceiverName));
        mPhone.setText(Verifier.existence(mReceiverPhone));
        mAddres.setText(Verifier.existence(mReceiverAddres));
        mDetailedaddres.setText(Verifier.existence(mReceiverAddresDetail));
        if (goodspicktype == 1) {
            mMail.setVisibility(View.VISIBLE);
            picktypeSotre.setVisibility(View.GONE);
            // mMail is already checked, so this fires no onCheckedChanged and the prefilled
            // address stays.
            mMail.setChecked(true);
        } else if (goodspicktype == 2) {
            mMail.setVisibility(View.GONE);
            picktypeSotre.setVisibility(View.VISIBLE);
            // This changes the group's selection after its listener is attached, so
            // onCheckedChanged runs: pickType becomes 2, the detailed-address rows hide and
            // mAddres, prefilled above, is blanked.
            picktypeSotre.setChecked(true);

        } else {
            mMail.setVisibility(View.VISIBLE);
            picktypeSotre.setVisibility(View.VISIBLE);
            mMail.setChecked(true);
        }
    }

    @Override
    protected void onInitData() {
        // Missing int extras become 0 and missing strings null; the province key is read as
        // "mReceiverProvice".
        if (getIntent() != null) {
            id_2 = getIntent().getIntExtra("id", 0);
            number = getIntent().getIntExtra("number", 0);
            // A missing "map" extra leaves mSelectMap null.
            mSelectMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
            shopVoList = getIntent().getStringExtra("shopVoList");
            mReceiverName = getIntent().getStringExtra("mReceiverName");
            mReceiverPhone = getIntent().getStringExtra("mReceiverPhone");
            mReceiverAddres = getIntent().getStringExtra("mReceiverAddres");
            mReceiverAddresDetail = getIntent().getStringExtra("mReceiverAddresDetail");
            Province = getIntent().getIntExtra("mReceiverProvice", 0);
            City = getIntent().getIntExtra("mReceiverCity", 0);
            goodspicktype = getIntent().getIntExtra("picktype", 0);
        }
    }

    @OnClick({R2.id.mall_receiving_next, R2.id.mall_receiving_addres})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The tracking event is sent before any validation, so it is recorded even when the order
        // is then rejected.
        if (i == R.id.mall_receiving_next) {
            try {
                JSONObject object = new JSONObject();
                object.put("页面分类", "精品商城信息填写以及结算页面");
                object.put("触发页面", "提交信息");
                object.put("触发位置", "填写信息-提交信息");
                object.put("事件编号", "105");
                Analysis.getInstance().track(getApplicationContext(), "填写信息-提交信息", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(shopVoList)) {
                onCreateOrder();
            } else {
                onCreateListOrder();
            }
        } else if (i == R.id.mall_receiving_addres) {
            KeyboardUtils.hideSoftInput(this);
            // pickType picks which picker to fill; the location list is fetched again on every
            // tap.
            if (pickType == 1) {
                getLocation(mAddresPickerView);
            } else {
                getLocation(mSotrePickerView);
            }
        }
    }

    /**
     * Toggles the sheet: if one is open it is dismissed and view is ignored, otherwise view is
     * shown. Example: getLocation calls it while the sheet is closed, so the picker opens; a
     * picker callback then calls it while open, so it closes.
     */
    private void showBottomSheet(View view) {
        if (sheetLayout.isSheetShowing()) {
            sheetLayout.dismissSheet();
        } else {
            sheetLayout.invalidate();
            sheetLayout.showWithSheetView(view);
        }
    }

    /**
     * 生成订单
     */
    private void onCreateOrder() {
        // Name, address text, phone and code are required in both modes, the detailed address only
        // for mail (pickType 1); on a failed check the api is simply dropped.
        CreateOrderApi api = new CreateOrderApi(this);
        if (onTextViewIsEmpty(mName, mAddres, mPhone, mCode)) {
            ToastUtils.showShort("不可为空");
            return;
        }
        if (pickType == 1) {
            if (onTextViewIsEmpty(mDetailedaddres)) {
                ToastUtils.showShort("详细地址不可为空");
                return;
            }
        }
        // Loading is shown only after validation passes, and onComplete dismisses it whatever the
        // outcome.
        onShowLoading();
        String name = onGetTextViewContent(mName);
        String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mCode);
        // Read even for store pickup, where its row is hidden, and sent as the address.
        String detail = onGetTextViewContent(mDetailedaddres);
        String old = onGetTextViewContent(mInvite);
        api.setId(id_2);
        api.setName(name);
        api.setSex(sex);
        api.setPickType(pickType);
        api.setProvince(Province);
        api.setCity(City);
        api.setPhone(phone);
        api.setVerifyCode(code);
        api.setAddress(detail);
        // Sent in both modes; holds whatever the store picker last set, or 0.
        api.setStoreId(store);
        api.setNum(number);
        api.setArray(mSelectMap);
        api.setOldToNew(old);
        api.setBaseCallBack(new MallCallBack<CreateOrderReEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CreateOrderReEntity data) {
                // Opens payment with the returned order id and amount.
                PayActivity.onToPay(String.valueOf(data.getId()), 1, data.getAmount(), Config.SERVICE.MALL_PRODUCT);
            }
        }).ToHttp();
    }

    /**
     * 按商品列表生成订单
     */
    private void onCreateListOrder() {
        // Same checks and fields as onCreateOrder, but sends shopVoList in place of id, quantity
        // and the selection map, and the invite text through setOldNew.
        CreateListOrderApi api = new CreateListOrderApi(this);
        if (onTextViewIsEmpty(mName, mAddres, mPhone, mCode)) {
            ToastUtils.showShort("不可为空");
            return;
        }
        if (pickType == 1) {
            if (onTextViewIsEmpty(mDetailedaddres)) {
                ToastUtils.showShort("详细地址不可为空");
                return;
            }
        }
        onShowLoading();
        String name = onGetTextViewContent(mName);
        String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mCode);
        String deatil = onGetTextViewContent(mDetailedaddres);
        String old = onGetTextViewContent(mInvite);
        api.setName(name);
        api.setSex(sex);
        api.setPickType(pickType);
        api.setProvince(Province);
        api.setCity(City);
        api.setPhone(phone);
        api.setVerifyCode(code);
        api.setAddress(deatil);
        api.setStoreId(store);
        api.setShopVoList(shopVoList);
        api.setOldNew(old);
        api.setBaseCallBack(new MallCallBack<CreateOrderReEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CreateOrderReEntity data) {
                PayActivity.onToPay(String.valueOf(data.getId()), 1, data.getAmount(), Config.SERVICE.MALL_PRODUCT);
            }
        }).ToHttp();
    }

    /**
     * 发送短信验证码
     */
    public void onSendCode(String s) {
        // Only an empty check is made here; the request gives feedback only on success, as a
        // toast.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort("手机号码不可为空");
            return;
        }
        SendSmsCodeApi api = new SendSmsCodeApi(this);
        api.setPhone(s);
        api.setBaseCallBack(new MallCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                ToastUtils.showShort("发送成功");
            }
        }).ToHttp();
    }

    /**
     * 性别与提货方式切换
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Both groups report here; their button ids differ, so one chain serves both.
        if (i == R.id.mall_receiving_man) {
            sex = 1;
        } else if (i == R.id.mall_receiving_ms) {
            sex = 2;
        } else if (i == R.id.mall_receiving_mail) {
            // Switching mode blanks mAddres, and since submit needs it non-empty, an address or
            // store must be picked again; Province, City and store keep their old values.
            pickType = 1;
            mAddreshint.setText("省-市");
            mAddreslayout.setVisibility(View.VISIBLE);
            mHintlayout.setVisibility(View.VISIBLE);
            mAddres.setText("");
        } else if (i == R.id.mall_receiving_store) {
            pickType = 2;
            mAddreshint.setText("选择门店");
            mAddres.setText("");
            mAddreslayout.setVisibility(View.GONE);
            mHintlayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查询自有位置码
     */
    public void getLocation(AddressPickerView view) {
        // Loading is dismissed in onComplete.
        onShowLoading();
        new QueryProducOwnLocationCodeApi(this).setBaseCallBack(new MallCallBack<List<MallOwnProvinceEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<MallOwnProvinceEntity> data) {
                List<YwpAddressBean.AddressItemBean> mProvince = new ArrayList<>();
                List<YwpAddressBean.AddressItemBean> mCity = new ArrayList<>();
                // Flattens the nested reply into two lists, linking each city to its province
                // through p. Example: province 11 with city 1101 gives a province item (i=11,
                // p=11) and a city item (i=1101, p=11).
                for (MallOwnProvinceEntity entity : data) {
                    YwpAddressBean.AddressItemBean province = new YwpAddressBean.AddressItemBean();
                    province.setN(entity.getProvinceName());
                    province.setI(entity.getProvinceId() + "");
                    province.setP(entity.getProvinceId() + "");
                    mProvince.add(province);
                    for (MallOwnCityEntity cityEntity : entity.getCityList()) {
                        YwpAddressBean.AddressItemBean city = new YwpAddressBean.AddressItemBean();
                        city.setN(cityEntity.getCityName());
                        city.setI(cityEntity.getCityId() + "");
                        city.setP(entity.getProvinceId() + "");
                        mCity.add(city);
                    }
                }
                // Both holders get the same lists; the picker is always initialised from
                // mAddresBea, even when it is the store picker.
                mAddresBea.setProvince(mProvince);
                mStoreBea.setProvince(mProvince);
                mAddresBea.setCity(mCity);
                mStoreBea.setCity(mCity);
                view.initData(mAddresBea);
                showBottomSheet(view);
            }
        }).ToHttp();
    }

    /**
     * 查询提货门店
     */
    public void getSotre(int provinceid, int cityid) {
        onShowLoading();
        QueryStoreByLocationApi api = new QueryStoreByLocationApi(this);
        api.setProvinceId(provinceid);
        api.setCity(cityid);
        // Asks for the stores in that province and city, with the take-product flag set to 1.
        api.setIsTakeProduct(1);
        api.setBaseCallBack(new MallCallBack<List<MallStoreEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<MallStoreEntity> data) {
                List<YwpAddressBean.AddressItemBean> mDistrictList = new ArrayList<>();
                for (MallStoreEntity entity : data) {
                    YwpAddressBean.AddressItemBean district = new YwpAddressBean.AddressItemBean();
                    district.setN(entity.getStoreName());
                    district.setI(entity.getStoreId() + "");
                    // Each store is linked to its city through p, as cities are linked to
                    // provinces in getLocation.
                    district.setP(entity.getCityId() + "");
                    mDistrictList.add(district);
                }
                mStoreBea.setDistrict(mDistrictList);
                // mStoreBea still holds the lists from getLocation; setData pushes it, now with
                // stores, to the store picker.
                mSotrePickerView.setData(mStoreBea);
            }
        }).ToHttp();
    }
}
