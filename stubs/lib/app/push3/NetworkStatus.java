// Stand-in for the MiPush SDK's snapshot of the active network, which the app names
// app.push3.NetworkStatus (not served by a registry): keeps the NetworkInfo it was made from.
package app.push3;

import android.net.NetworkInfo;

public final class NetworkStatus {
    public final NetworkInfo info;

    public NetworkStatus(NetworkInfo info) {
        this.info = info;
    }
}
