/*
 * Turns the pager's visibility hints and the fragment's resume and pause events into one set of
 * lazy-load callbacks, tracked by three first-time flags and a prepared flag. initPrepare is
 * reached twice, from onActivityCreated and from the first true hint, and only the second arrival
 * fires onFirstUserVisible, whichever order they come in. The first onResume and the first false
 * hint are swallowed, so a page is never reported as shown again, or as left, before it was ever
 * shown.
 */
package com.renmedor.baselib.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmedor.baselib.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类（懒加载）。
 * <p>
 * 视图：getContentViewLayoutID() 的布局，创建后绑定 ButterKnife 并调用 initViewsAndEvents(view)。
 * 可见性（ViewPager 的 setUserVisibleHint 与 onResume/onPause）：
 * 第一次对用户可见且视图已就绪时 onFirstUserVisible()；之后每次可见 onUserVisible()，
 * 每次不可见 onUserInvisible()。onDestroy 时 DestroyViewAndThing()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Swallows the first onResume; the first showing is reported through onFirstUserVisible
     * instead.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    /**
     * Set by whichever comes first, onActivityCreated or the first true hint. onFirstUserVisible
     * therefore needs setUserVisibleHint(true) to be called at least once, in addition to
     * onActivityCreated.
     */
    private boolean isPrepared;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, before onActivityCreated, so they already exist when
        // onFirstUserVisible fires, whichever of its two triggers came first.
        mUnbinder = ButterKnife.bind(this, view);
        initViewsAndEvents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each later resume counts as becoming visible again, but only for the page whose hint is
        // true, so offscreen pages kept by the pager stay quiet.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same hint check means only the page that was showing reports onUserInvisible.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example for page 2 of a pager. The first false hint only clears isFirstInvisible, and
        // onActivityCreated sets isPrepared. A swipe to the page sends true, which reaches
        // initPrepare and fires onFirstUserVisible. Leaving the page sends false, which fires
        // onUserInvisible. Returning to it fires onUserVisible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                // 第一次设为不可见时页面还没显示过，不算“离开”
                isFirstInvisible = false;
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * 视图就绪（onActivityCreated）和第一次可见都到了才调用 onFirstUserVisible，两者先后不定。
     */
    private synchronized void initPrepare() {
        // synchronized guards the check-then-set on isPrepared, because each of the two triggers
        // must see the other's write.
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding is tied to the view's lifetime rather than the fragment's. If a new view is
        // created later, onViewCreated binds it again.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DestroyViewAndThing();
    }

    /**
     * @return 布局 id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 视图创建后初始化控件和事件
     */
    protected abstract void initViewsAndEvents(View view);

    /**
     * 第一次对用户可见（适合首次加载数据）
     */
    protected abstract void onFirstUserVisible();

    /**
     * 再次对用户可见
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见
     */
    protected abstract void onUserInvisible();

    /**
     * 销毁时释放资源
     */
    protected abstract void DestroyViewAndThing();

    /**
     * 确认对话框：确定按钮文字为 ok，取消按钮关闭对话框
     */
    public void showConfirmDialog(String title, String message, String ok, DialogInterface.OnClickListener okListener) {
        // getActivity must not be null, so call this only while the fragment is attached.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, okListener)
                .setNegativeButton(R.string.base_dialog_cancel, null)
                .show();
    }

    /**
     * 显示所在 Activity 的加载框
     */
    public void onShowLoading() {
        ((BaseActivity) getActivity()).onShowLoading();
    }

    /**
     * 关闭所在 Activity 的加载框
     */
    public void onDismissLoading() {
        ((BaseActivity) getActivity()).onDismissLoading();
    }
}
