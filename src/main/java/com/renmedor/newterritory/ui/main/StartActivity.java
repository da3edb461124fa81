/*
 * Acts as the splash screen. It requests four permissions, and once they are granted it either
 * plays a bundled intro video or, when launched from an app shortcut, moves on at once. Video
 * completion, or a shortcut launch, calls enterApp, which opens LoginActivity or HomeActivity and
 * finishes this screen. On API 25 and above it also publishes one dynamic shortcut per
 * ShortcutsBean entry, each of which relaunches this activity with a "tag" extra. The playback
 * position survives recreation through onSaveInstanceState and onCreate, and onResume seeks back
 * to it.
 */
package com.renmedor.newterritory.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.GreenDaoManager;
import com.renmedor.newterritory.entity.ShortcutsBean;
import com.renmedor.newterritory.entity.resulte.user.PersonalProfileEntity;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.widget.CustomVideoView;
import com.renmedor.newterritory.utils.PermissionUtils;
import com.renmedor.newterritory.utils.PrefUtils;
import com.renmedor.newterritory.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动视频页 并初始化3D触控
 */
public class StartActivity extends BaseActivity {

    CustomVideoView videoView;
    RelativeLayout rootLayout;

    private ShortcutManager shortcutManager;
    /**
     * Stores the playback position in milliseconds, saved under the "position" key and restored in
     * onCreate.
     */
    int playPosition;
    private TextView skipView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and fullscreen flag are set before super.onCreate, so they are in place before
        // the base class builds the screen.
        setTheme(R.style.AppTheme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null)
            playPosition = savedInstanceState.getInt("position");
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void finish(){
        super.finish();
        // Playback is stopped on every finish path, including back, skip and enterApp.
        videoView.stopPlayback();
    }

    @Override
    public void onResume(){
        super.onResume();
        videoView.seekTo(playPosition);
        videoView.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // The position is captured and the video paused when state is saved, so onResume can
        // continue from the same point.
        playPosition = videoView.getCurrentPosition();
        videoView.pause();
        outState.putInt("position", playPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        videoView = (CustomVideoView) findViewById(R.id.videoView);
        rootLayout = (RelativeLayout) findViewById(R.id.activity_start);
        skipView = (TextView) findViewById(R.id.start_skip);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setStatusBarTransparent();
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip does not call enterApp itself; it only seeks the video to its duration.
                videoView.seekTo(videoView.getDuration());

            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                enterApp();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The view keeps its background until the first video frame renders; returning
                // true marks that info event as handled.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        //申请权限
        requestPermissions();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes AUDIO_SERVICE come from the application context, so the
        // audio manager is not tied to this activity; all other services resolve as usual.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }


    private void initScreenMetrics() {
        // Shortcut intents carry a string resource id as "tag", and resource ids are never 0, so a
        // nonzero tag skips the video and goes straight to enterApp.
        if(getIntent().getIntExtra("tag",0) != 0){
            enterApp();
        }else {
            // The video is a raw resource of this package, addressed by a fixed numeric id in an
            // android.resource URI.
            String uri = "android.resource://" + getPackageName() + "/2131230720";
            videoView.setVideoPath(Uri.parse(uri).toString());
            videoView.start();
        }
    }

    //初始化3D触控
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void setStatusBarTransparent() {
        // Each shortcut's id comes from the string behind the bean's extra resource, and that same
        // resource id is put in the intent as "tag", so it comes back to initScreenMetrics and is
        // passed on to HomeActivity.
        shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcueList = new ArrayList<>();
        for (int i = 0; i< ShortcutsBean.getData().size() ; i++){
            ShortcutsBean bean = (ShortcutsBean) ShortcutsBean.getData().get(i);
            Intent intent = new Intent(StartActivity.this, StartActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tag", bean.getExtra());
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this, getResources().getString(bean.getExtra()))
                    .setShortLabel(getResources().getString(bean.getShortLabel()))
                    .setLongLabel(getResources().getString(bean.getLongLabel()))
                    .setIcon(Icon.createWithResource(this, bean.getIcon()))
                    .setIntent(intent)
                    .build();

            shortcueList.add(shortcutInfo);
        }


        // setDynamicShortcuts replaces the whole dynamic set, so each launch re-publishes the list
        // built from ShortcutsBean.
        shortcutManager.setDynamicShortcuts(shortcueList);
    }

    private void enterApp() {
        // check token
        String token = (String)PrefUtils.get(String.class, "TOKEN");
        // With no saved token, the user has never completed the verification step in
        // LoginActivity, so login opens.
        if(token == null){
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("ad", true);
            startActivity(intent);
        }else{
            // greenDAO's unique() returns null for no rows and throws if more than one row
            // matches; LoginActivity keeps a single row by clearing the table before each insert.
            PersonalProfileEntity entity = GreenDaoManager.getInstance().getSession().getPersonalProfileEntityDao().queryBuilder().unique();
            // This is the same completeness rule LoginActivity applies: a missing profile,
            // nickname or real name sends the user back to login.
            if (entity == null || StringUtils.isBlank(entity.getNickname()) || StringUtils.isBlank(entity.getRealname())) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("ad", true);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(this, HomeActivity.class);
                // The shortcut tag is forwarded so HomeActivity receives the shortcut that
                // launched the app, or 0 for a normal launch.
                intent.putExtra("tag", getIntent().getIntExtra("tag",0));
                intent.putExtra("ad", true);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_alpha_in, R.anim.animation_alpha_out);
            }
        }
        finish();
    }

    // just init 4 permissions
    private void requestPermissions(){
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // initScreenMetrics runs only from onGranted, so neither the video nor enterApp starts
        // until PermissionUtils reports the permissions granted.
        PermissionUtils.request(this, permissionCallback, permissions);
    }

    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode) {
            initScreenMetrics();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with request code 257 asks for the permissions again.
        if(requestCode == 257){
            requestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded so PermissionUtils can decide whether to call
        // permissionCallback.onGranted.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

}
