/*
 * Builds the "me" tab: a fragment that shows the user's avatar, nickname, point balance, latest
 * order, latest coupon and vehicle card, and turns taps on them into navigation. The @BindView
 * fields and the nine @OnClick ids are wired up by MeFragment_ViewBinding. onResume picks a path:
 * a logged-in path that starts four independent requests, or a logged-out path that resets every
 * card to placeholder text. Each request callback writes only to its own card. Login state comes
 * from CheckLoginUtil, profile values from SPUtils keys, and the vehicle flag is kept in
 * ConfigUtil between visits. Most tap handlers log an analytics event, and many require login
 * first.
 */
package com.renmedor.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.me.entity.car.CarInfoEntity;
import com.renmedor.me.entity.coupons.CouponsMsgEntity;
import com.renmedor.me.entity.integral.AddCoinEntity;
import com.renmedor.me.entity.user.IntegralEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.AddCoinApi;
import com.renmedor.me.network.api.CouponLastApi;
import com.renmedor.me.network.api.OrderMsgApi;
import com.renmedor.me.network.api.QueryIntegralApi;
import com.renmedor.me.network.api.py.GetvehicleInfoByPhoneApi;
import com.renmedor.me.ui.integralmall.IntegralmallActivity;
import com.renmedor.me.widget.MeECarCardView;
import com.renmedor.me.widget.MeMyBBSCardView;
import com.renmedor.me.widget.MeOrderCardView;
import com.renmedor.me.widget.MeVoucherCardView;
import com.renmedor.me.widget.MeWalletCardView;
import com.umeng.socialize.utils.ContextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的Fragment
 */
@Route(path = "/me/MeFragment")
public class MeFragment extends BaseFragment {
    /**
     * Holds the points label built by setTextStyle. It is visible only while logged in, and its
     * taps come from ClickableSpans rather than a click binding.
     */
    @BindView(R.id.me_home_integral)
    TextView mIntegral;
    /**
     * Forum card, shown only when logged in. A tap opens the forum user page with the id from
     * ConfigUtil.getTdcUserId().
     */
    @BindView(R.id.me_home_my_bbs)
    MeMyBBSCardView mBBS;
    /**
     * Version label filled in initViewsAndEvents. Tapping it sets ConfigUtil's version-update flag
     * to false.
     */
    @BindView(R.id.me_view_home_vscode)
    TextView mVscode;

    @BindView(R.id.me_home_head)
    CircleImageView mUserHead;
    @BindView(R.id.me_home_name)
    TextView mName;

    @BindView(R.id.me_home_wallet)
    MeWalletCardView mWallet;
    @BindView(R.id.me_home_order)
    MeOrderCardView mOrder;
    @BindView(R.id.me_home_voucher)
    MeVoucherCardView mVoucher;
    /**
     * Check-in button. After the login check, onViewClicked sends its taps to addCoin.
     */
    @BindView(R.id.me_home_signin)
    TextView mSignin;
    /**
     * Vehicle card. Its visibility follows the cached ConfigUtil car flag and then the
     * GetvehicleInfoByPhoneApi result. A tap on the card body opens RankingActivity, while the
     * card's own e-car listener opens MyCarActivity.
     */
    @BindView(R.id.me_home_ranking)
    MeECarCardView mRanking;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.me_fragment_main;
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        onUpdateUser();
        mVscode.setText("当前版本号：v" + getVersionName());
        mVscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigUtil.setVersionUpdate(false);
            }
        });
        mRanking.setOnClickEcarListenter(new MeECarCardView.onClickEcarListenter() {
            @Override
            public void onClickEcar() {
                ARouter.getInstance().build("/me/MyCarActivity").navigation();
            }
        });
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

    /**
     * When logged in, loads the avatar from the URL stored under "ICONURL", falling back to
     * ic_def_user if the load fails. Otherwise it sets the default image directly without any
     * request.
     */
    private void onUpdateUser() {
        if (CheckLoginUtil.onCheckLogin()) {
            ImageLoader.with(getActivity())
                    .error(R.mipmap.ic_def_user)
                    .url(SPUtils.getInstance().getString("ICONURL"))
                    .into(mUserHead);
        } else {
            mUserHead.setImageResource(R.mipmap.ic_def_user);
        }
    }

    /**
     * Runs on every resume, so the cards follow the current login state and server data each time
     * the tab comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CheckLoginUtil.onCheckLogin()) {
            onUpdateUser();
            // Clears the "login/register" hint so that only the nickname shows.
            mName.setHint("");
            mName.setText(SPUtils.getInstance().getString("NICKNAME"));
            mIntegral.setVisibility(View.VISIBLE);
            mBBS.setVisibility(View.VISIBLE);
            // The four requests do not depend on one another, and each callback touches only its
            // own view, so the order their results arrive in does not matter.
            onGetCarInfo();
            getOrderMsg();
            getCouponsMsg();//获取优惠券信息
            onQueryIntegral();
        } else {
            mUserHead.setImageResource(R.mipmap.ic_def_user);
            mName.setHint("登录/注册");
            mName.setText("");
            mIntegral.setVisibility(View.GONE);
            mBBS.setVisibility(View.GONE);
            // Zero builds the same span layout as for a real balance, although the label is hidden
            // by the line above.
            setTextStyle(0);

            mOrder.setContent("请登录查看最近一次的订单交易。", false);
            mVoucher.setContent("请登录查看您的卡券", "", false);
            // Hides the vehicle card whatever the cached car flag says.
            mRanking.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the order card from the server. Success shows the returned string as-is, and failure
     * shows a generic prompt. Both pass true as the flag, while the logged-out text in onResume
     * passes false.
     */
    private void getOrderMsg() {
        new OrderMsgApi(getActivity()).setBaseCallBack(new MeCallBack<String>() {
            @Override
            protected void onFail(String error) {
                mOrder.setContent("点击查看订单列表", true);
            }

            @Override
            protected void onSuccess(String data) {
                mOrder.setContent(data, true);
            }
        }).ToHttp();
    }

    /**
     * Success shows the coupon name and value strings with the flag true. Failure shows generic
     * text with an empty value and false, the same shape as the logged-out state.
     */
    private void getCouponsMsg() {
        new CouponLastApi(getActivity()).setBaseCallBack(new MeCallBack<CouponsMsgEntity>() {
            @Override
            protected void onFail(String error) {
                mVoucher.setContent("点击查看卡券", "", false);
            }

            @Override
            protected void onSuccess(CouponsMsgEntity data) {
                mVoucher.setContent(data.getNameStr(), data.getValueStr(), true);
            }
        }).ToHttp();
    }

    /**
     * A failed request and a null result both fall back to a balance of 0, so the label always
     * gets rebuilt.
     */
    private void onQueryIntegral() {
        new QueryIntegralApi(getActivity()).setBaseCallBack(new MeCallBack<IntegralEntity>() {
            @Override
            protected void onFail(String error) {
                setTextStyle(0);
            }

            @Override
            protected void onSuccess(IntegralEntity data) {
                if (data != null) {
                    setTextStyle(data.getIntegralTotal());
                } else {
                    setTextStyle(0);
                }
            }
        }).ToHttp();
    }

    /**
     * Builds "<points>  (…)" with spans. For mPoint = 120 the text is "120  (…)": the number spans
     * 0–3, is green and opens IntegralDetailActivity. The image span replaces the first space, at
     * index 3, with the arrow icon. The bracketed hint runs from lastIndexOf("(") = 5 to the end,
     * is grey and opens the help web page. A negative value still lines up, because String.valueOf
     * includes the minus sign in the length.
     */
    private void setTextStyle(int mPoint) {
        String text = mPoint + "  (如何获取E币)";
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline that clickable spans draw by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/me/IntegralDetailActivity").navigation();
            }
        }, 0, String.valueOf(mPoint).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Logs event 22 and then opens the help page. A JSONException is only printed, and
                // the page still opens.
                try {
                    JSONObject data = new JSONObject();
                    data.put("页面分类", "我的");
                    data.put("触发页面", "如何获取E币");
                    data.put("触发位置", "我的-如何获取E币");
                    data.put("事件编号", "22");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "我的-如何获取E币", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BaseWebViewActivity.onStartWebView(getActivity(), "获得E币", "https://app.vendor.example/point/#/description");
            }
        }, text.lastIndexOf("("), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIntegral.setText(ss);
        // Covers the single character after the number, which is the first of the two spaces, so
        // the icon takes its place.
        ss.setSpan(new ImageSpan(getActivity(), R.mipmap.me_ic_integral_next), String.valueOf(mPoint).length(), String.valueOf(mPoint).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan mSpanBlue = new ForegroundColorSpan(getResources().getColor(R.color.me_color_28cc82));
        ss.setSpan(mSpanBlue, 0, String.valueOf(mPoint).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan mSpanGrey = new ForegroundColorSpan(getResources().getColor(R.color.me_color_999999));
        ss.setSpan(mSpanGrey, text.lastIndexOf("("), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        mIntegral.setMovementMethod(LinkMovementMethod.getInstance());
        mIntegral.setText(ss);
    }

    /**
     * Shows or hides the vehicle card at once from the cached ConfigUtil flag, so it does not
     * flicker while waiting. The request then rewrites both the flag and the card: failure hides
     * it, and success shows the plate, VIN and mileage.
     */
    private void onGetCarInfo() {
        if (ConfigUtil.getCar()) {
            //显示mRanking 我的车辆
            mRanking.setVisibility(View.VISIBLE);
        } else {
            //隐藏mRanking 我的车辆
            mRanking.setVisibility(View.GONE);
        }
        new GetvehicleInfoByPhoneApi(getActivity()).setBaseCallBack(new MeCallBack<CarInfoEntity>() {
            @Override
            protected void onFail(String error) {
                ConfigUtil.setCar(false);
                mRanking.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(CarInfoEntity data) {
                ConfigUtil.setCar(true);
                mRanking.setVisibility(View.VISIBLE);
                mRanking.setmEcar(data.getPlate());
                mRanking.setmVin(data.getVin());
                // getLJLC() is converted with Double.valueOf before being passed to the card.
                mRanking.setmileage(Double.valueOf(data.getLJLC()));
            }
        }).ToHttp();
    }

    /**
     * Handles the nine ids bound in MeFragment_ViewBinding. Branches that need an account go ahead
     * only when CheckLoginUtil.onCheckToLogin returns true. The wallet, points-mall and forum
     * branches skip that check. Tracked branches first send a JSONObject with page category,
     * trigger page, position and event number; a JSONException is only printed, and navigation
     * still runs.
     */
    @OnClick({R.id.me_home_head, R.id.me_home_wallet, R.id.me_home_order,
            R.id.me_home_signin, R.id.me_home_name, R.id.me_home_ranking,
            R.id.me_home_integralmall, R.id.me_home_voucher, R.id.me_home_my_bbs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the name share one branch, which logs event 21 and opens
            // UserInfoActivity.
            case R.id.me_home_head:
            case R.id.me_home_name:
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类", "我的");
                        data.put("触发页面", "个人信息");
                        data.put("触发位置", "我的-个人信息");
                        data.put("事件编号", "21");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "我的-个人信息", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/me/UserInfoActivity").navigation();
                }
                break;
            case R.id.me_home_wallet:
                //钱包
                ARouter.getInstance().build("/me/WalletActivity").navigation();
                break;
            case R.id.me_home_order:
                //订单信息
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类", "我的");
                        data.put("触发页面", "订单信息");
                        data.put("触发位置", "我的-订单信息");
                        data.put("事件编号", "25");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "我的-订单信息", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/mall/OrderActivity").navigation();
                }
                break;
            case R.id.me_home_signin:
                //签到
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    addCoin();
                }
                break;
            case R.id.me_home_ranking:
                //车辆详情
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类", "我的");
                        data.put("触发页面", "车辆信息");
                        data.put("触发位置", "我的-车辆信息");
                        data.put("事件编号", "24");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "我的-车辆信息", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/me/RankingActivity").navigation();//排名
                }
                break;
            case R.id.me_home_integralmall:
                //积分商城
                try {
                    JSONObject data = new JSONObject();
                    data.put("页面分类", "我的");
                    data.put("触发页面", "E币商城");
                    data.put("触发位置", "我的-E币商城");
                    data.put("事件编号", "23");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "我的-E币商城", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                IntegralmallActivity.onStartWebView(getActivity(), "E币商城", "https://app.vendor.example/point");
                break;
            case R.id.me_home_my_bbs:
                // Passes the forum id from ConfigUtil as the "targetUid" extra.
                ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", ConfigUtil.getTdcUserId()).navigation();
                break;
            case R.id.me_home_voucher:
                //卡券
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类", "我的");
                        data.put("触发页面", "卡券包");
                        data.put("触发位置", "我的-卡券包信息");
                        data.put("事件编号", "26");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "我的-卡券包信息", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/me/CouponsActivity").navigation();
                }
                break;
        }
    }

    /**
     * Check-in. It shows the loading indicator, and onComplete hides it after calling the base
     * hook. Only onSuccess is overridden, so a successful check-in toasts the coin count from
     * AddCoinEntity.getCount(), and a failure gets only MeCallBack's own handling.
     */
    public void addCoin() {
        onShowLoading();
        new AddCoinApi(getActivity()).setBaseCallBack(new MeCallBack<AddCoinEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(AddCoinEntity data) {
                ToastUtils.showShort("签到成功，获得" + data.getCount() + "E币");
            }
        }).ToHttp();
    }

    /**
     * Static, so it needs no fragment instance. It asks the PackageManager for the package named
     * by ContextUtil.getPackageName() and returns that package's versionName.
     */
    public static String getVersionName() {
        PackageManager pm = BaseApplication.getsInstance().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ContextUtil.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }
}
