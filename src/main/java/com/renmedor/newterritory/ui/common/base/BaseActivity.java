/*
 * Base for activities: onCreate makes the status bar transparent, registers with EventBusHelper,
 * sets the subclass layout, then calls initView, measures the screen, and calls initData and
 * initListener in that order. onDestroy undoes this by clearing the disposables container,
 * dismissing the loading dialog, cancelling requests held for this activity and unregistering from
 * EventBusHelper. It also offers title-bar setup for layouts with tv_title, iv_left, iv_right and
 * tv_right, a reusable loading dialog, keyboard helpers, a counting animation for TextViews and a
 * hop animation for map markers.
 */
package com.renmedor.newterritory.ui.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.net.http.RequestManager;
import com.renmedor.newterritory.utils.DensityUtil;
import com.renmedor.newterritory.utils.EventBusHelper;
import com.renmedor.newterritory.utils.animation.TextNumberAnimator;

public abstract class BaseActivity
        extends AppCompatActivity {

    /**
     * Filled by initScreenMetrics during onCreate, after initView, so these read 0 inside initView
     * but are set by the time initData and initListener run.
     */
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;

    private TextView titleView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView rightTextView;

    /**
     * Built on the first showLoading and set back to null by dismissLoading, so a show after a
     * dismiss builds a new dialog.
     */
    private Dialog loadingDialog;

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * Created with the activity, and created again in addDisposable if it has become null.
     */
    private a.a.b.a_2 disposables = new a.a.b.a_2();

    @Override
    protected void onCreate(Bundle base) {
        super.onCreate(base);
        // 透明化状态栏
        setStatusBarTransparent();
        EventBusHelper.getInstance().register(this);
        // getLayoutId is abstract, so each subclass supplies the layout whose views initView and
        // the title-bar methods look up.
        setContentView(getLayoutId());
        initView(base);
        initScreenMetrics();
        initData(base);
        initListener(base);
    }

    protected abstract int getLayoutId();

    public void initView(Bundle base) {
    }

    public void initData(Bundle base) {
    }

    public void initListener(Bundle base) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.i.a.b_2.a(getClass().getSimpleName());
        com.i.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.i.a.b_2.b(getClass().getSimpleName());
        com.i.a.b_2.a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposables();
        dismissLoading();
        RequestManager.getInstance().cancelRequests(this);
        EventBusHelper.getInstance().unregister(this);
    }

    private void initScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        // getIdentifier returns 0 when the platform has no such dimen, and then statusBarHeight
        // keeps its default of 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            // 根据资源ID获取状态栏高度
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * 初始化标题
     *
     * @param title              标题内容
     * @param leftResId          左边图标 默认不显示
     * @param rightResId         右边图标 默认不显示
     * @param leftClickListener  左边点击事件
     * @param rightClickListener 右边点击事件
     */
    public void setTitleBar(String title, int leftResId, int rightResId, final View.OnClickListener leftClickListener,
            final View.OnClickListener rightClickListener) {
        // The current layout must contain all four views; a missing tv_title, iv_left, iv_right or
        // tv_right makes the calls below throw NullPointerException. The text view is hidden here
        // because this variant uses a right-hand icon.
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.leftImageView = (ImageView) findViewById(R.id.iv_left);
        this.rightImageView = (ImageView) findViewById(R.id.iv_right);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        rightTextView.setVisibility(View.GONE);
        // 默认为空时 不显示该图标
        if (leftResId == 0) {
            this.leftImageView.setVisibility(View.GONE);
        } else {
            this.leftImageView.setVisibility(View.VISIBLE);
            this.leftImageView.setImageResource(leftResId);
        }
        // 默认为空时 不显示该图标
        if (rightResId == 0) {
            this.rightImageView.setVisibility(View.GONE);
        } else {
            this.rightImageView.setVisibility(View.VISIBLE);
            this.rightImageView.setImageResource(rightResId);
        }
        // 右边图标事件
        if (rightClickListener != null) {
            this.rightImageView.setOnClickListener(rightClickListener);
        }
        // 左边图标事件
        if (leftClickListener != null) {
            this.leftImageView.setOnClickListener(leftClickListener);
        }
        // 标题内容
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
    }

    /**
     * 设置为文本
     */
    public void setTitleBarWithText(String title, int leftResId, String rightText,
            final View.OnClickListener leftClickListener, final View.OnClickListener rightClickListener) {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.leftImageView = (ImageView) findViewById(R.id.iv_left);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        rightImageView = (ImageView) findViewById(R.id.iv_right); // 因为没有右边 的image图标

        // Only iv_right is null-checked, so layouts without it are accepted; tv_title, iv_left and
        // tv_right must exist.
        if (rightImageView != null) {
            rightImageView.setVisibility(View.GONE);
        }
        // 默认为空时 不显示该图标
        if (leftResId == 0) {
            this.leftImageView.setVisibility(View.GONE);
        } else {
            this.leftImageView.setVisibility(View.VISIBLE);
            this.leftImageView.setImageResource(leftResId);
        }
        // 默认为空时 不显示该文字
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
        }
        // 右边图标事件
        if (rightClickListener != null) {
            rightTextView.setOnClickListener(rightClickListener);
        }
        // 左边图标事件
        if (leftClickListener != null) {
            this.leftImageView.setOnClickListener(leftClickListener);
        }
        // 标题内容
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
    }

    /**
     * 设置状态栏透明
     */
    private void setStatusBarTransparent() {
        // On KitKat and before Lollipop the translucent flag set here is the whole effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on the translucent flag is removed again; instead the layout flags let
            // content extend under the status bar and the drawn bar background is made
            // transparent.
            Window window = getWindow();
            // 清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public a.a.b.a_2 getDisposables() {
        return disposables;
    }

    public void clearDisposables() {
        if (disposables != null) {
            disposables.c();
        }
    }

    /**
     * Null arguments are ignored, and the container is created again if it was null.
     */
    protected void addDisposable(a.a.b.b_2 disposable) {
        if (disposable != null) {
            if (disposables == null) {
                disposables = new a.a.b.a_2();
            }
            disposables.a(disposable);
        }
    }

    protected void hideKeyboard() {
        // Both a focused view and its window token are needed because the input method manager
        // hides by token; with no focus nothing happens.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText et) {
        // Focus is requested first so the forced soft input goes to et.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    public void showLoading() {
        // Builds the dialog once and later only re-shows it; on first build the content is set
        // after show, the window background becomes a plain ColorDrawable and touches outside do
        // not close it.
        if (loadingDialog == null) {
            loadingDialog = new android.support.v7.app.b_2.a_2(this).b();
            loadingDialog.show();
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Only a showing dialog is dismissed and dropped; one that is built but hidden is kept for
        // reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener ok) {
        new android.support.v7.app.b_2.a_2(this).a(title).b(message).a("确定", ok).b("取消", null).a(false).c();
    }

    public void animateNumber(TextView orderCount, String orderCountStr) {

        // Both the current text (trimmed) and the new string must be plain integers, or parseInt
        // throws NumberFormatException; e.g. "12" and "20" animate from 12 to 20 with a duration
        // argument of 1000.
        Integer numOld = Integer.parseInt(orderCount.getText().toString().trim());
        Integer numNew = Integer.parseInt(orderCountStr);
        TextNumberAnimator.animate(orderCount, 1000, numOld, numNew);
    }

    public void animateMarkerUp(Marker screenMarker, AMap aMap) {
        // With a null marker no animation runs.
        if (screenMarker != null) {

            LatLng startPos = screenMarker.getPosition();
            // Converts the marker position to screen pixels, moves it up 50dp (screen y grows
            // downward) and converts back, giving a target LatLng just above the marker.
            Point startPoint = aMap.getProjection().toScreenLocation(startPos);
            startPoint.y -= DensityUtil.dp2px(BaseActivity.this, 50.0F);
            LatLng endPos = aMap.getProjection().fromScreenLocation(startPoint);
            TranslateAnimation animation = new TranslateAnimation(endPos);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The fraction rises from 0 to 0.5 and falls back: input 0 gives 0, 0.25 gives
                    // 0.375, 0.5 gives 0.5, 0.75 about 0.067 and 1 gives 0, so the marker hops
                    // halfway toward the target and ends where it started.
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(500);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            com.g.a.a_2.d("ama","screenMarker is null");
        }
    }
}
