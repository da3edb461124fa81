/*
 * Shows a ranking list of users, ten per page, for the ranking type passed in the fragment
 * arguments under "type". The first page loads when the fragment first becomes visible, and later
 * pages load when the adapter requests more. The callback clears the list on page 1, appends on
 * later pages, and disables load-more after a short page.
 */
package com.renmedor.me.ui.rank;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.adapter.RankingAdapter;
import com.renmedor.me.entity.ranking.TopUserEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.QueryTripDayApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/RankingFragment")
public class RankingFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
	/**
	 * 1-based page of the next request; incremented before a load-more and decremented if that
	 * request fails, so the next load-more asks for the same page again.
	 */
	private int page = 1;
	private int type;
	@BindView(R2.id.me_ranking_recyclerview)
	RecyclerView mRecyclerview;
	private List<TopUserEntity> lists;
	private RankingAdapter adapter;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.me_fragment_ranking;
	}

	@Override
	protected void initViewsAndEvents(View rootView) {
		// Reads the ranking type sent with every request; getInt yields 0 if the key is absent.
		type = getArguments().getInt("type");
		lists = new ArrayList<>();
		adapter = new RankingAdapter(lists);
		adapter.setEnableLoadMore(true);
		adapter.setOnLoadMoreListener(this, mRecyclerview);
		mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
		mRecyclerview.setAdapter(adapter);
	}

	@Override
	protected void onFirstUserVisible() {
		getData();
	}

	private void getData() {
		QueryTripDayApi api = new QueryTripDayApi(getActivity());
		api.setType(type);
		api.setPageNum(page);
		api.setPageSize(10);
		api.setBaseCallBack(new MeCallBack<List<TopUserEntity>>() {
			@Override
			protected void onComplete() {
				super.onComplete();
				// The empty view is made once, on the first completed request, so it only appears
				// after data has been asked for.
				if (empty == null) {
					empty = new EmptyLayout(getActivity());
					empty.setContent("当前没有里程数据");
					adapter.setEmptyView(empty);
				}
				adapter.loadMoreComplete();
			}

			@Override
			protected void onSuccess(List<TopUserEntity> list) {
				if (page == 1){
					adapter.getData().clear();
					adapter.notifyDataSetChanged();
				}
				adapter.addData(list);
				// Example: a third page holding 4 users is below 10, so no fourth page is
				// requested.
				if (list.size() < 10) {
					adapter.setEnableLoadMore(false);
				}
			}

			@Override
			protected void onFail(String message) {
				// Page 1 is never decremented, so the counter stays at 1 or above.
				if (page > 1) {
					page--;
				}
			}
		}).ToHttp();
	}

	EmptyLayout empty;

	@Override
	protected void onUserVisible() {
	}

	@Override
	protected void onUserInvisible() {
	}

	@Override
	protected void DestroyViewAndThing() {
	}

	@Override
	public void onLoadMoreRequested() {
		page++;
		getData();
	}
}
