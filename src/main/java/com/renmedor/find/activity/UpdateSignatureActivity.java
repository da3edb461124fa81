/*
 * Edits a personal signature of at most 100 characters and saves it to the server. onInitView
 * injects the router extras, then initView fills the editor with signatureContent and shows how
 * many characters remain, updating the count on every edit. The "完成" menu item submits only when
 * the text fits. QueryUpdate posts the text with targetUid, and on success the screen toasts the
 * reply, returns RESULT_OK and closes. The limit is checked only at submit, so the editor accepts
 * longer text and the count goes negative.
 */
package com.renmedor.find.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.userIndex.QueryUpdateSignatureApi;
import com.renmedor.find.utils.AndroidBug5497Workaround;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：编辑个人签名
 */
@Route(path = "/find/UpdateSignatureActivity")
public class UpdateSignatureActivity extends BaseActivity {

    @Autowired
    String targetUid;
    @Autowired
    String signatureContent = "";
    @BindView(R2.id.find_edit_signature)
    EditText edit_signature;
    @BindView(R2.id.find_edit_num)
    TextView tx_num;
    //限制文本长度
    private final int MAX_LENGTH = 100;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_update_signature;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        //解决bug
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Must run before initView, which reads signatureContent.
        ARouter.getInstance().inject(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        initTitle("编辑个性签名");
        addTextMenu(Menu.FIRST, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text over MAX_LENGTH is refused with a toast; for example, 101 characters shows
                // -1 in the counter and nothing is sent.
                if (edit_signature.getText().length() <= MAX_LENGTH) {
                    // The loading indicator shown here is hidden in QueryUpdate's onComplete.
                    onShowLoading();
                    QueryUpdate();
                } else {
                    ToastUtils.showShort("内容太多了！");
                }
            }
        });
        initView();
    }

    /**
     * description：初始化
     */
    private void initView() {
        edit_signature.setText(signatureContent);
        // Puts the cursor at the end of the preset text.
        edit_signature.setSelection(signatureContent.length());
        // The watcher is added after setText, so this call has to set the count for the preset
        // text.
        showLimitNum(signatureContent.length());

        edit_signature.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        showLimitNum(editable.length());
                    }
                });
    }

    /**
     * description：修改提示数字
     */
    private void showLimitNum(int etLength) {
        // Remaining characters: 30 typed shows 70 in green, and 105 typed shows -5 in red.
        int tvLimitNum = MAX_LENGTH - etLength;
        tx_num.setText(String.valueOf(tvLimitNum));
        if (tvLimitNum >= 0) {
            tx_num.setTextColor(getResources().getColor(R.color.find_main_font_28cc82));
        } else {
            tx_num.setTextColor(getResources().getColor(R.color.find_notice_red));
        }
    }

    /**
     * description：编辑提交
     */
    private void QueryUpdate() {
        // The body is JSON with the edited text as content and targetUid as uid.
        JSONObject json = new JSONObject();
        try {
            json.put("content", edit_signature.getText().toString());
            json.put("uid", targetUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        QueryUpdateSignatureApi api = new QueryUpdateSignatureApi(this);
        api.setRequestBody(requestBody);
        api.setBaseCallBack(new FindCallBack<String>() {
            @Override
            protected void onSuccess(String msg) {
                ToastUtils.showShort(msg);
                // RESULT_OK tells the launching screen that the signature was saved.
                setResult(Activity.RESULT_OK);//向上级界面发送成功的反馈
                finish();
            }


            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    @Override
    protected void onInitData() {
    }
}
