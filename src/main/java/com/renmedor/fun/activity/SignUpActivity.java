/*
 * Shows a sign-up form for an event, validates its fields and posts them as JSON to the sign-up
 * API. ARouter injection must run first in onInitView, because initView reads verid to hide the
 * car-number section and joinNum to fill the companion-count spinner. Clicking the SMS text starts
 * a 60-second countdown and requests a code for the entered phone. Clicking the sign-up button
 * checks each field in turn and, once all pass, sends the form. The activity ends with RESULT_OK
 * only when the server reports success, and onDestroy cancels the countdown.
 */
package com.renmedor.fun.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.entity.ResultPublishEntity;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.QueryFunSignUpApi;
import com.renmedor.fun.network.api.QueryFunSignUpBBSApi;

import java.util.regex.PatternSyntaxException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:娱乐活动报名
 */
@Route(path = "/fun/SignUpActivity")
public class SignUpActivity extends BaseActivity {


    @BindView(R2.id.fun_bt_signup)
    Button buttonSignup;  //报名按钮
    @BindView(R2.id.fun_signup_SMS)
    TextView smsSender;    //短信验证

    @BindView(R2.id.fun_signup_phonenum)
    EditText phonenum;

    @BindView(R2.id.fun_identifyCode)
    EditText identifyCode;      //验证码
    @BindView(R2.id.fun_signup_realname)
    EditText realName;
    @BindView(R2.id.fun_signup_carnum)
    EditText carNum;
    @BindView(R2.id.fun_driver_layout)
    View v_driver;                //是否需要填写车牌
    @BindView(R2.id.fun_signup_gender)
    RadioGroup gender;                //性别

    /**
     * Post id sent as postid, filled from the pid intent extra.
     */
    @Autowired
    int pid;
    @BindView(R2.id.fun_gender_man)
    RadioButton man;
    @BindView(R2.id.fun_gender_woman)
    RadioButton woman;
    @BindView(R2.id.fun_signup_remark)
    EditText remark;
    @BindView(R2.id.fun_signup_spinner)
    Spinner spinner;
    /**
     * Nonzero means a car number is required and its section stays visible; 0 hides that section.
     */
    @Autowired
    int verid;

    /**
     * Largest companion count the spinner offers.
     */
    @Autowired
    int joinNum;

    /**
     * Gender text sent as sex, set by the radio group's listener.
     */
    private String sexy;
    /**
     * Selected spinner entry, sent as attendantnum.
     */
    private String spinnerValue;
    /**
     * Read once when the activity object is created, not on each request.
     */
    private int uid = ConfigUtil.getUserId();
    /**
     * Current SMS countdown, replaced on each SMS click and cancelled on destroy.
     */
    private TimeCount timeCount;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_signup_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before initView, which reads verid and joinNum.
        ARouter.getInstance().inject(this);
        initTitle("报名");
        initView();

    }

    private void initView() {
        buttonSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order and stop at the first failure, whose own toast tells
                // the user what is missing.
                if (!isValidateMobie(phonenum.getText().toString())) {
                    return;
                }

                if (!isIdentifyCode(identifyCode.getText().toString())) {
                    return;
                }
                if (!isRealName(realName.getText().toString())) {
                    return;
                }

                // The car number is checked only when verid is nonzero, matching the visibility of
                // v_driver set below.
                if (verid != 0) {
                    if (!isCarNum(carNum.getText().toString())) {
                        return;
                    }
                }
                if (!isGender(man, woman)) {
                    return;
                }
                onQueryData();


            }
        });

        smsSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelling the old timer first keeps two countdowns from writing to smsSender at
                // once.
                if (timeCount != null) timeCount.cancel();
                timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象

                // An invalid number returns before start, so the new timer never runs and no code
                // is requested.
                if (!isValidateMobie(phonenum.getText().toString())) return;
                timeCount.start();


                onQuerySmsData();
            }
        });


        gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //监听选中
                if (checkedId == R.id.fun_gender_man) {
                    sexy = "男";
                } else if (checkedId == R.id.fun_gender_woman) {
                    sexy = "女";
                }
            }
        });

        if (verid == 0)//是否填写车牌 0 没有
        {
            v_driver.setVisibility(View.GONE);

        }


        // Builds the choices "0" up to joinNum inclusive; for example joinNum 3 gives
        // "0","1","2","3", and joinNum 0 gives only "0".
        String[] strings = new String[joinNum + 1];
        for (int i = 0; i <= joinNum; i++) {
            strings[i] = String.valueOf(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
             // Stores the label, not the position; with these entries both are the same number.
             spinnerValue = (String) spinner.getSelectedItem();


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Re-enables the sender and offers a new request once the full duration has elapsed.
         */
        @Override
        public void onFinish() {
            smsSender.setText("重新获取");
            smsSender.setEnabled(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "59s"; the sender stays disabled
            // while ticks arrive.
            smsSender.setText(millisUntilFinished / 1000 + "s");
            smsSender.setEnabled(false);
        }
    }

    /**
     * Shows loading, sends every form value as one JSON body, and leaves dismissal to onComplete.
     */
    private void onQueryData() {
        onShowLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carno", carNum.getText().toString());
            jsonObject.put("remarke", remark.getText().toString());
            jsonObject.put("mobile", phonenum.getText().toString());
            jsonObject.put("uid", uid);
            jsonObject.put("sex", sexy);//性别
            jsonObject.put("smscode", identifyCode.getText().toString());// 验证码
            jsonObject.put("postid", pid);
            jsonObject.put("attendantnum", spinnerValue);//陪驾人数
            jsonObject.put("truename", realName.getText().toString());//真实姓名

        } catch (JSONException e) {
            // On a JSON error the request is still sent, carrying only the keys put so far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());


        QueryFunSignUpApi api = new QueryFunSignUpApi(this);
        api.setRequestBody(requestBody);
        api.setBaseCallBack(new FunCallBack<ResultPublishEntity>() {
            @Override
            protected void onSuccess(ResultPublishEntity data) {
                // The server message is shown whenever present; only a true status closes the
                // screen with RESULT_OK so the caller can react.
                if (data != null && data.getMsg() != null) {
                    ToastUtils.showShort(data.getMsg());
                    if (data.isStatus()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Dismisses the loading indicator shown at the start of onQueryData.
                onDismissLoading();
            }
        }).ToHttp();
    }


    /**
     * Requests an SMS code for the entered phone; every callback is empty, so the reply gives the
     * user no feedback and only the countdown changes.
     */
    private void onQuerySmsData() {

        QueryFunSignUpBBSApi api = new QueryFunSignUpBBSApi(this);
        api.setMobile(phonenum.getText().toString());
        api.setBaseCallBack(new RenmeDorCallBack() {
            @Override
            protected void onFail(String message) {

            }

            @Override
            protected void onComplete() {

            }

            @Override
            protected void onBaseSuccess(Object data) {

            }
        }).ToHttp();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch views after the activity is destroyed.
        if (timeCount != null) timeCount.cancel();
        super.onDestroy();
    }

    // 判断性别
    private static boolean isGender(RadioButton man, RadioButton woman) {
        // Reads the buttons directly rather than sexy, so the check holds even if the listener
        // never fired.
        if (!man.isChecked() && !woman.isChecked()) {
            ToastUtils.showShort("请选择性别 ");
            return false;
        }
        return true;

    }

    private static boolean isCarNum(String carnum) {
        if (TextUtils.isEmpty(carnum)) {
            ToastUtils.showShort("请输入车牌号");
            return false;
        }
        return true;
    }


    private static boolean isRealName(String realname) {
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }
        return true;
    }

    private static boolean isIdentifyCode(String s) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        return true;
    }


    /**
     * 验证手机号码
     */
    private boolean isValidateMobie(String s) throws PatternSyntaxException {
        // Any length other than 11 gets the generic prompt, including an empty field.
        if (s.length() != 11) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }


        // Each pattern is a three-digit prefix plus 8 digits, or a four-digit prefix plus 7
        // digits, making 11 in total; for example 13412345678 matches via 134 and 17051234567 via
        // 1705.
        String regExp1 = "^((13[4-9])|(147)|(15[0-27-9])|(178)|(18[2-47-8]))\\d{8}|(1705)\\d{7}$";
        String regExp2 = "^((13[0-2])|(145)|(15[5-6])|(176)|(18[56]))\\d{8}|(1709)\\d{7}$";
        String regExp3 = "^((133)|(153)|(177)|(18[019]))\\d{8}$";


        boolean isMobile2;
        boolean isMobile1;
        boolean isMobile3;
        // String.matches needs the whole string to match, so the anchors split across the
        // alternation still bind both ends.
        isMobile2 = s.matches(regExp1);

        // Patterns are tried in turn, and the error toast appears only when all three fail, as
        // with 19912345678.
        if (!isMobile2) {
            isMobile1 = s.matches(regExp2);
            if (!isMobile1) {
                isMobile3 = s.matches(regExp3);
                if (!isMobile3) {

                    ToastUtils.showShort("请输入正确手机号");
                    return false;
                }
            }
        }


        return true;
    }


}
