/*
 * Shows a product's comments as a paged list under a header of comment-label chips, fetched
 * through ProductCommentDetailApi for the product and system ids given to onRefresh.
 * initViewsAndEvents builds the adapter, header and empty view, then replays onRefresh with the
 * stored ids. onRefresh reloads page 1, clearing old rows and rebuilding the labels.
 * onLoadMoreRequested fetches the next page and appends it. Both share the page counter, and
 * paging ends when a page returns fewer than 10 comments.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.baselib.widget.FlowRadioGroup;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.evaluation.GoodsEvaluationAdapter;
import com.renmedor.mall.entity.evaluation.detail.CommentEntity;
import com.renmedor.mall.entity.evaluation.detail.CommentLabeEntity;
import com.renmedor.mall.entity.evaluation.detail.CommentListEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.periphery.ProductCommentDetailApi;
import com.renmedor.mall.widget.ErrorLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluationFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mall_goodsevaluation_recyclerview)
    RecyclerView mRecyclerview;


    /**
     * 1-based page number of the latest request. onRefresh resets it, onLoadMoreRequested raises
     * it, and it is lowered again if that request fails. The callbacks read this field when the
     * response arrives.
     */
    private int page = 1;
    /**
     * Kept from the last onRefresh call so initViewsAndEvents and onLoadMoreRequested can reuse
     * it. Both ids are 0 until onRefresh runs.
     */
    private int productid;
    private int systemid;
    private GoodsEvaluationAdapter adapter;

    private EmptyLayout emptyLayout;

    private List<CommentEntity> lists;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_goodsevaluation;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        lists = new ArrayList<>();
        adapter = new GoodsEvaluationAdapter(lists);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRecyclerview);
        // Must run before onRefresh, because getOrderPrice assigns labelLayout, which page-1
        // responses write into.
        adapter.addHeaderView(getOrderPrice());
        if (emptyLayout == null) {
            emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setContent("暂无评价");
            adapter.setEmptyView(emptyLayout);
        }
        mRecyclerview.setLayoutManager(new ErrorLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerview.setAdapter(adapter);
        // Replays any earlier onRefresh call that returned early because the RecyclerView was not
        // yet bound.
        onRefresh(productid, systemid);
    }

    FlowRadioGroup labelLayout;

    /**
     * Inflates the header holding the label flow group and points labelLayout at that group; each
     * call replaces the reference.
     */
    public View getOrderPrice() {
        View view = View.inflate(getActivity(), R.layout.mall_view_goodsevaluation_title, null);
        labelLayout = view.findViewById(R.id.mall_goodsevaluation_layout);
        return view;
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

    public void onRefresh(int productid, int systemid) {
        this.productid = productid;
        this.systemid = systemid;
        // Ids are stored before this check, so a call made before the views exist is not lost.
        if (mRecyclerview == null) {
            return;
        }
        page = 1;
        ProductCommentDetailApi detailApi = new ProductCommentDetailApi(getActivity());
        detailApi.setmProductId(productid);
        detailApi.setmSystemId(systemid);
        // The page number is passed through setSize.
        detailApi.setSize(page);
        detailApi.setBaseCallBack(new MallCallBack<CommentListEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // Clears the adapter's loading state so another load-more can fire.
                adapter.loadMoreComplete();
            }

            @Override
            protected void onSuccess(CommentListEntity data) {
                // On page 1 the old rows and label chips are cleared, and labels are rebuilt from
                // this response.
                if (page == 1) {
                    labelLayout.removeAllViews();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    if (data.getCommentLabelList() != null && data.getCommentLabelList().size() > 0) {
                        labelLayout.removeAllViews();
                        onAddView(data.getCommentLabelList());
                    }
                }
                if (data.getCommentList() != null) {
                    if (data.getCommentList().getList().size() > 0) {
                        adapter.addData(data.getCommentList().getList());
                    }
                }
                // A short page ends paging: if page 1 returns 4 comments, loadMoreEnd is called
                // and the adapter stops asking for more.
                if (data.getCommentList().getList().size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        }).ToHttp();

    }


    /**
     * Turns each label into a chip reading name(count), with 15dp horizontal and 5dp vertical
     * padding and 10dp top and right margins. Chips are appended to labelLayout in list order.
     */
    private void onAddView(List<CommentLabeEntity> data) {
        for (CommentLabeEntity labe : data) {
            TextView textView = new TextView(getActivity());
            textView.setPadding(DisplayUtil.dip2px(getActivity(), 15), DisplayUtil.dip2px(getActivity(), 5), DisplayUtil.dip2px(getActivity(), 15), DisplayUtil.dip2px(getActivity(), 5));
            textView.setText(labe.getName() + "(" + labe.getCommentsCount() + ")");
            textView.setTextColor(getResources().getColor(R.color.mall_font_333333));
            textView.setBackgroundResource(R.drawable.mall_shape_evaluationbg);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10), 0);
            labelLayout.addView(textView, layoutParams);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advance before the request. onFail steps back so a retry asks for the same page: for
        // example, 2 becomes 3, the request fails, and page returns to 2.
        page++;
        ProductCommentDetailApi detailApi = new ProductCommentDetailApi(getActivity());
        detailApi.setmProductId(productid);
        detailApi.setmSystemId(systemid);
        detailApi.setSize(page);
        detailApi.setBaseCallBack(new MallCallBack<CommentListEntity>() {
            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                page--;
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                adapter.loadMoreComplete();
            }

            @Override
            protected void onSuccess(CommentListEntity data) {
                // True only if page reads 1 when this response arrives, such as after an onRefresh
                // issued while the request was pending. The response is then handled like a
                // refresh.
                if (page == 1) {
                    labelLayout.removeAllViews();
                    if (data.getCommentLabelList() != null && data.getCommentLabelList().size() > 0) {
                        onAddView(data.getCommentLabelList());
                    }
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if (data.getCommentList() != null) {
                    if (data.getCommentList().getList().size() > 0) {
                        adapter.addData(data.getCommentList().getList());
                    }
                }
                if (data.getCommentList().getList().size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        }).ToHttp();
    }
}
