// Stand-in for the MiPush SDK's push connection, which the app names app.push3.VisualTransform (no
// registry serves the SDK): its state (1: connected), the time of the last data received, and its
// service. Nothing connects here.
package app.push3;

import com.xiaomi.push.service.XMPushService;

public final class VisualTransform {
    public final XMPushService pushService;
    public volatile int status;
    public long lastReceivedTime;

    public VisualTransform(XMPushService pushService) {
        this.pushService = pushService;
    }
}
