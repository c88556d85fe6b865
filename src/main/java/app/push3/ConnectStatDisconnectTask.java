/*
 * Runnable that records a lost connection on a ConnectStatMonitor, with the time, network type,
 * state and reason captured when the task was built. It first resets the monitor's counter to 0,
 * then records the disconnection, then records the network loss for the same timestamp. Any
 * Throwable stops the remaining steps and is logged as a warning, so the thread running the task
 * does not see it.
 */
package app.push3;

import android.content.Context;

import app.logging.PushLog;
import app.monitor.ConnectStatMonitor;

public final class ConnectStatDisconnectTask implements Runnable {
    public final ConnectStatMonitor monitor;
    public final Context context;
    public final long timestamp;
    public final int networkType;
    public final int state;
    public final int reason;

    public ConnectStatDisconnectTask(ConnectStatMonitor connectStatMonitor, Context context, long time, int currentNetworkType, int connectState, int disconnectReason) {
        this.monitor = connectStatMonitor;
        this.context = context;
        this.timestamp = time;
        this.networkType = currentNetworkType;
        this.state = connectState;
        this.reason = disconnectReason;
    }

    @Override
    public final void run() {
        ConnectStatMonitor monitor = this.monitor;
        try {
            // The counter is reset before the recording calls, so it stays at 0 even if recording
            // fails.
            monitor.counter.set(0);
            // If this call throws, recordNetworkLost below is skipped.
            ConnectStatMonitor.recordDisconnection(this.monitor, context, timestamp, networkType, state, this.reason);
            ConnectStatMonitor.recordNetworkLost(monitor, context, timestamp);
        } catch (Throwable th) {
            PushLog.logWarning("ConnectStatMonitor", "on disconnection exception: " + th.getMessage());
        }
    }
}
