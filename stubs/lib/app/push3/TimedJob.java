// Stand-in for the MiPush SDK's timed job, which the app names app.push3.TimedJob (no registry serves
// the SDK): a job for a service, stamped with a time and a kind. Nothing runs it here.
package app.push3;

import com.xiaomi.push.service.XMPushService;

public final class TimedJob extends TaskBase {
    public final XMPushService service;
    public final long time;
    public final int kind;

    public TimedJob(XMPushService service, long time, int kind) {
        this.service = service;
        this.time = time;
        this.kind = kind;
    }
}
