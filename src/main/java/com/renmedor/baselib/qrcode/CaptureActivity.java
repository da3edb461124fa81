/*
 * Opens the camera on resume once the CAMERA permission is granted, and starts the preview only
 * when both the camera and the surface holder exist; whichever of them arrives second calls
 * startPreview. Frames are asked for one at a time with one-shot callbacks. A frame without a
 * readable code asks for the next one. A decoded frame clears mDecoding and stops asking, so the
 * subclass gets one result per restartPreview. onPause releases the camera, and the next resume
 * opens a new one.
 */
package com.renmedor.baselib.qrcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renmedor.baselib.R;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;

import java.io.IOException;

/**
 * 扫一扫：相机预览，逐帧用 zxing 识别二维码，识别出的文字交给 {@link #handleResult(String)}，
 * 之后暂停识别，直到子类调用 {@link #restartPreview()}。
 */
public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code that onRequestPermissionsResult matches before it opens the camera.
     */
    private static final int REQUEST_CAMERA = 102;

    /**
     * One reader serves every frame; the finally block in onPreviewFrame resets it after each
     * attempt.
     */
    private final QRCodeReader mReader = new QRCodeReader();
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * True from restartPreview until a frame decodes; while it is false, onPreviewFrame ignores
     * frames, so a late frame cannot deliver a second result.
     */
    private boolean mDecoding;

    /**
     * 识别结果
     */
    protected abstract void handleResult(String rawResult);

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.base_activity_capture;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("扫一扫");
        SurfaceView preview = findViewById(R.id.base_capture_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume because onPause releases the camera; when permission is missing,
        // the camera opens later from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as a refusal and
            // only shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showShort("扫码需要使用相机权限，请手动开启");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            // The callback is cleared before stop and release so no frame arrives for a released
            // camera; nulling mCamera lets openCamera open a new one on the next resume.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void openCamera() {
        // Keeps a resume and a permission result from opening the camera twice.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open throws RuntimeException when the camera is in use or unavailable, which
            // is reported here instead of crashing.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            ToastUtils.showShort("无法打开相机");
            return;
        }
        // Without a surface yet, surfaceCreated starts the preview once it exists.
        if (mHolder != null) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // The display must be set before startPreview; if it fails, the camera stays open
            // without a preview until onPause releases it.
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            ToastUtils.showShort("无法打开相机");
            return;
        }
        mCamera.startPreview();
        // Arms the callback for the first frame.
        restartPreview();
    }

    /**
     * 继续识别下一帧
     */
    protected void restartPreview() {
        if (mCamera != null) {
            mDecoding = true;
            // A one-shot callback delivers a single frame and is then dropped, so every retry and
            // every restart must set it again.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mDecoding) {
            return;
        }
        // The frame is read as a luminance source covering the whole preview size, from its
        // top-left corner and without mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Cleared before handleResult, so that handleResult may call restartPreview and set it
            // back.
            mDecoding = false;
            handleResult(result.getText());
        } catch (ReaderException | IllegalArgumentException e) {
            // 这一帧里没有可识别的二维码，接着看下一帧
            camera.setOneShotPreviewCallback(this);
        } finally {
            mReader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept for startPreview; openCamera starts the preview itself if the surface came first.
        mHolder = holder;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later openCamera waits for surfaceCreated instead of using a surface that
        // is gone.
        mHolder = null;
    }
}
