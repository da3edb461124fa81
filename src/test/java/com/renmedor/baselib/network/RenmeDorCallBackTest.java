package com.renmedor.baselib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renmedor.baselib.network.manager.CallManager;
import com.renmedor.newterritory.BuildConfig;
import com.renmedor.newterritory.entity.AppResultEntity;
import com.renmedor.newterritory.network.api.SendCodeApi;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Reply;
import com.renmedor.testsupport.Idle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules every request rests on: how RenmeDorCallBack sorts a reply by HTTP status and a failure
 * by its cause (302, the session expiry, is LogoutTest's), and how CallManager cancels a screen's calls. Driven through a real BaseApi
 * (SendCodeApi) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RenmeDorCallBackTest {
    /**
     * The route is keyed on this full URL, so it must match the address SendCodeApi builds from
     * the same base.
     */
    private static final String SEND_CODE = BuildConfig.APP_HTTP_URL + "v2/common/sendSMSCode";

    private Backend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // This activity owns the calls; cancelContextCall is later given this same activity to
        // pick out its calls.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /** Records the callbacks in order, e.g. [complete, fail:网络错误(500)]. */
    private static class Recorder extends RenmeDorCallBack<AppResultEntity<String>> {
        /**
         * Callbacks may be recorded on another thread while the test reads the list, so the list
         * is thread-safe.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        protected void onBaseSuccess(AppResultEntity<String> result) {
            events.add("success:" + result.getMsg());
        }

        @Override
        protected void onFail(String msg) {
            events.add("fail:" + msg);
        }

        @Override
        protected void onComplete() {
            events.add("complete");
        }
    }

    private Recorder send(Activity owner, MockResponse reply) {
        backend.routes.on(SEND_CODE, r -> reply);
        Recorder recorder = new Recorder();
        SendCodeApi api = new SendCodeApi(owner);
        api.setPhone("13800138000");
        // ToHttp sends the request; results come back only through the recorder.
        api.setBaseCallBack(recorder).ToHttp();
        return recorder;
    }

    private List<String> sendAndWait(MockResponse reply) throws Exception {
        Recorder recorder = send(activity, reply);
        backend.await("v2/common/sendSMSCode");
        Idle.until(() -> !recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return recorder.events;
    }

    @Test
    public void ok200GivesCompleteThenSuccess() throws Exception {
        // onComplete is recorded before onBaseSuccess, so complete is always first in the list.
        assertEquals(List.of("complete", "success:发送成功"), sendAndWait(Reply.ok("", "发送成功")));
    }

    @Test
    public void errorStatusesGiveNetworkErrorOther2xxSucceedAnd202GivesOnlyComplete() throws Exception {
        assertEquals(List.of("complete", "fail:网络错误(500)"), sendAndWait(Reply.status(500, "Server Error")));
        assertEquals(List.of("complete", "fail:网络错误(401)"), sendAndWait(Reply.status(401, "Unauthorized")));
        assertEquals(List.of("complete", "success:已创建"), sendAndWait(Reply.ok("", "已创建").setResponseCode(201)));
        // With 202, only complete is recorded, with neither success nor fail, unlike 200 and 201.
        assertEquals(List.of("complete"), sendAndWait(Reply.ok("", "已受理").setResponseCode(202)));
    }

    @Test
    public void unreadableReplyIsAParseError() throws Exception {
        // A JSON array cannot be read into AppResultEntity, so the call fails with the parse
        // message instead of succeeding.
        assertEquals(List.of("complete", "fail:数据解析错误"), sendAndWait(Reply.json("[1,2]")));
    }

    @Test
    public void failureWhileOfflineAsksToCheckTheNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        backend.close();
        Recorder recorder = send(activity, Reply.ok(""));
        Idle.until(() -> !recorder.events.isEmpty());
        assertEquals(List.of("complete", "fail:请检查网络是否正常"), recorder.events);
    }

    @Test
    public void cancellingAScreensCallsSilencesOnlyThem() throws Exception {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // The 500 ms header delay keeps both calls in flight while the first screen's calls are
        // cancelled.
        MockResponse slow = Reply.ok("", "发送成功").setHeadersDelay(500, TimeUnit.MILLISECONDS);
        Recorder cancelled = send(activity, slow);
        Recorder kept = send(other, slow);
        CallManager.getInstance().cancelContextCall(activity);
        Idle.until(() -> !kept.events.isEmpty());
        // Sleeping past the 500 ms delay means a late reply to the cancelled call would have
        // arrived; the looper then runs anything it posted.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete", "success:发送成功"), kept.events);
        assertTrue(cancelled.events.isEmpty());
    }
}
