/*
 * Records fixed analytics events for the app's main screens. Each static method builds a
 * JSONObject with four properties (page category, trigger page, trigger location and an event
 * number) and passes it, with an event name, to the Analysis singleton's track call. The methods
 * share no state, need no call order and differ only in their string values, so a new screen is
 * added by copying one method with new values.
 */
package com.renmedor.newterritory.widget;

import android.content.Context;

import com.galnovel.stat.Analysis;

import org.json.JSONException;
import org.json.JSONObject;

public class Probe {


    /**
     * App launch is event number 124, and the event name given to track repeats the trigger page
     * text, as in every method here.
     */
    public static void setMainApp(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The page category is the same 整体 value in all six methods, and the trigger page and
            // trigger location always hold the same text.
            jsonObject.put("页面分类", "整体");
            jsonObject.put("触发页面", "整体-APP启动");
            jsonObject.put("触发位置", "整体-APP启动");
            // The event number is stored as a string, so the payload carries "124" rather than the
            // integer 124.
            jsonObject.put("事件编号", "124");
            Analysis.getInstance().track(context, "整体-APP启动", jsonObject);
        } catch (JSONException e) {
            // If any put throws, track is skipped and only the stack trace is printed, so the
            // event is dropped and the caller sees no error.
            e.printStackTrace();
        }
    }

    /**
     * The discover tab is event 63, and numbers 63 to 67 run through discover, mall, car service,
     * fun and me in that order.
     */
    public static void setMainFind(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "整体");
            jsonObject.put("触发页面", "整体-发现");
            jsonObject.put("触发位置", "整体-发现");
            jsonObject.put("事件编号", "63");
            Analysis.getInstance().track(context, "整体-发现", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setMainMall(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "整体");
            jsonObject.put("触发页面", "整体-商城");
            jsonObject.put("触发位置", "整体-商城");
            jsonObject.put("事件编号", "64");
            Analysis.getInstance().track(context, "整体-商城", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setMainCar(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "整体");
            jsonObject.put("触发页面", "整体-车服务");
            jsonObject.put("触发位置", "整体-车服务");
            jsonObject.put("事件编号", "65");
            Analysis.getInstance().track(context, "整体-车服务", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setMainFun(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "整体");
            jsonObject.put("触发页面", "整体-好玩");
            jsonObject.put("触发位置", "整体-好玩");
            jsonObject.put("事件编号", "66");
            Analysis.getInstance().track(context, "整体-好玩", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setMainMe(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "整体");
            jsonObject.put("触发页面", "整体-我的");
            jsonObject.put("触发位置", "整体-我的");
            jsonObject.put("事件编号", "67");
            Analysis.getInstance().track(context, "整体-我的", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
