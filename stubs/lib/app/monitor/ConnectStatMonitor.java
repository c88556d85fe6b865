// Stand-in for the MiPush SDK's connection-statistics monitor, which the app names
// app.monitor.ConnectStatMonitor (no registry serves the SDK; push services are not rebuilt).
// The app.push3.ConnectStat*Task runnables set its counter and hand it their events; no push
// connection runs here, so the events are only written to the Android log.
package app.monitor;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectStatMonitor {
    public final AtomicInteger counter = new AtomicInteger();

    public static void recordDisconnection(ConnectStatMonitor monitor, Context context, long time, int networkType, int state, int reason) {
        Log.d("ConnectStatMonitor", "disconnection at " + time + ", network " + networkType + ", state " + state + ", reason " + reason);
    }

    public static void recordReconnection(ConnectStatMonitor monitor, Context context, long time, int networkType) {
        Log.d("ConnectStatMonitor", "reconnection at " + time + ", network " + networkType);
    }

    public static void recordNetworkLost(ConnectStatMonitor monitor, Context context, long time) {
        Log.d("ConnectStatMonitor", "network lost at " + time);
    }
}
