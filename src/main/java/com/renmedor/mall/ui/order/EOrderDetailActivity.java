/*
 * Shows one car order's details and lets the user cancel it or go on to pay. onInitData reads the
 * order id and number from the launching intent, and onInitView starts the detail query. The
 * query's success callback fills the text views, appends one price row per discount entry and
 * switches the status-dependent layouts through onUpdateStatus. It also stores the amount and tag
 * flag that the pay button later passes on. The cancel button asks for confirmation and closes the
 * screen once the cancel request succeeds.
 */
package com.renmedor.mall.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.order.DiscListEntity;
import com.renmedor.mall.entity.order.MallCarOrderDetailEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.order.CancelOrderApi;
import com.renmedor.mall.network.api.order.QueryOrderDetailByTypeApi;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.widget.MallItemDetailView;
import com.renmedor.mall.widget.MallOrderTypeLayout;
import com.renmedor.mall.widget.popupwindow.ConfirmPopupWindow;

@Route(path = "/mall/EOrderDetailActivity")
public class EOrderDetailActivity extends BaseActivity {

  @BindView(R2.id.mall_eorder_cancel)
  TextView mCancel;
  @BindView(R2.id.mall_eorder_next)
  TextView mNext;
  @BindView(R2.id.mall_eorder_details_typelayout)
  MallOrderTypeLayout mTypelayout;
  @BindView(R2.id.mall_eorder_details_ordernumber)
  TextView mOrdernumber;
  @BindView(R2.id.mall_eorder_details_ordertime)
  TextView mOrdertime;
  @BindView(R2.id.mall_eorder_detail_car)
  ImageView mImage;
  @BindView(R2.id.mall_eorder_detail_carname)
  TextView mname;
  @BindView(R2.id.mall_eorder_detail_hint)
  TextView mHint;
  @BindView(R2.id.mall_eorder_paylayout)
  LinearLayout mPaylayout;
  @BindView(R2.id.mall_eorder_details_typetext)
  TextView mTypetext;
  @BindView(R2.id.mall_eorder_details_typelinearlayout)
  LinearLayout mTypelinearlayout;
  @BindView(R2.id.mall_eorder_detail_registration)
  TextView mRegistration;
  @BindView(R2.id.mall_eorder_detail_storename)
  TextView mStorename;
  @BindView(R2.id.mall_eorder_detail_paytype)
  TextView mPaytype;
  @BindView(R2.id.mall_eorder_detail_paydetail)
  LinearLayout mPaydetail;
  @BindView(R2.id.mall_eorder_detail_totalprice)
  TextView mTotalprice;
  @BindView(R2.id.mall_eorder_detail_insurance)
  TextView mInsurance;
  @BindView(R2.id.mall_eorder_detail_havepay)
  TextView mHavepay;
  @BindView(R2.id.mall_eorder_detail_paytime)
  TextView mPaytime;
  @BindView(R2.id.mall_eorder_detail_havepaylayout)
  LinearLayout mHavepaylayout;
  @BindView(R2.id.mall_eorder_detail_paytimelayout)
  LinearLayout mPaytimelayout;

  /**
   * Read from the intent extra "No"; only the cancel request uses it.
   */
  private String mOrderNo;
  /**
   * Read from the intent extra "id", defaulting to 0 when absent; the detail query, the cancel
   * request and the pay call all send it.
   */
  private int mOrderId;
  /**
   * Set by the detail query: true only when the order's tag, passed through Verifier.existence,
   * equals "1"; false until the response arrives.
   */
  private boolean ACTIVITY = false;
  /**
   * Amount handed to the pay screen, taken from getAmount rather than from the order amount shown
   * in mTotalprice; 0.0 until the query succeeds.
   */
  private double price;


  @Override
  protected int setContentLayout(Bundle savedInstanceState) {
    return R.layout.mall_activity_eorder_detail;
  }

  @Override
  protected void onInitView(Bundle savedInstanceState) {
    initTitle("订单信息");
    // The query reads mOrderId, so it needs onInitData to have run first; otherwise the request
    // carries 0.
    onQueryOrderDetail();
  }

  @Override
  protected void onInitData() {
    // When an extra is missing its field falls back to the default, 0 for the id and null for the
    // number.
    if (getIntent() != null) {
      mOrderId = getIntent().getIntExtra("id", 0);
      mOrderNo = getIntent().getStringExtra("No");
    }
  }

  @OnClick({R2.id.mall_eorder_cancel, R2.id.mall_eorder_next})
  public void onViewClicked(View view) {
    int i = view.getId();
    // Both buttons share this handler, so the branch is chosen by the clicked view's id.
    if (i == R.id.mall_eorder_cancel) {
      ConfirmPopupWindow popupWindow = new ConfirmPopupWindow(this);
      // The cancel request is sent only when the user confirms in the popup; choosing the cancel
      // option just closes it.
      popupWindow.setTitle("确定取消订单？").setNext("确定", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onCancelOrder();
        }
      }).setCancel("取消").showPopupWindow();
    } else if (i == R.id.mall_eorder_next) {
      // Passes the last values stored by the detail query, so a tap before it returns sends price
      // 0.0 and a false flag.
      PayActivity.onToPay(String.valueOf(mOrderId), 0, true,price,ACTIVITY, Config.SERVICE.MALL_CAR);
    }
  }

  /**
   * Maps the server status code to which layouts are visible: 1 awaiting payment, 2 cancelled, 3
   * awaiting deposit, 5 awaiting final payment, 10 completed. Any other code leaves the views as
   * the layout defined them. Cases 3, 5 and 10 change only the status bar and pay layout and leave
   * the other rows as they were.
   */
  public void onUpdateStatus(int status) {
    switch (status) {
      case 1:
        //待付款
        mTypelayout.setType(MallOrderTypeLayout.TYPE.TO_PAY);
        mTypelayout.setVisibility(View.VISIBLE);
        mPaylayout.setVisibility(View.VISIBLE);
        // Nothing has been paid yet, so the paid-amount and pay-time rows are hidden.
        mHavepaylayout.setVisibility(View.GONE);
        mPaytimelayout.setVisibility(View.GONE);
        break;
      case 2:
        //取消
        mTypelinearlayout.setVisibility(View.VISIBLE);
        mTypelayout.setVisibility(View.GONE);
        mPaylayout.setVisibility(View.GONE);
        mTypetext.setText("订单已取消");
        break;
      case 3:
        //待支付定金
        mTypelayout.setType(MallOrderTypeLayout.TYPE.PAY_DEPOSIT);
        mTypelayout.setVisibility(View.VISIBLE);
        mPaylayout.setVisibility(View.VISIBLE);
        break;
      case 5:
        //待支付尾款
        mTypelayout.setType(MallOrderTypeLayout.TYPE.PAY);
        mTypelayout.setVisibility(View.VISIBLE);
        mPaylayout.setVisibility(View.GONE);
        break;
      case 10:
        //交易成功
        mTypelayout.setType(MallOrderTypeLayout.TYPE.CLINCH_DEAL);
        mTypelayout.setVisibility(View.VISIBLE);
        mPaylayout.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * 取消订单
   */
  private void onCancelOrder() {
    // Sends the same order id as the detail query plus the order number. On success it shows a
    // toast and finishes the activity.
    CancelOrderApi orderApi = new CancelOrderApi(this);
    orderApi.setOrderid(mOrderId);
    orderApi.setOrderNo(mOrderNo);
    orderApi.setType(0);
    orderApi.setBaseCallBack(new MallCallBack() {
      @Override protected void onSuccess(Object o) {
        ToastUtils.showShort("取消成功");
        finish();
      }
    }).ToHttp();
  }

  /**
   * 查询订单详情
   */
  private void onQueryOrderDetail() {
    // The loading indicator shown here is dismissed in onComplete.
    onShowLoading();
    QueryOrderDetailByTypeApi orderApi = new QueryOrderDetailByTypeApi(this);
    orderApi.setOrderid(mOrderId);
    orderApi.setType(0);
    orderApi.setBaseCallBack(new MallCallBack<MallCarOrderDetailEntity>() {
      @Override protected void onSuccess(MallCarOrderDetailEntity entity) {
        ImageLoader.with(EOrderDetailActivity.this).url(entity.getImageUrl()).placeHolder(R.mipmap.mall_ic_buycar_def).into(mImage);
        mname.setText(entity.getProductName());
        mOrdernumber.setText("订单号 : " + entity.getOrderNo());
        mOrdertime.setText("下单时间 : " + TimeUtils.millis2String(entity.getCreatedTime()));
        mInsurance.setText(entity.getInsurCompanyName());
        mRegistration.setText(entity.getProvinceName() + entity.getCityName());
        mStorename.setText(entity.getStoreName());
        mHint.setText(entity.getItemStr());
        // Pay type 0 is full payment, 1 is deposit and 2 is instalments; any other value leaves
        // the label unchanged.
        if (entity.getPayType()==0){
          mPaytype.setText("支付方式：全款支付");
        }else if (entity.getPayType()==1){
          mPaytype.setText("支付方式：定金支付");
        }else if (entity.getPayType()==2){
          mPaytype.setText("支付方式：分期支付");
        }
        // Each discount entry becomes one row appended to mPaydetail; an empty list adds none.
        if (entity.getDiscList().size() > 0) {
          for (DiscListEntity discListEntity : entity.getDiscList()) {
            onAddView(discListEntity);
          }
        }
        mHavepay.setText("¥"+TextUtils.format2Decimals(entity.getPayPrice())+"元");
        mPaytime.setText(TimeUtils.millis2String(entity.getPayTime()));
        mTotalprice.setText("¥"+ TextUtils.format2Decimals(entity.getOrderAmount())+"元");
        price = entity.getAmount();
        onUpdateStatus(entity.getStatus());
        if (Verifier.existence(entity.getTag()).equals("1")) {
          ACTIVITY = true;
        }else {
          ACTIVITY = false;
        }
      }

      @Override protected void onComplete() {
        super.onComplete();
        onDismissLoading();
      }
    }).ToHttp();
  }

  /**
   * Builds one row showing the discount name and its value, formatted by format2Decimals and
   * followed by the yuan unit.
   */
  private void onAddView(DiscListEntity entity) {
    MallItemDetailView itemDetailView = new MallItemDetailView(this);
    itemDetailView.setName(entity.getPriceName());
    itemDetailView.setPrice(TextUtils.format2Decimals(entity.getPriceValue())+"元");
    mPaydetail.addView(itemDetailView);
  }
}
