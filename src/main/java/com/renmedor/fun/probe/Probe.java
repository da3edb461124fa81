/*
 * Sends analytics events for the activity pages and actions under one section of the app. Every
 * method builds the same four-field JSON payload (page category, trigger page, trigger position,
 * event number) and hands it, along with an event name equal to the trigger page, to the shared
 * Analysis instance. The methods share no state and can be called in any order. A JSONException is
 * printed and swallowed, so the caller never sees a failure.
 */
package com.renmedor.fun.probe;

import android.content.Context;

import com.galnovel.stat.Analysis;

import org.json.JSONException;
import org.json.JSONObject;

public class Probe {

    /**
     * Sends event number 57; the other methods follow the same pattern with numbers 58 to 62, each
     * stored as a string rather than an int.
     */
    public static void setFunActivity(Context con){//好玩-活动
        try {
            JSONObject cp=new JSONObject();
            cp.put("页面分类","好玩");
            cp.put("触发页面","好玩-活动");
            cp.put("触发位置","好玩-活动");
            cp.put("事件编号","57");
            // The event name passed to track repeats the trigger page value, so both must be
            // changed together to keep reports consistent.
            Analysis.getInstance().track(con,"好玩-活动",cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setFunActivityDetail(Context con){//好玩-活动-活动详情
        try {
            JSONObject cp=new JSONObject();
            cp.put("页面分类","好玩");
            cp.put("触发页面","好玩-活动-活动详情");
            cp.put("触发位置","好玩-活动-活动详情");
            cp.put("事件编号","58");
            Analysis.getInstance().track(con,"好玩-活动-活动详情",cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setActivityWant(Context con){//好玩-活动-想去
        try {
            JSONObject cp=new JSONObject();
            cp.put("页面分类","好玩");
            cp.put("触发页面","好玩-活动-想去");
            cp.put("触发位置","好玩-活动-想去");
            cp.put("事件编号","59");
            Analysis.getInstance().track(con,"好玩-活动-想去",cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setActivityShare(Context con){//好玩-活动-转发
        try {
            JSONObject cp=new JSONObject();
            cp.put("页面分类","好玩");
            cp.put("触发页面","好玩-活动-转发");
            cp.put("触发位置","好玩-活动-转发");
            cp.put("事件编号","60");
            Analysis.getInstance().track(con,"好玩-活动-转发",cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setActivitySign(Context con){//好玩-活动-报名
        try {
            JSONObject cp=new JSONObject();
            cp.put("页面分类","好玩");
            cp.put("触发页面","好玩-活动-报名");
            cp.put("触发位置","好玩-活动-报名");
            cp.put("事件编号","61");
            Analysis.getInstance().track(con,"好玩-活动-报名",cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setActivityPicture(Context con){//好玩-活动-晒图
        try {
            JSONObject cp=new JSONObject();
            cp.put("页面分类","好玩");
            cp.put("触发页面","好玩-活动-晒图");
            cp.put("触发位置","好玩-活动-晒图");
            cp.put("事件编号","62");
            Analysis.getInstance().track(con,"好玩-活动-晒图",cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
