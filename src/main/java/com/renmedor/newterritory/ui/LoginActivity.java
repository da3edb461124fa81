/*
 * Runs the login screen. The user picks password or verification-code login with a radio group, or
 * signs in through a third-party platform via UMShareAPI. Each path posts a request whose
 * AppCallBack hands the returned LoginEntity to onSetUserEntity. That method either stores the
 * session through onloginInfo and closes the screen, or, when the account has no mobile number,
 * keeps the entity in a field and opens the phone-binding screen for a result that
 * onActivityResult uses to finish the login. A TimeCount timer locks the get-code button for sixty
 * seconds after each send.
 */
package com.renmedor.newterritory.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.user.LoginEntity;
import com.renmedor.newterritory.network.AppCallBack;
import com.renmedor.newterritory.network.api.AuthLoginApi;
import com.renmedor.newterritory.network.api.IsOpenOAuthApi;
import com.renmedor.newterritory.network.api.PassLoginApi;
import com.renmedor.newterritory.network.api.SendCodeApi;
import com.renmedor.newterritory.network.api.VeryCodeLoginApi;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under an ARouter path so other screens open it by that string, and it listens to its
 * own login-type RadioGroup.
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Request code for the phone-binding screen; onActivityResult matches it to finish a login
     * whose account had no mobile number.
     */
    public static final int TO_UPDATE_PHONE = 0x10;
    @BindView(R.id.login_type_password)
    RadioButton mTypePassword;
    @BindView(R.id.login_type)
    RadioGroup mType;
    @BindView(R.id.login_passwordhint)
    TextView mPasswordhint;
    @BindView(R.id.login_password)
    EditText mPassword;
    @BindView(R.id.login_passwordbtn)
    TextView mPasswordbtn;
    @BindView(R.id.login_getvcode)
    TextView mGetvcode;
    @BindView(R.id.login_signin)
    TextView mSignin;
    @BindView(R.id.login_qq)
    ImageView mQq;
    @BindView(R.id.login_wechat)
    ImageView mWechat;
    @BindView(R.id.login_weibo)
    ImageView mWeibo;
    @BindView(R.id.login_phone)
    EditText mPhone;
    @BindView(R.id.login_next)
    TextView mNext;
    @BindView(R.id.login_loginlayout)
    LinearLayout mLoginlayout;
    /**
     * Countdown for the get-code button, created on each send and cancelled in onDestroy so it
     * stops calling back into the views.
     */
    private TimeCount time;

    /**
     * Login result kept between opening the binding screen and receiving its result; it is
     * assigned only in onSetUserEntity.
     */
    private LoginEntity entity;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.app_activity_login;

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStatusBarVisibility(false);
        setTitleBarVisibility(false);
        // The listener is attached before the password option is checked, so that check can run
        // onCheckedChanged and set the fields up for password login if the option was not already
        // checked.
        mType.setOnCheckedChangeListener(this);
        mTypePassword.setChecked(true);
        // mLoginlayout keeps its layout visibility until IsOpenOAuthApi answers.
        onOpenOAuth();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One mPassword field serves both modes and its text is cleared on each switch. Code mode
        // accepts digits only and shows the get-code view; password mode masks input and shows
        // mPasswordbtn instead.
        switch (checkedId) {
            case R.id.login_type_code:
                mPasswordhint.setText("验证码");
                mPassword.setHint("请输入验证码");
                mPassword.setText("");
                mPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                mGetvcode.setVisibility(View.VISIBLE);
                mPasswordbtn.setVisibility(View.GONE);
                break;
            case R.id.login_type_password:
                mPasswordhint.setText("密码");
                mPassword.setHint("请输入密码");
                mPassword.setText("");
                mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mGetvcode.setVisibility(View.GONE);
                mPasswordbtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.login_close, R.id.login_getvcode, R.id.login_next, R.id.login_signin, R.id.login_qq, R.id.login_wechat, R.id.login_weibo, R.id.login_passwordbtn})
    public void onViewClicked(View view) {
        // Single handler for every clickable view wired by LoginActivity_ViewBinding; the login
        // mode is read from mTypePassword at click time rather than stored.
        switch (view.getId()) {
            case R.id.login_close:

                finish();
                break;
            case R.id.login_getvcode:
                // The get-code view is hidden in password mode, and this check also ignores any
                // click that reaches it there.
                if (mTypePassword.isChecked()) return;
                String s_phone = onGetTextViewContent(mPhone);
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showShort("手机号码不可为空！");
                    return;
                }
                onSendCode(s_phone);
                // The countdown starts as soon as the request is posted, not on its success, so
                // the button stays locked for 60000 ms with a tick each 1000 ms whatever the
                // server answers.
                time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                time.start();
                break;
            case R.id.login_next:
                // Dispatches on the mode selected in the radio group.
                if (mTypePassword.isChecked())
                    onPassLogin();
                else
                    onVeryCodeLogin();
                break;
            case R.id.login_signin:
                ARouter.getInstance().build("/app/SignInActivity").navigation();
                break;
            case R.id.login_qq:
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.login_wechat:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_weibo:
                authorization(SHARE_MEDIA.SINA);
                break;
            case R.id.login_passwordbtn:
                // Opens the UpdatePhoneActivity route with activity_type 1 and without waiting for
                // a result, unlike the binding flow in onSetUserEntity.
                ARouter.getInstance().build("/me/UpdatePhoneActivity").withInt("activity_type", 1).navigation();
                break;
        }
    }

    /**
     * mLoginlayout is shown when IsOpenOAuthApi fails and hidden when it succeeds.
     */
    public void onOpenOAuth() {
        new IsOpenOAuthApi(this).setBaseCallBack(new AppCallBack() {
            @Override
            protected void onFail(String msg) {
                mLoginlayout.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(Object data) {
                mLoginlayout.setVisibility(View.GONE);
            }
        }).ToHttp();
    }

    /**
     * Fetches the user's profile from the chosen platform and forwards its uid, name and icon URL
     * to onAuthLogin; the loading indicator shown in onStart is dismissed in each of onComplete,
     * onError and onCancel.
     */
    private void authorization(final SHARE_MEDIA type) {
        UMShareAPI.get(this).getPlatformInfo(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                onShowLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The platform authorization is removed as soon as the profile arrives, so the
                // next tap goes through the platform's authorization again.
                UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, platform, null);
                onDismissLoading();
                String uid = data.get("uid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                onAuthLogin(uid, iconurl, name, platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                onDismissLoading();
                // An error whose message contains the not-installed text gets a platform-specific
                // hint for SHARE_MEDIA.QQ and SHARE_MEDIA.SINA; any other error shows a generic
                // failure toast.
                if (t.getMessage().contains("没有安装应用")) {
                    if (platform == SHARE_MEDIA.QQ) {
                        ToastUtils.showShort("请安装最新版本的QQ");
                    }
                    if (platform == SHARE_MEDIA.SINA) {
                        ToastUtils.showShort("请安装最新版的新浪微博");
                    }
                } else
                    ToastUtils.showShort("登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                onDismissLoading();
                ToastUtils.showShort("取消登录");
            }
        });
    }

    //登录
    private void onVeryCodeLogin() {
        // Both fields must be non-empty before anything is sent. The loading indicator is
        // dismissed in the callback's onComplete, not in onSuccess, and a result goes to
        // onSetUserEntity with no uid and type 0.
        if (onTextViewIsEmpty(mPhone, mPassword)) {
            ToastUtils.showShort("电话号码或验证码不可为空");
            return;
        }
        String phone = onGetTextViewContent(mPhone);
        String code = onGetTextViewContent(mPassword);
        onShowLoading();
        VeryCodeLoginApi codeLoginApi = new VeryCodeLoginApi(this);
        codeLoginApi.setPhone(phone);
        codeLoginApi.setCode(code);
        codeLoginApi.setBaseCallBack(new AppCallBack<LoginEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(LoginEntity data) {
                onSetUserEntity(data, null, 0);
            }
        }).ToHttp();
    }


    /**
     * Same flow as onVeryCodeLogin, but the field is sent as a password through PassLoginApi; the
     * empty-field toast text is shared with the code path.
     */
    private void onPassLogin() {
        if (onTextViewIsEmpty(mPhone, mPassword)) {
            ToastUtils.showShort("电话号码或验证码不可为空");
            return;
        }
        String phone = onGetTextViewContent(mPhone);
        String pass = onGetTextViewContent(mPassword);
        onShowLoading();
        PassLoginApi loginApi = new PassLoginApi(this);
        loginApi.setPhone(phone);
        loginApi.setPass(pass);
        loginApi.setBaseCallBack(new AppCallBack<LoginEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(LoginEntity data) {
                onSetUserEntity(data, null, 0);
            }
        }).ToHttp();
    }

    /**
     * Sends the platform uid, avatar URL, name and platform to AuthLoginApi, with the same loading
     * handling as the phone logins.
     */
    private void onAuthLogin(final String id, final String icon, final String name, final SHARE_MEDIA media) {
        onShowLoading();
        AuthLoginApi authLoginApi = new AuthLoginApi(this);
        authLoginApi.setId(id);
        authLoginApi.setIcon(icon);
        authLoginApi.setName(name);
        authLoginApi.setType(media);
        authLoginApi.setBaseCallBack(new AppCallBack<LoginEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(LoginEntity data) {
                // Maps the platform to the type code passed on to the binding screen,
                // SHARE_MEDIA.WEIXIN 1, SHARE_MEDIA.SINA 2 and SHARE_MEDIA.QQ 3, together with the
                // platform uid.
                if (media == SHARE_MEDIA.WEIXIN)
                    onSetUserEntity(data, id, 1);
                else if (media == SHARE_MEDIA.SINA)
                    onSetUserEntity(data, id, 2);
                else if (media == SHARE_MEDIA.QQ)
                    onSetUserEntity(data, id, 3);
            }
        }).ToHttp();

    }

    /**
     * Common end of every login path. A null result only shows a failure toast. Example: a
     * SHARE_MEDIA.SINA login whose account has an empty mobile stores the entity and opens the
     * binding screen with type 2 and request code TO_UPDATE_PHONE, and the login completes only
     * when that screen returns RESULT_OK; an account with a mobile is stored at once and the
     * screen closes.
     */
    private void onSetUserEntity(LoginEntity loginEntity, String uid, int type) {
        if (loginEntity == null) {
            ToastUtils.showShort("登陆失败");
            return;
        }
        entity = loginEntity;
        if (TextUtils.isEmpty(loginEntity.getMobile())) {
            ARouter.getInstance().build("/me/UpdatePhoneActivity").withString("uid", uid).withInt("type", type).withString("userId", loginEntity.getUserIdTdc()).navigation(this, TO_UPDATE_PHONE);
        } else {
            onloginInfo(loginEntity);
            ToastUtils.showShort("登录成功");
            finish();
        }
    }

    /**
     * Drives mGetvcode: every tick shows the whole seconds left and keeps it disabled, and the
     * finish re-enables it with a retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetvcode.setText("重新获取");
            mGetvcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the remainder, so 45800 ms left shows 45.
            mGetvcode.setText(millisUntilFinished / 1000 + "");
            mGetvcode.setEnabled(false);
        }
    }

    /**
     * Persists the session: ids and token go through ConfigUtil, profile fields through SPUtils
     * under fixed keys, and the getUserIdTdc value becomes the distinct id sent with a small JSON
     * profile to Analysis.identify.
     */
    private void onloginInfo(LoginEntity loginEntity) {
        ConfigUtil.putUserId(loginEntity.getUserId());
        ConfigUtil.putTdcUserId(loginEntity.getUserIdTdc());
        ConfigUtil.putTdcAccountidId(loginEntity.getAccountIdTdc());
        ConfigUtil.putTdcToken(loginEntity.getTokenTdc());

        SPUtils.getInstance().put("NICKNAME", loginEntity.getNickname());
        SPUtils.getInstance().put("ICONURL", loginEntity.getIcon());
        // PHONE is the same key onActivityResult reads back after binding.
        SPUtils.getInstance().put("PHONE", loginEntity.getMobile());
        SPUtils.getInstance().put("WECHAT_UID", loginEntity.getWechatUnionId());
        // A JSONException only skips the identify call; the values stored above stay in place.
        try {
            String distinctId = loginEntity.getUserIdTdc();
            JSONObject profile = new JSONObject();
            profile.put("avatar", loginEntity.getIcon());
            profile.put("name", loginEntity.getNickname());
            profile.put("phone", loginEntity.getMobile());
            Analysis.getInstance().identify(getApplicationContext(), distinctId, profile);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI is given every result, whatever its request code, so its platform
        // authorization can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled binding leaves the user on this screen with no
        // session stored.
        if (resultCode == RESULT_OK && requestCode == TO_UPDATE_PHONE) {
            // entity was set in onSetUserEntity before the binding screen was opened, without a
            // phone: the one just bound is what UpdatePhoneActivity stored under PHONE.
            entity.setMobile(SPUtils.getInstance().getString("PHONE"));
            onloginInfo(entity);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance held for this activity; the countdown is then cancelled
        // so its callbacks stop touching views.
        UMShareAPI.get(this).release();
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * Posts the phone number to SendCodeApi; only success shows a toast, and the countdown is run
     * by the caller, not by this callback.
     */
    private void onSendCode(String phone) {
        SendCodeApi codeApi = new SendCodeApi(this);
        codeApi.setPhone(phone);
        codeApi.setBaseCallBack(new AppCallBack() {

            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showShort("验证码发送成功");
            }
        }).ToHttp();
    }
}
