/*
 * Handles JPush broadcasts and this app's own notification-tap broadcast, and turns push payloads
 * into local notifications or screen launches. Pass-through messages go to handleCustomMessage,
 * which reposts types 1 and 2 as a local notification. Taps on JPush's notifications and taps on
 * that local notification both end in handleNotificationOpened, which opens a screen by type. The
 * local notification's tap intent is a broadcast back to this receiver with the fromnotify action
 * and the original JSON extras, which closes the loop. Both handlers parse extras with Gson into
 * PushEntity and switch on its numeric type.
 */
package com.renmedor.newterritory.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.PushEntity;
import com.renmedor.newterritory.ui.car.DrivenDistanceActivity;
import com.renmedor.newterritory.ui.main.TbsActivity;
import com.renmedor.newterritory.utils.PrefUtils;
import com.renmedor.newterritory.utils.StringUtils;
import com.g.a.a_2;
import com.google.gson.Gson;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        //极光消息透传
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            a_2.a("收到自定义消息");
            Bundle bundle = intent.getExtras();
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA); //自定义字段
            // Bundle.getInt returns 0 when the key is absent, so a message without a notification
            // ID makes the default branch below cancel notification 0.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID); //通知栏的Id，可用于后期取消显示
            handleCustomMessage(context, notifactionId, title, message, extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            a_2.a("收到通知");
            Bundle bundle = intent.getExtras();
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            a_2.a("点击极光原有通知栏");
            Bundle bundle = intent.getExtras();
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            handleNotificationOpened(context, notifactionId, extras);
        } else if("com.renmedor.newterritory.fromnotify".equals(intent.getAction())) {
            a_2.a("点击自定义工具栏");
            // The fixed ID 16004 matches the ID that showNotification posts with, so an unknown
            // type in the tapped payload cancels that same notification.
            handleNotificationOpened(context, 16004, intent.getStringExtra("extras"));
        }
    }

    /**
     * 接受透传信息处理
     */
    public void handleCustomMessage(Context context, int notificationId, String title, String message, String extras) {
        // A null extras or an empty type leaves the message ignored.
        if (extras != null) {
            PushEntity pushEntity = new Gson().fromJson(extras, PushEntity.class);
            if (!StringUtils.isEmpty(pushEntity.getType())) {
                // The type must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException. Types 1 and 2 repost using the body from the JSON payload
                // rather than the JPush message text. Type 3 does nothing, and any other number
                // cancels the notification with the given ID.
                switch (Integer.valueOf(pushEntity.getType())) {
                    case 1:
                        showNotification(context, title, pushEntity.getMessage(), extras);
                        break;
                    case 2:
                        showNotification(context, title, pushEntity.getMessage(), extras);
                        break;
                    case 3:

                        break;
                    default:
                        cancelNotification(context, notificationId);
                        break;
                }
            }
        }
    }

    /**
     * 点击通知处理
     */
    public void handleNotificationOpened(Context context, int notificationId, String extras) {
        if (extras != null) {
            PushEntity pushEntity = new Gson().fromJson(extras, PushEntity.class);
            if (!StringUtils.isEmpty(pushEntity.getType())) {
                // Type 1 opens TbsActivity with an empty title and the payload's url, and type 2
                // opens the mileage screen. Type 3 does nothing, and any other type cancels the
                // given notification.
                switch (Integer.valueOf(pushEntity.getType())) {
                    case 1:
                        // FLAG_ACTIVITY_NEW_TASK is needed because this context comes from a
                        // broadcast receiver, not an activity.
                        Intent intent1 = new Intent(context, TbsActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("title", "");
                        intent1.putExtra("url", pushEntity.getUrl());
                        context.startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, DrivenDistanceActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                    case 3:

                        break;
                    default:
                        cancelNotification(context, notificationId);
                        break;
                }
            }
        }
    }

    /**
     * Posts the pass-through message as a local notification under the fixed ID 16004, so each new
     * one replaces the one already shown instead of stacking.
     */
    private void showNotification(Context context, String title, String message, String extras){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The tap intent targets this receiver explicitly and carries the raw extras JSON, which
        // the fromnotify branch of onReceive reads back under the key extras.
        Intent intent = new Intent(context, PushReceiver.class);
        intent.putExtra("extras", extras);
        intent.setAction("com.renmedor.newterritory.fromnotify");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap delivers the latest payload.
        builder.a(PendingIntent.getBroadcast(context.getApplicationContext(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .c(title)
                .a(context.getString(R.string.app_name))
                .b(message)
                .a(System.currentTimeMillis())
                .c(0)
                .b(true)
                .a(false)
                .a(R.mipmap.ic_roundlauncher);
        if (!PrefUtils.isEnabled()) {
            builder.b(-1);
        }
        notificationManager.notify(16004, builder.a());
    }

    // 取消通知
    public void cancelNotification(Context context, int notificationId) {
        NotificationManager nMgr = (NotificationManager) context.getApplicationContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        nMgr.cancel(notificationId);
    }

}
