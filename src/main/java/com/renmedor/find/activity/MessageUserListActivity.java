/*
 * Shows a paged list of message conversations for targetUid, ten per page, with pull-to-refresh. A
 * pull-down or a successful return from the dialog screen resets page to 0 and reloads, while
 * scrolling to the end raises page and appends. QueryUserData sends the request, and its callback
 * clears the list on page 0, appends results, stops load-more on a short page and shows errorView
 * on an empty or failed response. Tapping a row marks it read locally and on the server, then
 * opens the dialog screen for a result.
 */
package com.renmedor.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.message.MessageListAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.message.MessageListEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.message.QueryMessageListApi;
import com.renmedor.find.network.api.message.QueryMessageSetReadApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/find/MessageUserListActivity")
public class MessageUserListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    @BindView (R2.id.find_recycle)
    RecyclerView mRecyclerView;
    @BindView (R2.id.find_layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Request code for the dialog screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private static final int READ_MESSAGE = 20;
    @Autowired
    String targetUid;
    private List<MessageListEntity> mDataList= new ArrayList<>();
    private MessageListAdapter findAdapter;
    private int page = 0;
    private View errorView;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_actitvity_message_user_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Injection must come before the first load because QueryUserData sends targetUid, and the
        // autoRefresh in initAdapter triggers that load.
        ARouter.getInstance().inject(this);
        initTitle("我的私信");
        initView();
        initAdapter();
    }


    @Override
    protected void onInitData() {


    }

    private void initView(){
        // Inflated against the list's parent to get layout params but not attached; it only
        // appears as the adapter's empty view, and tapping it starts a refresh.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
    }
    private void initAdapter(){

        findAdapter = new MessageListAdapter(R.layout.find_item_message_list, mDataList);

        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(findAdapter);
        // Loading more is driven by the adapter's own listener, so the refresh layout handles only
        // pull-down; autoRefresh then reaches onRefresh for the first page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.autoRefresh();

        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The unread count is zeroed locally at once, without waiting for the mark-read
                // request to finish.
                QuerySetRead(mDataList.get(position).getTdcUid());

                mDataList.get(position).setUnCheckLetter(0);
                adapter.notifyDataSetChanged();

                // Starting the dialog with READ_MESSAGE lets onActivityResult reload the list when
                // that screen returns RESULT_OK.
                ARouter.getInstance().build("/find/MessageDialogActivity")
                        .withString("targetUid",mDataList.get(position).getTdcUid())
                        .withString("name",mDataList.get(position).getNickName()  )
                        .navigation(MessageUserListActivity.this, READ_MESSAGE);
            }
        });
    }


    /**
     * 加载数据
     */
    private void QueryUserData() {
        QueryMessageListApi api = new QueryMessageListApi(this);
        api.setTdcUid(targetUid);
        api.setPage(page);
        api.setSize(10);
        api.setBaseCallBack(new FindCallBack<Content<List<MessageListEntity>>>() {
            @Override
            protected void onSuccess(Content<List<MessageListEntity>> listContent) {
                if(listContent!=null&&listContent.getContent()!=null){
                    // Page 0 replaces the whole list and later pages append. Example: 10 items on
                    // page 0 and then 4 on page 1 give 14 rows and turn off load-more, because 4 <
                    // 10.
                    if (page == 0) {
                        findAdapter.getData().clear();
                        findAdapter.notifyDataSetChanged();
                    }
                    findAdapter.addData(listContent.getContent());
                    if (listContent.getContent().size() < 10) {
                        findAdapter.setEnableLoadMore(false);
                    }
                }else{
                    findAdapter.setEmptyView(errorView);

                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // A failed later page is rolled back so the next scroll retries the same page,
                // while a failed page 0 stays at 0.
                if (page > 0) {
                    page--;
                }
                findAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Both indicators are stopped here, whichever of refresh or load-more started the
                // request.
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }

    private void QuerySetRead(String uid){
        QueryMessageSetReadApi queryMessageImgApi=new QueryMessageSetReadApi(MessageUserListActivity.this);
        queryMessageImgApi.setTdcUid(uid);
        queryMessageImgApi.setBaseCallBack(new FindCallBack() {
            @Override
            protected void onSuccess(Object o) {

            }
        }).ToHttp();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == READ_MESSAGE) {
            page = 0;
            QueryUserData();
            findAdapter.setEnableLoadMore(true);

        }
    }
    @Override
    public void onLoadMoreRequested() {
        // Fewer than ten rows means the first page was already short, so no further page is
        // requested and the spinner is just stopped. Example: with 10 rows, page becomes 1 and the
        // second page is requested.
        if (findAdapter.getData().size() > 9) {
            page++;
            QueryUserData();
        } else {
            findAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        QueryUserData();
        // Load-more is switched back on after each reset because an earlier short page may have
        // turned it off; onSuccess can turn it off again.
        findAdapter.setEnableLoadMore(true);
    }
}
