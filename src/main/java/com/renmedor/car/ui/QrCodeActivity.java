/*
 * Scan screen that accepts a code only if its text contains "LK" and returns that text to the
 * caller as the "vin" extra. Empty or other results show a toast and scanning resumes.
 */
package com.renmedor.car.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.renmedor.baselib.qrcode.CaptureActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.car.R;

public class QrCodeActivity extends CaptureActivity {

    @Override
    protected void handleResult(String rawResult) {

        if (TextUtils.isEmpty(rawResult)) {
            ToastUtils.showShort(getResources().getString(R.string.Scan_fail));
            restartPreview();
        } else {

            // For example, a result containing "LK" finishes with RESULT_OK, while any other
            // non-empty text only shows the toast.
            if (rawResult.contains("LK")) {
                Intent intent = new Intent();
                intent.putExtra("vin", rawResult);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showShort("仅支持E100车辆二维码扫描");
            }
        }

        // Posted in every branch, so one second later the preview restarts, even after an accepted
        // result or after the immediate restart above.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                restartPreview();
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED with no intent data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onPause() {
        // Zero resources turn off the transition animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }

}
