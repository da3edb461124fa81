/*
 * Shows a four-column grid of five service shortcuts and routes each tap, by its position, to a
 * screen, a local web page or a phone call. onInitData fills the entry list and onInitView hands
 * it to the adapter, so the list order decides which action each tile runs. The call path goes
 * through showContacts, which may ask for CALL_PHONE with request code 101.
 * onRequestPermissionsResult answers that request by opening the same confirmation dialog,
 * dailPhone, that opens directly when no runtime check is needed.
 */
package com.renmedor.car.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.car.R;
import com.renmedor.car.R2;
import com.renmedor.car.adapter.FunctionAdapter;
import com.renmedor.car.entity.FunEntity;
import com.renmedor.car.ui.service.MaintainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/car/FunctionActivity")
public class FunctionActivity extends BaseActivity {
    @BindView(R2.id.car_function_recycler)
    RecyclerView mRecycler;
    /**
     * Tile entries. Their index is the position the click handler switches on, so reordering them
     * changes which action each tile triggers.
     */
    private List<FunEntity> lists;
    private FunctionAdapter adapter;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_function;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("更多服务");
        mRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Uses lists as built in onInitData, so that method must have run before this one.
        adapter = new FunctionAdapter(lists);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of onInitData: 0 opens the route-registered map
                // screen, 1 the bundled maintenance web page, 2 the move-car history after a login
                // check, 3 the call flow, and 4 the same web page at its reserve anchor.
                if (position == 0) {
                    ARouter.getInstance().build("/car/ParkingChargeMapActivity").navigation();
                } else if (position == 1) {
                    MaintainActivity.onStartWebView(FunctionActivity.this,"","file:///android_asset/maintain/index.html");
                } else if (position == 2) {
                    // Navigation happens only when onCheckToLogin returns true; otherwise nothing
                    // further is done here.
                    if (CheckLoginUtil.onCheckToLogin(FunctionActivity.this)) {
                        ARouter.getInstance().build("/car/MoveCarHistoryActivity").navigation();
                    }
                } else if (position == 3) {
                    // Below API 23 the permission is granted at install, so the dial dialog opens
                    // directly. Runtime permission checks are only reached on 23 and above.
                    if (Build.VERSION.SDK_INT >= 23) {
                        showContacts();
                    } else {
                        dailPhone();
                    }
                } else if (position == 4) {
                    MaintainActivity.onStartWebView(FunctionActivity.this,"","file:///android_asset/maintain/index.html#reserve");
                }
            }
        });
    }

    /**
     * Opens the dial dialog at once when CALL_PHONE is already granted. Otherwise it asks for the
     * permission and leaves the dialog to onRequestPermissionsResult, which matches on the same
     * code 101.
     */
    private void showContacts() {
        if (ActivityCompat.checkSelfPermission(FunctionActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(FunctionActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 101);
        } else {
            dailPhone();
        }
    }

    @Override
    protected void onInitData() {
        lists = new ArrayList<>();
        lists.add(new FunEntity("停车充电", R.mipmap.car_ic_home_charging));
        lists.add(new FunEntity("养车服务", R.mipmap.car_ic_home_subsidy));
        lists.add(new FunEntity("一键挪车", R.mipmap.car_ic_home_movecar));
        lists.add(new FunEntity("一键救援", R.mipmap.car_ic_home_help));
        lists.add(new FunEntity("自主预约", R.mipmap.car_ic_home_before));
    }

    private void dailPhone() {
        // Each call builds a new dialog. Quit only dismisses it, while OK dismisses it and places
        // the call.
        final Dialog dialog = new Dialog(FunctionActivity.this, R.style.Mydialog);
        dialog.setContentView(R.layout.dialog_dial);
        dialog.show();
        dialog.findViewById(R.id.but_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.but_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // ACTION_CALL dials at once without a dialer confirmation step, which is why
                // CALL_PHONE is checked again just before the intent starts.
                Intent itDial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                itDial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When the permission is not held at tap time, the dialog closes and no call is
                // made.
                if (ActivityCompat.checkSelfPermission(FunctionActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(itDial);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers this screen's request 101. An empty grantResults, as delivered when the
        // request is interrupted, is ignored, so neither the toast nor the dialog appears.
        if (requestCode == 101 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "救援需要使用拨打电话权限，请手动开启", Toast.LENGTH_SHORT).show();
            } else {
                dailPhone();
            }
        }
    }
}
