// Stand-in for the vivo push SDK's client (com.vivo.push.PushClient), which the app names
// app.vendor.VendorPushClient. The SDK is not served by a registry and push services are not
// rebuilt: with no vivo push service on this device, turning push on reports state 101 (not
// supported), the client never becomes ready and no registration id is issued.
package app.vendor;

import android.content.Context;

import app.config.PushOptions;
import app.media.PushException;

public class VendorPushClient {
    /** The SDK's push state callback (IPushActionListener). */
    public interface StateListener {
        void onStateChanged(int state);
    }

    private static VendorPushClient instance;

    public static synchronized VendorPushClient getInstance(Context context) {
        if (instance == null) instance = new VendorPushClient();
        return instance;
    }

    public void initialize(PushOptions options) throws PushException {
    }

    public void turnOnPush(StateListener listener) {
        listener.onStateChanged(101);
    }

    public boolean isReady() {
        return false;
    }

    public String getRegId() {
        return null;
    }
}
