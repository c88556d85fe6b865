package app.dispatch2;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Provides a monotonic elapsed-time source.
 * Type 0 reads nanoseconds directly; any other type converts milliseconds.
 */
public final class ClockSource {

    public final int clockType;

    public ClockSource(int clockType) {
        this.clockType = clockType;
    }

    /**
     * Type 0 keeps nanosecond resolution; other types have millisecond resolution, e.g. 1500 ms
     * becomes 1,500,000,000 ns.
     */
    public long nanoTime() {
        switch (clockType) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return TimeUnit.MILLISECONDS.toNanos(
                        SystemClock.elapsedRealtime());
        }
    }
}
