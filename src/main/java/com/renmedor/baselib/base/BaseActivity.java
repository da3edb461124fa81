/*
 * Besides building the page frame, this base class gives subclasses helpers that write into the
 * shared title-bar views, add menu items on the right, and show a single loading dialog that is
 * created when first needed. It also has helpers that read the trimmed text of TextViews. Every
 * helper relies on the view fields that onCreate looks up, so none can be called before
 * super.onCreate has run. Fragments reach the loading dialog through their host activity, which
 * must be a BaseActivity.
 */
package com.renmedor.baselib.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.R;
import com.renmedor.baselib.network.manager.CallManager;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类。
 * <p>
 * 页面 = 状态栏占位 + 标题栏（返回、标题、右侧菜单）+ 内容区；内容区放 setContentLayout 返回的布局。
 * onCreate 依次：透明状态栏、加载布局、ButterKnife 绑定、onInitData()、onInitView(savedInstanceState)。
 * onDestroy 时解绑 ButterKnife 并取消本页发出的网络请求。从左边缘右滑可关闭页面（见 SwipeBackPage）。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This spacer's height is set to the system status-bar height, so the title bar starts just
     * below the transparent status bar.
     */
    private View mStatusBar;
    /**
     * 标题栏
     */
    protected View toolbar;
    private ImageView mTitleBack;
    private LinearLayout mTitleContent;
    private TextView mTitleText;
    private LinearLayout mTitleMenu;

    private Unbinder mUnbinder;
    /**
     * The dialog is created on the first onShowLoading call and then reused for the rest of the
     * activity's life.
     */
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        // The shared frame becomes the content view, and the subclass layout is later inflated
        // into its base_content container.
        setContentView(R.layout.base_activity);
        mStatusBar = findViewById(R.id.base_status_bar);
        toolbar = findViewById(R.id.base_title_bar);
        mTitleBack = findViewById(R.id.base_title_back);
        mTitleContent = findViewById(R.id.base_title_content);
        mTitleText = findViewById(R.id.base_title_text);
        mTitleMenu = findViewById(R.id.base_title_menu);
        // 内容画在状态栏下面，用占位 View 把标题栏推到状态栏之下
        mStatusBar.getLayoutParams().height = getStatusBarHeight();
        FrameLayout content = findViewById(R.id.base_content);
        // attachToRoot is true, so the subclass layout is added straight into the FrameLayout.
        // This must happen before ButterKnife.bind, or the bound views would not exist yet.
        LayoutInflater.from(this).inflate(setContentLayout(savedInstanceState), content, true);
        // Binding on the activity searches the whole window, so it finds views from both the
        // shared frame and the subclass content.
        mUnbinder = ButterKnife.bind(this);
        onInitData();
        onInitView(savedInstanceState);
    }

    /**
     * @return 内容布局 id
     */
    protected abstract int setContentLayout(Bundle savedInstanceState);

    /**
     * 初始化数据（先于 onInitView 调用）
     */
    protected abstract void onInitData();

    /**
     * 初始化界面
     */
    protected abstract void onInitView(Bundle savedInstanceState);

    /**
     * 从左边缘右滑关闭页面（SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false) 可关）
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the swipe-back page reports that it handled the event, dispatch stops here and the
        // views never receive it; otherwise normal dispatch continues.
        if (SwipeBackHelper.getCurrentPage(this).onTouchEvent(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it is not left on a closing window. Next, CallManager's
        // calls for this activity are cancelled, and only then does ButterKnife unbind the views
        // those calls might update.
        onDismissLoading();
        CallManager.getInstance().cancelContextCall(this);
        mUnbinder.unbind();
        super.onDestroy();
    }

    /**
     * 状态栏透明，布局延伸到状态栏下
     */
    private void setStatusBarTransparent() {
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect. The LAYOUT_FULLSCREEN and LAYOUT_STABLE flags let the
        // layout extend under the bar, which is why the spacer is needed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @return 状态栏高度（px）
     */
    public int getStatusBarHeight() {
        int height = 0;
        // Looks up the platform dimension status_bar_height by name. If the lookup fails, the id
        // is 0 and the height stays 0, so the spacer collapses and the title bar draws under the
        // status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 状态栏占位是否显示；隐藏后内容顶到屏幕最上方（状态栏下面）
     */
    public void setStatusBarVisibility(boolean visible) {
        // GONE is used rather than INVISIBLE, so the title bar moves up into the space the spacer
        // left.
        mStatusBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 标题栏是否显示
     */
    public void setTitleBarVisibility(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 标题 + 返回按钮（关闭页面）
     */
    public void initTitle(String title) {
        initTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initTitle(int titleId) {
        initTitle(getString(titleId));
    }

    /**
     * 标题 + 返回按钮，返回按钮点击交给 backListener
     */
    public void initTitle(String title, View.OnClickListener backListener) {
        // If addTitle hid the title text earlier, the new text is set but stays hidden, because
        // visibility is not restored here.
        mTitleText.setText(title);
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleBack.setOnClickListener(backListener);
    }

    /**
     * 显示返回按钮（关闭页面）
     */
    public void addBack() {
        // This changes only the back button and leaves the title text as it is.
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 用自定义 View（如搜索框）代替标题文字
     */
    public void addTitle(View view) {
        // Each call appends another view to mTitleContent instead of replacing the previous one.
        mTitleText.setVisibility(View.GONE);
        mTitleContent.addView(view);
    }

    /**
     * 标题栏右侧添加文字菜单，id 即 View 的 id，点击回调里可用 v.getId() 区分
     */
    public TextView addTextMenu(int id, String text, View.OnClickListener listener) {
        // Items are appended left to right in call order. Ids are not checked for duplicates, so
        // reusing an id makes v.getId() ambiguous in a shared listener.
        TextView menu = new TextView(this);
        menu.setId(id);
        menu.setText(text);
        menu.setTextColor(getResources().getColor(R.color.base_color_menu_text));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // again as sp.
        menu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_menu_text_size));
        int padding = getResources().getDimensionPixelSize(R.dimen.base_menu_padding);
        menu.setPadding(padding, 0, padding, 0);
        menu.setGravity(Gravity.CENTER);
        menu.setOnClickListener(listener);
        // The item takes the full height of the menu bar, so the whole height of the bar is
        // clickable.
        mTitleMenu.addView(menu, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    /**
     * 标题栏右侧添加图片菜单，id 即 View 的 id
     */
    public ImageView addImageMenu(int id, int resId, View.OnClickListener listener) {
        ImageView menu = new ImageView(this);
        menu.setId(id);
        menu.setImageResource(resId);
        // CENTER_INSIDE shrinks an icon that is larger than the item but never enlarges a smaller
        // one.
        menu.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = getResources().getDimensionPixelSize(R.dimen.base_menu_padding);
        menu.setPadding(padding, 0, padding, 0);
        menu.setOnClickListener(listener);
        mTitleMenu.addView(menu, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    /**
     * 显示加载框（重复调用只显示一个）
     */
    public void onShowLoading() {
        // The dialog is built only once. The isShowing check below means repeated calls never show
        // it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.base_dialog_loading);
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A touch outside the dialog does not close it, but the Back key still can, because
            // setCancelable is left at its default.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void onDismissLoading() {
        // This does nothing when the dialog was never created or is already hidden, which lets
        // onDestroy call it unconditionally.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * @return 去掉首尾空白的文字
     */
    public String onGetTextViewContent(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * @return 任一 TextView 的文字（去掉首尾空白后）为空时为 true
     */
    public boolean onTextViewIsEmpty(TextView... textViews) {
        // The loop stops at the first empty field. For example, with "abc" and "  ", the second
        // field trims to nothing and the result is true. With no arguments, the loop never runs
        // and the result is false.
        for (TextView textView : textViews) {
            if (TextUtils.isEmpty(onGetTextViewContent(textView))) {
                return true;
            }
        }
        return false;
    }
}
