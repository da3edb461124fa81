/*
 * Shows the signed-in user's mileage ranking screen: a header with the stored nickname and avatar,
 * yesterday's rank, mileage and subsidy figures, a top-three podium, a level progress bar, and a
 * three-tab pager of ranking lists. onInitData builds the fragment list that onInitView then hands
 * to the pager adapter, so the data step must run first. onInitView starts three independent
 * network requests, and each callback fills only its own group of bound views, so they may finish
 * in any order. onSetMileage turns the car's total mileage into the level track, and tapping the
 * subsidies view logs an analytics event and opens a rules popup.
 */
package com.renmedor.me.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.me.R;
import com.renmedor.me.entity.car.CarInfoEntity;
import com.renmedor.me.entity.ranking.AllowanceRankEntity;
import com.renmedor.me.entity.ranking.AllowanceRankListEntity;
import com.renmedor.me.entity.ranking.TopUserEntity;
import com.renmedor.me.entity.ranking.UserMileageEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.QueryTripDayApi;
import com.renmedor.me.network.api.py.GetAllowanceByDateApi;
import com.renmedor.me.network.api.py.GetUserMileageDateApi;
import com.renmedor.me.network.api.py.GetvehicleInfoByPhoneApi;
import com.renmedor.me.ui.rank.MyMileageFragment;
import com.renmedor.me.widget.popupwindow.SubsidiesPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜
 */
@Route(path = "/me/RankingActivity")
public class RankingActivity extends BaseActivity {
    @BindView(R.id.me_ranking_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R.id.me_ranking_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.me_ranking_userimage)
    CircleImageView mImage;
    @BindView(R.id.me_ranking_name)
    TextView mName;
    @BindView(R.id.me_ranking_yesterday_number)
    TextView mYesterdayNumber;
    @BindView(R.id.me_ranking_mileage_number)
    TextView mMileageNumber;
    @BindView(R.id.me_ranking_subsidies_number)
    TextView mSubsidiesNumber;
    @BindView(R.id.me_ranking_totalmileage_number)
    TextView mTotalmileageNumber;
    @BindView(R.id.me_ranking_totalsubsidies_number)
    TextView mTotalsubsidiesNumber;

    /**
     * The four mileage labels and their hints form the level track. onSetMileage relabels them and
     * switches between one three-stop track below 15000 km and another from 15000 km on.
     */
    @BindView(R.id.me_ranking_mileage_one)
    TextView mMileageOne;
    @BindView(R.id.me_ranking_mileage_two)
    TextView mMileageTwo;
    @BindView(R.id.me_ranking_mileage_three)
    TextView mMileageThree;
    @BindView(R.id.me_ranking_mileage_four)
    TextView mMileageFour;
    @BindView(R.id.me_ranking_mileage_onehint)
    TextView mMileageOnehint;
    @BindView(R.id.me_ranking_mileage_twohint)
    TextView mMileageTwohint;
    @BindView(R.id.me_ranking_mileage_threehint)
    TextView mMileageThreehint;
    @BindView(R.id.me_ranking_mileage_fourhint)
    TextView mMileageFourhint;
    /**
     * onSetMileage makes exactly one of these two containers visible in each of its branches.
     */
    @BindView(R.id.me_ranking_mileage_fourlayout)
    LinearLayout mMileagefourlayout;
    @BindView(R.id.me_ranking_mileage_twolayout)
    LinearLayout mMileagetwolayout;
    @BindView(R.id.me_ranking_mileage_pro)
    ProgressBar mPro;

    /**
     * Null until the first tap on the subsidies view, then created once and reused.
     */
    SubsidiesPopupWindow popupWindow;
    /**
     * Avatar, name and mileage views for the top three entries, filled by getTopUser.
     */
    @BindView(R.id.me_ranking_totalsubsidies_oneimage)
    CircleImageView mOneimage;
    @BindView(R.id.me_ranking_totalsubsidies_onename)
    TextView mOnename;
    @BindView(R.id.me_ranking_totalsubsidies_onem)
    TextView mOnem;
    @BindView(R.id.me_ranking_totalsubsidies_twoimage)
    CircleImageView mTwoimage;
    @BindView(R.id.me_ranking_totalsubsidies_twoname)
    TextView mTwoname;
    @BindView(R.id.me_ranking_totalsubsidies_twom)
    TextView mTwom;
    @BindView(R.id.me_ranking_totalsubsidies_threeimage)
    CircleImageView mThreeimage;
    @BindView(R.id.me_ranking_totalsubsidies_threename)
    TextView mThreename;
    @BindView(R.id.me_ranking_totalsubsidies_threem)
    TextView mThreem;


    /**
     * Tab titles pair with the fragments in list by index, so their order must match onInitData:
     * day list, month list, then the user's own page.
     */
    private String[] titles = new String[]{"日排行", "月排行", "我的"};
    /**
     * Filled in onInitData and handed to the adapter in onInitView.
     */
    private List<BaseFragment> list;
    private TabPageradapter adapter;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_ranking;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("里程排行");
        mTablayout.setTabMargin(25);
        // Relies on list having been filled by onInitData before this runs, because the adapter
        // pairs it with titles.
        adapter = new TabPageradapter(getSupportFragmentManager(), Arrays.asList(titles), list);
        mViewpager.setAdapter(adapter);
        //仅第一页允许侧滑返回
        mViewpager.addOnPageChangeListener(new MaterialTabLayout.TabLayoutOnPageChangeListener(mTablayout) {
            @Override
            public void onPageSelected(int position) {
                // Calling super keeps the tab indicator following the pager, so the override only
                // adds the swipe-back toggle.
                super.onPageSelected(position);
                if (position == 0) {
                    SwipeBackHelper.getCurrentPage(RankingActivity.this).setSwipeBackEnable(true);
                } else {
                    SwipeBackHelper.getCurrentPage(RankingActivity.this).setSwipeBackEnable(false);
                }
            }
        });
        mViewpager.setCurrentItem(0);
        mTablayout.setupWithViewPager(mViewpager);
        // The header name and avatar come from values stored locally under NICKNAME and ICONURL,
        // not from any of the requests below.
        mName.setText(Verifier.existence(SPUtils.getInstance().getString("NICKNAME")));
        ImageLoader.with(this).url(SPUtils.getInstance().getString("ICONURL")).into(mImage);
        // The three requests started here run independently of each other. Only the user-mileage
        // request shows the loading indicator.
        onGetMieage();

        onGetUserMieage();
        getTopUser();
    }

    @Override
    protected void onInitData() {
        list = new ArrayList<>();
        // Both list tabs use the same routed fragment, and the type extra (1 for the day tab, 2
        // for the month tab, following titles) tells it which list to show. navigation returns
        // Object, hence the cast.
        list.add((BaseFragment) ARouter.getInstance().build("/me/RankingFragment").withInt("type", 1).navigation());
        list.add((BaseFragment) ARouter.getInstance().build("/me/RankingFragment").withInt("type", 2).navigation());
        // The third tab is built directly rather than through the router.
        list.add(new MyMileageFragment());
    }



    /**
     * Draws the level track for a total mileage in km. Below 15000 the stops are 0, 5000 and 15000
     * on a bar whose max is 15000. From 15000 on, the stops are 15000, 25000 and 35000, and the
     * bar shows the distance past 15000 out of 20000. Reached stops turn green, and the coloured
     * car icon with the next arrow marks reached stops while the gray icon marks the rest. For
     * example, 8000 km gives progress 8000 of 15000, with 0 and 5000 green and 5000 carrying the
     * coloured icon.
     */
    private void onSetMileage(int sumMileage) {
        // Bounds must be set by hand, because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.me_ranking_caring);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());


        Drawable drawable2 = getResources().getDrawable(R.mipmap.me_ranking_caring_gray);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());


        Drawable drawableNext = getResources().getDrawable(R.mipmap.me_ranking_next);
        drawableNext.setBounds(0, 0, drawableNext.getMinimumWidth(), drawableNext.getMinimumHeight());


        // These three labels start with no icons. In the lower branch the first label never
        // receives one.
        mMileageThree.setCompoundDrawables(null, null, null, null);
        mMileageTwo.setCompoundDrawables(null, null, null, null);
        mMileageOne.setCompoundDrawables(null, null, null, null);


        // Lower track: the second stop is hidden but keeps its space, and the fourth stop sits
        // between the 0 and 15000 stops.
        if (sumMileage < 15000) {
            mMileageOne.setText("0km");
            mMileageOnehint.setText("新人车手");

            mMileageFour.setText("5000km");
            mMileageFourhint.setText("练习车手");

            mMileageThree.setText("15000km");
            mMileageThreehint.setText("初级车手");

            mMileageFour.setVisibility(View.VISIBLE);
            mMileageFourhint.setVisibility(View.VISIBLE);

            mMileageTwo.setVisibility(View.INVISIBLE);
            mMileageTwohint.setVisibility(View.INVISIBLE);

            mMileagefourlayout.setVisibility(View.VISIBLE);
            mMileagetwolayout.setVisibility(View.INVISIBLE);

            mPro.setMax(15000);
            mPro.setProgress(sumMileage);

            // The 0 km stop turns green only once some distance has been driven, so a total of 0
            // leaves it uncoloured.
            if (sumMileage > 0) {
                mMileageOne.setTextColor(getResources().getColor(R.color.color_28cc82));
                mMileageOnehint.setTextColor(getResources().getColor(R.color.color_28cc82));
            }

            if (sumMileage >= 5000) {
                mMileageFour.setTextColor(getResources().getColor(R.color.color_28cc82));
                mMileageFourhint.setTextColor(getResources().getColor(R.color.color_28cc82));
            }

            if (sumMileage >= 15000) {
                mMileageThree.setTextColor(getResources().getColor(R.color.color_28cc82));
                mMileageThreehint.setTextColor(getResources().getColor(R.color.color_28cc82));
            }

            if (sumMileage >= 15000) {
                mMileageFour.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageThree.setCompoundDrawables(drawable, null, drawableNext, null);
            } else if (sumMileage >= 5000) {
                mMileageFour.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageThree.setCompoundDrawables(drawable2, null, null, null);
            } else if (sumMileage >= 0) {
                mMileageFour.setCompoundDrawables(drawable2, null, null, null);
                mMileageThree.setCompoundDrawables(drawable2, null, null, null);
            }
        } else {
            // Upper track: progress counts only the distance past 15000, so 20000 km gives 5000 of
            // 20000. Beyond 35000 the value exceeds the max, and ProgressBar clamps it to a full
            // bar.
            mPro.setMax(20000);
            mPro.setProgress(sumMileage - 15000);
            mMileageOne.setText("15000km");
            mMileageOnehint.setText("初级车手");

            mMileageTwo.setText("25000km");
            mMileageTwohint.setText("进阶车手");

            mMileageThree.setText("35000km");
            mMileageThreehint.setText("专业车手");

            // GONE removes the fourth stop and its container from the layout, unlike the INVISIBLE
            // used for the second stop in the lower branch.
            mMileageFour.setVisibility(View.GONE);
            mMileageFourhint.setVisibility(View.GONE);

            mMileageTwo.setVisibility(View.VISIBLE);
            mMileageTwohint.setVisibility(View.VISIBLE);

            mMileagefourlayout.setVisibility(View.GONE);
            mMileagetwolayout.setVisibility(View.VISIBLE);


            // Always true in this branch, so the 15000 stop is green for every total here.
            if (sumMileage >= 15000) {
                mMileageOne.setTextColor(getResources().getColor(R.color.color_28cc82));
                mMileageOnehint.setTextColor(getResources().getColor(R.color.color_28cc82));
            }

            if (sumMileage >= 25000) {
                mMileageTwo.setTextColor(getResources().getColor(R.color.color_28cc82));
                mMileageTwohint.setTextColor(getResources().getColor(R.color.color_28cc82));
            }

            if (sumMileage >= 35000) {
                mMileageThree.setTextColor(getResources().getColor(R.color.color_28cc82));
                mMileageThreehint.setTextColor(getResources().getColor(R.color.color_28cc82));
            }

            // For example, 30000 km matches the 25000 case: the first two stops get the coloured
            // icon and arrow, and the third stays gray.
            if (sumMileage >= 35000) {
                mMileageOne.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageTwo.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageThree.setCompoundDrawables(drawable, null, drawableNext, null);
            } else if (sumMileage >= 25000) {
                mMileageOne.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageTwo.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageThree.setCompoundDrawables(drawable2, null, null, null);
            } else if (sumMileage >= 15000) {
                mMileageOne.setCompoundDrawables(drawable, null, drawableNext, null);
                mMileageTwo.setCompoundDrawables(drawable2, null, null, null);
                mMileageThree.setCompoundDrawables(drawable2, null, null, null);
            }
        }
    }

    /**
     * 获取车辆信息
     */
    private void onGetMieage() {
        // Requests the car's info and passes its total mileage to onSetMileage. Failures are
        // ignored, which leaves the level track in its layout state.
        new GetvehicleInfoByPhoneApi(this).setBaseCallBack(new MeCallBack<CarInfoEntity>() {
            @Override
            protected void onSuccess(CarInfoEntity carInfoEntity) {
                // The total arrives as text and must be a whole number, because parseInt throws on
                // anything else, such as a decimal.
                int sumMileage = Integer.parseInt(carInfoEntity.getLJLC());
                onSetMileage(sumMileage);
            }

            @Override
            protected void onFail(String msg) {

            }
        }).ToHttp();
    }


    /**
     * 获取用户排名、里程与补贴信息
     */
    private void onGetUserMieage() {

        // The loading indicator covers this request only; the other two requests started by
        // onInitView run without it.
        onShowLoading();
        new GetUserMileageDateApi(this).setBaseCallBack(new MeCallBack<UserMileageEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(UserMileageEntity userMileageEntity) {
                // Rank, mileage and allowance are shown as the server sends them. Only the total
                // mileage gets a km suffix.
                mYesterdayNumber.setText(userMileageEntity.getRank());
                mMileageNumber.setText(userMileageEntity.getMileage());
                mSubsidiesNumber.setText(userMileageEntity.getAllowance());

                mTotalmileageNumber.setText(userMileageEntity.getTotalMileage() + "km");
                mTotalsubsidiesNumber.setText(userMileageEntity.getTotalAllowance());
            }

            // A failure leaves these figures at their layout values.
            @Override
            protected void onFail(String msg) {

            }
        }).ToHttp();
    }

    /**
     * 查询排行top3
     */
    private void getTopUser() {
        // Asks for page 1 of type 1 with three entries, one for each podium slot.
        QueryTripDayApi queryTripDayApi = new QueryTripDayApi(this);
        queryTripDayApi.setType(1);
        queryTripDayApi.setPageNum(1);
        queryTripDayApi.setPageSize(3);
        queryTripDayApi.setBaseCallBack(new MeCallBack<List<TopUserEntity>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(List<TopUserEntity> topUserEntities) {
                // Each slot is filled only when the list reaches it, so a list of two leaves the
                // third slot at its layout values. A failed avatar load falls back to the default
                // user image.
                if (topUserEntities.size() > 0) {
                    ImageLoader.with(RankingActivity.this).url(topUserEntities.get(0).getIcon())
                            .error(R.mipmap.ic_def_user)
                            .into(mOneimage);
                    mOnename.setText(topUserEntities.get(0).getNickname());
                    // Mileage is formatted to two decimals before the km suffix is appended.
                    mOnem.setText(TextUtils.format2Decimals(topUserEntities.get(0).getMileage()) + "km");
                }
                if (topUserEntities.size() > 1) {
                    ImageLoader.with(RankingActivity.this).url(topUserEntities.get(1).getIcon())
                            .error(R.mipmap.ic_def_user)
                            .into(mTwoimage);
                    mTwoname.setText(topUserEntities.get(1).getNickname());
                    mTwom.setText(TextUtils.format2Decimals(topUserEntities.get(1).getMileage()) + "km");
                }
                if (topUserEntities.size() > 2) {
                    ImageLoader.with(RankingActivity.this).url(topUserEntities.get(2).getIcon())
                            .error(R.mipmap.ic_def_user)
                            .into(mThreeimage);
                    mThreename.setText(topUserEntities.get(2).getNickname());
                    mThreem.setText(TextUtils.format2Decimals(topUserEntities.get(2).getMileage()) + "km");
                }
            }

            @Override
            protected void onFail(String msg) {

            }
        }).ToHttp();
    }


    private void getData() {

        GetAllowanceByDateApi allowanceByDateApi = new GetAllowanceByDateApi(this);
        allowanceByDateApi.setPageIndex(1);
        allowanceByDateApi.setType(2);
        allowanceByDateApi.setBaseCallBack(new MeCallBack<AllowanceRankListEntity>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(AllowanceRankListEntity allowanceRankListEntity) {

                if (allowanceRankListEntity.getAllowance_ranklist() == null) return;
                if (allowanceRankListEntity.getAllowance_ranklist().size() > 0) {
                    AllowanceRankEntity allowanceRankEntity = allowanceRankListEntity.getAllowance_ranklist().get(0);
                    mOnename.setText(allowanceRankEntity.getName());
                    mOnem.setText(TextUtils.format2Decimals(allowanceRankEntity.getValue()) + "km");
                }
                if (allowanceRankListEntity.getAllowance_ranklist().size() > 1) {
                    AllowanceRankEntity allowanceRankEntity = allowanceRankListEntity.getAllowance_ranklist().get(1);
                    mTwoname.setText(allowanceRankEntity.getName());
                    mTwom.setText(TextUtils.format2Decimals(allowanceRankEntity.getValue()) + "km");
                }
                if (allowanceRankListEntity.getAllowance_ranklist().size() > 2) {
                    AllowanceRankEntity allowanceRankEntity = allowanceRankListEntity.getAllowance_ranklist().get(2);
                    mThreename.setText(allowanceRankEntity.getName());
                    mThreem.setText(TextUtils.format2Decimals(allowanceRankEntity.getValue()) + "km");
                }


            }

            @Override
            protected void onFail(String msg) {

            }
        }).ToHttp();

    }


    /**
     * Logs the subsidy-rules tap as an analytics event, then shows the rules popup. The popup
     * still appears if building the event fails, because the JSONException is caught.
     */
    @OnClick(R.id.me_ranking_subsidies)
    public void onViewClicked() {
        try {
            JSONObject jsonTest = new JSONObject();
            jsonTest.put("页面分类", "里程补贴查看");
            jsonTest.put("触发页面", "补贴规则");
            jsonTest.put("触发位置", "车服务-里程补贴-补贴规则");
            jsonTest.put("事件编号", "20");
            //计数
            Analysis.getInstance().track(BaseApplication.getsInstance(), "车服务-里程补贴-补贴规则", jsonTest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built on the first tap and reused on every later one.
        if (popupWindow == null) {
            popupWindow = new SubsidiesPopupWindow(this);
        }
        popupWindow.showPopupWindow();
    }
}
