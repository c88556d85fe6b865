/*
 * Sends the vivo push action as a broadcast limited to the app's own package, and idles the main
 * looper so Robolectric delivers it to the receiver that the manifest registers for it. Then it
 * looks for that receiver's log line under the tag PushMessageReceiver.
 */
package com.belleno.app.services

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A vivo push broadcast reaches the manifest's receiver, which only logs it. */
@RunWith(RobolectricTestRunner::class)
class VivoPushReceiverTest {
    @Test
    fun vivoPushBroadcastIsReceivedAndLogged() {
        val context: Context = ApplicationProvider.getApplicationContext()
        context.sendBroadcast(Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("PushMessageReceiver").any { it.msg == "not need do something" })
    }
}
