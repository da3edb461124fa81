/*
 * Lists a user's orders for one status, given in the orderStatus argument, with pull-to-refresh
 * and no load-more. Each refresh requests that status's orders and replaces the adapter's data;
 * the first completed request also installs an empty-state view. Taps on an order open a detail
 * screen chosen by order type, taps on the insurance part open the insurance detail, and the
 * evaluation control either starts an evaluation for a result or opens an existing one. An OK
 * result for that request triggers a new refresh.
 */
package com.renmedor.mall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.order.OrderAdapter;
import com.renmedor.mall.entity.MallResultList;
import com.renmedor.mall.entity.order.MallOrderDetailEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.order.QueryOrderDetailApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/OrderListFragment")
public class OrderListFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R2.id.mall_order_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.mall_order_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private List<MallOrderDetailEntity> lists;
    private OrderAdapter adapter;
    private Integer orderStatus;
    private int to_p=0,to_i=0;
    EmptyLayout empty;
    /**
     * Request code for the evaluation screen. Since it is started with getActivity(), the result
     * reaches the hosting activity, which must pass it on to this fragment.
     */
    public static final int TO_EVALUATION = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_orderlist;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // The arguments must be present; a missing key reads as 0, the value used for the
        // all-orders tab.
        orderStatus = getArguments().getInt("orderStatus");
        lists = new ArrayList<>();
        adapter = new OrderAdapter(lists);
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(adapter);
        adapter.setOrderLayoutListener(new OrderAdapter.onOrderAdapterListenter() {
            @Override
            public void onClickEvaluation(boolean isstatus, int orderid, String orderNo, int typelogo,int productId,String id,int to_p,int to_i) {
                if (!isstatus) {
                    OrderListFragment.this.to_p = to_p;
                    OrderListFragment.this.to_i = to_i;
                    ARouter.getInstance().build("/mall/EvaluationActivity")
                            .withInt("id", orderid)
                            .withString("No", orderNo)
                            .withInt("systemid", typelogo)
                            .withInt("productId", productId)
                            .navigation(getActivity(), TO_EVALUATION);
                } else {//查看评价
                    if (!TextUtils.isEmpty(id))
                        ARouter.getInstance().build("/mall/QueryOrderEvaluationActivity")
                                .withInt("id", Integer.parseInt(id))
                                .withString("No", orderNo)
                                .withInt("systemid", typelogo)
                                .navigation();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.mall_order_lookorder || id == R.id.mall_order_layout) {//查看订单
                    MallOrderDetailEntity entity = (MallOrderDetailEntity) adapter.getData().get(position);
                    // Order type "0" opens the detail screen for that type and any other type,
                    // including null, opens OrderDetailsActivity; the literal comes first so a
                    // null type cannot throw.
                    if ("0".equals(entity.getOrderType())){
                        ARouter.getInstance().build("/mall/EOrderDetailActivity")
                                .withInt("id", entity.getOrderId())
                                .withString("No", entity.getOrderNo()).navigation();
                    }else {
                        ARouter.getInstance().build("/mall/OrderDetailsActivity")
                                .withInt("id", entity.getOrderId())
                                .withString("No", entity.getOrderNo()).navigation();
                    }
                } else if (id == R.id.mall_order_insur_layout || id == R.id.mall_order_insur_look) {//保险
                    MallOrderDetailEntity ins = (MallOrderDetailEntity) adapter.getData().get(position);
                    // Reads the order number from the nested insurance order, so that object must
                    // be present for these two ids.
                    ARouter.getInstance().build("/mall/InsurOrderDetailActivity")
                            .withString("orderNo", ins.getInsurOrder().getOrderNo())
                            .navigation();
                }
            }
        });
        // Runs the refresh animation and calls onRefresh, which loads the first data.
        mRefreshlayout.autoRefresh();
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

    @Override
    protected void DestroyViewAndThing() {

    }

    /**
     * Only an OK result for TO_EVALUATION reloads the list; other codes and cancelled results
     * change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_EVALUATION) {
                mRefreshlayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onQueryOrder();
    }

    /**
     * Sends this tab's orderStatus; onComplete creates the empty view only once and ends the
     * refresh animation.
     */
    private void onQueryOrder() {
        QueryOrderDetailApi api = new QueryOrderDetailApi(getActivity());
        api.setOrderStatus(orderStatus);
        api.setBaseCallBack(new MallCallBack<MallResultList<MallOrderDetailEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                if (empty == null) {
                    empty = new EmptyLayout(getActivity());
                    empty.setImage(R.mipmap.mall_ic_order_null);
                    empty.setContent("您没有相关订单");
                    adapter.setEmptyView(empty);
                }
                mRefreshlayout.finishRefresh();
            }

            @Override
            protected void onSuccess(MallResultList<MallOrderDetailEntity> data) {
                // Clearing and then adding replaces the list rather than appending to it, so
                // repeated refreshes do not duplicate orders.
                adapter.getData().clear();
                adapter.addData(data.getList());
                adapter.notifyDataSetChanged();
            }
        }).ToHttp();
    }
}
