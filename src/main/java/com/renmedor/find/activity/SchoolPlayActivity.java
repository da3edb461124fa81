/*
 * Shows one lesson video. The title and video url come from the launching intent, and the url is
 * passed to videoPlayer.play once the view is set up.
 */
package com.renmedor.find.activity;

import android.os.Bundle;

import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.find.R;
import com.renmedor.find.utils.SampleVideo;

import butterknife.BindView;

/**
 * Plays a lesson of the 学堂 tab: extras "name" (the title) and "url" (the video).
 */
public class SchoolPlayActivity extends BaseActivity {

    @BindView(R.id.video_player)
    SampleVideo videoPlayer;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_school_play;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle(getIntent().getStringExtra("name"));
        videoPlayer.play(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }
}
