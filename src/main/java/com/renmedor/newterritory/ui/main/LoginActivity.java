/*
 * Handles sign-in by phone number and SMS code. The send view requests a code and starts a
 * 60-second countdown that locks the view. The login button checks both fields, locks the form
 * through initScreenMetrics, then chains a code verification call and a profile fetch. Both
 * failure callbacks and the profile success end in onLoginResult, which unlocks the form on
 * failure, or on success stores the profile and opens either the profile-completion screen or the
 * home screen. The session token and user id are saved to PrefUtils before the profile fetch
 * starts.
 */
package com.renmedor.newterritory.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.callback.ApiCallback;
import com.renmedor.newterritory.api.request.sms.CodeVerifier;
import com.renmedor.newterritory.api.request.sms.SmsCodeSender;
import com.renmedor.newterritory.api.request.user.ProfileFetcher;
import com.renmedor.newterritory.entity.GreenDaoManager;
import com.renmedor.newterritory.entity.resulte.sms.CompareVerificationCodeEntity;
import com.renmedor.newterritory.entity.resulte.user.PersonalProfileEntity;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.ButtonStateHelper;
import com.renmedor.newterritory.utils.PrefUtils;
import com.renmedor.newterritory.utils.StringUtils;
import com.renmedor.newterritory.utils.ToastUtils;

public class LoginActivity extends BaseActivity {

    EditText phoneInput;
    EditText codeInput;
    TextView sendCodeView;
    Button loginButton;
    ImageView backIcon;
    TextView titleView2;
    ProgressBar progressBar;

    /**
     * Holds the most recent countdown so onDestroy can cancel it; each successful send click
     * replaces it with a new timer.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // These lookups must happen before any listener or callback below runs, because all of
        // them dereference these fields without null checks.
        backIcon = (ImageView) findViewById(R.id.iv_left);
        sendCodeView = (TextView) findViewById(R.id.btn_send);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_auth);
        loginButton = (Button) findViewById(R.id.tv_login);
        titleView2 = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.login_progressBar);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        backIcon.setVisibility(View.GONE);
        titleView2.setText(R.string.app_name);

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed first, so a field holding only spaces becomes an empty
                // string before the emptiness check.
                String phoneNum = phoneInput.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNum)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                } else {
                    // The countdown starts right after the request is issued, without waiting for
                    // its result, so the view stays locked for the full minute even if sending
                    // fails.
                    sendSmsCode(phoneNum);
                    //60s倒计时
                    codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
                    codeTimer.start();
                }
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = phoneInput.getText().toString().trim();
                String authCode = codeInput.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNum)) {
                    ToastUtils.show("请输入手机号码");
                } else if (StringUtils.isEmpty(authCode)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    login(phoneNum, authCode);
                }
            }
        });

        // The first layout pass removes this listener and then posts showKeyboard 100 ms later, so
        // the keyboard opens once after the field has been laid out, and later layout passes do
        // not reopen it.
        phoneInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                phoneInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                phoneInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(phoneInput);
                    }
                }, 100);
            }
        });

    }

    public void onServerClick(View view) {
    }

    //发送验证码
    private void sendSmsCode(String phoneNum) {
        SmsCodeSender sender = new SmsCodeSender(this);
        sender.setPhone(phoneNum);
        // Failures fall through to ApiCallback's default handling, and success only shows a toast;
        // the countdown is managed by the click handler, not here.
        sender.setCallback(new ApiCallback() {
            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            protected void onSuccess(Object o) {
                ToastUtils.show("短信发送成功");
            }
        });
        sender.execute();
    }

    //登录,之后校验个人信息是否完善
    private void login(String phoneNum, String codeStr) {
        // The form is locked before the request, and it is unlocked again only through
        // onLoginResult(false, ...).
        initScreenMetrics();
        CodeVerifier verifier = new CodeVerifier(this);
        verifier.setPhone(phoneNum);
        verifier.setCode(codeStr);
        verifier.setCallback(new ApiCallback<CompareVerificationCodeEntity>() {
            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                onLoginResult(false, null);
            }

            @Override
            protected void onSuccess(CompareVerificationCodeEntity entity) {
                // StartActivity reads this "TOKEN" entry to decide whether login can be skipped on
                // the next launch.
                PrefUtils.put("TOKEN", entity.getSession());
                PrefUtils.put("U_ID", entity.getUser_id());
                com.i.a.b_2.c(entity.getUser_id());
                // Despite its name, this call starts the profile fetch, and login finishes only
                // when that fetch succeeds. If the fetch fails, TOKEN and U_ID stay stored while
                // the form unlocks.
                setStatusBarTransparent();
            }
        });
        verifier.execute();
    }

    //获取个人信息
    private void setStatusBarTransparent() {
        // Both outcomes go through onLoginResult, so the one-second delay and the unlock or
        // navigation logic stay in one place.
        new ProfileFetcher(this).setCallback(new ApiCallback<PersonalProfileEntity>() {
            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                onLoginResult(false, null);
            }

            @Override
            protected void onSuccess(PersonalProfileEntity entity) {
                onLoginResult(true, entity);
            }
        }).execute();
    }

    //登录中：禁用输入并显示进度条
    public void initScreenMetrics() {
        // Locking the button and both fields blocks a second login while requests are in flight;
        // onLoginResult's failure branch reverses every step here.
        ButtonStateHelper.toLoading(loginButton).start();
        loginButton.setEnabled(false);
        phoneInput.setEnabled(false);
        codeInput.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    //登录失败则恢复输入；成功则保存个人信息，资料不完整时去完善个人信息
    public void onLoginResult(final boolean success, final PersonalProfileEntity entity) {

        // new Handler() binds to the looper of the calling thread, and both branches run one
        // second after the result arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!success) {
                    progressBar.setVisibility(View.GONE);
                    loginButton.setEnabled(true);
                    phoneInput.setEnabled(true);
                    codeInput.setEnabled(true);
                    ButtonStateHelper.toNormal(loginButton).start();
                } else {
                    //新增更新用户信息
                    GreenDaoManager.getInstance().getSession().getPersonalProfileEntityDao().deleteAll();
                    GreenDaoManager.getInstance().getSession().getPersonalProfileEntityDao().insert(entity);

                    // Example: a profile with a nickname but a blank real name goes to
                    // UserInfoActivity with argument 1 rather than to HomeActivity; StartActivity
                    // applies the same check on launch.
                    if (StringUtils.isBlank(entity.getNickname()) || StringUtils.isBlank(entity.getRealname())) {
                        UserInfoActivity.start(LoginActivity.this, 1);
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching sendCodeView after the activity is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = null;
    }

    /**
     * This is a non-static inner class because its callbacks restyle the activity's sendCodeView
     * directly.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view shows whole seconds remaining, for example 59500 / 1000 = 59. Each tick
            // reapplies the grey style and the disabled state, and onFinish restores the green
            // text and re-enables the view.
            sendCodeView.setText(millisUntilFinished / 1000 + "");
            sendCodeView.setBackgroundResource(R.drawable.round_frame_888888);
            sendCodeView.setTextColor(getResources().getColor(R.color.login_888888));
            sendCodeView.setEnabled(false);
        }

        @Override
        public void onFinish() {
            sendCodeView.setBackgroundResource(R.drawable.round_frame_c7c7c7);
            sendCodeView.setTextColor(getResources().getColor(R.color.login_51C588));
            sendCodeView.setText("重新获取");
            sendCodeView.setEnabled(true);
        }
    }

}
