// Stand-in for the MiPush SDK's power statistics ("PowerStatsSP"), which the app names
// app.push3.PushHelper4 (no registry serves the SDK): app.push3.PowerStatsTask hands it each message
// sent, received and each pong. No push service runs here, so nothing is counted.
package app.push3;

import com.xiaomi.push.service.XMPushService;

public final class PushHelper4 {
    private PushHelper4() {
    }

    public static void countUp(XMPushService service, long time, boolean enabled) {
    }

    public static void countDown(XMPushService service, long time, boolean enabled) {
    }

    public static void countPong(XMPushService service, long time, boolean enabled) {
    }
}
