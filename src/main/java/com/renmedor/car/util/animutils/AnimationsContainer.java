/*
 * Plays a frame-by-frame animation on an ImageView. The frames are drawable ids read from a
 * typed-array resource. createProgressDialogAnim reads the ids and builds a
 * FramesSequenceAnimation, whose Handler runnable posts itself once per frame until stop() is
 * called or the view is garbage-collected. Where possible, each frame is decoded into one reused
 * bitmap buffer; after the first failed decode, frames are loaded through ImageLoader instead.
 * start() and stop() only change flags and handler posts, and the optional listener is told when a
 * running loop ends.
 */
package com.renmedor.car.util.animutils;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.image.loader.ImageLoader;

import java.lang.ref.SoftReference;

public class AnimationsContainer {
    /**
     * Holds the loop of the most recently started animation from this container, so stop() can
     * remove it from the handler.
     */
    private Runnable runnable;
    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Overwritten by the constructor and read each time a new animation is built.
     */
    public int FPS = 58;   // animation FPS

    /**
     * 初始化
     *
     * @param id  动画数据 drawable 文件
     * @param fps 动画帧率
     */
    public AnimationsContainer(int id, int fps) {
        this.resId = id;
        FPS = fps;
    }

    /**
     * 构建一个动画
     *
     * @param imageView 显示动画的 ImageView
     * @return 返回 FramesSequenceAnimation 实例
     */
    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        // The ids are read again on every call, and each call returns a separate animation with
        // its own handler and buffer.
        return new FramesSequenceAnimation(imageView, getData(resId), FPS);
    }

    private int[] getData(int id) {

        TypedArray types = BaseApplication.getsInstance().getResources().obtainTypedArray(id);
        int length = types.length();
        int[] data = new int[types.length()];
        for (int i = 0; i < length; i++) {
            // An entry that is not a resource reference yields 0.
            data[i] = types.getResourceId(i, 0);
        }
        // The typed array must be recycled after reading, and the ids are copied out before that.
        types.recycle();

        return data;
    }

    public interface OnAnimationStoppedListener {
        void AnimationStopped();
    }

    public class FramesSequenceAnimation {
        private int[] mFrames; // 动画帧集合
        private int mIndex; // 当前正在播放的帧序号
        private boolean mShouldRun; // true if the animation should continue running. Used to stop the animation
        private boolean mIsRunning; // true if the animation currently running. prevents starting the animation twice
        private SoftReference<ImageView> mSoftReferenceImageView; // 防止内存泄露
        private Handler mHandler;
        private int mDelayMillis; // 每一帧的持续时间
        private OnAnimationStoppedListener mOnAnimationStoppedListener;
        private Bitmap mBitmap = null;
        private BitmapFactory.Options mBitmapOptions;

        public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            mHandler = new Handler();
            mFrames = frames;
            mIndex = -1;
            mSoftReferenceImageView = new SoftReference<>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            // Integer division, so 58 fps gives 1000 / 58 = 17 ms per frame. An fps of 0 throws
            // ArithmeticException.
            mDelayMillis = 1000 / fps;
            // The frame array must not be empty. Frame 0 is shown at once, while mIndex stays -1,
            // so the first tick also shows frame 0.
            imageView.setImageResource(mFrames[0]);

            // use in place bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Frame 0 must be a BitmapDrawable. Its size and config give a blank buffer, and
                // inBitmap makes later decodes write into that buffer instead of allocating new
                // bitmaps.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                mBitmapOptions = new BitmapFactory.Options();
                mBitmapOptions.inBitmap = mBitmap;
                mBitmapOptions.inMutable = true;
                mBitmapOptions.inSampleSize = 1;
            }
        }

        private int getNext() {
            mIndex++;
            // Wraps to the start: with three frames the index goes 0, 1, 2, 0.
            if (mIndex >= mFrames.length)
                mIndex = 0;
            return mFrames[mIndex];
        }

        /**
         * 开始动画
         */
        public synchronized void start() {
            // If a loop is already running, calling start again just keeps it going and does not
            // post a second loop.
            mShouldRun = true;
            if (mIsRunning)
                return;

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    final ImageView imageView = mSoftReferenceImageView.get();
                    // The loop ends when a stop was requested or the view has been collected, and
                    // the listener is told.
                    if (!mShouldRun || imageView == null) {
                        mIsRunning = false;
                        if (mOnAnimationStoppedListener != null) {
                            mOnAnimationStoppedListener.AnimationStopped();
                        }
                        return;
                    }

                    mIsRunning = true;
                    // The next tick is scheduled before this frame is decoded, so the decode time
                    // falls inside the frame delay.
                    mHandler.postDelayed(this, mDelayMillis);

                    // A hidden view keeps the loop ticking but does not advance the frame index.
                    if (imageView.isShown()) {
                        int imageRes = getNext();
                        if (mBitmap != null) { // so Build.VERSION.SDK_INT >= 11
                            Bitmap bitmap = null;
                            try {
                                bitmap = BitmapFactory.decodeResource(imageView.getResources(), imageRes, mBitmapOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                ImageLoader.with(imageView.getContext()).res(imageRes).into(imageView);
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                        } else {
                            ImageLoader.with(imageView.getContext()).res(imageRes).into(imageView);
                        }
                    }
                }
            };
            runnable = r;
            // Posted without delay, so the first tick happens as soon as possible.
            mHandler.post(r);
        }

        /**
         * Stops the animation
         */
        public synchronized void stop() {
            mShouldRun = false;
            // The pending tick is removed, so the loop never sees the cleared flag itself. The
            // listener call for a running loop therefore happens here instead.
            mHandler.removeCallbacks(runnable);
            if (mIsRunning) {
                mIsRunning = false;
                if (mOnAnimationStoppedListener != null) {
                    mOnAnimationStoppedListener.AnimationStopped();
                }
            }
        }

        /**
         * The listener is used in both stop paths: inside the loop when the view is gone, and in
         * stop().
         */
        public void setOnAnimStopListener(OnAnimationStoppedListener listener) {
            this.mOnAnimationStoppedListener = listener;
        }
    }
}
