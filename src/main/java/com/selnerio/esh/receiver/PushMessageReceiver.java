/*
 * Dispatches on the JPush action of the incoming intent. A custom message's text is passed on
 * under the same extra key, but only inside the app, through LocalBroadcastManager. A received
 * notification becomes a plain system-wide broadcast with no extras. An opened notification starts
 * MainActivity with the notification's extra JSON under "JsonData". Any other action is ignored.
 */
package com.selnerio.esh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.selnerio.esh.activity.main.MainActivity;

/**
 * 接收极光推送：自定义消息（内容为被删除的服务空间id或被移除的用户id）转发为空间变化广播，
 * 通知转发为新消息广播，点击通知打开首页并带上通知的附加信息
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The custom message text is forwarded through LocalBroadcastManager, so only receivers
        // registered with LocalBroadcastManager in this app get SPACE_CHANGED_ACTION.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent spaceIntent = new Intent("com.selnerio.esh.SPACE_CHANGED_ACTION");
            spaceIntent.putExtra(JPushInterface.EXTRA_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            LocalBroadcastManager.getInstance(context).sendBroadcast(spaceIntent);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // Sent through the context, not LocalBroadcastManager, so a receiver of
            // MESSAGE_RECEIVED_ACTION must be registered on a context.
            context.sendBroadcast(new Intent("com.selnerio.esh.MESSAGE_RECEIVED_ACTION"));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("JsonData", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            // With SINGLE_TOP, a MainActivity already on top gets the intent through onNewIntent
            // instead of a new instance.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(mainIntent);
        }
    }
}
