/*
 * Shows product sub-categories as tabs, each backed by a product list fragment. On first
 * visibility onQueryTag requests the child tags for parentId and isRecommond, builds a 全部 entry
 * plus one entry per tag, and gives the names and fragments to a pager adapter that supplies the
 * tabs. Selecting a tab adds its fragment to the mall_product_fragment container once and shows
 * it; unselecting hides it, so child fragments keep their state between switches. The request
 * callback relies on the lists and fragment manager set up in initViewsAndEvents.
 */
package com.renmedor.mall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.home.MallHomeChildTagEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.home.QueryHomeChildTagApi;
import com.renmedor.mall.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/ProductFragment")
public class ProductFragment extends BaseFragment {

    @BindView(R2.id.mall_product_tablyout)
    MaterialTabLayout mTablayout;
    @BindView(R2.id.mall_product_viewpager)
    ChildViewPager mViewpager;

    /**
     * Both fields are filled twice: once by the ARouter injector and again in initViewsAndEvents,
     * where a missing key defaults to 0.
     */
    @Autowired
    public int parentId;
    @Autowired
    public int isRecommond;
    /**
     * mFragmentname and mFragmentlist are parallel: index i of each belongs to the tab at position
     * i, because onQueryTag adds a name and its fragment together.
     */
    private List<String> mFragmentname;
    private List<BaseFragment> mFragmentlist;
    FragmentManager fm;
    FragmentTransaction transaction;
    private TabPageradapter mTabAdapter;


    //加载视图布局文件
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_product;
    }

    @Override
    protected void onFirstUserVisible() {
        // The tag query runs only on the first visibility; later visibility changes do nothing, so
        // the tabs are not reloaded.
        onQueryTag();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    //初始化控件以及一些其他方法
    @Override
    protected void initViewsAndEvents(View savedInstanceState) {
        Bundle bundle = getArguments();
        parentId = bundle.getInt("parentId",0);
        isRecommond = bundle.getInt("isRecommond",0);

        mFragmentlist = new ArrayList<>();
        mFragmentname = new ArrayList<>();
        fm = getChildFragmentManager();

        mTablayout.setOnTabSelectedListener(new MaterialTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MaterialTabLayout.Tab tab) {
                onClickTab(tab);
                transaction = fm.beginTransaction();
                // The tab position indexes mFragmentlist. A fragment is added to the container
                // only on its first selection, because adding an already-added fragment throws;
                // later selections just show it.
                if (!mFragmentlist.get(tab.getPosition()).isAdded()){
                    transaction.add(R.id.mall_product_fragment,mFragmentlist.get(tab.getPosition()));
                    transaction.show(mFragmentlist.get(tab.getPosition()));
                }else {
                    transaction.show(mFragmentlist.get(tab.getPosition()));
                }

                // Allowing state loss lets the switch commit even after the fragment's state was
                // saved, at the risk of the change not surviving a restore.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(MaterialTabLayout.Tab tab) {
                transaction = fm.beginTransaction();

                transaction.hide(mFragmentlist.get(tab.getPosition()));
                transaction.commitAllowingStateLoss();

            }

            @Override
            public void onTabReselected(MaterialTabLayout.Tab tab) {

            }
        });
    }

    public void onClickTab(MaterialTabLayout.Tab tab){
        // Only positions 0 and 1 send an analytics event (numbers 71 and 72); any other position
        // sends nothing.
        if (tab.getPosition() == 0){
            try {
                JSONObject obj = new JSONObject();
                obj.put("页面分类", "精品商城页面");
                obj.put("触发页面", "推荐");
                obj.put("触发位置", "商城-推荐");
                obj.put("事件编号", "71");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-推荐", obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (tab.getPosition() == 1){
            try {
                JSONObject obj = new JSONObject();
                obj.put("页面分类", "精品商城页面");
                obj.put("触发页面", "车");
                obj.put("触发位置", "商城-车");
                obj.put("事件编号", "72");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商城-车", obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询商城二级页面的Tap
     */
    public void onQueryTag(){
        QueryHomeChildTagApi api = new QueryHomeChildTagApi(getActivity());
        api.setIsRecommond(isRecommond);
        api.setParentId(parentId);
        api.setBaseCallBack(new MallCallBack<List<MallHomeChildTagEntity>>() {
            @Override
            protected void onSuccess(List<MallHomeChildTagEntity> list) {
                // Both lists are emptied first, so a repeated success rebuilds them instead of
                // appending duplicates.
                mFragmentname.clear();
                mFragmentlist.clear();
                // The 全部 entry always takes position 0 with category id -1, so the server tags
                // shift by one: with two tags the strip has three tabs, and tag k sits at position
                // k+1.
                BaseFragment fragment0 = (BaseFragment)ARouter.getInstance().build("/mall/ProductListFragment").withInt("parentId",parentId).withInt("categiryId",-1).navigation();
                mFragmentlist.add(fragment0);
                mFragmentname.add("全部");
                for (MallHomeChildTagEntity entity:list ) {
                    BaseFragment fragment = (BaseFragment)ARouter.getInstance().build("/mall/ProductListFragment").withInt("parentId",parentId).withInt("categiryId",entity.getId()).navigation();
                    mFragmentlist.add(fragment);
                   mFragmentname.add(entity.getName());
                }

                // The adapter and tab strip are set up only on the first result, which also
                // selects tab 0; later results only notify the existing adapter.
                if (mTabAdapter == null){
                    mTabAdapter = new TabPageradapter(getChildFragmentManager(),mFragmentname,mFragmentlist);
                    mTablayout.setTabsFromPagerAdapter(mTabAdapter);
                    mTablayout.setSelectTab(0);
                }else {
                    mTabAdapter.notifyDataSetChanged();
                }

            }
        }).ToHttp();
    }

    //销毁一些资源
    @Override
    protected void DestroyViewAndThing() {

    }
}
