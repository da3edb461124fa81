/*
 * A settings screen. It shows the version name, which starts a version check when tapped, and a
 * switch that mirrors the stored push-off flag and stops or resumes JPush. It also holds public
 * View-taking handlers for changing the phone number, opening about, rating in the app market,
 * opening a Wi-Fi web page and logging out. Logout asks for confirmation first, and only the
 * confirm button calls GApplication's logout and closes the screen. The version check skips the
 * network when nothing newer is flagged and the stored latest version equals the installed one;
 * otherwise the fetched version info goes to VersionUpdater.
 */
package com.renmedor.newterritory.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.callback.ApiCallback;
import com.renmedor.newterritory.api.request.update.VersionChecker;
import com.renmedor.newterritory.entity.resulte.update.VersionEntity;
import com.renmedor.newterritory.module.versionupdate.VersionUpdater;
import com.renmedor.newterritory.module.versionupdate.VersionUtils;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.PrefUtils;
import com.renmedor.newterritory.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private TextView versionView;
    private Switch notificationSwitch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("设置", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },null);

        versionView = (TextView) findViewById(R.id.setting_versionname);
        notificationSwitch = (Switch) findViewById(R.id.switch_notification);

        String version = "版本号：" + getResources().getString(R.string.APP_VERSIONNAME);
        versionView.setText(version);
        versionView.setOnClickListener(this);

        //关闭通知，则是PushStop，开启通知是PushResume
        notificationSwitch.setChecked(!PrefUtils.isPushOff());
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written first and then read back to choose the action. Push is
                // resumed only if JPush reports it stopped, while turning it off always calls
                // stopPush.
                PrefUtils.setPushOff(!isChecked);
                if(!PrefUtils.isPushOff()){
                    if(JPushInterface.isPushStopped(GApplication.getInstance()))
                        JPushInterface.resumePush(GApplication.getInstance());
                }else {
                    JPushInterface.stopPush(GApplication.getInstance());
                }
            }
        });
    }


    public void onResetPhoneClick(View view) {
        ToastUtils.show("敬请期待");
    }



    //到关于我们
    public void onAboutClick(View view) {
        startActivity(new Intent(SettingActivity.this,AboutUsActivity.class));
    }


    //跳应用市场
    public void onToScor(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 判断是否可以打开应用商店
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        if ( intent.resolveActivity( getPackageManager() ) != null )
        {//可以启动
            startActivity( intent );
        } else {
            //异常处理，代表机器中没有应用商城
            Toast.makeText(this, "您的系统中没有安装应用市场", Toast.LENGTH_SHORT ).show();
        }
    }

    //跳连接WiFi
    public void onToWifi(View view){
        // TbsActivity receives its page title and address through the "title" and "url" extras.
        Intent intent = new Intent(SettingActivity.this, TbsActivity.class);
        intent.putExtra("title", "WIFI");
        intent.putExtra("url", "http://portal.example/welcome.html");
        startActivity(intent);
    }

    //退出登录
    public void onLogoutClick(View view){

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SettingActivity.this);
        builder.setMessage("确认退出登录吗？");
        builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Despite its name, initScreenMetrics here logs the user out through GApplication
                // and finishes this screen.
                initScreenMetrics();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    private void initScreenMetrics() {
        GApplication.getInstance().logout(this); // 退出
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the version view registers this activity as its click listener, so that is the only
        // case handled.
        switch (view.getId()){
            case R.id.setting_versionname:
                setStatusBarTransparent();
                break;

        }
    }
    //校验版本
    private void setStatusBarTransparent() {
        // Example: if hasNewVersion() is false and the stored latest version equals the installed
        // version name, only a toast appears and no request is made; any mismatch or a pending new
        // version triggers the check.
        if(!PrefUtils.hasNewVersion() && PrefUtils.getLatestVersion().equals(VersionUtils.getVersionName(this))){
            ToastUtils.show("当前为最新版本");
            return;
        }
        new VersionChecker(this).setCallback(new ApiCallback<VersionEntity>() {
            @Override
            protected void onFailure(String message) {
            }
            @Override
            protected void onSuccess(VersionEntity entity) {
                VersionUpdater.getInstance().checkUpdate(SettingActivity.this, entity);
            }
        }).execute();
    }


}
