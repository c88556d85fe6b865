/*
 * Runs one of two deferred jobs, chosen by the type given to the constructor, with the target cast
 * to match. Type 0 takes the first queued message from a batch, builds packets from it using the
 * app's package name and registered app id, and sends each packet through the push client as a
 * notification. When that queue is empty it cancels the batch's stored scheduled future instead.
 * Any other type logs a timeout warning and finishes a clicked-notification activity.
 */
package app.connect;

import android.content.Context;

import com.xiaomi.mipush.sdk.NotificationClickedActivity;
import com.xiaomi.push.service.E0_2;
import com.xiaomi.push.service.b0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledFuture;

import app.log.Logger;
import app.push3.PowerStatsType;
import app.push3.PushMessage;
import app.push3.PushPacket;

public final class PushTask implements Runnable {
    public final int type;
    public final Object target;

    public PushTask(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every value other than 0 takes the activity branch, so a target that doesn't match its
        // type throws ClassCastException.
        switch (this.type) {
            case 0:
                b0_2 itemBatch = (b0_2) this.target;
                if (((ArrayList) itemBatch.d).size() != 0) {
                    // Only one message is sent per run, taken from index 0; a queue of three needs
                    // four runs before the cancel branch runs.
                    PushMessage pushMessage = (PushMessage) ((ArrayList) itemBatch.d).remove(0);
                    StatsManager statsManager = (StatsManager) itemBatch.b;
                    String packageName = ((Context) statsManager.context).getPackageName();
                    String appId = ((RegisterInfo) RegisterManager.getInstance((Context) statsManager.context).registerInfo).appId;
                    for (PushPacket pushPacket : (ArrayList<PushPacket>) E0_2.b(Arrays.asList(pushMessage), packageName, appId, 30720)) {
                        Logger.info("MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification)." + pushMessage.id);
                        PushClient.getInstance((Context) statsManager.context).sendMessage(pushPacket, PowerStatsType.Notification, true, null);
                    }
                } else {
                    // Queue drained: stop the scheduled sender
                    ScheduledFuture<?> scheduledFuture = (ScheduledFuture) itemBatch.e;
                    if (scheduledFuture != null) {
                        scheduledFuture.cancel(false);
                        // Clearing the field lets later empty runs skip the cancel; cancel(false)
                        // does not interrupt a run already in progress.
                        itemBatch.e = null;
                    }
                }
                return;
            default:
                Logger.warn("clicked activity finish by timeout.");
                ((NotificationClickedActivity) this.target).finish();
                return;
        }
    }
}
