/*
 * Timed check run after a ping. If the connection is still in status 1 and nothing has arrived
 * since the given threshold, it treats the connection as dead. It then schedules an immediate
 * TimedJob and reports code 22 to the push service.
 */
package app.push3;

import com.xiaomi.push.service.XMPushService;

public final class PingPongCheckTask extends com.xiaomi.push.service.v_2 {
    public final VisualTransform connection;
    /**
     * The threshold is compared with the connection's lastReceivedTime.
     */
    public final long threshold;
    public final long pingId;

    public PingPongCheckTask(VisualTransform connection, long nanoTimeThreshold, long pingId) {
        super(13);
        this.connection = connection;
        this.threshold = nanoTimeThreshold;
        this.pingId = pingId;
    }

    /**
     * The ping id is appended with no separator, so id 7 gives "check the ping-pong.7".
     */
    @Override
    public final String a() {
        StringBuilder sb = new StringBuilder();
        sb.append("check the ping-pong.");
        sb.append(this.pingId);
        return sb.toString();
    }

    @Override
    public final void b() {
        long l;
        // The thread yields before checking, so other threads waiting to run can go first.
        Thread.yield();

        VisualTransform connection__ = this.connection;

        // Any status other than 1 skips the whole check.
        if (connection__.status == 1) {
            long threshold_ = this.threshold;

            // The time is read under the connection's own lock, matching how its other code guards
            // that field.
            synchronized (connection__) {
                l = connection__.lastReceivedTime;
            }

            // nothing was received since the ping was sent
            boolean b = l < threshold_;
            // For example, threshold 500 and last receipt 400 start recovery, while a last receipt
            // of 500 does not.
            if (b) {
                com.xiaomi.push.service.U0_2.b(connection__.pushService).c().f();
                XMPushService service = connection__.pushService;
                long currentTimeMillis = System.currentTimeMillis();
                // A delay of 0 schedules the job to run as soon as possible.
                MessageHandler.getInstance(service).schedule(new TimedJob(service, currentTimeMillis, 1), 0);
                connection__.pushService.a(22, (Exception) null);
            }
        }
    }

}
