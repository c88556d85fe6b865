/*
 * Runs one of two background jobs, chosen by which constructor built it and carried out in a().
 * The Context job compares a freshly read stats config with the ConnectManager's current one. When
 * an upload switch or frequency has changed, it installs a rebuilt config, records a code for each
 * upload that is now off, and resets the job whose frequency moved. The ConnectStatsHelper job
 * brings the helper's started flag in line with current connectivity. On connect it starts the
 * ping timer and its receiver, and on disconnect it tears them down.
 */
package app.connect;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;

import com.xiaomi.push.service.a0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import j.ConnectStatsReceiver;
import r5.Logger;
import app.config.Config;
import app.config.RawConfig;
import t5.ConnectManager;
import app.push3.ConnectStatsHelper;
import app.push3.DeviceChecker;
import app.push3.MessageHandler;
import app.push3.PushHelper2;
import app.push3.PushHelper3;
import app.push3.PushHelper4;
import app.push3.ToolbarRenderer;

public final class ConnectStatsJob extends a0_2 {
    // 0: refresh the stats upload config, 1: toggle the connect stats collection
    public final int type;
    /**
     * A Context when type is 0 and a ConnectStatsHelper when type is 1. a() casts it according to
     * type, so the two fields must be set together as the constructors do.
     */
    public final Object target;

    public ConnectStatsJob(ConnectStatsHelper helper) {
        // Each type passes its own value to the base constructor: 185 here and 100 in the Context
        // constructor.
        super(185);
        this.type = 1;
        this.target = helper;
    }

    @Override
    public final void a() {
        // Any type other than 0 runs the helper branch.
        switch (this.type) {
            case 0: {
                Context context = (Context)this.target;
                Config config = PushHelper4.getStatsConfig(context);
                ConnectManager manager = ConnectManager.getInstance(context);
                Config current = manager.config;
                // With no current config in the manager, nothing is compared or installed.
                if (current != null) {
                    int oldEventOpen = current.eventUploadOpen ? 1 : 0;
                    int newEventOpen = config.eventUploadOpen ? 1 : 0;
                    int newPerfOpen = config.perfUploadOpen ? 1 : 0;
                    long newEventFreq = config.eventUploadFrequency;
                    long newPerfFreq = config.perfUploadFrequency;
                    long oldPerfFreq = current.perfUploadFrequency;
                    long oldEventFreq = current.eventUploadFrequency;
                    // Only these four fields are compared. A change in eventEncrypted alone does
                    // not rebuild the config.
                    if (newEventOpen != oldEventOpen || newPerfOpen != (current.perfUploadOpen ? 1 : 0) || newEventFreq != oldEventFreq || newPerfFreq != oldPerfFreq) {
                        RawConfig rawConfig = Config.defaultRawConfig();
                        Context appContext = manager.context;
                        rawConfig.uploadKey = DeviceChecker.getDeviceId(appContext);
                        // The encryption flag is copied from the existing config, because the
                        // fresh one is not consulted for it.
                        rawConfig.maxEventFlag = manager.config.eventEncrypted ? 1 : 0;
                        rawConfig.eventSwitch = newEventOpen;
                        rawConfig.eventFrequency = newEventFreq;
                        rawConfig.perfSwitch = newPerfOpen;
                        rawConfig.perfFrequency = newPerfFreq;
                        Config updated = rawConfig.toConfig(appContext);
                        manager.config = updated;
                        // Example: if the old event frequency was 60 and the new one is 120 with
                        // uploads open, the event job is reset. If the event switch is now off,
                        // the code is recorded and no reset happens.
                        if (!updated.eventUploadOpen) {
                            MessageHandler.getInstance(appContext).record("100886");
                        } else {
                            long updatedEventFreq = updated.eventUploadFrequency;
                            if (oldEventFreq != updatedEventFreq) {
                                Logger.info(appContext.getPackageName() + "reset event job " + updatedEventFreq);
                                manager.resetEventJob();
                            }
                        }
                        // manager.config is already the updated config at this point, so this
                        // reads the new perf switch.
                        if (!manager.config.perfUploadOpen) {
                            MessageHandler.getInstance(appContext).record("100887");
                        } else {
                            long updatedPerfFreq = updated.perfUploadFrequency;
                            if (oldPerfFreq != updatedPerfFreq) {
                                Logger.info(appContext.getPackageName() + " reset perf job " + updatedPerfFreq);
                                manager.resetPerfJob();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ConnectStatsHelper helper = (ConnectStatsHelper)this.target;
                try {
                    boolean connected = ConnectStatsHelper.isConnected((Context)helper.context);
                    // The flag moves only if it held the opposite of the current state. For
                    // example, if connected is true and started is false, it becomes true and work
                    // continues. If started was already true, the job returns, so repeated runs in
                    // the same state do nothing.
                    if (!((AtomicBoolean)helper.started).compareAndSet(!connected, connected)) {
                        return;
                    }
                    ConnectStatsReceiver receiver = (ConnectStatsReceiver)helper.receiver;
                    if (connected) {
                        helper.startPingTimer();
                        ((AtomicBoolean)ToolbarRenderer.pingState.flag).set(true);
                        // The stored timer intent is cleared before the receiver is registered and
                        // a new timer is scheduled.
                        helper.setTimerIntent(null);
                        // The receiver is registered for the ping timer trigger action on a
                        // handler thread.
                        PushHelper3.registerOnHandlerThread((Context)helper.context, receiver, new IntentFilter("com.xiaomi.push.PING_TIMER_TASK_trigger_cnt_stat"));
                        helper.scheduleTimer((Context)helper.context);
                    } else {
                        ConnectStatsHelper.handleDisconnect(helper);
                        Context context = (Context)helper.context;
                        // The helper's context is cleared, and the local copy is then used to
                        // unregister the receiver and cancel the alarm.
                        helper.setContext(null);
                        context.unregisterReceiver(receiver);
                        if (context != null) {
                            PendingIntent timerIntent = (PendingIntent)helper.timerIntent;
                            // With no timer intent stored, there is no alarm to cancel.
                            if (timerIntent == null) {
                                return;
                            }
                            try {
                                PushHelper2.cancelAlarm(context, timerIntent);
                            } catch (Throwable e) {
                                Logger.warning("ConnectStatsHelper", "Failed to stop connect stat timer task: " + e.getMessage());
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any failure in the switch is logged instead of thrown. The started flag
                    // keeps the value set by compareAndSet.
                    Logger.warning("ConnectStatsHelper", "Failed to update connect stat switch: " + e.getMessage());
                }
                return;
            }
        }
    }

    public ConnectStatsJob(Context context) {
        super(100);
        this.type = 0;
        this.target = context;
    }
}
