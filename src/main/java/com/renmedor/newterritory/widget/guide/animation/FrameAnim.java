/*
 * Builds a frame-by-frame animation from an array of drawable resource ids and wraps it in a new
 * ImageView that fills a RelativeLayout parent and is centred in it. The one-shot flag and
 * per-frame duration are read only when setSrc2FrameAnim runs, so set them first; changing them
 * later does not alter an animation already built. start and stop act on the AnimationDrawable
 * from the latest setSrc2FrameAnim call and do nothing before the first one.
 */
package com.renmedor.newterritory.widget.guide.animation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FrameAnim {

    /**
     * 是否单次播放动画
     */
    private boolean isOneShot;

    /**
     * 每帧持续时间
     */
    private int duringTime = 50;

    /**
     * 动画
     */
    private AnimationDrawable animationDrawable;

    /**
     * 上下文
     */
    private Context context;

    public FrameAnim(Context context) {
        this.context = context;
    }

    /**
     * 是否单次播放动画
     *
     * @return 是否单次播放动画
     */
    public boolean isOneShot() {
        return isOneShot;
    }

    /**
     * 设置是否单次播放动画
     *
     * @param oneShot true：单次
     */
    public void setOneShot(boolean oneShot) {
        isOneShot = oneShot;
    }

    /**
     * 获取每帧持续时间
     *
     * @return 持续时间
     */
    public int getDuringTime() {
        return duringTime;
    }

    /**
     * 设置每帧持续时间
     *
     * @param duringTime 持续时间
     */
    public void setDuringTime(int duringTime) {
        this.duringTime = duringTime;
    }

    /**
     * 将图片转换为动画并返回对应的view
     *
     * @param frameResIds 动画对应的资源数组
     * @return 返回动画对应的view
     */
    public View setSrc2FrameAnim(int[] frameResIds) {
        ImageView imageView = new ImageView(context);
        animationDrawable = new AnimationDrawable();
        // Frames play in array order; an empty array gives an animation with no frames, and a null
        // array throws NullPointerException here.
        for (int i = 0; i < frameResIds.length; i++) {
            Drawable frame = context.getResources().getDrawable(frameResIds[i]);
            animationDrawable.addFrame(frame, duringTime);
        }
        animationDrawable.setOneShot(isOneShot);
        imageView.setBackground(animationDrawable);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);
        return imageView;
    }

    public void start() {
        // The guards skip the call before any animation is built and when playback is already
        // running.
        if (animationDrawable != null) if (!animationDrawable.isRunning()) animationDrawable.start();
    }

    public void stop() {
        if (animationDrawable != null) if (animationDrawable.isRunning()) animationDrawable.stop();
    }
}
