/*
 * Test screen with a single button that opens TbsActivity with a fixed title and url.
 */
package com.renmedor.newterritory.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.main.TbsActivity;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);

        findViewById(R.id.check_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the check_update button is handled; other view IDs fall through the switch with no
        // effect.
        switch (v.getId()) {
            case R.id.check_update:
                // Both extras use the keys title and url, the same pair PushReceiver passes to
                // TbsActivity.
                Intent intent = new Intent(this, TbsActivity.class);
                intent.putExtra("title", "应用宝");
                intent.putExtra("url", "http://app.qq.com/#id=detail&appid=YOUR_APP_ID");
                startActivity(intent);
                break;
        }
    }

}
