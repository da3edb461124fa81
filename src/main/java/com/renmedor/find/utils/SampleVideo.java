package com.renmedor.find.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * The lesson player: Android's VideoView with the play/pause/seek bar.
 */
public class SampleVideo extends VideoView {

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(this);
        setMediaController(controller);
    }

    /**
     * Starts playing the video at the url.
     */
    public void play(String url) {
        setVideoPath(url);
        start();
    }
}
