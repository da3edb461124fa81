/*
 * Drives the move-car flow under Robolectric against a backend started fresh for each test,
 * logging in first and closing every screen and the backend afterwards. Tests reach the move-car
 * screen through the car tab and wait on named backend calls with awaitAll. They check both the
 * parameters each request carried and the backend's stored data afterwards. Scanning is simulated
 * by building an NV21 preview frame that holds a QR code and handing it to the scanner camera's
 * preview callback. Each screen change is followed by taking the next started intent, or the
 * started activity, and opening it. Results are passed back to the calling activity by hand with
 * receiveResult.
 */
package com.renmedor.car;

import static com.renmedor.car.CarScreens.PHONE;
import static com.renmedor.car.CarScreens.USER;
import static com.renmedor.car.CarScreens.awaitAll;
import static com.renmedor.car.CarScreens.logIn;
import static com.renmedor.car.CarScreens.nextStarted;
import static com.renmedor.car.CarScreens.open;
import static com.renmedor.car.CarScreens.openCarTab;
import static com.renmedor.car.CarScreens.openStarted;
import static com.renmedor.car.CarScreens.tap;
import static com.renmedor.car.CarScreens.text;
import static com.renmedor.car.CarScreens.type;
import static com.renmedor.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renmedor.car.entity.chat.ChatroomEntity;
import com.renmedor.car.service.PushReceiver;
import com.renmedor.car.ui.QrCodeActivity;
import com.renmedor.car.ui.movecar.ChatRoomActivity;
import com.renmedor.car.ui.movecar.MoveCarHistoryActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Move a car: the chat rooms, scanning the other car's code, the chat; the scanner's and the
 * server's refusals; a chat push shown as a notification that opens the room.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveCarTest {
    /** The other car's VIN (user 10002, 老李), as its QR code holds it. */
    private static final String OTHER_VIN = "LK6ADCE19JB100002";
    /**
     * Side length in pixels of the generated QR image; startCamera sets the camera's preview size
     * to the same value, so the frame's byte layout matches the size the camera reports.
     */
    private static final int FRAME = 240;

    /**
     * Created per test in startBackend and closed in stopBackend; tests read both the requests it
     * recorded and its data store.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Started before logIn, so anything the login sends has a backend to answer it.
        backend = Backend.start();
        logIn(USER, PHONE);
    }

    @After
    public void stopBackend() throws Exception {
        // Screens are closed before the backend, so activities still running wind down while the
        // backend can still reply.
        CarScreens.closeAll();
        backend.close();
    }

    /** The move-car screen from the car tab's 一键挪车, with its move-car popup open. */
    private MoveCarHistoryActivity openMoveCar() throws InterruptedException {
        CarFragment tab = openCarTab();
        // The tab's car-info request is awaited before the tap, so the one-key move button is
        // pressed only after the tab has issued its load.
        awaitAll(backend, "carApi/getCarInfoByVin");
        tap(tab.getView().findViewById(R.id.car_home_movecar));
        // The tap starts the move-car history screen; openStarted builds the activity from that
        // started intent.
        return openStarted(MoveCarHistoryActivity.class);
    }

    /** A camera preview frame (NV21) showing a QR code of text. */
    private static byte[] qrFrame(String text) throws Exception {
        // Encodes the text as a 240 by 240 module bitmap, scaled to fill the whole frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, FRAME, FRAME);
        // NV21 holds a full-size luma plane followed by chroma at a quarter of the pixels times
        // two bytes: 240*240 = 57600 luma bytes plus 28800 chroma bytes = 86400.
        byte[] frame = new byte[FRAME * FRAME * 3 / 2];
        for (int y = 0; y < FRAME; y++) {
            // Luma is written row by row, with dark modules as 0 and light ones as 255, so the
            // code appears in pure black and white.
            for (int x = 0; x < FRAME; x++) frame[y * FRAME + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        // Every chroma byte is set to 128, the neutral value, so the frame carries no colour.
        for (int i = FRAME * FRAME; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }

    /** The scanner with its camera previewing (the surface created, as the device does). */
    private static Camera startCamera(QrCodeActivity scanner) {
        // The preview surface belongs to the shared base library, so its id comes from that
        // library's R class.
        SurfaceView preview = scanner.findViewById(com.renmedor.baselib.R.id.base_capture_preview);
        // Robolectric's fake surface holder never reports creation by itself, so each registered
        // callback is told the surface exists; this is what makes the scanner open its camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The scanner keeps its camera in a private field, which is read by reflection.
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(FRAME, FRAME);
        // The parameters are written back after the change, because getParameters returns a copy
        // and editing it alone does not alter the camera.
        camera.setParameters(parameters);
        return camera;
    }

    @Test
    public void scanTheOtherCarAndChatWithItsOwner() throws Exception {
        MoveCarHistoryActivity history = openMoveCar();
        // awaitAll returns the awaited requests keyed by path; the list request must carry the
        // logged-in user's phone number.
        Req rooms = awaitAll(backend, "get_chatroom_list_app").get("get_chatroom_list_app");
        assertEquals(PHONE, rooms.pyParams().get("phoneNumber").getAsString());
        RecyclerView list = history.findViewById(R.id.car_movecarhistory_recyclerview);
        // The adapter fills asynchronously. Once it holds two rooms, idling the main looper lets
        // the RecyclerView lay out its rows before getChildAt reads them.
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Row index 1 is the room with the other car's owner, whose last message is checked.
        View row = list.getChildAt(1);
        assertEquals("老李", ((TextView) row.findViewById(R.id.car_chathistory_name)).getText().toString());
        assertEquals("好的，马上就到", ((TextView) row.findViewById(R.id.car_chathistory_chatmsg)).getText().toString());

        // the move-car popup opens by itself; scan
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.movecar_qrcode));
        Intent scan = nextStarted();
        // Permission is granted after the scan intent is captured and before the scanner is
        // created, so the scanner starts with camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity scanner = open(QrCodeActivity.class, scan);
        Camera camera = startCamera(scanner);
        // A frame whose code holds a VIN starting with LK is accepted, and the scanner finishes
        // with its result set.
        shadowOf(camera).invokePreviewCallback(qrFrame(OTHER_VIN));
        assertTrue(scanner.isFinishing());
        // Robolectric does not deliver activity results between activities, so the scanner's
        // result intent is handed to the history screen by hand, then the looper is idled so the
        // popup updates.
        shadowOf(history).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // the scanned VIN is in the popup; next creates (here: finds) the room with 老李
        assertEquals(OTHER_VIN, ((TextView) popup.findViewById(R.id.movecar_vin)).getText().toString());
        // The other owner already has room 1, so create_chatroom_app answers with that room and
        // the later content request asks for chatroomId 1.
        tap(popup.findViewById(R.id.movecar_next));
        JsonObject create = awaitAll(backend, "create_chatroom_app").get("create_chatroom_app").pyParams();
        assertEquals(OTHER_VIN, create.get("vin").getAsString());
        // The chat screen starts only once the create reply has been handled, so the test waits
        // for a started activity before opening it.
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatRoomActivity chat = openStarted(ChatRoomActivity.class);
        assertEquals("老李", text(chat, com.renmedor.baselib.R.id.base_title_text));
        Req content = awaitAll(backend, "get_chat_content_app").get("get_chat_content_app");
        assertEquals(1, content.pyParams().get("chatroomId").getAsInt());
        RecyclerView messages = chat.findViewById(R.id.car_chatroom_recyclerview);
        // The room starts with two stored messages.
        Idle.until(() -> messages.getAdapter().getItemCount() == 2);

        // A message is typed and sent; the request must carry the text and chatterId 10002, the
        // user behind OTHER_VIN.
        type(chat, R.id.editText, "我到楼下了");
        tap(chat, R.id.send);
        JsonObject sent = awaitAll(backend, "send_chat_information_app").get("send_chat_information_app").pyParams();
        assertEquals("我到楼下了", sent.get("content").getAsString());
        assertEquals(10002, sent.get("chatterId").getAsInt());
        // Success is seen three ways: the list grows from two to three, the input is cleared, and
        // the backend stores three messages.
        Idle.until(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("", text(chat, R.id.editText));
        assertEquals(3, backend.data.list("carChatMessages").size());
    }

    @Test
    public void aRoomFromTheListIsReadThenDeleted() throws Exception {
        MoveCarHistoryActivity history = openMoveCar();
        awaitAll(backend, "get_chatroom_list_app");
        RecyclerView list = history.findViewById(R.id.car_movecarhistory_recyclerview);
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        // the notice behind the title bar's menu
        tap(history.findViewById(1));
        View notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("郑重申明", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals(history.getString(R.string.car_movecar), ((TextView) notice.findViewById(R.id.content)).getText().toString());

        View row = list.getChildAt(1);
        // Tapping a row's content area opens the room; the intent is captured so the chat's result
        // can be returned against it.
        tap(row.findViewById(R.id.car_chathistory_content));
        Intent opened = nextStarted();
        ChatRoomActivity chat = open(ChatRoomActivity.class, opened);
        RecyclerView messages = chat.findViewById(R.id.car_chatroom_recyclerview);
        Idle.until(() -> messages.getAdapter().getItemCount() == 2);
        chat.finish();
        // Finishing the chat and returning its result makes the history screen ask the backend to
        // clear room 1's read messages; the test then waits until that room's unread object is
        // empty.
        shadowOf(history).receiveResult(opened, Activity.RESULT_OK, shadowOf(chat).getResultIntent());
        assertEquals(1, awaitAll(backend, "delete_hasread_info").get("delete_hasread_info").pyParams().get("chatroomId").getAsInt());
        Idle.until(() -> backend.data.find("carChatrooms", "chatroomId", "1").getAsJsonObject("unread").size() == 0);
        // The row's last message still shows after the read marks are cleared.
        assertEquals("好的，马上就到", ((TextView) row.findViewById(R.id.car_chathistory_chatmsg)).getText().toString());

        // The row's right-hand area deletes the room: the request names room 1, the list shrinks
        // from two entries to one, and the backend's store holds no rooms.
        tap(row.findViewById(R.id.car_chathistory_right));
        assertEquals(1, awaitAll(backend, "delete_chatroom_list").get("delete_chatroom_list").pyParams().get("chatroomId").getAsInt());
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, backend.data.list("carChatrooms").size());
    }

    @Test
    public void aCodeWithoutLkIsRefusedAndScanningGoesOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity scanner = open(QrCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class));
        Camera camera = startCamera(scanner);
        // A code without the LK prefix is refused with a toast, and the scanner stays open.
        shadowOf(camera).invokePreviewCallback(qrFrame("https://www.example.com/car"));

        waitForToast("仅支持E100车辆二维码扫描");
        assertFalse(scanner.isFinishing());
        // Moves the main looper's clock ahead by one second, so anything the scanner schedules
        // after a refusal runs before the next frame is fed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A valid frame then still finishes the scanner with the VIN in the "vin" extra, showing
        // that scanning resumed.
        shadowOf(camera).invokePreviewCallback(qrFrame(OTHER_VIN));
        assertTrue(scanner.isFinishing());
        assertEquals(OTHER_VIN, shadowOf(scanner).getResultIntent().getStringExtra("vin"));
    }

    @Test
    public void anUnknownVinShowsTheServersMessage() throws Exception {
        MoveCarHistoryActivity history = openMoveCar();
        awaitAll(backend, "get_chatroom_list_app");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.movecar_vin)).setText("LK0000000000000000");
        tap(popup.findViewById(R.id.movecar_next));

        // The backend refuses the create request; its message appears as a toast, the screen stays
        // open and the single stored room is left unchanged.
        awaitAll(backend, "create_chatroom_app");
        waitForToast("未找到该车辆");
        assertFalse(history.isFinishing());
        assertEquals(1, backend.data.list("carChatrooms").size());
    }

    @Test
    public void aChatPushShowsANotificationThatOpensTheRoom() throws Exception {
        // Push extras of type 3 carry a chat message for room 1 sent by user 10001 in a room owned
        // by 10002.
        String extras = "{\"type\":\"3\",\"message\":{\"chatroomId\":1,\"ownerId\":10002,\"ownerName\":\"老李\","
                + "\"ownerIcon\":\"\",\"chatterId\":10001,\"chatterName\":\"测试车主\",\"content\":\"车已挪好\",\"chatTime\":1528000200}}";
        // The broadcast mimics a JPush notification-received intent, with the alert text, the
        // extras JSON and a notification id, and is delivered when the main looper is idled.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.addCategory("com.renmedor.newterritory");
        push.putExtra("cn.jpush.android.ALERT", "车已挪好");
        push.putExtra("cn.jpush.android.EXTRA", extras);
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts its own notification under PushReceiver's message id, with text
        // counting one message.
        Notification shown = shadowOf(notifications).getNotification(PushReceiver.NOTIFCATIONID_MSG);
        assertNotNull(shown);
        assertEquals("您有1条消息", shadowOf(shown).getContentText().toString());

        // Firing the notification's content intent starts the chat room with a ChatroomEntity
        // under the "bean" extra.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = nextStarted();
        ChatroomEntity room = (ChatroomEntity) opened.getSerializableExtra("bean");
        assertEquals(1, room.getChatroomId());
        // The room's chatterId is 10002, the push's ownerId, not the message's chatterId 10001.
        assertEquals(10002, room.getChatterId());
        ChatRoomActivity chat = open(ChatRoomActivity.class, opened);
        assertEquals("老李", text(chat, com.renmedor.baselib.R.id.base_title_text));
        // Opening the room removes every notification.
        assertEquals(0, shadowOf(notifications).size());
    }
}
