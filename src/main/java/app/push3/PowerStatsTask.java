/*
 * Records one power-statistics event for later execution, holding the push service, a time value,
 * an enabled flag and a type code. When run, it sends the three values to a PushHelper4 counter
 * chosen by the type. Any exception from that counter is caught and passed to
 * CaptchaUtils.appendErrorMessage with a prefix naming the event, so run never throws.
 */
package app.push3;

import com.xiaomi.push.service.XMPushService;
import app.ui2.CaptchaUtils;

public final class PowerStatsTask implements Runnable {
    /**
     * Chooses the counter in run: 0 sends, 1 receives, any other value pong.
     */
    public final int type;
    public final XMPushService service;
    public final long time;
    public final boolean enabled;

    public PowerStatsTask(XMPushService service, long time, boolean enabled, int type) {
        this.type = type;
        this.service = service;
        this.time = time;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    PushHelper4.countUp(this.service, this.time, this.enabled);
                    break;
                } catch (Exception e) {
                    // The exception is recorded rather than rethrown, so the thread running this
                    // task keeps going.
                    CaptchaUtils.appendErrorMessage(e, new StringBuilder("PowerStatsSP onSendMsg exception: "));
                    break;
                }
            case 1:
                try {
                    PushHelper4.countDown(this.service, this.time, this.enabled);
                    break;
                } catch (Exception e) {
                    CaptchaUtils.appendErrorMessage(e, new StringBuilder("PowerStatsSP onReceiveMsg exception: "));
                    break;
                }
            // Catches every type other than 0 and 1, for example 2 or -1, so unknown codes are
            // counted as pongs.
            default:
                try {
                    PushHelper4.countPong(this.service, this.time, this.enabled);
                    break;
                } catch (Exception e) {
                    CaptchaUtils.appendErrorMessage(e, new StringBuilder("PowerStatsSP onPong exception: "));
                    break;
                }
        }
    }

}
