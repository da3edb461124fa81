/*
 * Shows one exchangeable product and submits an order for it. The product's image, title,
 * description and id arrive as routed extras; the user picks a province and city from a
 * bottom-sheet picker and types a name, phone number and street address. Tapping the exchange
 * button checks that all four entries are filled, then posts them as JSON with a quantity of one
 * and the signed-in user id. After a successful reply the server's text is shown as a toast and
 * the screen closes.
 */
package com.renmedor.fun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.network.api.QueryFunExchangeGood;
import com.renmedor.fun.utils.FunPicassoLoader;
import com.renmedor.fun.utils.addressPicker.AddressPickerView;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/fun/FunExchangeDetailActivity")
public class FunExchangeDetailActivity extends BaseActivity {
    @BindView(R2.id.fun_receiving_addres)
    TextView tx_address;

    @BindView(R2.id.fun_receiving_sheetlayout)
    BottomSheetLayout sheetLayout;

    @BindView(R2.id.fun_good_img)
    ImageView imageView;

    @BindView(R2.id.fun_good_name)
    TextView tx_name;

    @BindView(R2.id.fun_good_detail)
    TextView tx_detail;
    @BindView(R2.id.fun_exchange_btn)
    TextView tx_exchange;

    @BindView(R2.id.fun_edit_name)
    EditText ed_name;
    @BindView(R2.id.fun_edit_tel)
    EditText ed_tel;

    @BindView(R2.id.fun_edit_address)
    EditText ed_address;

    private String baseUrl="http://inventory.example/wechatExperience/backend/web/";
    /**
     * Built once in onInitView and reused each time the sheet is opened.
     */
    private AddressPickerView mAddresPickerView;
    @Autowired
    String imageUrl;
    @Autowired
    String title;
    @Autowired
    String detail;
    @Autowired
     int productId;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_exchange_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Injection must run before initViewData, which reads the routed fields.
        ARouter.getInstance().inject(this);
        initTitle("积分兑换");
        initViewData();
        mAddresPickerView = new AddressPickerView(this);
        // The picker gets a title and province and city tabs; only the city callback acts on a
        // choice.
        mAddresPickerView.setmTitle("收货地址")
                .setmTabLayout("省份", "城市")
                .setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
                    @Override
                    public void onClickProvince(String province, String provinceId) {
                    }

                    @Override
                    public void onClickCity(String province, String provinceId, String city, String cityId) {
                        // Stores the picked names, not their codes, as "province,city".
                        // checkForm treats this text as the filled-in region.
                        tx_address.setText(province+","+city);
                        // Closing the sheet returns the user to the form as soon as a city is
                        // chosen.
                        sheetLayout.dismissSheet();
                    }

                    @Override
                    public void onClickDistrict(String province, String provinceId, String city, String cityId, String district, String districtId) {
                    }

                });

    }
    private void initViewData(){
        FunPicassoLoader.load(imageUrl,imageView);
        tx_name.setText(title);
        tx_detail.setText(detail);
        tx_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is sent only when checkForm finds every entry non-empty.
                if(checkForm()){
                    onQueryData();
                }else {
                    ToastUtils.showShort("请填写信息完整！");
                }

            }
        });
    }
    private void onQueryData(){
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject=new JSONObject();
        try {
            // The picked region and the typed street are joined with no separator, so
            // "Zhejiang,Hangzhou" and "Xihu Road 1" become "Zhejiang,HangzhouXihu Road 1".
            jsonObject.put("address",tx_address.getText().toString()+ed_address.getText().toString());
            // Each order is for exactly one item.
            jsonObject.put("exchangeNum",1);
            jsonObject.put("productId",productId);
            jsonObject.put("tel",ed_tel.getText().toString());
            // userId goes out as a string, while productId is sent as a number.
            jsonObject.put("userId",String.valueOf(ConfigUtil.getUserId()));
            jsonObject.put("userName",ed_name.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        QueryFunExchangeGood exchangeGood=new QueryFunExchangeGood(this);
        exchangeGood.setRequestBody(requestBody);
        exchangeGood.setBaseCallBack(new RenmeDorCallBack<ResponseBody>() {
            @Override
            protected void onFail(String error) {

            }

            @Override
            protected void onBaseSuccess(ResponseBody data) {
                try {
                    // The response body's raw text becomes the toast, so the server's message
                    // reaches the user unparsed.
                    ToastUtils.showLong(data.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The screen is left after any successful reply, whatever the reply says.
                onBackPressed();
            }

            @Override
            protected void onComplete() {

            }
        }).ToHttp();
    }
    private boolean checkForm(){
      // Entries are checked only for empty text, so an entry of spaces counts as filled.
      return !tx_address.getText().toString().equals("")
              &&!ed_name.getText().toString().equals("")
              &&!ed_tel.getText().toString().equals("")
              &&!ed_address.getText().toString().equals("");

    }
    @Override
    protected void onInitData() {

    }

    @OnClick({R2.id.fun_receiving_addres})
    public void onViewClicked(View view) {
        sheetLayout.invalidate();
        // Each tap shows the same picker instance inside the sheet layout.
        sheetLayout.showWithSheetView(mAddresPickerView);
    }

}
