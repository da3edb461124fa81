/*
 * Handles JPush broadcasts and the app's own notification-tap broadcast for chat (type 3) and type
 * 6 pushes. A received JPush notification goes to onShowNotification. It parses the JSON extras
 * into a PushEntity and then either feeds a chat message to an open ChatRoomActivity or
 * MoveCarHistoryActivity, or swaps the JPush notification for the app's own. An opened JPush
 * notification, or a tap on the app's own one, goes to onNotificationHandlers, which opens the
 * chat room. The app's notifications share one fixed id and send ACTION_FROMNOTIFY back to this
 * receiver. The static chatCount, shared across instances, supplies the unread number in their
 * text.
 */
package com.renmedor.car.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.car.R;
import com.renmedor.car.entity.PushEntity;
import com.renmedor.car.entity.chat.ChatMsgEntity;
import com.renmedor.car.entity.chat.ChatroomEntity;
import com.renmedor.car.ui.movecar.ChatRoomActivity;
import com.renmedor.car.ui.movecar.MoveCarHistoryActivity;
import com.google.gson.Gson;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";
    /**
     * Action of the broadcast fired when one of this receiver's own notifications is tapped; the
     * push JSON rides along under the "extras" key.
     */
    public static final String ACTION_FROMNOTIFY = "com.renmedor.newterritory.fromnotify";
    /**
     * One id for every notification this class posts, so each new one replaces the previous.
     * onReceive also uses it when handling a tap, so the tapped notification is the one cancelled.
     */
    public static final int NOTIFCATIONID_MSG = 16004;
    /**
     * Static so the unread count lives across receiver instances for the life of the process. It
     * rises with each chat push and is reset to 0 when a message is shown in an open screen or a
     * chat is opened.
     */
    public static int chatCount = 0;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Custom JPush messages are only logged; nothing is shown or routed.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("JIGUANG XIAOXI");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 when the id key is absent, so a missing id would be
            // cancelled as 0.
            String title = bundle.getString("cn.jpush.android.ALERT");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            int mNotificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            onShowNotification(context, mNotificationId, title, extras);
            LogUtils.d("alert == " + title);
            LogUtils.d("extras == " + extras);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d("点击极光原有通知栏");
            Bundle bundle = intent.getExtras();
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            int mNotificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            // An opened JPush notification passes JPush's own id, so the handler removes that
            // notification.
            onNotificationHandlers(context, mNotificationId, extras);
        } else if (ACTION_FROMNOTIFY.equals(intent.getAction())) {
            String extras = intent.getStringExtra("extras");
            LogUtils.d("extras ==" + extras);
            // A tap on the app's own notification uses NOTIFCATIONID_MSG, the id onNotifcationOpt
            // posted it under, so the handler's cancel clears it.
            onNotificationHandlers(context, NOTIFCATIONID_MSG, extras);
        }
    }

    public void onShowNotification(Context context, int notification_id, String alert, String extras) {
        // type is a string that Integer.valueOf parses below, so it must hold digits. Only 3 and 6
        // lead to any action; other values do nothing.
        PushEntity entity = new Gson().fromJson(extras, PushEntity.class);
        if (TextUtils.isEmpty(entity.getType())) {
            return;
        }
        switch (Integer.valueOf(entity.getType())) {
            case 3://消息

                // The count is raised before the branch, so it includes this message. For example,
                // two messages arriving while another room is open show "您有1条消息" and then
                // "您有2条消息", the second replacing the first under the same id.
                chatCount++;
                // Turns entity.getMessage() into a ChatMsgEntity by serialising it back to JSON
                // and parsing it as that class.
                ChatMsgEntity msgEntity = new Gson().fromJson(new Gson().toJson(entity.getMessage()), ChatMsgEntity.class);
                int ownerId = msgEntity.getOwnerId();
                int chatroomId = msgEntity.getChatroomId();
                if (ChatRoomActivity.getActivityInstance() != null) {//进入到聊天界面时
                    // The sender's ownerId is matched against the open screen's chatter id. On a
                    // match the message goes straight into the open conversation, the count is
                    // reset and the JPush notification is dropped.
                    if (ownerId == ChatRoomActivity.getActivityInstance().getChatterId()) {
                        chatCount = 0;
                        cancelNotification(context, notification_id);
                        msgEntity.setItemType(2);//与当前聊天界面是同一聊天室 则刷新当前聊天界面
                        ChatRoomActivity.getActivityInstance().onUpdateMsg(msgEntity);
                    } else {
                        //不是同一聊天室 则在通知栏提示
                        onNotifcationOpt(context, "您有" + chatCount + "条消息", extras);
                    }
                } else {//未进入到聊天界面
                    // Only the room list is open, so its row is updated in place, marked with
                    // hasread 1 and built from the chatter fields, and no notification is left
                    // showing.
                    if (MoveCarHistoryActivity.getActivityInstance() != null) {//在消息主界面时
                        chatCount = 0;
                        cancelNotification(context, notification_id);
                        ChatroomEntity chatroomEntity = new ChatroomEntity();
                        chatroomEntity.setChatroomId(msgEntity.getChatroomId());
                        chatroomEntity.setChatroomName(msgEntity.getChatterName());
                        chatroomEntity.setChatroomIcon(msgEntity.getChatterIcon());
                        chatroomEntity.setChatterId(msgEntity.getChatterId());
                        chatroomEntity.setLastChatContent(msgEntity.getContent());
                        chatroomEntity.setLastChatTime(msgEntity.getChatTime());
                        chatroomEntity.setHasread(1);
                        MoveCarHistoryActivity.getActivityInstance().onUpdateHasread(chatroomEntity);
                    } else {//不在消息主界面
                        // With no chat screen open, the JPush notification is replaced by the
                        // app's own one. A tap then returns through ACTION_FROMNOTIFY. The count
                        // is not reset here, so it keeps accumulating.
                        cancelNotification(context, notification_id);
                        onNotifcationOpt(context, "您有" + chatCount + "条消息", extras);
                    }
                }

                break;
            case 6:
                // Type 6 pushes also swap the JPush notification for the app's own one, using the
                // alert text unchanged as content.
                cancelNotification(context, notification_id);
                onNotifcationOpt(context, alert, extras);
                break;
        }
    }

    /**
     * Opens the chat room for a tapped chat push; types other than 3 are ignored.
     */
    public void onNotificationHandlers(Context context, int notification_id, String extras) {
        PushEntity entity = new Gson().fromJson(extras, PushEntity.class);
        if (TextUtils.isEmpty(entity.getType())) {
            return;
        }
        switch (Integer.valueOf(entity.getType())) {
            case 3://消息
                // Opening the chat clears the unread count and the notification that was tapped.
                chatCount = 0;
                cancelNotification(context, notification_id);
                ChatMsgEntity msgEntity = new Gson().fromJson(new Gson().toJson(entity.getMessage()), ChatMsgEntity.class);
                ChatroomEntity chatroomEntity = new ChatroomEntity();
                chatroomEntity.setChatroomId(msgEntity.getChatroomId());
                // Unlike the in-app list update, the room here is named after the message owner's
                // name, icon and id, and is marked unread with hasread 0.
                chatroomEntity.setChatroomName(msgEntity.getOwnerName());
                chatroomEntity.setChatroomIcon(msgEntity.getOwnerIcon());
                chatroomEntity.setChatterId(msgEntity.getOwnerId());
                chatroomEntity.setHasread(0);

                // FLAG_ACTIVITY_NEW_TASK is required because a BroadcastReceiver's context is not
                // an Activity.
                Intent intent = new Intent(context, ChatRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bean", chatroomEntity);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 自定义消息通知栏展示
     */
    private void onNotifcationOpt(Context context, String content, String extras) {
        // An explicit intent back to this receiver, so a tap is handled by onReceive's
        // ACTION_FROMNOTIFY branch instead of opening a screen directly.
        Intent fromNotifyIntent = new Intent(context, PushReceiver.class);
        fromNotifyIntent.putExtra("extras", extras);
        fromNotifyIntent.setAction(ACTION_FROMNOTIFY);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and overwrites its
        // extras, so a tap always carries the most recent push JSON.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, fromNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)//状态栏小图标
                .setTicker(context.getResources().getString(R.string.app_name))//状态栏文字
                .setContentTitle(context.getString(R.string.app_name))//通知标题
                .setContentText(content)//通知文本内容
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_HIGH)   //设置该通知优先级
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);

        // BigTextStyle lets the content text expand past one line when the notification is opened
        // out.
        Notification stl = new Notification.BigTextStyle(builder).bigText(content).build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the fixed id replaces any earlier notification from this class, leaving at
        // most one on screen.
        notificationManager.notify(NOTIFCATIONID_MSG, stl);
    }

    /**
     * 取消状态栏消息通知
     *
     * @param notification_id
     */
    public void cancelNotification(Context context, int notification_id) {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notification_id);
    }

    /**
     * 取消所有的状态栏消息通知
     */
    public static void cancelAllNotifications() {
        // Static and context-free: it uses the BaseApplication instance, so any code can clear
        // every notification this app has posted.
        NotificationManager nm = (NotificationManager) BaseApplication.getsInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }
}
