/*
 * Feedback form for reporting a wrong parking or charging station, passed in the intent as
 * "entity". onInitData reads the station and loads the feedback types, which become one checkbox
 * each, with a parallel boolean array tracking ticks by index. Picking a photo uploads it at once
 * and keeps the returned address in murl. submit joins the ids of the ticked types, adds the
 * optional photo, phone and text, sends them, and closes the screen on success.
 */
package com.renmedor.car.ui.equipment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.car.R;
import com.renmedor.car.R2;
import com.renmedor.car.entity.equipment.FeedbackTypeEntity;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.UpLoadFileApi;
import com.renmedor.car.network.api.equipment.FeedbackSubmitApi;
import com.renmedor.car.network.api.equipment.FeedbackTypeApi;

import java.util.List;

@Route(path = "/car/ErrorEquipmentActivity")
public class ErrorEquipmentActivity extends BaseActivity {
    @BindView(R2.id.car_error_equipment_name)
    TextView mName;
    @BindView(R2.id.car_error_equipment_addres)
    TextView mAddres;
    @BindView(R2.id.car_error_equipment_imageone)
    ImageView img;
    @BindView(R2.id.car_error_equipment_phone)
    EditText et_phone;
    @BindView(R2.id.car_error_equipment_other_text)
    EditText et_question;
    @BindView(R2.id.ll_type)
    LinearLayout ll_type;
    /**
     * Station under report, taken from the intent extra "entity" in onInitData.
     */
    private NEquipmentEntity entity;
    /**
     * Feedback types from the server, with the same indices as array and as the checkboxes in
     * ll_type.
     */
    private List<FeedbackTypeEntity> mlist;
    /**
     * Checked state per feedback type, indexed like mlist. It stays null until the types have
     * loaded, and submit uses that to detect the case.
     */
    private boolean[] array;
    /**
     * Address returned by the last finished image upload; null until an upload succeeds.
     */
    private String murl;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_error_equipment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Depends on entity being set by onInitData, so that method must run first. Station types
        // "4" and "5" get the parking title; any other value gets the charging title.
        if (entity.getStationType().equals("5") || entity.getStationType().equals("4")) {
            initTitle("停车资源错误反馈");
        } else {
            initTitle("充电资源错误反馈");
        }
        mName.setText("名称：" + entity.getStationName());
        mAddres.setText("地点：" + entity.getAddress());
    }

    @Override
    protected void onInitData() {
        entity = (NEquipmentEntity) getIntent().getSerializableExtra("entity");
        FeedbackTypeApi api = new FeedbackTypeApi(this);
        // Same split as the title: parking stations "4" or "5" ask for feedback type "2", and
        // every other station asks for "1".
        if (entity.getStationType().equals("5") || entity.getStationType().equals("4")) {
            api.setType("2");
        } else {
            api.setType("1");
        }
        api.setBaseCallBack(new CarCallBack<List<FeedbackTypeEntity>>() {
            @Override
            protected void onSuccess(List<FeedbackTypeEntity> data) {
                mlist = data;
                // Cleared first so that a reload triggered from submit does not add a second set
                // of checkboxes.
                ll_type.removeAllViews();
                array = new boolean[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    array[i] = false;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    CheckBox checkBox = new CheckBox(ErrorEquipmentActivity.this);
                    checkBox.setTextColor(getResources().getColorStateList(R.color.car_color_333333));
                    checkBox.setTextSize(14);
                    checkBox.setPadding(20, 10, 10, 10);
                    checkBox.setButtonDrawable(R.drawable.car_selector_checkbox);
                    checkBox.setText(data.get(i).getFeedbackType());
                    ll_type.addView(checkBox, layoutParams);
                    // Copied into a final local so each listener writes its own slot; for example,
                    // ticking the third box sets array[2].
                    final int finalI = i;
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (buttonView.isChecked()) {
                                array[finalI] = true;
                            } else {
                            array[finalI] = false;
                            }

                        }
                    });
                }
            }

            @Override
            protected void onFail(String errorCode) {
                ToastUtils.showShort("错误类型加载失败，请重试");

            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        }).ToHttp();
    }

    @OnClick({R2.id.tv_add, R2.id.car_error_equipment_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_add) {
            // radio() limits the pick to a single image, which is previewed in img and uploaded
            // right away.
            RxGalleryFinal.with(this)
                    .image()
                    .radio()
                    .imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                        @Override
                        protected void onEvent(ImageRadioResultEvent imageMultipleResultEvent) throws Exception {
                            ImageLoader.with(ErrorEquipmentActivity.this).url(imageMultipleResultEvent.getResult().getOriginalPath()).into(img);
                            // If submit runs before this upload finishes, murl is still unset and
                            // the report goes out without an image.
                            onUpFile(imageMultipleResultEvent.getResult().getOriginalPath());
                        }
                    }).openGallery();
        } else if (id == R.id.car_error_equipment_submit) {
           submit();
        }
    }

    private void submit() {
        // With no types loaded yet, this starts loading them again and stops. The user has to tap
        // submit again once the checkboxes appear.
        if (array == null) {
            onInitData();
            return;
        }
        onShowLoading();
        FeedbackSubmitApi api = new FeedbackSubmitApi(ErrorEquipmentActivity.this);
        api.setId(entity.getId());
        StringBuffer stemp = new StringBuffer();
        // Builds a comma list of ticked type ids. For example, ticks at indices 0 and 2 with ids 3
        // and 7 give "3,7,", and the trailing comma is cut below to leave "3,7".
        for (int i = 0; i < array.length; i++) {
            if (array[i]) {
                stemp.append(mlist.get(i).getId());
                stemp.append(",");
            }
        }
        // Nothing ticked leaves the buffer empty, so the request is abandoned and the spinner
        // shown above is dismissed here.
        if(TextUtils.isEmpty(stemp.toString())){
           onDismissLoading();
           ToastUtils.showShort("请选择错误");
           return;
        }
        stemp.deleteCharAt(stemp.length() - 1);
        api.setType(stemp.toString());
        // Image, phone and description are sent only when non-empty.
        if (!TextUtils.isEmpty(murl)) {
            api.setImg(murl);
        }
        if (!TextUtils.isEmpty(et_phone.getText().toString())) {
            api.setMobile(et_phone.getText().toString());
        }
        if (!TextUtils.isEmpty(et_question.getText().toString())) {
            api.setInfo(et_question.getText().toString());
        }
        api.setBaseCallBack(new CarCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                ToastUtils.showShort("提交成功");
                finish();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    /**
     * Uploads a local file and stores the returned address in murl for the next submit, showing
     * loading until the call completes.
     */
    public void onUpFile(String file) {
        onShowLoading();
        UpLoadFileApi upLoadFileApi = new UpLoadFileApi(ErrorEquipmentActivity.this);
        upLoadFileApi.setFile(file);
        upLoadFileApi.setBaseCallBack(new CarCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                murl = data;
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }
}
