/*
 * Base for fragments that inflate their layout once and keep that view across view recreation,
 * calling initView then initData each time the view is created again. userVisible mirrors the last
 * visibility hint so subclasses can skip work while hidden.
 */
package com.renmedor.newterritory.ui.common.base;

import android.os.Bundle;
import android.support.v4.app.o;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends o {

    /**
     * Contents的容器
     */
    private View contentView;

    protected abstract int getLayoutId();

    private boolean viewCreated;

    public boolean userVisible = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The first inflated view is reused; a layout id of 0 or less leaves contentView null, so
        // no view is created.
        if (contentView == null) {
            if (this.getLayoutId() > 0) {
                contentView = inflater.inflate(getLayoutId(), container, false);
            }
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is reset in onDestroyView, so initView and initData run again on the reused
        // view after each recreation, but only once per creation.
        if (!viewCreated) {
            this.initView(view);
            this.initData(savedInstanceState);
            viewCreated = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept view from its old parent, since a view that still has a parent cannot
        // be added to the new container.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initView(View view) {

    }

    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.i.a.b_2.a(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.i.a.b_2.b(getClass().getSimpleName());
    }

}
