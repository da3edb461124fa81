package com.renmedor.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.R;
import com.renmedor.baselib.base.BaseActivity;

/**
 * Hosts the me tab as MainActivity's fifth page does: the fragment that the /me/MeFragment route
 * gives, shown as the visible page.
 */
public class MeTabHost extends BaseActivity {
    Fragment page;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void onInitData() {
        page = (Fragment) ARouter.getInstance().build("/me/MeFragment").navigation();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setTitleBarVisibility(false);
        getSupportFragmentManager().beginTransaction().add(R.id.base_content, page).commitNow();
        page.setUserVisibleHint(true);
    }
}
