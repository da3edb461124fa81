/*
 * Searches users and posts by the typed keyword and shows them in two lists: a horizontal strip of
 * a few users and a paged post list that loads more as it scrolls. A tap on the search button, or
 * a send or enter key forwarded to it, saves the keyword, resets paging and flags, shows loading,
 * and sends both queries. Each query's onComplete toggles the shared complete flag, so loading is
 * dismissed when the second one finishes. Reaching the end of the post list asks for the next
 * page. Leaving the screen wipes the saved keyword.
 */
package com.renmedor.find.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.search.SearchPostAdapter;
import com.renmedor.find.adapter.search.SearchUserAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.search.QuerySearchPostApi;
import com.renmedor.find.network.api.search.QuerySearchUserApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
@Route(path = "/find/SearchPageActivity")
public class SearchPageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.find_recycle_user_search)
    RecyclerView userRecycler;
    @BindView(R2.id.find_recycle_post_search)
    RecyclerView postRecycler;
    @BindView(R2.id.find_edit_search)
    EditText edit_search;
    @BindView(R2.id.find_text_search)
    TextView btn_search;
    @BindView(R2.id.find_scroll_view)
    NestedScrollView scrollView;
    @BindView(R2.id.find_layout_user_search)
    View lay_user_search;
    @BindView(R2.id.find_search_back)
    ImageView img_back;

    /**
     * Number of users requested. A reply of at least this many is trimmed by one, and its fifth
     * entry becomes a "more" link, so a full reply signals that further matches exist.
     */
    private final int MAX_USER = 6;
    private SearchUserAdapter userAdapter;
    private SearchPostAdapter postAdapter;
    private List<MembersVos> userData = new ArrayList<>();
    private List<PostsListEntity> postData = new ArrayList<>();
    /**
     * Set when the user reply was full and entry 4 was relabelled; it decides what a tap at
     * position 4 opens. It is reset only when a new search starts.
     */
    private boolean userMore;
    /**
     * Shared by the user and post queries: whichever finishes first sets it, and the second sees
     * it set and dismisses loading. Each new search resets it to false.
     */
    private boolean complete;
    private View errorView;
    /**
     * Zero-based page of posts last requested. Load-more advances it and a failed request steps it
     * back.
     */
    private int page = 0;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_search_page;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setTitleBarVisibility(false);
        initView();
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Opens the keyboard on the search field and routes the keyboard's action to the search
     * button. It also builds the empty-result view for posts and sets the back and search
     * handlers.
     */
    private void initView() {
        KeyboardUtils.showSoftInput(edit_search);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions, so it is checked before its key code is read;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    btn_search.callOnClick();
                    return true;
                }
                return false;
            }
        });
        // The parent is passed only for layout params and the view is not attached here. A tap on
        // it reruns the post query with the current page and keyword.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) postRecycler.getParent(), false);
        ((TextView) errorView.findViewById(R.id.error_text)).setText("没有相关帖子哦~");
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QueryPostData();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field stops with a toast and sends no query; text of only spaces passes
                // this check.
                if (edit_search.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }
                SPUtils sp = SPUtils.getInstance("search");
                sp.put("edit", edit_search.getText().toString());
                // Every search starts at page 0 with load-more turned back on, since the last page
                // of an earlier keyword may have turned it off.
                page = 0;
                postAdapter.setEnableLoadMore(true);
                complete = false;
                userMore = false;
                KeyboardUtils.hideSoftInput(edit_search);
                onShowLoading();
                // Both requests run at the same time, so this call order does not decide which
                // onComplete dismisses loading.
                QueryUserData();
                QueryPostData();
            }
        });
    }

    private void initAdapter() {
        scrollView.setSmoothScrollingEnabled(true);
        postRecycler.setNestedScrollingEnabled(false);
        //userRecycler
        userAdapter = new SearchUserAdapter(R.layout.find_item_search_user, userData);
        userAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userRecycler.setLayoutManager(layoutManager);
        userRecycler.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with six users returned, entries 0 to 3 are real users and position 4
                // is the relabelled "more" entry, which opens the full user list for the keyword.
                // Any other tap opens that user's page. The "more" entry still carries the uid of
                // the user it replaced.
                if (userMore && position == 4) {
                    ARouter.getInstance().build("/find/SearchUserListActivity").withString("targetUid", userData.get(position).getLongUid()).withString("searchContent", edit_search.getText().toString()).navigation();
                } else {
                    ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", userData.get(position).getLongUid()).navigation();
                }
            }
        });

        postAdapter = new SearchPostAdapter(R.layout.find_item_search_post, postData);
        postAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        postAdapter.setOnLoadMoreListener(this, postRecycler);
        postAdapter.setEnableLoadMore(true);
        postRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        postRecycler.setAdapter(postAdapter);

        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens the activity detail screen. Any other type opens post detail, with
                // type 2 sent as postType 303 and all other values as 302.
                if (postData.get(position).getPostsType() == 1) {
                    ARouter.getInstance().build("/fun/ActivityDetailActivity").withInt("pid", postData.get(position).getPid()).navigation();
                } else {
                    int type = postData.get(position).getPostsType() == 2 ? 303 : 302;
                    ARouter.getInstance().build("/find/PostDetailActivity").withInt("pid", postData.get(position).getPid()).withInt("postType", type).navigation();
                }
            }
        });
    }

    /**
     * Requests page 0 of MAX_USER users for the current keyword and refills the strip; users are
     * never paged past this.
     */
    private void QueryUserData() {
        QuerySearchUserApi searchUserApi = new QuerySearchUserApi(this);
        searchUserApi.setKeyWord(edit_search.getText().toString());
        searchUserApi.setPage(0);
        searchUserApi.setSize(MAX_USER);
        searchUserApi.setBaseCallBack(new FindCallBack<Content<List<MembersVos>>>() {
            @Override
            protected void onSuccess(Content<List<MembersVos>> data) {
                // The strip is emptied on each successful reply before the result is checked, so
                // an empty reply leaves no stale users and hides the section.
                userAdapter.getData().clear();
                userAdapter.notifyDataSetChanged();
                if (data != null && data.getContent() != null && data.getContent().size() != 0) {
                    // Example with seven results: index 5 is removed, leaving six, and index 4 is
                    // renamed and given the "more" icon. With exactly six, five remain. Fewer than
                    // six are shown unchanged.
                    if (data.getContent().size() >= MAX_USER) {
                        data.getContent().remove(MAX_USER - 1);
                        data.getContent().get(MAX_USER - 2).setNickname("更多");
                        data.getContent().get(MAX_USER - 2).setIcon("more");
                        userMore = true;
                    }
                    lay_user_search.setVisibility(View.VISIBLE);
                    userAdapter.addData(data.getContent());
                } else {
                    lay_user_search.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                lay_user_search.setVisibility(View.GONE);
            }

            // Takes part in the two-query completion handshake kept by complete.
            @Override
            protected void onComplete() {
                super.onComplete();
                if (complete) {
                    onDismissLoading();
                } else {
                    complete = true;
                }
            }
        }).ToHttp();
    }

    /**
     * Fetches page number page of posts, ten per page, for the current keyword. Page 0 replaces
     * the list and later pages append to it.
     */
    private void QueryPostData() {
        QuerySearchPostApi searchPostApi = new QuerySearchPostApi(this);
        searchPostApi.setKeyWord(edit_search.getText().toString());
        searchPostApi.setPage(page);
        searchPostApi.setSize(10);
        searchPostApi.setBaseCallBack(new FindCallBack<Content<List<PostsListEntity>>>() {
            @Override
            protected void onSuccess(Content<List<PostsListEntity>> data) {
                if (page == 0) {
                    postAdapter.getData().clear();
                    postAdapter.notifyDataSetChanged();
                }
                // A null reply or null content turns off load-more and sets errorView as the empty
                // view. A page shorter than ten items is treated as the last one.
                if (data != null && data.getContent() != null) {
                    postAdapter.addData(data.getContent());
                    if (data.getContent().size() < 10) {
                        postAdapter.setEnableLoadMore(false);
                    }
                } else {
                    postAdapter.setEnableLoadMore(false);
                    postAdapter.setEmptyView(errorView);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // Rolls the page back so the next load-more asks for the same page again instead
                // of skipping it; a failed first page stays at 0.
                if (page > 0) {
                    page--;
                }
                postAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Stops the adapter's load-more spinner for first pages and continuations alike,
                // then joins the completion handshake.
                postAdapter.loadMoreComplete();
                if (complete) {
                    onDismissLoading();
                } else {
                    complete = true;
                }
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only once at least ten posts, one full page, are listed. With
        // fewer, it just stops the spinner.
        if (postAdapter.getData().size() > 9) {
            page++;
            QueryPostData();
        } else {
            postAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the whole "search" preference store, including the keyword written on each
        // search.
        SPUtils sp = SPUtils.getInstance("search");
        sp.clear();
    }
}
