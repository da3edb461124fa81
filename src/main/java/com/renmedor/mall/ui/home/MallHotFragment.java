/*
 * Builds the mall home tab. It shows a two-column product grid, and the grid's header holds a
 * promotion banner, a four-column shortcut grid, an e-card panel and a featured panel.
 * Pull-to-refresh runs automatically the first time the tab is shown and fires six independent
 * requests. Each header request's success callback fills its own widget, and the recommended
 * request rebuilds the grid list from category and product pairs. Most header taps log an
 * analytics event and then navigate by ARouter path or open a web page. The page field holds the
 * paging state: refresh resets it and load-more advances it, and getRecommended reads it at call
 * time.
 */
package com.renmedor.mall.ui.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.MallHomeHotAdapter;
import com.renmedor.mall.adapter.MallHotAdapter;
import com.renmedor.mall.entity.home.MallHomeBannerEntity;
import com.renmedor.mall.entity.home.MallHomeFunEntity;
import com.renmedor.mall.entity.home.recommended.MallHotEntity;
import com.renmedor.mall.entity.home.recommended.ProductsEntity;
import com.renmedor.mall.entity.home.recommended.RecommendedEntity;
import com.renmedor.mall.image.BannerImageLoader;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.AddShopCarApi;
import com.renmedor.mall.network.api.home.QueryECardApi;
import com.renmedor.mall.network.api.home.QueryHoSurroundingApi;
import com.renmedor.mall.network.api.home.QueryHomeBannerApi;
import com.renmedor.mall.network.api.home.QueryHomeFunApi;
import com.renmedor.mall.network.api.home.QueryHotGoodsApi;
import com.renmedor.mall.network.api.home.QueryRecommendedApi;
import com.renmedor.mall.widget.MallECardView;
import com.renmedor.mall.widget.MallFeaturedView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh listener and load-more listener, so onRefresh and onLoadMoreRequested
 * are the entry points for all grid loading.
 */
public class MallHotFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.mall_hot_rootrecyclerview)
    RecyclerView mRootRecyclerview;
    @BindView(R2.id.mall_hot_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * These views and hotAdapter are created inside getBanner, not bound by id, so they stay null
     * until initViewsAndEvents has built the header.
     */
    private RecyclerView mHotRecyclerView;
    private Banner mBanner;
    private MallECardView cardView;
    private MallFeaturedView featuredView;

    /**
     * Holds the shortcut entries shown in the header's four-column grid, replaced wholesale by
     * getHomeFun.
     */
    private List<MallHomeFunEntity> lists;
    private MallHomeHotAdapter hotAdapter;
    private MallHotAdapter adapter;
    /**
     * Backing list for adapter. Its entries are either category headers (item type 1) or products
     * (item type 2), in the order getRecommended builds them.
     */
    private List<MallHotEntity> mHotList;
    /**
     * Recommended page to request. It starts at 1, is reset to 1 on refresh, and
     * onLoadMoreRequested advances it before each load-more request.
     */
    private int page = 1;

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_hot;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // The list and adapter are created first because the span lookup and click listeners below
        // read them.
        mHotList = new ArrayList<>();
        adapter = new MallHotAdapter(mHotList);
        mRefreshlayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mRootRecyclerview);
        adapter.setEnableLoadMore(true);
        // getBanner also creates mBanner, cardView, featuredView and hotAdapter, which the request
        // callbacks later write to.
        adapter.addHeaderView(getBanner());
        // Two columns per row: a product takes one column and a category header takes both.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        mRootRecyclerview.setLayoutManager(manager);
        mRootRecyclerview.setAdapter(adapter);
        // category headers span the full row, products take one column
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int type = mHotList.get(position).getItemType();
                // For example, item type 1 returns 2 spans and fills the row; any other type
                // returns 1, so two products sit side by side.
                return type == 1 ? 2 : 1;
            }
        });
        //设置商品条目点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallHotEntity listBean = (MallHotEntity) adapter.getData().get(position);
                // Only product entries open the goods detail page, passing the product id; taps on
                // category headers do nothing.
                if (listBean.getItemType() == 2) {
                    ARouter.getInstance()
                            .build("/mall/GoodsDetailsActivity")
                            .withInt("id", listBean.getProducts().getId())
                            .navigation();
                }

            }
        });
        //添加到购物车按钮点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MallHotEntity listBean = (MallHotEntity) adapter.getData().get(position);
                // Adds one unit of the tapped entry's product to the cart through onAddShopCar.
                onAddShopCar(listBean.getProducts().getId());
            }
        });
    }


    @Override
    protected void onFirstUserVisible() {
        // autoRefresh shows the refresh animation and calls onRefresh, so the first load waits
        // until the tab is first visible.
        mRefreshlayout.autoRefresh();
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The six requests run independently and no order among their callbacks is relied on,
        // since each fills its own part of the screen.
        onQueryBanner();
        onQueryECard();
        onQueryHotGoods();
        onQuerGood();
        // page must be reset before getRecommended, which passes its current value to the request,
        // so a refresh always asks for page 1.
        page = 1;
        getRecommended();
        getHomeFun();
    }

    /**
     * Inflates the grid header, finds its widgets and attaches every header listener; the shortcut
     * list starts empty until getHomeFun fills it.
     */
    public View getBanner() {
        View view = View.inflate(getActivity(), R.layout.mall_view_home_hot, null);
        mHotRecyclerView = (RecyclerView) view.findViewById(R.id.mall_hot_recyclerview);
        mBanner = (Banner) view.findViewById(R.id.mall_hot_banner);
        lists = new ArrayList<>();
        hotAdapter = new MallHomeHotAdapter(lists);
        // Shows shortcut entries four per row.
        mHotRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mHotRecyclerView.setAdapter(hotAdapter);
        cardView = (MallECardView) view.findViewById(R.id.mall_hot_ecard);
        // Each header button logs a tracking event with fixed properties and then navigates; a
        // JSON error is only printed, so navigation still happens.
        cardView.setOnClickTestDriveListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject mjson = new JSONObject();
                    mjson.put("页面分类", "车商城");
                    mjson.put("触发页面", "商城-预约试驾");
                    mjson.put("触发位置", "商城-预约试驾");
                    mjson.put("事件编号", "112");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-预约试驾", mjson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BaseWebViewActivity.onStartWebView(getActivity(), "预约试驾", "https://experience.carmaker.example/driveExperience/frontend/web/index.php?r=frontend/login");

            }
        });
        cardView.setOnClickImmediatelyListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject mjson = new JSONObject();
                    mjson.put("页面分类", "车商城");
                    mjson.put("触发页面", "商城-车辆预定");
                    mjson.put("触发位置", "商城-车辆预定");
                    mjson.put("事件编号", "111");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-车辆预定", mjson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses the same tracking pattern as above, then opens the e-card detail route.
                ARouter.getInstance().build("/mall/EDetailsActivity").navigation();
            }
        });
        featuredView = (MallFeaturedView) view.findViewById(R.id.mall_hot_featuredview);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallHomeFunEntity funEntity = (MallHomeFunEntity) adapter.getData().get(position);
                // toType picks the destination: 1 opens the entry's URL in the web view, 2 opens
                // goods detail for linkId, 3 opens the e-card detail, and 4 opens the goods list
                // with 4 as its type; any other value does nothing.
                if (funEntity.getToType() == 2) {
                    ARouter.getInstance()
                            .build("/mall/GoodsDetailsActivity")
                            .withInt("id", funEntity.getLinkId())
                            .navigation();
                } else if (funEntity.getToType() == 1) {
                    BaseWebViewActivity.onStartWebView(getActivity(), funEntity.getTitle(), funEntity.getUrl());
                } else if (funEntity.getToType() == 3) {
                    ARouter.getInstance().build("/mall/EDetailsActivity").navigation();
                } else if (funEntity.getToType() == 4) {
                    ARouter.getInstance()
                            .build("/mall/HotGoodsActivity")
                            .withInt("type", funEntity.getToType())
                            .withString("title", funEntity.getTitle())
                            .navigation();
                }
            }
        });

        // The three featured tiles open the same goods-list route with type 1, 2 and 3 and a fixed
        // title, each after logging its own event.
        featuredView.setHotClickListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject mjson = new JSONObject();
                    mjson.put("页面分类", "精品商城页面");
                    mjson.put("触发页面", "热销产品");
                    mjson.put("触发位置", "商城-热销产品");
                    mjson.put("事件编号", "81");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-热销产品", mjson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance()
                        .build("/mall/HotGoodsActivity")
                        .withInt("type", 1)
                        .withString("title", "热销产品")
                        .navigation();
            }
        });
        featuredView.setChoicenessClickListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject mjson = new JSONObject();
                    mjson.put("页面分类", "精品商城页面");
                    mjson.put("触发页面", "小E精选");
                    mjson.put("触发位置", "商城-小E精选");
                    mjson.put("事件编号", "82");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-小E精选", mjson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance()
                        .build("/mall/HotGoodsActivity")
                        .withInt("type", 2)
                        .withString("title", "小E精选")
                        .navigation();
            }
        });
        featuredView.setGoodClickListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject mjson = new JSONObject();
                    mjson.put("页面分类", "精品商城页面");
                    mjson.put("触发页面", "推荐好物");
                    mjson.put("触发位置", "商城-推荐好物");
                    mjson.put("事件编号", "83");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-推荐好物", mjson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance()
                        .build("/mall/HotGoodsActivity")
                        .withInt("type", 3)
                        .withString("title", "人气好物")
                        .navigation();
            }
        });
        return view;
    }

    /**
     * Fetches the banner entries; sizing, styling, the click handler and start are all applied
     * only on success.
     */
    public void onQueryBanner() {
        new QueryHomeBannerApi(getActivity()).setBaseCallBack(new MallCallBack<List<MallHomeBannerEntity>>() {
            @Override
            protected void onSuccess(List<MallHomeBannerEntity> data) {
                // banner keeps a 750:400 aspect ratio at full screen width
                ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
                layoutParams.width = DisplayUtil.getScreenWidth(getActivity());
                // Multiplying before dividing keeps integer precision: a screen 1080 pixels wide
                // gives 1080 * 400 / 750 = 576 pixels of height.
                layoutParams.height = DisplayUtil.getScreenWidth(getActivity()) * 400 / 750;
                mBanner.setLayoutParams(layoutParams);
                // update supplies the entries, and start, called last, runs the slideshow with the
                // settings applied in between.
                mBanner.update(data);
                mBanner.setBannerStyle(1);
                mBanner.setIndicatorGravity(7);
                // Slides advance every 3000 ms.
                mBanner.setDelayTime(3000);
                mBanner.setBannerAnimation(Transformer.Default);
                mBanner.setImageLoader(new BannerImageLoader());
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        try {
                            JSONObject mjson = new JSONObject();
                            mjson.put("页面分类", "精品商城页面");
                            mjson.put("触发页面", "推荐页轮播图");
                            mjson.put("触发位置", "商城-广告页");
                            mjson.put("事件编号", "76");
                            Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-广告页", mjson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // position indexes the same data list given to update, so the tapped entry
                        // is read directly from it; toType 1 to 3 map as for the shortcuts, and
                        // other values only log the event.
                        MallHomeBannerEntity bannerEntity = data.get(position);
                        if (bannerEntity.getToType() == 2) {
                            ARouter.getInstance()
                                    .build("/mall/GoodsDetailsActivity")
                                    .withInt("id", bannerEntity.getLinkId())
                                    .navigation();
                        } else if (bannerEntity.getToType() == 1) {
                            BaseWebViewActivity.onStartWebView(getActivity(), bannerEntity.getTitle(), bannerEntity.getUrl());
                        } else if (bannerEntity.getToType() == 3) {
                            ARouter.getInstance().build("/mall/EDetailsActivity").navigation();
                        }
                    }
                });
                mBanner.start();

            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // A failed header request also stops the load-more and refresh indicators, the
                // same reset getRecommended performs when it finishes.
                adapter.loadMoreComplete();
                mRefreshlayout.finishRefresh();
            }
        }).ToHttp();
    }


    public void onQueryECard() {
        new QueryECardApi(getActivity()).setBaseCallBack(new MallCallBack<List<MallHomeBannerEntity>>() {
            @Override
            protected void onSuccess(List<MallHomeBannerEntity> data) {
                // Only the first entry's image is used, and tapping it opens the e-card detail; an
                // empty list leaves the card as it was.
                if (data.size() > 0) {
                    cardView.setOnImageUrl(getActivity(), data.get(0).getImgUrl(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/mall/EDetailsActivity").navigation();
                        }
                    });
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                adapter.loadMoreComplete();
                mRefreshlayout.finishRefresh();
            }
        }).ToHttp();
    }

    public void onQueryHotGoods() {
        new QueryHotGoodsApi(getActivity()).setBaseCallBack(new MallCallBack<List<MallHomeBannerEntity>>() {
            @Override
            protected void onSuccess(List<MallHomeBannerEntity> data) {
                // The first entry supplies the hot tile's image, title and description; an empty
                // list changes nothing.
                if (data.size() > 0) {
                    featuredView.setmHotImage(getActivity(), data.get(0).getImgUrl());
                    featuredView.setmHotTitle(data.get(0).getTitle());
                    featuredView.setmHotDescribe(data.get(0).getContent());
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                adapter.loadMoreComplete();
                mRefreshlayout.finishRefresh();
            }
        }).ToHttp();
    }

    public void onQuerGood() {
        new QueryHoSurroundingApi(getActivity()).setBaseCallBack(new MallCallBack<List<MallHomeBannerEntity>>() {
            @Override
            protected void onSuccess(List<MallHomeBannerEntity> data) {
                // The first entry fills the choiceness tile and the second fills the good tile;
                // with one entry only the first tile changes, and with none neither does.
                if (data.size() > 0) {
                    featuredView.setmChoicenessImage(getActivity(), data.get(0).getImgUrl());
                    featuredView.setmChoicenessTitle(data.get(0).getTitle());
                    featuredView.setmChoiceness(data.get(0).getContent());
                }
                if (data.size() > 1) {
                    featuredView.setmGoodImage(getActivity(), data.get(1).getImgUrl());
                    featuredView.setmGoodTitle(data.get(1).getTitle());
                    featuredView.setmGood(data.get(1).getContent());

                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                adapter.loadMoreComplete();
                mRefreshlayout.finishRefresh();
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so getRecommended asks for the next page; after
        // page 1 this call requests page 2.
        page = page + 1;
        getRecommended();
    }

    /**
     * Fetches one page of recommended categories and flattens it into the grid's list.
     */
    private void getRecommended() {
        QueryRecommendedApi api = new QueryRecommendedApi(getActivity());
        api.setPage(page);
        api.setBaseCallBack(new MallCallBack<List<RecommendedEntity>>() {
            @Override
            protected void onSuccess(List<RecommendedEntity> data) {
                adapter.getData().clear();
                // Flattening example: category A with products p1 and p2 becomes header A (type
                // 1), p1 (type 2) and p2 (type 2), so the grid shows A across a row with p1 and p2
                // below it.
                for (RecommendedEntity entity : data) {
                    MallHotEntity hotEntity = new MallHotEntity(1);
                    hotEntity.setCategory(entity.getCategory());
                    mHotList.add(hotEntity);
                    for (ProductsEntity pro : entity.getProducts()) {
                        MallHotEntity hotsEntity = new MallHotEntity(2);
                        hotsEntity.setProducts(pro);
                        mHotList.add(hotsEntity);
                    }


                }
                adapter.notifyDataSetChanged();
                if (data.size() > 0) {
                    adapter.setEnableLoadMore(false);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                adapter.loadMoreComplete();
                mRefreshlayout.finishRefresh();
            }

            @Override
            protected void onComplete() {
                // Stops both the load-more and refresh indicators once the request completes;
                // onFail does the same.
                super.onComplete();
                adapter.loadMoreComplete();
                mRefreshlayout.finishRefresh();
            }
        }).ToHttp();
    }


    /**
     * 加入购物车
     */
    private void onAddShopCar(int id) {
        // Shows the loading state, and onComplete dismisses it after the call ends.
        onShowLoading();
        AddShopCarApi carApi = new AddShopCarApi(getActivity());
        carApi.setProductId(id);
        // Each tap adds exactly one unit.
        carApi.setQuantity(1);
        carApi.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showShort("加入购物车成功");
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }


        }).ToHttp();
    }

    /**
     * Replaces the shortcut grid's data with the fetched entries. Unlike the other requests, it
     * overrides no onFail, so it never stops the refresh indicators itself.
     */
    private void getHomeFun() {
        new QueryHomeFunApi(getActivity()).setBaseCallBack(new MallCallBack<List<MallHomeFunEntity>>() {
            @Override
            protected void onSuccess(List<MallHomeFunEntity> data) {
                hotAdapter.setNewData(data);
            }
        }).ToHttp();
    }
}
