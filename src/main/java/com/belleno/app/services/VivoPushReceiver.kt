/*
 * Declares a vivo push broadcast receiver whose onReceive only logs and reads nothing from the
 * intent.
 */
package com.belleno.app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.media.Logger
import app.vivo.PushCallback

/**
 * vivo 推送回调接收器
 */
class VivoPushReceiver : BroadcastReceiver(), PushCallback {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("PushMessageReceiver", "not need do something")
    }
}
