/*
 * A "send verification code" button that reads a phone number from an EditText bound with
 * setPhone. When the number is non-empty, it notifies the listener and starts a 60-second
 * CountDownTimer. While the timer counts, the button shows the remaining seconds and is disabled;
 * when it finishes, the button is restored and enabled. Detaching from the window cancels the
 * timer, and reattaching runs its finish step to bring the button back to its enabled state.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;

public class SendVerifyButton extends LinearLayout {

    /**
     * The current countdown; null until the first successful click and reset to null on reattach.
     */
    private TimeCount time;
    private EditText phone;
    private TextView mbtn;

    public interface onClickBtnListenter{
        void onClick(String phone);

    }

    public void setPhone(EditText phone) {
        this.phone = phone;
    }

    public void setListenter(onClickBtnListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * Optional; if it is null, the countdown still starts without any notification.
     */
    public onClickBtnListenter listenter;

    public SendVerifyButton(Context context) {
        this(context, null);
    }

    public SendVerifyButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendVerifyButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_snedverify, this);
        mbtn = (TextView) findViewById(R.id.mall_sendverify_btn);


        mbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPhone must be called first; without it, a click only logs an error and does
                // nothing else.
                if (phone == null) {
                    LogUtils.e("请绑定手机号码控件");
                    return;
                }

                String s = phone.getText().toString().trim();
                // An empty or whitespace-only number shows a toast and starts no countdown.
                if (TextUtils.isEmpty(s)){
                    ToastUtils.showShort("手机号码不可为空");
                }else {
                    if (listenter != null) {
                        listenter.onClick(s);
                    }

                    // Runs for 60 000 ms with a tick every 1 000 ms, so the label counts down in
                    // whole seconds.
                    time=new TimeCount(60000, 1000);
                    time.start();

                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer cancelled on detach never reaches onFinish and would leave the button disabled;
        // calling onFinish directly here re-enables it.
        if (time != null) {
            time.onFinish();
            time = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (time != null) {
            // Stops the ticks so they do not keep updating a detached view; the reference is kept
            // so reattaching can restore the button.
            time.cancel();
        }
        super.onDetachedFromWindow();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mbtn.setBackgroundResource(R.drawable.mall_verify_btn);
            mbtn.setTextColor(getResources().getColor(R.color.mall_main_font_28cc82));
            mbtn.setText("重新获取");
            mbtn.setEnabled(true);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Integer division drops the fraction, for example 59 500 ms shows as "59".
            mbtn.setText(millisUntilFinished / 1000+"");
            mbtn.setBackgroundResource(R.drawable.mall_verifying_btn);
            mbtn.setTextColor(getResources().getColor(R.color.mall_font_CCCCCC));
            // Disabling the button on each tick blocks further clicks, so no new timer can start
            // while this one is running.
            mbtn.setEnabled(false);
        }
    }

}
