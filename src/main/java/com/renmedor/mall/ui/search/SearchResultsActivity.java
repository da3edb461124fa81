/*
 * Shows product search results in a two-column grid, with a search box in the title bar, a back
 * control and a cancel text menu. Pressing the keyboard's search action sends the trimmed keyword
 * to SearchGoodsApi. The success callback of that request refills the activity's product list and
 * refreshes the adapter. Tapping a card routes to the goods detail screen with the product id.
 * Tapping a child view inside a card adds one unit of that product to the cart through
 * AddShopCarApi.
 */
package com.renmedor.mall.ui.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.ProductAdapter;
import com.renmedor.mall.entity.home.recommended.ProductsEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.AddShopCarApi;
import com.renmedor.mall.network.api.product.SearchGoodsApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/SearchResultsActivity")
public class SearchResultsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Id under which the cancel text menu is registered; onClick compares view ids against it to
     * decide whether to close the screen.
     */
    private static final int LEFT_MUENU_ONE = 1;
    @BindView(R2.id.mall_search_results_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R2.id.mall_search_results_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private List<ProductsEntity> lists;
    private ProductAdapter adapter;
    /**
     * Created lazily after the first search request completes, then reused for every later search.
     */
    EmptyLayout empty;
    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_search_results;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The title slot holds an editable search field instead of a static title.
        addTitle(getSearchEdittext());
        addBack();
        addTextMenu(LEFT_MUENU_ONE,"取消",this);
        adapter = new ProductAdapter(lists);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerview.setAdapter(adapter);
        // Load-more is switched off, so results come from a single search request rather than
        // paged loading.
        mRefreshlayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's own data, so the position indexes
                // whatever list the adapter currently holds.
                ProductsEntity entity = (ProductsEntity) adapter.getData().get(position);
                ARouter.getInstance().build("/mall/GoodsDetailsActivity")
                        .withInt("id", entity.getId())
                        .navigation();
            }
        });

        // Child clicks come from sub-views inside a card, not from the card itself, and go to
        // add-to-cart instead of the detail screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsEntity entity = (ProductsEntity) adapter.getData().get(position);
                onAddShopCar(entity.getId());
            }
        });
    }

    @Override
    protected void onInitData() {
        // The list is allocated here and is later emptied and refilled by each successful search.
        lists = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
       // Only the cancel menu is matched; any other view routed to this listener is ignored.
       if (v.getId() == LEFT_MUENU_ONE)finish();
    }

    EditText text;
    /**
     * Builds the search field: 200dp wide, 13sp text, 5dp padding on every side, single line, with
     * the keyboard's action key set to search.
     */
    private EditText getSearchEdittext(){
        text = new EditText(this);
        text.setWidth(DisplayUtil.dip2px(this,200));
        text.setBackground(getResources().getDrawable(R.drawable.mall_shape_search));
        text.setTextColor(getResources().getColor(R.color.mall_main_font_999999));
        text.setTextSize(13);
        text.setHint("搜索商品");
        text.setPadding(DisplayUtil.dip2px(this,5),
                DisplayUtil.dip2px(this,5),
                DisplayUtil.dip2px(this,5),
                DisplayUtil.dip2px(this,5));
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        text.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        text.setSingleLine(true);
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {// 输入
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    final String key = text.getText().toString().trim();
                    // A blank or all-space entry does nothing, so no request is sent and the
                    // keyboard stays open.
                    if (TextUtils.isEmpty(key)) return false;
                    onSearchGoods(Verifier.existence(key));
                    // The keyboard is hidden only after a request has been started.
                    KeyboardUtils.hideSoftInput(SearchResultsActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        return text;
    }

    /**
     * 加入购物车
     * @param productId
     */
    private void onAddShopCar(int productId){
        // The loading indicator is dismissed in onComplete rather than onSuccess, so hiding it is
        // not tied to a successful response.
        onShowLoading();
        AddShopCarApi api = new AddShopCarApi(this);
        api.setProductId(productId);
        // Each tap adds exactly one unit of the product.
        api.setQuantity(1);
        api.setBaseCallBack(new MallCallBack(){
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showShort("加入购物车成功");
            }
        }).ToHttp();
    }

    /**
     * Unlike adding to the cart, a search shows no loading indicator.
     */
    public void onSearchGoods(String keyWords){
        SearchGoodsApi api = new SearchGoodsApi(this);
        api.setS(keyWords);
        api.setBaseCallBack(new MallCallBack<List<ProductsEntity>>(){
            @Override
            protected void onComplete() {
                super.onComplete();
                // The empty view is attached only once a request has completed, so no empty
                // placeholder appears before the first search finishes.
                if (empty == null){
                    empty = new EmptyLayout(SearchResultsActivity.this);
                    empty.setImage(R.mipmap.mall_ic_goodslist_null);
                    empty.setContent("敬请期待");
                    adapter.setEmptyView(empty);
                }
            }

            @Override
            protected void onSuccess(List<ProductsEntity> data) {
                // Clearing first makes each search replace the previous results rather than append
                // to them.
                lists.clear();
                lists.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }).ToHttp();
    }

}
