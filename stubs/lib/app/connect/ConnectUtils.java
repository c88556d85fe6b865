// Stand-in for the Xiaomi MiPush SDK's registration-id lookup (MiPushClient.getRegId), which the
// app names app.connect.ConnectUtils.loadRegistrationId (not served by a registry). The SDK keeps
// the id it was issued in its "mipush" preferences; with no push service here none is issued, so
// this answers null unless an id was stored there.
package app.connect;

import android.content.Context;

public final class ConnectUtils {
    private ConnectUtils() {
    }

    public static String loadRegistrationId(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("regId", null);
    }
}
