/*
 * Shows a car-maintenance web page whose script calls onNavi through the JavaScript bridge. Each
 * call is moved onto the main thread and fills one-element start and end lists. If no start was
 * given, the current device location is fetched first. The user then picks either in-app routing,
 * which uses AMapNavi and then opens NaviActivity, or handing the end point to the external AMap
 * app. Payment requests from the page go to the pay route, and closing this screen opens the main
 * activity.
 */
package com.renmedor.car.ui.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.utils.AMapLocationUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.car.ui.map.NaviActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @describe 车辆保养
 */
@Route(path = "/car/MaintainActivity")
public class MaintainActivity extends BaseWebViewActivity {

	/**
	 * These starting coordinates are replaced before any route is requested, because both onNavi
	 * paths set the points before show() can run.
	 */
	private NaviLatLng endLatlng = new NaviLatLng(39.86910279, 116.45581841);
	private NaviLatLng startLatlng = new NaviLatLng(39.925041, 116.437901);
	/**
	 * Obtained lazily, the first time the user picks the first dialog item.
	 */
	private AMapNavi mAMapNavi;
	private List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
	/**
	 * Nothing ever fills this list, so routes are calculated with no waypoints.
	 */
	private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();
	/**
	 * The same NaviLatLng objects are changed and re-added each time, so each list holds at most
	 * one element.
	 */
	private List<NaviLatLng> endList = new ArrayList<NaviLatLng>();

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		super.onInitView(savedInstanceState);
		setTitleBarVisibility(false);
	}

	/**
	 * 根据接口转向webview界面
	 *
	 * @param context 启动页面
	 * @param title   标题
	 * @param url     网页地址
	 */
	public static void onStartWebView(Activity context, String title, String url) {
		// The page title and address travel as the "title" and "url" extras.
		Intent intent = new Intent(context, MaintainActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * 单个点传
	 *
	 * @param endLatitude  纬度
	 * @param endLongitude 经度
	 */
	@JavascriptInterface
	public void onNavi(final double endLatitude, final double endLongitude) {
		// The handler is bound to the main Looper, so the work runs later on the UI thread
		// rather than inline in the bridge call.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// No start point is given here, so the device location becomes the start before
				// the chooser appears.
				endList.clear();
				endLatlng.setLatitude(endLatitude);
				endLatlng.setLongitude(endLongitude);
				endList.add(endLatlng);
				initLocation();
			}
		}, 0);
	}

	/**
	 * 起点和终点
	 *
	 * @param startLatitude  起点纬度
	 * @param startLongitude 起点经度
	 * @param endLatitude    终点纬度
	 * @param endLongitude   终点经度
	 */
	@JavascriptInterface
	public void onNavi(final double startLatitude, final double startLongitude, final double endLatitude, final double endLongitude) {
		// Bridge calls arrive off the UI thread, so the work is posted to the main looper just as
		// in the one-point overload.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// A zero in either start coordinate counts as missing. For example, a start of (0,
				// 116.4) falls through to the current-location branch and only the end point is
				// used.
				if ((startLatitude != 0 && startLongitude != 0)) {
					startList.clear();
					startLatlng.setLatitude(startLatitude);
					startLatlng.setLongitude(startLongitude);
					startList.add(startLatlng);
					endList.clear();
					endLatlng.setLatitude(endLatitude);
					endLatlng.setLongitude(endLongitude);
					endList.add(endLatlng);
					show();
				} else {
					endList.clear();
					endLatlng.setLatitude(endLatitude);
					endLatlng.setLongitude(endLongitude);
					endList.add(endLatlng);
					initLocation();
				}
			}
		}, 0);
	}

	private AlertDialog alertDialog;

	private void show() {
		// The dialog is built once and reused. Its listener reads the fields when an item is
		// clicked, so the coordinates from a later onNavi call still apply.
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(this).setItems(new String[]{"系统导航", "高德导航"}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Item 0 is the first label (in-app routing) and item 1 is the second
					// (external AMap app).
					alertDialog.dismiss();
					switch (which) {
						case 0:
							if (mAMapNavi == null) {
								mAMapNavi = AMapNavi.getInstance(getApplicationContext());
							}
							onStartline();
							break;
						case 1:
							startNavi();
							break;
						default:
							break;
					}
				}
			}).create();
		}
		alertDialog.show();
	}

	private void onStartline() {

		// If strategyConvert throws, the flag stays 0, which still passes the check below. A
		// negative result skips route calculation and does not open NaviActivity.
		int strategyFlag = 0;
		try {
			strategyFlag = mAMapNavi.strategyConvert(true, false, false, false, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (strategyFlag >= 0) {
			AMapCarInfo carInfo = new AMapCarInfo();
			// The car info has an empty plate number and the restriction flag switched on.
			carInfo.setCarNumber("");
			carInfo.setRestriction(true);
			mAMapNavi.setCarInfo(carInfo);
			mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategyFlag);
			// NaviActivity is opened right after the route request, without waiting here for a
			// result.
			startActivity(new Intent(this, NaviActivity.class));
		}
	}

	//导航
	private void startNavi() {
		try {
			// Only the end point is passed to the external app; the start list is not used on this
			// path.
			LatLng endLatLng = new LatLng(endLatlng.getLatitude(), endLatlng.getLongitude());
			NaviPara naviPara = new NaviPara();
			naviPara.setTargetPoint(endLatLng);
			naviPara.setNaviStyle(0);
			AMapUtils.openAMapNavi(naviPara, this);
		} catch (AMapException e) {
			// Any AMapException thrown while opening the external app is shown as a short toast.
			ToastUtils.showShort(e.getErrorMessage());
		}
	}

	/**
	 * 获取自己位置
	 */
	private void initLocation() {
		// The utility is first obtained with this activity and then asked for the current
		// location. The returned instance itself is not kept.
		AMapLocationUtil.getInstance(this);
		AMapLocationUtil.getCurrentLocation(new AMapLocationUtil.MapLocationListener() {
			@Override
			public void result(AMapLocation mAMapLocation) {
				// The fetched position replaces the start point and then opens the chooser, just
				// like the two-point path.
				startList.clear();
				startLatlng.setLatitude(mAMapLocation.getLatitude());
				startLatlng.setLongitude(mAMapLocation.getLongitude());
				startList.add(startLatlng);
				show();
			}
		});
	}

	/**
	 * Opens the payment page for this order. The page is told to finish when going back and that
	 * the service type is CAR.
	 */
	@Override
	public void onBaseToPay(String orderId) {
		// 支付
		ARouter.getInstance()
				.build("/mall/PayActivity")
				.withString("PAY_ORDER_ID", orderId)
				.withBoolean("BACK_FINISH", true)
				.withSerializable("PAY_SERVICE", Config.SERVICE.CAR)
				.navigation();
	}

	/**
	 * The back key is ignored, so this screen closes only through finish().
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * @describe 返回一级界面
	 */
	@Override
	public void finish() {
		// After this screen closes, the app's main activity is opened through ARouter.
		super.finish();
		ARouter.getInstance().build("/app/MainActivity").navigation();
	}
}
