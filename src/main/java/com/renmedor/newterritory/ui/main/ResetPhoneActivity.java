/*
 * Lets the user change the login phone number. The send button starts a java.util.Timer countdown
 * that disables the button for about a minute. The save button checks that both fields are
 * non-empty before handing them to resetPhone. The TimerTask runs on the timer's own thread, and
 * all changes to remainingSeconds and the button go through runOnUiThread. onDestroy cancels
 * whichever timer is current.
 */
package com.renmedor.newterritory.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.http.HttpCallback;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.vo.LoginVo;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPhoneActivity extends BaseActivity {
    Button sendButton;
    EditText phoneInput;
    EditText codeInput;
    TextView saveButton;

    /**
     * Replaced on every send click and cancelled either by the task itself when the count reaches
     * zero or by onDestroy.
     */
    Timer countdownTimer;
    /**
     * This value is read and changed only on the UI thread, inside the runOnUiThread block, and
     * each click resets it.
     */
    int remainingSeconds = 60;  // 剩余秒数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // cancel stops future runs, and purge drops cancelled tasks from the timer's queue.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_phone;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("修改登录手机", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },null);

        sendButton = (Button) findViewById(R.id.btn_send);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_auth);
        saveButton = (TextView) findViewById(R.id.tv_save);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text is not trimmed, so input of only spaces passes the TextUtils.isEmpty
                // check.
                String mobile = phoneInput.getText().toString();
                if(TextUtils.isEmpty(mobile)){
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                // Resetting the count before scheduling makes every new countdown start at 60,
                // even after an earlier one finished at 0.
                remainingSeconds = 60;
                countdownTimer =  new Timer();
                // With a delay of 0 and a period of 1000 ms, the first run shows "（60）" at once.
                // The post-decrement shows 60 down to 1, and the 61st run, about 60 s later, sees
                // 0 and re-enables the button.
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask.run executes off the main thread, so the view updates and the
                        // counter change are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(remainingSeconds == 0){
                                    sendButton.setText("重新获取");
                                    sendButton.setEnabled(true);
                                    // The task cancels its own timer, so no further runs happen
                                    // once the button is re-enabled.
                                    countdownTimer.cancel();
                                    countdownTimer.purge();
                                }else {
                                    String s = "（" + remainingSeconds-- +"）";
                                    sendButton.setText(s);
                                }
                            }
                        });

                    }
                },0,1000);
                // The button is disabled immediately on click, not on the first run, so a quick
                // second tap cannot start a second Timer.
                sendButton.setEnabled(false);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString();
                String smsCode = codeInput.getText().toString();

                if(TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;

                }else if(TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入验证码");
                    return;

                }else {
                    resetPhone(phone,smsCode);
                }
            }
        });
    }

    //修改登录手机
    private void resetPhone(String phone,String smsCode){
        new HttpCallback<HttpResult>(this) {
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
            }

            @Override
            public void onSuccess(HttpResult user) {
                super.onSuccess(user);
                if(user.getContent() == null){
                    ToastUtils.show("请求失败");
                }else {
                    LoginVo vo = (LoginVo) user.getContent();
                    if(vo.getUser() != null && !TextUtils.isEmpty(vo.getToken())){
                        ToastUtils.show("保存成功");
                        finish();
                    }else {
                        ToastUtils.show("请求失败");
                    }
                }
            }
        };
    }

}
