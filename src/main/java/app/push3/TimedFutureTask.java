/*
 * A FutureTask that stamps SystemClock.elapsedRealtime() into startTimeMillis just before the
 * callable runs; the field stays 0 until then.
 */
package app.push3;

import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class TimedFutureTask extends FutureTask {
    public long startTimeMillis;

    @Override
    public final void run() {
        this.startTimeMillis = SystemClock.elapsedRealtime();
        super.run();
    }

    public TimedFutureTask(Callable callable) {
        super(callable);
    }
}
