/*
 * Runnable that records a reconnection on a ConnectStatMonitor. It sets the monitor's counter to
 * 1, records the reconnection with the captured network type, then records the network loss for
 * the same timestamp. Any Throwable stops the remaining steps and is logged as a warning.
 */
package app.push3;

import android.content.Context;

import app.logging.PushLog;
import app.monitor.ConnectStatMonitor;

public final class ConnectStatReconnectTask implements Runnable {
    public final ConnectStatMonitor monitor;
    public final Context context;
    public final long timestamp;
    public final int networkType;

    public ConnectStatReconnectTask(ConnectStatMonitor connectStatMonitor, Context context, long time, int currentNetworkType) {
        this.monitor = connectStatMonitor;
        this.context = context;
        this.timestamp = time;
        this.networkType = currentNetworkType;
    }

    @Override
    public final void run() {
        // The fields are copied to locals once, so both recording calls use the same time, context
        // and monitor.
        long time = this.timestamp;
        Context context = this.context;
        ConnectStatMonitor st = this.monitor;

        try {
            // The counter is set to 1 here, while the disconnect task resets it to 0.
            st.counter.set(1);
            ConnectStatMonitor.recordReconnection(st, context, time, this.networkType);
            ConnectStatMonitor.recordNetworkLost(st, context, time);
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("on reconnection exception: ");
            sb.append(th.getMessage());
            PushLog.logWarning("ConnectStatMonitor", sb.toString());

        }
    }
}
