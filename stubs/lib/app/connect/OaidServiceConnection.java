// Stand-in for the Xiaomi MiPush SDK's registration-id lookup (MiPushClient.getRegId), which the
// registration poller names app.connect.OaidServiceConnection.getRegId (not served by a registry).
package app.connect;

import android.content.Context;

public final class OaidServiceConnection {
    private OaidServiceConnection() {
    }

    public static String getRegId(Context context) {
        return ConnectUtils.loadRegistrationId(context);
    }
}
