/*
 * Collects a mobile number from the user and hands it back to the calling screen as an activity
 * result. initData binds the input field. initListener wires the title-bar back and save actions,
 * and it pops up the keyboard once the first layout is done. isPhoneValid decides what save may
 * return.
 */
package com.renmedor.newterritory.ui.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditPhoneActivity extends BaseActivity{

    EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneEdit = findViewById(R.id.et_phone);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The first listener hides the keyboard and goes back without setting a result. The second
        // one validates the input and returns it.
        setTitleBarWithText("", R.mipmap.back, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                onBackPressed();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty, and a number typed
                // with surrounding spaces still validates.
                String phoneNumber = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastUtils.show("请输入手机号码");
                }else{
                    if (!isPhoneValid(phoneNumber)){
                        ToastUtils.show("请输入正确的手机号码");
                    }else {
                        Intent intent = new Intent();
                        // The caller reads the validated, trimmed number from the "phone" extra
                        // when it gets RESULT_OK.
                        intent.putExtra("phone",phoneNumber);
                        setResult(Activity.RESULT_OK,intent);
                        hideKeyboard();
                        finish();
                    }
                }
            }
        });
        phoneEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes the keyboard request run only on the first
                // layout pass, not on every later relayout.
                phoneEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The keyboard is requested 100 ms after that first layout rather than during it.
                phoneEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(phoneEdit);
                    }
                }, 100);
            }
        });
    }


    /**
     * Accepts exactly 11 digits that start with 1 and whose second digit is 3, 4, 5, 7 or 8. For
     * example, "13812345678" passes, "12812345678" fails on the second digit, and "1381234567"
     * fails for having only 10 digits. The pattern is compiled again on each call.
     */
    public boolean isPhoneValid(String phone) {
        String UserNameStr = "^[1][34578][0-9]{9}$";
        Pattern p = Pattern.compile(UserNameStr);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

}
