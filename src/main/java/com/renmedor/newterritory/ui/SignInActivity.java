/*
 * Registration screen where the user enters a phone number, nickname, code and password, and must
 * tick a checkbox whose label links to the privacy agreement page. The code button sends the phone
 * number through SendCodeApi and starts a 60-second countdown that disables the button and shows
 * the seconds left. The submit button checks all four fields and the checkbox before calling
 * UserRegisterApi, and the screen closes on success.
 */
package com.renmedor.newterritory.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.network.AppCallBack;
import com.renmedor.newterritory.network.api.SendCodeApi;
import com.renmedor.newterritory.network.api.UserRegisterApi;

@Route(path = "/app/SignInActivity")
public class SignInActivity extends BaseActivity {
    @BindView(R.id.signin_phone)
    EditText mPhone;
    @BindView(R.id.signin_nicename)
    EditText mNicename;
    @BindView(R.id.signin_code)
    EditText mCode;
    @BindView(R.id.signin_password)
    EditText mPassword;
    @BindView(R.id.signin_checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.signin_codebtn)
    TextView mCodebtn;
    @BindView(R.id.signin_login)
    TextView mCommit;
    /**
     * Countdown for the code button; it is replaced each time a code is requested and cancelled in
     * onDestroy.
     */
    private TimeCount time;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.app_activity_sign_in;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStatusBarVisibility(false);
        setTitleBarVisibility(false);

        // Offsets 10 and 16 cover the last six characters of the label, the bracketed agreement
        // title, so only that part is clickable and coloured.
        settext(mCheckbox,"注册新用户表示您同意《隐私协议》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseWebViewActivity.onStartWebView(SignInActivity.this, "隐私协议", "https://app.example/agreement/index.html");
            }
        },10,16);
    }

    /**
     * 设置协议
     */
    private void settext(CheckBox textview, String text, ClickableSpan clickableSpan, int s, int e) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        //协议
        builder.setSpan(clickableSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(builder);
        // Both spans share the same range, and the final setText below carries the colour as well
        // as the click span.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mall_main_font_28cc82)), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no touch events, and tapping the link
        // text does nothing.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(builder);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.signin_close, R.id.signin_codebtn, R.id.signin_login})
    public void onViewClicked(View view) {
        // One handler serves three ids; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.signin_close:
                this.finish();
                break;
            case R.id.signin_codebtn:
                String phone = onGetTextViewContent(mPhone);
                // Only an empty number is rejected here, and the format is not checked before the
                // request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号码不可为空！");
                    return;
                }
                onSendCode(phone);
                // The countdown starts as soon as the request is issued, without waiting for its
                // reply, and it disables the button on its first tick.
                time = new TimeCount(60000, 1000);
                time.start();
                break;
            case R.id.signin_login:
                onSignin();
                break;
            default:
                break;
        }
    }

    /**
     * 注册
     */
    private void onSignin() {
        // Any empty field among the four stops here with one shared message, before the checkbox
        // is checked.
        if (onTextViewIsEmpty(mPhone, mCode, mNicename, mPassword)) {
            ToastUtils.showShort("内容不可为空");
            return;
        }
        if (!mCheckbox.isChecked()) {
            ToastUtils.showShort("请查看并同意《隐私协议》");
            return;
        }
        String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mCode);
        String nickname = onGetTextViewContent(mNicename);
        String password = onGetTextViewContent(mPassword);
        // Paired with onDismissLoading in the callback's onComplete below.
        onShowLoading();
        UserRegisterApi userRegisterApi = new UserRegisterApi(this);
        userRegisterApi.setMobile(phone);
        userRegisterApi.setCode(code);
        userRegisterApi.setNickname(nickname);
        userRegisterApi.setPassword(password);
        userRegisterApi.setBaseCallBack(new AppCallBack() {
            @Override
            protected void onSuccess(Object info) {
                ToastUtils.showShort("注册成功");
                finish();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    /**
     * 获取验证码
     */
    private void onSendCode(String phone) {
        SendCodeApi sendCodeApi = new SendCodeApi(this);
        sendCodeApi.setPhone(phone);
        sendCodeApi.setBaseCallBack(new AppCallBack() {
            @Override
            protected void onSuccess(Object info) {
                ToastUtils.showShort("验证码发送成功");
            }
        }).ToHttp();
    }

    /**
     * Inner class, so its callbacks can reach mCodebtn on the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // mCodebtn is checked in case the bound view has already been cleared when the timer
            // fires.
            if (mCodebtn != null) {
                mCodebtn.setText("重新获取");
                mCodebtn.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (mCodebtn != null) {
                // Integer division floors to whole seconds, e.g. 45800 ms left shows 45. The
                // button stays disabled until onFinish re-enables it with the retry label.
                mCodebtn.setText("" + millisUntilFinished / 1000);//秒为单位
                mCodebtn.setEnabled(false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the screen is gone.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
