/*
 * Shows the car home screen: battery percentage and image, remaining range, accumulated mileage, a
 * status hint, and buttons for car services. Each time the fragment becomes visible or resumes it
 * checks login. Logged out, it zeroes every gauge and shows a hint with a tappable part. Logged
 * in, it fires a chat login request, whose user id becomes the JPush alias, and a vehicle-info
 * request, whose callback fills the mileage gauges, toggles the charging hint and animation, then
 * chains a query by VIN for the battery level. Service buttons record an analytics event before
 * opening their screen.
 */
package com.renmedor.car;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.car.entity.CarDetailEntity;
import com.renmedor.car.entity.CarInfoEntity;
import com.renmedor.car.entity.ChatLoginEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.QueryCarApi;
import com.renmedor.car.network.api.chat.PyLoginApi;
import com.renmedor.car.network.api.py.GetvehicleInfoByPhoneApi;
import com.renmedor.car.ui.service.MaintainActivity;
import com.renmedor.car.util.animutils.AnimationsContainer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:我的爱车
 **/
@Route(path = "/car/CarFragment")
public class CarFragment extends BaseFragment {
    @BindView(R2.id.car_home_electricity)
    TextView mElectricity;
    @BindView(R2.id.car_home_electricity_pro)
    ImageView mElectricityPro;
    @BindView(R2.id.car_home_electricity_s)
    TextView mElectricityS;
    @BindView(R2.id.car_home_electricitytwo)
    TextView mElectricitytwo;
    @BindView(R2.id.car_home_hint)
    TextView mHomeHint;

    @BindView(R2.id.car_home_mileage)
    TextView mMileage;
    @BindView(R2.id.car_home_mileage_pro)
    ProgressBar mMileagePro;


    @BindView(R2.id.car_home_more)
    TextView mMore;

    @BindView(R2.id.car_home_subsidies)
    TextView mSubsidies;

    @BindView(R2.id.car_home_subsidies_pro)
    ProgressBar mSubsidiesPro;

    /**
     * Built only on the first charging response in onGetCarInfo and kept afterwards; it produces
     * the frame animation that plays in mElectricityPro.
     */
    AnimationsContainer mContainer;

    /**
     * Stays null until a charging response arrives, which is why every stop call checks it first.
     */
    AnimationsContainer.FramesSequenceAnimation animation;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.car_fragment_main;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }


    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        // Same branching as onResume, so the screen refreshes on both visibility and resume.
        if (!CheckLoginUtil.onCheckLogin()) {
            mHomeHint.setVisibility(View.VISIBLE);
            mHomeHint.setCompoundDrawables(null, null, null, null);
            // The span covers indexes 2 to 7, the last five of the seven characters, so only that
            // part is tappable and colored; tapping it calls logout with the current activity.
            settext(mHomeHint, "尚未登陆/注册", new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseApplication.getsInstance().logout(getActivity());
                }
            }, 2, 7);
            setElectricity(0);
            mElectricitytwo.setText("0%");
            // Index 0 of car_electricityPro is the empty-battery image.
            ImageLoader.with(getActivity()).res(getData(0)).into(mElectricityPro);
            mMileage.setText(0 + "km");
            mMileagePro.setProgress(0);
            mSubsidies.setText(0 + "km");
            mSubsidiesPro.setProgress(0);
            if (animation != null) {
                animation.stop();
            }
        } else {
            mHomeHint.setVisibility(View.INVISIBLE);
            // Both requests are asynchronous and independent; the hint is hidden first, and
            // onGetCarInfo may show it again with a charging or not-bound message.
            onLogin();
            onGetCarInfo();
        }
    }
    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!CheckLoginUtil.onCheckLogin()) {
            mHomeHint.setVisibility(View.VISIBLE);
            mHomeHint.setCompoundDrawables(null, null, null, null);
            settext(mHomeHint, "尚未登陆/注册", new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseApplication.getsInstance().logout(getActivity());
                }
            }, 2, 7);
            setElectricity(0);
            mElectricitytwo.setText("0%");
            ImageLoader.with(getActivity()).res(getData(0)).into(mElectricityPro);
            mMileage.setText(0 + "km");
            mMileagePro.setProgress(0);
            mSubsidies.setText(0 + "km");
            mSubsidiesPro.setProgress(0);
            if (animation != null) {
                animation.stop();
            }
        } else {
            mHomeHint.setVisibility(View.INVISIBLE);
            onLogin();
            onGetCarInfo();
        }
    }

    /**
     * Applies the click span and a green color span over [start, end); LinkMovementMethod is set
     * so the ClickableSpan receives taps.
     */
    private void settext(TextView view, String text, ClickableSpan span, int start, int end) {
        SpannableStringBuilder hint = new SpannableStringBuilder();
        hint.append(text);
        hint.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(hint);
        hint.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.car_color_28cc82)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set a second time so the color span added after the first setText is shown.
        view.setText(hint);
    }

    /**
     * For 85 the text is "85%": the last character, the percent sign, becomes a small superscript,
     * and the digits 0 to 2 get a separate color.
     */
    private void setElectricity(int electricity) {
        String text = electricity + "%";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //使用SuperscriptSpan将后面的子串显示为上标
        SuperscriptSpan superSpan = new SuperscriptSpan();
        builder.setSpan(superSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //使用RelativeSizeSpan将子串size设置成原来的0.2倍
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.2f);
        builder.setSpan(sizeSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.car_color_E4EBEB)), 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.car_color_558281)), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mElectricity.setText(builder);
    }


    /**
     * Each branch sends an analytics event with page category, trigger page, position and an event
     * number, then navigates; only movecar and ranking first require onCheckToLogin to return
     * true, and stop there otherwise.
     */
    @OnClick({R2.id.car_home_more, R2.id.car_home_service, R2.id.car_home_ranking, R2.id.car_home_movecar, R2.id.car_home_chargeing, R2.id.car_home_maintain, R2.id.car_home_chargeinglayout})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.car_home_chargeing || i == R.id.car_home_chargeinglayout) {
            // A JSONException while building the event skips only the tracking; navigation below
            // still runs.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "车服务");
                jsonObject.put("触发页面", "停车充电");
                jsonObject.put("触发位置", "车服务-停车充电");
                jsonObject.put("事件编号", "2");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-停车充电", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ARouter.getInstance().build("/car/ParkingChargeMapActivity").navigation();
        } else if (i == R.id.car_home_movecar) {//一键挪车
            if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "车服务");
                    jsonObject.put("触发页面", "一键挪车");
                    jsonObject.put("触发位置", "车服务-一键挪车");
                    jsonObject.put("事件编号", "5");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-一键挪车", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance().build("/car/MoveCarHistoryActivity").navigation();
            }
        } else if (i == R.id.car_home_service) {//智能客服
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "车服务");
                jsonObject.put("触发页面", "客服");
                jsonObject.put("触发位置", "车服务-客服");
                jsonObject.put("事件编号", "1");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-客服", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseWebViewActivity.onStartWebView(getActivity(), "智能客服", ConfigUtil.getAiService());
        } else if (i == R.id.car_home_ranking) {//行驶里程排行
            if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "车服务");
                    jsonObject.put("触发页面", "里程排行补贴");
                    jsonObject.put("触发位置", "车服务-里程补贴");
                    jsonObject.put("事件编号", "3");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-里程补贴", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance().build("/me/RankingActivity").navigation();
            }
        } else if (i == R.id.car_home_maintain) {//保养
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "车服务");
                jsonObject.put("触发页面", "养车服务");
                jsonObject.put("触发位置", "车服务-养车服务");
                jsonObject.put("事件编号", "4");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-养车服务", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Opens a page bundled in the app's assets, with an empty title.
            MaintainActivity.onStartWebView(getActivity(), "", "file:///android_asset/maintain/index.html");

        } else if (i == R.id.car_home_more) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "车服务");
                jsonObject.put("触发页面", "更多服务");
                jsonObject.put("触发位置", "车服务-更多服务");
                jsonObject.put("事件编号", "6");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-更多服务", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ARouter.getInstance().build("/car/FunctionActivity").navigation();
        }
    }

    /**
     * Looks up the drawable id at that index of car_electricityPro, returning 0 when the entry
     * holds no resource; the TypedArray is recycled right after the single lookup.
     */
    private int getData(int electricityNum) {
        TypedArray electricityProTypedArray = BaseApplication.getsInstance().getResources().obtainTypedArray(R.array.car_electricityPro);
        int resId = electricityProTypedArray.getResourceId(electricityNum, 0);
        electricityProTypedArray.recycle();
        return resId;
    }

    //车辆信息
    private void onGetCarInfo() {
        // Success and failure both update the home views, so this is the only place the mileage
        // gauges get real values.
        GetvehicleInfoByPhoneApi carInfoApi = new GetvehicleInfoByPhoneApi(getActivity());
        carInfoApi.setBaseCallBack(new CarCallBack<CarInfoEntity>() {
            @Override
            protected void onFail(String message) {
                setElectricity(0);
                mSubsidies.setText(0 + "km");
                mSubsidiesPro.setProgress(0);
                mElectricitytwo.setText("0%");
                mMileage.setText(0 + "km");
                mMileagePro.setProgress(0);
                // The not-bound text is shown only when the hint was hidden, so a hint already
                // visible keeps its text.
                if (mHomeHint.getVisibility() != View.VISIBLE) {
                    mHomeHint.setVisibility(View.VISIBLE);
                    mHomeHint.setText("尚未绑定车辆");
                }
                ImageLoader.with(getActivity()).res(getData(0)).into(mElectricityPro);
            }

            @Override
            protected void onSuccess(CarInfoEntity entity) {
                // A CDZT value of "1" selects the charging state; any other value hides the hint,
                // clears its icon and stops the animation if one exists.
                if ("1".equals(Verifier.existence(entity.getCDZT()))) {
                    // The container is built only on the first charging response. It stays set
                    // afterwards, so later responses never build a second one; each one starts it.
                    if (mContainer == null) {
                        mContainer = new AnimationsContainer(R.array.car_electricityPro, 3);
                        animation = mContainer.createProgressDialogAnim(mElectricityPro);
                    }
                    animation.start();
                    mHomeHint.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.car_ic_home_chargeing);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//（必须）设置图标的位置和大小
                    mHomeHint.setCompoundDrawables(drawable, null, null, null);
                    mHomeHint.setText("充电中");
                } else {
                    mHomeHint.setVisibility(View.GONE);
                    mHomeHint.setCompoundDrawables(null, null, null, null);
                    if (animation != null) {
                        animation.stop();
                    }
                }

                // LJLC and XHLC arrive as strings; the cast truncates toward zero, so 123.9 shows
                // as 123km and sets progress 123.
                double lj = Double.parseDouble(entity.getLJLC());
                mSubsidies.setText((int) lj + "km");
                mSubsidiesPro.setProgress((int) lj);

                double xh = Double.parseDouble(entity.getXHLC());
                mMileage.setText((int) xh + "km");

                // The mileage progress is set through post, so it runs after the current work on
                // the UI thread rather than at once.
                mMileagePro.post(new Runnable() {
                    @Override
                    public void run() {
                        mMileagePro.setProgress((int) xh);
                    }
                });
                // The VIN from this response drives the battery query and is also saved through
                // ConfigUtil.
                onQueryCar(Verifier.existence(entity.getVin()));
                ConfigUtil.setVin(Verifier.existence(entity.getVin()));
            }
        }).ToHttp();
    }

    /**
     * Runs only after a successful vehicle-info response; its failure path resets just the battery
     * views and leaves mileage as set.
     */
    private void onQueryCar(String vin) {
        QueryCarApi carApi = new QueryCarApi(getActivity());
        carApi.setVin(vin);
        carApi.setBaseCallBack(new CarCallBack<CarDetailEntity>() {
            @Override
            protected void onFail(String message) {
                setElectricity(0);
                mElectricitytwo.setText("0%");
                ImageLoader.with(getActivity()).res(getData(0)).into(mElectricityPro);
            }

            @Override
            protected void onSuccess(CarDetailEntity entity) {
                // The same sydl string feeds the superscript text, the plain percent label and the
                // image index.
                setElectricity(Integer.parseInt(Verifier.existence(entity.getRspBody().getSydl())));
                mElectricitytwo.setText(Verifier.existence(entity.getRspBody().getSydl()) + "%");
                // Dividing by 10 picks the image by tenths: 85 gives index 8, 100 gives index 10,
                // 9 gives index 0.
                int sydl = Integer.valueOf(entity.getRspBody().getSydl()) / 10;
                ImageLoader.with(getActivity()).res(getData(sydl)).into(mElectricityPro);
            }
        }).ToHttp();
    }

    /**登陆**/
    private void onLogin() {
        // Failures are ignored, so on error no push alias is set.
        PyLoginApi pyLoginApi = new PyLoginApi(getActivity());
        pyLoginApi.setBaseCallBack(new CarCallBack<ChatLoginEntity>() {

            @Override
            protected void onFail(String message) {

            }

            @Override
            protected void onSuccess(ChatLoginEntity data) {
                // The returned user id becomes the JPush alias, tying pushes to this account.
                setPushAlias(Verifier.existence(data.getUser_id()));
            }
        }).ToHttp();
    }

    /** 设置推送别名**/
    public void setPushAlias(String alias) {
        // Push is resumed first when stopped, so the alias is set on a running push service.
        if (JPushInterface.isPushStopped(BaseApplication.getsInstance())) {
            JPushInterface.resumePush(BaseApplication.getsInstance());
        }
        // The 1 passed here is the sequence number JPush returns with the alias result.
        JPushInterface.setAlias(getActivity(), 1, alias);
    }
}
