/*
 * Snapshots the active network through the application context held in ContextHolder, returning a
 * NetworkStatus, or null when there is no context, no connectivity service or no active network,
 * or the query fails.
 */
package app.push3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

public final class NetworkStatusCallable implements Callable {
    @Override
    public final Object call() {
        // Read at call time, so a context set after construction is still used.
        Context context = ContextHolder.appContext;
        NetworkStatus networkStatus = null;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        networkStatus = new NetworkStatus(activeNetworkInfo);
                    }
                }
            } catch (Exception e) {
                // network state unavailable, report none
            }
        }
        return networkStatus;
    }
}
