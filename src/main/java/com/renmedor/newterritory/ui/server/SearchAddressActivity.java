/*
 * Searches place suggestions through the AMap input-tips service and returns the one the user
 * picks to the calling activity. initView reads an optional "keyWord" and "city" from the
 * launching intent, and starts a search at once when a keyword is present. initListener wires the
 * Enter key to the same searchTips path, sets up the result list and focuses the input. Each query
 * answers asynchronously in onGetInputtips, which fills tipAdapter. Tapping a tip sets RESULT_OK
 * with "Latitude", "Longitude" and "address" extras before finishing, and because the callback
 * uses resultList and tipAdapter, both must be set before a response arrives.
 */
package com.renmedor.newterritory.ui.server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.adapter.TipAdapter;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.ToastUtils;

import java.util.List;

public class SearchAddressActivity extends BaseActivity implements Inputtips.InputtipsListener {

    private EditText addressInput;
    private RecyclerView resultList;
    /**
     * City that scopes every query in searchTips; it is set once in initView and is never empty
     * afterwards.
     */
    String city;

    TipAdapter tipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String keyWord = getIntent().getStringExtra("keyWord");
        city = getIntent().getStringExtra("city");
        // A missing or empty extra falls back to a fixed city, so together with setCityLimit(true)
        // every search is confined to one city.
        if (TextUtils.isEmpty(city)) {
            city = "柳州";
        }

        // The keyword is searched but not written into addressInput, so the box stays empty while
        // its results show.
        if (!TextUtils.isEmpty(keyWord)) {
            searchTips(keyWord);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        addressInput = findViewById(R.id.et_address);

        resultList =  findViewById(R.id.rcv_result);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        }, null);

        addressInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both the press and the release of Enter; filtering on
                // ACTION_DOWN gives exactly one search per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Trimming makes whitespace-only input count as empty, which shows a prompt
                    // toast instead of sending a query.
                    String key = addressInput.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.show("请输入搜索关键字");
                    } else {
                        searchTips(key);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // own Enter handling.
                return false;
            }
        });

        tipAdapter = new TipAdapter(null, new TipAdapter.OnTipSelectedListener() {
            @Override
            public void onTipSelected(Tip tip) {
                Intent data = new Intent();
                // The caller reads these three extra keys, so renaming them on either side breaks
                // the result hand-off.
                data.putExtra("Latitude", tip.getPoint().getLatitude());
                data.putExtra("Longitude", tip.getPoint().getLongitude());
                data.putExtra("address", tip.getName());

                // The result must be set before finish() for the caller to receive it.
                setResult(RESULT_OK, data);
                hideKeyboard();
                finish();
            }
        });
        LinearLayoutManager pondLayoutManager = new LinearLayoutManager(this);
        pondLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(pondLayoutManager);
        // With no item animator, each setData swap redraws without change animations.
        resultList.setItemAnimator(null);
        resultList.setAdapter(tipAdapter);

        // 列表滚动时收起键盘
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                hideKeyboard();
            }
        });

        // 自动聚焦并显示软键盘
        addressInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering on the first callback makes the keyboard request run once, not on
                // every later layout pass.
                addressInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                addressInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(addressInput);
                    }
                }, 100);
            }
        });
    }

    /**
     * 输入提示
     */
    protected void searchTips(String key) {
        InputtipsQuery inputquery = new InputtipsQuery(key, city);
        inputquery.setCityLimit(true);
        // A new Inputtips is built per call, and overlapping requests all report to
        // onGetInputtips, so whichever answer arrives last fills the list.
        Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any other code only toasts the number, leaving the previous list and its visibility
        // unchanged.
        if (rCode == 1000) {// 正确返回
            resultList.setVisibility(View.VISIBLE);
            tipAdapter.setData(tipList);
        } else {
            ToastUtils.show("错误码：" + rCode);
        }
    }
}
