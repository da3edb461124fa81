/*
 * Runs the mall home screen, which is a pull-to-refresh tab pager with a notice marquee and a city
 * pin. The first time the fragment becomes visible it starts a location lookup and triggers a
 * refresh. Each refresh loads the home tags and rebuilds the pages. It then fetches car info to
 * choose the starting tab and loads car images into the car page. Notices reload on every resume.
 * The chosen city is stored in shared preferences, either from the manual picker (request code 1)
 * or from a located adcode resolved by the server, and the isShow and isLocation flags gate what
 * the location callback may do.
 */
package com.renmedor.mall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.entity.NoticeEntity;
import com.renmedor.baselib.utils.AMapLocationUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextView;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextViewClickListener;
import com.renmedor.mall.entity.addres.AddresCodeEntity;
import com.renmedor.mall.entity.home.MallHomeTagEntity;
import com.renmedor.mall.entity.periphery.MallProductImageEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.activity.QueryNoticeApi;
import com.renmedor.mall.network.api.addres.QueryCityByAdcodeApi;
import com.renmedor.mall.network.api.ecar.GetvehicleInfoByPhoneApi;
import com.renmedor.mall.network.api.home.CarImageApi;
import com.renmedor.mall.network.api.home.QueryHomeTagApi;
import com.renmedor.mall.ui.CarShowFragment;
import com.renmedor.mall.ui.MallLocationActivity;
import com.renmedor.mall.ui.home.MallHotFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城主页
 */
@Route(path = "/mall/MallFragment")
public class MallFragment extends BaseFragment implements OnRefreshListener {
    /**
     * True from onFirstUserVisible or onUserVisible until onUserInvisible; the location callback
     * only opens the picker or the switch dialog while this is true, so nothing pops up over a
     * hidden fragment.
     */
    private boolean isShow = false;                         //是否可见
    /**
     * Set true only on first visibility and cleared once a location with an adcode has been
     * handled, so any later location callback returns early.
     */
    private boolean isLocation = false;                     //是否需要定位
    /**
     * Pages and titles stay index-aligned: title i belongs to fragment i, and onQueryTag always
     * rebuilds both lists in the same order.
     */
    private List<BaseFragment> mFragmentlist;
    private List<String> mFragmentname;
    private TabPageradapter mTabAdapter;
    /**
     * Created once and reused as the second page on every refresh, so onQueryImage always feeds
     * the same instance that the pager shows.
     */
    private CarShowFragment mCarShow;

    @BindView(R2.id.mall_home_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R2.id.mall_home_viewpager)
    ViewPager mViewpager;
    @BindView(R2.id.mall_home_title_pin)
    TextView mTitlePin;
    @BindView(R2.id.mall_home_title_search)
    TextView mTitleSearch;
    @BindView(R2.id.mall_home_title_car)
    ImageView mTitleCar;
    @BindView(R2.id.mall_view_home_marquee)
    MarqueeTextView mMarquee;
    @BindView(R2.id.mall_home_refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_main;
    }

    @Override
    protected void initViewsAndEvents(View root) {
        mCarShow = new CarShowFragment();
        mFragmentlist = new ArrayList<>();
        mFragmentname = new ArrayList<>();
        mRefreshlayout.setOnRefreshListener(this);
        // Shows the last saved city before location finishes; a non-empty pin later makes
        // initLocation ask before replacing the city rather than overwrite it silently.
        mTitlePin.setText(Verifier.existence(SPUtils.getInstance().getString("CITY_NAME")));
    }

    @Override
    protected void onFirstUserVisible() {
        // Both flags are set before initLocation because its callback reads them.
        isShow = true;
        isLocation = true;
        initLocation();
        // Starts the refresh that calls onRefresh and then onQueryTag, so the tabs first load
        // here.
        mRefreshlayout.autoRefresh();
    }

    @Override
    protected void onUserVisible() {
        isShow = true;
    }

    @Override
    protected void onUserInvisible() {
        isShow = false;
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the marquee shows current notices each time the screen returns.
        onQueryNotice();
    }

    /**
     * 获取公告
     */
    public void onQueryNotice() {
        QueryNoticeApi api = new QueryNoticeApi(getActivity());
        api.setNoticeType(1);
        api.setBaseCallBack(new MallCallBack<List<NoticeEntity>>() {
            @Override
            protected void onFail(String errMsg) {
                // Hides the marquee on failure so a stale or empty bar is not shown.
                mMarquee.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(List<NoticeEntity> data) {
                mMarquee.setVisibility(View.VISIBLE);
                mMarquee.initMarqueeTextView(data, new MarqueeTextViewClickListener() {
                    @Override
                    public void onClick(String url) {
                        // Only notices that carry a non-empty url open the web view; a click on
                        // any other notice does nothing.
                        if (!TextUtils.isEmpty(url)) {
                            BaseWebViewActivity.onStartWebView(getActivity(), "", url);
                        }
                    }
                });
            }
        }).ToHttp();
    }

    /**
     * 设置车滑动显示
     */
    public void onQueryImage() {
        CarImageApi api = new CarImageApi(getActivity());
        api.setBaseCallBack(new MallCallBack<List<MallProductImageEntity>>() {
            @Override
            protected void onSuccess(List<MallProductImageEntity> data) {
                // Failure has no handler here, so the car page keeps whatever images it already
                // had.
                mCarShow.onRefresh(data);
            }
        }).ToHttp();
    }

    /**
     * 获取车辆信息
     */
    private void onGetCarInfo() {
        GetvehicleInfoByPhoneApi api = new GetvehicleInfoByPhoneApi(getActivity());
        api.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onSuccess(Object data) {
                // Success selects index 0, the recommended page, and failure selects index 1, the
                // car page, following the order built in onQueryTag; posting defers the selection
                // until the tab layout's queue runs, after the adapter change.
                mTablayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mTablayout.setSelectTab(0);
                    }
                });
            }

            @Override
            protected void onFail(String errMsg) {
                mTablayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mTablayout.setSelectTab(1);
                    }
                });
            }
        }).ToHttp();
    }

    /**
     * 获取标签
     */
    public void onQueryTag() {
        QueryHomeTagApi api = new QueryHomeTagApi(getActivity());
        api.setBaseCallBack(new MallCallBack<List<MallHomeTagEntity>>() {
            @Override
            protected void onComplete() {
                // The refresh indicator is stopped from the completion hook instead of onSuccess.
                super.onComplete();
                mRefreshlayout.finishRefresh();
            }

            @Override
            protected void onSuccess(List<MallHomeTagEntity> data) {
                // Both lists are rebuilt from scratch: two fixed pages come first, then one page
                // per tag in server order. For example, three tags give five tabs: recommended,
                // car, then the three tag names.
                mFragmentname.clear();
                mFragmentlist.clear();
                mFragmentlist.add(new MallHotFragment());
                mFragmentname.add("推荐");
                mFragmentlist.add(mCarShow);
                mFragmentname.add("车");
                BaseFragment sss;
                for (MallHomeTagEntity entity : data) {
                    // Each tag page is built through the ARouter path with the tag id as parentId
                    // and its recommend flag; the cast assumes that route yields a BaseFragment.
                    sss = (BaseFragment) ARouter.getInstance().build("/mall/ProductFragment")
                            .withInt("parentId", entity.getId())
                            .withInt("isRecommond", entity.getIsRecommend())
                            .navigation();
                    mFragmentlist.add(sss);
                    mFragmentname.add(entity.getName());
                }
                // The first load creates the adapter and binds the tab layout to the pager once;
                // later refreshes hand the same list objects back to the existing adapter and
                // notify it, so the tab layout is not bound again.
                if (mTabAdapter == null) {
                    mTabAdapter = new TabPageradapter(getChildFragmentManager(), mFragmentname, mFragmentlist);
                    mViewpager.setAdapter(mTabAdapter);
                    mTablayout.setupWithViewPager(mViewpager);
                } else {
                    mTabAdapter.setList(mFragmentname);
                    mTabAdapter.setFs(mFragmentlist);
                    mTabAdapter.notifyDataSetChanged();
                }
                // Car info and images are requested only after the pages exist, because both act
                // on the tab layout and the car page.
                onGetCarInfo();                                 //获取车型
                onQueryImage();                                 //修改车辆显示
            }
        }).ToHttp();
    }

    @OnClick({R2.id.mall_home_title_pin, R2.id.mall_home_title_car, R2.id.mall_home_title_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The three title views share this handler and are told apart by id; each branch records a
        // tracking event before navigating, and a JSONException while building the event is only
        // printed, so navigation still happens.
        if (id == R.id.mall_home_title_pin) {
            try {
                JSONObject object = new JSONObject();
                object.put("页面分类", "精品商城页面");
                object.put("触发页面", "定位");
                object.put("触发位置", "商城-定位");
                object.put("事件编号", "68");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-定位", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request code 1 matches the check in onActivityResult, which reads the picked
            // location back.
            startActivityForResult(new Intent(getContext(), MallLocationActivity.class), 1);
        } else if (id == R.id.mall_home_title_car) {
            // Only when the login check returns true are the tracking event sent and the cart
            // opened; otherwise neither happens.
            if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("页面分类", "精品商城页面");
                    object.put("触发页面", "购物车");
                    object.put("触发位置", "商城-购物车");
                    object.put("事件编号", "70");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-购物车", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance().build("/mall/ShopCartActivity").navigation();
            }
        } else if (id == R.id.mall_home_title_search) {
            try {
                JSONObject object = new JSONObject();
                object.put("页面分类", "精品商城页面");
                object.put("触发页面", "搜索");
                object.put("触发位置", "商城-产品搜索");
                object.put("事件编号", "69");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-产品搜索", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ARouter.getInstance().build("/mall/SearchResultsActivity").navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled; integer codes default to 0 when the
        // extra is absent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//定位
                String mLocation = data.getStringExtra("LOCATION");
                int mProvinceCode = data.getIntExtra("mProvinceCode", 0);
                String mProvinceName = data.getStringExtra("mProvinceName");
                int mCityCode = data.getIntExtra("mCityCode", 0);
                String mCityName = data.getStringExtra("mCityName");
                // The pin shows the full LOCATION text, but only the city name is saved, so on the
                // next start initViewsAndEvents shows the city name.
                mTitlePin.setText(Verifier.existence(mLocation));
                // These are the same four keys that onQueryCityCode writes, so a manual pick and
                // an automatic lookup overwrite each other and the last one to finish wins.
                SPUtils.getInstance().put("CITY_CODE", mCityCode);                                //城市代码
                SPUtils.getInstance().put("CITY_NAME", mCityName);                                //城市名称
                SPUtils.getInstance().put("PROVINCE_CODE", mProvinceCode);                        //省份代码
                SPUtils.getInstance().put("PROVINCE_NAME", mProvinceName);                        //省份名称
            }
        }
    }

    /**
     * 获取城市代码
     *
     * @param adcode
     */
    public void onQueryCityCode(String adcode) {
        // Turns a located adcode into city and province ids and names on the server and saves
        // them; the caller has already set the pin text, and with no failure handler the old
        // preferences stay when the lookup fails.
        QueryCityByAdcodeApi api = new QueryCityByAdcodeApi(getActivity());
        api.setAdCode(adcode);
        api.setBaseCallBack(new MallCallBack<AddresCodeEntity>() {
            @Override
            protected void onSuccess(AddresCodeEntity data) {
                SPUtils.getInstance().put("CITY_CODE", data.getCityId());                            //城市代码
                SPUtils.getInstance().put("CITY_NAME", data.getCityName());                          //城市名称
                SPUtils.getInstance().put("PROVINCE_CODE", data.getProvinceId());                    //省份代码
                SPUtils.getInstance().put("PROVINCE_NAME", data.getProvinceName());                  //省份名称
            }
        }).ToHttp();
    }

    /**
     * 定位
     */
    private void initLocation() {
        AMapLocationUtil.getInstance(getActivity());
        AMapLocationUtil.getCurrentLocation(new AMapLocationUtil.MapLocationListener() {
            @Override
            public void result(final AMapLocation data) {
                // Drops callbacks that arrive after a usable fix was handled or after the
                // first-visible lookup is over.
                if (!isLocation) {
                    return;
                }
                // An empty adcode counts as failure; if the fragment is visible it shows a toast
                // and opens the manual picker, and isLocation stays true so a later callback that
                // has an adcode can still be used.
                if (TextUtils.isEmpty(data.getAdCode())) {
                    if (isShow) {
                        ToastUtils.showShort("定位失败，请手动选择。");
                        startActivityForResult(new Intent(getContext(), MallLocationActivity.class), 1);
                    }
                } else {
                    // Cleared before the branch, so if the dialog is not shown because the
                    // fragment is hidden, the located city is not offered again.
                    isLocation = false;
                    // With no city on the pin the located city is taken silently; otherwise the
                    // user is asked through a dialog and nothing changes unless they confirm.
                    if (TextUtils.isEmpty(mTitlePin.getText().toString().trim())) {
                        mTitlePin.setText(data.getCity());
                        onQueryCityCode(data.getAdCode());
                    } else {
                        if (isShow) {
                            showConfirmDialog("切换城市", "当前定位您在" + data.getCity() + "是否切换",
                                    "切换", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isLocation = false;
                                            mTitlePin.setText(data.getCity());
                                            onQueryCityCode(data.getAdCode());
                                        }
                                    });
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Every refresh, automatic or pulled by the user, reloads the tags and so rebuilds the
        // pages, reselects the tab and reloads the car images.
        onQueryTag();
    }
}
