/*
 * Shows a read-only view of an order's evaluation. The order id comes from the launching intent,
 * and the evaluation for that id is requested from the server. The response fills the overall star
 * label, the rating bar, the text, a tag grid and a per-item star list. The two adapters are built
 * over the mTagList and mEntrylist fields and get the server lists through setNewData when the
 * request succeeds. Click handling on both adapters and on the rating bar is turned off, so
 * nothing shown can be edited.
 */
package com.renmedor.mall.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.evaluation.CommentEntryAdapter;
import com.renmedor.mall.adapter.evaluation.CommentTagAdapter;
import com.renmedor.mall.entity.evaluation.OrderEvaluationEntity;
import com.renmedor.mall.entity.evaluation.StarEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.evaluation.OrderEvaluationApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询订单评价
 */
@Route(path = "/mall/QueryOrderEvaluationActivity")
public class QueryOrderEvaluationActivity extends BaseActivity {
    @BindView(R2.id.mall_evaluation_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.mall_evaluation_firstStar_tv)
    TextView mFirstStarTv;
    @BindView(R2.id.mall_evaluation_firstStar)
    RatingBar mStar;
    @BindView(R2.id.mall_evaluation_content)
    TextView mContent;
    @BindView(R2.id.mall_evaluation_tagrecycler)
    RecyclerView mTagrecycler;

    private CommentTagAdapter mTagAdapter;
    private List<StarEntity> mTagList;
    private List<StarEntity> mEntrylist;

    private CommentEntryAdapter mEntryadapter;
    /**
     * Order id from the intent extra "id". It stays 0 when the intent or the extra is missing, and
     * it is sent unchanged with the request.
     */
    private int id;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_query_order_evaluation;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("我的评价");
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mEntryadapter = new CommentEntryAdapter(mEntrylist);
        mRecycler.setAdapter(mEntryadapter);

        // Tags are laid out in three columns that scroll vertically, so short tags share rows.
        StaggeredGridLayoutManager staggeredgrid = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mTagrecycler.setLayoutManager(staggeredgrid);
        mTagAdapter = new CommentTagAdapter(mTagList);
        mTagrecycler.setAdapter(mTagAdapter);

        // Both adapters are told not to react to taps, because this screen only displays an
        // evaluation that already exists.
        mTagAdapter.setClick(false);
        mEntryadapter.setClick(false);

        // A disabled rating bar keeps the user from changing the score shown.
        mStar.setEnabled(false);
        mStar.setIsIndicator(false);

        // The request starts only after the views and adapters exist, because the success callback
        // writes straight into them.
        onQueryOrderEvalution();
    }

    @Override
    protected void onInitData() {
        if (getIntent() != null) {
            // getIntExtra returns 0 when "id" is absent.
            id = getIntent().getIntExtra("id", 0);
        }
        mTagList = new ArrayList<>();
        mEntrylist = new ArrayList<>();
    }

    /**
     * 查询订单评价
     */
    private void onQueryOrderEvalution() {
        OrderEvaluationApi api = new OrderEvaluationApi(this);
        api.setId(id);
        // Only the success path is handled here. The summed star name goes to the label, the
        // summed star value to the rating bar, the content to the text view, the label list to the
        // tag grid and the star list to the entry list.
        api.setBaseCallBack(new MallCallBack<OrderEvaluationEntity>() {
            @Override
            protected void onSuccess(OrderEvaluationEntity object) {
                mFirstStarTv.setText(object.getSumStarName());
                mStar.setRating(object.getSumStarValue());
                mContent.setText(object.getContent());
                mTagAdapter.setNewData(object.getCommentLableList());
                mEntryadapter.setNewData(object.getStarList());
            }
        }).ToHttp();
    }
}
