/*
 * Checks the station error-report screen, reached either from a station card on the map or by
 * building the card's error-icon route directly from a station record in the backend's data. The
 * screen loads feedback types with a type parameter, which the tests see as 1 for a charging
 * station and 2 for a parking one, and lists them as check boxes. It uploads a photo picked from
 * the gallery and posts the report. Tests check the posted form fields, the toasts, whether the
 * screen finishes and how many feedback records the backend stores.
 */
package com.renmedor.car;

import static com.renmedor.car.CarScreens.assertNotSent;
import static com.renmedor.car.CarScreens.awaitAll;
import static com.renmedor.car.CarScreens.locate;
import static com.renmedor.car.CarScreens.mapOf;
import static com.renmedor.car.CarScreens.openMapFromCarTab;
import static com.renmedor.car.CarScreens.openStarted;
import static com.renmedor.car.CarScreens.tap;
import static com.renmedor.car.CarScreens.text;
import static com.renmedor.car.CarScreens.type;
import static com.renmedor.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.finalteam.rxgalleryfinal.MediaActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.navi.AMapNavi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.ui.equipment.ErrorEquipmentActivity;
import com.renmedor.car.ui.map.ParkingChargeMapActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Reporting a wrong station from its card on the map, with error types, text, phone and a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapView.class, ShadowAMap.class})
public class ReportStationTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        CarScreens.closeAll();
        backend.close();
    }

    private static String title(ErrorEquipmentActivity report) {
        return text(report, com.renmedor.baselib.R.id.base_title_text);
    }

    /** The report screen for this station, opened as the station card's error icon opens it. */
    private ErrorEquipmentActivity openReport(JsonObject station) {
        // The backend's station JSON is turned into the screen's entity with Gson and passed under
        // the "entity" key on the ARouter path the error icon uses.
        NEquipmentEntity entity = new Gson().fromJson(station, NEquipmentEntity.class);
        ARouter.getInstance().build("/car/ErrorEquipmentActivity").withSerializable("entity", entity).navigation();
        return openStarted(ErrorEquipmentActivity.class);
    }

    @Test
    public void theStationCardsErrorIconSendsAReportWithAPhoto() throws Exception {
        ParkingChargeMapActivity map = openMapFromCarTab(backend);
        ShadowAMap amap = mapOf(map);
        locate(map);
        Idle.until(() -> amap.markerAt(22.5412, 113.9470) != null);
        // A route is planned so the marker tap shows the card instead of the route-failure toast.
        AMapNavi.planNextRoute(1500, 300);
        amap.tap(amap.markerAt(22.5412, 113.9470));
        shadowOf(Looper.getMainLooper()).idle();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(card.findViewById(R.id.car_view_equipment_error));

        ErrorEquipmentActivity report = openStarted(ErrorEquipmentActivity.class);
        assertEquals("1", awaitAll(backend, "chargeApi/listFeedbackType").get("chargeApi/listFeedbackType").form("type"));
        assertEquals("充电资源错误反馈", title(report));
        assertEquals("名称：科技园快充站", text(report, R.id.car_error_equipment_name));
        LinearLayout types = report.findViewById(R.id.ll_type);
        // A charging station gets four feedback types.
        Idle.until(() -> types.getChildCount() == 4);
        assertEquals("位置不准确", ((CheckBox) types.getChildAt(1)).getText().toString());
        types.getChildAt(1).performClick();
        // Ticking the second and third boxes is sent as feedbackTypeId "2,3".
        types.getChildAt(2).performClick();
        type(report, R.id.car_error_equipment_other_text, "入口在地下二层");
        type(report, R.id.car_error_equipment_phone, "13800138000");

        // The image is copied into the public Pictures directory, so the gallery lists it as its
        // first item.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "station.png");
        Files.copy(Paths.get("src/main/res/mipmap-xxhdpi/car_ic_photo.png"), photo.toPath());
        tap(report, R.id.tv_add);
        MediaActivity gallery = openStarted(MediaActivity.class);
        ListView list = (ListView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        Req upload = awaitAll(backend, "v2/common/uploadOneFile").get("v2/common/uploadOneFile");
        // The uploaded part has the copied file's exact length.
        assertEquals(photo.length(), upload.part("file").body.length);
        // the loading shown for the upload closes once its reply is handled
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        tap(report, R.id.car_error_equipment_submit);
        Req sent = awaitAll(backend, "chargeApi/feedback").get("chargeApi/feedback");
        assertEquals("101", sent.form("stationId"));
        assertEquals("2,3", sent.form("feedbackTypeId"));
        assertEquals("入口在地下二层", sent.form("feedbackInfo"));
        assertEquals("13800138000", sent.form("feedbackMobile"));
        // The image field carries the URL from the backend's upload reply.
        assertEquals("https://app.example/upload/car-1.png", sent.form("feedbackImg"));
        waitForToast("提交成功");
        // After the success toast, the screen finishes and the backend stores one feedback record.
        Idle.until(report::isFinishing);
        assertEquals(1, backend.data.list("carFeedbacks").size());
    }

    @Test
    public void anEmptyReportIsRefusedWithoutARequest() throws Exception {
        // Station 104 is a parking station: the types are requested with "2", and three are
        // listed.
        ErrorEquipmentActivity report = openReport(backend.data.find("carStations", "id", "104"));
        assertEquals("2", awaitAll(backend, "chargeApi/listFeedbackType").get("chargeApi/listFeedbackType").form("type"));
        assertEquals("停车资源错误反馈", title(report));
        LinearLayout types = report.findViewById(R.id.ll_type);
        Idle.until(() -> types.getChildCount() == 3);

        // With no type ticked, submitting only shows a toast; no feedback request is sent and the
        // screen stays open.
        tap(report, R.id.car_error_equipment_submit);
        waitForToast("请选择错误");
        assertNotSent(backend, "chargeApi/feedback");
        assertFalse(report.isFinishing());
    }

    @Test
    public void aRefusedReportShowsTheServersMessageAndStays() throws Exception {
        // Copying the record first leaves the stored station unchanged. Id 999 is unknown to the
        // backend, which refuses with its message and stores nothing.
        JsonObject gone = backend.data.find("carStations", "id", "103").deepCopy();
        gone.addProperty("id", 999);
        ErrorEquipmentActivity report = openReport(gone);
        LinearLayout types = report.findViewById(R.id.ll_type);
        Idle.until(() -> types.getChildCount() == 4);
        types.getChildAt(0).performClick();

        tap(report, R.id.car_error_equipment_submit);
        assertEquals("999", awaitAll(backend, "chargeApi/feedback").get("chargeApi/feedback").form("stationId"));
        waitForToast("站点不存在");
        assertFalse(report.isFinishing());
        assertEquals(0, backend.data.list("carFeedbacks").size());
    }
}
