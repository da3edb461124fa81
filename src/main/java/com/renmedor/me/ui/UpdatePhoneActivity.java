/*
 * Screen that lets a user change their phone number, bind a phone number, or reset a forgotten
 * password, with the mode chosen from Intent extras that onInitData reads. onInitView sets the
 * title, the commit text and whether the two password rows show. onViewClicked either requests a
 * verification code and starts a 60-second TimeCount that locks the send button, or submits
 * through one of three API calls depending on ACTIVITY_TYPE and uid. The bind path records success
 * in bindSucceeded, which finish checks before wiping stored preferences.
 */
package com.renmedor.me.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.AuthLoginUpdatePhoneApi;
import com.renmedor.me.network.api.FindBackPwdApi;
import com.renmedor.me.network.api.SendCodeApi;
import com.renmedor.me.network.api.UpdatePhoneApi;

/**
 * 更换手机号
 */
@Route(path = "/me/UpdatePhoneActivity")
public class UpdatePhoneActivity extends BaseActivity {

    /**
     * Views below are injected by UpdatePhoneActivity_ViewBinding and are set back to null when
     * its unbind runs.
     */
    @BindView(R2.id.updatephone_phone)
    EditText mPhone;
    @BindView(R2.id.updatephone_code)
    EditText mCode;
    @BindView(R2.id.updatephone_sendcode)
    TextView mSendcode;
    @BindView(R2.id.updatephone_commit)
    TextView mCommit;
    @BindView(R2.id.updatephone_newpwd)
    EditText mNewpwd;
    @BindView(R2.id.updatephone_newpwdlayout)
    LinearLayout mNewpwdlayout;
    @BindView(R2.id.updatephone_cnewpwd)
    EditText mCnewpwd;
    @BindView(R2.id.updatephone_cnewpwdlayout)
    LinearLayout mCnewpwdlayout;
    /**
     * Countdown for the send-code button; a new one is created on each send and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * A non-empty uid turns mode 0 from a phone change into a phone binding, and makes finish
     * clear preferences unless the bind succeeded.
     */
    String uid;
    /**
     * userId, uid and type are passed unchanged to AuthLoginUpdatePhoneApi.
     */
    String userId;
    int type;
    /**
     * 0 (also the default when the extra is absent) means phone change or bind; any other value
     * means password reset.
     */
    int ACTIVITY_TYPE;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_update_phone;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Mode 0 hides both password rows because only phone and code are submitted; the reset
        // mode shows them because onBackPwd requires both.
        if (ACTIVITY_TYPE == 0) {
            if (TextUtils.isEmpty(uid)) {
                initTitle("手机号码修改");
            } else {
                initTitle("手机号码绑定");
            }
            mCommit.setText("绑定");
            mNewpwdlayout.setVisibility(View.GONE);
            mCnewpwdlayout.setVisibility(View.GONE);
        } else {
            initTitle("忘记密码");
            mCommit.setText("确定");
            mNewpwdlayout.setVisibility(View.VISIBLE);
            mCnewpwdlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitData() {
        // Values come from Intent extras; a missing string extra leaves uid or userId null, which
        // TextUtils.isEmpty treats as empty.
        uid = getIntent().getStringExtra("uid");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getIntExtra("type", 0);
        ACTIVITY_TYPE = getIntent().getIntExtra("activity_type", 0);
    }

    @OnClick({R2.id.updatephone_sendcode, R2.id.updatephone_commit})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Ids are compared with R.id; the R2 values serve only the annotations.
        if (i == R.id.updatephone_sendcode) {
            String phone = onGetTextViewContent(mPhone);
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号码不可为空！");
                return;
            }
            // The countdown starts once the request is issued, not when it succeeds, so a failed
            // send still locks the button for the full minute.
            onSendCode(phone);
            // 60000 ms in total with 1000 ms ticks gives about one update per second for a minute.
            time = new TimeCount(60000, 1000);//构造CountDownTimer对象
            time.start();
        } else if (i == R.id.updatephone_commit) {
            if (ACTIVITY_TYPE == 0) {
                if (TextUtils.isEmpty(uid)) {
                    onUpdatePhone();
                } else {
                    onAuthUpdatePhone();
                }
            } else {
                onBackPwd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching mSendcode after the activity is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void onSendCode(String phone) {
        SendCodeApi api = new SendCodeApi(this);
        api.setPhone(phone);
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onSuccess(Object object) {
                ToastUtils.showShort("发送成功");
            }
        }).ToHttp();
    }

    /**
     * 忘记密码
     */
    private void onBackPwd() {
        // Phone and code are checked first, then both password fields; loading is shown only after
        // both checks pass, so the early returns need no dismissal.
        if (onTextViewIsEmpty(mPhone, mCode)) {
            ToastUtils.showShort("手机号码或验证码不可为空");
            return;
        }
        // Only emptiness is checked here; pwd and repwd are both sent to the server as entered.
        if (onTextViewIsEmpty(mNewpwd, mCnewpwd)) {
            ToastUtils.showShort("密码不可为空");
            return;
        }
        onShowLoading();
        String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mCode);
        String pwd = onGetTextViewContent(mNewpwd);
        String repwd = onGetTextViewContent(mCnewpwd);
        FindBackPwdApi api = new FindBackPwdApi(this);
        api.setCode(code);
        api.setPhone(phone);
        api.setPwd(pwd);
        api.setRepwd(repwd);
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object object) {
                ToastUtils.showShort("重置密码成功");
                finish();
            }
        }).ToHttp();
    }

    private void onAuthUpdatePhone() {
        if (onTextViewIsEmpty(mPhone, mCode)) {
            ToastUtils.showShort("手机号码或验证码不可为空");
            return;
        }
        // phone is final because the callback stores it after the request returns.
        final String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mCode);
        AuthLoginUpdatePhoneApi api = new AuthLoginUpdatePhoneApi(this);
        api.setUserId(userId);
        api.setUid(uid);
        api.setType(type);
        api.setPhone(phone);
        api.setCode(code);
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onSuccess(Object object) {
                // Saves the new number under the PHONE key, sets bindSucceeded before finish so
                // the preference wipe there is skipped, and reports RESULT_OK to the caller.
                SPUtils.getInstance().put("PHONE", phone);
                ToastUtils.showShort("绑定成功");
                bindSucceeded = true;
                setResult(RESULT_OK);
                finish();
            }
        }).ToHttp();
    }

    /**
     * Set only by a successful bind; read by finish.
     */
    boolean bindSucceeded = false;

    @Override
    public void finish() {
        super.finish();
        // In bind mode (non-empty uid), each finish without a successful bind clears every stored
        // preference through SPUtils; with an empty uid nothing is cleared.
        if (!TextUtils.isEmpty(uid) && !bindSucceeded) {
            SPUtils.getInstance().clear();
        }
    }

    /**
     * 更换手机号
     */
    private void onUpdatePhone() {
        if (onTextViewIsEmpty(mPhone, mCode)) {
            ToastUtils.showShort("手机号码或验证码不可为空");
            return;
        }
        String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mCode);
        UpdatePhoneApi api = new UpdatePhoneApi(this);
        api.setPhone(phone);
        api.setCode(code);
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onSuccess(Object object) {
                // After a phone change the app routes to the main screen and ends the current
                // session through logout before this screen closes.
                ARouter.getInstance().build("/app/MainActivity").navigation();
                BaseApplication.getsInstance().logout(UpdatePhoneActivity.this);
                ToastUtils.showShort("修改成功");
                finish();
            }
        }).ToHttp();
    }

    /**
     * 定义一个倒计时的内部类,放到Activity里面
     * 适用场景：验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Used here with 60000 ms in total and a 1000 ms interval.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长,countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 59400 ms displays 59, and keeps
            // the button disabled with the grey style during the count.
            mSendcode.setText(millisUntilFinished / 1000 + "");
            mSendcode.setBackgroundResource(R.drawable.me_verifying_btn);
            mSendcode.setTextColor(getResources().getColor(R.color.me_color_CCCCCC));
            mSendcode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the green style and re-enables the button so another code can be requested.
            mSendcode.setText("重新获取");
            mSendcode.setBackgroundResource(R.drawable.me_verify_btn);
            mSendcode.setTextColor(getResources().getColor(R.color.me_color_28cc82));
            mSendcode.setEnabled(true);
        }
    }
}
