/*
 * Lists the user's vehicle mileage records ten per page. The first page loads when the fragment
 * first becomes visible, and further pages load when the adapter asks for more. Each request sends
 * the page number and the phone number stored under "PHONE". The callback replaces the list on
 * page 1, appends on later pages, and turns off load-more once a page comes back short.
 */
package com.renmedor.me.ui.rank;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.adapter.MyMileageAdapter;
import com.renmedor.me.entity.location.GetTotalVehicleMileageDataEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.py.GetVehicleMileagDataApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyMileageFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * 1-based page of the next request; raised before a load-more and lowered again if that load
	 * fails.
	 */
	int page= 1;
	@BindView(R2.id.me_my_mileage_recyclerview)
	RecyclerView mRecyclerview;
	private List<GetTotalVehicleMileageDataEntity> lists;
	private MyMileageAdapter adapter;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.me_fragment_my_mileage;
	}

	@Override
	protected void initViewsAndEvents(View rootView) {
		lists = new ArrayList<>();
		adapter = new MyMileageAdapter(lists);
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
		GetVehicleMileagDataApi api = new GetVehicleMileagDataApi(getActivity());
		api.setPageNum(page);
		api.setPageSize(10);
		// The mobile number is read from SPUtils on every request, so a changed stored value takes
		// effect from the next page on.
		api.setMobile(SPUtils.getInstance().getString("PHONE"));
		api.setBaseCallBack(new MeCallBack<List<GetTotalVehicleMileageDataEntity>>() {
			@Override
			protected void onSuccess(List<GetTotalVehicleMileageDataEntity> list) {
				if (page==1){
					adapter.getData().clear();
					adapter.notifyDataSetChanged();
				}
				adapter.addData(list);
				// A page smaller than the page size of 10 is taken as the last one; for example,
				// 23 records arrive as 10, 10 and 3, and the page of 3 disables load-more.
				if (list.size() < 10) {
					adapter.setEnableLoadMore(false);
				}
			}

			@Override
			protected void onFail(String message) {
				// A failed load-more leaves the page counter on the last page that loaded.
				if (page > 1) {
					page--;
				}
			}

			@Override
			protected void onComplete() {
				super.onComplete();
				// The empty view is created once, on the first completed request, and is reused
				// after that.
				if (empty == null) {
					empty = new EmptyLayout(getActivity());
					empty.setContent("您当前没有里程数据");
					adapter.setEmptyView(empty);
				}
				adapter.loadMoreComplete();
			}
		}).ToHttp();
	}
	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	EmptyLayout empty;
	@Override
	protected void DestroyViewAndThing() {

	}

	@Override
	public void onLoadMoreRequested() {
		page++;
		getData();
	}

}
