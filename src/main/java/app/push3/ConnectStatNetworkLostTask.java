/*
 * Runnable that records a network loss on a ConnectStatMonitor for the captured context and time,
 * catching any Throwable and logging only its message.
 */
package app.push3;

import android.content.Context;

import app.logging.PushLog;
import app.monitor.ConnectStatMonitor;

public final class ConnectStatNetworkLostTask implements Runnable {
    public final ConnectStatMonitor monitor;
    public final Context context;
    public final long timestamp;

    public ConnectStatNetworkLostTask(ConnectStatMonitor connectStatMonitor, Context context, long time) {
        this.monitor = connectStatMonitor;
        this.context = context;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        try {
            // Unlike the disconnect and reconnect tasks, this task leaves the monitor's counter
            // unchanged.
            ConnectStatMonitor.recordNetworkLost(monitor, context, timestamp);
        } catch (Throwable th) {
            // Only the message is logged, so a Throwable with a null message logs the text "null".
            StringBuilder sb = new StringBuilder();
            sb.append("on network lost exception: ");
            sb.append(th.getMessage());
            PushLog.logWarning(
                    "ConnectStatMonitor",
                    sb.toString()
            );

        }
    }
}
