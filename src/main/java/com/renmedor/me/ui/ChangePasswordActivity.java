/*
 * Screen for changing the password. Three bound fields hold the old, new and confirmation
 * passwords, and the commit button checks them and sends an UpdatePwdApi request. On success it
 * opens the main screen, logs the user out, shows a toast and closes itself.
 */
package com.renmedor.me.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.me.R;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.UpdatePwdApi;

@Route(path = "/me/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.updatepwd_old)
    EditText mOld;
    @BindView(R.id.updatepwd_new)
    EditText mNew;
    @BindView(R.id.updatepwd_confirmpwd)
    EditText mConfirmpwd;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_change_password;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("修改密码");
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Empty fields are rejected before the match check, so a blank form shows only the empty-field
     * message. The old password is sent as entered and is not compared with the new one here.
     */
    @OnClick(R.id.updatepwd_commit)
    public void onViewClicked() {
        String old = onGetTextViewContent(mOld);
        String newPassWord = onGetTextViewContent(mNew);
        String confirm = onGetTextViewContent(mConfirmpwd);
        if (onTextViewIsEmpty(mOld, mNew, mConfirmpwd)) {
            ToastUtils.showShort("密码不可为空");
            return;
        }
        if (!newPassWord.equals(confirm)) {
            ToastUtils.showShort("请确认两次输入密码是否一致");
            return;
        }
        UpdatePwdApi UpdatePwdApi = new UpdatePwdApi(this);
        UpdatePwdApi.setNewPassWord(newPassWord);
        UpdatePwdApi.setOldPassWord(old);
        UpdatePwdApi.setBaseCallBack(new MeCallBack() {

            // Only success is handled here. Navigation to the main route starts before logout, and
            // finish closes this screen last.
            @Override
            protected void onSuccess(Object data) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
                BaseApplication.getsInstance().logout(ChangePasswordActivity.this);

                ToastUtils.showShort("修改成功");
                finish();
            }
        }).ToHttp();
    }
}
