/*
 * Opens activity 101 from the fun tab as user 10001, goes on to its detail screen, and then opens
 * the sign-up form. The @Before waits for each screen to load, and it keeps the intent that the
 * sign-up button fired so a result can be handed back later. One test signs up with the code the
 * backend issued and checks the members request, the result and the detail screen afterwards. The
 * others check that an empty name, a missing phone or a wrong code leaves the form open.
 */
package com.renmedor.fun;

import static com.renmedor.fun.FunScreens.assertNotSent;
import static com.renmedor.fun.FunScreens.logIn;
import static com.renmedor.fun.FunScreens.openFunTab;
import static com.renmedor.fun.FunScreens.openStarted;
import static com.renmedor.fun.FunScreens.started;
import static com.renmedor.fun.FunScreens.tap;
import static com.renmedor.fun.FunScreens.textOf;
import static com.renmedor.fun.FunScreens.type;
import static com.renmedor.fun.FunScreens.waitForRow;
import static com.renmedor.fun.FunScreens.waitForText;
import static com.renmedor.fun.FunScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.renmedor.fun.activity.ActivityDetailActivity;
import com.renmedor.fun.activity.SignUpActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An activity from the fun tab, its sign-up with an SMS code, and the sign-up form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySignUpTest {
    private Backend backend;
    private ActivityDetailActivity detail;
    /**
     * Kept so the sign-up result can be passed to the detail screen with the same intent that
     * opened the form.
     */
    private Intent signUpOpened;
    private SignUpActivity signUp;

    @Before
    public void openSignUpFromTheFunTab() throws Exception {
        backend = Backend.start();
        Host.createProviders();
        logIn(10001);
        AppCompatActivity tab = openFunTab();
        // Waiting for the coin total request and its shown value of 500 means the tab has finished
        // loading before the list is tapped.
        backend.await("api/ecoin/total/10001");
        waitForText(tab, R.id.fun_my_coin, "500");
        RecyclerView list = tab.findViewById(R.id.fun_recycle);
        tap(waitForRow(list, "春季试驾会"));
        detail = openStarted(tab, ActivityDetailActivity.class);

        // The detail request for activity 101 must carry the logged-in uid.
        assertEquals("10001", backend.await("bbs/api/activity/detail/101").query("uid"));
        waitForText(detail, R.id.fun_activity_title, "春季试驾会");
        assertEquals("1", textOf(detail, R.id.fun_text_want_num));   // one member so far
        assertEquals("报名", textOf(detail, R.id.fun_sign_btn));
        tap(detail, R.id.fun_sign_btn);
        // started returns the intent without launching it, so the form is built with Robolectric,
        // whose setup runs create, start and resume.
        signUpOpened = started(detail);
        signUp = Robolectric.buildActivity(SignUpActivity.class, signUpOpened).setup().get();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theUserSignsUpWithTheSmsCodeAndBecomesAMember() throws Exception {
        type(signUp, R.id.fun_signup_realname, "张三");
        type(signUp, R.id.fun_signup_phonenum, "13800138000");
        tap(signUp, R.id.fun_signup_SMS);
        // The code request is a form post to index.php with the typed number as mobile.
        assertEquals("13800138000", backend.await("index.php").form("mobile"));
        // Right after the tap, the SMS button switches to a countdown label that starts at 60s.
        assertEquals("60s", textOf(signUp, R.id.fun_signup_SMS));
        // The backend records the code it issued for each number; waiting until it is non-null
        // keeps the test from typing before the code exists.
        Idle.until(() -> backend.lastCode("13800138000") != null);
        type(signUp, R.id.fun_identifyCode, backend.lastCode("13800138000"));
        ((RadioButton) signUp.findViewById(R.id.fun_gender_man)).setChecked(true);
        tap(signUp, R.id.fun_bt_signup);

        // The members request is JSON: name, phone, 101 as postid, uid 10001, and 男 as sex from
        // the checked man button.
        JsonObject sent = backend.await("bbs/api/activity/members").json();
        assertEquals("张三", sent.get("truename").getAsString());
        assertEquals("13800138000", sent.get("mobile").getAsString());
        assertEquals(101, sent.get("postid").getAsInt());
        assertEquals(10001, sent.get("uid").getAsInt());
        assertEquals("男", sent.get("sex").getAsString());
        waitForToast("报名成功");
        // On success the form finishes itself with RESULT_OK for the detail screen.
        Idle.until(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());

        // Robolectric does not deliver the result by itself, so it is passed here with the intent
        // that started the form.
        shadowOf(detail).receiveResult(signUpOpened, Activity.RESULT_OK, null);
        assertEquals("已报名", textOf(detail, R.id.fun_sign_btn));
        tap(detail, R.id.fun_sign_btn);   // signed up: no second sign-up screen opens
        // Idling the main looper runs any posted start before the test checks that none was
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).peekNextStartedActivity());
        ((SmartRefreshLayout) detail.findViewById(R.id.fun_refreshlayout)).autoRefresh();   // pulled down
        waitForText(detail, R.id.fun_text_want_num, "2");          // the member count went up
    }

    @Test
    public void anEmptyNameIsRefusedWithoutARequest() throws Exception {
        type(signUp, R.id.fun_signup_phonenum, "13800138000");
        type(signUp, R.id.fun_identifyCode, "123456");
        // Phone and code are filled and only the name is empty, so the refusal toast names the
        // name.
        tap(signUp, R.id.fun_bt_signup);

        waitForToast("请输入姓名");
        // assertNotSent waits 300 ms and then checks every request the backend saw.
        assertNotSent(backend, "bbs/api/activity/members");
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void aMissingPhoneIsRefusedWithoutARequest() throws Exception {
        type(signUp, R.id.fun_signup_realname, "张三");
        // Neither phone nor code is typed here, and the toast asks for the phone.
        tap(signUp, R.id.fun_bt_signup);

        waitForToast("请输入手机号");
        // With no phone, tapping the SMS button must not send a code request either.
        tap(signUp, R.id.fun_signup_SMS);
        assertNotSent(backend, "index.php");
        assertNotSent(backend, "bbs/api/activity/members");
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        type(signUp, R.id.fun_signup_realname, "张三");
        type(signUp, R.id.fun_signup_phonenum, "13800138000");
        // 000000 is not the code the backend issued, so only the server can reject it.
        type(signUp, R.id.fun_identifyCode, "000000");
        ((RadioButton) signUp.findViewById(R.id.fun_gender_woman)).setChecked(true);
        tap(signUp, R.id.fun_bt_signup);

        // Unlike the checks above, this one sends the request; the refusal message comes back from
        // the server and is shown as a toast.
        backend.await("bbs/api/activity/members");
        waitForToast("验证码错误");
        assertFalse(signUp.isFinishing());
    }
}
